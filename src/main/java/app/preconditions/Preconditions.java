package app.preconditions;

/**
 * Contains utility methods for managing state checks.
 */
public abstract class Preconditions {

    /**
     * Throws if the state flag is false, otherwise returns the value.
     */
    public static Object checkStateAndReturn(String condition, Object value, boolean isValid) {
        if (!isValid) {
            // The message carries the condition text, e.g. "state should be: open".
            throw new IllegalArgumentException("state should be: " + condition);
        }
        // The value is returned untouched, null included; only the flag is checked.
        return value;
    }

    public static void checkState(String condition, boolean isValid) {
        if (!isValid) {
            throw new IllegalArgumentException("state should be: " + condition);
        }
    }

    /**
     * Returns obj unchanged so a caller can check and assign in one expression.
     */
    public static Object checkNotNull(String msg, Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException(msg + " can not be null");
        }
        return obj;
    }

}
