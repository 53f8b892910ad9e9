/*
 * Resolves people and groups for feed items. It maps external user ids to contact ids, loads a
 * contact or recruit, reads group names and maps external group ids. Reads use raw SQL on
 * this.database or the shared AppDatabase models, each inside the LockManager read lock, which is
 * released in finally. A group here covers itself plus every group whose topLevelGroupId is that
 * group. Null ids lead to null results, and recruits are matched with the same 15-minute cutoff in
 * both lookup methods.
 */
package app.db;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import app.util.LockManager;

/**
 * Queries the app's database for feed contacts, recruits and groups
 */
public class FeedDataDao extends BaseDao {

    public FeedDataDao() {
        super();
    }

    /**
     * Retrieves the contactId of the group member with the given extUserId in the group or its subgroups
     */
    public Long findContactIdByExtUserId(String extUserId, Long groupId) {
        Long result = null;
        Cursor c = null;

        try {
            LockManager.getInstance().lockRead();
            // The subquery selects the group itself and its descendants by topLevelGroupId. For
            // example, groupId 5 covers group 5 and every group whose topLevelGroupId is 5. The
            // tabs inside the string are only whitespace.
            final String query = "SELECT contactId FROM groupmember WHERE extUserId = ?  AND groupId IN (SELECT DISTINCT groupId \t\t\t\t  FROM groups \t\t\t\t  WHERE groupId = ? OR topLevelGroupId = ?)";

            c = this.database.query(query, new String[]{extUserId, "" + groupId, "" + groupId});
            // Only the first row is used, so if several members match, whichever row SQLite
            // returns first wins.
            if (c.moveToFirst()) {
                result = c.getLong(0);
            }
        } finally {
            if (c != null) {
                c.close();
            }
            LockManager.getInstance().unlockRead();
        }

        return result;
    }

    public IContact loadContactOrRecruit(Long contactId, String extContactId, Long groupId) {

        if (contactId == null && extContactId == null) {
            return null;
        }

        // This is the contact half of a UNION. Its last four columns are NULL so that its nine
        // columns line up with the recruit half. The photo subquery keeps only non-null URLs, and
        // the LEFT JOIN leaves photoUrl null when a contact has none. A null contactId becomes the
        // literal NULL, so this half returns no rows. In the recruit half, extContactId is quoted
        // with sqlEscapeString, and the cutoff is the current time minus 900000 ms.
        String contactsSQL = MessageFormat.format(
                "SELECT  contact.title, contact.firstName, contact.middleName, contact.lastName,  photo.photoUrl,  NULL,  NULL,  NULL,  NULL  FROM contact  LEFT JOIN  (SELECT photo.contactId, photo.photoUrl  FROM photo WHERE photo.photoUrl IS NOT NULL) photo  ON contact.contactId = photo.contactId  WHERE contact.contactId = {0}",
                contactId != null ? "" + contactId : "NULL");

        // recruits only count if they have a last name or their last failed request is older than 15 minutes
        String recruitsSQL = MessageFormat.format(
                " UNION  SELECT NULL,  recruit.firstName,  recruit.middleName,  recruit.lastName, recruit.photoUrl,  recruit.groupId,  recruit.extGroupId,  recruit.contactId,  recruit.extContactId  FROM recruit  WHERE (recruit.lastName IS NOT NULL OR (recruit.lastFailedRequest IS NOT NULL AND recruit.lastFailedRequest <{0} )  ) AND recruit.extContactId = {1} AND groupId = {2} ",
                Long.toString(System.currentTimeMillis() - 900000L),
                extContactId != null ? DatabaseUtils.sqlEscapeString(extContactId) : "NULL", "" + groupId);

        IContact ret = null;

        try {
            LockManager.getInstance().lockRead();
            Cursor c = this.database.query(contactsSQL + recruitsSQL);
            // Only the first row is read. With no ORDER BY, the query does not fix whether a
            // contact row or a recruit row comes first when both halves match.
            if (!c.moveToFirst()) {
                c.close();
            } else {
                // Column 5 is recruit.groupId in recruit rows and NULL in contact rows, so a
                // non-null value marks a recruit. Recruit rows then fill columns 5 to 8.
                if (c.getString(5) != null) {
                    ret = new Recruit();
                    ((Recruit) ret).setFirstName(c.getString(1));
                    ((Recruit) ret).setMiddleName(c.getString(2));
                    ((Recruit) ret).setLastName(c.getString(3));
                    ((Recruit) ret).setPhotoUrl(c.getString(4));
                    ((Recruit) ret).setGroupId(c.getLong(5));
                    ((Recruit) ret).setExtGroupId(c.getString(6));
                    ((Recruit) ret).setContactId(c.getLong(7));
                    ((Recruit) ret).setExtContactId(c.getString(8));
                } else {
                    // Contact rows carry no id column, so the contact id comes from the argument.
                    ret = new Contact();
                    ((Contact) ret).setContactId(contactId);
                    ((Contact) ret).setFirstName(c.getString(1));
                    ((Contact) ret).setMiddleName(c.getString(2));
                    ((Contact) ret).setLastName(c.getString(3));
                    ((Contact) ret).setPhotoUrl(c.getString(4));
                }

                // The cursor is closed on both branches, and the lock is released in finally.
                c.close();
            }
        } finally {
            LockManager.getInstance().unlockRead();
        }

        return ret;
    }

