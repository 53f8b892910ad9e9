/*
 * Every helper ends in recordException, which hands the throwable to Firebase Crashlytics; the
 * others first log a note to Crashlytics (logError also to AppLog) or set an errorCode custom key,
 * so that context goes out with the same report.
 */
package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Sends handled errors to the crash reporter, with an optional note or code logged before them.
 */
public abstract class ErrorReporter {

    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Same report as recordException; kept for the callers that use this name.
     */
    public static void recordException2(Throwable throwable) {
        recordException(throwable);
    }

    public static void recordExceptionWithInfo(Throwable throwable, String info) {
        // Logged before the exception is recorded, so the note is already there when the report is
        // made.
        FirebaseCrashlytics.getInstance().log(info);
        recordException(throwable);
    }

    public static void logError(String message, Throwable throwable) {
        AppLog.error("ErrorReporter", message + ": " + throwable);
        recordExceptionWithInfo(throwable, message);
    }

    public static void logThrowableEvent(Throwable throwable, String where) {
        recordExceptionWithInfo(throwable, where);
    }

    public static void logThrowableWithCode(Throwable throwable, String where, int code) {
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code);
        recordExceptionWithInfo(throwable, where);
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // Captures the full trace that printStackTrace would print, causes included, as one
        // string.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
