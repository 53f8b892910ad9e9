/*
 * Room DAO implementation for the app_cache table, which holds per-application entries with a
 * sub-item URL, an update flag and a cache time string. Inserts, updates and removals each run in
 * their own transaction and commit only on success. The lookup by application id reads the first
 * matching row into an AppCacheProxy. need_update is a nullable Boolean stored as 1, 0 or NULL,
 * and cache_time is stored as text.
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppCacheProxy;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppCacheDao_Impl implements AppCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppCacheProxy> __insertionAdapterOfAppCacheProxy;

  private final EntityDeletionOrUpdateAdapter<AppCacheProxy> __updateAdapterOfAppCacheProxy;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public AppCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppCacheProxy = new EntityInsertionAdapter<AppCacheProxy>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a proxy whose id was never set is written without
        // an explicit id value; any other id replaces a conflicting row.
        return "INSERT OR REPLACE INTO `app_cache` (`_id`,`applicationId`,`subItemUrl`,`need_update`,`cache_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppCacheProxy value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getApplicationId());
        if (value.getSubItemUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubItemUrl());
        }
        final Integer _tmp;
        // true is stored as 1, false as 0, and null stays NULL, so all three states remain
        // distinct.
        _tmp = value.isNeed_update() == null ? null : (value.isNeed_update() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCache_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCache_time());
        }
      }
    };
    this.__updateAdapterOfAppCacheProxy = new EntityDeletionOrUpdateAdapter<AppCacheProxy>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and as the WHERE key, so the row is matched by
        // its current id; OR REPLACE overwrites any other row the new values collide with on a
        // unique constraint.
        return "UPDATE OR REPLACE `app_cache` SET `_id` = ?,`applicationId` = ?,`subItemUrl` = ?,`need_update` = ?,`cache_time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppCacheProxy value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getApplicationId());
        if (value.getSubItemUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubItemUrl());
        }
        final Integer _tmp;
        _tmp = value.isNeed_update() == null ? null : (value.isNeed_update() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCache_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCache_time());
        }
        stmt.bindLong(6, value.get_id());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM app_cache ";
        return _query;
      }
    };
  }

  @Override
  public AppCacheProxy getAppCacheByApplicationId(final long applicationId) {
    final String _sql = " SELECT * FROM app_cache WHERE applicationId = ? ";
    // Acquired for one argument and released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, and the lookup throws if the result lacks a
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfSubItemUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subItemUrl");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "need_update");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_time");
      final AppCacheProxy _result;
      // Only the first row is read: extra rows with the same application id are ignored, and no
      // row yields null.
      if(_cursor.moveToFirst()) {
        _result = new AppCacheProxy();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfApplicationId);
        _result.setApplicationId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSubItemUrl)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSubItemUrl);
        }
        _result.setSubItemUrl(_tmp_2);
        final Boolean _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        // Any nonzero stored integer reads back as true, and NULL reads back as null.
        _tmp_3 = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setNeed_update(_tmp_3);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCacheTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCacheTime);
        }
        _result.setCache_time(_tmp_5);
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
  public void insert(final AppCacheProxy item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert and the commit share one transaction, so a failed bind or write is rolled back.
      __insertionAdapterOfAppCacheProxy.insert(item);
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
  public void updateAppCache(final AppCacheProxy item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle updates the row whose id matches the proxy's; a proxy with no matching row changes
      // nothing.
      __updateAdapterOfAppCacheProxy.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
