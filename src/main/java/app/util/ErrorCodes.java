/*
 * Tells whether an error code is one of six fixed negative codes treated as transient; any other
 * value, zero included, gives false.
 */
package app.util;

public abstract class ErrorCodes {

    public static boolean isTransientError(int errorCode) {
        return errorCode == -115 ||
                errorCode == -116 ||
                errorCode == -121 ||
                errorCode == -119 ||
                errorCode == -120 ||
                errorCode == -118;
    }

}
