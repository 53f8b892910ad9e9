/*
 * Implements NotificationChannelDao on a RoomDatabase. Writes go through a cached INSERT OR
 * REPLACE adapter or a shared DELETE statement, each inside its own transaction that commits only
 * when setTransactionSuccessful is reached. The removed flag is stored as an integer through
 * BooleanConverter on insert and read back as nonzero-means-true in getAll, so the two directions
 * must stay consistent. deleteByGroupIds builds its SQL on each call because the number of
 * placeholders depends on the list.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationChannelDao_Impl extends NotificationChannelDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationChannel> __insertionAdapterOfNotificationChannel;

    private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

    public NotificationChannelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationChannel = new EntityInsertionAdapter<NotificationChannel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification_channels` (`name`,`gid`,`removed`) VALUES (?,?,?)";
            }

            // Parameters 1 to 3 match the name, gid, removed column order in createQuery. A null
            // name or gid is stored as SQL NULL rather than being skipped.
            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationChannel value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getGid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getGid());
                }
                stmt.bindLong(3, BooleanConverter.toInt(value.isRemoved()));
            }
        };
        this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notification_channels ";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<NotificationChannel> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each list element is bound and executed in turn inside the one transaction, so a
            // failure part way through leaves none of the list inserted.
            __insertionAdapterOfNotificationChannel.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final NotificationChannel notificationChannel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationChannel.insert(notificationChannel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByGroupIds(final List<Long> groupIds) {
        __db.assertNotSuspendingTransaction();
        // The IN list gets one placeholder per element. For groupIds [5, 7] the SQL becomes DELETE
        // FROM notification_channels WHERE gid IN (?,?), with 5 bound at 1 and 7 at 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM notification_channels WHERE gid IN (");
        final int _inputSize = groupIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call instead of using a shared statement,
        // because its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : groupIds) {
            // A null element is bound as NULL, which matches no row because gid IN (NULL) is never
            // true in SQL.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NotificationChannel> getAll() {
        final String _sql = "SELECT * FROM notification_channels";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, so the row layout of
            // SELECT * need not follow any fixed order. A missing column throws instead of reading
            // the wrong field.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // The list is sized from the row count up front. An empty table yields an empty list,
            // not null.
            final List<NotificationChannel> _result = new ArrayList<NotificationChannel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationChannel _item;
                _item = new NotificationChannel();
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final Long _tmpGid;
                if (_cursor.isNull(_cursorIndexOfGid)) {
                    _tmpGid = null;
                } else {
                    _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                }
                _item.setGid(_tmpGid);
                final boolean _tmpRemoved;
                // Any nonzero stored value, not just 1, reads back as true.
                _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved) != 0;
                _item.setRemoved(_tmpRemoved);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen even if mapping a row throws, so
            // the pooled query object is always returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void removeAllData() {
        __db.assertNotSuspendingTransaction();
        // The shared delete statement is acquired before the transaction and released after it
        // ends, so later calls can reuse it.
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
