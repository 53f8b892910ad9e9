package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;

import app.util.NotificationChannels;

/**
 * Shows push, deep-link and reminder notifications. A tap opens the entry point with the given
 * extras, which it passes on to the navigation host (deep_link, reminder_type, ids).
 */
public abstract class NotificationSender {

    public static void showNotification(String title, String message) {
        show(title, message, null, new Bundle());
    }

    public static void showDeepLink(String title, String message, String tag, Bundle args) {
        show(title, message, tag, args);
    }

    /**
     * A notification with the same tag replaces the one shown before; untagged ones get their
     * own id each time.
     */
    public static void show(String title, String text, String tag, Bundle extras) {
        final DCApplication app = DCApplication.getInstance();
        final Intent intent = new Intent(app, DirectoryEntryPoint.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final int id = tag != null ? 0 : (int) System.currentTimeMillis();
        final PendingIntent contentIntent = PendingIntent.getActivity(app, tag != null ? tag.hashCode() : id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final Notification notification = new NotificationCompat.Builder(app, NotificationChannels.pushChannelId())
                .setSmallIcon(app.getNotificationIcon())
                .setColor(app.getNotificationColor())
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManagerCompat.from(app).notify(tag, id, notification);
    }
}
