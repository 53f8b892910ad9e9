/*
 * Runs one automatic check-in or check-out for the registration named in an intent, either
 * straight away or after waiting for a beacon. handleIntent first calls readIntentExtras, which
 * loads the check-in item, its UTC time window and its direction into fields shared by every other
 * method. If the window is open and no beacon is needed, or the base class already holds
 * detectedBeacon, triggerCheckIn runs and the service stops. Otherwise it turns Bluetooth on,
 * scans, and posts stopRunnable on the handler from onCreate to end the wait. performCheckIn posts
 * to the server and records the result in the local database.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.seltetor.cheetahdirectoryandroidlib.directory.provider.ContactResolver;
import com.seltetor.cheetahdirectoryandroidlib.feed.CheckInApi;
import com.seltetor.cheetahdirectoryandroidlib.feed.CheckInResponse;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.feed.response.ApiResponse;
import com.seltetor.cheetahdirectoryandroidlib.fragment.checkin.accounts.Account;
import com.seltetor.cheetahdirectoryandroidlib.notification.ReminderDispatcher;
import com.seltetor.cheetahdirectoryandroidlib.reminders.Reminders;
import com.seltetor.cheetahdirectoryandroidlib.utils.BeaconMonitor;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheckInRequestBuilder;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheckInType;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.seltetor.cheetahdirectoryandroidlib.utils.ErrorLogger;
import com.seltetor.cheetahdirectoryandroidlib.utils.IntentUtils;
import com.seltetor.cheetahdirectoryandroidlib.utils.LogUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AutoCheckInIntentService extends BaseBeaconAutoMonitoringService {
    private static final String TAG = LogUtils.makeTag(AutoCheckInIntentService.class);
    /**
     * Null on a first attempt; after a failed post it holds the accounts from the response, which
     * the retry sends as account_list.
     */
    private List<Account> accounts;
    private boolean beaconActive;
    private CheckInItem checkInItem;
    private long checkInStartMillis;
    private long checkOutMillis;
    private CheckInType checkInType;
    private Long contactId;
    private Handler handler;
    private boolean canRetry = true;
    /**
     * Posted by scheduleStop, so the service shuts down by itself when the beacon wait runs out.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            AutoCheckInIntentService.this.stopSelfSafely();
        }
    };
    /**
     * Holds the server's message for the last post, or the error text when a post throws.
     */
    private String statusMessage;
    private String token;
    private long checkInEndMillis;

    public AutoCheckInIntentService() {
        // TAG also serves as the name given to the base service.
        super(TAG);
        this.beaconActive = false;
    }

    /**
     * Clears any pending stop before stopping, so stopRunnable cannot fire again later; Bluetooth
     * is switched off only if this service switched it on.
     */
    private void stopSelfSafely() {
        this.handler.removeCallbacks(this.stopRunnable);
        stopScanning();
        stopBeaconMonitoring();
        stopSelf();
    }

    /**
     * A check-in window includes both ends, so with start 9:00 and end 9:15, both 9:00 and 9:15
     * count; a check-out window has no end once the check-out time is reached.
     */
    private boolean isWithinWindow() {
        if (this.checkInItem == null) {
            return false;
        }
        long nowMs = System.currentTimeMillis();
        if (this.checkInType == CheckInType.CheckIn) {
            return nowMs >= this.checkInStartMillis && this.checkInEndMillis >= nowMs;
        }
        return nowMs >= this.checkOutMillis;
    }

    /**
     * For a check-in ending in 10 minutes the delay is 600000 ms; if the end has passed it is 3000
     * ms. For a check-out at 17:00 checked at 16:58 the delay is 120000 + 300000 = 420000 ms.
     */
    private void scheduleStop() {
        long delay;
        if (this.checkInItem == null) {
            this.handler.removeCallbacks(this.stopRunnable);
            this.handler.post(this.stopRunnable);
        }
        long nowMs = System.currentTimeMillis();
        if (this.checkInType == CheckInType.CheckIn) {
            delay = this.checkInEndMillis >= nowMs ? this.checkInEndMillis - nowMs : 3000L;
        } else {
            // stop five minutes after the check-out time
            delay = (this.checkOutMillis + 300000) - nowMs;
        }
        // Removing first keeps only one pending stop, even when several intents arrive.
        this.handler.removeCallbacks(this.stopRunnable);
        this.handler.postDelayed(this.stopRunnable, delay);
    }

    /**
     * The feature value becomes the first filter argument and the other two stay null; without a
     * feature the filter is cleared.
     */
    private void applyBeaconFeature(Feature feature) {
        if (feature == null) {
            clearBeaconFilter();
        } else {
            setBeaconFilter(feature.getValue(), null, null);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // checkInItem ends up null when the item is not in the database or either check-in date is
        // missing.
        readIntentExtras(intent);
        if (this.checkInItem == null) {
            stopSelfSafely();
            return;
        }
        if (!isWithinWindow()) {
            stopSelfSafely();
            return;
        }
        startForegroundNotification();
        // The window is tested a second time just before acting.
        if (!requiresBeacon() || detectedBeacon != null) {
            if (isWithinWindow()) {
                triggerCheckIn();
            }
            stopSelfSafely();
        } else {
            startBeaconMonitoring();
            startScanning();
            scheduleStop();
        }
    }

    @Override
    public void onBeaconAction(Intent intent) {
        // values follow the Bluetooth adapter states (off, turning on, on, turning off)
        switch (BeaconMonitor.getBluetoothState(intent)) {
            case 10:
            case 13:
                stopScanning();
                break;
            case 11:
            case 12:
                if (!isWithinWindow()) {
                    stopSelfSafely();
                } else {
                    startScanning();
                }
                break;
        }
    }

    /**
     * Requires a non-null checkInItem. For a check-out, an item of type IN_ONLY gets the
     * attendance-recorded subtitle instead of the check-out body.
     */
    public Bundle buildNotificationExtras() {
        Bundle extras = new Bundle();
        if (this.checkInType == CheckInType.CheckIn) {
            extras.putString("title", getString(R.string.checkin_autocheckin_notif_title));
            extras.putString("subtitle", getString(R.string.checkin_autocheckin_notif_body));
        } else {
            extras.putString("title", getString(R.string.checkin_autocheckout_notif_title));
            CheckInItem.ServerCheckInType type = this.checkInItem.getType();
            CheckInItem.ServerCheckInType sLocalType = CheckInItem.ServerCheckInType.IN_ONLY;
            if (type == sLocalType) {
                extras.putString("subtitle", getString(R.string.checkin_attendance_recorded));
            } else {
                extras.putString("subtitle", getString(R.string.checkin_autocheckout_notif_body));
            }
        }
        extras.putInt("reminder_type", Reminders.ReminderType.CheckIn.getCode());
        extras.putLong("registrationId", this.checkInItem.getRegistrationId());
        extras.putLong("applicationId", this.checkInItem.getApplicationId());
        return extras;
    }

    /**
     * Only check-ins of items flagged automatic_beacon reach the server. Every other check-in only
     * shows a notification, and a check-out shows one only when the item is already checked in;
     * otherwise nothing happens.
     */
    public void triggerCheckIn() {
        if (this.checkInItem == null) {
            return;
        }
        if (!this.checkInItem.isAutomatic_beacon() || this.checkInType != CheckInType.CheckIn) {
            if (this.checkInType == CheckInType.CheckIn || this.checkInItem.is_checked_in()) {
                Bundle extras = buildNotificationExtras();
                ReminderDispatcher.dispatch(extras);
                return;
            }
            return;
        }
        performCheckIn(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds the handler to the looper of the thread running onCreate, which for a service is
        // the main thread, so stopRunnable runs there.
        this.handler = new Handler(Looper.myLooper());
        startForegroundNotification();
    }

    public void startForegroundNotification() {
        // Below API 26 no foreground notification is shown.
        if (Build.VERSION.SDK_INT >= 26) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, DirectoryEntryPoint.class), 0);
            String channelID = IntentUtils.getChannelId();
            Notification.Builder builder = new Notification.Builder(this, channelID);
            Notification notification = builder.setContentTitle(DCApplication.getInstance().getAppName() + " " + getString(R.string.autocheckin)).setContentText(null).setSmallIcon(DCApplication.getInstance().getNotificationIcon()).setContentIntent(pendingIntent).setTicker(DCApplication.getInstance().getAppName() + " " + getString(R.string.autocheckin)).build();
            // The fixed id 101 means repeated calls from onCreate and handleIntent replace a
            // single notification.
            startForeground(101, notification);
        }
    }

    /**
     * The beacon flag is chosen by direction: require_check_in_beacon for check-ins,
     * require_check_out_beacon for check-outs.
     */
    protected boolean requiresBeacon() {
        if (this.checkInItem == null) {
            return false;
        }
        return (this.checkInItem.isRequire_check_out_beacon() && this.checkInType == CheckInType.CheckOut) || (this.checkInItem.isRequire_check_in_beacon() && this.checkInType == CheckInType.CheckIn);
    }

    /**
     * Recursion is at most one level deep: a failed first post calls this again with isSecondTry
     * true, and a failed second post only sets canRetry to false.
     */
    public void performCheckIn(boolean isSecondTry) {
        if (this.checkInItem == null) {
            return;
        }
        // A second try with no accounts from the server posts nothing.
        if (isSecondTry && this.accounts == null) {
            return;
        }
        RApplication processApplication = AppDatabase.shared().applicationModel().getProcessApplicationByCheckInApplicationId(this.checkInItem.getApplicationId());
        // Without a process application there is no group to build the query from, so the failure
        // is logged and nothing is posted.
        if (processApplication == null) {
            ErrorLogger.logException(new NullPointerException("processApplication = null"), "checkInItem.getApplicationId() = " + this.checkInItem.getApplicationId());
            return;
        }
        ContactResolver contactResolver = new ContactResolver();
        AppDatabase db = AppDatabase.shared();
        String myContactIDDK = contactResolver.resolveContactKey(this.contactId, processApplication.getGroupId());
        String groupIdExt = db.groupModel().getExtGroupId(processApplication.getGroupId());
        try {
            String query = CheckInRequestBuilder.buildCheckInQuery(this.checkInItem.getRegistrationId(), this.checkInItem.is_flex_shift(), processApplication, myContactIDDK, groupIdExt, this.contactId, this.token);
            HashMap<String, String> map = new HashMap<>();
            map.put("action_type", "autocheckin");
            // Account ids are joined with commas, so ids 4 and 7 give "4,7".
            if (this.accounts != null && this.accounts.size() > 0) {
                String[] accountIDs = new String[this.accounts.size()];
                for (int i = 0; i < this.accounts.size(); i++) {
                    accountIDs[i] = this.accounts.get(i).getId() + "";
                }
                map.put("account_list", TextUtils.join(",", accountIDs));
            }
            map.put("beacon", "Auto");
            ApiResponse<CheckInResponse> r = CheckInApi.postCheckIn(query, map);
            this.statusMessage = r.getMessage();
            if (!r.isSuccess()) {
                // retry once with the accounts returned by the server
                if (!isSecondTry) {
                    // If the response carries no account list, the retry returns at the
                    // isSecondTry check without posting.
                    this.accounts = r.getData().getAccounts();
                    performCheckIn(true);
                } else {
                    this.canRetry = false;
                }
            } else if (this.checkInType == CheckInType.CheckIn) {
                this.checkInItem.setIs_checked_in(true);
                this.checkInItem.setIs_checked_out(false);
                db.checkInItemModel().update(this.checkInItem);
            } else {
                this.checkInItem.setIs_checked_in(false);
                this.checkInItem.setIs_checked_out(true);
                db.checkInItemModel().update(this.checkInItem);
            }
        } catch (HashRequestException e) {
            this.canRetry = false;
            if (e.getErrorCode() != -116) {
                this.statusMessage = e.getMessage();
                return;
            } else {
                this.statusMessage = getString(R.string.error_check_connection);
                return;
            }
        } catch (CheetahException e2) {
            this.canRetry = false;
            if (e2.getErrorCode() != -116) {
                this.statusMessage = e2.getMessage();
                return;
            } else {
                this.statusMessage = getString(R.string.error_check_connection);
                return;
            }
        }
    }

    public void readIntentExtras(Intent intent) {
        CTU ctu = new CTU();
        this.extras = intent.getExtras();
        // Resetting here makes every intent start with a first attempt that has no account list.
        this.accounts = null;
        // A missing myContactId extra gives -1.
        this.contactId = Long.valueOf(intent.getLongExtra("myContactId", -1L));
        this.token = intent.getStringExtra("token");
        long registrationId = intent.getLongExtra("registrationId", -1L);
        if (registrationId == -1) {
            return;
        }
        this.checkInItem = AppDatabase.shared().checkInItemModel().getCheckInItem(registrationId);
        Feature distanceFeature = AppDatabase.shared().featureModel().getBeaconUUIDFeatureByRegistrationId(registrationId);
        // The beacon filter is applied before the null check, so it changes even when the item
        // cannot be loaded.
        applyBeaconFeature(distanceFeature);
        if (this.checkInItem == null) {
            return;
        }
        Date checkInTime = this.checkInItem.getCheckInTimeUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
        Date checkInEndTime = this.checkInItem.getCheckInEndTimeUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
        Date checkOutTime = this.checkInItem.getCheckOutTimeUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
        // If either check-in date is missing, the item is dropped so no window is checked.
        if (checkInTime == null || checkInEndTime == null) {
            this.checkInItem = null;
            return;
        }
        this.checkInStartMillis = checkInTime.getTime();
        this.checkInEndMillis = checkInEndTime.getTime();
        // Without a check-out time the field keeps its earlier value.
        if (checkOutTime != null) {
            this.checkOutMillis = checkOutTime.getTime();
        }
        this.checkInType = CheckInType.fromCheckInItem(this.checkInItem);
    }

    /**
     * beaconActive records that this service switched Bluetooth on, so stopBeaconMonitoring
     * switches it off only in that case.
     */
    protected void startBeaconMonitoring() {
        if (requiresBeacon()) {
            BeaconMonitor.setBluetoothEnabled(true);
            this.beaconActive = true;
        }
    }

    protected void stopBeaconMonitoring() {
        if (this.beaconActive) {
            BeaconMonitor.setBluetoothEnabled(false);
            this.beaconActive = false;
        }
    }
}
