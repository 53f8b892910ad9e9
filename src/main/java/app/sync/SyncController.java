/*
 * Runs one directory synchronization pass and reports a failure to the user. start creates a fresh
 * SyncTimer, then performSync reads the options from the bundle and checks network, maintenance
 * state and the 15-minute freshness window before calling syncAndStore. syncAndStore times the run
 * and marks the database as syncing around doSync. doSync drives a SyncTask and maps its outcome
 * to 0 for success, 1 for failure and 2 for no network. A nonzero code leads handleResult to show
 * either a toast or a notification.
 */
package app.sync;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncTask;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import app.contact.data.AttributeListCache;
import app.contact.data.SyncStatsHelper;
import app.util.AnalyticsTracker;
import app.util.AppUtils;
import app.util.ErrorReporter;
import app.util.NotificationChannels;
import prefs.AppDatabaseHolder;
import prefs.PreferencesManager;

import app.sync.DirectorySyncSource;
import syncstate.SyncStatus;

import synctime.SyncTimer;

public class SyncController {
    private Context context;
    private Bundle params;
    /**
     * Created in start; performSync and the methods it calls read it, so start must run first.
     */
    private SyncTimer timeTracker;
    private boolean syncing = false;
    private SyncHelper syncHelper;

    public SyncController(Context context, Bundle params, SyncHelper syncHelper) {
        this.context = context;
        this.params = params;
        this.syncHelper = syncHelper;
    }

    private int doSync(Long contactId, String token, boolean withForcedSync, boolean fullResync) {
        if (!AppUtils.isConnectedToNetwork()) {
            // Checked again because the network can drop after performSync's check; 2 makes
            // handleResult show the connection toast.
            return 2;
        }
        SyncTask syncTask = new SyncTask(contactId, token, new DirectorySyncSource(contactId, token), this.timeTracker, DCApplication.getInstance().getApplicationContext(), withForcedSync, fullResync, syncHelper);
        int statusResultCode = 1;
        try {
            SyncStatsHelper.startSync(this.timeTracker.getLastSyncTime());
            syncTask.runSync();
            SyncStatus.setLastSyncSucceeded(true);
            statusResultCode = 0;
        } catch (Exception e) {
            this.timeTracker.setSucceeded(false);
            SyncStatus.setLastSyncSucceeded(false);
            Log.e("DirectorySyncService", "Failed to run synchronization", e);
            // Default code for failures that are not a CheetahException; a CheetahException
            // supplies its own code instead.
            int errorCode = -6;
            if (e instanceof CheetahException) {
                CheetahException dcException = (CheetahException) e;
                errorCode = dcException.getCode();
            }
            // -116 is the code performSync broadcasts when offline, and it is not sent to
            // ErrorReporter; every code is still broadcast and logged to analytics below.
            if (errorCode != -116) {
                ErrorReporter.logThrowableWithCode(e, "At doSync 196", errorCode);
            }
            syncTask.clearLastSyncTime(errorCode);
            syncHelper.broadcastError(this.context, SyncHelper.SyncType.Periodic, errorCode);
            String message = e.getMessage();
            if (errorCode == -115) {
                message = "API server timeout (server doesn't respond or request takes too long";
            } else if (message == null) {
                message = "unknown API request error";
            }
            AnalyticsTracker.logStackFrame("DirectorySyncService", message, e);
        }
        // Reached after both success and a handled failure, so the task is cancelled either way.
        syncTask.cancel();
        return statusResultCode;
    }

    private void syncAndStore(Long contactId, String token, boolean withForcedSync, boolean fullResync) {
        this.timeTracker.reset();
        this.timeTracker.start();
        AppDatabaseHolder.setSyncing(true);
        int statusResultCode;
        try {
            statusResultCode = doSync(contactId, token, withForcedSync, fullResync);
        } catch (Throwable th) {
            // Clears the syncing flag and stops the timer before rethrowing, so an unexpected
            // Throwable from doSync does not leave the database marked as syncing.
            AppDatabaseHolder.setSyncing(false);
            this.timeTracker.stop();
            throw th;
        }
        boolean isError = statusResultCode != 0;
        AppDatabaseHolder.setSyncing(false);
        this.timeTracker.stop();
        try {
            // Stats are saved after the timer stops so they cover the full elapsed time; a failure
            // here is only logged and does not change the result.
            SyncStatsHelper.saveSyncStats(this.timeTracker.getStats());
        } catch (Exception e) {
            Log.e("DirectorySyncService", "Failed to store synchronization data");
        }
        Log.v("DirectorySyncService", "Synchronization time: " + this.timeTracker.getElapsedMillis() + " ms");
        if (isError) {
            handleResult(statusResultCode);
        }
    }

