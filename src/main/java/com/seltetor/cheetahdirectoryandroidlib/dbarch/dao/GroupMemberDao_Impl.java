/*
 * Reads and writes rows of the groupmember table through one RoomDatabase, turning each row into a
 * GroupMember and back. Writes go through adapters and reusable statements built once in the
 * constructor. Every write runs inside a transaction that commits only if setTransactionSuccessful
 * is reached before endTransaction. Reads bind their arguments into a pooled RoomSQLiteQuery, copy
 * each cursor row into GroupMember fields by column name, and close the cursor and release the
 * query in finally blocks. getMyGroupMembers instead returns LiveData that reruns its query
 * whenever the groupmember table changes.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GroupMemberDao_Impl extends GroupMemberDao {
  /**
   * Database that every query and transaction in this class goes through; the adapters and shared
   * statements below are bound to it as well.
   */
  private final RoomDatabase db;

  /**
   * Writes whole GroupMember rows; because the SQL is INSERT OR REPLACE, a row that clashes with
   * an existing one on a unique key replaces it instead of failing.
   */
  private final EntityInsertionAdapter<GroupMember> __insertionAdapterOfGroupMember;

  /**
   * Deletes a row only when its groupMemberId, groupId and contactId all equal the entity's
   * values; the other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<GroupMember> __deletionAdapterOfGroupMember;

  /**
   * Each shared statement holds one compiled SQL statement reused across calls; every use must
   * acquire it and release it afterwards, which the methods below do in finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupMemberDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfGroupMember = new EntityInsertionAdapter<GroupMember>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 9 used in bind below, so adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `groupmember` (`groupMemberId`,`groupId`,`contactId`,`extUserId`,`canUploadPhoto`,`canUploadFile`,`accessTypeId`,`statusTypeId`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMember value) {
        stmt.bindLong(1, value.getGroupMemberId());
        stmt.bindLong(2, value.getGroupId());
        stmt.bindLong(3, value.getContactId());
        if (value.getExtUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtUserId());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an integer: true becomes 1, false 0 and null stays
        // NULL, so all three states survive a round trip through the read code's != 0 test.
        _tmp = value.getCanUploadPhoto() == null ? null : (value.getCanUploadPhoto() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getCanUploadFile() == null ? null : (value.getCanUploadFile() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Nullable Long fields are bound as NULL rather than zero, which keeps an unset value
        // distinct from an id of 0.
        if (value.getAccessTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAccessTypeId());
        }
        if (value.getStatusTypeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStatusTypeId());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExpirationDate());
        }
      }
    };
    this.__deletionAdapterOfGroupMember = new EntityDeletionOrUpdateAdapter<GroupMember>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `groupmember` WHERE `groupMemberId` = ? AND `groupId` = ? AND `contactId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMember value) {
        // The bind order matches the three placeholders of the WHERE clause above.
        stmt.bindLong(1, value.getGroupMemberId());
        stmt.bindLong(2, value.getGroupId());
        stmt.bindLong(3, value.getContactId());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupmember ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Builds a text key groupMemberId-contactId-groupId for each row and deletes the row
        // unless the same key, built from model_id, contact_id and group_id, appears among the
        // synced_model rows for the given sync_id with modelName 'groupmember'. For example,
        // member 12 of contact 3 in group 40 gives "12-3-40", and that row survives only if the
        // sync recorded model_id 12, contact_id 3 and group_id 40. Both sides join the parts in
        // the same order, so that order must stay aligned if either side changes.
        final String _query = "   \n        DELETE FROM groupmember \n        WHERE \n            groupmember.groupMemberId \n            || '-' || groupmember.contactId \n            || '-' || groupmember.groupId \n        NOT IN (\n            SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n            FROM synced_model s \n            WHERE s.sync_id = ? \n            AND s.modelName = 'groupmember' \n        ) \n        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupmember";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GroupMember values) {
    // This is Room's guard against making this blocking call from inside a suspending (coroutine)
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfGroupMember.insert(values);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends GroupMember> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so an exception on any element rolls
      // back the elements written before it.
      __insertionAdapterOfGroupMember.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends GroupMember> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per element, and an element with no matching
      // row is skipped without error. The whole batch commits or rolls back together.
      __deletionAdapterOfGroupMember.handleMultiple(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteWithProps(final List<? extends GroupMemberAndProps> list) {
    db.beginTransaction();
    try {
      // Wraps the parent class's implementation in one transaction, so all the database work it
      // does commits together or, on an exception, not at all.
      super.deleteWithProps(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertWithProps(final long id, final List<? extends GroupMemberAndProps> list) {
    db.beginTransaction();
    try {
      // The id is passed through unchanged, and the parent's work shares one transaction in the
      // same way as deleteWithProps.
      super.insertWithProps(id, list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    db.beginTransaction();
    try {
      // The statement has no WHERE clause, so every groupmember row is deleted.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void deleteByAbsentFromSync(final long syncId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    // syncId fills the only placeholder, the s.sync_id filter in the subquery.
    _stmt.bindLong(_argIndex, syncId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Has the same effect as removeAllData: every groupmember row is deleted.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GroupMember>> getMyGroupMembers(final long contactId) {
    final String _sql = "\n        SELECT * \n        FROM groupmember \n        WHERE contactId = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    // The LiveData watches the groupmember table and runs the callable when first observed and
    // again after each invalidation. The false argument means the callable does not run inside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"groupmember"}, false, new Callable<List<GroupMember>>() {
      @Override
      public List<GroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order from SELECT *
          // does not matter, but a missing column throws.
          final int _cursorIndexOfGroupMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfExtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "extUserId");
          final int _cursorIndexOfCanUploadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadPhoto");
          final int _cursorIndexOfCanUploadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadFile");
          final int _cursorIndexOfAccessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTypeId");
          final int _cursorIndexOfStatusTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTypeId");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMember _item;
            _item = new GroupMember();
            final long _tmpGroupMemberId;
            _tmpGroupMemberId = _cursor.getLong(_cursorIndexOfGroupMemberId);
            _item.setGroupMemberId(_tmpGroupMemberId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpExtUserId;
            if (_cursor.isNull(_cursorIndexOfExtUserId)) {
              _tmpExtUserId = null;
            } else {
              _tmpExtUserId = _cursor.getString(_cursorIndexOfExtUserId);
            }
            _item.setExtUserId(_tmpExtUserId);
            final Boolean _tmpCanUploadPhoto;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCanUploadPhoto)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCanUploadPhoto);
            }
            // Any nonzero stored integer reads as true (for example 2 gives true), and NULL reads
            // as null.
            _tmpCanUploadPhoto = _tmp == null ? null : _tmp != 0;
            _item.setCanUploadPhoto(_tmpCanUploadPhoto);
            final Boolean _tmpCanUploadFile;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanUploadFile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanUploadFile);
            }
            _tmpCanUploadFile = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setCanUploadFile(_tmpCanUploadFile);
            final Long _tmpAccessTypeId;
            if (_cursor.isNull(_cursorIndexOfAccessTypeId)) {
              _tmpAccessTypeId = null;
            } else {
              _tmpAccessTypeId = _cursor.getLong(_cursorIndexOfAccessTypeId);
            }
            _item.setAccessTypeId(_tmpAccessTypeId);
            final Long _tmpStatusTypeId;
            if (_cursor.isNull(_cursorIndexOfStatusTypeId)) {
              _tmpStatusTypeId = null;
            } else {
              _tmpStatusTypeId = _cursor.getLong(_cursorIndexOfStatusTypeId);
            }
            _item.setStatusTypeId(_tmpStatusTypeId);
            final Long _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            _item.setExpirationDate(_tmpExpirationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is finalized, because every rerun of the
        // LiveData reuses the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Long getContactId(final String extUserId, final long groupId) {
    // Filters on both extUserId and groupId; if several rows match, only the first is read.
    final String _sql = "\n          SELECT contactId\n                 FROM groupmember\n                 WHERE extUserId = ? AND groupId = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (extUserId == null) {
      // A null extUserId binds NULL, and extUserId = NULL is never true in SQL, so in that case
      // the method returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extUserId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        // Returns null both when no row matches and when the matching row's contactId is NULL, so
        // callers cannot tell the two cases apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getExtUserId(final long contactId, final long groupId) {
    // The join accepts a member row whose groupId is either the requested group itself or that
    // group's topLevelGroupId. For example, if group 40 has topLevelGroupId 10, a row for contact
    // 3 in group 10 answers a call for (3, 40). LIMIT 1 without ORDER BY returns one of possibly
    // several matches, and which one is not fixed.
    final String _sql = "\n        SELECT gm.extUserId\n        FROM groups g\n        JOIN groupmember gm\n          ON gm.groupId = g.groupId OR gm.groupId = g.topLevelGroupId \n        WHERE \n        gm.contactId = ? \n        AND \n        g.groupId = ?\n        LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public GroupMemberDao.ExtUserGroup getExtUserIdFromTopLevelGroupMember(final long contactId,
      final long extGroupId) {
    // The second argument is compared with g.groupId, and the query returns the member's extUserId
    // together with that group's extGroupId.
    final String _sql = "\n        SELECT gm.extUserId, g.extGroupId\n        FROM groupmember gm\n        LEFT JOIN groups g ON gm.groupId = g.groupId \n        WHERE gm.contactId = ?\n        AND g.groupId = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, extGroupId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final GroupMemberDao.ExtUserGroup _result;
      if(_cursor.moveToFirst()) {
        final String _tmpExtUserId;
        if (_cursor.isNull(0)) {
          _tmpExtUserId = null;
        } else {
          _tmpExtUserId = _cursor.getString(0);
        }
        final String _tmpExtGroupId;
        if (_cursor.isNull(1)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(1);
        }
        // Only the first row is read, and when nothing matches the method returns null rather than
        // an ExtUserGroup with null fields.
        _result = new GroupMemberDao.ExtUserGroup(_tmpExtUserId,_tmpExtGroupId
            );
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
  public List<GroupMember> getTopGroupMembersByContactIds(final Long[] ids) {
    // The SQL is assembled on each call because the IN list needs one placeholder per id; for
    // example, three ids give IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT gm.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM groupmember gm ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        JOIN groups g ON gm.groupId = g.groupId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE contactId IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // Keeps only memberships in a top-level group, meaning a group that is its own topLevelGroupId
    // or has no parentGroupId.
    _stringBuilder.append("        AND (g.topLevelGroupId = g.groupId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                OR g.parentGroupId IS NULL");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The pool slot is sized to the id count, and bind indexes run from 1 to ids.length in array
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which matches no contactId under IN, so it adds nothing to the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfExtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "extUserId");
      final int _cursorIndexOfCanUploadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadPhoto");
      final int _cursorIndexOfCanUploadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadFile");
      final int _cursorIndexOfAccessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTypeId");
      final int _cursorIndexOfStatusTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTypeId");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMember _item_1;
        _item_1 = new GroupMember();
        final long _tmpGroupMemberId;
        _tmpGroupMemberId = _cursor.getLong(_cursorIndexOfGroupMemberId);
        _item_1.setGroupMemberId(_tmpGroupMemberId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _item_1.setContactId(_tmpContactId);
        final String _tmpExtUserId;
        if (_cursor.isNull(_cursorIndexOfExtUserId)) {
          _tmpExtUserId = null;
        } else {
          _tmpExtUserId = _cursor.getString(_cursorIndexOfExtUserId);
        }
        _item_1.setExtUserId(_tmpExtUserId);
        final Boolean _tmpCanUploadPhoto;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCanUploadPhoto)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCanUploadPhoto);
        }
        _tmpCanUploadPhoto = _tmp == null ? null : _tmp != 0;
        _item_1.setCanUploadPhoto(_tmpCanUploadPhoto);
        final Boolean _tmpCanUploadFile;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCanUploadFile)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanUploadFile);
        }
        _tmpCanUploadFile = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setCanUploadFile(_tmpCanUploadFile);
        final Long _tmpAccessTypeId;
        if (_cursor.isNull(_cursorIndexOfAccessTypeId)) {
          _tmpAccessTypeId = null;
        } else {
          _tmpAccessTypeId = _cursor.getLong(_cursorIndexOfAccessTypeId);
        }
        _item_1.setAccessTypeId(_tmpAccessTypeId);
        final Long _tmpStatusTypeId;
        if (_cursor.isNull(_cursorIndexOfStatusTypeId)) {
          _tmpStatusTypeId = null;
        } else {
          _tmpStatusTypeId = _cursor.getLong(_cursorIndexOfStatusTypeId);
        }
        _item_1.setStatusTypeId(_tmpStatusTypeId);
        final Long _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _item_1.setExpirationDate(_tmpExpirationDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The statement is compiled fresh on each call instead of being shared, because the number of
    // placeholders follows the list size; for example, [4, 9] gives IN (?,?).
    _stringBuilder.append("DELETE FROM groupmember WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null group id binds NULL, which deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * No type converters are needed, because every column maps to a primitive, a String, or a boxed
   * number or Boolean that is handled directly above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
