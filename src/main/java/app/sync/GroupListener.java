package app.sync;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps;

import java.util.ArrayList;
import java.util.List;

import app.sync.model.GroupDataSet;
import app.sync.model.ListListener;

/**
 * Stores what a changes reply (incremental sync) delivers while it is parsed: changed contacts,
 * added, changed and deleted groups, and group member changes. Rows written here are recorded
 * under syncTime, like the rows of a full sync.
 */
public class GroupListener implements ListListener {

    private final long syncTime;
    private final Long contactId;

    public GroupListener(long syncTime, Long contactId) {
        this.syncTime = syncTime;
        this.contactId = contactId;
    }

    public void onContactsChanged(List contacts) {
        AppDatabase.shared().contactModel().insertContactsAndProps(syncTime, contacts, contactId);
    }

    public void addGroup(GroupDataSet group) {
        storeGroup(group);
    }

    public void updateGroup(GroupDataSet group) {
        storeGroup(group);
    }

    public void deleteGroups(List groupIds) {
        AppDatabase db = AppDatabase.shared();
        db.groupMemberModel().deleteByGroupIds(groupIds);
        db.applicationModel().deleteByGroupIds(groupIds);
        db.attributeModel().deleteByGroupIds(groupIds);
        db.attributeTypeModel().deleteByGroupIds(groupIds);
        db.accessTypeModel().deleteByGroupIds(groupIds);
        db.relationshipTypeModel().deleteByGroupIds(groupIds);
        db.statusTypeModel().deleteByGroupIds(groupIds);
        db.groupModel().deleteByGroupIds(groupIds);
    }

    /**
     * The getters of GroupDataSet are named after the holder's fields, not after what GroupParser
     * puts in them; the comments say what each list holds.
     */
    private void storeGroup(GroupDataSet data) {
        AppDatabase db = AppDatabase.shared();
        if (data.getGroup() != null) {
            db.groupModel().insert(data.getGroup());
        }
        // attributes
        if (data.getMemberRequests() != null) {
            db.attributeModel().insert(data.getMemberRequests(), contactId);
        }
        // photos
        if (data.getPhotos() != null) {
            db.photoModel().insert(data.getPhotos());
        }
        // attribute types
        if (data.getAdmins() != null) {
            db.attributeTypeModel().insert(data.getAdmins());
        }
        // access types
        if (data.getEvents() != null) {
            db.accessTypeModel().insert(data.getEvents());
        }
        // relationship types
        if (data.getTopics() != null) {
            db.relationshipTypeModel().insert(data.getTopics());
        }
        // status types
        if (data.getInvitations() != null) {
            db.statusTypeModel().insert(data.getInvitations());
        }
        // applications
        if (data.getMembers() != null) {
            db.applicationModel().insert(data.getMembers());
        }
        // group members
        if (data.getFiles() != null) {
            db.groupMemberModel().insertWithProps(syncTime, data.getFiles());
        }
    }

    /**
     * MemberSectionParser hands the members of an "addedmembers" section here.
     */
    @Override
    public void handleRemoved(List removed) {
        AppDatabase.shared().groupMemberModel().insertWithProps(syncTime, removed);
    }

    /**
     * MemberSectionParser hands the members of a "changedmembers" section here.
     */
    @Override
    public void handleAdded(List added) {
        AppDatabase.shared().groupMemberModel().insertWithProps(syncTime, added);
    }

    /**
     * MemberSectionParser hands the members of a "deletedmembers" section here.
     */
    @Override
    public void handleUpdated(List updated) {
        List<GroupMember> members = new ArrayList<>(updated.size());
        for (Object props : updated) {
            members.add(((GroupMemberAndProps) props).member);
        }
        AppDatabase.shared().groupMemberModel().delete(members);
    }
}
