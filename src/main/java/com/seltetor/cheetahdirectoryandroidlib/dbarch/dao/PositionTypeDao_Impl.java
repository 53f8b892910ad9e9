package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;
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
public final class PositionTypeDao_Impl extends PositionTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PositionType> __insertionAdapterOfPositionType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public PositionTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPositionType = new EntityInsertionAdapter<PositionType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `position_type` (`positionTypeId`,`groupId`,`accessTypeId`,`name`,`syncReferenceNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PositionType value) {
        stmt.bindLong(1, value.getPositionTypeId());
        stmt.bindLong(2, value.getGroupId());
        stmt.bindLong(3, value.getAccessTypeId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSyncReferenceNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSyncReferenceNumber());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM position_type ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "   DELETE FROM position_type   WHERE   position_type.positionTypeId || '-' || position_type.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = ?    AND s.modelName = 'positiontype'   )    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PositionType> positionTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPositionType.insert(positionTypes);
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
  public List<PositionType> getPositionTypes() {
    final String _sql = "SELECT position_type.* FROM position_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPositionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionTypeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSyncReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReferenceNumber");
      final int _cursorIndexOfAccessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTypeId");
      final List<PositionType> _result = new ArrayList<PositionType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionType _item;
        _item = new PositionType();
        final long _tmpPositionTypeId;
        _tmpPositionTypeId = _cursor.getLong(_cursorIndexOfPositionTypeId);
        _item.setPositionTypeId(_tmpPositionTypeId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSyncReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfSyncReferenceNumber)) {
          _tmpSyncReferenceNumber = null;
        } else {
          _tmpSyncReferenceNumber = _cursor.getString(_cursorIndexOfSyncReferenceNumber);
        }
        _item.setSyncReferenceNumber(_tmpSyncReferenceNumber);
        final long _tmpAccessTypeId;
        _tmpAccessTypeId = _cursor.getLong(_cursorIndexOfAccessTypeId);
        _item.setAccessTypeId(_tmpAccessTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PositionType> getPositionTypesByGroupId(final long groupId) {
    final String _sql = "SELECT position_type.* FROM position_type WHERE position_type.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPositionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionTypeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSyncReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReferenceNumber");
      final int _cursorIndexOfAccessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTypeId");
      final List<PositionType> _result = new ArrayList<PositionType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionType _item;
        _item = new PositionType();
        final long _tmpPositionTypeId;
        _tmpPositionTypeId = _cursor.getLong(_cursorIndexOfPositionTypeId);
        _item.setPositionTypeId(_tmpPositionTypeId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSyncReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfSyncReferenceNumber)) {
          _tmpSyncReferenceNumber = null;
        } else {
          _tmpSyncReferenceNumber = _cursor.getString(_cursorIndexOfSyncReferenceNumber);
        }
        _item.setSyncReferenceNumber(_tmpSyncReferenceNumber);
        final long _tmpAccessTypeId;
        _tmpAccessTypeId = _cursor.getLong(_cursorIndexOfAccessTypeId);
        _item.setAccessTypeId(_tmpAccessTypeId);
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
