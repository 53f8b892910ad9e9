package app.model;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

/**
 * Enumeration of different Navigation Menu Item types (NMI)
 */
public enum TabType {

    HomePage,
    Feed,
    Profile,
    Favorites,
    Spots,
    GroupName,
    AppItem,
    Calendar,
    Contacts,
    QRCode,
    Checkin,
    CheckinAdmin;

    /**
     * Converts a {@link String} representation to the corresponding {@link TabType}.
     *
     * @param value the string representation to be converted, case-insensitive
     *
     * @return the {@link TabType} that corresponds to the input string, or {@link #Feed} if none matches
     */
    public static TabType fromName(String value) {
        // Surrounding whitespace is ignored and matching ignores case. A null value throws
        // NullPointerException.
        value = value.trim().toLowerCase(DCApplication.locale);
        for (TabType t : values()) {
            if (t.toString().equalsIgnoreCase(value)) {
                return t;
            }
        }
        // Any unmatched name falls back silently, including an empty one. Example: "checkin "
        // matches Checkin, and "xyz" gives Feed.
        return Feed;
    }

}
