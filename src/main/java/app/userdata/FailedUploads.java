package app.userdata;

import java.util.HashMap;

/** User data whose upload failed, by group id; kept as JSON in preferences until a retry succeeds. */
public class FailedUploads {
    public HashMap<Long, UserData> entries;

    public HashMap<Long, UserData> getUserDataByGroupIds() {
        return entries;
    }

    public void setUserDataByGroupIds(HashMap<Long, UserData> userDataByGroupIds) {
        entries = userDataByGroupIds;
    }
}
