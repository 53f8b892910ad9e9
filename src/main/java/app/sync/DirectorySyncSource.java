package app.sync;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.Date;
import java.util.List;

import app.contacts.xml.DirectoryRequests;
import app.sync.model.ContactInfo;
import app.util.DateTimeUtils;
import listener.ContactsListener;
import messaging.PushNotifications;

/**
 * The directory data that a sync downloads for one contact, each part fetched through
 * {@link DirectoryRequests} with the contact's id and API token. After {@link #cancel()} every
 * further fetch fails.
 */
public class DirectorySyncSource {
    private final Long contactId;
    private final String token;
    private volatile boolean cancelled = false;

    public DirectorySyncSource(Long contactId, String token) {
        this.contactId = contactId;
        this.token = token;
    }

    private void checkCancelled() throws CheetahException {
        if (cancelled) {
            throw new CheetahException("Sync cancelled");
        }
    }

    public List getNewGroups() throws CheetahException {
        checkCancelled();
        return (List) DirectoryRequests.fetchNewSpots(contactId, token).getData();
    }

    public List getAttributeTypes() throws CheetahException {
        checkCancelled();
        return (List) DirectoryRequests.fetchAttributeTypes(contactId, token).getData();
    }

    /**
     * Downloads the contact list; the contacts are stored while the reply is parsed.
     *
     * @return how many contacts were stored
     */
    public int importContacts(long syncTime) throws CheetahException {
        checkCancelled();
        Integer count = (Integer) DirectoryRequests.fetchContactCount(syncTime, contactId, token).getData();
        return count == null ? 0 : count;
    }

    public List getFavorites() throws CheetahException {
        checkCancelled();
        return (List) DirectoryRequests.fetchFavorites(contactId, token).getData();
    }

    public List getFeatures() throws CheetahException {
        checkCancelled();
        return (List) DirectoryRequests.fetchFeatures(contactId, token).getData();
    }

    public List getGroupStatuses() throws CheetahException {
        checkCancelled();
        return (List) DirectoryRequests.fetchGroupStatuses(contactId, token).getData();
    }

    /** The groups reach the listener while the reply is parsed. */
    public void loadGroups(ContactsListener listener) throws CheetahException {
        checkCancelled();
        DirectoryRequests.fetchGroupList(contactId, token, listener);
    }

    public List getNotificationChannels() throws CheetahException {
        checkCancelled();
        return (List) DirectoryRequests.fetchChannelsSubscribed(contactId, token).getData();
    }

    /**
     * The changes reach the listener while the reply is parsed.
     *
     * @return whether there were any
     */
    public boolean syncChangesSince(Date lastSyncTime, GroupListener listener) throws CheetahException {
        checkCancelled();
        Boolean changed = (Boolean) DirectoryRequests.fetchChanges(contactId, token, DateTimeUtils.formatUtc(lastSyncTime), listener).getData();
        return changed != null && changed;
    }

    public Pair<ContactAndProps, ContactInfo> getProfile() throws CheetahException {
        checkCancelled();
        return (Pair<ContactAndProps, ContactInfo>) DirectoryRequests.fetchProfile(contactId, token).getData();
    }

    /** Registers the stored push token with the server. */
    public void sendFirebaseToken() throws CheetahException {
        checkCancelled();
        PushNotifications.sendRegistrationToServer(null);
    }

    public void cancel() {
        cancelled = true;
    }
}
