/*
 * Tracks added, changed and deleted member sections, giving each a fresh GroupMemberHandler
 * without a listener, so it never batches and holds every member until the section closes. The
 * closing tag then sends the members to the listener: added members to handleRemoved, changed to
 * handleAdded and deleted to handleUpdated.
 */
package app.contacts.xml;

import java.util.List;

import app.sync.model.ListListener;

class MemberSectionParser {

	private ListListener listener;
	private GroupMemberHandler memberParser = null;
	// 0 = outside a section, 1 = added, 2 = changed, 3 = deleted members
	private int sectionState = 0;

	MemberSectionParser(ListListener listener) {
		this.listener = listener;
	}

	boolean endTag(String tagName, StringBuilder buffer) {
		boolean ret = false;
		if (sectionState > 0 && sectionState < 4) {
  		int section = 0;
			if (tagName.equals("addedmembers"))
				section = 1;
			else if (tagName.equals("changedmembers"))
				section = 2;
			else if (tagName.equals("deletedmembers"))
				section = 3;
		
			// The callback is chosen from the closing tag's name, not from sectionState, and
			// sections with no kept members make no call.
			if (section != 0) {
				if (memberParser != null) {
					List members = memberParser.getMembers();
					if (members != null && members.size() > 0) {
						switch (section) {
						case 1:
							listener.handleRemoved(members);
							break;
						case 2:
							listener.handleAdded(members);
							break;
						case 3:
							listener.handleUpdated(members);
							break;
						}
					}
				}
    		sectionState = 0;
    		memberParser = null;
    		ret = true;
			} else if (memberParser != null) {
					return memberParser.endTag(tagName, buffer);
  		}
		}
		return ret;
	}

	boolean startTag(String tagName) {
		if (sectionState == 0) {
			if (tagName.equals("addedmembers"))
				sectionState = 1;
			else if (tagName.equals("changedmembers"))
				sectionState = 2;
			else if (tagName.equals("deletedmembers"))
				sectionState = 3;
			
			if (sectionState > 0)
				memberParser = new GroupMemberHandler();
		} else if (sectionState > 0 && sectionState < 4) {
  		// Inside a section every tag goes to the member handler, whose result is returned.
  		if (memberParser != null)
  			return memberParser.startTag(tagName);
		} else
			return false;
		return true;
	}
}
