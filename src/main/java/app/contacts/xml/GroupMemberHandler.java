/*
 * Builds GroupMemberAndProps objects from tag events fed by an outer parser. startTag opens a
 * member, attribute group or relationship, and endTag writes buffered text into the innermost open
 * object, then files each finished member. Finished members gather in a list; when a listener is
 * set, each batch beyond 1000 goes to its addAdmins call and the list starts over, so getMembers
 * returns only the remainder. A member tag must open before any child end tag, since endTag reads
 * currentMember without a null check.
 */
package app.contacts.xml;

import android.text.TextUtils;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship;

import app.sync.model.GroupDataWriter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class GroupMemberHandler {

	private GroupMemberAndProps currentMember;
	private AttributeGroup currentAttrGroup;
	private Relationship currentRelationship;
	private List members;
  private GroupDataWriter listener = null;
  /**
   * Passed with each batch to the listener; stays null with the no-argument constructor.
   */
  public Long groupId;

	public GroupMemberHandler(){
	}

	public GroupMemberHandler(Long groupId, GroupDataWriter listener){
		this.listener = listener;
		this.groupId = groupId;
	}

	/**
	 * An empty buffer leaves the object untouched; tag names here must be exact lowercase.
	 */
	private void applyAttributeGroupField(AttributeGroup attrGroup, String tag, StringBuilder buffer) {
		String value = null;
		if (buffer.length() > 0)
			value = buffer.toString();
		if (value == null || value.length() == 0)
			return;
		if (tag.equals("attributegroupid"))
			attrGroup.setAttributeGroupId(Long.parseLong(value));
		else if (tag.equals("attributeid"))
			attrGroup.setAttributeId(Long.parseLong(value));
		else if (tag.equals("contactid"))
			attrGroup.setContactId(Long.parseLong(value));
		else if (tag.equals("groupid"))
			attrGroup.setGroupId(Long.parseLong(value));
		else if (tag.equals("isprivate"))
			attrGroup.setPrivate(parseBoolean(value));
		else
    	Log.d("GroupMemberProcessor", "Cannot recognize attribute group xml tag name [" + tag + "]");
	}
	
	private void applyMemberField(GroupMember member, String tag, StringBuilder buffer) {
		String value = null;
		if (buffer.length() > 0) {
			value = buffer.toString();
		}
		if (value == null || value.length() == 0) {
			return;
		}

		// Short and long tag forms (gmid and groupmemberid, gid and groupid, cid and contactid)
		// set the same field, so whichever closes last wins; syncrefnum and extuserid likewise
		// share extUserId. Only the two upload flags match case-insensitively.
		if (tag.equals("gmid")) {
			member.setGroupMemberId(Long.parseLong(value));
		} else if (tag.equals("gid")) {
			member.setGroupId(Long.parseLong(value));
		} else if (tag.equals("cid")) {
			member.setContactId(Long.parseLong(value));
		} else if (tag.equals("syncrefnum")) {
			if (!TextUtils.isEmpty(value)) {
				member.setExtUserId(value);
			}
		} else if (tag.equals("extuserid")) {
			if (!TextUtils.isEmpty(value)) {
				member.setExtUserId(value);
			}
		} else if (tag.equalsIgnoreCase("CanUploadPhoto")) {
			member.setCanUploadPhoto(parseBoolean(value));
		} else if (tag.equalsIgnoreCase("CanUploadFile")) {
			member.setCanUploadFile(parseBoolean(value));
		} else if (tag.equals("accesstypeid")) {
			member.setAccessTypeId(Long.parseLong(value));
		} else if (tag.equals("statustypeid")) {
			member.setStatusTypeId(Long.parseLong(value));
		} else if (tag.equals("groupmemberid")) {
			member.setGroupMemberId(Long.parseLong(value));
		} else if (tag.equals("groupid")) {
			member.setGroupId(Long.parseLong(value));
		} else if (tag.equals("contactid")) {
			member.setContactId(Long.parseLong(value));
		} else
			Log.d("GroupMemberProcessor", "Cannot recognize group member xml tag name [" + tag + "]");
	}

	private void applyRelationshipField(Relationship rel, String tag, StringBuilder buf){
		String value = null;
		if (buf.length() > 0) {
			value = buf.toString();
		}
		if (value == null || value.length() == 0)
			return;

		if (tag.equals("relationshipid"))
			rel.setRelationshipId(Long.parseLong(value));
		else if (tag.equals("relationshiptypeid"))
			rel.setRelationshipTypeId(Long.parseLong(value));
		else if (tag.equals("contactid"))
			rel.setContactId(Long.parseLong(value));
		else if (tag.equals("groupid"))
			rel.setGroupId(Long.parseLong(value));
		else if (tag.equals("relatedcontactid"))
			rel.setRelatedContactId(Long.parseLong(value));
		else if (tag.equals("isparent"))
			rel.setParent(parseBoolean(value));
		else
      Log.d("GroupMemberProcessor", "Cannot recognize relationship xml tag name [" + tag + "]");
	}

	boolean endTag(String tagName, StringBuilder buffer) {
		boolean changed = false;
		if (tagName.equals("gm") || tagName.equals("groupmember")) {
			// A member lacking a non-negative group member id is dropped, but the current objects
			// are still cleared below.
			if (currentMember.member.getGroupMemberId() > -1) {
				// Empty nested lists become null, so consumers see null for a wrapper with no
				// entries.
				if (currentMember.relationships != null && currentMember.relationships.size() == 0)
					currentMember.relationships = null;
				
				if (currentMember.attrGroups != null && currentMember
					.attrGroups.size() == 0)
					currentMember.attrGroups = null;
				
				if (members == null) {
					members = new LinkedList();
				}
				members.add(currentMember);

				// Hand the collected members to the listener in batches.
        if (listener != null && members.size() > 1000) {
          listener.addAdmins(groupId, members);
          // Now reset the member list.
          members = new LinkedList();
        }
			}
			currentMember = null;
			currentRelationship = null;
			currentAttrGroup = null;
			changed = true;
		} else if (tagName.equals("relationship")) {
			if (currentRelationship != null) {
  			if (currentRelationship.getRelationshipId() > -1) {
					// Relies on an earlier relationships start tag having created the list; the
					// attributegroups wrapper plays the same role for attrGroups below.
					currentMember.relationships.add(currentRelationship);
				}
				currentRelationship = null;
				changed = true;
			}
		}
		// Any tag not consumed above is a field or a closing attribute group. Fields go to the
		// open relationship first, then the open attribute group, else to the member itself, so
		// the method returns true for every such tag.
		if (!changed) {
			if (currentAttrGroup != null && tagName.equals("attributegroup")) {
				if (currentAttrGroup.getAttributeGroupId() > -1) {
					currentMember.attrGroups.add(currentAttrGroup);
				}
				currentAttrGroup = null;
			} else if (currentRelationship != null) {
				applyRelationshipField(currentRelationship, tagName, buffer);
			} else if (currentAttrGroup != null) {
				applyAttributeGroupField(currentAttrGroup, tagName, buffer);
			} else {
				applyMemberField(currentMember.member, tagName, buffer);
			}
			changed = true;
		}
		
		return changed;
	}
	
	boolean isInMember() {
		return (currentMember != null);
	}

	/**
	 * Opening a member tag discards any unfinished member. Outside a member every other tag
	 * returns false; inside one, unknown tags are accepted and only the four structural tags
	 * change state.
	 */
	boolean startTag(String tagName) {
		if (tagName.equals("gm") || tagName.equals("groupmember")) {
			currentMember = new GroupMemberAndProps();
            return true;
		}
		if (currentMember == null)
			return false;

		if (tagName.equalsIgnoreCase("AttributeGroup"))
			currentAttrGroup = new AttributeGroup();
		else if (tagName.equals("attributegroups"))
			currentMember.attrGroups = new ArrayList<AttributeGroup>(10);
		else if (tagName.equals("relationships"))
			currentMember.relationships = new LinkedList<Relationship>();
		else if (tagName.equals("relationship"))
			currentRelationship = new Relationship();

		return true;
	}

 /**
  * Trims and lowercases, so "True ", "YES" and "1" give true, while anything else, such as "0" or
  * "no", gives false. The value must be non-null.
  */
 boolean parseBoolean(String value) {
	 value = value.toLowerCase().trim();
	 return (value.equals("true") ||
		 value.equals("yes") ||
		 value.equals("1"));
 }

	List getMembers() {
		return members;
	}
}
