package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionGroupDao_Impl extends PositionGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PositionGroup> __insertionAdapterOfPositionGroup;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public PositionGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPositionGroup = new EntityInsertionAdapter<PositionGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `position_group` (`positionGroupId`,`groupId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PositionGroup value) {
        stmt.bindLong(1, value.getPositionGroupId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM position_group ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "   DELETE FROM position_group   WHERE   position_group.positionGroupId || '-' || position_group.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = ?    AND s.modelName = 'positiongroup'   )    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PositionGroup> positionGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPositionGroup.insert(positionGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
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
  public void deleteByAbsentFromSync(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  @Override
  public List<PositionGroup> getPositionGroups() {
    final String _sql = "SELECT position_group.* FROM position_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPositionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final List<PositionGroup> _result = new ArrayList<PositionGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionGroup _item;
        _item = new PositionGroup();
        final long _tmpPositionGroupId;
        _tmpPositionGroupId = _cursor.getLong(_cursorIndexOfPositionGroupId);
        _item.setPositionGroupId(_tmpPositionGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PositionGroup> getPositionGroupsByGroupId(final long groupId) {
    final String _sql = "SELECT position_group.* FROM position_group WHERE position_group.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPositionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final List<PositionGroup> _result = new ArrayList<PositionGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionGroup _item;
        _item = new PositionGroup();
        final long _tmpPositionGroupId;
        _tmpPositionGroupId = _cursor.getLong(_cursorIndexOfPositionGroupId);
        _item.setPositionGroupId(_tmpPositionGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
