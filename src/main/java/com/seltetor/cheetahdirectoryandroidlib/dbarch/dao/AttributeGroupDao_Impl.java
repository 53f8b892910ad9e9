/*
 * Stores, deletes and reads rows of the attributegroup table, each linking an attribute to a
 * contact and a group, through the RoomDatabase given to the constructor. insert and delete take
 * whole lists and run each one inside a single transaction. removeAllData and
 * deleteByAbsentFromSync reuse shared prepared statements: each is acquired before its transaction
 * and released in the finally block after the transaction ends. getPrivateAttributes turns cursor
 * rows back into AttributeGroup objects and maps the integer isPrivate column to a nullable
 * Boolean. Each method that touches the database first asserts that it is not running inside a
 * suspending transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings(value = "unchecked")
public final class AttributeGroupDao_Impl extends AttributeGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttributeGroup> __insertionAdapterOfAttributeGroup;

  private final EntityDeletionOrUpdateAdapter<AttributeGroup> __deletionAdapterOfAttributeGroup;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public AttributeGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttributeGroup = new EntityInsertionAdapter<AttributeGroup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that hits a uniqueness conflict replaces the stored row instead
        // of raising a constraint error, so inserting the same list twice is harmless.
        return "INSERT OR REPLACE INTO `attributegroup` (`attributeGroupId`,`contactId`,`groupId`,`attributeId`,`isPrivate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeGroup value) {
        stmt.bindLong(1, value.getAttributeGroupId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getAttributeId());
        final Integer _tmp;
        // isPrivate is a Boolean that can be null. True binds 1, false binds 0 and null binds SQL
        // NULL, so all three states survive a round trip through the reader below.
        _tmp = value.isPrivate() == null ? null : (value.isPrivate() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAttributeGroup = new EntityDeletionOrUpdateAdapter<AttributeGroup>(__db) {
      @Override
      public String createQuery() {
        // The delete matches only the four id columns and ignores isPrivate, so an object with
        // matching ids removes the row whatever its flag holds.
        return "DELETE FROM `attributegroup` WHERE `attributeGroupId` = ? AND `contactId` = ? AND `groupId` = ? AND `attributeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeGroup value) {
        stmt.bindLong(1, value.getAttributeGroupId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getAttributeId());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM attributegroup ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Joins attributeGroupId, contactId and groupId with '-' into a text key and deletes each
        // row whose key is missing from the synced_model keys for the bound sync_id and modelName
        // 'attributegroup'. For example, row (5, 12, 3) gives '5-12-3' and survives only if that
        // sync recorded model_id 5, contact_id 12 and group_id 3. attributeId is not part of the
        // key, and a sync with no matching entries empties the table.
        final String _query = "DELETE FROM attributegroup \n                    WHERE \n                    attributegroup.attributeGroupId \n                    || '-' || attributegroup.contactId \n                    || '-' || attributegroup.groupId \n                    NOT IN \n                    (\n                        SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n                        FROM synced_model s \n                        WHERE s.sync_id = ? \n                        AND s.modelName = 'attributegroup' \n                    ) \n    ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(List<? extends AttributeGroup> attributeGroupList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits together. If an element throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the earlier rows of the list.
      __insertionAdapterOfAttributeGroup.insert(attributeGroupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends AttributeGroup> attributeGroupList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed delete once per element, and all of those deletes share the
      // surrounding transaction.
      __deletionAdapterOfAttributeGroup.handleMultiple(attributeGroupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally, so
    // it goes back for reuse even when the delete throws.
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
  public List<AttributeGroup> getPrivateAttributes(long contact_id) {
    // Only rows whose isPrivate equals 1 match. Rows holding 0 or NULL are left out, so each
    // returned item has isPrivate set to true.
    final String _sql = "\n        SELECT ag.* FROM attributegroup ag \n        WHERE isPrivate = 1 \n        AND contactId = ? \n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contact_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If a column is missing, the
      // lookup throws instead of reading the wrong field.
      final int _cursorIndexOfAttributeGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeGroupId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final List<AttributeGroup> _result = new ArrayList<AttributeGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeGroup _item;
        _item = new AttributeGroup();
        final long _tmpAttributeGroupId;
        _tmpAttributeGroupId = _cursor.getLong(_cursorIndexOfAttributeGroupId);
        _item.setAttributeGroupId(_tmpAttributeGroupId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _item.setContactId(_tmpContactId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final long _tmpAttributeId;
        _tmpAttributeId = _cursor.getLong(_cursorIndexOfAttributeId);
        _item.setAttributeId(_tmpAttributeId);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        // Any nonzero value reads as true and 0 as false, while NULL stays null, which mirrors the
        // binding in the insert adapter.
        _tmpIsPrivate = _tmp == null ? null : _tmp != 0;
        _item.setPrivate(_tmpIsPrivate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row fails partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }
}
