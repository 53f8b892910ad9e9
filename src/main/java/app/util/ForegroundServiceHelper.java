/*
 * Starts a service in the foreground only when the app process is in the foreground or visible,
 * and creates the notification channel such services use. Process importance is read from
 * ActivityManager and recorded as a Crashlytics key. Each start attempt logs analytics events for
 * whether the app was in the background and whether the service was started. When the app is in
 * the background the start is skipped, but the method still returns true.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import messaging.ForegroundServiceExceptions;

public abstract class ForegroundServiceHelper {
    private static final String TAG = AppLog.tagFor(ForegroundServiceHelper.class);

    /**
     * Allows creation of notification channel for Android API 26+
     *
     * @return
     *  Notification channel id
     */
    public static String createNotificationChannelId() {
        // The id comes from the package name, so it is the same on every call; creating a channel
        // again with an existing id does not add a second channel.
        String channelId = DCApplication.getInstance().getApplicationContext().getPackageName() + "_channel_id";
        NotificationChannel channel = new NotificationChannel(
                channelId,
                "background service",
                0);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) DCApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(channel);
        return channelId;
    }

    /**
     * @return
     *  true if this app process is neither in the foreground nor visible.
     */
    public static boolean isInBackground() {
        try {
            ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
            // Fills the new info object with this process's state, including its importance.
            ActivityManager.getMyMemoryState(myProcess);

            // Only IMPORTANCE_FOREGROUND and IMPORTANCE_VISIBLE count as foreground; any less
            // important level, such as a foreground service or a cached process, counts as
            // background.
            boolean background = !(myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
            FirebaseCrashlytics.getInstance().setCustomKey("isInBackground", background);

            return background;
        } catch (RuntimeException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // If reading the state throws, the exception is recorded and the process is treated as
        // foreground, so the caller goes on to try the start.
        return false;
    }

    public static boolean startForegroundService(Context context, String actionInstructions, Class sClass, Bundle extras) {
        AppLog.warn(TAG, "Starting " + sClass.getName());
        Intent mIntent = new Intent(context, sClass);
        // The instructions go under the "receiver" extra; the extras bundle is added afterwards,
        // so an entry in it with the same key replaces them.
        mIntent.putExtra("receiver", actionInstructions);
        if (extras != null) {
            mIntent.putExtras(extras);
        }

        FirebaseCrashlytics.getInstance().setCustomKey("sClass", sClass.getName());
        boolean background = ForegroundServiceHelper.isInBackground();
        // This event is logged before the attempt, so every call records the background state even
        // if the start fails later.
        if (background) new AnalyticsLogger().logEvent("ForegroundServiceInBackground", null, sClass.getSimpleName(), false, null, null);
        else new AnalyticsLogger().logEvent("ForegroundServiceInForeground", null, sClass.getSimpleName(), true, null, null);

        try {
            if (!background) {
                context.startForegroundService(mIntent);
                new AnalyticsLogger().logEvent("ForegroundServiceStarted", null, sClass.getSimpleName(), true, null, null);
            } else new AnalyticsLogger().logEvent("ForegroundServiceNotStarted", null, sClass.getSimpleName(), false, null, null);

            // Returned both when the service was started and when it was skipped in the
            // background; false comes only from the catch below.
            return true;
        } catch(IllegalStateException ex) {
            new AnalyticsLogger().logEvent("ForegroundServiceNotAllowed", null, sClass.getSimpleName(), false, null, null);
            // On API 31 and later, an IllegalStateException that ForegroundServiceExceptions
            // recognises is recorded and gives false; any other is rethrown after the analytics
            // event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundServiceExceptions.isForegroundNotAllowed(ex)) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                AppLog.warn("AutoCheckInService", "ForegroundServiceNotAllowed - application in background mode? " + background);
                return false;
            }

            throw ex;
        }
    }
}
