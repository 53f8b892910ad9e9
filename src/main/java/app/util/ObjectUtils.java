package app.util;

import java.util.Objects;

public abstract class ObjectUtils {


    /**
     * Returns the primary object if non-null, otherwise the default object.
     *
     * @param primary The primary object, may be null.
     * @param defaultObj The default object to return, must be non-null.
     * @return The result.
     * @throws NullPointerException If primary is null and defaultObj is null.
     */
    public static Object firstNonNull(Object primary, Object defaultObj) {
        if (primary != null) {
            return primary;
        }
        // The default is checked only when used. A null primary with a null default throws with
        // the message "defaultObj".
        return Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
