/*
 * Reads groups and memberships from the shared AppDatabase, holding the LockManager read lock in
 * most methods and releasing it in finally so a failing query still frees it. getSubGroups copies
 * each row's member count onto its Group, and getGroupsByContactIds folds membership rows into a
 * map from contact id to group ids.
 */
package app.contact.data;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.feed.FeedActionType;
import app.util.LockManager;

public abstract class GroupHelper {

    public static final Group getGroup2(Long groupId) {
        try {
            LockManager.getInstance().lockRead();
            return AppDatabase.shared().groupModel().getGroup(groupId);
        } finally {
            LockManager.getInstance().unlockRead();
        }
    }

    /**
     * Unlike getGroup2, the group must be found, because its name is read straight off the result.
     */
    public static final String getGroupName(Long groupId) {
        try {
            LockManager.getInstance().lockRead();
            return AppDatabase.shared().groupModel().getGroup(groupId).getName();
        } finally {
            LockManager.getInstance().unlockRead();
        }
    }

    /**
     * withMoreThanOneMember selects which query runs; results keep the query's order.
     */
    public static final List<Group> getSubGroups(Long parentGroupId, boolean withMoreThanOneMember) {
        List<Group> result;
        try {
            LockManager.getInstance().lockRead();
            List<Group.WithMCount> list = withMoreThanOneMember ?
                    AppDatabase.shared().groupModel().getSubGroupsWithMcountMoreThanOneTop(parentGroupId) :
                    AppDatabase.shared().groupModel().getSubGroupsWithMcount(parentGroupId);
            result = new ArrayList<>(list.size());
            for (Group.WithMCount withMCount: list) {
                // The count arrives beside the entity, so it is stored on the Group before the
                // wrapper is dropped.
                withMCount.group.setMembersCount(withMCount.mcount);
                result.add(withMCount.group);
            }
        } finally {
            LockManager.getInstance().unlockRead();
        }
        return result;
    }

    /**
     * contactIds must not be null, since its length sizes the map. Contacts without rows are
     * absent, not mapped to an empty set. Example: rows (c1,g5), (c1,g2), (c2,g5) give {c1=[2,5],
     * c2=[5]}.
     */
    public static final Map<Long, Set<Long>> getGroupsByContactIds(Long[] contactIds) {
        Map<Long, Set<Long>> result = new HashMap<>(contactIds.length);
        try {
            LockManager.getInstance().lockRead();
            List<GroupMember> members = AppDatabase.shared().groupMemberModel().getTopGroupMembersByContactIds(contactIds);
            for (GroupMember gm : members) {
                final Long cid = gm.getContactId();
                final Long gid = gm.getGroupId();
                Set<Long> groups = result.get(cid);
                // The TreeSet keeps group ids sorted and merges duplicates; put stores the same
                // set again for later rows.
                if (groups == null) groups = new TreeSet<>();
                groups.add(gid);
                result.put(cid, groups);
            }
        } finally {
            LockManager.getInstance().unlockRead();
        }
        return result;
    }

    /**
     * Runs without the read lock; passing false limits the result to enabled groups.
     */
    public static final List getTopLevelGroups2(boolean includeDisabled) {
        if (!includeDisabled) return AppDatabase.shared().groupModel().getEnabledTopLevelGroups();
        else return AppDatabase.shared().groupModel().getTopLevelGroups();
    }

    /**
     * Only PHOTO picks the photo-upload query; any other action type, null included, gets the
     * file-upload query.
     */
    public static final List<Group> getTopGroupsWithUpload(final FeedActionType fat, final Long contactId) {
        try {
            LockManager.getInstance().lockRead();
            if (fat == FeedActionType.PHOTO) return AppDatabase.shared().groupModel().getTopLevelGroupsWithPhotoUploadOn(contactId);
            else return AppDatabase.shared().groupModel().getTopLevelGroupsWithFileUploadOn(contactId);
        } finally {
            LockManager.getInstance().unlockRead();
        }
    }
}