    public boolean start() {
        this.timeTracker = new SyncTimer();
        performSync(params);
        // Always false; the sync has already finished synchronously inside performSync by the time
        // this returns.
        return false;
    }

    protected Resources getResources2() {
        return DCApplication.getInstance().getResources();
    }

    protected void performSync(Bundle extras) {
        try {
            PreferencesManager appPrefs = new PreferencesManager();
            if (extras == null) {
                // A missing bundle is replaced with an empty one, so every option below reads its
                // default: false for flags, 0 for the contact id and null for the token.
                extras = new Bundle();
            }
            boolean doNothing = extras.getBoolean("do-nothing", false);
            Long contactId = extras.getLong("myContactId");
            String token = extras.getString("token");
            boolean withForcedSync = extras.getBoolean("force-sync");
            boolean fullResync = extras.getBoolean("full-resync");
            boolean syncReload = extras.getBoolean("sync-reload");
            long lastSyncTime = this.timeTracker.getLastSyncTime();
            if (!doNothing) {
                if (!AppUtils.isConnectedToNetwork()) {
                    this.syncHelper.broadcastError(this.context, SyncHelper.SyncType.Periodic, -116);
                    return;
                }

                if (AppUtils.fetchMaintenanceInfo().maintenance) {
                    this.syncHelper.broadcastError(this.context, SyncHelper.SyncType.Periodic, -117);
                    return;
                }

                SyncStatus.setSyncRunning(true);
                SyncStatus.setErrorNotified(false);
                AttributeListCache.reloadCache();

                // 900000 ms = 15 minutes
                if (fullResync || syncReload || withForcedSync || lastSyncTime == 0 || lastSyncTime + 900000L < System.currentTimeMillis()) {
                    // Reached when any flag is set or the last sync is older than 15 minutes. For
                    // example, a last sync 10 minutes ago with no flags is ignored, while one 20
                    // minutes ago, or a lastSyncTime of 0, runs.
                    syncing = true;
                    // syncReload is passed as the forced-sync argument, while the force-sync extra
                    // only gets the run past the freshness check.
                    this.syncAndStore(contactId, token, syncReload, fullResync);
                    syncing = false;
                } else {
                    Log.i("DirectorySyncService", "Synchronization request ignored, sync up-to-date");
                }
            }
        } finally {
            // Runs on every exit, including the offline and maintenance early returns, so the
            // running flag set above does not stay on.
            SyncStatus.setSyncRunning(false);
        }
    }

    protected void handleResult(int result) {
        // A code of 2 or a lost connection shows the check-connection toast; any other failure
        // posts the error notification.
        if (result != 2 && AppUtils.isConnectedToNetwork()) {
            showErrorNotification(result);
        } else {
            showToast(getResources2().getString(R.string.error_check_connection_toast));
        }
    }

    protected void showErrorNotification(int result) {
        SyncStatus.setErrorNotified(true);
        Resources res = getResources2();
        PreferencesManager pm = new PreferencesManager();
        final Context app = DCApplication.getInstance();
        CharSequence contentTitle = res.getText(R.string.sync_service_error_notification_title);
        // Result 3 shows the maintenance message stored in preferences; other codes besides 2 use
        // the generic error text.
        CharSequence contentText = result == 2 ? res.getText(R.string.error_check_connection) : result == 3 ? pm.getMaintenanceMsg() : res.getText(R.string.sync_service_error_notification_msg);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, NotificationChannels.fallbackChannelId()).setSmallIcon(DCApplication.getInstance().getNotificationIcon()).setColor(DCApplication.getInstance().getNotificationColor()).setContentTitle(contentTitle).setContentText(contentText).setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS).setAutoCancel(true);
        Intent resultIntent = new Intent(app, DirectoryEntryPoint.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(app);
        stackBuilder.addParentStack(DirectoryEntryPoint.class);
        stackBuilder.addNextIntent(resultIntent);
        // From API level 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there.
        builder.setContentIntent(stackBuilder.getPendingIntent(0, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed notification id of 1 means a later error replaces the previous notification
        // instead of stacking.
        notificationManager.notify(1, builder.build());
    }

    protected void showToast(final String text) {
        // Posted to the main looper so the toast is created and shown on the main thread,
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Toast toast = Toast.makeText(DCApplication.getInstance(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }
        });
    }
}
