/*
 * Collects one group and the lists a group parser hands over through GroupDataWriter, then exposes
 * them through GroupDataSet. Getters are paired with adders by field rather than by name: addPolls
 * feeds getMembers, addTopics feeds getAdmins, addFiles feeds getPolls, addAdmins feeds getFiles,
 * addSettings feeds getPhotos, addInvitations feeds getMemberRequests, addMembers feeds
 * getInvitations and addMemberRequests feeds getTopics. Only posts and events match by name.
 */
package app.contacts.xml;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.LinkedList;
import java.util.List;

import app.sync.model.GroupDataSet;
import app.sync.model.GroupDataWriter;

class GroupDataHolder implements GroupDataWriter, GroupDataSet {

	private Group group;
	/**
	 * The only list that accumulates; every other add call replaces its field.
	 */
	private List pendingEntries;
	private List admins;
	private List contacts;
	private List moderators;
	private List owners;
	private List removedGroups;
	private List attributeValues;
	private List subgroups;
	private List changedMembers;
	private List removedMembers;
	private List addedMembers;

	@Override
	public List getMembers() {
		return attributeValues;
	}

	@Override
	public void addMembers(Long groupId, List list) {
		this.addedMembers = list;
	}

	@Override
	public List getAdmins() {
		return contacts;
	}

	/**
	 * Appends rather than replaces, creating the list on the first call, so two batches of 1001
	 * members leave 2002 entries for getFiles. Before any call getFiles returns null.
	 */
	@Override
	public void addAdmins(Long groupId, List list) {
		if (pendingEntries != null)
			pendingEntries.addAll(list);
		else {
			pendingEntries = new LinkedList();
			pendingEntries.addAll(list);
    }
	}

	@Override
	public List getPosts() {
		return owners;
	}

	@Override
	public void addPosts(Long groupId, List list) {
		this.owners = list;		
	}

	@Override
	public void addFiles(Long groupId, List list) {
		this.admins = list;		
	}

	@Override
	public void addEvents(Long groupId, List list) {
		subgroups = list;		
	}

	@Override
	public void addPhotos(Long groupId, List list) {
	  moderators = list;		
	}

	@Override
	public void addPolls(Long groupId, List list) {
	  this.attributeValues = list;		
	}

	@Override
	public List getFiles() {
		return pendingEntries;
	}

	@Override
	public List getEvents() {
		return subgroups;
	}

	@Override
	public List getPhotos() {
		return removedMembers;
	}

	@Override
	public void addTopics(Long groupId, List list) {
		contacts = list;		
	}

	@Override
	public void addMemberRequests(Long groupId, List list) {
		changedMembers = list;
	}

	@Override
	public List getPolls() {
		return admins;
	}

	@Override
	public void addInvitations(Long groupId, List list) {
		removedGroups = list;
	}

	@Override
	public void setGroup(Group group) {
		this.group = group;
	}

	@Override
	public Group getGroup() {
		return group;
	}

	@Override
	public List getMemberRequests() {
		return removedGroups;
	}

	@Override
	public List getInvitations() {
		return addedMembers;
	}

	@Override
	public void addSettings(Long groupId, List list)
	{
		removedMembers = list;		
	}

	@Override
	public List getTopics() {
		return changedMembers;
	}

}
