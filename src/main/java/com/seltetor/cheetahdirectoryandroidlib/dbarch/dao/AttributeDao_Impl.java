/*
 * Stores and reads rows of the attribute table through a Room database, turning Attribute objects
 * into statement bindings and cursor rows back into Attribute objects. The constructor prepares
 * one insertion adapter and six reusable delete statements on the shared RoomDatabase. Each fixed
 * delete acquires its statement, binds its arguments, runs inside a transaction and releases the
 * statement in a finally block. Read methods acquire a query, map each cursor row column by column
 * into a new Attribute, and close the cursor and release the query when done. Rows carry a
 * from_vms flag: several deletes and lookups split a contact's rows by that flag, and one delete
 * removes unflagged rows whose attributeId-contactId-groupId key is absent from a given sync's
 * synced_model entries.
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AttributeDao on one RoomDatabase; every field is final and set once in the
 * constructor, so the statement holders are shared by all calls made on this instance.
 */
@SuppressWarnings("unchecked")
public final class AttributeDao_Impl extends AttributeDao {
  /**
   * Database whose connection runs every statement, query and transaction in this class; the
   * prepared statements below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many Attribute rows with INSERT OR REPLACE, so a row that conflicts with an
   * existing key or unique constraint replaces the old row instead of failing the insert.
   */
  private final EntityInsertionAdapter<Attribute> __insertionAdapterOfAttribute;

  /**
   * Each SharedSQLiteStatement holder gives out a reusable statement through acquire(); every
   * method that acquires one must release it in finally so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  /**
   * Holds a delete keyed on attributeId, with the id as its only placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveById;

  /**
   * Holds a delete of all of one contact's rows, whatever their from_vms flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveByContactId;

  /**
   * Holds a contact-scoped delete limited to rows with from_vms = 1; the flag value is fixed in
   * the SQL text, not bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromVMS;

  /**
   * Holds the counterpart delete for rows with from_vms = 0; with the previous holder it splits
   * one contact's rows by flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotFromVMS;

  /**
   * Holds the sync cleanup delete whose SQL compares composite text keys against synced_model.
   */
  private final SharedSQLiteStatement __preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS;

