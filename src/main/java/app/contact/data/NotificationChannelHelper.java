/*
 * Returns the notification channel model's getAll result from the shared AppDatabase, taking no
 * lock.
 */
package app.contact.data;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import java.util.List;

public abstract class NotificationChannelHelper {

    public static List getNotificationChannels() {
        return AppDatabase.shared().notificationChannelModel().getAll();

    }
}
