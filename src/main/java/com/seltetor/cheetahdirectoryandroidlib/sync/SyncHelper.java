/*
 * Requests and runs account syncs for the directory data. The static request methods look up the
 * account, build extras carrying a SyncType code plus an optional contact id and token, and pass
 * them to ContentResolver.requestSync. performSync takes extras and skips empty-extras runs within
 * a day of the last finish. It then restores credentials, turns the type into an ordered list of
 * step codes, and runs each step's syncer, OR-ing their results into dataChanged. Started and
 * finished broadcasts bracket each run, and the finish time kept in state drives the daily gate.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import app.account.AccountHelper;

import app.ui2.MainView;

import app.sync.CalendarSyncer;
import app.sync.CheckInSyncer;
import app.sync.FeedSyncTask;
import app.sync.ProfileSyncer;
import app.sync.SyncController;

import app.util.AppLog;
import app.util.ErrorReporter;

import syncstate.SyncStatus;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SyncHelper extends BaseSyncHelper
{
    /**
     * Each code is stored under sync_type in request extras and read back by performSync; the
     * switch there, not the name, decides which steps run.
     */
    public enum SyncType {
        Everything(0),
        FeedOnly(1),
        CalendarOnly(2),
        CheckInOnly(3),
        Periodic(4),
        AppSubItemsAndCheckInItems(5),
        ProfileVMSUpdate(6);

        private int code;

        SyncType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Negative codes give null and an unknown non-negative code gives Everything. For example,
         * a missing sync_type read as -1 yields null, which performSync also maps to Everything.
         */
        public static SyncType fromCode(int code) {
            if (code < 0)
                return null;

            for (SyncType type : SyncType.values()) {
                if (type.getCode() == code)
                    return type;
            }
            return Everything;
        }
    }

    private final int everythingType = SyncType.Everything.getCode();
    private final int feedType = SyncType.FeedOnly.getCode();
    private final int calendarType = SyncType.CalendarOnly.getCode();
    private final int checkInType = SyncType.CheckInOnly.getCode();
    private final int periodicType = SyncType.Periodic.getCode();

    /**
     * Each array lists step codes in execution order. The codes match SyncType codes 0 to 4, so
     * periodicSteps holds 4, which the step switch runs as ProfileSyncer.
     */
    private final int[] allSteps = {everythingType, feedType, calendarType, checkInType};
    private final int[] everythingSteps = {everythingType};
    private final int[] feedCalendarCheckInSteps = {calendarType, checkInType, feedType};
    private final int[] feedSteps = {feedType};
    private final int[] calendarCheckInSteps = {calendarType, checkInType};
    private final int[] checkInCalendarSteps = {checkInType, calendarType};
    private final int[] periodicSteps = {periodicType};

    public SyncHelper(Context context) {
        super(context);
    }

    /**
     * Marks the account not syncable and removes only the periodic sync registered with empty
     * extras; requestSync sets syncable back to 1 on the next request.
     */
    public static void cancelSync(Context context)
    {
        Account account = AccountHelper.getAccount(context);

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        if (account != null) {
            ContentResolver.setIsSyncable(account, getAccountName(), 0);
            ContentResolver.removePeriodicSync(account, getAccountName(), new Bundle());
        }
        else
            AppLog.debug(TAG, "Can't cancel sync -- no chosen account.");
    }

    public static boolean isSyncing(Context context)
    {
        // A null context is treated as syncing. A pending sync is only logged, and only an active
        // one makes the result true.
        if (context == null)
            return true;

        Account account = AccountHelper.getAccount(context);

        if (ContentResolver.isSyncPending(account, getAccountName()))
            AppLog.debug(TAG, "Warning: sync is PENDING.");

        boolean isSyncActive = ContentResolver.isSyncActive(account, getAccountName());
        if (isSyncActive)
            AppLog.debug(TAG, "Warning: sync is PENDING.");

        return isSyncActive;
    }

    /**
     * Empty account data counts as not prospective, so the guarded steps still run.
     */
    private static boolean isProspective()
    {
        UserAccountData userData = UserAccountData.instance();

        if (userData.isEmpty())
            return false;

        UserAccountData.ProspectiveStatus status = userData.getOverallStatus();

        return status == UserAccountData.ProspectiveStatus.Prospective;
    }

    public static void requestCalendarSync(Context context, Bundle bundle) {
        Account account = AccountHelper.getAccount(context);

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, bundle, SyncType.CalendarOnly);
    }

    public static void requestCheckInSync(Context context, Bundle bundle) {
        Account account = AccountHelper.getAccount(context);

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, bundle, SyncType.CheckInOnly);
    }

    public static void requestFullSync(Context context, Bundle bundle) {
        Account account = AccountHelper.getAccount(context);

        AppLog.debug(TAG, "Requesting manual data refresh.");
        requestSync(account, bundle, SyncType.Everything);
    }

    public static void requestFeedSync(Context context, Bundle bundle) {
        Account account = AccountHelper.getAccount(context);

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, bundle, SyncType.FeedOnly);
    }

    public static void requestFeedSyncForContact(MainView mainView) {
        Bundle bundle = new Bundle();
        bundle.putLong("myContactId", mainView.getMyContactId());
        bundle.putString("token", mainView.getToken());

        Account account = AccountHelper.getAccount(mainView.getHostActivity());

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, bundle, SyncType.FeedOnly);
    }

    public static void requestSyncForUser(long myContactId, String token, boolean calendar,
                                          boolean checkInItem) {
        Account account = AccountHelper.getAccount(DCApplication.getInstance());

        Bundle bundle = new Bundle();
        bundle.putLong("myContactId", myContactId);
        bundle.putString("token", token);

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        // Both flags give the combined type and one flag gives its single type; with neither flag,
        // no request is sent. requestSubItemsSync follows the same rule.
        if (calendar && checkInItem)
            requestSync(account, bundle, SyncType.AppSubItemsAndCheckInItems);
        else if (calendar)
            requestSync(account, bundle, SyncType.CalendarOnly);
        else if (checkInItem)
            requestSync(account, bundle, SyncType.CheckInOnly);
    }

    public static void requestSubItemsSync(MainView mainView, boolean calendarSync,
                                           boolean checkInSync) {
        if (mainView == null)
            return;

        Account account = AccountHelper.getAccount(mainView.getHostActivity());

        Bundle bundle = new Bundle();
        bundle.putLong("myContactId", mainView.getMyContactId());
        bundle.putString("token", mainView.getToken());

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        if (calendarSync && checkInSync)
            requestSync(account, bundle, SyncType.AppSubItemsAndCheckInItems);
        else if (calendarSync)
            requestSync(account, bundle, SyncType.CalendarOnly);
        else if (checkInSync)
            requestSync(account, bundle, SyncType.CheckInOnly);
    }

    /**
     * Copies the caller's bundle so it is not modified. sync_type is put after the copy, so it
     * overrides any value the bundle held.
     */
    private static void requestSync(Account account, Bundle bundle,
                                    SyncType what) {
        if (account != null) {
            AppLog.debug(TAG, "Requesting manual sync for account " + account.name);
            Bundle extras = new Bundle();

            if (bundle != null)
                extras.putAll(bundle);

            // Both flags are always set, so every request from here arrives with non-empty extras
            // and skips the daily gate in performSync.
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            extras.putInt("sync_type", what.getCode());

            // Re-enables syncing for the account, undoing cancelSync. Pending or active syncs are
            // only logged, and the request is still made.
            ContentResolver.setSyncAutomatically(account, getAccountName(), true);
            ContentResolver.setIsSyncable(account, getAccountName(), 1);

            if (ContentResolver.isSyncPending(account, getAccountName()))
                AppLog.debug(TAG, "Warning: sync is PENDING.");

            if (ContentResolver.isSyncActive(account, getAccountName()))
                AppLog.debug(TAG, "Warning: sync is PENDING.");

            ContentResolver.requestSync(account, getAccountName(), extras);
        }
        else
            AppLog.debug(TAG, "Can't request manual sync -- no chosen account.");
    }

    public static void requestPeriodicSync(Context context, Bundle bundle) {
        Account account = AccountHelper.getAccount(context);

        AppLog.debug(TAG, "Requesting manual data refresh.");
        requestSync(account, bundle, SyncType.Periodic);
    }

    public static void requestProfileUpdateSync(Context context) {
        Account account = AccountHelper.getAccount(context);

        AppLog.debug(TAG, "Requesting manual Tournaments data refresh.");
        // No bundle is passed, so performSync fills in the contact id and token from
        // UserAccountData.
        requestSync(account, null, SyncType.ProfileVMSUpdate);
    }

    private void restoreCredentials(Bundle extras)
    {
        // containsKey is checked because Bundle.getLong returns 0 for a missing key; a missing id
        // must stay null to trigger the fallback below.
        this.lastSync = extras.containsKey("myContactId") ? extras.getLong("myContactId") : null;
        this.accountName = extras.getString("token", null);

        // If either value is missing, both are replaced from the stored account data and written
        // back into extras, so the syncers built from extras see them.
        if (this.lastSync == null ||  this.accountName == null)
        {
            UserAccountData userData = UserAccountData.instance();
            // With no stored account data, the fields may stay null, and performSync then returns
            // without broadcasting.
            if (userData.isEmpty())
                return;

            this.lastSync = userData.getMyContactId();
            this.accountName = DCApplication.getInstance().getCrypto().decrypt(userData.getEncryptedToken());
            extras.putLong("myContactId", this.lastSync);
            extras.putString("token", this.accountName);
        }
    }

    /**
     * Today's date in the Chicago zone at the given hour with zero minutes and seconds;
     * milliseconds are kept from the current time.
     */
    public DateTime createChicagoDate(int hour)
    {
        return new DateTime().withZone(DateTimeZone.forID("America/Chicago"))
                .withHourOfDay(hour).withMinuteOfHour(0).withSecondOfMinute(0);
    }

    public boolean shouldForceSync() {
        DateTime now = new DateTime();

        // Despite their names, both times fall on the current Chicago day, at 10:00 and 22:00. The
        // result is true at or before 10:00 or at or after 22:00, e.g. 23:30 gives true and 15:00
        // gives false.
        DateTime prevDay10pm = createChicagoDate(10);
        DateTime nextDay10pm = createChicagoDate(22);
        return !now.isAfter(prevDay10pm) || !now.isBefore(nextDay10pm);
    }

    public boolean performSync(SyncResult syncResult, Account account, Bundle extras, Context context) {
        boolean dataChanged = false;

        // Only calls with empty extras are gated by the time since the last finish, and
        // requestSync never sends empty extras.
        if (extras.isEmpty()) {
            Date lastPeriodic = state.getLastPeriodicFinishTime();

            // A null finish time means no earlier run, so the sync proceeds. Otherwise a run
            // within a day is skipped unless forced: e.g. a finish 20 hours ago with now 15:00
            // Chicago returns false, clears the pending and syncing flags, and sends no broadcast.
            if (lastPeriodic != null) {
                boolean forceSync = shouldForceSync();
                Date chicagoTime = new Date();

                long lastSyncTime = lastPeriodic.getTime();
                long chicagoTimeTime = chicagoTime.getTime();
                // 86400000 ms = one day
                if (!forceSync && (chicagoTimeTime - lastSyncTime < 86400000L)) {
                    SyncStatus.setPeriodicPending(false);
                    SyncStatus.setSyncing(false);
                    return false;
                }
            }
        }

        int what = extras.getInt("sync_type", -1);

        restoreCredentials(extras);

        // Without credentials the sync ends here, before the started broadcast, so listeners see
        // neither a start nor a finish.
        if (this.lastSync == null || this.accountName == null)
            return dataChanged;

        SyncType whatEnum = SyncType.fromCode(what);
        if (whatEnum == null)
            whatEnum = SyncType.Everything;

        broadcastSyncStarted(context, whatEnum);

        AppLog.info(TAG, "Performing sync for account: " + account);

        long startTime = System.currentTimeMillis();

        int[] steps;

        // This switch, not the name, sets the steps. CalendarOnly runs calendar then check-in, and
        // CheckInOnly runs check-in then calendar. Periodic runs only the controller,
        // AppSubItemsAndCheckInItems runs calendar, check-in then feed, and ProfileVMSUpdate runs
        // the profile step.
        switch (whatEnum) {
            case Everything:
                steps = allSteps;
                break;
            case FeedOnly:
                steps = feedSteps;
                break;
            case CalendarOnly:
                steps = calendarCheckInSteps;
                break;
            case CheckInOnly:
                steps = checkInCalendarSteps;
                break;
            case Periodic:
                steps = everythingSteps;
                break;
            case AppSubItemsAndCheckInItems:
                steps = feedCalendarCheckInSteps;
                break;
            case ProfileVMSUpdate:
                steps = periodicSteps;
                break;
            default:
                steps = everythingSteps;
        }

        for (int step : steps) {
            boolean ret = false;
            try {
                switch (step) {
                    // Step 0 runs for every user; steps 1 to 4 are skipped for prospective users,
                    // leaving ret false.
                    case 0:
                        SyncController controller = new SyncController(context, extras, this);
                        ret = controller.start();
                        break;
                    case 1:
                        if (!isProspective()) {
                            FeedSyncTask feedTask = new FeedSyncTask(context, extras);
                            ret = feedTask.doFeedSync();
                        }
                        break;
                    case 2:
                        if (!isProspective()) {
                            CalendarSyncer calendarSyncer = new CalendarSyncer(context, extras);
                            ret = calendarSyncer.runCalendarSync();
                            // Removing appIds after the calendar or check-in step keeps a
                            // following step in the same run from receiving that list.
                            extras.remove("appIds");
                        }
                        break;
                    case 3:
                        if (!isProspective()) {
                            CheckInSyncer checkInSyncer = new CheckInSyncer(context, extras);
                            ret = checkInSyncer.runCheckInSync();
                            extras.remove("appIds");
                        }
                        break;
                    case 4:
                        if (!isProspective()) {
                            ProfileSyncer profileSyncer = new ProfileSyncer(context, extras);
                            ret = profileSyncer.run();
                        }
                        break;
                }
                dataChanged = dataChanged || ret;
            }
            catch(Throwable e){
                e.printStackTrace();
                Logger.e(e, "in performSync()");
                ErrorReporter.logError("SyncHelper in performSync()", e);
                AppLog.error(TAG, "Error performing remote sync.");
                this.recordIoException(syncResult);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        long timeUsed = System.currentTimeMillis() - startTime;
        AppLog.info(TAG,"End of sync (" + (dataChanged ? "data changed" : "no data change") + ") Duration: " + timeUsed);

        // all_syncs_finished is true only here; broadcastDataChanged sends the same action with
        // false for intermediate updates.
        broadcastSyncFinished(context, whatEnum, dataChanged, true);
        // Set after every completed run, manual ones included, so a manual sync also postpones the
        // next gated sync by a day unless it is forced.
        state.setLastPeriodicFinishTime(new Date());

        return dataChanged;
    }

    /**
     * Like the other broadcasts here, this uses context.sendBroadcast rather than
     * LocalBroadcastManager, and it carries the sync type code.
     */
    public void broadcastError(Context context, SyncType whatEnum, int errorCode)
    {
        Intent local = new Intent(DCApplication.getInstance().getSyncErrorAction());

        local.putExtra("sync_type", whatEnum.getCode());
        local.putExtra("error_code", errorCode);
        context.sendBroadcast(local);
    }

    public void broadcastStep(Context context, SyncType whatEnum, String stepName)
    {
        Intent local = new Intent(DCApplication.getInstance().getSyncStepAction());

        local.putExtra("sync_step_name", stepName);
        local.putExtra("sync_type", whatEnum.getCode());
        context.sendBroadcast(local);
    }

    public void broadcastDataChanged(Context context, SyncType whatEnum, boolean dataChanged)
    {
        broadcastSyncFinished(context, whatEnum, dataChanged, false);
    }

    public void broadcastSyncFinished(Context context, SyncType whatEnum, boolean dataChanged, boolean allFinished)
    {
        Intent local = new Intent(DCApplication.getInstance().getSyncFinishedAction());

        local.putExtra("data_changed", dataChanged);
        local.putExtra("sync_type", whatEnum.getCode());
        local.putExtra("all_syncs_finished", allFinished);
        context.sendBroadcast(local);
    }

    public void broadcastSyncStarted(Context context, SyncType whatEnum)
    {
        Intent local = new Intent(DCApplication.getInstance().getSyncStartedAction());

        local.putExtra("sync_type", whatEnum.getCode());
        context.sendBroadcast(local);
    }

}
