/*
 * Parses a changes response by sending nested tags to one of three sub-parsers, chosen by which
 * section (changedcontacts, changedgroups or changedgroupmembers) is open. startItem opens a
 * section and creates its parser. Later start and end tags go to that parser until the section's
 * own closing tag, which drops the parser and clears the flag. Contacts are gathered by a
 * ContactParser that has no batch listener and reach the GroupListener as one list when their
 * section ends. The group and member parsers get the listener directly.
 */
package app.contacts.xml;

import android.util.Log;

import java.util.List;

import app.sync.GroupListener;

public class ChangesParser extends ContentValuesParser
{		

	private boolean inContacts = false;
	private boolean inGroupMembers = false;
	private boolean inGroups = false;
	private ContactParser contactParser = null;
	private MemberSectionParser groupMemberParser = null;
	private GroupsChangeParser groupParser = null;
	private GroupListener listener = null;
		
	public ChangesParser(GroupListener listener) 
	{
		super(ResponseTag.CHANGES_TAG_NAME, false);
		this.listener = listener;
	}	
	
	@Override
	protected boolean endItem(String tagName) 
	{
		boolean handled = true;
		if (inContacts) {
			if (tagName.equals("changedcontacts")) {
				inContacts = false;
				List contacts = contactParser.getContacts();
				// The listener is only called with a non-empty list, and the contact parser is
				// dropped either way.
				if (listener != null && contacts != null && contacts.size() > 0) {
					listener.onContactsChanged(contacts);
				}
				contactParser = null;				
			} else 
			if (contactParser != null) {
				try {
					handled = contactParser.handleEndTag(tagName, buffer);
				} catch(Exception ex) {
					Log.e("Contact Parser", ex.getLocalizedMessage(), ex);
					handled = false;
				}
			} else {
				handled = false;
			}
		} 
		else if (inGroups) {
			if (tagName.equals("changedgroups")) {
				inGroups = false;
				groupParser = null;
			} else 
			if (groupParser != null) {
				handled = groupParser.endTag(tagName, buffer);
			} else {
				handled = false;
			}
		} 
		else if (inGroupMembers) {
			if (tagName.equals("changedgroupmembers")) {
				groupMemberParser = null;
				inGroupMembers = false;
			} else 
			if (groupMemberParser != null) {
				handled = groupMemberParser.endTag(tagName, buffer);
			} else {
				handled = false;
			}
		} else {
			handled = false;
		}
		// The buffer is cleared after every end tag so the next element's text starts empty, and
		// sub-parsers have already read it by this point.
		buffer.setLength(0);
		return handled;
	}

	@Override
	protected boolean startItem(String tagName) 
	{
		// Once a section is open, section names are no longer recognised here, so every tag goes
		// to that section's parser.
		if (inContacts || inGroupMembers || inGroups) {
			if (inContacts) {
				try {
					return contactParser.handleStartTag(tagName);
				} catch(Exception ex) {
					// If the contact parser throws, the error is logged and control falls through
					// to the final return false.
					Log.e("Contact Parser", ex.getLocalizedMessage(), ex);
				}
			} else 
			if (inGroupMembers) {
				return groupMemberParser.startTag(tagName);
			} else
			if (inGroups) {
				return groupParser.startTag(tagName);
			}
		} else  
		if (tagName.equals("changedcontacts")) {
			inContacts = true;
			contactParser = new ContactParser(null);
			return true;
		} else 
		if (tagName.equals("changedgroupmembers")) {
			inGroupMembers = true;
			groupMemberParser = new MemberSectionParser(listener);
			return true;
		}
		else 
		if (tagName.equalsIgnoreCase("changedgroups")) {
			inGroups = true;
			groupParser = new GroupsChangeParser(listener);
			return true;
		}
		return false;
	}

	/**
	 * Without parsed results, this reports changes only when the boolean value is true and the
	 * text value does not start with "no changes found" in any case. Any non-null results count as
	 * changes.
	 */
	public boolean hasChanges() 
	{
		if (getResults() == null) {
			boolean optionSuccess = getBooleanValue();
			if (!optionSuccess) {
				return false;
			} else {
				String description = getTextValue();
				if (description != null && description.toLowerCase().startsWith("no changes found")) {
					return false;
				} else {
					return true;
				}
			}
		}
		return true;
	}

}
