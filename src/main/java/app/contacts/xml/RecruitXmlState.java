/*
 * Builds Recruit objects from streamed contact XML events. startElement and endElement return true
 * when they take the element, and false tells the caller to handle it elsewhere. A contact start
 * creates a Recruit. Ends of its child elements apply the buffered text through applyContactField.
 * A contact end adds the Recruit to the list, together with the last gid read inside a group
 * element. The list stays null until the first contact is kept.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.util.LinkedList;
import java.util.List;

class RecruitXmlState {
	private Recruit currentRecruit = null;
	private List contacts;
	private List groups;

	private Long groupId = null;
	private String extGroupId = null;
	private boolean inGroup = false;

	public List getContacts() {
		return contacts;
	}

	public RecruitXmlState() {

	}

	/**
	 * Names are matched ignoring case, and both photoUrl and photoid set the photo URL. contactId
	 * uses Long.parseLong, which throws on non-numeric text. Unknown names are only logged.
	 */
	private void applyContactField(Recruit contact, String name, String val) {
		if (name.equalsIgnoreCase("ext_cid")) {
			contact.setExtContactId(val);
		} else if (name.equalsIgnoreCase("preferredName")) {
			contact.setPreferredName(val);
		} else if (name.equalsIgnoreCase("firstName")) {
			contact.setFirstName(val);
		} else if (name.equalsIgnoreCase("middleName")) {
			contact.setMiddleName(val);
		} else if (name.equalsIgnoreCase("lastName")) {
			contact.setLastName(val);
		} else if (name.equalsIgnoreCase("photoUrl")) {
			contact.setPhotoUrl(val);
		} else if (name.equalsIgnoreCase("photoid")) {
			contact.setPhotoUrl(val);
		} else if (name.equalsIgnoreCase("contactId")) {
			contact.setContactId(Long.parseLong(val));
		} else if (name.equalsIgnoreCase("title")) {
			contact.setTitle(val);
		} else if (name.equalsIgnoreCase("ext_cid")) {
			contact.setExtContactId(val);
		} else {
			Log.d("RecruitsProcessor", "Cannot recognize contact xml tag name [" + name + "]");
		}
	}

	/**
	 * Names here match case-sensitively, while startElement accepts "contacts" in any case.
	 */
	boolean endElement(String name, StringBuilder buffer) {
		if (name.equals("contacts")) {
			return true;
		} else if (name.equals("contact")) {
			if (currentRecruit != null) {
				// only keep contacts with a valid id
				if (currentRecruit.getContactId() > -1) {
					if (contacts == null) {
						contacts = new LinkedList();
					}
					// groupId is the last gid parsed for this contact. It is cleared when a
					// group starts and when a contact ends.
					currentRecruit.setGroupId(this.groupId);
					contacts.add(currentRecruit);
				}
				currentRecruit = null;
				groupId = null;
			}
			return true;
		} else if (name.equals("groups")) {
			if (currentRecruit != null && groups != null) {
				currentRecruit.setGroupId(groupId);
				currentRecruit.setExtGroupId(extGroupId);
			}
			groups = null;
			return true;
		} else if (name.equals("group")) {
			inGroup = false;
			return true;
		} else if (inGroup && name.equals("gid")) {
			String val = null;
			// An empty gid leaves groupId unchanged.
			if (buffer.length() > 0) {
				val = buffer.toString();
			}
			if (val != null) {
				groupId = Long.parseLong(val);
			}
			return true;
		} else if (currentRecruit != null) {
			String val = null;
			if (buffer.length() > 0) {
				val = buffer.toString();
			}
			if (val != null) {
				applyContactField(currentRecruit, name, val);
			}
			return true;
		} else {
			return false;
		}
	}

	boolean startElement(String name) {
		if (name.equalsIgnoreCase("contacts")) {
			return true;
		} else if (name.equals("contact")) {
			currentRecruit = new Recruit();
			return true;
		} else if (name.equals("groups")) {
			return true;
		} else if (name.equals("group")) {
			inGroup = true;
			extGroupId = null;
			groupId = null;
			return true;
		} else {
			// Every other element inside a contact is claimed, so the superclass never processes
			// contact children.
			if (currentRecruit != null) {
				return true;
			} else {
				return false;
			}
		}
	}
}
