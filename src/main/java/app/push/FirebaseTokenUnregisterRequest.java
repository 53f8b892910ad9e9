package app.push;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import app.contacts.xml.DirectoryRequests;
import prefs.PreferencesManager;

/**
 * Sends a contact's Firebase push token to the directory API (&lt;notificationToken&gt;), signed
 * with the stored API token: {@link #send()} registers it, {@link #execute()} asks the server to
 * delete it.
 */
public class FirebaseTokenUnregisterRequest implements TokenUnregistration {
    private final Long contactId;
    private final String pushToken;

    public FirebaseTokenUnregisterRequest(Long contactId, String pushToken) {
        this.contactId = contactId;
        this.pushToken = pushToken;
    }

    /** Registers the token (no act tag). */
    public void send() throws CheetahException {
        DirectoryRequests.resendNotificationToken(contactId, PreferencesManager.getDecryptedApiToken(), pushToken);
    }

    /** Unregisters the token (act=delete). */
    @Override
    public void execute() throws CheetahException {
        DirectoryRequests.sendNotificationToken(contactId, PreferencesManager.getDecryptedApiToken(), pushToken);
    }
}
