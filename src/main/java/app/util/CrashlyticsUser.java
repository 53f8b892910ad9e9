/*
 * Tags Crashlytics reports with the contact id, both as the user id string and as a numeric custom
 * key; a null id leaves both unchanged.
 */
package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class CrashlyticsUser {

    public static void setUserContext(Long contactId) {
        if (contactId != null) {
            FirebaseCrashlytics.getInstance().setUserId(contactId + "");
            FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId.longValue());
        }
    }
}
