/*
 * Maps free-form type labels to feed item type constants, and UNKNOWN is the catch-all.
 */
package app.feed;

public enum FeedItemType {
    PHOTO("photo"),
    TEXT("activity"),
    DISCUSSION("discussion"),
    CALENDAR("calendar"),
    EVENT("event"),
    ALERT("alert"),
    REMINDER("reminder"),
    NEWS("news"),
    FILE("file"),
    ITEM("item"),
    POST("post"),
    NOTYETLOADED("not_yet_loaded"),
    UNKNOWN("");

    private String label;

    FeedItemType(String label) {
        this.label = label;
    }

    /**
     * Image-like substrings are checked first, so "user_photo.PNG" gives PHOTO even though no
     * label equals it. Otherwise the whole label must equal a constant's label ignoring case, so
     * "News" gives NEWS but "text" gives UNKNOWN, because TEXT's label is "activity". Null input
     * also gives UNKNOWN.
     */
    public static FeedItemType fromLabel(String label) {
        if (label != null) {
            String labelLower = label.toLowerCase();
            if (labelLower.contains("image") ||
                    labelLower.contains("photo") ||
                    labelLower.contains("jpeg") ||
                    labelLower.contains("png") ||
                    labelLower.contains("img") ||
                    labelLower.contains("jpg") ||
                    labelLower.contains("gif")) {
                return PHOTO;
            }
            for (FeedItemType type : values()) {
                if (type.getLabel().equalsIgnoreCase(label)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }

    public String getLabel() {
        return label;
    }

}
