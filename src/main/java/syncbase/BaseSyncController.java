package syncbase;

/**
 * Base of a sync run: the contact whose data is synced and that contact's API token.
 */
public abstract class BaseSyncController {
    protected final Long contactId;
    protected final String token;

    protected BaseSyncController(Long contactId, String token) {
        this.contactId = contactId;
        this.token = token;
    }
}
