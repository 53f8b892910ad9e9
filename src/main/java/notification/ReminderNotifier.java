package notification;

import android.os.Bundle;

import app.notification.NotificationSender;

/**
 * Shows a scheduled reminder (extras title, subtitle, reminder_type from MyWorker); a tap opens
 * the navigation host, which routes on reminder_type.
 */
public abstract class ReminderNotifier {

    public static void show(Bundle bundle) {
        final String title = bundle.getString("title");
        NotificationSender.show(title, bundle.getString("subtitle"), "reminder " + title, bundle);
    }
}
