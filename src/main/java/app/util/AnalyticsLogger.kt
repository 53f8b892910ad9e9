/*
 * Sends Firebase Analytics events: a generic event carrying the success flag plus only the
 * non-null item, method and content values, and a fixed "mobile_screen_view" event tagged with
 * screen, class, platform, a truncated url and that url's nd query parameter.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger {
    fun logEvent(eventName: String, itemId: String?, itemName: String?, success: Boolean, method: String?, content: String?) {
        val application = DCApplication.getInstance()
        val firebaseAnalytics = FirebaseAnalytics.getInstance((application))

        val bundle = Bundle()

        // Null arguments are left out of the bundle rather than stored as null, while success is
        // always sent.
        itemId?.let {  bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        itemName?.let {  bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, success)
        method?.let {  bundle.putString(FirebaseAnalytics.Param.METHOD, it) }
        content?.let {  bundle.putString(FirebaseAnalytics.Param.CONTENT, it) }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun logScreenView(context: Context, screenName: String, className: String, url: String? = null) {
        // Read the "nd" query parameter of the url, if any.
        val nd: String = if (url != null) {
            // A url without nd yields "(non existent)"; no url, or a parse that throws (which is
            // also reported), yields "(not applicable)".
            try {
                val uri = Uri.parse(url)
                uri.getQueryParameter("nd") ?: "(non existent)"
            } catch (e: Exception) {
                ErrorReporter.recordException(e)
                "(not applicable)"
            }
        } else "(not applicable)"

        FirebaseAnalytics.getInstance(context).logEvent(
            "mobile_screen_view", Bundle().apply {
                // Each text value is cut to its first 100 characters, so a 150-character screen
                // name is sent as its first 100.
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.take(100))
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, className.take(100))
                putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")

                val urlForPad = url?.take(100) ?: "(no url)"
                putString("url", urlForPad)
                putString("nd", nd)
            }
        )
    }
}
