/*
 * Wraps android.util.Log behind a global enabled switch and builds tags with a fixed app prefix,
 * cut to the platform's 23-character tag limit.
 */
package app.util;

import android.util.Log;

public abstract class AppLog {

    /**
     * Length of the "exampleapp_" prefix that buildTag adds.
     */
    private static final int TAG_PREFIX_LENGTH = 11;
    public static boolean enabled = true;
    
    public static void debug(String tag, String msg) {
         if (enabled) {
             // Debug lines also need the tag to be loggable at DEBUG level, so they can stay
             // hidden even while enabled is true.
             if(Log.isLoggable(tag, Log.DEBUG))
                Log.d(tag, msg);
         }
    }
    
    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
    
    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
    
    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static String tagFor(Class loggedClass) {
        return buildTag(loggedClass.getSimpleName());
    }

    public static String buildTag(String tag) {
        // A suffix longer than 12 characters is cut to 11. For example, ContactsActivity (16)
        // becomes exampleapp_ContactsAct, which is 22 characters.
        if (tag.length() > 23-TAG_PREFIX_LENGTH) {
            return  "exampleapp_"+tag.substring(0, 22-TAG_PREFIX_LENGTH);
        }
        return "exampleapp_"+tag;
    }
}
