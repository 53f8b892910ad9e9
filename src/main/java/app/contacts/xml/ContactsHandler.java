/*
 * Parses a contact response into the contact list, the user's own profile and its groups, on top
 * of the base content-values parser. Each start and end tag goes first to group handling and then
 * to a ContactProcessor. A GroupParser is created for every group element and receives that
 * group's child tags while inside groups. Tags the processor does not claim fall through to the
 * base class. When the groups element starts, a profile id that differs from the stored one, or a
 * pending clear flag, wipes the local database. After parsing, results are read through
 * getContacts, finishContact and isExpired.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xml.sax.SAXException;

import listener.ContactsListener;

import prefs.PreferencesManager;

class ContactsHandler extends ContentValuesParser {

    protected ContactProcessor processor;
    protected GroupParser groupHandler = null;
    private List contactGroups;
    private boolean inGroups = false;
    private String groupsTag = "groups";

    private ContactsListener listener;
    protected PreferencesManager prefs;

    public ContactsHandler(ContactsListener listener) {
        this(listener, ResponseTag.AUTH_VERIFY_REQUEST_TAG_NAME);
    }

    public ContactsHandler(ContactsListener listener, ResponseTag tag) {
        super(tag);
        this.listener = listener;
        prefs = new PreferencesManager();
    }

    /**
     * Compares the parsed profile's contact id with the one saved in preferences. A mismatch
     * between two known ids, or the stored clear flag, removes all database data and resets the
     * per-contact flags and terms display for the new id. Nothing happens when the parser has no
     * profile contact yet.
     */
    private void syncIfAccountChanged() {
        Long activeContactId = prefs.getContactId();
        Long currentContactId = null;
        ContactAndProps currentContact = processor.getCurrentContact();
        if (currentContact != null && currentContact.contact != null) {
            // An id of -1 or below counts as unknown, leaving currentContactId null, so only the
            // clear flag can trigger the wipe.
            if (currentContact.contact.getContactId() > -1)
                currentContactId = processor.getCurrentContact().contact.getContactId();

            if ((currentContactId != null && activeContactId != null && !currentContactId.equals(activeContactId))
                    || prefs.isStgDbClear()) {
                AppDatabase.shared().removeAllData();
                prefs.setStgDbClear(false);
                prefs.setContactFlag(currentContactId, false);
                prefs.setGroupsLimitedSyncCompleted(currentContactId, false);
                prefs.setShowTermsAndConditions(true);
            }
        }
    }

    @Override
    protected boolean endItem(String elName) {
        boolean doNotProcess = false;
        try {
            if (inGroups && (elName.equalsIgnoreCase("g") || elName.equalsIgnoreCase("group"))) { // if group
                Group g = groupHandler.getGroup();
                contactGroups.add(g);
                doNotProcess = groupHandler.finish();
                groupHandler = null;
            } else if (inGroups && groupHandler != null) { // if in group
                doNotProcess = groupHandler.onElementEnd(elName, buffer);
            }
            // When the processor does not claim the tag, the base class result replaces whatever
            // the group branch decided.
            if (!processor.endTag(elName, buffer)) {
                doNotProcess = super.endItem(elName);
            }
        } catch (Exception ex) {
            // An exception from any step, such as a bad number, is logged and parsing continues;
            // the buffer is still cleared below.
            Log.e("Contact Parser", ex.getMessage(), ex);
        }
        buffer.setLength(0);
        return doNotProcess;
    }

    @Override
    protected boolean endValue(String elName) {
        // The buffer is cleared only when the base class accepted the value; otherwise the text is
        // left in place.
        boolean result = super.endValue(elName);
        if (result)
            buffer.setLength(0);
        return result;
    }

    @Override
    protected boolean startItem(String elName) {
        boolean doNotProcess = false;
        try {
            if (elName.equalsIgnoreCase(groupsTag)) { // if start on groups
                syncIfAccountChanged();
                inGroups = true;
                contactGroups = new ArrayList();
                doNotProcess = false;
            } else if (elName.equalsIgnoreCase("group") || elName.equalsIgnoreCase("g")) { // if start of a group
                // Every group element gets a new GroupParser, but it receives child tags only
                // while inGroups is true.
                groupHandler = new GroupParser(listener, true);
                doNotProcess = true;
            } else if (inGroups && groupHandler != null) {
                doNotProcess = groupHandler.onElementStart(elName);
            }

            if (!processor.startTag(elName)) {
                doNotProcess = super.startItem(elName);
            }

        } catch (Exception ex) {
            Log.e("Contact Parser", ex.getMessage(), ex);
        }
        buffer.setLength(0);
        return doNotProcess;
    }

    public List getContacts() {
        if (processor.getAccounts() != null) {
            // Sorts in place by preferred name, with unnamed contacts last. Two unnamed contacts
            // compare as 0, and null against "Ann" gives 1 - 0 = 1.
            Collections.sort(processor.getAccounts(), new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    ContactAndProps c1 = (ContactAndProps) o1;
                    ContactAndProps c2 = (ContactAndProps) o2;
                    if (c1.contact.getPreferredName() == null || c2.contact.getPreferredName() == null) {
                        return (c1.contact.getPreferredName() == null ? 1 : 0) - (c2.contact.getPreferredName() == null ? 1 : 0);
                    } else {
                        return c1.contact.getPreferredName().compareTo(c2.contact.getPreferredName());
                    }
                }
            });
            return processor.getAccounts();
        } else {
            return null;
        }
    }

    public ContactAndProps finishContact() {
        ContactAndProps contact = processor.getCurrentContact();
        // The groups collected here are attached only when the processor has not already given the
        // profile a group list.
        if (contact != null && contact.getGroups() == null) {
            contact.setGroups(contactGroups);
        }
        return processor.getCurrentContact();
    }

    public boolean isExpired() {
        return processor.isExpired();
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // A new processor for each document keeps one parse's results out of the next; startItem
        // and endItem depend on this having run first.
        this.processor = new ContactProcessor();
    }

}
