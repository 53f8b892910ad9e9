package notification;

import android.os.Bundle;

import app.notification.NotificationSender;

/**
 * Shows the automatic check-in/check-out notification (extras title, subtitle, reminder_type,
 * registrationId, applicationId); a tap opens that check-in in the navigation host. One per
 * registration: a newer one replaces it.
 */
public abstract class CheckInNotifier {

    public static void show(Bundle bundle) {
        NotificationSender.show(bundle.getString("title"), bundle.getString("subtitle"),
                "checkIn " + bundle.getLong("registrationId"), bundle);
    }
}
