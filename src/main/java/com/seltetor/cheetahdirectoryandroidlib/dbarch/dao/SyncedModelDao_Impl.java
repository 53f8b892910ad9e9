/*
 * Implements SyncedModelDao on a Room database. Inserts bind each SyncedModel's six fields into a
 * replace-on-conflict statement, and the two deletes reuse shared statements that prune
 * synced_model by sync id. The relationshiptype and statustype prune queries keep only rows listed
 * here for a sync. Deleting a sync's entries before those prunes run would therefore make them
 * remove every row of that model.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncedModelDao_Impl extends SyncedModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncedModel> __insertionAdapterOfSyncedModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySyncId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncsOlderThan;

  public SyncedModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncedModel = new EntityInsertionAdapter<SyncedModel>(__db) {
      @Override
      public String createQuery() {
        // modelName is the only nullable field and is bound as NULL when absent, while the four
        // ids are always bound as longs.
        return "INSERT OR REPLACE INTO `synced_model` (`sync_id`,`modelName`,`model_id`,`group_id`,`contact_id`,`second_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncedModel value) {
        stmt.bindLong(1, value.getSync_id());
        if (value.getModelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelName());
        }
        stmt.bindLong(3, value.getModel_id());
        stmt.bindLong(4, value.getGroup_id());
        stmt.bindLong(5, value.getContact_id());
        stmt.bindLong(6, value.getSecond_id());
      }
    };
    this.__preparedStmtOfDeleteBySyncId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synced_model WHERE sync_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncsOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less than: deleteSyncsOlderThan(5) removes entries of syncs
        // below 5 and keeps sync 5 and later.
        final String _query = "DELETE FROM synced_model WHERE sync_id < ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SyncedModel model) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful is reached, and on an exception
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSyncedModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SyncedModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every entry is written or none is.
      __insertionAdapterOfSyncedModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySyncId(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once per call and released in finally, so the next call can
    // reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySyncId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySyncId.release(_stmt);
    }
  }

  @Override
  public void deleteSyncsOlderThan(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    // The cutoff sync id is bound to the single placeholder before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncsOlderThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncsOlderThan.release(_stmt);
    }
  }
}
