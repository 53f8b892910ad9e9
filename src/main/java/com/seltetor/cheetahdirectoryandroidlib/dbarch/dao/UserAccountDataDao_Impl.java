/*
 * Stores and reads one user account record in the Room table user_account_data. The constructor
 * builds an insert adapter and a set of reusable UPDATE and DELETE statements on the shared
 * RoomDatabase. Each write method binds its arguments, runs one statement inside a transaction,
 * and then returns the statement for reuse. Every update and both loads address only the row with
 * id 1, so these updates change nothing until a record with id 1 has been inserted. Reads map the
 * cursor columns back onto a UserAccountData, either once on demand or as LiveData that re-queries
 * whenever the table changes.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no row state of its own. All data lives in the database, and the only per-instance state
 * is the set of prepared statements, which are created once and shared by every call.
 */
public final class UserAccountDataDao_Impl implements UserAccountDataDao {
  /**
   * The database that every statement below compiles against. Each write opens and closes its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds every field of a UserAccountData into the eleven-column INSERT and runs it. insert() is
   * its only user.
   */
  private final EntityInsertionAdapter<UserAccountData> __insertionAdapterOfUserAccountData;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and lends it out through acquire(). Every
   * acquire must be paired with a release, or later callers are forced to compile fresh
   * statements.
   */
  private final SharedSQLiteStatement __updateWithExtUserIdsStatement;

  private final SharedSQLiteStatement __updateWithDirtyFlagStatement;

  private final SharedSQLiteStatement __updateWithHomePagesStatement;

  private final SharedSQLiteStatement __updateWithGroupPrioritiesStatement;

  private final SharedSQLiteStatement __updateWithStatusesStatement;

  private final SharedSQLiteStatement __updateWithChosenGroupIdStatement;

  /**
   * Writes four columns in one statement, so a partial refresh of those fields is atomic rather
   * than split across four separate updates.
   */
  private final SharedSQLiteStatement __updateWithStatusesHomepagesMenuItemsStatement;

  private final SharedSQLiteStatement __updateWithMenuItemsStatement;

  /**
   * This statement has no WHERE clause, so it removes every row in the table, not just id 1.
   */
  private final SharedSQLiteStatement __deleteUserAccountDataStatement;

