package app.userdata;

/**
 * User data waiting to be posted to the CONTACT_UPDATE applications; kept as JSON in preferences
 * (PreferencesManager "user_data_to_upload").
 */
public class UserData {
    /** Failed uploads of this record so far. */
    public int attempts;
    /** The user id sent as uid; null when no id was recorded. */
    public String uid;
    public int loginCount;
    /** UTC time of the latest login (DateFormats.formatUtc). */
    public String lastLoginDate;

    public int getCount() {
        return attempts;
    }

    public void setCount(int count) {
        attempts = count;
    }

    public String getExtUserId() {
        return uid;
    }
}
