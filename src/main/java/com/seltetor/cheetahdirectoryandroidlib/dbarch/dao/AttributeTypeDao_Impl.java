/*
 * Keeps the attributetype table of attribute definitions: it inserts with replace-on-conflict,
 * offers several delete paths and runs two read queries. from_vms divides the rows. removeAllData
 * clears everything, while deleteByAbsentFromSync and removeAllDataLeavingFromVMS delete only rows
 * whose from_vms is below 1. Both read queries map rows the same way: nullable text columns are
 * null-checked and from_vms is read as an int, with nonzero meaning true. sync runs the superclass
 * sync inside one transaction so that its writes commit or roll back together.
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings(value = "unchecked")
public final class AttributeTypeDao_Impl extends AttributeTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttributeType> __insertionAdapterOfAttributeType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllDataLeavingFromVMS;

  public AttributeTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttributeType = new EntityInsertionAdapter<AttributeType>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a uniqueness constraint is replaced, so re-inserting a type with
        // an existing id overwrites its name, category and other columns.
        return "INSERT OR REPLACE INTO `attributetype` (`attributeTypeId`,`name`,`type`,`subtype`,`groupId`,`allowedValues`,`category`,`from_vms`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeType value) {
        stmt.bindLong(1, value.getAttributeTypeId());
        // Each nullable text field is null-checked so that a missing value is stored as SQL NULL.
        // The read queries turn NULL back into null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSubtype() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtype());
        }
        stmt.bindLong(5, value.getGroupId());
        if (value.getAllowedValues() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAllowedValues());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        // from_vms is written through BooleanConverter.toInt. The queries below treat any nonzero
        // stored value as true.
        stmt.bindLong(8, BooleanConverter.toInt(value.isFrom_vms()));
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attributetype ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Builds the text key attributeTypeId-groupId and deletes rows missing from the
        // synced_model entries for the bound sync_id with modelName 'attributetype'. Only rows
        // with from_vms below 1 are eligible. For example, type 7 in group 2 gives '7-2'. It is
        // deleted if that sync lacks model_id 7 with group_id 2 and its from_vms is 0, but kept
        // when from_vms is 1.
        final String _query = "   \n            DELETE FROM attributetype \n            WHERE \n            attributetype.attributeTypeId || '-' || attributetype.groupId \n            NOT IN (\n                SELECT s.model_id || '-' ||  s.group_id \n                FROM synced_model s \n                WHERE s.sync_id = ? \n                AND s.modelName = 'attributetype' \n            )\n            AND attributetype.from_vms < 1 \n    ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllDataLeavingFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with from_vms of 1 or more survive and every other row is removed. Contrast
        // removeAllData, which has no condition.
        final String _query = "DELETE FROM attributetype WHERE from_vms < 1";
        return _query;
      }
    };
  }

  /**
   * No converter classes are listed because from_vms is converted through a direct static call in
   * the insert adapter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(AttributeType attributeType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single insert gets its own transaction, so the replace either completes fully or
      // rolls back.
      __insertionAdapterOfAttributeType.insert(attributeType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends AttributeType> attributeType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttributeType.insert(attributeType);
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
  public void deleteByAbsentFromSync(long sync_id) {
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
  public void deleteByGroupIds(List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built for each call because the number of placeholders must equal the list size.
    // For example, three ids produce IN (?,?,?) bound at indices 1 to 3. Unlike the other deletes,
    // this statement is compiled fresh and is not shared. A null list fails on size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attributetype WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null element binds SQL NULL. Because comparing against NULL is never true in SQL, that
      // element matches no row.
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
  public List<AttributeType> getAll() {
    // Rows are sorted by name. In SQLite's ascending order, rows with a NULL name come first.
    final String _sql = "SELECT at.* FROM attributetype at ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAllowedValues = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedValues");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFromVms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      // The list is presized from the cursor count, and the loop then fills one AttributeType per
      // row.
      final List<AttributeType> _result = new ArrayList<AttributeType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeType _item;
        _item = new AttributeType();
        final long _tmpAttributeTypeId;
        _tmpAttributeTypeId = _cursor.getLong(_cursorIndexOfAttributeTypeId);
        _item.setAttributeTypeId(_tmpAttributeTypeId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpAllowedValues;
        if (_cursor.isNull(_cursorIndexOfAllowedValues)) {
          _tmpAllowedValues = null;
        } else {
          _tmpAllowedValues = _cursor.getString(_cursorIndexOfAllowedValues);
        }
        _item.setAllowedValues(_tmpAllowedValues);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final boolean _tmpFrom_vms;
        final int _tmp;
        // from_vms is read with getInt and no null check, unlike the text columns, and any nonzero
        // value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfFromVms);
        _tmpFrom_vms = _tmp != 0;
        _item.setFrom_vms(_tmpFrom_vms);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AttributeType> getByNameAndType(String name, String type) {
    // Both sides are lowercased, so matching ignores case: 'Phone' matches 'phone'. The second
    // argument, named type, is compared with the category column, not the type column. A null
    // argument makes LOWER(NULL) yield NULL, so the query returns an empty list.
    final String _sql = "\n            SELECT at.* FROM attributetype at \n            WHERE LOWER(at.name) = LOWER(?) \n            AND LOWER(at.category) = LOWER(?)\n            ORDER BY name \n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAllowedValues = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedValues");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFromVms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final List<AttributeType> _result = new ArrayList<AttributeType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeType _item;
        _item = new AttributeType();
        final long _tmpAttributeTypeId;
        _tmpAttributeTypeId = _cursor.getLong(_cursorIndexOfAttributeTypeId);
        _item.setAttributeTypeId(_tmpAttributeTypeId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpAllowedValues;
        if (_cursor.isNull(_cursorIndexOfAllowedValues)) {
          _tmpAllowedValues = null;
        } else {
          _tmpAllowedValues = _cursor.getString(_cursorIndexOfAllowedValues);
        }
        _item.setAllowedValues(_tmpAllowedValues);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final boolean _tmpFrom_vms;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromVms);
        _tmpFrom_vms = _tmp != 0;
        _item.setFrom_vms(_tmpFrom_vms);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllDataLeavingFromVMS() {
    __db.assertNotSuspendingTransaction();
    // This uses the same acquire-then-release-in-finally pattern as the other shared statements,
    // so the statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllDataLeavingFromVMS.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllDataLeavingFromVMS.release(_stmt);
    }
  }

  @Override
  public void sync(List<? extends AttributeType> attributeTypes) {
    // This method skips the suspending-transaction assertion. It wraps super.sync so that all
    // writes made during that call commit once or roll back together if it throws.
    __db.beginTransaction();
    try {
      super.sync(attributeTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
