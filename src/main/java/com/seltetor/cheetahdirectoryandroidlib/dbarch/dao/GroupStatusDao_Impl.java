/*
 * Implements GroupStatusDao against the status table through one RoomDatabase. Inserts go through
 * an INSERT OR REPLACE adapter, removeAllData reuses one compiled statement, and deleteByGroupIds
 * builds its IN list on each call; each of these runs in its own transaction. sync wraps the
 * parent's removeAllData-then-insert sequence in an outer transaction, so the inner transactions
 * nest and the clear and the refill commit together or not at all.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Status;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GroupStatusDao_Impl extends GroupStatusDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Status> __insertionAdapterOfStatus;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public GroupStatusDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStatus = new EntityInsertionAdapter<Status>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes 1 to 4 used in bind below. A row that clashes
        // with an existing one on a unique key replaces it.
        return "INSERT OR REPLACE INTO `status` (`statusId`,`groupId`,`contactId`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Status value) {
        stmt.bindLong(1, value.getStatusId());
        stmt.bindLong(2, value.getGroupId());
        stmt.bindLong(3, value.getContactId());
        // A null name is stored as NULL instead of an empty string.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM status ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Status> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any element rolls back
      // the ones written before it.
      __insertionAdapterOfStatus.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final Status values) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfStatus.insert(values);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Adds one placeholder per group id; for example, [4, 9] gives IN (?,?). The statement is
    // compiled fresh each time because that count changes between calls.
    _stringBuilder.append("DELETE FROM status WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      if (_item == null) {
        // A null id binds NULL, which matches no groupId under IN and so deletes nothing.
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

  @Override
  public void removeAllData() {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void sync(final List<Status> list) {
    // If either inner step throws, the outer transaction ends without being marked successful, so
    // the deletion is rolled back along with the failed insert.
    db.beginTransaction();
    try {
      super.sync(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * No type converters are needed, because every status column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
