package contact;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;

import java.util.List;

/**
 * Data of an email/phone verification reply: the contacts (accounts) that match, whether the
 * activation code has expired, and the contact the reply describes.
 */
public class ContactData {
    private final List contacts;
    private final boolean expired;
    private final ContactAndProps contactAndProps;

    public ContactData(List contacts, boolean expired, ContactAndProps contactAndProps) {
        this.contacts = contacts;
        this.expired = expired;
        this.contactAndProps = contactAndProps;
    }

    public List getContacts() {
        return contacts;
    }

    /** True when the server reported the activation code as expired. */
    public boolean isEmpty() {
        return expired;
    }

    public ContactAndProps getContactAndProps() {
        return contactAndProps;
    }
}
