/*
 * Copies only four known keys from an intent's extras into a new Bundle, keeping each key's type;
 * absent keys stay absent, and an intent without extras gives an empty Bundle.
 */
package app.util

import android.content.Intent
import android.os.Bundle

/**
 * Copies the registration, application, reminder and deep-link extras of an Intent
 * into a fresh Bundle.
 */
object IntentBundleExtractor {

    /**
     * Exposes extractExtras as a static method to Java callers.
     */
    @JvmStatic
    fun extractExtras(intent: Intent): Bundle {
        val extras = intent.extras
        val bundle = Bundle()
        if (extras != null) {
            if (extras.containsKey("registrationId")) {
                bundle.putLong("registrationId", extras.getLong("registrationId"))
            }
            if (extras.containsKey("applicationId")) {
                bundle.putLong("applicationId", extras.getLong("applicationId"))
            }
            if (extras.containsKey("reminder_type")) {
                bundle.putInt("reminder_type", extras.getInt("reminder_type"))
            }
            if (extras.containsKey("deep_link")) {
                bundle.putString("deep_link", extras.getString("deep_link"))
            }
        }
        return bundle
    }
}
