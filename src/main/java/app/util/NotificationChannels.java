/*
 * Registers notification channels with the system and returns their ids. Every getter goes through
 * createChannel, so the channel is registered again on each call. Re-registering an existing id
 * leaves its user-visible importance and settings as they were. The default and fallback ids both
 * resolve to the error channel, and the push alias resolves to the push channel.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

public abstract class NotificationChannels {
    public static String errorChannelId() {
        return
                createChannel("_error_notification_channel_id", "Error Notifications Channel");
    }

    public static String createChannel(String suffix, String description) {
        // Prefixing the package name makes each id unique to the app; for package x.y this gives
        // x.y_push_channel_id.
        String id = DCApplication.getInstance().getApplicationContext().getPackageName() + suffix;
        // NotificationChannel exists only on Android 8.0 (API 26) and later, so these calls need
        // that level.
        NotificationChannel channel = new NotificationChannel( id,
                description,
                NotificationManager.IMPORTANCE_HIGH);

        channel.setLightColor(Color.RED);
        // On a secure lock screen, only the existence of a notification is shown, not its content.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) DCApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        return id;
    }

    public static String pushChannelId() {
        return
                createChannel("_push_channel_id", "Push Notifications Channel");
    }

    public static String defaultChannelId() {
        return errorChannelId();
    }
    public static String fallbackChannelId() {
        return errorChannelId();
    }
    public static String pushChannelAlias() {
        return pushChannelId();
    }
}