    /**
     * Get a group name
     */
    public String getGroupName(Long groupId) {
        // A null group returns right away without taking the lock.
        if (groupId == null) {
            return null;
        }

        String result = null;

        try {
            LockManager.getInstance().lockRead();

            String query = "SELECT name  FROM groups  WHERE groupId = ?";

            Cursor c = this.database.query(query, new String[]{"" + groupId});
            // With no matching row the result stays null.
            if (!c.moveToFirst()) {
                c.close();
            } else {
                result = c.getString(0);
                c.close();
            }
        } finally {
            LockManager.getInstance().unlockRead();
        }

        return result;
    }

    /**
     * Looks for a complex contact by contactId or, failing that, for a recruit of the group by extUserId
     */
    public IContact findFeedContact(Long contactId, String extUserId, Long groupId) {
        if (contactId == null && extUserId == null) {
            return null;
        }

        try {
            LockManager.getInstance().lockRead();
            IContact contact = null;

            // if the contactId is not null, see if you can obtain the complex contact
            if (contactId != null) {
                // The complex contact is tried first. The recruit lookup runs only when that finds
                // nothing and an extUserId is given, with the same 15-minute cutoff of now minus
                // 900000 ms.
                contact = AppDatabase.shared().complexContactModel().getComplexContact(contactId);
            }

            // if no contact was found, tries the recruits by extUserId
            if (contact == null && extUserId != null) {
                contact = AppDatabase.shared().recruitModel().getRecruitByExtUserID(extUserId,
                        System.currentTimeMillis() - 900000L,
                        groupId);

            }

            return contact;
        } catch (Exception ex) {
            Log.e("FeedDataProvider", "" + ex);
            return null;
        } finally {
            LockManager.getInstance().unlockRead();
        }
    }

    /**
     * Maps each non-null extGroupId to its groupId for the group and its descendants. For example,
     * group 5 with ext id "A" and group 9 (topLevelGroupId 5) with ext id "B" give {"A"=5, "B"=9}.
     * If two rows share an extGroupId, the later row overwrites the earlier one.
     */
    public Map getGroupExtIds(Long groupId) {
        Map groupExtIds = new HashMap();
        Cursor c = null;
        try {
            LockManager.getInstance().lockRead();
            String sql = "SELECT DISTINCT groupId, extGroupId FROM groups WHERE (groups.groupId = ? OR groups.topLevelGroupId = ? ) AND groups.extGroupId IS NOT NULL";
            // The ids are bound as Long objects through the Object[] overload of query.
            c = this.database.query(sql, new Long[]{groupId, groupId});
            if (c != null) {
                while (c.moveToNext()) {
                    Long grId = c.getLong(0);
                    String extGId = c.getString(1);
                    groupExtIds.put(extGId, grId);
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
            LockManager.getInstance().unlockRead();
        }
        return groupExtIds;
    }
}
