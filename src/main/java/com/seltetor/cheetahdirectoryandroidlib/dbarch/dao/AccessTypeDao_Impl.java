/*
 * Room DAO implementation for the accesstype table: it inserts rows with replace on conflict, and
 * deletes rows by group, in full, or where a row is absent from a given sync. Every write asserts
 * it is not inside a suspending transaction and runs in its own transaction, which is committed
 * only if the statement completes. Shared statements are acquired from their holders and released
 * back to them.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessTypeDao_Impl extends AccessTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccessType> __insertionAdapterOfAccessType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public AccessTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id and group as longs and a null name as SQL NULL; REPLACE means a row that conflicts
    // on a key is overwritten instead of raising an error.
    this.__insertionAdapterOfAccessType = new EntityInsertionAdapter<AccessType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `accesstype` (`accessTypeId`,`groupId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessType value) {
        stmt.bindLong(1, value.getAccessTypeId());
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
        final String _query = " DELETE FROM accesstype ";
        return _query;
      }
    };
    // A row is kept only if its accessTypeId-groupId pair, joined with '-', appears among the
    // synced_model rows of that sync for model 'accesstype'; e.g. accessTypeId 5 in group 12
    // survives only when a row with model_id 5 and group_id 12 exists for that sync_id.
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            DELETE FROM accesstype \n"
                + "            WHERE \n"
                + "                accesstype.accessTypeId || '-' || accesstype.groupId\n"
                + "                NOT IN (\n"
                + "                    SELECT s.model_id || '-' ||  s.group_id \n"
                + "                    FROM synced_model s \n"
                + "                    WHERE s.sync_id = ? \n"
                + "                    AND s.modelName = 'accesstype' \n"
                + "                ) \n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AccessType accessType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessType.insert(accessType);
      // Without this call endTransaction rolls the insert back, so an exception from the adapter
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AccessType> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessType.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAbsentFromSync(final long newSyncId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newSyncId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement can be reused by the next call, even after a
      // failure.
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  @Override
  public void deleteByGroupIds(final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM accesstype WHERE groupId IN (");
    final int _inputSize = idList.size();
    // One placeholder per list entry, so three ids give IN (?,?,?); the statement is compiled per
    // call because its text depends on the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        // A null id binds NULL, which equals no groupId under IN, so it deletes nothing.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
