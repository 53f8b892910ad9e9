/*
 * Answers existence checks and reads on the contact, group and new-spot tables, and finds a
 * member's external user id. Each method that queries this.database takes the LockManager read
 * lock first. It closes the cursor and then releases the lock in a finally block, so a throwing
 * query still frees the lock. findExtUserId reads the in-memory account data first and goes to the
 * shared database's group-member model only when that has no answer.
 */
package app.db;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;

import java.util.ArrayList;
import java.util.List;

import app.util.LockManager;
import prefs.PreferencesManager;

public class ContactGroupDao extends BaseDao {

    private PreferencesManager helper = new PreferencesManager();

    public ContactGroupDao() {
    }

    /**
     * Queries from this instance run against the given database instead of the shared one.
     */
    public ContactGroupDao(final SupportSQLiteDatabase database) {
        super(database);
    }

    /**
     * The id is written into the SQL text. A null id yields "contactId = null", which in SQL
     * matches no row, so the result is false. LIMIT 1 keeps the count at zero or one.
     */
    public boolean hasContact(final Long contactId) {
        final String sql = "SELECT contactId FROM contact WHERE contactId = " + contactId + " LIMIT 1";
        Cursor c = null;
        try {
            // The lock is held for as long as the cursor is open and is released only after the
            // cursor is closed.
            LockManager.getInstance().lockRead();
            c = this.database.query(sql);
            return c != null && c.getCount() > 0;
        } finally {
            if (c != null) {
                c.close();
            }

            LockManager.getInstance().unlockRead();
        }
    }

    /**
     * Same shape as hasContact, but against the groups table.
     */
    public boolean hasGroup(Long groupId) {
        final String sql = "SELECT groupId FROM groups WHERE groupId=" + groupId + " LIMIT 1";
        Cursor c = null;
        try {
            LockManager.getInstance().lockRead();
            c = this.database.query(sql);
            return c != null && c.getCount() > 0;
        } finally {
            if (c != null) {
                c.close();
            }

            LockManager.getInstance().unlockRead();
        }
    }

    /**
     * A null result means either no id was found or the database lookup threw, because any
     * exception is swallowed.
     */
    public String findExtUserId(Long contactId, Long groupId) {
        String extUserId = UserAccountData.instance().getExtUserIdForGroupId(groupId);

        if (extUserId == null) {
            try {
                extUserId = AppDatabase.shared().groupMemberModel().getExtUserId(contactId, groupId);
            } catch (Exception e) {
                return null;
            }
        }

        return extUserId;
    }

    /**
     * Get the stored new spots. Just return them without any filtering process
     */
    public List getNewSpots() {
        // Returns an empty list, never null, when the table is empty or the query gives no cursor.
        final List spots = new ArrayList<>();
        final String sql = "SELECT name,groupId,contactId,contactName FROM new_spots";

        Cursor c = null;

        try {
            LockManager.getInstance().lockRead();

            c = this.database.query(sql);

            if (c != null) {
                while (c.moveToNext()) {
                    // Column indexes follow the SELECT order: name, groupId, contactId,
                    // contactName.
                    spots.add(new model.SpotItem(c.getString(0), c.getLong(1), c.getLong(2), c.getString(3)));
                }
            }

        } finally {
            if (c != null) {
                c.close();
            }

            LockManager.getInstance().unlockRead();
        }

        return spots;
    }
}
