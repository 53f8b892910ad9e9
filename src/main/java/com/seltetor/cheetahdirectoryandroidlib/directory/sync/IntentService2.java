/*
 * Base service that handles start intents one at a time on a single background HandlerThread and
 * offers helpers to tell the user about sync failures. onCreate starts the thread and its
 * ServiceHandler. onStartCommand queues each non-null intent through enqueueIntent, and the
 * handler calls the subclass's onHandleIntent on the worker thread in arrival order. onDestroy
 * quits the looper. reportSyncError chooses between a toast posted to the main thread and a
 * status-bar notification built by showErrorNotification.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.LifecycleService;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.util.AppUtils;
import app.util.NotificationChannels;

import syncstate.SyncStatus;

import prefs.PreferencesManager;

public abstract class IntentService2 extends LifecycleService {
    /**
     * Volatile so the looper and handler created in onCreate are visible to the other threads that
     * use them.
     */
    private volatile Looper looper;

    /**
     * Used to wrap incoming handler
     */
    private volatile ServiceHandler serviceHandler;

    /**
     * Name used for the worker thread
     */
    private String threadName;

    /**
     * Chooses the restart mode returned by onStartCommand; it is false unless set, which gives
     * START_NOT_STICKY.
     */
    private boolean redeliver;

    /**
     * Application preferences
     */
    protected PreferencesManager settings = new PreferencesManager();

    /**
     * Creates an IntentService (instance of this class is the service itself) with the given name for the worker thread.
     *
     * @param name the name
     */
    public IntentService2(String name) {
        threadName = name;
    }

    /**
     * This method is invoked when there's an intent to handle.
     */
    protected abstract void onHandleIntent(Intent intent);

    /**
     * Report job or service error to user via notification manager
     *
     * @param errorCode Error code as received from job services
     */
    protected void reportSyncError(int errorCode) {
        // 2 is runSync's no-network result; it and a connection missing right now both produce
        // only a toast, without marking SyncStatus as error-notified.
        if (errorCode == 2 || !AppUtils.isConnectedToNetwork()) {
            showToast(getResources().getString(R.string.error_check_connection_toast));

            return;
        }

        showErrorNotification(errorCode);
    }

    /**
     * Queue a new handler request
     *
     * @param startId start id received in {@link #onStartCommand(Intent,
     *                int, int)}.
     */
    protected void enqueueIntent(Intent intent, int startId) {
        // Needs onCreate to have run, since serviceHandler is created there; the start id goes
        // into arg1, but handleMessage reads only obj.
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        serviceHandler.sendMessage(msg);
    }

    /**
     * Show update error notification
     *
     * @param errorCode Error code to include in notification
     */
    protected void showErrorNotification(int errorCode) {
        // Marks the error as notified; onHandleIntent clears this flag when the next sync starts.
        SyncStatus.setErrorNotified(true);

        Resources resources = getResources();
        Context context = getApplicationContext();

        CharSequence nfTitle = resources.getText(R.string.sync_service_error_notification_title);
        CharSequence nfMsg;

        // Code 2 gets the connection text, 3 gets the maintenance text stored in preferences, and
        // anything else, including 1, gets the generic sync error text.
        if (errorCode == 2) {
            nfMsg = resources.getText(R.string.error_check_connection);
        } else if (errorCode == 3) {
            nfMsg = settings.getMaintenanceMsg();
        } else {
            nfMsg = resources.getText(R.string.sync_service_error_notification_msg);

        }

        String nfChannelId = NotificationChannels.fallbackChannelId();

        NotificationCompat.Builder ntBuilder =
                new NotificationCompat.Builder(this, nfChannelId)
                        .setSmallIcon(DCApplication.getInstance().getNotificationIcon())
                        .setColor(DCApplication.getInstance().getNotificationColor())
                        .setContentTitle(nfTitle)
                        .setContentText(nfMsg)
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                        .setAutoCancel(true);

        Intent ntInt = new Intent(this, DirectoryEntryPoint.class);

        int piFlags = PendingIntent.FLAG_UPDATE_CURRENT;

        // Android 12 (S) and later require a PendingIntent to declare its mutability, so
        // FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            piFlags |= PendingIntent.FLAG_IMMUTABLE;

        // addParentStack adds DirectoryEntryPoint's declared parents, so Back from the opened
        // screen follows that parent chain.
        TaskStackBuilder ntStackBuilder = TaskStackBuilder.create(this);
        ntStackBuilder.addParentStack(DirectoryEntryPoint.class);
        ntStackBuilder.addNextIntent(ntInt);
        PendingIntent ntPendingIntent = ntStackBuilder.getPendingIntent(0, piFlags);
        ntBuilder.setContentIntent(ntPendingIntent);
        // A fixed id of 1 makes each new error notification replace the previous one.
        int ntId = 1;
        NotificationManager ntManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        ntManager.notify(ntId, ntBuilder.build());
    }

    protected void showToast(final String message) {
        // The toast is posted to the main looper because reportSyncError is called from
        // performSync on the worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(
                        DCApplication.getInstance(), message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // super.onBind lets LifecycleService dispatch its lifecycle event; returning null means no
        // binding unless a subclass overrides this, as DCSyncService does.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.v("DCSyncService", "Synchronization service instance created.");
        // The thread name embeds the name given to the constructor.
        HandlerThread thread = new HandlerThread("IntentService[" + threadName + "]");
        thread.start();

        looper = thread.getLooper();
        serviceHandler = new ServiceHandler(looper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the worker thread and drops any intents still queued.
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The system can pass a null intent when it restarts the service; such starts queue
        // nothing.
        if (intent != null) {
            enqueueIntent(intent, startId);
        }


        return redeliver ? Service.START_REDELIVER_INTENT : Service.START_NOT_STICKY;
    }

    /**
     * Default handler class.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // Runs on the worker thread; messages are handled one after another, so onHandleIntent
            // calls never overlap.
            onHandleIntent((Intent) msg.obj);

        }
    }
}
