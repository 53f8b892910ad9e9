package app.model;

import java.util.Locale;

/**
 * Type of an application (a row of the application table). Its type name is the constant's name in
 * lower case, as the server sends it (e.g. "shtml", "hierarchy_feed").
 */
public enum AppType {
    HTML,
    SHTML,
    FEED,
    CALENDAR,
    APPS,
    COMMENTS,
    UPLOAD,
    FACEBOOK,
    CONTACT_UPDATE,
    PROFILE_EDIT,
    PROFILE_UPDATE,
    SELF_CHECK_IN,
    SELF_CHECK_IN_ADMIN,
    HIERARCHY_FEED,
    USER_CONFIG_FEED,
    UNKNOWN;

    public String getTypeName() {
        // the feed's type is "activity" and the check-ins' "checkin"/"checkin_admin", as the
        // application queries of the database read them
        if (this == SELF_CHECK_IN) return "checkin";
        if (this == SELF_CHECK_IN_ADMIN) return "checkin_admin";
        return this == FEED ? "activity" : name().toLowerCase(Locale.ROOT);
    }

    /** The type with that type name (any case); UNKNOWN for any other or a null name. */
    public static AppType fromType(String typeName) {
        for (AppType type : values()) {
            if (type.getTypeName().equalsIgnoreCase(typeName)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
