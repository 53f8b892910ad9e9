package app.sync;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import java.util.List;

import app.contacts.xml.BatchListener;

/**
 * Stores the contacts of a contact list reply batch by batch while it is parsed, recorded under
 * the sync id, and counts them.
 */
public class ContactSyncState extends BatchListener {

    private final long transactionId;
    private final Long contactId;
    private int stored = 0;

    public ContactSyncState(long transactionId, Long contactId) {
        this.transactionId = transactionId;
        this.contactId = contactId;
    }

    /**
     * How many contacts have been stored so far.
     */
    @Override
    public int getBatchThreshold() {
        return stored;
    }

    @Override
    public void onBatchReady(List contacts) {
        AppDatabase.shared().contactModel().insertContactsAndProps(transactionId, contacts, contactId);
        stored += contacts.size();
    }
}
