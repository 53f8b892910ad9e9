/*
 * Runs subclass work as a foreground IntentService and reports each intent's outcome through a
 * local broadcast. onHandleIntent resets the shared fields, calls doWork, then broadcasts an
 * intent built by createResultIntent; a thrown exception instead marks failure and keeps its
 * message. A subclass may also set succeeded to false inside doWork to report failure without
 * throwing.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import app.network.request.RequestType;

import app.util.AppLog;
import app.util.ForegroundServiceHelper;

public abstract class BaseDCIntentService extends IntentService
{
    protected static final String TAG = AppLog.tagFor(BaseDCIntentService.class);

    protected Context context;
    protected String receiverName;
    protected String errorMessage;

    protected boolean succeeded = true;

    abstract protected void doWork(Intent intent);

    abstract protected int getNotificationId();

    abstract protected RequestType getTaskType();

    public BaseDCIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getNotificationId is called during onCreate, before any intent is handled, so it must
        // not depend on state that doWork sets.
        int notificationID = getNotificationId();
        String notificationChannelId = ForegroundServiceHelper.createNotificationChannelId();

        Notification notification =
                new Notification.Builder(this, notificationChannelId)
                        .setContentTitle(DCApplication.getInstance().getNotificationTitle())
                        .setContentText(null)
                        .setSmallIcon(DCApplication.getInstance().getNotificationIcon())
                        .setTicker(DCApplication.getInstance().getNotificationTitle()).build();
        startForeground(notificationID, notification);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        this.context = getApplicationContext();
        // Reset before each intent because one instance handles every queued intent in turn;
        // without this, a failure would leak into the next result.
        this.succeeded = true;
        this.errorMessage = null;

        if (intent != null)
            this.receiverName = intent.getStringExtra("receiver");

        // Any exception from doWork, or from sending the result, goes to the failure broadcast
        // instead of escaping the worker thread.
        try {
            doWork(intent);
            sendResultBroadcast();
        }
        catch (Exception e) {
            this.errorMessage = e.getMessage();
            sendFailureBroadcast(e);
        }
    }

    public Intent createResultIntent()
    {
        Intent result = new Intent();

        result.setAction(DCApplication.getInstance().getServiceResultAction());
        result.putExtra("is_success", succeeded);
        result.putExtra("task_type", getTaskType());
        result.putExtra("service_name", getServiceName());
        result.putExtra("receiver", receiverName);

        // The extra is left out when there is no message, which can also happen on failure because
        // an exception's message may be null.
        if (this.errorMessage != null)
            result.putExtra("error_msg", errorMessage);

        return result;
    }

    protected String getServiceName() {
        return this.getClass().getName();
    }

    protected void sendFailureBroadcast(Exception e)
    {
        // Set before building the intent, because createResultIntent copies succeeded into
        // is_success.
        succeeded = false;

        Intent result = createResultIntent();
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    protected void sendResultBroadcast()
    {
        Intent result = createResultIntent();
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

}
