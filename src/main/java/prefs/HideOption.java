package prefs;

/** Stored value of a hide (privacy) setting; NO_SELECT is used while the user has chosen nothing. */
public enum HideOption {
    NO_SELECT("no_select");

    private final String value;

    HideOption(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
