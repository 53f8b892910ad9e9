/*
 * Runs a single automatic check-in or check-out for one registration while watching for a beacon.
 * onStartCommand promotes the service to the foreground through startForegroundNotification and
 * startForegroundCompat, which depend on location permissions, and stops it if that fails.
 * onHandleIntent calls readIntent to load the CheckInItem, beacon region and time window from
 * AppDatabase. If a beacon is required and none has been seen, it enables Bluetooth, starts
 * monitoring and schedules periodicCheckRunnable as a deadline; otherwise it shows a reminder or
 * checks in at once and finishes. performCheckIn sends a signed request and, when the server
 * answers with sub-accounts, repeats it once with their ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.contacts.xml.DirectoryRequests;
import app.contacts.xml.GroupMemberXmlParser;
import app.db.ContactGroupDao;
import app.model2.SelectableItem;
import notification.CheckInNotifier;
import app.sync.model.DataRecord;
import app.util.AppLog;
import app.util.BluetoothHelper;
import app.util.CheckInAction;
import app.util.ErrorReporter;
import app.util.ForegroundServiceHelper;
import app.util.UrlSigner;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import messaging.ForegroundServiceExceptions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AutoCheckInService extends BaseBeaconAutoMonitoringService {

    private static final String TAG = AppLog.tagFor(AutoCheckInService.class);
    private CheckInItem checkInItem;
    private String token;
    private List accounts;
    /**
     * Set to false by performCheckIn when the request throws or when the sub-account retry fails.
     */
    private boolean requestSucceeded = true;
    private long checkInStartTime;
    private long checkInEndTime;
    private long checkOutTime;
    private CheckInAction checkInState;
    private Long contactId;
    private String statusMessage;
    private boolean locationTrackingStarted = false;
    private Handler handler2;
    /**
     * This Runnable is a deadline, not a repeating check: once scheduleNextCheck posts it on
     * handler2, running it shuts the whole service down through finishService.
     */
    private final Runnable periodicCheckRunnable = () -> {
        finishService();
    };

    private boolean hasCoarseLocation = false;
    private boolean hasFineLocation = false;
    /**
     * Keeps startForeground from being called twice within one start command; onStartCommand
     * resets it each time.
     */
    private boolean foregroundStarted = false;

    /**
     * Below API 29 a plain startForeground is enough. From API 29 the location service type is
     * used, which needs fine or coarse location, and from API 34 also FOREGROUND_SERVICE_LOCATION.
     * The location flags come from reportPermissionState, so that must run first. For example, on
     * API 34 with fine location granted but the service permission denied, it logs and returns
     * false without starting.
     */
    private boolean startForegroundCompat(Notification notification) {
        if (foregroundStarted) {
            return false;
        }
        int type = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean hasServiceLocationPermission = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int serviceLocationPermission = checkSelfPermission("android.permission.FOREGROUND_SERVICE_LOCATION");
                hasServiceLocationPermission = serviceLocationPermission == PackageManager.PERMISSION_GRANTED;
            }
            boolean isBackground = ForegroundServiceHelper.isInBackground();
            if (hasServiceLocationPermission && (hasFineLocation || hasCoarseLocation)) {
                type = ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
                try {
                    startForeground(101, notification, type);
                    foregroundStarted = true;
                } catch (SecurityException securityException) {
                    String errorMessage = String.format("[SecurityException] could not start Foreground Location Checkin " +
                            "service for %s", DCApplication.getInstance().getAppId());
                    AppLog.error("AutoCheckInService", errorMessage);
                    FirebaseCrashlytics.getInstance().log(errorMessage);
                    FirebaseCrashlytics.getInstance().recordException(securityException);
                    return false;
                }
                return true;
            } else {
                // Which message is logged depends on whether both location grants are held.
                if (hasCoarseLocation && hasFineLocation) {
                    String errorMessage = "App doesn't have FOREGROUND_SERVICE_LOCATION permissions to start auto-checkin";
                    AppLog.error("AutoCheckInService", errorMessage);
                    FirebaseCrashlytics.getInstance().log(errorMessage);
                } else {
                    String errorMessage = "App doesn't have location permissions";
                    AppLog.error("AutoCheckInService", errorMessage);
                    FirebaseCrashlytics.getInstance().log(errorMessage);
                }
                return false;
            }
        } else {
            startForeground(101, notification);
            foregroundStarted = true;
            return true;
        }
    }

    /**
     * Removes the notification and stops the service. On API 31+, a foreground-not-allowed
     * IllegalStateException is only recorded; any other IllegalStateException is rethrown.
     */
    private void stopForegroundSafely() {
        Log.i(TAG, "start");
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "fake_channel_01")
                        .setContentTitle("")
                        .setContentText("");

        try {
            //Kill Foreground Service
            stopForeground(Service.STOP_FOREGROUND_REMOVE); //Stop foreground service and remove the notification.
            stopSelf(); //stop the foreground service, no longer necessary.
        } catch (IllegalStateException core) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ForegroundServiceExceptions.isForegroundNotAllowed(core)) {
                FirebaseCrashlytics.getInstance().recordException(core);
                AppLog.warn(TAG, "ForegroundServiceNotAllowed - application in background mode?");
            } else {
                throw core;
            }
        }
    }

    public AutoCheckInService() {
        super(TAG);
    }

    private void finishService() {
        // handler2 is created in onCreate, so this must not run before onCreate; cancelling the
        // deadline first keeps it from firing a second shutdown.
        handler2.removeCallbacks(periodicCheckRunnable);
        stopMonitoring();
        stopLocationTracking();
        stopSelf();
    }

    /**
     * In CheckIn state the window is start to end inclusive: with 9:00 to 9:30, 9:15 is inside and
     * 9:31 is not. In any other state it is open from checkOutTime on, with no upper bound.
     */
    private boolean isWithinCheckWindow() {
        if (checkInItem == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (checkInState == CheckInAction.CheckIn) {
            return now >= checkInStartTime && checkInEndTime >= now;
        }
        return now >= checkOutTime;
    }

    /**
     * Refreshes the permission flags that startForegroundCompat reads and tags crash reports with
     * them and the registration details.
     */
    private void reportPermissionState() {
        boolean hasCoarseLocation2 = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasFineLocation2 = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        hasCoarseLocation = hasCoarseLocation2;
        hasFineLocation = hasFineLocation2;

        FirebaseCrashlytics.getInstance().setCustomKey("hasAccessCoarseLocation", hasCoarseLocation);
        FirebaseCrashlytics.getInstance().setCustomKey("hasAccessFineLocation", hasFineLocation);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            boolean hasBackgroundLocation = checkSelfPermission("android.permission.FOREGROUND_SERVICE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            FirebaseCrashlytics.getInstance().setCustomKey("hasAccessForServiceLocation", hasBackgroundLocation);
        }

        FirebaseCrashlytics.getInstance().setUserId(contactId + "");
        FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId + "");

        if (checkInItem != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("registrationId", checkInItem.getRegistrationId() + "");
            FirebaseCrashlytics.getInstance().setCustomKey("appId", checkInItem.getApplicationId() + "");
            FirebaseCrashlytics.getInstance().setCustomKey("eventName", checkInItem.getName());
            FirebaseCrashlytics.getInstance().setCustomKey("eventStart", checkInItem.getDate());
        }
    }

    /**
     * CheckIn waits until the window ends, falling back to 3000 ms if the end has already passed:
     * with an end of 10:00 and now 9:50, the delay is 600000 ms. Otherwise the deadline is five
     * minutes after checkOutTime: with a check-out of 17:00 and now 17:02, the delay is 180000 ms.
     */
    private void scheduleNextCheck() {
        if (checkInItem == null) {
            handler2.removeCallbacks(periodicCheckRunnable);
            handler2.post(periodicCheckRunnable);
        }

        long now = System.currentTimeMillis();
        if (checkInState == CheckInAction.CheckIn) {
            long delay = checkInEndTime - now;
            if (checkInEndTime < now) {
                delay = 3000;
            }
            handler2.removeCallbacks(periodicCheckRunnable);
            handler2.postDelayed(periodicCheckRunnable, delay);
        } else {
            long delay = checkOutTime + TimeUnit.MINUTES.toMillis( 5 ) - now;
            handler2.removeCallbacks(periodicCheckRunnable);
            handler2.postDelayed(periodicCheckRunnable, delay);
        }
    }

    private void applyBeaconUuid(Feature beaconUuidFeature) {
        // A registration-specific beacon UUID defines the monitored region; without one, the
        // region comes from the app configuration.
        if (beaconUuidFeature != null) {
            createRegion(beaconUuidFeature.getValue(), null, null);
        } else {
            initRegionFromConfig();
        }
    }

    public void readIntent(Intent intent) {
        CTU dateTimeUtils = new CTU();

        // Missing ids default to -1 and are written back into the extras bundle, so any later
        // reader of the extras sees the same values this service used. accounts is cleared so
        // sub-accounts from a previous run aren't reused.
        Bundle serviceExtras = intent.getExtras();
        if (serviceExtras == null) {
            serviceExtras = new Bundle();
        }
        setExtras(serviceExtras);
        accounts = null;

        contactId = intent.getLongExtra("myContactId", -1);
        serviceExtras.putLong("myContactId", contactId);
        token = intent.getStringExtra("token");
        serviceExtras.putString("token", token);
        long checkInId = intent.getLongExtra("registrationId", -1);
        serviceExtras.putLong("registrationId", checkInId);

        if (checkInId == -1) {
            return;
        }

        // The region is applied before the null check, so it is set up even when the item is
        // missing.
        checkInItem = AppDatabase.shared().checkInItemModel().getCheckInItem(checkInId);
        Feature beaconUuidFeature = AppDatabase.shared().featureModel().getBeaconUUIDFeatureByRegistrationId(checkInId);
        applyBeaconUuid(beaconUuidFeature);

        if (checkInItem == null) {
            return;
        }

        reportPermissionState();

        Date checkInStartTime2 = checkInItem.getCheckInTimeUTC(dateTimeUtils.yyyy_MM_dd__HHmmss__UTC);
        Date checkInEndTime2 = checkInItem.getCheckInEndTimeUTC(dateTimeUtils.yyyy_MM_dd__HHmmss__UTC);
        Date checkOutTime2 = checkInItem.getCheckOutTimeUTC(dateTimeUtils.yyyy_MM_dd__HHmmss__UTC);

        // Times are assigned only when the check-in start and end both parse. Otherwise the item
        // is dropped so no window is checked; the check-out time keeps its earlier value for a
        // check-in-only shift.
        if (checkInStartTime2 == null || checkInEndTime2 == null) {
            checkInItem = null;
            return;
        }

        checkInStartTime = checkInStartTime2.getTime();
        checkInEndTime = checkInEndTime2.getTime();
        if (checkOutTime2 != null) checkOutTime = checkOutTime2.getTime();

        checkInState = CheckInAction.fromItem(checkInItem);
    }

    protected void startLocationTracking() {
        // Bluetooth is enabled only when a beacon is needed, and the flag ensures
        // stopLocationTracking disables it only after this method enabled it.
        if (isBeaconRequired()) {
            BluetoothHelper.setBluetoothEnabled(true);
            locationTrackingStarted = true;
        }
    }

    protected void stopLocationTracking() {
        if (locationTrackingStarted) {
            BluetoothHelper.setBluetoothEnabled(false);
            locationTrackingStarted = false;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Both early exits stop the service before any foreground notification or monitoring is
        // started by this method.
        readIntent(intent);

        if (checkInItem == null) {
            finishService();
            return;
        }

        if (!isWithinCheckWindow()) {
            finishService();
            return;
        }
        startForegroundNotification();
        // A null last beacon means none has been seen yet, so the service keeps running until the
        // deadline set by scheduleNextCheck instead of acting now.
        if (isBeaconRequired() && getLastBeacon() == null) {
            startLocationTracking();
            startMonitoring();
            scheduleNextCheck();
        } else {
            // The window is checked again because time has passed during the notification setup.
            if (isWithinCheckWindow()) {
                showCheckInReminder();
            }
            finishService();
        }
    }

    @Override
    public void onBluetoothStateChanged(Intent workIntent) {
        int bluetoothState = BluetoothHelper.getBluetoothState(workIntent);
        switch (bluetoothState) {
            // Turning Bluetooth off only pauses monitoring; the service stays alive, and the
            // pending deadline still ends it.
            case BluetoothAdapter.STATE_OFF:
            case BluetoothAdapter.STATE_TURNING_OFF: {
                stopMonitoring();
                break;
            }
            case BluetoothAdapter.STATE_TURNING_ON:
            case BluetoothAdapter.STATE_ON: {
                // When Bluetooth comes back, monitoring resumes only if the window is still open;
                // otherwise the service finishes.
                if (!isWithinCheckWindow()) {
                    finishService();
                } else {
                    startMonitoring();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is bound to the looper of the thread running onCreate, so the deadline
        // Runnable runs on that thread.
        handler2 = new Handler(Looper.myLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        FirebaseCrashlytics.getInstance().setCustomKey("serviceRet", result + "");
        // The flag is reset so each start command issues its own startForeground; if promotion
        // fails, the service removes its notification and stops.
        foregroundStarted = false;
        if (!startForegroundNotification()) {
            stopForegroundSafely();
        }

        return result;
    }

    public Bundle buildNotificationBundle()
    {
        // checkInItem must be non-null, because its type and ids are read unconditionally. For
        // example, in CheckOut state with an IN_ONLY item, the subtitle is the attendance-recorded
        // text.
        Bundle extras = new Bundle();
        if (checkInState == CheckInAction.CheckIn) {
            extras.putString("title", getString(R.string.checkin_autocheckin_notif_title));
            extras.putString("subtitle", getString(R.string.checkin_autocheckin_notif_body));
        } else {
            extras.putString("title", getString(R.string.checkin_autocheckout_notif_title));
            if (checkInItem.getType() == CheckInItem.ServerCheckInType.IN_ONLY) {
                extras.putString("subtitle", getString(R.string.checkin_attendance_recorded));
            } else {
                extras.putString("subtitle", getString(R.string.checkin_autocheckout_notif_body));
            }
        }
        extras.putInt("reminder_type", ReminderScheduler.ReminderType.CheckIn.getValue());
        extras.putLong("registrationId", checkInItem.getRegistrationId());
        extras.putLong("applicationId", checkInItem.getApplicationId());
        return extras;
    }

    public void showCheckInReminder() {
        if (checkInItem == null) {
            return;
        }
        // A beacon-automatic item in CheckIn state is checked in directly without asking for
        // sub-accounts. Otherwise a notification is shown when checking in, or when checking out
        // an item already marked checked in.
        if (checkInItem.isAutomatic_beacon() && checkInState == CheckInAction.CheckIn) {
            performCheckIn(false);
        } else {
            if (checkInState == CheckInAction.CheckIn || checkInItem.is_checked_in()) {
                CheckInNotifier.show(buildNotificationBundle());
            }
        }
    }

    //Tries to establish Foreground -- almost same as startForeground
    public boolean startForegroundNotification() {
        //Create PendingIntent
        int flags = 0;
        // On API 31 and above a PendingIntent must declare its mutability, so it is marked
        // immutable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent launchIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, DirectoryEntryPoint.class), flags);

        String notifChannelID = ForegroundServiceHelper.createNotificationChannelId();

        String notifTitle = DCApplication.getInstance().getAppName() + " " + getString(R.string.autocheckin);

        Notification notification =
                new Notification.Builder(this, notifChannelID)
                        .setContentTitle(notifTitle)
                        .setContentText(null)
                        .setSmallIcon(DCApplication.getInstance().getNotificationIcon())
                        .setContentIntent(launchIntent)
                        .setTicker(notifTitle)
                        .build();

        // Refreshing the permission flags just before startForegroundCompat ensures it decides on
        // current grants.
        reportPermissionState();
        try {
            boolean isBackground = ForegroundServiceHelper.isInBackground();
            if (!isBackground) {
                return startForegroundCompat(notification);
            } else {
                return startForegroundCompat(notification);
            }
        } catch (IllegalStateException core) {
            // This handling mirrors stopForegroundSafely: a foreground-not-allowed error on API
            // 31+ is recorded and reported as false, while any other IllegalStateException
            // propagates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ForegroundServiceExceptions.isForegroundNotAllowed(core)) {
                FirebaseCrashlytics.getInstance().recordException(core);
                AppLog.warn("AutoCheckInService", "ForegroundServiceNotAllowed - application in background mode?");
                return false;
            } else {
                throw core;
            }
        }
    }

    protected boolean isBeaconRequired() {
        if (checkInItem == null) {
            return false;
        }
        // Because && binds tighter than ||, this reads as: a check-out beacon is required in
        // CheckOut state, or a check-in beacon is required in CheckIn state.
        return checkInItem.isRequire_check_out_beacon() &&
                        (checkInState == CheckInAction.CheckOut) ||
               checkInItem.isRequire_check_in_beacon() &&
                        (checkInState == CheckInAction.CheckIn);
    }

    public void performCheckIn(boolean shouldAskedForSubGroups)
    {
        if (checkInItem != null) {
            // The second pass needs the sub-accounts from the first response, so it does nothing
            // if none were stored.
            if (shouldAskedForSubGroups && accounts == null) {
                return;
            }
            RApplication processApplication =
                    AppDatabase.shared().applicationModel().getProcessApplicationByCheckInApplicationId(
                            checkInItem.getApplicationId());
            // Without a process application, no URL can be signed, so the failure is reported and
            // no request is sent.
            if (processApplication == null) {
                ErrorReporter.recordExceptionWithInfo(new NullPointerException( "processApplication = null" ), "checkInItem.getApplicationId() = " + checkInItem.getApplicationId());
                return;
            }
            ContactGroupDao contactGroupDao = new ContactGroupDao();
            AppDatabase database = AppDatabase.shared();
            String extUserId = contactGroupDao.findExtUserId(contactId, processApplication.getGroupId());
            String extGroupId = database.groupModel().getExtGroupId(processApplication.getGroupId());
            try {
                boolean is_flex_shift = checkInItem.is_flex_shift();
                String requestUrl = UrlSigner.signTimedUrl(
                        checkInItem.getRegistrationId(),
                        is_flex_shift,
                        processApplication,
                        extUserId,
                        extGroupId,
                        contactId,
                        token);
                // add to requests
                HashMap<String, String> requestBody = new HashMap<>();
                requestBody.put("action_type", "autocheckin");

                // Account ids are sent as a comma-joined list: accounts with ids 12 and 15 give
                // "12,15".
                if (accounts != null && accounts.size() > 0) {
                    String[] accountIds = new String[accounts.size()];
                    for (int qi = 0; qi < accounts.size(); qi++) {
                        accountIds[qi] = ((SelectableItem) accounts.get(qi)).getId() + "";
                    }
                    String accountList = TextUtils.join(",", accountIds);
                    requestBody.put("account_list", accountList);
                }
                requestBody.put("beacon", "Auto");

                DataRecord result = DirectoryRequests.checkUserInRequest(requestUrl, requestBody);
                statusMessage = result.getTitle();
                // An empty result counts as success, and the stored item is flipped to checked in
                // or checked out to match the current state.
                if (result.isEmpty()) {
                    if (checkInState == CheckInAction.CheckIn) {
                        checkInItem.setIs_checked_in(true);
                        checkInItem.setIs_checked_out(false);
                        database.checkInItemModel().update(checkInItem);
                    } else {
                        checkInItem.setIs_checked_in(false);
                        checkInItem.setIs_checked_out(true);
                        database.checkInItemModel().update(checkInItem);
                    }
                } else {
                    // A non-empty first answer is read as a list of group members, which become
                    // accounts, and the request is sent once more with them. A non-empty second
                    // answer marks failure, so at most two requests are made.
                    if (!shouldAskedForSubGroups) {
                        GroupMemberXmlParser groupMembers = (GroupMemberXmlParser) result.getData();
                        accounts = groupMembers.getParsedItems();
                        performCheckIn(true);
                    } else {
                        requestSucceeded = false;
                    }
                }
            } catch (HashRequestException invalidHashCode) {
                requestSucceeded = false;
                // Code -116 gets the localized connection-error text; any other code keeps the
                // exception's own message.
                if (invalidHashCode.getCode() == -116) {
                    statusMessage = getString(R.string.error_check_connection);
                } else {
                    statusMessage = invalidHashCode.getMessage();
                }
            } catch (CheetahException couldnt) {
                requestSucceeded = false;
                // This uses the same -116 mapping as the hash error above, applied to general
                // CheetahException failures.
                if (couldnt.getCode() == -116)
                {
                    statusMessage = getString(R.string.error_check_connection);
                } else {
                    statusMessage = couldnt.getMessage();
                }
            }
        }
    }
}
