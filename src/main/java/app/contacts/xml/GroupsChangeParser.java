/*
 * Walks added, changed and deleted group sections as a small state machine. Each group in the
 * first two sections gets a new GroupDataHolder filled by its own GroupParser, and is passed to
 * addGroup or updateGroup when it closes. The deleted section gathers ids and reports them in one
 * deleteGroups call when it closes.
 */
package app.contacts.xml;

import java.util.ArrayList;
import java.util.List;

import app.sync.GroupListener;

class GroupsChangeParser {

	private GroupListener listener;
	private GroupParser groupParser = null;
	private GroupDataHolder currentGroup = null;
	// 0 = outside a section, 1 = added, 2 = changed, 3 = deleted groups
	private int section = 0;
	private List groupIds = null;

	GroupsChangeParser(GroupListener listener) {
		this.listener = listener;
	}

	boolean endTag(String tagName, StringBuilder buffer) {
		boolean ret = false;
		// End tags outside any section are ignored and return false.
		if (section > 0 && section < 4) {
			int sec = 0;
  		if (tagName.equals("addedgroups"))
  			sec = 1;
  		else if (tagName.equals("changedgroups"))
  			sec = 2;
  		else if (tagName.equals("deletedgroups"))
  			sec = 3;
		
  		if (sec != 0) {
  			if (sec == 3) {
					if (groupIds != null && groupIds.size() > 0)
  			    listener.deleteGroups(groupIds);
  				groupIds = null;
  			}
    		section = 0;
    		groupParser = null;
    		ret = true;
  		} else if (section < 3) {
  			if (tagName.equals("group")) {
  				if (section == 1)
  					listener.addGroup(currentGroup);
  				else if (section == 2)
  					listener.updateGroup(currentGroup);
    			groupParser = null;
    			currentGroup = null;
  			} else if (groupParser != null) {
  					return groupParser.onElementEnd(tagName, buffer);
    		}
  		} else if (section == 3) {
  			// Every end tag here with text, not only groupid, is parsed as a Long. For example,
  			// two groupid elements holding 5 and 7 end in deleteGroups([5, 7]).
  			String value = buffer.toString();
  			if (value.length() > 0)
  				groupIds.add(Long.parseLong(value));
  		}
		}
		return ret;
	}

	boolean startTag(String tagName) {
		if (section == 0) {
			if (tagName.equals("addedgroups")) {
				section = 1;
			} else if (tagName.equals("changedgroups")) {
				section = 2;
			} else if (tagName.equals("deletedgroups")) {
				section = 3;
			}
		} else if (section > 0 && section < 3) {
			if (tagName.equals("group")) {
				currentGroup = new GroupDataHolder();
				groupParser = new GroupParser(currentGroup, false);
			} else if (groupParser != null) {
				return groupParser.onElementStart(tagName);				
  		}
		} else if (section == 3) {
  		// The list is made at the first groupid only, so later ids add to it.
  		if (groupIds == null && tagName.equalsIgnoreCase("groupid"))
  			groupIds = new ArrayList(10);
		} else
			return false;
		return true;
	}
}
