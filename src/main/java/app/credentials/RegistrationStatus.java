package app.credentials;

/**
 * Registration state of a calendar event for the signed-in user, as the feed sends it and as the
 * app_items_cache status column stores it (through EventStatusConverter).
 */
public enum RegistrationStatus {
    REGISTER("register"),
    REGISTERED("registered"),
    JOIN_WAIT_LIST("join_wait_list"),
    WAITING_LIST("waiting_list"),
    OPENS_ON("opens_on"),
    FULL("full"),
    CLOSED("closed"),
    PAST("past"),
    UNKNOWN("unknown");

    private final String value;

    RegistrationStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Case-insensitive; null or an unknown text gives UNKNOWN. */
    public static RegistrationStatus fromString(String value) {
        for (RegistrationStatus status : values()) {
            if (status.value.equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
