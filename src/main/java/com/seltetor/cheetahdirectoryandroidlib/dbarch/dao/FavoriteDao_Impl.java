/*
 * Concrete FavoriteDao bound to one RoomDatabase. The constructor builds one INSERT OR REPLACE
 * adapter and two reusable delete statements. Each write checks the transaction state, opens a
 * transaction, runs its statement, marks the transaction successful and ends it in finally, so an
 * exception rolls the write back. Each read binds its arguments, runs a query, maps only the first
 * row to a Favorite or returns null, then closes the cursor and releases the statement.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.util.Collections;
import java.util.List;

public final class FavoriteDao_Impl extends FavoriteDao {
  private final RoomDatabase __db;

  /**
   * Its query writes all six columns, so a row with an existing key is replaced as a whole.
   */
  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  /**
   * The shared statements are compiled once and reused. Each use must acquire one and release it
   * back afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByContactId;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `favorite` (`favoriteId`,`contactId`,`favoriteContactId`,`defaultEmailAttributeId`,`defaultSMSAttributeId`,`defaultPhoneAttributeId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.getFavoriteId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getFavoriteContactId());
        // The three default attribute ids are optional: a null getter value is stored as SQL NULL,
        // not as 0.
        if (value.getDefaultEmailAttributeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultEmailAttributeId());
        }
        if (value.getDefaultSMSAttributeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDefaultSMSAttributeId());
        }
        if (value.getDefaultPhoneAttributeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultPhoneAttributeId());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveByContactId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "  DELETE FROM favorite  WHERE contactId = ?  AND favoriteContactId = ?";
        return _query;
      }
    };
  }

  /**
   * An empty list: no type converters are needed, since every column is bound as a long or as
   * null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Without setTransactionSuccessful before endTransaction, the insert is rolled back.
   */
  @Override
  public void insert(final Favorite favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes into one transaction, so if any row fails, none of the rows are kept.
   */
  @Override
  public void insert(final List<Favorite> favoriteList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(favoriteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query is prepared for two arguments. A null argument is bound as NULL, and since "= NULL"
   * never matches in SQL, the method then returns null.
   */
  @Override
  public Favorite getFavorite(final Long myContactId, final Long contactId) {
    final String _sql = "  SELECT f.*  FROM favorite f  WHERE f.contactId = ?  AND f.favoriteContactId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (myContactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, myContactId);
    }
    _argIndex = 2;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once before rows are read, and a missing column
      // throws here.
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfFavoriteContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteContactId");
      final int _cursorIndexOfDefaultEmailAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultEmailAttributeId");
      final int _cursorIndexOfDefaultSMSAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSMSAttributeId");
      final int _cursorIndexOfDefaultPhoneAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPhoneAttributeId");
      final Favorite _result;
      // Only the first matching row is mapped. Any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Favorite();
        _result.setFavoriteId(_cursor.getLong(_cursorIndexOfFavoriteId));
        _result.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.setFavoriteContactId(_cursor.getLong(_cursorIndexOfFavoriteContactId));
        // isNull is checked first because getLong would turn a stored NULL into 0.
        final Long _tmpDefaultEmailAttributeId;
        if (_cursor.isNull(_cursorIndexOfDefaultEmailAttributeId)) {
          _tmpDefaultEmailAttributeId = null;
        } else {
          _tmpDefaultEmailAttributeId = _cursor.getLong(_cursorIndexOfDefaultEmailAttributeId);
        }
        _result.setDefaultEmailAttributeId(_tmpDefaultEmailAttributeId);
        final Long _tmpDefaultSMSAttributeId;
        if (_cursor.isNull(_cursorIndexOfDefaultSMSAttributeId)) {
          _tmpDefaultSMSAttributeId = null;
        } else {
          _tmpDefaultSMSAttributeId = _cursor.getLong(_cursorIndexOfDefaultSMSAttributeId);
        }
        _result.setDefaultSMSAttributeId(_tmpDefaultSMSAttributeId);
        final Long _tmpDefaultPhoneAttributeId;
        if (_cursor.isNull(_cursorIndexOfDefaultPhoneAttributeId)) {
          _tmpDefaultPhoneAttributeId = null;
        } else {
          _tmpDefaultPhoneAttributeId = _cursor.getLong(_cursorIndexOfDefaultPhoneAttributeId);
        }
        _result.setDefaultPhoneAttributeId(_tmpDefaultPhoneAttributeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one favorite by its own id, mapping the row the same way as getFavorite.
   */
  @Override
  public Favorite getFavoriteByFavoriteId(final Long favoriteId) {
    final String _sql = "  SELECT f.*  FROM favorite f  WHERE f.favoriteId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, favoriteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfFavoriteContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteContactId");
      final int _cursorIndexOfDefaultEmailAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultEmailAttributeId");
      final int _cursorIndexOfDefaultSMSAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSMSAttributeId");
      final int _cursorIndexOfDefaultPhoneAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPhoneAttributeId");
      final Favorite _result;
      if(_cursor.moveToFirst()) {
        _result = new Favorite();
        _result.setFavoriteId(_cursor.getLong(_cursorIndexOfFavoriteId));
        _result.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.setFavoriteContactId(_cursor.getLong(_cursorIndexOfFavoriteContactId));
        final Long _tmpDefaultEmailAttributeId;
        if (_cursor.isNull(_cursorIndexOfDefaultEmailAttributeId)) {
          _tmpDefaultEmailAttributeId = null;
        } else {
          _tmpDefaultEmailAttributeId = _cursor.getLong(_cursorIndexOfDefaultEmailAttributeId);
        }
        _result.setDefaultEmailAttributeId(_tmpDefaultEmailAttributeId);
        final Long _tmpDefaultSMSAttributeId;
        if (_cursor.isNull(_cursorIndexOfDefaultSMSAttributeId)) {
          _tmpDefaultSMSAttributeId = null;
        } else {
          _tmpDefaultSMSAttributeId = _cursor.getLong(_cursorIndexOfDefaultSMSAttributeId);
        }
        _result.setDefaultSMSAttributeId(_tmpDefaultSMSAttributeId);
        final Long _tmpDefaultPhoneAttributeId;
        if (_cursor.isNull(_cursorIndexOfDefaultPhoneAttributeId)) {
          _tmpDefaultPhoneAttributeId = null;
        } else {
          _tmpDefaultPhoneAttributeId = _cursor.getLong(_cursorIndexOfDefaultPhoneAttributeId);
        }
        _result.setDefaultPhoneAttributeId(_tmpDefaultPhoneAttributeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released in finally, so the shared
   * statement becomes free for reuse on both success and failure.
   */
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

  /**
   * Index 1 takes the owner contact and index 2 the favorite, matching the column order in the
   * prepared delete.
   */
  @Override
  public void removeByContactId(final long myContactId, final long favoriteContactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByContactId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, myContactId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, favoriteContactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveByContactId.release(_stmt);
    }
  }

  /**
   * Wraps FavoriteDao.sync in an outer transaction. removeAllData and insert open transactions
   * nested inside it, so a failure in insert also rolls back the delete.
   */
  @Override
  public void sync(final List<Favorite> favorites) {
    __db.beginTransaction();
    try {
      super.sync(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