  public UserAccountDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAccountData = new EntityInsertionAdapter<UserAccountData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row with the same id before inserting.
        // Re-inserting id 1 therefore overwrites all eleven columns, and any field left null in
        // the object becomes NULL in the row.
        return "INSERT OR REPLACE INTO `user_account_data` (`id`,`myContactId`,`chosenUIGroup`,`encryptedToken`,`topGroupId`,`extUserIds`,`homePages`,`statuses`,`menuItems`,`groupPriorities`,`isDbDirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccountData value) {
        stmt.bindLong(1, value.getId());
        if (value.getMyContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMyContactId());
        }
        if (value.getChosenUIGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChosenUIGroup());
        }
        if (value.getEncryptedToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEncryptedToken());
        }
        if (value.getTopGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTopGroupId());
        }
        if (value.getExtUserIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtUserIds());
        }
        if (value.getHomePages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHomePages());
        }
        if (value.getStatuses() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatuses());
        }
        if (value.getMenuItems() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMenuItems());
        }
        if (value.getGroupPriorities() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroupPriorities());
        }
        final Integer _tmp;
        // Maps the Boolean dirty flag to an integer with three outcomes: true to 1, false to 0,
        // null to NULL. loadUserAccountData reverses this, so unknown stays distinct from false.
        if (value.getDbDirty() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDbDirty() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__updateWithExtUserIdsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If no row has id 1, this updates zero rows and raises no error. The same holds for every
        // other UPDATE here.
        final String _query = "UPDATE user_account_data SET extUserIds = ? WHERE id = 1";
        return _query;
      }
    };
    this.__updateWithDirtyFlagStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account_data SET isDbDirty = ? WHERE id = 1";
        return _query;
      }
    };
    this.__updateWithHomePagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account_data SET homePages = ? WHERE id = 1";
        return _query;
      }
    };
    this.__updateWithGroupPrioritiesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account_data SET groupPriorities = ? WHERE id = 1";
        return _query;
      }
    };
    this.__updateWithStatusesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account_data SET statuses = ? WHERE id = 1";
        return _query;
      }
    };
    this.__updateWithChosenGroupIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account_data SET chosenUIGroup = ? WHERE id = 1";
        return _query;
      }
    };
    this.__updateWithStatusesHomepagesMenuItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is statuses, homePages, menuItems, groupPriorities, matching bind
        // indexes 1 to 4 in updateWithStatusesHomepagesMenuItems. Reordering either side silently
        // writes values into the wrong columns.
        final String _query = "  UPDATE user_account_data"
                + "  SET statuses = ?,"
                + "  homePages = ?,"
                + "  menuItems = ?,"
                + "  groupPriorities = ?"
                + "  WHERE id = 1";
        return _query;
      }
    };
    this.__updateWithMenuItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account_data SET menuItems = ? WHERE id = 1";
        return _query;
      }
    };
    this.__deleteUserAccountDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_account_data";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserAccountData userAccountData) {
    // Room's guard that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw. endTransaction in
    // finally commits in that case and rolls back otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAccountData.insert(userAccountData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWithExtUserIds(final String extUserIds) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a separate one if another caller currently
    // holds it, so concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __updateWithExtUserIdsStatement.acquire();
    // Index 1 is the only placeholder in the SET clause. A null argument stores SQL NULL rather
    // than being skipped.
    int _argIndex = 1;
    if (extUserIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extUserIds);
    }
    __db.beginTransaction();
    try {
      // The affected-row count, 0 or 1 here, is discarded. Callers cannot tell whether row 1
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally, after the transaction ends, so the statement goes back to the
      // pool even when the update throws.
      __updateWithExtUserIdsStatement.release(_stmt);
    }
  }

  @Override
  public void updateWithDirtyFlag(final boolean isDbDirty) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWithDirtyFlagStatement.acquire();
    int _argIndex = 1;
    // Stored as an integer: true becomes 1 and false becomes 0. Readers treat any nonzero value as
    // true.
    final int _tmp = isDbDirty ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateWithDirtyFlagStatement.release(_stmt);
    }
  }

  @Override
  public void updateWithHomePages(final String homePages) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWithHomePagesStatement.acquire();
    int _argIndex = 1;
    if (homePages == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, homePages);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateWithHomePagesStatement.release(_stmt);
    }
  }

  @Override
  public void updateWithGroupPriorities(final String groupPriorities) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWithGroupPrioritiesStatement.acquire();
    int _argIndex = 1;
    if (groupPriorities == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupPriorities);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateWithGroupPrioritiesStatement.release(_stmt);
    }
  }

  @Override
  public void updateWithStatuses(final String statuses) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWithStatusesStatement.acquire();
    int _argIndex = 1;
    if (statuses == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statuses);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateWithStatusesStatement.release(_stmt);
    }
  }

  @Override
  public void updateWithChosenGroupId(final long chosenGroupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWithChosenGroupIdStatement.acquire();
    int _argIndex = 1;
    // chosenGroupId is a primitive long, so this method cannot store NULL. Only insert can leave
    // chosenUIGroup empty.
    _stmt.bindLong(_argIndex, chosenGroupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateWithChosenGroupIdStatement.release(_stmt);
    }
  }

  @Override
  public void updateWithStatusesHomepagesMenuItems(final String statuses, final String homePages,
      final String menuItems, final String groupPriorities) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWithStatusesHomepagesMenuItemsStatement.acquire();
    // Each argument gets its own index, from 1 to 4. A null at any position writes NULL to that
    // column only; the other three are still written.
    int _argIndex = 1;
    if (statuses == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statuses);
    }
    _argIndex = 2;
    if (homePages == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, homePages);
    }
    _argIndex = 3;
    if (menuItems == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuItems);
    }
    _argIndex = 4;
    if (groupPriorities == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupPriorities);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateWithStatusesHomepagesMenuItemsStatement.release(_stmt);
    }
  }

  @Override
  public void updateWithMenuItems(final String menuItems) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWithMenuItemsStatement.acquire();
    int _argIndex = 1;
    if (menuItems == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuItems);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateWithMenuItemsStatement.release(_stmt);
    }
  }

  @Override
  public void deleteUserAccountData() {
    __db.assertNotSuspendingTransaction();
    // The DELETE has no placeholders, so nothing is bound before execution.
    final SupportSQLiteStatement _stmt = __deleteUserAccountDataStatement.acquire();
    __db.beginTransaction();
    try {
      // Clears the table even if it holds rows other than id 1. A following load returns null
      // until a new insert.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteUserAccountDataStatement.release(_stmt);
    }
  }

  @Override
  public UserAccountData loadUserAccountData() {
    final String _sql = "SELECT * FROM user_account_data WHERE id = 1";
    // Takes a pooled query object with zero bind arguments, because id 1 is written into the SQL
    // itself. It is returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter. A renamed or
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMyContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "myContactId");
      final int _cursorIndexOfChosenUIGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "chosenUIGroup");
      final int _cursorIndexOfEncryptedToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedToken");
      final int _cursorIndexOfTopGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topGroupId");
      final int _cursorIndexOfExtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "extUserIds");
      final int _cursorIndexOfHomePages = CursorUtil.getColumnIndexOrThrow(_cursor, "homePages");
      final int _cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "statuses");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfGroupPriorities = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPriorities");
      final int _cursorIndexOfIsDbDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDbDirty");
      final UserAccountData _result;
      // moveToFirst is false when no row has id 1, and the method then returns null, so callers
      // must handle a missing account. Only the first row is ever read.
      if(_cursor.moveToFirst()) {
        _result = new UserAccountData();
        final long _tmpId;
        // id is read without a NULL check because the entity holds it as a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmpMyContactId;
        // The isNull check keeps SQL NULL as a null Long; calling getLong directly would produce a
        // number instead.
        if (_cursor.isNull(_cursorIndexOfMyContactId)) {
          _tmpMyContactId = null;
        } else {
          _tmpMyContactId = _cursor.getLong(_cursorIndexOfMyContactId);
        }
        _result.setMyContactId(_tmpMyContactId);
        final Long _tmpChosenUIGroup;
        if (_cursor.isNull(_cursorIndexOfChosenUIGroup)) {
          _tmpChosenUIGroup = null;
        } else {
          _tmpChosenUIGroup = _cursor.getLong(_cursorIndexOfChosenUIGroup);
        }
        _result.setChosenUIGroup(_tmpChosenUIGroup);
        final String _tmpEncryptedToken;
        if (_cursor.isNull(_cursorIndexOfEncryptedToken)) {
          _tmpEncryptedToken = null;
        } else {
          _tmpEncryptedToken = _cursor.getString(_cursorIndexOfEncryptedToken);
        }
        _result.setEncryptedToken(_tmpEncryptedToken);
        final Long _tmpTopGroupId;
        if (_cursor.isNull(_cursorIndexOfTopGroupId)) {
          _tmpTopGroupId = null;
        } else {
          _tmpTopGroupId = _cursor.getLong(_cursorIndexOfTopGroupId);
        }
        _result.setTopGroupId(_tmpTopGroupId);
        final String _tmpExtUserIds;
        if (_cursor.isNull(_cursorIndexOfExtUserIds)) {
          _tmpExtUserIds = null;
        } else {
          _tmpExtUserIds = _cursor.getString(_cursorIndexOfExtUserIds);
        }
        _result.setExtUserIds(_tmpExtUserIds);
        final String _tmpHomePages;
        if (_cursor.isNull(_cursorIndexOfHomePages)) {
          _tmpHomePages = null;
        } else {
          _tmpHomePages = _cursor.getString(_cursorIndexOfHomePages);
        }
        _result.setHomePages(_tmpHomePages);
        final String _tmpStatuses;
        if (_cursor.isNull(_cursorIndexOfStatuses)) {
          _tmpStatuses = null;
        } else {
          _tmpStatuses = _cursor.getString(_cursorIndexOfStatuses);
        }
        _result.setStatuses(_tmpStatuses);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _result.setMenuItems(_tmpMenuItems);
        final String _tmpGroupPriorities;
        if (_cursor.isNull(_cursorIndexOfGroupPriorities)) {
          _tmpGroupPriorities = null;
        } else {
          _tmpGroupPriorities = _cursor.getString(_cursorIndexOfGroupPriorities);
        }
        _result.setGroupPriorities(_tmpGroupPriorities);
        final Boolean _tmpIsDbDirty;
        final Integer _tmp;
        // Reverses the insert-side encoding: NULL becomes null, 0 becomes false, and any other
        // integer becomes true. For example, a stored 1 or 5 both yield true.
        if (_cursor.isNull(_cursorIndexOfIsDbDirty)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDbDirty);
        }
        if (_tmp == null) {
          _tmpIsDbDirty = null;
        } else {
          _tmpIsDbDirty = _tmp != 0;
        }
        _result.setDbDirty(_tmpIsDbDirty);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both run even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserAccountData> loadUserAccountLiveData() {
    final String _sql = "SELECT * FROM user_account_data WHERE id = 1";
    // This query object is acquired once and reused by every re-run of call() below. It is
    // released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches user_account_data, and Room re-runs call() after any write to that
    // table, including every update method in this class. The false argument means each re-query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_account_data"}, false, new Callable<UserAccountData>() {
      @Override
      public UserAccountData call() throws Exception {
        // Runs on each invalidation and whenever the LiveData becomes active, producing a fresh
        // UserAccountData every time rather than mutating the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMyContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "myContactId");
          final int _cursorIndexOfChosenUIGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "chosenUIGroup");
          final int _cursorIndexOfEncryptedToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedToken");
          final int _cursorIndexOfTopGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topGroupId");
          final int _cursorIndexOfExtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "extUserIds");
          final int _cursorIndexOfHomePages = CursorUtil.getColumnIndexOrThrow(_cursor, "homePages");
          final int _cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "statuses");
          final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
          final int _cursorIndexOfGroupPriorities = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPriorities");
          final int _cursorIndexOfIsDbDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDbDirty");
          final UserAccountData _result;
          // Emits null when row 1 is absent, for example right after deleteUserAccountData, so
          // observers must accept null values.
          if(_cursor.moveToFirst()) {
            _result = new UserAccountData();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmpMyContactId;
            if (_cursor.isNull(_cursorIndexOfMyContactId)) {
              _tmpMyContactId = null;
            } else {
              _tmpMyContactId = _cursor.getLong(_cursorIndexOfMyContactId);
            }
            _result.setMyContactId(_tmpMyContactId);
            final Long _tmpChosenUIGroup;
            if (_cursor.isNull(_cursorIndexOfChosenUIGroup)) {
              _tmpChosenUIGroup = null;
            } else {
              _tmpChosenUIGroup = _cursor.getLong(_cursorIndexOfChosenUIGroup);
            }
            _result.setChosenUIGroup(_tmpChosenUIGroup);
            final String _tmpEncryptedToken;
            if (_cursor.isNull(_cursorIndexOfEncryptedToken)) {
              _tmpEncryptedToken = null;
            } else {
              _tmpEncryptedToken = _cursor.getString(_cursorIndexOfEncryptedToken);
            }
            _result.setEncryptedToken(_tmpEncryptedToken);
            final Long _tmpTopGroupId;
            if (_cursor.isNull(_cursorIndexOfTopGroupId)) {
              _tmpTopGroupId = null;
            } else {
              _tmpTopGroupId = _cursor.getLong(_cursorIndexOfTopGroupId);
            }
            _result.setTopGroupId(_tmpTopGroupId);
            final String _tmpExtUserIds;
            if (_cursor.isNull(_cursorIndexOfExtUserIds)) {
              _tmpExtUserIds = null;
            } else {
              _tmpExtUserIds = _cursor.getString(_cursorIndexOfExtUserIds);
            }
            _result.setExtUserIds(_tmpExtUserIds);
            final String _tmpHomePages;
            if (_cursor.isNull(_cursorIndexOfHomePages)) {
              _tmpHomePages = null;
            } else {
              _tmpHomePages = _cursor.getString(_cursorIndexOfHomePages);
            }
            _result.setHomePages(_tmpHomePages);
            final String _tmpStatuses;
            if (_cursor.isNull(_cursorIndexOfStatuses)) {
              _tmpStatuses = null;
            } else {
              _tmpStatuses = _cursor.getString(_cursorIndexOfStatuses);
            }
            _result.setStatuses(_tmpStatuses);
            final String _tmpMenuItems;
            if (_cursor.isNull(_cursorIndexOfMenuItems)) {
              _tmpMenuItems = null;
            } else {
              _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
            }
            _result.setMenuItems(_tmpMenuItems);
            final String _tmpGroupPriorities;
            if (_cursor.isNull(_cursorIndexOfGroupPriorities)) {
              _tmpGroupPriorities = null;
            } else {
              _tmpGroupPriorities = _cursor.getString(_cursorIndexOfGroupPriorities);
            }
            _result.setGroupPriorities(_tmpGroupPriorities);
            final Boolean _tmpIsDbDirty;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDbDirty)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDbDirty);
            }
            if (_tmp == null) {
              _tmpIsDbDirty = null;
            } else {
              _tmpIsDbDirty = _tmp != 0;
            }
            _result.setDbDirty(_tmpIsDbDirty);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must stay alive for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because this DAO needs no type converters; the Boolean-to-integer
   * mapping for isDbDirty is done inline in the bind and load code above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
