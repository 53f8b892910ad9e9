package app.groupsync;

import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException;

/**
 * Receives the outcome of performLogin. onLoginSucceeded is called only after a login whose status is
 * "ok".
 */
public interface LoginListener {
    void setErrorCode(int errorCode);

    void onLoginSucceeded() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException;

    void setStatus(String status);

    void setLoginInfo(Long myContactId, String token);
}
