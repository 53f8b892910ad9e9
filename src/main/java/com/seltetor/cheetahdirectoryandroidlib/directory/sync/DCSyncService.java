/*
 * Runs one directory synchronization per start intent on IntentService2's worker thread and
 * reports progress to bound clients. onHandleIntent filters each request (the do-nothing flag, no
 * network, maintenance, a sync newer than 15 minutes) and otherwise calls performSync. performSync
 * brackets runSync with the in-progress flag and the SyncTimer, saves statistics and raises a
 * user-visible error. runSync builds a SyncTask from the stored contact ID and token and turns its
 * outcome into 0, 1 or 2. The syncState object is shared by all three methods and passed into
 * SyncTask, so it is reset and started before each run.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.sync;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncTask;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.contact.data.AttributeListCache;
import app.contact.data.SyncStatsHelper;

import app.util.AnalyticsTracker;
import app.util.AppUtils;

import app.sync.DirectorySyncSource;
import syncstate.SyncBinder;
import syncstate.SyncStatus;

import synctime.SyncTimer;

import prefs.AppDatabaseHolder;
import prefs.PreferencesManager;

public class DCSyncService extends IntentService2 {
    /**
     * Used to mark current synchronization status
     */
    private boolean syncing = false;
    /**
     * Synchronization binder
     */
    private final SyncBinder syncBinder = new SyncBinder();
    /**
     * Synchronization status
     */
    private final SyncTimer syncState = new SyncTimer();

    public DCSyncService() {
        // The name becomes part of the worker thread name, IntentService[DCSyncService], in
        // IntentService2.onCreate.
        super("DCSyncService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Overrides the base class's null binding, so clients that bind get the SyncBinder that
        // receives the started, finished and error notifications sent from onHandleIntent and
        // runSync.
        return syncBinder;
    }

    /**
     * Perform synchronization
     *
     * @return 0 on success, 1 on failure, 2 without network connection
     */
    private int runSync(Long contactId, String apiToken, boolean isPeriodicOrForcedSync, boolean fullResync) {
        // Returns 2 before any SyncTask is built; reportSyncError treats 2 as a connectivity
        // problem and shows a toast rather than a notification.
        if (!AppUtils.isConnectedToNetwork()) {
            return 2;
        }

        // SyncTask receives the same syncState object whose statistics performSync saves after the
        // run.
        SyncTask syncTask = new SyncTask(
                contactId, apiToken, new DirectorySyncSource(contactId, apiToken),
                syncState, getApplicationContext(), isPeriodicOrForcedSync, fullResync,
                new SyncHelper(getApplicationContext()));

        // Stays 1 unless syncTask.runSync completes without throwing, so any exception yields the
        // failure code.
        int syncResult = 1;

        try {
            /*
             * Start synchronization process
             */
            SyncStatsHelper.startSync(syncState.getLastSyncTime());
            syncTask.runSync();
            SyncStatus.setLastSyncSucceeded(true);
            syncResult = 0;
        } catch (Exception exc) {
            // The failure is recorded both on the shared timer and in the global SyncStatus.
            syncState.setSucceeded(false);

            SyncStatus.setLastSyncSucceeded(false);

            Log.e("DirectorySyncService", "Failed to run synchronization", exc);

            // Only CheetahException carries a code; any other exception is reported as -1.
            int errorCode = exc instanceof CheetahException ? ((CheetahException) exc).getCode() : -1;

            // -116 is the code onHandleIntent sends for a missing network, so those failures are
            // kept out of Crashlytics.
            if (errorCode != -116) {
                //Report exception to firebase
                FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId);
                FirebaseCrashlytics.getInstance().recordException(exc);
            }

            syncTask.clearLastSyncTime(errorCode);

            syncBinder.notifySyncError(errorCode);

            String reason = exc.getMessage() == null ? "unknown API request error" : exc.getMessage();

            // For -115 the exception's own message is replaced by a fixed timeout description
            // before it goes to analytics.
            if (errorCode == -115) {
                String timeoutMessage = "API server timeout (server doesn't respond or request takes too long";
                reason = timeoutMessage;
            }

            AnalyticsTracker.logStackFrame("DirectorySyncService", reason, exc);
        }

        // Reached after both success and failure, because the catch takes every Exception.
        syncTask.cancel();

        return syncResult;
    }

    /**
     * Run synchronization, store its statistics and report a failure
     *
     * @param contactId Contact ID of the registered user
     * @param apiToken  API token of the registered user
     */
    private void performSync(Long contactId, String apiToken, boolean isPeriodicOrForcedSync, boolean fullResync) {
        // Resetting and then starting the shared timer makes the elapsed time and statistics cover
        // only this run.
        syncState.reset();
        syncState.start();
        int syncResult = 1;

        AppDatabaseHolder.setSyncInProgress(true);

        // The finally clears the in-progress flag and stops the timer even if runSync throws
        // something its catch does not take, such as an Error.
        try {
            syncResult = runSync(contactId, apiToken, isPeriodicOrForcedSync, fullResync);
        } finally {
            AppDatabaseHolder.setSyncInProgress(false);
            syncState.stop();
        }

        // Store synchronization statistics
        try {
            // Saved after stop so the statistics include the finished timing; a failure here is
            // only logged and does not change syncResult.
            SyncStatsHelper.saveSyncStats(syncState.getStats());
        } catch (Exception exc) {
            Log.e("DirectorySyncService", "Failed to store synchronization data");
        }

        Log.v("DirectorySyncService", "Synchronization time: " + syncState.getElapsedMillis() + " ms");

        // Only 1 and 2 reach reportSyncError: 2 becomes a toast, and 1 becomes a notification
        // unless the device is offline by then.
        if (syncResult != 0) {
            reportSyncError(syncResult);
        }

    }

    /**
     * Process incoming intents
     *
     * @param intent Intent object
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            PreferencesManager settings = new PreferencesManager();

            // A missing extras bundle is replaced by an empty one, so every flag below reads as
            // false.
            Bundle arguments = intent.getExtras();

            if (arguments == null) {
                arguments = new Bundle();
            }

            // When this extra is true the method returns before any notification, network check or
            // sync.
            boolean isJobDispatcher = arguments.getBoolean("do-nothing", false);

            final Long contactId = settings.getContactId();
            final String apiToken = PreferencesManager.getDecryptedApiToken();

            final boolean forceSync = arguments.getBoolean("force-sync");
            final boolean periodicSync = arguments.getBoolean("sync-reload");
            final boolean fullResync = arguments.getBoolean("full-resync");

            final long lastSyncTime = syncState.getLastSyncTime();

            if (isJobDispatcher) {
                return;
            }

            // The offline and maintenance exits only notify bound clients with a code; no toast or
            // notification is raised on these paths.
            if (!AppUtils.isConnectedToNetwork()) {
                syncBinder.notifySyncError(-116);
                return;
            }

            // Check maintenance
            if (AppUtils.fetchMaintenanceInfo().maintenance) {
                syncBinder.notifySyncError(-117);
                return;
            }

            // From here the finally resets the running flag on every exit; clearing the
            // error-notified flag lets showErrorNotification set it afresh for this run.
            SyncStatus.setSyncRunning(true);
            SyncStatus.setErrorNotified(false);
            syncBinder.notifySyncStarted();

            AttributeListCache.reloadCache();

            // Skip synchronization unless it is forced, has never run, or last ran more than 15 minutes ago
            if (!forceSync && lastSyncTime != 0 && (900000L + lastSyncTime > System.currentTimeMillis())) {
                // Example: last sync at 1,000,000 ms and now 1,500,000 ms gives 1,900,000 >
                // 1,500,000, so the request is skipped; a last-sync time of 0 or a forced sync
                // never takes this branch.
                Log.i("DirectorySyncService", "Synchronization request ignored, sync up-to-date");
                syncBinder.notifySyncFinished(syncState);
                return;
            }

            // Perform synchronization
            syncing = true;

            // sync-reload is passed as isPeriodicOrForcedSync, while force-sync only bypasses the
            // freshness check above.
            performSync(contactId, apiToken, periodicSync, fullResync);
            // Signal service finished
            syncBinder.notifySyncFinished(syncState);
            syncing = false;
        } finally {
            SyncStatus.setSyncRunning(false);
        }
    }
}
