/*
 * Implements NewSpotDao on a RoomDatabase. An insertion adapter binds NewSpot fields into a cached
 * INSERT OR REPLACE statement, and a shared DELETE statement empties the table. Every write runs
 * between beginTransaction and endTransaction. It commits only if setTransactionSuccessful is
 * reached, so an exception rolls the write back. sync wraps the base class's delete-then-insert in
 * an outer transaction so that both commit together.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewSpotDao_Impl extends NewSpotDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NewSpot> __insertionAdapterOfNewSpot;

    private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

    public NewSpotDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewSpot = new EntityInsertionAdapter<NewSpot>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `new_spots` (`name`,`groupId`,`contactId`,`contactName`) VALUES (?,?,?,?)";
            }

            // Placeholders 1 to 4 follow the column order in createQuery. The two text fields
            // become SQL NULL when absent, and the two ids are bound as integers.
            @Override
            public void bind(SupportSQLiteStatement stmt, NewSpot value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getGroupId());
                stmt.bindLong(3, value.getContactId());
                if (value.getContactName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContactName());
                }
            }
        };
        this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM new_spots ";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<NewSpot> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes its statement once per list element, all inside this
            // one transaction. An empty list inserts nothing and still commits.
            __insertionAdapterOfNewSpot.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final NewSpot spot) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewSpot.insert(spot);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeAllData() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired from the shared holder and returned in finally, so it is
        // reused across calls even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveAllData.release(_stmt);
        }
    }

    @Override
    public void sync(List<NewSpot> list) {
        // The transactions opened by removeAllData and insert nest inside this one, so a failure
        // in either rolls back the delete as well as the insert.
        __db.beginTransaction();
        try {
            super.sync(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
