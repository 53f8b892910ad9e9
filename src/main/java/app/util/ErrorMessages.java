/*
 * Formats an error code as "Error code: N" in three forms: bare, after a newline, or padded with
 * spaces. Code 0 gives an empty string in all three forms.
 */
package app.util;

public abstract class ErrorMessages {

    public static String getErrorMessage(int errorCode) {
        if (errorCode == 0) return "";
        return "Error code: " + errorCode;
    }

    public static String getErrorMessageWithPrefix(int errorCode) {
        if (errorCode == 0) return "";
        // For example, -115 gives a newline followed by "Error code: -115".
        return "\n" + getErrorMessage(errorCode);
    }

    public static String getErrorMessageWrapped(int errorCode) {
        if (errorCode == 0) return "";
        return " " + getErrorMessage(errorCode) + " ";
    }

}
