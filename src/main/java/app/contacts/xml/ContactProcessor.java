/*
 * Collects contact data from a response XML by tracking start and end tags. startTag opens a new
 * contact for each account element and marks group scope. endTag stores child values on the open
 * contact or group and appends finished contacts and groups. Groups gathered inside a groups
 * element are attached to the contact open at that point. The token and expired flag are kept
 * separately. A ProfileProcessor sees every end tag and gets first refusal on start tags, building
 * the profile returned by getCurrentContact. Tags must arrive in document order, because each
 * field relies on the contact or group opened by an earlier tag.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.util.AppUtils;

/**
 * Collects contact data by processing the response XML
 *
 */
class ContactProcessor {

    /**
     * Builds the profile returned by getCurrentContact; startTag asks it before any other check.
     */
    private ProfileProcessor tagTracker;


    /**
     * Contacts whose id is above -1, in document order. An accounts start tag resets the list, and
     * an account end tag creates it when it does not exist yet.
     */
    private List accounts;
    private String token;
    private boolean expired;
    /**
     * Groups built since the last groups end tag. They are handed to the open contact and then set
     * back to null.
     */
    private List groups;

    private ContactAndProps currentContact;

    private String groupName;
    private String organizationId;

    private String groupId;

    /**
     * True between a group start and its end, so name, organizationId and id tags are read as
     * group fields rather than contact fields.
     */
    private boolean inGroup;

    public ContactProcessor() {
        currentContact = null;
        groupName = null;
        organizationId = null;
        groupId = null;
        inGroup = false;
        tagTracker = new ProfileProcessor();
    }

    private void setContactField(ContactAndProps contact, String tagName, String value) {
        if (tagName.equalsIgnoreCase("contactid")) {
            contact.contact.setContactId(Long.parseLong(value));
        } else
        if (tagName.equalsIgnoreCase("token")) {
            // Reached only for case variants such as "Token", since endTag consumes an exactly
            // matching "token" tag before this method is called.
            token = value;
        } else
        if (tagName.equalsIgnoreCase("type")) {
            contact.contact.setType(value);
        } else
        if (tagName.equalsIgnoreCase("title")) {
            contact.contact.setTitle(AppUtils.unescapeHtml(value));
        } else
        if (tagName.equalsIgnoreCase("name")) {
            contact.contact.setPreferredName(AppUtils.unescapeHtml(value));
        } else
        if (tagName.equalsIgnoreCase("firstName")) {
            contact.contact.setFirstName(AppUtils.unescapeHtml(value));
        } else
        if (tagName.equalsIgnoreCase("middleName")) {
            contact.contact.setMiddleName(AppUtils.unescapeHtml(value));
        } else
        if (tagName.equalsIgnoreCase("lastName")) {
            contact.contact.setLastName(AppUtils.unescapeHtml(value));
        } else
        if (tagName.equalsIgnoreCase("suffix")) {
            contact.contact.setSuffix(AppUtils.unescapeHtml(value));
        } else
        if (tagName.equalsIgnoreCase("photoId")) {
        	contact.contact.setPhotoId(Long.parseLong(value));
        } else
        {
            // Unknown tags are logged and dropped instead of failing the parse.
            Log.d("ContactProcessor", "Cannot recognize contact xml tag name ["+tagName+"]");
        }
    }

    /**
     * Dispatch the value of the element to the appropriate handler
     *
     * @param elName element name
     * @param values stringbuilder containing the tag value
     *
     * @return false if the element was the token or it didn't
     *         define a content value
     */
    boolean endTag(String elName, StringBuilder values) {
        if (elName.equals("token")) {
            token = values.toString();
            return false;
        }
        // The profile tracker sees every end tag; its result does not stop processing
        tagTracker.handleEndElement(elName, values);
        if (elName.equals("accounts")) {
            return true;
        } else
        if (elName.equals("account")) {
            if (currentContact!=null) {
                // Only contacts with an id above -1 are kept; others are dropped without notice.
                if (currentContact.contact.getContactId()>-1) {
                    if (accounts==null) {
                        accounts = new LinkedList();
                    }
                    accounts.add(currentContact);
                }
            }
            currentContact = null;
            return true;
        } else
        if (elName.equals("groups")) {
            if (currentContact!=null) {
                if (groups!=null) {
                    currentContact.setGroups(groups);
                }
            }
            groups = null;
            return true;
        } else
        if (elName.equals("group") || elName.equals("g")) {
            inGroup = false;
            if (groups==null) {
                groups = new ArrayList();
            }
            // A group without a name is skipped, but the list already exists, so a groups element
            // whose entries all lack names still yields an empty list.
            if (groupName!=null) {
                Group group = new Group();
                group.setName(AppUtils.appendTestTag(groupName, organizationId));
                // A named group needs a numeric id; a missing or non-numeric id makes parseLong
                // throw.
                group.setGroupId(Long.parseLong(groupId));
                groups.add(group);
            }
            return true;
        } else
        if (elName.equals("expired")) {
            final String value = values.length()>0 ? values.toString() : null;
            if (value!=null) {
                expired = Boolean.parseBoolean(value);
            }
            return true;
        } else
        if (inGroup && elName.equals("name")) {
            final String value = values.length()>0 ? values.toString() : null;
            if (value!=null) {
                groupName = value;
            }
            return true;
        } else
        if (inGroup && elName.equalsIgnoreCase("organizationId")) {
            final String value = values.length()>0 ? values.toString() : null;
            if (value!=null) {
                organizationId = value;
            }
            return true;
        } else
        if (inGroup && (elName.equalsIgnoreCase("gid") || elName.equalsIgnoreCase("id") || elName.equalsIgnoreCase("groupid"))) {
            final String value = values.length()>0 ? values.toString() : null;
            if (value!=null) {
                groupId = value;
            }
            return true;
        } else
        if (currentContact!=null) {
            final String value = values.length()>0 ? values.toString() : null;
            if (value!=null) {
                setContactField(currentContact, elName, value);
            }
            return true;
        } else
        {
           return false;
        }
    }

    /**
     * Handle the start of the given tag
     *
     * @param elName tag name
     *
     * @return false if the element didn't define a content value
     */
    boolean startTag(String elName) {
        if (elName.equals("token")) {
            return false;
        } else
        if (tagTracker.handleStartElement(elName)) {
            return true;
        } else
        if (elName.equalsIgnoreCase("accounts")) {
            accounts = new LinkedList();
            return true;
        } else
        if (elName.equals("account")) {
            currentContact = new ContactAndProps();
            return true;
        } else
        if (elName.equals("groups")) {
            return true;
        } else
        if (elName.equals("group") || elName.equals("g")) {
            // Name, organization and id are cleared for each group so one group's values do not carry
            // into the next.
            inGroup = true;
            groupName = null;
            organizationId = null;
            groupId = null;
            return true;
        } else
        if (elName.equals("expired")) {
            return true;
        } else {
            // Other tags count as content only inside an open account.
            return currentContact!=null;
        }
    }

    public List getAccounts() {
        return accounts;
    }

    /**
     * Returns the profile tracker's contact, not currentContact, which is null outside an account
     * element.
     */
    public ContactAndProps getCurrentContact() {
        return tagTracker.getContactProps();
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return expired;
    }

}
