/*
 * Defines the analytics event types, each with a fixed display label, plus static entry points
 * that take an event type and an optional parameter map. Labels for screen-entry and tap events
 * begin with clickPrefix; the others use plain action names. logStackFrame shortens a qualified
 * stack-frame string down to its simple class name and the text after it.
 */
package app.util;

import java.util.Map;

public abstract class AnalyticsTracker {

    /**
     * The enum constants read this value once, when EventType is first initialised, so changing it
     * afterwards does not alter labels that were already built.
     */
    public static String clickPrefix = "[app clicked] ";

    public enum EventType {
        FEED_ENTERED(clickPrefix+"Feed"),
        CALENDAR_ENTERED(clickPrefix+"Calendar"),
        CONTACTS_ENTERED(clickPrefix+"Contacts"),
        FAVORITES_ENTERED(clickPrefix+"Favorites"),

        GROUP_LISTING_ENTERED(clickPrefix+"GroupListing"),
        PROFILE_ENTERED(clickPrefix+"Profile"),
        WEB_APP_ENTERED(clickPrefix+"a Web App"),
        APP_ENTERED("User Entered App"),

        SELF_CHECK_IN(clickPrefix+"Checkin"),
        SELF_CHECK_IN_ADMIN(clickPrefix+"Checkin Admin"),
        QRCodeMC(clickPrefix+"Membership Card QR"),

        CALL("Phone Call"),
        SMS("Send SMS"),
        SEND_EMAIL("Send Email"),
        OPEN_CALENDAR("Open Calendar"),
        DOWNLOAD_CALENDAR_ITEMS("Download Calendar Items"),
        OPEN_FILES("Open Files"),
        DOWNLOAD_FILES("Download Files"),
        OPEN_HTML("Open html"),
        OPEN_FILE_APP("Open File app"),
        LOGIN_BY_EMAIL("Login by Email"),
        LOGIN_BY_EMAIL_FAILED("Login by Email failed"),
        LOGIN_BY_PHONE("Login by Phone"),
        LOGIN_BY_PHONE_FAILED("Login by Phone failed"),
        ACTIVATE("Activate"),
        ACTIVATION_COMPLETED("Activation Completed"),
        ACTIVATION_FAILED("Activation Failed"),
        EXIT("Exit action");

        /**
         * Set once in the constructor and never changed, so each constant keeps the label it was
         * created with.
         */
        final String label;
        EventType(String label) {
            this.label = label;
        }
    }

    public static void track(EventType eventType) {
    }

    public static void trackWithParams(EventType eventType, Map params) {
    }

    public static void logStackFrame(String fname, String stackFrame, Throwable t) {
        // Only frames that start with the checked package prefix and contain a colon after their
        // first character are shortened; any other frame, including null, is left alone.
        if (stackFrame != null && stackFrame.startsWith("com.seltetor") && stackFrame.indexOf(":")>0) {
            String[] split = stackFrame.split(":");
            String caller = split[0];
            // For a frame ending in .Worker:42, split[0] loses everything up to its last dot, and
            // the rejoined result is Worker:42.
            int lastIndexOf = caller.lastIndexOf(".");
            if (lastIndexOf > 0) {
                caller = caller.substring(lastIndexOf + 1).trim();
                // split dropped the colons, so they are added back between the remaining parts.
                for (int i = 1; i < split.length; i++) {
                    caller+=":"+split[i];
                }
            }
        }
    }

}