  /**
   * Only the SQL text and the binding logic are supplied here; the Room helpers compile and run
   * the statements when the methods below use them.
   */
  public AttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttribute = new EntityInsertionAdapter<Attribute>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions that bind() fills: 1–4 are the four
        // ids, 5–14 are value1 to value10, 15 is vms_modified_date, 16 is from_vms and 17 is
        // validated; adding a column means changing this list and bind() together.
        return "INSERT OR REPLACE INTO `attribute` (`attributeId`,`contactId`,`groupId`,`attributeTypeId`,`value1`,`value2`,`value3`,`value4`,`value5`,`value6`,`value7`,`value8`,`value9`,`value10`,`vms_modified_date`,`from_vms`,`validated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 17 placeholders for one Attribute; the adapter calls it once for each entity it
      // inserts, reusing the same statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, Attribute value) {
        // The four id columns are bound directly with bindLong and have no null branch, unlike the
        // text columns that follow.
        stmt.bindLong(1, value.getAttributeId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getAttributeTypeId());
        // Each text column binds SQL NULL when its getter returns null, so bindString is only
        // reached with a real string; for example, value1 null and value2 "x" bind position 5 to
        // NULL and position 6 to "x".
        if (value.getValue1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue1());
        }
        if (value.getValue2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue2());
        }
        if (value.getValue3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue3());
        }
        if (value.getValue4() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue4());
        }
        if (value.getValue5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue5());
        }
        if (value.getValue6() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValue6());
        }
        if (value.getValue7() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValue7());
        }
        if (value.getValue8() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValue8());
        }
        if (value.getValue9() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getValue9());
        }
        if (value.getValue10() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getValue10());
        }
        // vms_modified_date is bound and later read back as text, not as a number, so its format
        // is whatever string the Attribute holds.
        if (value.getVms_modified_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVms_modified_date());
        }
        // Both booleans pass through BooleanConverter.toInt and are bound as integers; the read
        // paths below treat any nonzero stored value as true, while the SQL filters in this class
        // compare from_vms with exactly 1 or 0.
        final Integer _tmp = BooleanConverter.toInt(value.getFrom_vms());
        stmt.bindLong(16, _tmp);
        final Integer _tmp_1 = BooleanConverter.toInt(value.isValidated());
        stmt.bindLong(17, _tmp_1);
      }
    };
    // Deletes every attribute row; there is no WHERE clause and no placeholder to bind.
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attribute ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attribute WHERE attributeId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveByContactId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attribute WHERE contactId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // contactId is the only placeholder; the from_vms = 1 condition is part of the SQL text,
        // so only that contact's flagged rows are removed.
        final String _query = "   DELETE FROM attribute   WHERE contactId = ?   AND from_vms = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "   DELETE FROM attribute   WHERE contactId = ?   AND from_vms = 0 ";
        return _query;
      }
    };
    // If any synced_model row selected by the subquery has a NULL in model_id, contact_id or
    // group_id, its key becomes NULL and NOT IN can no longer be true, so that call deletes
    // nothing; rows with from_vms = 1 are never deleted here.
    this.__preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Builds a text key from each attribute row and from each synced_model row of the bound
        // sync whose modelName is 'attribute' or 'complexattribute', then deletes unflagged rows
        // whose key is missing; for example, attributeId 7, contactId 3, groupId 2 gives "7-3-2"
        // and survives only if that sync lists model_id 7, contact_id 3, group_id 2. The '-'
        // separator keeps ids 1 and 23 apart from 12 and 3.
        final String _query = "   DELETE FROM attribute   WHERE   attribute.attributeId || '-' || attribute.contactId || '-' || attribute.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.contact_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = ?    AND ( s.modelName = 'attribute' OR s.modelName = 'complexattribute' )   )   AND from_vms = 0    ";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes are declared as required; the boolean
   * conversion in bind() calls BooleanConverter directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Attribute attribute) {
    // Room's guard runs before the transaction opens, so a call from a disallowed context fails
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Attribute> attribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to its holder even when the delete throws.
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
  public void removeById(long attrId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
    // Position 1 is the only placeholder in this statement's SQL.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, attrId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveById.release(_stmt);
    }
  }

  @Override
  public void removeByContactId(long contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByContactId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveByContactId.release(_stmt);
    }
  }

  @Override
  public void deleteFromVMS(long contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromVMS.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromVMS.release(_stmt);
    }
  }

  @Override
  public void deleteNotFromVMS(long contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotFromVMS.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotFromVMS.release(_stmt);
    }
  }

  @Override
  public void _deleteByAbsentFromSyncLeavingFromVMS(long syncId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncId);
    __db.beginTransaction();
    try {
      // The whole set-based delete is one statement inside one transaction, so either all missing
      // rows go or none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS.release(_stmt);
    }
  }

  @Override
  public List<Attribute> getByAttrIds(List<Long> attrsIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT a.* FROM attribute a WHERE a.attributeId IN (");
    final int _inputSize = attrsIds.size();
    // With an empty list no placeholders are appended, so the SQL ends in "IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size and must match the placeholders appended above,
    // because the query is acquired for exactly that many bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : attrsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs outside any explicit transaction, so concurrent writes may land between
    // separate calls of this DAO.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and no cancellation signal is passed, so the query
    // cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, by name, before the loop; a missing column throws
      // before any row is read, so a.* must keep supplying every one of these names.
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfVmsModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      final int _cursorIndexOfFromVms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      // The list is presized to the cursor's row count; a query with no matches returns an empty
      // list, never null.
      final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attribute _item_1;
        _item_1 = new Attribute();
        final long _tmpAttributeId;
        _tmpAttributeId = _cursor.getLong(_cursorIndexOfAttributeId);
        _item_1.setAttributeId(_tmpAttributeId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _item_1.setContactId(_tmpContactId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final long _tmpAttributeTypeId;
        _tmpAttributeTypeId = _cursor.getLong(_cursorIndexOfAttributeTypeId);
        _item_1.setAttributeTypeId(_tmpAttributeTypeId);
        final String _tmpValue1;
        // Text columns test isNull first so that SQL NULL reaches the setter as a Java null.
        if (_cursor.isNull(_cursorIndexOfValue1)) {
          _tmpValue1 = null;
        } else {
          _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
        }
        _item_1.setValue1(_tmpValue1);
        final String _tmpValue2;
        if (_cursor.isNull(_cursorIndexOfValue2)) {
          _tmpValue2 = null;
        } else {
          _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
        }
        _item_1.setValue2(_tmpValue2);
        final String _tmpValue3;
        if (_cursor.isNull(_cursorIndexOfValue3)) {
          _tmpValue3 = null;
        } else {
          _tmpValue3 = _cursor.getString(_cursorIndexOfValue3);
        }
        _item_1.setValue3(_tmpValue3);
        final String _tmpValue4;
        if (_cursor.isNull(_cursorIndexOfValue4)) {
          _tmpValue4 = null;
        } else {
          _tmpValue4 = _cursor.getString(_cursorIndexOfValue4);
        }
        _item_1.setValue4(_tmpValue4);
        final String _tmpValue5;
        if (_cursor.isNull(_cursorIndexOfValue5)) {
          _tmpValue5 = null;
        } else {
          _tmpValue5 = _cursor.getString(_cursorIndexOfValue5);
        }
        _item_1.setValue5(_tmpValue5);
        final String _tmpValue6;
        if (_cursor.isNull(_cursorIndexOfValue6)) {
          _tmpValue6 = null;
        } else {
          _tmpValue6 = _cursor.getString(_cursorIndexOfValue6);
        }
        _item_1.setValue6(_tmpValue6);
        final String _tmpValue7;
        if (_cursor.isNull(_cursorIndexOfValue7)) {
          _tmpValue7 = null;
        } else {
          _tmpValue7 = _cursor.getString(_cursorIndexOfValue7);
        }
        _item_1.setValue7(_tmpValue7);
        final String _tmpValue8;
        if (_cursor.isNull(_cursorIndexOfValue8)) {
          _tmpValue8 = null;
        } else {
          _tmpValue8 = _cursor.getString(_cursorIndexOfValue8);
        }
        _item_1.setValue8(_tmpValue8);
        final String _tmpValue9;
        if (_cursor.isNull(_cursorIndexOfValue9)) {
          _tmpValue9 = null;
        } else {
          _tmpValue9 = _cursor.getString(_cursorIndexOfValue9);
        }
        _item_1.setValue9(_tmpValue9);
        final String _tmpValue10;
        if (_cursor.isNull(_cursorIndexOfValue10)) {
          _tmpValue10 = null;
        } else {
          _tmpValue10 = _cursor.getString(_cursorIndexOfValue10);
        }
        _item_1.setValue10(_tmpValue10);
        final String _tmpVms_modified_date;
        if (_cursor.isNull(_cursorIndexOfVmsModifiedDate)) {
          _tmpVms_modified_date = null;
        } else {
          _tmpVms_modified_date = _cursor.getString(_cursorIndexOfVmsModifiedDate);
        }
        _item_1.setVms_modified_date(_tmpVms_modified_date);
        final boolean _tmpFrom_vms;
        final int _tmp;
        // Integer flags become booleans through != 0: a stored 0 gives false, and 1 or any other
        // nonzero value gives true.
        _tmp = _cursor.getInt(_cursorIndexOfFromVms);
        _tmpFrom_vms = _tmp != 0;
        _item_1.setFrom_vms(_tmpFrom_vms);
        final boolean _tmpValidated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValidated);
        _tmpValidated = _tmp_1 != 0;
        _item_1.setValidated(_tmpValidated);
        // Each row produces a fresh Attribute, so objects in the returned list share no state.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attribute> getByValue1(String value) {
    // Rows whose value1 is NULL never match, because LOWER(NULL) is NULL and LIKE on NULL is not
    // true.
    final String _sql = "SELECT a.* FROM attribute a WHERE LOWER(a.value1) LIKE '%' || LOWER(?) || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    // Same mapping as getByAttrIds: all 17 columns are copied into each Attribute, with the same
    // null and flag rules.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfVmsModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      final int _cursorIndexOfFromVms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attribute _item;
        _item = new Attribute();
        final long _tmpAttributeId;
        _tmpAttributeId = _cursor.getLong(_cursorIndexOfAttributeId);
        _item.setAttributeId(_tmpAttributeId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _item.setContactId(_tmpContactId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final long _tmpAttributeTypeId;
        _tmpAttributeTypeId = _cursor.getLong(_cursorIndexOfAttributeTypeId);
        _item.setAttributeTypeId(_tmpAttributeTypeId);
        final String _tmpValue1;
        if (_cursor.isNull(_cursorIndexOfValue1)) {
          _tmpValue1 = null;
        } else {
          _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
        }
        _item.setValue1(_tmpValue1);
        final String _tmpValue2;
        if (_cursor.isNull(_cursorIndexOfValue2)) {
          _tmpValue2 = null;
        } else {
          _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
        }
        _item.setValue2(_tmpValue2);
        final String _tmpValue3;
        if (_cursor.isNull(_cursorIndexOfValue3)) {
          _tmpValue3 = null;
        } else {
          _tmpValue3 = _cursor.getString(_cursorIndexOfValue3);
        }
        _item.setValue3(_tmpValue3);
        final String _tmpValue4;
        if (_cursor.isNull(_cursorIndexOfValue4)) {
          _tmpValue4 = null;
        } else {
          _tmpValue4 = _cursor.getString(_cursorIndexOfValue4);
        }
        _item.setValue4(_tmpValue4);
        final String _tmpValue5;
        if (_cursor.isNull(_cursorIndexOfValue5)) {
          _tmpValue5 = null;
        } else {
          _tmpValue5 = _cursor.getString(_cursorIndexOfValue5);
        }
        _item.setValue5(_tmpValue5);
        final String _tmpValue6;
        if (_cursor.isNull(_cursorIndexOfValue6)) {
          _tmpValue6 = null;
        } else {
          _tmpValue6 = _cursor.getString(_cursorIndexOfValue6);
        }
        _item.setValue6(_tmpValue6);
        final String _tmpValue7;
        if (_cursor.isNull(_cursorIndexOfValue7)) {
          _tmpValue7 = null;
        } else {
          _tmpValue7 = _cursor.getString(_cursorIndexOfValue7);
        }
        _item.setValue7(_tmpValue7);
        final String _tmpValue8;
        if (_cursor.isNull(_cursorIndexOfValue8)) {
          _tmpValue8 = null;
        } else {
          _tmpValue8 = _cursor.getString(_cursorIndexOfValue8);
        }
        _item.setValue8(_tmpValue8);
        final String _tmpValue9;
        if (_cursor.isNull(_cursorIndexOfValue9)) {
          _tmpValue9 = null;
        } else {
          _tmpValue9 = _cursor.getString(_cursorIndexOfValue9);
        }
        _item.setValue9(_tmpValue9);
        final String _tmpValue10;
        if (_cursor.isNull(_cursorIndexOfValue10)) {
          _tmpValue10 = null;
        } else {
          _tmpValue10 = _cursor.getString(_cursorIndexOfValue10);
        }
        _item.setValue10(_tmpValue10);
        final String _tmpVms_modified_date;
        if (_cursor.isNull(_cursorIndexOfVmsModifiedDate)) {
          _tmpVms_modified_date = null;
        } else {
          _tmpVms_modified_date = _cursor.getString(_cursorIndexOfVmsModifiedDate);
        }
        _item.setVms_modified_date(_tmpVms_modified_date);
        final boolean _tmpFrom_vms;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromVms);
        _tmpFrom_vms = _tmp != 0;
        _item.setFrom_vms(_tmpFrom_vms);
        final boolean _tmpValidated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValidated);
        _tmpValidated = _tmp_1 != 0;
        _item.setValidated(_tmpValidated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Attribute getAnyNotFromVMS(long contactId) {
    final String _sql = "  SELECT a.* FROM attribute a  WHERE from_vms = 0  AND contactId = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfVmsModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      final int _cursorIndexOfFromVms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final Attribute _result;
      // moveToFirst fails only when no row matched, which is the sole case that yields null.
      if (_cursor.moveToFirst()) {
        _result = new Attribute();
        final long _tmpAttributeId;
        _tmpAttributeId = _cursor.getLong(_cursorIndexOfAttributeId);
        _result.setAttributeId(_tmpAttributeId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _result.setContactId(_tmpContactId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final long _tmpAttributeTypeId;
        _tmpAttributeTypeId = _cursor.getLong(_cursorIndexOfAttributeTypeId);
        _result.setAttributeTypeId(_tmpAttributeTypeId);
        final String _tmpValue1;
        if (_cursor.isNull(_cursorIndexOfValue1)) {
          _tmpValue1 = null;
        } else {
          _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
        }
        _result.setValue1(_tmpValue1);
        final String _tmpValue2;
        if (_cursor.isNull(_cursorIndexOfValue2)) {
          _tmpValue2 = null;
        } else {
          _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
        }
        _result.setValue2(_tmpValue2);
        final String _tmpValue3;
        if (_cursor.isNull(_cursorIndexOfValue3)) {
          _tmpValue3 = null;
        } else {
          _tmpValue3 = _cursor.getString(_cursorIndexOfValue3);
        }
        _result.setValue3(_tmpValue3);
        final String _tmpValue4;
        if (_cursor.isNull(_cursorIndexOfValue4)) {
          _tmpValue4 = null;
        } else {
          _tmpValue4 = _cursor.getString(_cursorIndexOfValue4);
        }
        _result.setValue4(_tmpValue4);
        final String _tmpValue5;
        if (_cursor.isNull(_cursorIndexOfValue5)) {
          _tmpValue5 = null;
        } else {
          _tmpValue5 = _cursor.getString(_cursorIndexOfValue5);
        }
        _result.setValue5(_tmpValue5);
        final String _tmpValue6;
        if (_cursor.isNull(_cursorIndexOfValue6)) {
          _tmpValue6 = null;
        } else {
          _tmpValue6 = _cursor.getString(_cursorIndexOfValue6);
        }
        _result.setValue6(_tmpValue6);
        final String _tmpValue7;
        if (_cursor.isNull(_cursorIndexOfValue7)) {
          _tmpValue7 = null;
        } else {
          _tmpValue7 = _cursor.getString(_cursorIndexOfValue7);
        }
        _result.setValue7(_tmpValue7);
        final String _tmpValue8;
        if (_cursor.isNull(_cursorIndexOfValue8)) {
          _tmpValue8 = null;
        } else {
          _tmpValue8 = _cursor.getString(_cursorIndexOfValue8);
        }
        _result.setValue8(_tmpValue8);
        final String _tmpValue9;
        if (_cursor.isNull(_cursorIndexOfValue9)) {
          _tmpValue9 = null;
        } else {
          _tmpValue9 = _cursor.getString(_cursorIndexOfValue9);
        }
        _result.setValue9(_tmpValue9);
        final String _tmpValue10;
        if (_cursor.isNull(_cursorIndexOfValue10)) {
          _tmpValue10 = null;
        } else {
          _tmpValue10 = _cursor.getString(_cursorIndexOfValue10);
        }
        _result.setValue10(_tmpValue10);
        final String _tmpVms_modified_date;
        if (_cursor.isNull(_cursorIndexOfVmsModifiedDate)) {
          _tmpVms_modified_date = null;
        } else {
          _tmpVms_modified_date = _cursor.getString(_cursorIndexOfVmsModifiedDate);
        }
        _result.setVms_modified_date(_tmpVms_modified_date);
        final boolean _tmpFrom_vms;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromVms);
        _tmpFrom_vms = _tmp != 0;
        _result.setFrom_vms(_tmpFrom_vms);
        final boolean _tmpValidated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValidated);
        _tmpValidated = _tmp_1 != 0;
        _result.setValidated(_tmpValidated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Attribute getAnyFromVMS(long contactId) {
    final String _sql = "  SELECT a.* FROM attribute a  WHERE from_vms = 1  AND contactId = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfVmsModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      final int _cursorIndexOfFromVms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final Attribute _result;
      // Only the first row is mapped; LIMIT 1 means the cursor holds at most one row anyway.
      if (_cursor.moveToFirst()) {
        _result = new Attribute();
        final long _tmpAttributeId;
        _tmpAttributeId = _cursor.getLong(_cursorIndexOfAttributeId);
        _result.setAttributeId(_tmpAttributeId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _result.setContactId(_tmpContactId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final long _tmpAttributeTypeId;
        _tmpAttributeTypeId = _cursor.getLong(_cursorIndexOfAttributeTypeId);
        _result.setAttributeTypeId(_tmpAttributeTypeId);
        final String _tmpValue1;
        if (_cursor.isNull(_cursorIndexOfValue1)) {
          _tmpValue1 = null;
        } else {
          _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
        }
        _result.setValue1(_tmpValue1);
        final String _tmpValue2;
        if (_cursor.isNull(_cursorIndexOfValue2)) {
          _tmpValue2 = null;
        } else {
          _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
        }
        _result.setValue2(_tmpValue2);
        final String _tmpValue3;
        if (_cursor.isNull(_cursorIndexOfValue3)) {
          _tmpValue3 = null;
        } else {
          _tmpValue3 = _cursor.getString(_cursorIndexOfValue3);
        }
        _result.setValue3(_tmpValue3);
        final String _tmpValue4;
        if (_cursor.isNull(_cursorIndexOfValue4)) {
          _tmpValue4 = null;
        } else {
          _tmpValue4 = _cursor.getString(_cursorIndexOfValue4);
        }
        _result.setValue4(_tmpValue4);
        final String _tmpValue5;
        if (_cursor.isNull(_cursorIndexOfValue5)) {
          _tmpValue5 = null;
        } else {
          _tmpValue5 = _cursor.getString(_cursorIndexOfValue5);
        }
        _result.setValue5(_tmpValue5);
        final String _tmpValue6;
        if (_cursor.isNull(_cursorIndexOfValue6)) {
          _tmpValue6 = null;
        } else {
          _tmpValue6 = _cursor.getString(_cursorIndexOfValue6);
        }
        _result.setValue6(_tmpValue6);
        final String _tmpValue7;
        if (_cursor.isNull(_cursorIndexOfValue7)) {
          _tmpValue7 = null;
        } else {
          _tmpValue7 = _cursor.getString(_cursorIndexOfValue7);
        }
        _result.setValue7(_tmpValue7);
        final String _tmpValue8;
        if (_cursor.isNull(_cursorIndexOfValue8)) {
          _tmpValue8 = null;
        } else {
          _tmpValue8 = _cursor.getString(_cursorIndexOfValue8);
        }
        _result.setValue8(_tmpValue8);
        final String _tmpValue9;
        if (_cursor.isNull(_cursorIndexOfValue9)) {
          _tmpValue9 = null;
        } else {
          _tmpValue9 = _cursor.getString(_cursorIndexOfValue9);
        }
        _result.setValue9(_tmpValue9);
        final String _tmpValue10;
        if (_cursor.isNull(_cursorIndexOfValue10)) {
          _tmpValue10 = null;
        } else {
          _tmpValue10 = _cursor.getString(_cursorIndexOfValue10);
        }
        _result.setValue10(_tmpValue10);
        final String _tmpVms_modified_date;
        if (_cursor.isNull(_cursorIndexOfVmsModifiedDate)) {
          _tmpVms_modified_date = null;
        } else {
          _tmpVms_modified_date = _cursor.getString(_cursorIndexOfVmsModifiedDate);
        }
        _result.setVms_modified_date(_tmpVms_modified_date);
        final boolean _tmpFrom_vms;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromVms);
        _tmpFrom_vms = _tmp != 0;
        _result.setFrom_vms(_tmpFrom_vms);
        final boolean _tmpValidated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValidated);
        _tmpValidated = _tmp_1 != 0;
        _result.setValidated(_tmpValidated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGroupIds(List<Long> groupIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attribute WHERE groupId IN (");
    final int _inputSize = groupIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiling and binding happen before the transaction begins; only execution runs inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete is committed only if executeUpdateDelete returns; if it throws, endTransaction
    // rolls it back and every listed group keeps its rows.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
