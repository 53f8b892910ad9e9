/*
 * Exercises the Room database returned by AppDatabase.getDatabase in three areas. It checks DAO
 * insert and ordered listing of groups, and the raw insertData helper on a repeated key. It also
 * checks the purge of position types that a synced-model row does not list. Each test starts from
 * empty tables because open clears them first.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The app's Room database, built by AppDatabase.getDatabase as the app builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    private AppDatabase db;

    @Before
    public void open() {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // The instance is a process-wide singleton, so rows of an earlier test are still there.
        db.clearAllTables();
    }

    /**
     * Only the id and name are set; other fields keep their defaults.
     */
    private static Group group(long id, String name) {
        Group g = new Group();
        g.setGroupId(id);
        g.setName(name);
        return g;
    }

    @Test
    public void groupsAreStoredAndListedByNameIgnoringCase() {
        // The groups are inserted out of name order, so the order checked below comes from
        // getAllGroups and not from the insert.
        db.groupModel().insert(Arrays.asList(group(1L, "beta"), group(2L, "Alpha"), group(3L, "charlie")));

        assertEquals("Alpha", db.groupModel().getGroupByGroupId(2L).getName());
        List<Group> all = db.groupModel().getAllGroups();
        assertEquals(3, all.size());
        assertEquals("Alpha", all.get(0).getName());
        assertEquals("beta", all.get(1).getName());
        assertEquals("charlie", all.get(2).getName());
    }

    @Test
    public void rawInsertReplacesRowWithSameKey() {
        ContentValues row = new ContentValues();
        row.put("groupId", 7L);
        row.put("name", "first");
        db.insertData(row, "groups");
        row.put("name", "second");
        // This is the same groupId 7 again. The count of 1 and the value "second" below show that
        // the row was replaced, not added.
        db.insertData(row, "groups");

        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor c = db.runQuery("SELECT name FROM groups")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("second", c.getString(0));
        }
    }

    @Test
    public void positionTypesAbsentFromSyncArePurged() {
        PositionType kept = positionType(10L);
        // Raw SQL bypasses the DAO. Both rows are in group 1.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO position_type (positionTypeId, groupId, accessTypeId) VALUES (10, 1, 0), (11, 1, 0)");
        // Records that sync 5 delivered position type 10 only.
        db.syncedModelDao().insert(SyncedModel.from(5L, Arrays.asList(kept)));

        // Type 11 is missing from sync 5's record, so it is deleted and 10 stays.
        db.positionTypeModel().deleteByAbsentFromSync(5L);

        List<PositionType> left = db.positionTypeModel().getPositionTypes();
        assertEquals(1, left.size());
        assertEquals(10L, left.get(0).getPositionTypeId());
        // No row has group 2, so the lookup by group id is empty.
        assertEquals(0, db.positionTypeModel().getPositionTypesByGroupId(2L).size());
    }

    private static PositionType positionType(long id) {
        PositionType t = new PositionType();
        t.setPositionTypeId(id);
        t.setGroupId(1L);
        return t;
    }
}
