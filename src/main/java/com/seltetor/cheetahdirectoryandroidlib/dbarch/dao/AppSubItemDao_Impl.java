package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access layer for the app_items_cache table. Every write statement below is compiled once
 * per instance and reused, so each statement's SQL text and its bind order must stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubItemDao_Impl implements AppSubItemDao {
  // The same database is used to run the query and to track table invalidation. Both must refer to
  // one instance, or updates would not reach observers.
  // Database that every query here runs against. The transaction-state check is made on it before
  // each query.
  /**
   * Database the queries run against; every cursor and pooled statement taken from it is closed
   * and released before the method returns.
   */
    /**
     * This database runs every query here. Its invalidation tracker drives the returned LiveData.
     */
  private final RoomDatabase __db;

    /**
     * Does the per-row binding and writing for insert(). Every call to it here runs inside a
     * transaction opened by this class.
     */
  private final EntityInsertionAdapter<AppSubItem> __insertionAdapterOfAppSubItem;

  private final EntityDeletionOrUpdateAdapter<AppSubItem> __updateAdapterOfAppSubItem;

    /**
     * One compiled statement is shared across calls. Callers take it with acquire() and must hand
     * it back with release(), or the next caller compiles a fresh copy.
     */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  // All statements are built against the given database here, so this instance belongs to that one
  // database.
  public AppSubItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Writes a whole AppSubItem as one row, filling all 40 columns on every insert.
    this.__insertionAdapterOfAppSubItem = new EntityInsertionAdapter<AppSubItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is deleted first and
        // then inserted again, so re-inserting the same item overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `app_items_cache` (`applicationId`,`application_type`,`groupId`,`id`,`name`,`image`,`url`,`type`,`sub_type`,`appKind`,`length_minutes`,`postedbyId`,`postedbyName`,`postedbyPhoto`,`postedToExtGroupId`,`postedToGroupName`,`postedContactId`,`postedGroupId`,`reminder_time_utc`,`date`,`date_utc`,`fmPostedDate`,`tmPostedDate`,`is_registered`,`status`,`numStatus`,`description`,`has_options`,`extra`,`filebucket_item_id`,`filebucket_last_comment`,`filebucket_likes`,`filebucket_comment_count`,`filebucket_like_names`,`filebucket_i_like`,`latitude`,`longitude`,`county`,`locationName`,`registrationViewIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppSubItem entity) {
        // Bind indexes follow the column list in the INSERT text from 1 to 40. Adding, removing or
        // reordering a column means changing both places, or values land in the wrong columns
        // without any error. Null getters are bound as SQL NULL rather than being skipped, so a
        // null field clears the stored value.
        statement.bindLong(1, entity.getApplicationId());
        if (entity.getApplication_type() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getApplication_type());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGroupId());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getSub_type() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSub_type());
        }
        if (entity.getAppKind() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAppKind());
        }
        if (entity.getLength_minutes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLength_minutes());
        }
        if (entity.getPostedbyId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPostedbyId());
        }
        if (entity.getPostedbyName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPostedbyName());
        }
        if (entity.getPostedbyPhoto() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPostedbyPhoto());
        }
        if (entity.getPostedToExtGroupId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPostedToExtGroupId());
        }
        if (entity.getPostedToGroupName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPostedToGroupName());
        }
        if (entity.getPostedContactId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPostedContactId());
        }
        if (entity.getPostedGroupId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getPostedGroupId());
        }
        if (entity.getReminder_time_utc() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getReminder_time_utc());
        }
        if (entity.getDate() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDate());
        }
        if (entity.getDate_utc() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDate_utc());
        }
        if (entity.getFmPostedDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getFmPostedDate());
        }
        if (entity.getTmPostedDate() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getTmPostedDate());
        }
        // Nullable booleans take three states: true is stored as 1, false as 0 and null as NULL.
        // Reads must map them back the same way.
        final Integer _tmp;
        if (entity.getIs_registered() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getIs_registered() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp);
        }
        // The status is stored as the string EventStatusConverter produces. If the converter
        // returns null, the column gets NULL.
        final String _tmp_1 = EventStatusConverter.toString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_1);
        }
        if (entity.getNumStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getNumStatus());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDescription());
        }
        final Integer _tmp_2;
        if (entity.isHas_options() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isHas_options() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_2);
        }
        if (entity.getExtra() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getExtra());
        }
        if (entity.getFilebucket_item_id() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFilebucket_item_id());
        }
        if (entity.getFilebucket_last_comment() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFilebucket_last_comment());
        }
        if (entity.getFilebucket_likes() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getFilebucket_likes());
        }
        if (entity.getFilebucket_comment_count() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getFilebucket_comment_count());
        }
        if (entity.getFilebucket_like_names() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFilebucket_like_names());
        }
        final Integer _tmp_3;
        if (entity.isFilebucket_i_like() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isFilebucket_i_like() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_3);
        }
        // Latitude and longitude are bound directly as REAL with no null branch.
        statement.bindDouble(36, entity.getLatitude());
        statement.bindDouble(37, entity.getLongitude());
        if (entity.getCounty() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCounty());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getLocationName());
        }
        if (entity.getRegistrationViewIds() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getRegistrationViewIds());
        }
      }
    };
    // Updates one existing row in place. Every column is rewritten, including the key columns
    // themselves.
    this.__updateAdapterOfAppSubItem = new EntityDeletionOrUpdateAdapter<AppSubItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT rolls back only this statement on a constraint conflict and leaves earlier work
        // in the transaction intact. The row is matched by id and application_type. Because NULL
        // never equals anything in SQL, an entity with either value null updates no row.
        return "UPDATE OR ABORT `app_items_cache` SET `applicationId` = ?,`application_type` = ?,`groupId` = ?,`id` = ?,`name` = ?,`image` = ?,`url` = ?,`type` = ?,`sub_type` = ?,`appKind` = ?,`length_minutes` = ?,`postedbyId` = ?,`postedbyName` = ?,`postedbyPhoto` = ?,`postedToExtGroupId` = ?,`postedToGroupName` = ?,`postedContactId` = ?,`postedGroupId` = ?,`reminder_time_utc` = ?,`date` = ?,`date_utc` = ?,`fmPostedDate` = ?,`tmPostedDate` = ?,`is_registered` = ?,`status` = ?,`numStatus` = ?,`description` = ?,`has_options` = ?,`extra` = ?,`filebucket_item_id` = ?,`filebucket_last_comment` = ?,`filebucket_likes` = ?,`filebucket_comment_count` = ?,`filebucket_like_names` = ?,`filebucket_i_like` = ?,`latitude` = ?,`longitude` = ?,`county` = ?,`locationName` = ?,`registrationViewIds` = ? WHERE `id` = ? AND `application_type` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppSubItem entity) {
        // Indexes 1 to 40 match the SET list in the same order as the insert. Indexes 41 and 42
        // feed the WHERE clause.
        statement.bindLong(1, entity.getApplicationId());
        if (entity.getApplication_type() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getApplication_type());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGroupId());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getSub_type() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSub_type());
        }
        if (entity.getAppKind() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAppKind());
        }
        if (entity.getLength_minutes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLength_minutes());
        }
        if (entity.getPostedbyId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPostedbyId());
        }
        if (entity.getPostedbyName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPostedbyName());
        }
        if (entity.getPostedbyPhoto() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPostedbyPhoto());
        }
        if (entity.getPostedToExtGroupId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPostedToExtGroupId());
        }
        if (entity.getPostedToGroupName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPostedToGroupName());
        }
        if (entity.getPostedContactId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPostedContactId());
        }
        if (entity.getPostedGroupId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getPostedGroupId());
        }
        if (entity.getReminder_time_utc() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getReminder_time_utc());
        }
        if (entity.getDate() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDate());
        }
        if (entity.getDate_utc() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDate_utc());
        }
        if (entity.getFmPostedDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getFmPostedDate());
        }
        if (entity.getTmPostedDate() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getTmPostedDate());
        }
        final Integer _tmp;
        if (entity.getIs_registered() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getIs_registered() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp);
        }
        final String _tmp_1 = EventStatusConverter.toString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_1);
        }
        if (entity.getNumStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getNumStatus());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDescription());
        }
        final Integer _tmp_2;
        if (entity.isHas_options() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isHas_options() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_2);
        }
        if (entity.getExtra() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getExtra());
        }
        if (entity.getFilebucket_item_id() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFilebucket_item_id());
        }
        if (entity.getFilebucket_last_comment() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFilebucket_last_comment());
        }
        if (entity.getFilebucket_likes() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getFilebucket_likes());
        }
        if (entity.getFilebucket_comment_count() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getFilebucket_comment_count());
        }
        if (entity.getFilebucket_like_names() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFilebucket_like_names());
        }
        final Integer _tmp_3;
        if (entity.isFilebucket_i_like() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isFilebucket_i_like() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_3);
        }
        statement.bindDouble(36, entity.getLatitude());
        statement.bindDouble(37, entity.getLongitude());
        if (entity.getCounty() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCounty());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getLocationName());
        }
        if (entity.getRegistrationViewIds() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getRegistrationViewIds());
        }
        // Key values for the WHERE clause are bound last, so they must stay at 41 and 42 after the
        // 40 SET values.
        if (entity.getId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getId());
        }
        if (entity.getApplication_type() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getApplication_type());
        }
      }
    };
    // Deletes every row in the table, the same as the deleteAll statement. The trailing space does
    // not change the SQL.
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_items_cache ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_items_cache";
        return _query;
      }
    };
    // Removes all items of one application. A NULL argument matches no rows, because NULL = NULL
    // is not true in SQL.
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_items_cache WHERE applicationId = ?";
        return _query;
      }
    };
  }

  // No converter classes have to be provided from outside. The status conversion is a static call
  // inside the bind code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Clears the whole cache table in one transaction.
  @Override
  public void deleteAll() {
    // Room rejects this blocking call if the current thread is inside a suspending (coroutine)
    // transaction, which could otherwise deadlock.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if it is already in use. It must be
    // handed back in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only if the delete did not throw. Otherwise endTransaction rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both happen even on
      // failure, so the database and the statement pool are never left held.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the rows whose applicationId equals the argument. Passing null deletes nothing.
  @Override
  public void deleteBy(final Long applicationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. The statement is only parameterized
    // here, not run yet.
    if (applicationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, applicationId);
    }
    // Same transaction and release pattern as deleteAll: a throw rolls back, and the statement is
    // always returned to the pool.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  /**
   * Gives the position of an item in the 'activity' list so a view can scroll to it. The LEFT
   * OUTER JOIN on groups keeps items without a matching group, but the inner JOIN on application
   * drops items whose application row is missing. This must stay the same as the query that fills
   * the list, or the position will point at the wrong row.
   */
  @Override
  public int getScrollPositionOf(String id) {
    // Counts the rows of the 'activity' list that sort ahead of the item with this id, using the
    // list's own order (date descending, then name ascending), so the count is the item's
    // zero-based position. A row counts if its date is later, or if its date is equal and its name
    // sorts at or before the item's name. For example, with B (date 3), C (date 2, name "a") and A
    // (date 2, name "b"), asking for A gives 2, matching the list order B, C, A. Rows with the
    // same date and name as the item are counted whatever their place, so ties can push the
    // position past the item. Dates are compared as stored values, so text dates only order
    // correctly if they sort lexically. An unknown id leaves spec empty, the CROSS JOIN yields no
    // rows, and the result is 0, the same as for the first item.
    final String _sql = "   \n    WITH spec AS ( SELECT aic.* FROM (\n           SELECT\n            app_items_cache.* \n             \n                FROM app_items_cache \n                LEFT OUTER JOIN groups \n                            ON app_items_cache.postedGroupId = groups.groupId \n                JOIN application \n                            ON app_items_cache.applicationId = application.applicationId \n         \n            WHERE application.type = 'activity' \n            ORDER BY app_items_cache.date DESC, app_items_cache.name \n        ) aic WHERE aic.id = ? ) \n    \n    SELECT count(*) FROM ( \t\t\t\t\n        SELECT \n            aaa.id AS item_id,\n            spec.date AS spec_date,\n            spec.name AS spec_name\n        FROM (\n           SELECT\n            app_items_cache.* \n             \n                FROM app_items_cache \n                LEFT OUTER JOIN groups \n                            ON app_items_cache.postedGroupId = groups.groupId \n                JOIN application \n                            ON app_items_cache.applicationId = application.applicationId \n         \n            WHERE application.type = 'activity' \n            ORDER BY app_items_cache.date DESC, app_items_cache.name \n        ) aaa\n        CROSS JOIN spec\n        WHERE (    aaa.date > spec_date \n                OR (aaa.date = spec_date AND aaa.name <= spec_name)\n        )\n        AND ( item_id is NULL OR item_id != ? )\n    )\n    ";
    // The same id fills both placeholders: one selects the item in spec, the other keeps the item
    // itself out of the count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null id matches no row in spec, so the query always returns 0.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, id);
    }
    // Room throws here if this blocking call runs inside a coroutine-based transaction, where it
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row; the 0 only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's shared pool on every path,
      // including exceptions; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(AppSubItem record) {
    __db.assertNotSuspendingTransaction();
    // Wraps the insert in a transaction so it is applied as a unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSubItem.insert(record);
      // Without this call endTransaction rolls the insert back, so it must come after the insert
      // and before endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every cached row with no ORDER BY, so the order of the returned list is not defined. An
   * empty table gives an empty list, never null.
   */
  @Override
  public List<AppSubItem> loadAppSubItems() {
    final String _sql = "SELECT * FROM app_items_cache ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
      final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
      final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
      final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
      final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
      final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
      final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
      final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
      final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
      final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
      final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
      final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
      final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
      final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
      final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
      final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
      final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
      // The list is sized from the row count so it does not need to grow while rows are added.
      final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppSubItem _item = new AppSubItem();
        final long _tmpApplicationId;
        // Read without a null check, so a NULL applicationId becomes 0.
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item.setApplicationId(_tmpApplicationId);
        final String _tmpApplication_type;
        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
          _tmpApplication_type = null;
        } else {
          _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
        }
        _item.setApplication_type(_tmpApplication_type);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSub_type;
        if (_cursor.isNull(_cursorIndexOfSubType)) {
          _tmpSub_type = null;
        } else {
          _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
        }
        _item.setSub_type(_tmpSub_type);
        final String _tmpAppKind;
        if (_cursor.isNull(_cursorIndexOfAppKind)) {
          _tmpAppKind = null;
        } else {
          _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
        }
        _item.setAppKind(_tmpAppKind);
        final Long _tmpLength_minutes;
        if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
          _tmpLength_minutes = null;
        } else {
          _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
        }
        _item.setLength_minutes(_tmpLength_minutes);
        final String _tmpPostedbyId;
        if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
          _tmpPostedbyId = null;
        } else {
          _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
        }
        _item.setPostedbyId(_tmpPostedbyId);
        final String _tmpPostedbyName;
        if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
          _tmpPostedbyName = null;
        } else {
          _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
        }
        _item.setPostedbyName(_tmpPostedbyName);
        final String _tmpPostedbyPhoto;
        if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
          _tmpPostedbyPhoto = null;
        } else {
          _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
        }
        _item.setPostedbyPhoto(_tmpPostedbyPhoto);
        final String _tmpPostedToExtGroupId;
        if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
          _tmpPostedToExtGroupId = null;
        } else {
          _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
        }
        _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
        final String _tmpPostedToGroupName;
        if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
          _tmpPostedToGroupName = null;
        } else {
          _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
        }
        _item.setPostedToGroupName(_tmpPostedToGroupName);
        final Long _tmpPostedContactId;
        if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
          _tmpPostedContactId = null;
        } else {
          _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
        }
        _item.setPostedContactId(_tmpPostedContactId);
        final Long _tmpPostedGroupId;
        if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
          _tmpPostedGroupId = null;
        } else {
          _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
        }
        _item.setPostedGroupId(_tmpPostedGroupId);
        final String _tmpReminder_time_utc;
        if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
          _tmpReminder_time_utc = null;
        } else {
          _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
        }
        _item.setReminder_time_utc(_tmpReminder_time_utc);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpDate_utc;
        if (_cursor.isNull(_cursorIndexOfDateUtc)) {
          _tmpDate_utc = null;
        } else {
          _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
        }
        _item.setDate_utc(_tmpDate_utc);
        final String _tmpFmPostedDate;
        if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
          _tmpFmPostedDate = null;
        } else {
          _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
        }
        _item.setFmPostedDate(_tmpFmPostedDate);
        final Long _tmpTmPostedDate;
        if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
          _tmpTmPostedDate = null;
        } else {
          _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
        }
        _item.setTmPostedDate(_tmpTmPostedDate);
        // Booleans are stored as integers: any nonzero value reads as true and 0 as false, and
        // NULL stays null instead of becoming false.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
        }
        final Boolean _tmpIs_registered;
        if (_tmp == null) {
          _tmpIs_registered = null;
        } else {
          _tmpIs_registered = _tmp != 0;
        }
        _item.setIs_registered(_tmpIs_registered);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        // The raw status text, null included, is passed to the converter, which decides the
        // resulting status value.
        _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
        final Long _tmpNumStatus;
        if (_cursor.isNull(_cursorIndexOfNumStatus)) {
          _tmpNumStatus = null;
        } else {
          _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
        }
        _item.setNumStatus(_tmpNumStatus);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasOptions);
        }
        final Boolean _tmpHas_options;
        if (_tmp_2 == null) {
          _tmpHas_options = null;
        } else {
          _tmpHas_options = _tmp_2 != 0;
        }
        _item.setHas_options(_tmpHas_options);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final String _tmpFilebucket_item_id;
        if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
          _tmpFilebucket_item_id = null;
        } else {
          _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
        }
        _item.setFilebucket_item_id(_tmpFilebucket_item_id);
        final String _tmpFilebucket_last_comment;
        if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
          _tmpFilebucket_last_comment = null;
        } else {
          _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
        }
        _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
        final Long _tmpFilebucket_likes;
        if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
          _tmpFilebucket_likes = null;
        } else {
          _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
        }
        _item.setFilebucket_likes(_tmpFilebucket_likes);
        final Long _tmpFilebucket_comment_count;
        if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
          _tmpFilebucket_comment_count = null;
        } else {
          _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
        }
        _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
        final String _tmpFilebucket_like_names;
        if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
          _tmpFilebucket_like_names = null;
        } else {
          _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
        }
        _item.setFilebucket_like_names(_tmpFilebucket_like_names);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFilebucketILike);
        }
        final Boolean _tmpFilebucket_i_like;
        if (_tmp_3 == null) {
          _tmpFilebucket_i_like = null;
        } else {
          _tmpFilebucket_i_like = _tmp_3 != 0;
        }
        _item.setFilebucket_i_like(_tmpFilebucket_i_like);
        // Latitude and longitude are primitive doubles with no null check, so a NULL coordinate
        // reads as 0.0 and cannot be told apart from a real zero.
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpCounty;
        if (_cursor.isNull(_cursorIndexOfCounty)) {
          _tmpCounty = null;
        } else {
          _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        }
        _item.setCounty(_tmpCounty);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpRegistrationViewIds;
        if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
          _tmpRegistrationViewIds = null;
        } else {
          _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
        }
        _item.setRegistrationViewIds(_tmpRegistrationViewIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every cached sub-item whose application has type 'calendar'. The list is re-read
   * whenever app_items_cache, groups or application changes.
   */
  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItems() {
    // The LEFT OUTER JOIN keeps items whose postedGroupId has no matching group, including a null
    // postedGroupId. The inner JOIN drops items whose applicationId has no application row. Only
    // app_items_cache.* is selected, so every column read below must exist on app_items_cache
    // itself. Rows are ordered by date, newest first, with name breaking ties. Date is read as a
    // string, so this is chronological only if the stored text sorts that way.
    final String _sql = "SELECT  app_items_cache.*  \n"
            + "                FROM app_items_cache \n"
            + "                LEFT OUTER JOIN groups \n"
            + "                            ON app_items_cache.postedGroupId = groups.groupId \n"
            + "                JOIN application \n"
            + "                            ON app_items_cache.applicationId = application.applicationId \n"
            + "         WHERE application.type = 'calendar'  ORDER BY app_items_cache.date DESC,  app_items_cache.name";
    // The query has no parameters, hence zero bind arguments. This one statement is reused on
    // every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These table names decide when the LiveData refreshes. A table added to the SQL but not
    // listed here would change without the observer being told. The false flag means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      // Runs on each refresh, not once, so every invalidation re-reads the whole list.
      @Override
      public List<AppSubItem> call() throws Exception {
        // The cursor is not copied, and no cancellation signal is passed, so a running read cannot
        // be aborted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run rather than per row. Each lookup throws
          // IllegalArgumentException if the named column is absent, so renaming a column in the
          // entity or the SQL fails here rather than silently reading null.
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
          // The list is sized to the row count. With no matching rows the result is an empty list,
          // never null.
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final long _tmpApplicationId;
            // applicationId is read without a null check into a primitive long, so a NULL here
            // comes back as 0. The JOIN on application makes a NULL unlikely in practice.
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            // Nullable columns keep SQL NULL as Java null. Calling getString or getLong directly
            // would turn NULL numbers into 0 and lose the difference.
            if (_cursor.isNull(_cursorIndexOfApplication_type)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplication_type);
            }
            _item.setApplication_type(_tmpApplication_type);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpSub_type;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSub_type = null;
            } else {
              _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSub_type(_tmpSub_type);
            final String _tmpAppKind;
            if (_cursor.isNull(_cursorIndexOfAppKind)) {
              _tmpAppKind = null;
            } else {
              _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
            }
            _item.setAppKind(_tmpAppKind);
            // Numeric nullable columns go through boxed Long so that NULL and 0 stay distinct. For
            // example, a NULL length_minutes gives null, while a stored 0 gives 0L.
            final Long _tmpLength_minutes;
            if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
              _tmpLength_minutes = null;
            } else {
              _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
            }
            _item.setLength_minutes(_tmpLength_minutes);
            final String _tmpPostedbyId;
            if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
              _tmpPostedbyId = null;
            } else {
              _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
            }
            _item.setPostedbyId(_tmpPostedbyId);
            final String _tmpPostedbyName;
            if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
              _tmpPostedbyName = null;
            } else {
              _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
            }
            _item.setPostedbyName(_tmpPostedbyName);
            final String _tmpPostedbyPhoto;
            if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
              _tmpPostedbyPhoto = null;
            } else {
              _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
            }
            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
            final String _tmpPostedToExtGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
              _tmpPostedToExtGroupId = null;
            } else {
              _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
            }
            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
            final String _tmpPostedToGroupName;
            if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
              _tmpPostedToGroupName = null;
            } else {
              _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
            }
            _item.setPostedToGroupName(_tmpPostedToGroupName);
            final Long _tmpPostedContactId;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmpPostedContactId = null;
            } else {
              _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmpPostedContactId);
            final Long _tmpPostedGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmpPostedGroupId = null;
            } else {
              _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmpPostedGroupId);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _item.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _item.setDate_utc(_tmpDate_utc);
            final String _tmpFmPostedDate;
            if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
              _tmpFmPostedDate = null;
            } else {
              _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
            }
            _item.setFmPostedDate(_tmpFmPostedDate);
            final Long _tmpTmPostedDate;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmpTmPostedDate = null;
            } else {
              _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmpTmPostedDate);
            // Stored as an integer and mapped to a three-state Boolean. NULL becomes null, 0
            // becomes false, and any other value, such as 1 or 2, becomes true.
            final Integer _tmpIs_registered;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            // This conversion must keep the null check. Unboxing a null _tmpIs_registered would
            // throw NullPointerException.
            final Boolean _tmp;
            if (_tmpIs_registered == null) {
              _tmp = null;
            } else {
              _tmp = _tmpIs_registered != 0;
            }
            _item.setIs_registered(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // EventStatusConverter gets the raw text, and receives null when the column is NULL.
            // Whatever it returns for null or for unknown text is what the item stores.
            _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
            final Long _tmpNumStatus;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmpNumStatus = null;
            } else {
              _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmpNumStatus);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            // Same three-state mapping as is_registered: NULL to null, 0 to false, nonzero to
            // true.
            final Integer _tmpHas_options;
            if (_cursor.isNull(_cursorIndexOfHasOptions)) {
              _tmpHas_options = null;
            } else {
              _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
            }
            final Boolean _tmp_1;
            if (_tmpHas_options == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmpHas_options != 0;
            }
            _item.setHas_options(_tmp_1);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final String _tmpFilebucket_item_id;
            if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
              _tmpFilebucket_item_id = null;
            } else {
              _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
            }
            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
            final String _tmpFilebucket_last_comment;
            if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
              _tmpFilebucket_last_comment = null;
            } else {
              _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
            }
            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
            final Long _tmpFilebucket_likes;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
              _tmpFilebucket_likes = null;
            } else {
              _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
            }
            _item.setFilebucket_likes(_tmpFilebucket_likes);
            final Long _tmpFilebucket_comment_count;
            if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
              _tmpFilebucket_comment_count = null;
            } else {
              _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
            }
            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
            final String _tmpFilebucket_like_names;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
              _tmpFilebucket_like_names = null;
            } else {
              _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
            }
            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
            // Same three-state mapping: NULL to null, 0 to false, nonzero to true.
            final Integer _tmpFilebucket_i_like;
            if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
              _tmpFilebucket_i_like = null;
            } else {
              _tmpFilebucket_i_like = _cursor.getInt(_cursorIndexOfFilebucketILike);
            }
            final Boolean _tmp_2;
            if (_tmpFilebucket_i_like == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmpFilebucket_i_like != 0;
            }
            _item.setFilebucket_i_like(_tmp_2);
            final double _tmpLatitude;
            // Latitude and longitude are primitive doubles with no null check, so a NULL
            // coordinate reads as 0.0. Callers cannot tell a missing location from one at 0.0,
            // 0.0.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpRegistrationViewIds;
            if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
              _tmpRegistrationViewIds = null;
            } else {
              _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
            }
            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
            // Each row becomes a new AppSubItem, so items in one emission are never shared with
            // items in the next.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing column lookup or setter still releases the cursor
          // before the exception propagates.
          _cursor.close();
        }
      }

      // The shared statement is returned to the pool only when this callable is garbage collected.
      // It cannot be released after each run because every refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live query of the calendar sub-items posted in or to the given group, mapped row by row to AppSubItem.
  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroup(String groupId) {
    // Only app_items_cache.* is selected. The joins add no columns, so every column name looked up
    // below must exist on app_items_cache itself. The groupId read below is therefore the cache
    // row's own groupId, not application.groupId.
    final String _sql = "SELECT  app_items_cache.*  \n" +
"                FROM app_items_cache \n" +
"                LEFT OUTER JOIN groups \n" +
"                            ON app_items_cache.postedGroupId = groups.groupId \n" +
"                JOIN application \n" +
"                            ON app_items_cache.applicationId = application.applicationId \n" +
"         WHERE application.type = 'calendar'  AND (application.groupId = ?       OR app_items_cache.postedToExtGroupId = ?) ORDER BY app_items_cache.date DESC,  app_items_cache.name";
    // The 2 is the count of ? placeholders in the SQL. Adding or removing a placeholder means
    // changing this number and the bindings below.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null groupId is bound as SQL NULL. Both "= NULL" comparisons in the WHERE clause then
    // evaluate to NULL, so no row matches and observers get an empty list.
    if (groupId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, groupId);
    }
    // The second placeholder, the postedToExtGroupId test, takes the same groupId. A row matches
    // if its application belongs to the group or if it was posted to that group.
    _argIndex = 2;
    if (groupId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, groupId);
    }
    // Any write to these three tables re-runs call(). groups is listed because it is joined, even
    // though none of its columns are read. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      // Runs off the main thread on every invalidation while the LiveData is active. Each run
      // builds and returns a fresh list.
      @Override
      public List<AppSubItem> call() throws Exception {
        // The cursor is not copied and no cancellation signal is passed. Rows are read straight
        // from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
          // Column indexes are resolved once per run, not once per row. A missing column throws
          // here, before any row is mapped.
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
          // The list is pre-sized to the row count, so the loop adds without regrowing.
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final long _tmpApplicationId;
            // applicationId is read into a primitive without a null check. A NULL in that column
            // cannot come through as null.
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
            }
            _item.setApplication_type(_tmpApplication_type);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpSub_type;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSub_type = null;
            } else {
              _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSub_type(_tmpSub_type);
            final String _tmpAppKind;
            if (_cursor.isNull(_cursorIndexOfAppKind)) {
              _tmpAppKind = null;
            } else {
              _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
            }
            _item.setAppKind(_tmpAppKind);
            final Long _tmpLength_minutes;
            if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
              _tmpLength_minutes = null;
            } else {
              _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
            }
            _item.setLength_minutes(_tmpLength_minutes);
            final String _tmpPostedbyId;
            if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
              _tmpPostedbyId = null;
            } else {
              _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
            }
            _item.setPostedbyId(_tmpPostedbyId);
            final String _tmpPostedbyName;
            if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
              _tmpPostedbyName = null;
            } else {
              _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
            }
            _item.setPostedbyName(_tmpPostedbyName);
            final String _tmpPostedbyPhoto;
            if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
              _tmpPostedbyPhoto = null;
            } else {
              _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
            }
            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
            final String _tmpPostedToExtGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
              _tmpPostedToExtGroupId = null;
            } else {
              _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
            }
            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
            final String _tmpPostedToGroupName;
            if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
              _tmpPostedToGroupName = null;
            } else {
              _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
            }
            _item.setPostedToGroupName(_tmpPostedToGroupName);
            final Long _tmpPostedContactId;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmpPostedContactId = null;
            } else {
              _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmpPostedContactId);
            final Long _tmpPostedGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmpPostedGroupId = null;
            } else {
              _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmpPostedGroupId);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _item.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _item.setDate_utc(_tmpDate_utc);
            final String _tmpFmPostedDate;
            if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
              _tmpFmPostedDate = null;
            } else {
              _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
            }
            _item.setFmPostedDate(_tmpFmPostedDate);
            final Long _tmpTmPostedDate;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmpTmPostedDate = null;
            } else {
              _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmpTmPostedDate);
            // Integer flags are read as a nullable Integer first, so a NULL column stays distinct
            // from false.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            final Boolean _tmpIs_registered;
            if (_tmp == null) {
              _tmpIs_registered = null;
            } else {
              // Any non-zero value counts as true. For example, 1 and 2 both give true, and 0
              // gives false.
              _tmpIs_registered = _tmp != 0;
            }
            _item.setIs_registered(_tmpIs_registered);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // The raw status text, null included, goes through EventStatusConverter, so the item
            // holds the converted value rather than the string.
            _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
            final Long _tmpNumStatus;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmpNumStatus = null;
            } else {
              _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmpNumStatus);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            // has_options uses the same three-state mapping as is_registered: NULL stays null, 0
            // is false, anything else is true.
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasOptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasOptions);
            }
            final Boolean _tmpHas_options;
            if (_tmp_1 == null) {
              _tmpHas_options = null;
            } else {
              _tmpHas_options = _tmp_1 != 0;
            }
            _item.setHas_options(_tmpHas_options);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final String _tmpFilebucket_item_id;
            if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
              _tmpFilebucket_item_id = null;
            } else {
              _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
            }
            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
            final String _tmpFilebucket_last_comment;
            if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
              _tmpFilebucket_last_comment = null;
            } else {
              _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
            }
            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
            final Long _tmpFilebucket_likes;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
              _tmpFilebucket_likes = null;
            } else {
              _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
            }
            _item.setFilebucket_likes(_tmpFilebucket_likes);
            final Long _tmpFilebucket_comment_count;
            if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
              _tmpFilebucket_comment_count = null;
            } else {
              _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
            }
            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
            final String _tmpFilebucket_like_names;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
              _tmpFilebucket_like_names = null;
            } else {
              _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
            }
            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
            // filebucket_i_like follows the same NULL/zero/non-zero rule as the other boolean
            // columns.
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFilebucketILike);
            }
            final Boolean _tmpFilebucket_i_like;
            if (_tmp_2 == null) {
              _tmpFilebucket_i_like = null;
            } else {
              _tmpFilebucket_i_like = _tmp_2 != 0;
            }
            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
            // latitude and longitude are read into primitives without a null check, unlike the
            // nullable columns around them.
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpRegistrationViewIds;
            if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
              _tmpRegistrationViewIds = null;
            } else {
              _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
            }
            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a setter throws
          // partway through the rows.
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of call(), so it cannot be released at the end of
      // one run. It is returned to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  /**
   * This returns a LiveData holding the calendar sub-items for a group and type. The query runs
   * off the caller's thread and runs again each time a watched table changes.
   */
  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroupAndType(final String groupId, final String type) {
    // Only rows whose application is of type 'calendar' are kept. A row matches the group if its
    // application belongs to groupId or if the item was posted to that external group id. It
    // matches the type if either its type or its sub_type equals the argument. Results are newest
    // date first, with ties broken by name.
    final String _sql = "SELECT  app_items_cache.*  \n" + 
    "                FROM app_items_cache \n" + 
    "                LEFT OUTER JOIN groups \n" + 
    "                            ON app_items_cache.postedGroupId = groups.groupId \n" + 
    "                JOIN application \n" + 
    "                            ON app_items_cache.applicationId = application.applicationId \n" + 
    "         WHERE application.type = 'calendar'  AND (application.groupId = ?       OR app_items_cache.postedToExtGroupId = ?)  AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?)  ORDER BY app_items_cache.date DESC,  app_items_cache.name";
    // The SQL has four placeholders, and each argument is bound twice: groupId to slots 1 and 2,
    // and type to slots 3 and 4. If a placeholder is added or reordered, this count and every
    // index below must change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null binds SQL NULL. Since "= NULL" is never true, a null groupId matches neither group
    // condition and the query returns no rows. A null type behaves the same for the type and
    // sub_type test.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 4;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The query re-runs whenever app_items_cache, groups or application is written. groups adds no
    // selected columns, but it is listed because it takes part in the join. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        // The false argument reads through the live cursor rather than a copied one. The null
        // argument means no cancellation signal, so the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the cache table lacks the column. Renaming a column in the table
          // without renaming it here fails when the query first runs, not at compile time.
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          // Only app_items_cache.* is selected, so groupId, type and the other names here resolve
          // to that table's columns, not to same-named columns in groups or application.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
          // The list is presized to the row count. An empty result yields an empty list, never
          // null.
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          // The cursor starts before the first row, so the first call to moveToNext moves it onto
          // row one.
          while(_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final long _tmpApplicationId;
            // applicationId is read as a primitive with no null check. A NULL in this column comes
            // back as 0 rather than failing.
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
            }
            _item.setApplication_type(_tmpApplication_type);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpSub_type;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSub_type = null;
            } else {
              _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSub_type(_tmpSub_type);
            final String _tmpAppKind;
            if (_cursor.isNull(_cursorIndexOfAppKind)) {
              _tmpAppKind = null;
            } else {
              _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
            }
            _item.setAppKind(_tmpAppKind);
            final Long _tmpLength_minutes;
            if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
              _tmpLength_minutes = null;
            } else {
              _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
            }
            _item.setLength_minutes(_tmpLength_minutes);
            final String _tmpPostedbyId;
            if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
              _tmpPostedbyId = null;
            } else {
              _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
            }
            _item.setPostedbyId(_tmpPostedbyId);
            final String _tmpPostedbyName;
            if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
              _tmpPostedbyName = null;
            } else {
              _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
            }
            _item.setPostedbyName(_tmpPostedbyName);
            final String _tmpPostedbyPhoto;
            if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
              _tmpPostedbyPhoto = null;
            } else {
              _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
            }
            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
            final String _tmpPostedToExtGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
              _tmpPostedToExtGroupId = null;
            } else {
              _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
            }
            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
            final String _tmpPostedToGroupName;
            if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
              _tmpPostedToGroupName = null;
            } else {
              _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
            }
            _item.setPostedToGroupName(_tmpPostedToGroupName);
            final Long _tmpPostedContactId;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmpPostedContactId = null;
            } else {
              _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmpPostedContactId);
            final Long _tmpPostedGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmpPostedGroupId = null;
            } else {
              _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmpPostedGroupId);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _item.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _item.setDate_utc(_tmpDate_utc);
            final String _tmpFmPostedDate;
            if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
              _tmpFmPostedDate = null;
            } else {
              _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
            }
            _item.setFmPostedDate(_tmpFmPostedDate);
            final Long _tmpTmPostedDate;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmpTmPostedDate = null;
            } else {
              _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmpTmPostedDate);
            final Boolean _tmpIs_registered;
            // The Integer step keeps a NULL column distinct from false. For example, NULL gives
            // null, 0 gives false, and any other value, such as 1 or 2, gives true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            if (_tmp == null) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _tmp != 0;
            }
            _item.setIs_registered(_tmpIs_registered);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // status is stored as text and mapped through EventStatusConverter. A NULL column
            // reaches the converter as a null string.
            _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
            final Long _tmpNumStatus;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmpNumStatus = null;
            } else {
              _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmpNumStatus);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final Boolean _tmpHas_options;
            // This is the same three-way mapping as is_registered: NULL gives null, 0 gives false,
            // and any other value gives true.
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasOptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasOptions);
            }
            if (_tmp_1 == null) {
              _tmpHas_options = null;
            } else {
              _tmpHas_options = _tmp_1 != 0;
            }
            _item.setHas_options(_tmpHas_options);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final String _tmpFilebucket_item_id;
            if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
              _tmpFilebucket_item_id = null;
            } else {
              _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
            }
            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
            final String _tmpFilebucket_last_comment;
            if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
              _tmpFilebucket_last_comment = null;
            } else {
              _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
            }
            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
            final Long _tmpFilebucket_likes;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
              _tmpFilebucket_likes = null;
            } else {
              _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
            }
            _item.setFilebucket_likes(_tmpFilebucket_likes);
            final Long _tmpFilebucket_comment_count;
            if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
              _tmpFilebucket_comment_count = null;
            } else {
              _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
            }
            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
            final String _tmpFilebucket_like_names;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
              _tmpFilebucket_like_names = null;
            } else {
              _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
            }
            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
            final Boolean _tmpFilebucket_i_like;
            // This is the same three-way mapping as is_registered, applied to filebucket_i_like.
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFilebucketILike);
            }
            if (_tmp_2 == null) {
              _tmpFilebucket_i_like = null;
            } else {
              _tmpFilebucket_i_like = _tmp_2 != 0;
            }
            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
            final double _tmpLatitude;
            // Latitude and longitude are primitives read without a null check. A NULL in either
            // column becomes 0.0, which cannot be told apart from a real zero coordinate.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpRegistrationViewIds;
            if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
              _tmpRegistrationViewIds = null;
            } else {
              _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
            }
            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this callable is finalized, not after each
        // query. The LiveData re-runs the same statement every time a watched table changes, so
        // releasing it earlier would return it to the pool while still in use.
        _statement.release();
      }
    });
  }

    @Override
    public LiveData<List<AppSubItem>> loadCalendarSubItemsByType(String subtype) {
        // The groups join contributes no selected columns and no filter. It still lists groups as
        // a table this query depends on. Rows are ordered newest date first, and rows with equal
        // dates are ordered by name.
        final String _sql = "SELECT  app_items_cache.*  \n" +
                "                FROM app_items_cache \n" +
                "                LEFT OUTER JOIN groups \n" +
                "                            ON app_items_cache.postedGroupId = groups.groupId \n" +
                "                JOIN application \n" +
                "                            ON app_items_cache.applicationId = application.applicationId \n" +
                "         WHERE application.type = 'calendar'  AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?)  ORDER BY app_items_cache.date DESC,  app_items_cache.name";
        // Both placeholders take the same value, so a row matches when either its type or its
        // sub_type equals the argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Both comparisons then use "= NULL", which is never
        // true in SQL, so a null subtype produces an empty list rather than matching null columns.
        if (subtype == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subtype);
        }
        _argIndex = 2;
        if (subtype == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subtype);
        }
        // The LiveData re-runs the query whenever any table in this list changes. The list must
        // name every table the SQL reads. If a join is added without its table here, the result
        // stops refreshing when that table changes. The false flag means the query is not wrapped
        // in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
            @Override
            public List<AppSubItem> call() throws Exception {
                // This runs each time the LiveData refreshes, not when the method is called. The
                // method itself only builds and binds the statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only app_items_cache.* is selected, so every column looked up here has to
                    // exist on app_items_cache itself. That includes application_type and groupId,
                    // which are not read from the joined tables. A missing column throws when the
                    // query runs, not when it is built.
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
                    final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
                    final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
                    final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
                    final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
                    final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
                    final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
                    final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
                    final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
                    final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
                    final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
                    final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
                    final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
                    final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                    final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
                    final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
                    final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
                    final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
                    final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
                    final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                    final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
                    // The cursor's row count is used only to presize the list. The loop below adds
                    // exactly one item per row.
                    final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
                    // moveToNext starts before the first row, so an empty result skips the loop
                    // and returns an empty list, never null.
                    while(_cursor.moveToNext()) {
                        final AppSubItem _item;
                        _item = new AppSubItem();
                        final long _tmpApplicationId;
                        // This is read as a primitive without a null check, so the column is
                        // expected to always hold a value. The same holds for latitude and
                        // longitude below.
                        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpApplication_type;
                        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                            _tmpApplication_type = null;
                        } else {
                            _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                        }
                        _item.setApplication_type(_tmpApplication_type);
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        _item.setGroupId(_tmpGroupId);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _item.setImage(_tmpImage);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final String _tmpSub_type;
                        if (_cursor.isNull(_cursorIndexOfSubType)) {
                            _tmpSub_type = null;
                        } else {
                            _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
                        }
                        _item.setSub_type(_tmpSub_type);
                        final String _tmpAppKind;
                        if (_cursor.isNull(_cursorIndexOfAppKind)) {
                            _tmpAppKind = null;
                        } else {
                            _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
                        }
                        _item.setAppKind(_tmpAppKind);
                        final Long _tmpLength_minutes;
                        if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
                            _tmpLength_minutes = null;
                        } else {
                            _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
                        }
                        _item.setLength_minutes(_tmpLength_minutes);
                        final String _tmpPostedbyId;
                        if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
                            _tmpPostedbyId = null;
                        } else {
                            _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
                        }
                        _item.setPostedbyId(_tmpPostedbyId);
                        final String _tmpPostedbyName;
                        if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
                            _tmpPostedbyName = null;
                        } else {
                            _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
                        }
                        _item.setPostedbyName(_tmpPostedbyName);
                        final String _tmpPostedbyPhoto;
                        if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                            _tmpPostedbyPhoto = null;
                        } else {
                            _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
                        }
                        _item.setPostedbyPhoto(_tmpPostedbyPhoto);
                        final String _tmpPostedToExtGroupId;
                        if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                            _tmpPostedToExtGroupId = null;
                        } else {
                            _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
                        }
                        _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                        final String _tmpPostedToGroupName;
                        if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                            _tmpPostedToGroupName = null;
                        } else {
                            _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
                        }
                        _item.setPostedToGroupName(_tmpPostedToGroupName);
                        final Long _tmpPostedContactId;
                        if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
                            _tmpPostedContactId = null;
                        } else {
                            _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
                        }
                        _item.setPostedContactId(_tmpPostedContactId);
                        final Long _tmpPostedGroupId;
                        if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
                            _tmpPostedGroupId = null;
                        } else {
                            _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
                        }
                        _item.setPostedGroupId(_tmpPostedGroupId);
                        final String _tmpReminder_time_utc;
                        if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                            _tmpReminder_time_utc = null;
                        } else {
                            _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                        }
                        _item.setReminder_time_utc(_tmpReminder_time_utc);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        final String _tmpDate_utc;
                        if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                            _tmpDate_utc = null;
                        } else {
                            _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
                        }
                        _item.setDate_utc(_tmpDate_utc);
                        final String _tmpFmPostedDate;
                        if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
                            _tmpFmPostedDate = null;
                        } else {
                            _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
                        }
                        _item.setFmPostedDate(_tmpFmPostedDate);
                        final Long _tmpTmPostedDate;
                        if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
                            _tmpTmPostedDate = null;
                        } else {
                            _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
                        }
                        _item.setTmPostedDate(_tmpTmPostedDate);
                        // Booleans are stored as integers. A NULL column stays null rather than
                        // becoming false, and any non-zero value counts as true, so 2 reads as
                        // true, just as 1 does.
                        final Boolean _tmpIs_registered;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
                        }
                        if (_tmp == null) {
                            _tmpIs_registered = null;
                        } else {
                            // The same conversion is used for has_options and filebucket_i_like
                            // below. Each has its own temporary, so one null does not carry over
                            // into another field.
                            _tmpIs_registered = _tmp != 0;
                        }
                        _item.setIs_registered(_tmpIs_registered);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // The raw status text, which may be null, is passed to
                        // EventStatusConverter. Whatever it returns is stored on the item
                        // unchanged.
                        _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
                        final Long _tmpNumStatus;
                        if (_cursor.isNull(_cursorIndexOfNumStatus)) {
                            _tmpNumStatus = null;
                        } else {
                            _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
                        }
                        _item.setNumStatus(_tmpNumStatus);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final Boolean _tmpHas_options;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfHasOptions)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasOptions);
                        }
                        if (_tmp_2 == null) {
                            _tmpHas_options = null;
                        } else {
                            _tmpHas_options = _tmp_2 != 0;
                        }
                        _item.setHas_options(_tmpHas_options);
                        final String _tmpExtra;
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                            _tmpExtra = null;
                        } else {
                            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        }
                        _item.setExtra(_tmpExtra);
                        final String _tmpFilebucket_item_id;
                        if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                            _tmpFilebucket_item_id = null;
                        } else {
                            _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
                        }
                        _item.setFilebucket_item_id(_tmpFilebucket_item_id);
                        final String _tmpFilebucket_last_comment;
                        if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                            _tmpFilebucket_last_comment = null;
                        } else {
                            _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
                        }
                        _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                        final Long _tmpFilebucket_likes;
                        if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                            _tmpFilebucket_likes = null;
                        } else {
                            _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
                        }
                        _item.setFilebucket_likes(_tmpFilebucket_likes);
                        final Long _tmpFilebucket_comment_count;
                        if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                            _tmpFilebucket_comment_count = null;
                        } else {
                            _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                        }
                        _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                        final String _tmpFilebucket_like_names;
                        if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                            _tmpFilebucket_like_names = null;
                        } else {
                            _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
                        }
                        _item.setFilebucket_like_names(_tmpFilebucket_like_names);
                        final Boolean _tmpFilebucket_i_like;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfFilebucketILike);
                        }
                        if (_tmp_3 == null) {
                            _tmpFilebucket_i_like = null;
                        } else {
                            _tmpFilebucket_i_like = _tmp_3 != 0;
                        }
                        _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _item.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _item.setLongitude(_tmpLongitude);
                        final String _tmpCounty;
                        if (_cursor.isNull(_cursorIndexOfCounty)) {
                            _tmpCounty = null;
                        } else {
                            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                        }
                        _item.setCounty(_tmpCounty);
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        _item.setLocationName(_tmpLocationName);
                        final String _tmpRegistrationViewIds;
                        if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                            _tmpRegistrationViewIds = null;
                        } else {
                            _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
                        }
                        _item.setRegistrationViewIds(_tmpRegistrationViewIds);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is reused each time the LiveData re-runs the query, so it is released
            // only when the callable itself is collected. Releasing it after a single call would
            // hand a pooled statement back while this LiveData could still use it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // This method runs synchronously on the calling thread and returns a snapshot, not an
    // observable. Each call builds a new SQL string sized to the number of ids.
    @Override
    public List<String> loadFeedSubGroups(long[] applicationIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The newlines and leading spaces are part of the SQL text and have no effect on the
        // query. The IN list is split around the placeholders so its size can follow the array.
        _stringBuilder.append("\n");
        _stringBuilder.append("            SELECT DISTINCT app_items_cache.postedToGroupName ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            FROM app_items_cache ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            JOIN application ON app_items_cache.applicationId = application.applicationId ");
        _stringBuilder.append("\n");
        // groups is joined a second time as an inner join under the alias gs, and only gs is
        // filtered. Items whose postedGroupId is null or has no matching group row are dropped
        // here, even though the earlier outer join would keep them.
        _stringBuilder.append("            JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE app_items_cache.applicationId IN (");
        // One placeholder is written per id. For example, three ids produce "IN (?,?,?)" and an
        // argument count of 3. A null array throws at the length read, before any query is built.
        // An empty array writes no placeholders and binds nothing.
        final int _inputSize = applicationIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        _stringBuilder.append("\n");
        // A group whose isGroupOn is unset is treated as switched on. Only an explicit value other
        // than 1 excludes it.
        _stringBuilder.append("            AND (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            AND application.type = 'activity' ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            ORDER BY app_items_cache.postedToGroupName ");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // With no fixed arguments, the count is just the number of ids, and it must equal the
        // number of placeholders written above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite arguments are 1-based. The ids are bound in array order, so binding i lands in
        // placeholder i.
        int _argIndex = 1;
        // The loop binds each id as a long. The order of applicationIds affects only binding
        // positions, not the result order, which the ORDER BY fixes by group name.
        for (long _item : applicationIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // This is Room's check that a blocking query is not issued from inside a suspending
        // transaction on this thread. It must run before the query does.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item_1;
                // Only one column is selected, so it is read by position 0 rather than by name.
                // Because of DISTINCT, a null group name appears at most once. Under SQLite's
                // ascending order, that null sorts ahead of the other names.
                if (_cursor.isNull(0)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getString(0);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is used only once, so it goes back to the pool together with the
            // cursor. The LiveData query above keeps its statement for repeated refreshes instead.
            _statement.release();
        }
    }

  // Returns a factory rather than a list, so the paging layer can pull rows in limit/offset
  // windows and rebuild the source whenever the watched tables change.
  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItems() {
    // The LEFT OUTER JOIN keeps items whose postedGroupId matches no group. The plain JOIN drops
    // items with no matching application, and the WHERE clause keeps only applications of type
    // 'activity'. Rows with the same date fall back to name order, which keeps page boundaries
    // stable between loads.
    final String _sql = "\n"
            + "           SELECT\n"
            + "            app_items_cache.* \n"
            + "             \n"
            + "                FROM app_items_cache \n"
            + "                LEFT OUTER JOIN groups \n"
            + "                            ON app_items_cache.postedGroupId = groups.groupId \n"
            + "                JOIN application \n"
            + "                            ON app_items_cache.applicationId = application.applicationId \n"
            + "         \n"
            + "            WHERE application.type = 'activity' \n"
            + "            ORDER BY app_items_cache.date DESC, app_items_cache.name \n"
            + "        ";
    // The query has no bind parameters, so zero arguments are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // Each create() builds a fresh data source over the shared statement. false means counting
        // and loading are not wrapped in one transaction. true registers the invalidation observer
        // at once. The three table names are the invalidation set: a write to any of them,
        // including the join-only groups and application tables, invalidates the source so paging
        // reloads. A table added to the query must be added here too.
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Each lookup throws if the cursor lacks that column. Only app_items_cache.* is
            // selected, so every name below, including application_type and groupId, must be a
            // column of app_items_cache itself, not of groups or application. Indices are resolved
            // once per page, not once per row.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // Presized to the window's row count. An empty window yields an empty list, never
            // null.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            // The loop starts from the cursor's initial position before the first row, so each row
            // is visited exactly once.
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final long _tmpApplicationId;
              // Read as a primitive with no NULL check. The inner JOIN on applicationId already
              // drops rows where it is NULL, since NULL never equals anything, so every row
              // reaching here has a value.
              _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              if (cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
              }
              _item.setApplication_type(_tmpApplication_type);
              // groupId stays a nullable Long, so a missing value is null rather than 0.
              final Long _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpUrl;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              }
              _item.setUrl(_tmpUrl);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpSub_type;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
              }
              _item.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
              }
              _item.setAppKind(_tmpAppKind);
              // Numeric columns that may be absent are read into boxed Long so that SQL NULL
              // survives as null. Only applicationId, latitude and longitude use primitives.
              final Long _tmpLength_minutes;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmpTmPostedDate);
              final Boolean _tmpIs_registered;
              final Integer _tmp;
              // Booleans are stored as integers and kept tri-state. NULL stays null, 0 is false,
              // and any other value is true, so 2 or -1 also become true. has_options and
              // filebucket_i_like follow the same rule.
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              if (_tmp == null) {
                _tmpIs_registered = null;
              } else {
                _tmpIs_registered = _tmp != 0;
              }
              _item.setIs_registered(_tmpIs_registered);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              }
              // The raw status text is handed over even when it is null, so EventStatusConverter
              // decides what a missing or unknown status becomes.
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
              final Long _tmpNumStatus;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final Boolean _tmpHas_options;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              if (_tmp_2 == null) {
                _tmpHas_options = null;
              } else {
                _tmpHas_options = _tmp_2 != 0;
              }
              _item.setHas_options(_tmpHas_options);
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              _item.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item.setFilebucket_like_names(_tmpFilebucket_like_names);
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              if (_tmp_3 == null) {
                _tmpFilebucket_i_like = null;
              } else {
                _tmpFilebucket_i_like = _tmp_3 != 0;
              }
              _item.setFilebucket_i_like(_tmpFilebucket_i_like);
              final double _tmpLatitude;
              // Read as a primitive double with no NULL check, so a NULL latitude comes back as
              // 0.0 and cannot be told apart from a real zero coordinate. The same holds for
              // longitude below.
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
              }
              _item.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
              }
              _item.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item.setRegistrationViewIds(_tmpRegistrationViewIds);
              // Items are appended in cursor order, so the list keeps the date-descending,
              // then-name ordering of the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages activity sub-items posted to the given group, newest first, mapping each row onto an AppSubItem.
  @Override
  public DataSource.Factory<Integer,AppSubItem> loadFeedSubItemsByGroup(String userGroupName) {
    // The LEFT OUTER JOIN keeps items whose postedGroupId matches no row in groups. For those rows
    // groups.name is NULL, so only the postedToGroupName test can select them. The inner JOIN on
    // application drops any item whose applicationId has no application row. Only app_items_cache
    // columns are selected, so every column read in convertRows must exist on that table. Name
    // follows date in the ORDER BY so that rows sharing a date keep the same relative order from
    // one LIMIT/OFFSET page to the next.
    final String _sql = "\n            SELECT\n            app_items_cache.* \n             \n                FROM app_items_cache \n                LEFT OUTER JOIN groups \n                            ON app_items_cache.postedGroupId = groups.groupId \n                JOIN application \n                            ON app_items_cache.applicationId = application.applicationId \n         \n            WHERE application.type = 'activity' \n            AND (groups.name = ? \n                 OR app_items_cache.postedToGroupName = ?)\n            ORDER BY app_items_cache.date DESC, app_items_cache.name\n    ";
    // The 2 is the number of ? placeholders in the query. Both receive the same group name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds SQL NULL. In SQL, "= NULL" is never true, so neither condition matches and
    // the feed comes back empty.
    if (userGroupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userGroupName);
    }
    // The second placeholder, for postedToGroupName, has its own index and must be bound
    // separately.
    _argIndex = 2;
    if (userGroupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userGroupName);
    }
    // The statement and its bindings are captured once here. Every data source this factory
    // creates reruns the same query with the same name, so showing a different group needs a new
    // call.
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // false means the count and the page load are not wrapped in a transaction. true means the
        // invalidation observer is registered at once. The three table names are the tables the
        // query reads, and a write to any of them invalidates the current data source. The pager
        // then builds a fresh one from this factory. If a table is added to the query, it must be
        // added to this list, or changes to it will not refresh the feed.
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Column indices are looked up by name once per page, before the row loop.
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
            // result. Renaming a column on app_items_cache without updating these names therefore
            // fails on the first page load instead of reading the wrong column.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderUtcTime = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // The capacity is the row count of this page's cursor, which LimitOffsetDataSource
            // already limits to one page.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            // Each row becomes a new AppSubItem. The list keeps the cursor's order, which is the
            // query's ORDER BY order.
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final long _tmpApplicationId;
              _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              // Nullable columns are tested with isNull first. This way a NULL reaches the setter
              // as null rather than as a default value, such as 0 from getLong or getInt.
              if (cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
              }
              _item.setApplication_type(_tmpApplication_type);
              final Long _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpUrl;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              }
              _item.setUrl(_tmpUrl);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpSub_type;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
              }
              _item.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
              }
              _item.setAppKind(_tmpAppKind);
              final Long _tmpLength_minutes;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (cursor.isNull(_cursorIndexOfReminderUtcTime)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderUtcTime);
              }
              _item.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmpTmPostedDate);
              final Boolean _tmpIs_registered;
              final Integer _tmp;
              // Booleans are stored as integers. NULL stays null, 0 gives false, and any other
              // value gives true, e.g. 1 or 2.
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              if (_tmp == null) {
                _tmpIs_registered = null;
              } else {
                _tmpIs_registered = _tmp != 0;
              }
              _item.setIs_registered(_tmpIs_registered);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              }
              // The status text, which may be null, goes through
              // EventStatusConverter.toEventStatus. That method decides what a null or
              // unrecognised string becomes.
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
              final Long _tmpNumStatus;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final Boolean _tmpHas_options;
              final Integer _tmp_2;
              // has_options uses the same integer-to-Boolean mapping as is_registered: NULL gives
              // null, 0 gives false, anything else gives true.
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              if (_tmp_2 == null) {
                _tmpHas_options = null;
              } else {
                _tmpHas_options = _tmp_2 != 0;
              }
              _item.setHas_options(_tmpHas_options);
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              _item.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item.setFilebucket_like_names(_tmpFilebucket_like_names);
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_3;
              // filebucket_i_like uses the same three-way mapping, so callers must handle null as
              // well as true and false.
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              if (_tmp_3 == null) {
                _tmpFilebucket_i_like = null;
              } else {
                _tmpFilebucket_i_like = _tmp_3 != 0;
              }
              _item.setFilebucket_i_like(_tmpFilebucket_i_like);
              final Double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
              }
              _item.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
              }
              _item.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item.setRegistrationViewIds(_tmpRegistrationViewIds);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

    /**
     * Returns the cached items for one group and one type, newest date first, as a paging factory.
     * No rows are read until a data source from it loads a page.
     */
    @Override
    public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroupAndType(String groupName, String type) {
        // The inner JOIN on application drops any cached item whose applicationId has no
        // application row. Of the rest, only rows whose application type is 'activity' survive.
        // The LEFT OUTER JOIN on groups keeps items with no matching group, so such an item can
        // still match through postedToGroupName. The type filter accepts a match on either type or
        // sub_type. The second sort key, name, breaks ties among items with the same date, so
        // pages cut by LIMIT and OFFSET follow a repeatable order.
        final String _sql = " \n" +
        "            SELECT\n" +
        "            app_items_cache.* \n" +
        "             \n" +
        "                FROM app_items_cache \n" +
        "                LEFT OUTER JOIN groups \n" +
        "                            ON app_items_cache.postedGroupId = groups.groupId \n" +
        "                JOIN application \n" +
        "                            ON app_items_cache.applicationId = application.applicationId \n" +
        "         \n" +
        "            WHERE application.type = 'activity' \n" +
        "            AND (groups.name = ? \n" +
        "                    OR app_items_cache.postedToGroupName = ?) \n" +
        "            AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) \n" +
        "            ORDER BY app_items_cache.date DESC, app_items_cache.name\n" +
        "    ";
        // This must equal the number of ? placeholders in _sql; each of the two arguments appears
        // twice.
        final int _argCount = 4;
        // The statement is acquired and bound once here, then shared by every data source the
        // factory creates. Each of them queries with these same two arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Placeholders are bound by position. groupName fills 1 and 2, which are groups.name and
        // postedToGroupName. type fills 3 and 4, which are type and sub_type. Reordering the OR
        // terms in the SQL means reordering these bindings too. A null argument is bound as SQL
        // NULL, and "= NULL" is never true, so a null groupName or a null type makes the query
        // return no rows at all.
        int _argIndex = 1;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex = 2;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex = 3;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 4;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Each create() yields a fresh data source over the same bound statement. Paging asks for
        // a new one after the previous one has been invalidated.
        return new DataSource.Factory<Integer, AppSubItem>() {
            @Override
            public LimitOffsetDataSource<AppSubItem> create() {
                // The table list names all three tables the query reads, so a write to any of them
                // invalidates the current data source. A table added to the query has to be added
                // here as well, or changes to it will not refresh the feed.
                return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, new String[]{"app_items_cache","groups","application"}) {
                    @Override
                    protected List<AppSubItem> convertRows(Cursor cursor) {
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
                        final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
                        final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
                        final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
                        final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
                        final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
                        final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
                        final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
                        final int _cursorIndexOfPostedByContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
                        final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
                        final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
                        final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
                        final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
                        final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
                        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                        final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
                        final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
                        final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
                        final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
                        final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
                        final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                        final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                        final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
                        // Sized to the page's row count, since every row becomes exactly one item.
                        final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
                        // The cursor starts before its first row, so an empty page leaves the loop
                        // at once and returns an empty list.
                        while(cursor.moveToNext()) {
                            final AppSubItem _item;
                            _item = new AppSubItem();
                            // applicationId is read as a primitive without an isNull check. The
                            // inner JOIN on this column already excludes rows where it is NULL.
                            final long _tmpApplicationId;
                            _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpApplication_type;
                            if (cursor.isNull(_cursorIndexOfApplicationType)) {
                                _tmpApplication_type = null;
                            } else {
                                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
                            }
                            _item.setApplication_type(_tmpApplication_type);
                            // Nullable columns are checked with isNull first and held in boxed or
                            // reference types, so a NULL column reaches the item as null.
                            final Long _tmpGroupId;
                            if (cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                            }
                            _item.setGroupId(_tmpGroupId);
                            final String _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getString(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpImage;
                            if (cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = cursor.getString(_cursorIndexOfImage);
                            }
                            _item.setImage(_tmpImage);
                            final String _tmpUrl;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_tmpUrl);
                            final String _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpSub_type;
                            if (cursor.isNull(_cursorIndexOfSubType)) {
                                _tmpSub_type = null;
                            } else {
                                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
                            }
                            _item.setSub_type(_tmpSub_type);
                            final String _tmpAppKind;
                            if (cursor.isNull(_cursorIndexOfAppKind)) {
                                _tmpAppKind = null;
                            } else {
                                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
                            }
                            _item.setAppKind(_tmpAppKind);
                            final Long _tmpLength_minutes;
                            if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                                _tmpLength_minutes = null;
                            } else {
                                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
                            }
                            _item.setLength_minutes(_tmpLength_minutes);
                            final String _tmpPostedbyId;
                            if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                                _tmpPostedbyId = null;
                            } else {
                                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
                            }
                            _item.setPostedbyId(_tmpPostedbyId);
                            final String _tmpPostedbyName;
                            if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                                _tmpPostedbyName = null;
                            } else {
                                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
                            }
                            _item.setPostedbyName(_tmpPostedbyName);
                            final String _tmpPostedbyPhoto;
                            if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                                _tmpPostedbyPhoto = null;
                            } else {
                                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
                            }
                            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
                            final String _tmpPostedToExtGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                                _tmpPostedToExtGroupId = null;
                            } else {
                                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
                            }
                            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                            final String _tmpPostedToGroupName;
                            if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                                _tmpPostedToGroupName = null;
                            } else {
                                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
                            }
                            _item.setPostedToGroupName(_tmpPostedToGroupName);
                            final Long _tmpPostedContactId;
                            if (cursor.isNull(_cursorIndexOfPostedByContactId)) {
                                _tmpPostedContactId = null;
                            } else {
                                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedByContactId);
                            }
                            _item.setPostedContactId(_tmpPostedContactId);
                            final Long _tmpPostedGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                                _tmpPostedGroupId = null;
                            } else {
                                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
                            }
                            _item.setPostedGroupId(_tmpPostedGroupId);
                            final String _tmpReminder_time_utc;
                            if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                                _tmpReminder_time_utc = null;
                            } else {
                                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
                            }
                            _item.setReminder_time_utc(_tmpReminder_time_utc);
                            final String _tmpDate;
                            if (cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = cursor.getString(_cursorIndexOfDate);
                            }
                            _item.setDate(_tmpDate);
                            final String _tmpDate_utc;
                            if (cursor.isNull(_cursorIndexOfDateUtc)) {
                                _tmpDate_utc = null;
                            } else {
                                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
                            }
                            _item.setDate_utc(_tmpDate_utc);
                            final String _tmpFmPostedDate;
                            if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                                _tmpFmPostedDate = null;
                            } else {
                                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
                            }
                            _item.setFmPostedDate(_tmpFmPostedDate);
                            // tmPostedDate is read as a number, while fmPostedDate, date and
                            // date_utc are read as text.
                            final Long _tmpTmPostedDate;
                            if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                                _tmpTmPostedDate = null;
                            } else {
                                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
                            }
                            _item.setTmPostedDate(_tmpTmPostedDate);
                            // Stored as an integer. NULL stays null, 0 becomes false and any other
                            // value, such as 1 or 2, becomes true. has_options and
                            // filebucket_i_like use the same mapping.
                            final Boolean _tmpIs_registered;
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
                            }
                            if(_tmp == null) {
                                _tmpIs_registered = null;
                            } else {
                                _tmpIs_registered = _tmp != 0;
                            }
                            _item.setIs_registered(_tmpIs_registered);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                            }
                            // status is handed to EventStatusConverter even when the column is
                            // NULL; what a null turns into is decided by that converter.
                            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
                            final Long _tmpNumStatus;
                            if (cursor.isNull(_cursorIndexOfNumStatus)) {
                                _tmpNumStatus = null;
                            } else {
                                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
                            }
                            _item.setNumStatus(_tmpNumStatus);
                            final String _tmpDescription;
                            if (cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            }
                            _item.setDescription(_tmpDescription);
                            final Boolean _tmpHas_options;
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfHasOptions)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
                            }
                            if(_tmp_2 == null) {
                                _tmpHas_options = null;
                            } else {
                                _tmpHas_options = _tmp_2 != 0;
                            }
                            _item.setHas_options(_tmpHas_options);
                            final String _tmpExtra;
                            if (cursor.isNull(_cursorIndexOfExtra)) {
                                _tmpExtra = null;
                            } else {
                                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
                            }
                            _item.setExtra(_tmpExtra);
                            final String _tmpFilebucket_item_id;
                            if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                                _tmpFilebucket_item_id = null;
                            } else {
                                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
                            }
                            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
                            final String _tmpFilebucket_last_comment;
                            if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                                _tmpFilebucket_last_comment = null;
                            } else {
                                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
                            }
                            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                            final Long _tmpFilebucket_likes;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                                _tmpFilebucket_likes = null;
                            } else {
                                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
                            }
                            _item.setFilebucket_likes(_tmpFilebucket_likes);
                            final Long _tmpFilebucket_comment_count;
                            if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                                _tmpFilebucket_comment_count = null;
                            } else {
                                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                            }
                            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                            final String _tmpFilebucket_like_names;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                                _tmpFilebucket_like_names = null;
                            } else {
                                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
                            }
                            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
                            final Boolean _tmpFilebucket_i_like;
                            final Integer _tmp_3;
                            if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
                            }
                            if(_tmp_3 == null) {
                                _tmpFilebucket_i_like = null;
                            } else {
                                _tmpFilebucket_i_like = _tmp_3 != 0;
                            }
                            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                            // latitude and longitude are read as primitive doubles with no isNull
                            // check, unlike the nullable columns around them.
                            final double _tmpLatitude;
                            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                            _item.setLatitude(_tmpLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpCounty;
                            if (cursor.isNull(_cursorIndexOfCounty)) {
                                _tmpCounty = null;
                            } else {
                                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
                            }
                            _item.setCounty(_tmpCounty);
                            final String _tmpLocationName;
                            if (cursor.isNull(_cursorIndexOfLocationName)) {
                                _tmpLocationName = null;
                            } else {
                                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
                            }
                            _item.setLocationName(_tmpLocationName);
                            final String _tmpRegistrationViewIds;
                            if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                                _tmpRegistrationViewIds = null;
                            } else {
                                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
                            }
                            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
                            _result.add(_item);
                        }
                        // Items keep the cursor order, which follows the query's ORDER BY.
                        return _result;
                    }
                };
            }
        };
    }

  // Pages through activity sub-items whose type or sub-type matches, newest first.
  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByType(String type) {
    // Only app_items_cache columns are selected, so every name looked up in convertRows must be a
    // column of that table. A field added to AppSubItem that lives only in groups or application
    // would make getColumnIndexOrThrow fail on the first page.
    final String _sql = "\n"
            + "            SELECT\n"
            + "            app_items_cache.* \n"
            + "             \n"
            + "                FROM app_items_cache \n"
            + "                LEFT OUTER JOIN groups \n"
            + "                            ON app_items_cache.postedGroupId = groups.groupId \n"
            + "                JOIN application \n"
            + "                            ON app_items_cache.applicationId = application.applicationId \n"
            + "         \n"
            + "            WHERE application.type = 'activity' \n"
            + "            AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) \n"
            + "            ORDER BY app_items_cache.date DESC, app_items_cache.name\n"
            + "    ";
    // The count must match the two "?" placeholders in the query. Both are bound below, because
    // one type value is matched against either the type or the sub_type column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type is bound as SQL NULL, and "= NULL" is never true in SQLite, so a null argument
    // yields an empty feed rather than all items.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The second placeholder takes the same value as the first, so an item matches when either its
    // type or its sub_type equals the argument.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The factory is what the paging layer calls each time it needs a new source, for example
    // after an invalidation.
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // Any write to app_items_cache, groups or application invalidates the current source, and
        // the factory then builds a new one. All those sources reuse the one statement bound
        // above, so every refresh pages with the same type.
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page and reused for every row. A renamed or
            // missing column throws here, before any row is read.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // The list is presized to the cursor's row count, which is at most the page size, so
            // adding rows never grows it.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            // Each loop pass builds one fresh AppSubItem per row, so items in the returned page
            // never share state.
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final long _tmpApplicationId;
              // This is read as a primitive with no null check, so a NULL in the column cannot be
              // told apart from 0.
              _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              if (cursor.isNull(_cursorIndexOfApplication_type)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = cursor.getString(_cursorIndexOfApplication_type);
              }
              _item.setApplication_type(_tmpApplication_type);
              final Long _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpUrl;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              }
              _item.setUrl(_tmpUrl);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpSub_type;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
              }
              _item.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
              }
              _item.setAppKind(_tmpAppKind);
              final Long _tmpLength_minutes;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmpTmPostedDate);
              final Boolean _tmpIs_registered;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              // The stored integer becomes a nullable flag: NULL becomes null, 0 becomes false,
              // and any other value, such as 1 or 2, becomes true.
              _tmpIs_registered = _tmp == null ? null : _tmp != 0;
              _item.setIs_registered(_tmpIs_registered);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              }
              // The raw text, including null, goes to EventStatusConverter, which alone decides
              // how each stored string maps to a status.
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
              final Long _tmpNumStatus;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final Boolean _tmpHas_options;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              // This uses the same mapping as is_registered: NULL becomes null, 0 becomes false,
              // and anything else becomes true.
              _tmpHas_options = _tmp_2 == null ? null : _tmp_2 != 0;
              _item.setHas_options(_tmpHas_options);
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              _item.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item.setFilebucket_like_names(_tmpFilebucket_like_names);
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              // This uses the same three-way mapping: NULL, zero, or nonzero.
              _tmpFilebucket_i_like = _tmp_3 == null ? null : _tmp_3 != 0;
              _item.setFilebucket_i_like(_tmpFilebucket_i_like);
              final double _tmpLatitude;
              // Latitude and longitude are also primitives without a null check, so a missing
              // coordinate cannot be told apart from 0.0.
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
              }
              _item.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
              }
              _item.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item.setRegistrationViewIds(_tmpRegistrationViewIds);
              // Rows are added in cursor order, which keeps the query's date and name ordering
              // within the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItems() {
    // Only app_items_cache.* is selected, so every column read below must exist in that table. The
    // groups and application rows only filter; none of their columns reach the result.
    final String _sql = "\n"
        + "            SELECT\n"
        + "            app_items_cache.* \n"
        + "             \n"
        + "                FROM app_items_cache \n"
        + "                LEFT OUTER JOIN groups \n"
        + "                            ON app_items_cache.postedGroupId = groups.groupId \n"
        + "                JOIN application \n"
        + "                            ON app_items_cache.applicationId = application.applicationId \n"
        + "         \n"
        + "            WHERE application.type = 'activity'\n"
        + "            AND \n"
        + "            (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") \n"
        + "            ORDER BY app_items_cache.date DESC, app_items_cache.name\n"
        + "    ";
    // The query has no '?' placeholders, so zero bind arguments are declared. Every data source
    // this factory creates reuses this one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AppSubItem>() {
      // The paging library calls create() again after each invalidation, to get a fresh source
      // over the current data.
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // The three table names must cover every table in the query. A write to any of them
        // invalidates the current source and triggers a reload.
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache",
            "groups","application") {
          // Called once per loaded page with a cursor already limited to that page. The cursor
          // starts before the first row.
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Indices are looked up by name once per page rather than per row. Any column missing
            // from the result set throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // Sized from the page cursor so the list does not grow while rows are added. An empty
            // page returns an empty list, not null.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              // No NULL check here, because the inner join requires a non-NULL applicationId that
              // matches an application row.
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplicationType) ? null : cursor.getString(_cursorIndexOfApplicationType));
              _item.setGroupId(cursor.isNull(_cursorIndexOfGroupId) ? null : cursor.getLong(_cursorIndexOfGroupId));
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSubType) ? null : cursor.getString(_cursorIndexOfSubType));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              final Long _tmpLength_minutes;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item.setLength_minutes(_tmpLength_minutes);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              final String _tmpPostedbyName;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmpTmPostedDate);
              // Booleans are stored as integers. Any non-zero value reads as true, so 2 gives true
              // and 0 gives false. NULL stays null rather than becoming false.
              final Integer _tmpIs_registered;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmpIs_registered = null;
              } else {
                _tmpIs_registered = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              final Boolean _tmpIs_registered_1;
              if (_tmpIs_registered == null) {
                _tmpIs_registered_1 = null;
              } else {
                _tmpIs_registered_1 = _tmpIs_registered != 0;
              }
              _item.setIs_registered(_tmpIs_registered_1);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                // The raw text, including null, is handed to EventStatusConverter, and whatever it
                // returns is stored unchanged.
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
              final Long _tmpNumStatus;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              // Same integer-to-Boolean rule as is_registered: non-zero is true, and NULL stays
              // null.
              final Integer _tmpHas_options;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmpHas_options = null;
              } else {
                _tmpHas_options = cursor.getInt(_cursorIndexOfHasOptions);
              }
              final Boolean _tmpHas_options_1;
              if (_tmpHas_options == null) {
                _tmpHas_options_1 = null;
              } else {
                _tmpHas_options_1 = _tmpHas_options != 0;
              }
              _item.setHas_options(_tmpHas_options_1);
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              _item.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item.setFilebucket_like_names(_tmpFilebucket_like_names);
              // Same integer-to-Boolean rule: NULL is kept distinct from 0 (false).
              final Integer _tmpFilebucket_i_like;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmpFilebucket_i_like = null;
              } else {
                _tmpFilebucket_i_like = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              final Boolean _tmpFilebucket_i_like_1;
              if (_tmpFilebucket_i_like == null) {
                _tmpFilebucket_i_like_1 = null;
              } else {
                _tmpFilebucket_i_like_1 = _tmpFilebucket_i_like != 0;
              }
              _item.setFilebucket_i_like(_tmpFilebucket_i_like_1);
              // Latitude and longitude are primitive reads without a NULL check. Android cursors
              // return 0.0 for a NULL column, so a missing position reads as 0.0/0.0.
              _item.setLatitude(cursor.getDouble(_cursorIndexOfLatitude));
              _item.setLongitude(cursor.getDouble(_cursorIndexOfLongitude));
              _item.setCounty(cursor.isNull(_cursorIndexOfCounty) ? null : cursor.getString(_cursorIndexOfCounty));
              final String _tmpLocationName;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
              }
              _item.setLocationName(_tmpLocationName);
              _item.setRegistrationViewIds(cursor.isNull(_cursorIndexOfRegistrationViewIds) ? null : cursor.getString(_cursorIndexOfRegistrationViewIds));
              // Items are appended in cursor order, so the list keeps the query's date-then-name
              // order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItemsByGroup(String groupName) {
    // The LEFT OUTER JOIN keeps items whose postedGroupId matches no group, so they can still
    // qualify through postedToGroupName. Under SQL rules, comparing with a bound NULL is never
    // true, so a null groupName returns no rows. SQLite's LIKE ignores ASCII case by default, so
    // "Photo" also matches "%photo%". The name tie-break gives items with equal dates a fixed
    // order, which offset-based paging needs so pages neither overlap nor skip rows.
    final String _sql = "\n"
            + "            SELECT \n"
            + "            app_items_cache.* \n"
            + "             \n"
            + "                FROM app_items_cache \n"
            + "                LEFT OUTER JOIN groups \n"
            + "                            ON app_items_cache.postedGroupId = groups.groupId \n"
            + "                JOIN application \n"
            + "                            ON app_items_cache.applicationId = application.applicationId \n"
            + "         \n"
            + "            WHERE application.type = 'activity' \n"
            + "            AND (groups.name = ? \n"
            + "                 OR app_items_cache.postedToGroupName = ?) \n"
            + "            AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") \n"
            + "            ORDER BY app_items_cache.date DESC, app_items_cache.name\n"
            + "            ";
    // The argument count of 2 must equal the number of "?" placeholders in the SQL above. Adding a
    // placeholder without raising it breaks binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same groupName fills both placeholders, one for the joined group name and one for the
    // denormalized postedToGroupName column.
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 2;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    // Arguments are bound once, here. Every DataSource produced by this factory shares that one
    // statement, so a new groupName needs a new call to this method, not just a new create().
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // The listed tables are the ones watched for invalidation. A table added to the query must
        // be added here too, or changes to it will not refresh loaded pages. The two booleans are
        // positional constructor flags, so keep their order.
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Only app_items_cache.* is selected, so ambiguous names such as "name", "type" and
            // "groupId" resolve to that table's columns. Each lookup throws if the column is
            // absent, so renaming or dropping a column in app_items_cache breaks every page load.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // Column indexes are resolved once per page above, not per row. The list is presized
            // to the page's row count.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final long _tmpApplicationId;
              // applicationId is read as a primitive without a null check, so the setter always
              // receives a value.
              _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              if (cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
              }
              _item.setApplication_type(_tmpApplication_type);
              final Long _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpUrl;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              }
              _item.setUrl(_tmpUrl);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpSub_type;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
              }
              _item.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
              }
              _item.setAppKind(_tmpAppKind);
              final Long _tmpLength_minutes;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmpTmPostedDate);
              final Integer _tmpIs_registered;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmpIs_registered = null;
              } else {
                // Booleans are stored as integers. Any non-zero value maps to true (for example 2
                // becomes true), and NULL stays null, so the field has three states.
                _tmpIs_registered = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              final Boolean _tmpIs_registered_1;
              if (_tmpIs_registered == null) {
                _tmpIs_registered_1 = null;
              } else {
                _tmpIs_registered_1 = _tmpIs_registered != 0;
              }
              _item.setIs_registered(_tmpIs_registered_1);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              // The raw status text, which may be null, is passed through EventStatusConverter.
              // Whatever that converter returns for null is what the item holds.
              _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
              final Long _tmpNumStatus;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final Integer _tmpHas_options;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmpHas_options = null;
              } else {
                _tmpHas_options = cursor.getInt(_cursorIndexOfHasOptions);
              }
              final Boolean _tmpHas_options_1;
              if (_tmpHas_options == null) {
                _tmpHas_options_1 = null;
              } else {
                _tmpHas_options_1 = _tmpHas_options != 0;
              }
              _item.setHas_options(_tmpHas_options_1);
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              _item.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item.setFilebucket_like_names(_tmpFilebucket_like_names);
              final Integer _tmpFilebucket_i_like;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmpFilebucket_i_like = null;
              } else {
                _tmpFilebucket_i_like = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              final Boolean _tmpFilebucket_i_like_1;
              if (_tmpFilebucket_i_like == null) {
                _tmpFilebucket_i_like_1 = null;
              } else {
                _tmpFilebucket_i_like_1 = _tmpFilebucket_i_like != 0;
              }
              _item.setFilebucket_i_like(_tmpFilebucket_i_like_1);
              final double _tmpLatitude;
              // Latitude and longitude are primitives read without a null check, unlike the boxed
              // fields around them.
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
              }
              _item.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
              }
              _item.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item.setRegistrationViewIds(_tmpRegistrationViewIds);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns the distinct item types for the given application ids, with photo and image types
   * folded into the single value "photo". The SQL is built at run time because the IN list has one
   * placeholder per id.
   */
  @Override
  public List<String> loadSpotAppTypes(long[] spotIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT DISTINCT ");
    _stringBuilder.append("\n");
    // The CASE folds types before DISTINCT applies. For example, "photo_album" and "image/jpeg"
    // both become one "photo" row.
    _stringBuilder.append("            CASE WHEN app_items_cache.type LIKE \"%photo%\" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            OR app_items_cache.type LIKE \"%image%\" THEN \"photo\"");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE app_items_cache.type END ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM app_items_cache ");
    _stringBuilder.append("\n");
    // The alias gs is needed because the groups join is written with a table alias here, unlike
    // the paging query.
    _stringBuilder.append("            LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            JOIN application ON app_items_cache.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    // This filter makes the CASE result non-null for every row, since both branches then yield a
    // string.
    _stringBuilder.append("            WHERE app_items_cache.type IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND app_items_cache.applicationId IN (");
    // A null spotIds array throws NullPointerException here. An empty array produces "IN ()",
    // which SQLite accepts and which matches nothing, so the result is an empty list. Every id
    // becomes one host parameter, so very large arrays can exceed SQLite's host parameter limit.
    final int _inputSize = spotIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND application.type = 'activity' ");
    _stringBuilder.append("\n");
    // Ordering uses the raw type column, not the folded CASE value.
    _stringBuilder.append("            ORDER BY app_items_cache.type ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The only arguments are the ids, so the count is exactly spotIds.length, and binding starts
    // at index 1 in array order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : spotIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // A blocking query is rejected here when the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // This runs synchronously on the calling thread. The false flag means the query is not wrapped
    // in a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Column 0 is the single CASE expression. This null branch is reached only if the IS NOT
        // NULL filter is removed.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Emits the cached items of calendar-type applications whose applicationId is in ids, newest
     * date first and then by name. ids must not be null, because its length is read before any
     * query runs.
     */
    @Override
    public LiveData<List<AppSubItem>> loadCalendarSubItems(long[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only app_items_cache columns are selected. Lookups below such as "type" and
        // "applicationId" therefore resolve to the cache's own columns and not to the same-named
        // columns of application.
        _stringBuilder.append("SELECT  app_items_cache.*  ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                FROM app_items_cache ");
        _stringBuilder.append("\n");
        // The outer join keeps items whose postedGroupId has no matching group. The inner join to
        // application drops items whose applicationId has no application row.
        _stringBuilder.append("                LEFT OUTER JOIN groups ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                JOIN application ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
        _stringBuilder.append("\n");
        _stringBuilder.append("         WHERE application.type = 'calendar'  AND application.applicationId IN (");
        final int _inputSize = ids.length;
        // One "?" is written per id, so the placeholder count always equals ids.length and the
        // bind loop below. An empty array gives "IN ()", which SQLite accepts and which matches no
        // rows, so the list is empty rather than an error.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Rows with the same date are ordered by name, so the list order is stable between
        // emissions.
        _stringBuilder.append(")  ORDER BY app_items_cache.date DESC,  app_items_cache.name");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes start at 1. Ids are bound in array order, e.g. {7, 9} binds 7 to the
        // first "?" and 9 to the second.
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // Each time the LiveData becomes active, and again whenever any of these three tables
        // changes, the query re-runs and a fresh list is emitted. A table joined in the SQL but
        // left out of this array would not trigger a refresh. The false argument means the query
        // is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
            @Override
            public List<AppSubItem> call() throws Exception {
                // The cursor is used directly rather than copied, and no cancellation signal is
                // passed, so a running query can't be cancelled from here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved once, before the row loop. Each lookup throws if
                    // the named column is absent from the result, so renaming an entity column
                    // without updating this lookup fails on the first query rather than reading
                    // the wrong field.
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
                    final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
                    final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
                    final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
                    final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
                    final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
                    final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
                    final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
                    final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
                    final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
                    final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
                    final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
                    final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
                    final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                    final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
                    final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
                    final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
                    final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
                    final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
                    final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                    final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
                    // getCount is only used as the initial capacity. Rows are still added one at a
                    // time as the cursor advances.
                    final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AppSubItem _item;
                        _item = new AppSubItem();
                        // applicationId is read without a null check, unlike the nullable columns
                        // after it. The setter always receives a primitive long.
                        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
                        // Every nullable column follows the same pattern: an SQL NULL becomes a
                        // Java null instead of the default value the cursor getter would return.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfApplicationType);
                        }
                        _item.setApplication_type(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        _item.setGroupId(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfImage);
                        }
                        _item.setImage(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmp_5);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSubType)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSubType);
                        }
                        _item.setSub_type(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfAppKind)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAppKind);
                        }
                        _item.setAppKind(_tmp_8);
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfLengthMinutes);
                        }
                        _item.setLength_minutes(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfPostedbyId);
                        }
                        _item.setPostedbyId(_tmp_10);
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfPostedbyName);
                        }
                        _item.setPostedbyName(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfPostedbyPhoto);
                        }
                        _item.setPostedbyPhoto(_tmp_12);
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
                        }
                        _item.setPostedToExtGroupId(_tmp_13);
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfPostedToGroupName);
                        }
                        _item.setPostedToGroupName(_tmp_14);
                        final Long _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getLong(_cursorIndexOfPostedContactId);
                        }
                        _item.setPostedContactId(_tmp_15);
                        final Long _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getLong(_cursorIndexOfPostedGroupId);
                        }
                        _item.setPostedGroupId(_tmp_16);
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                        }
                        _item.setReminder_time_utc(_tmp_17);
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmp_18);
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfDateUtc);
                        }
                        _item.setDate_utc(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfFmPostedDate);
                        }
                        _item.setFmPostedDate(_tmp_20);
                        final Long _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getLong(_cursorIndexOfTmPostedDate);
                        }
                        _item.setTmPostedDate(_tmp_21);
                        // is_registered is stored as an integer. NULL maps to null, 0 to false and
                        // any other value to true, e.g. 1 or 2 both give true.
                        final Integer _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getInt(_cursorIndexOfIsRegistered);
                        }
                        final Boolean _tmp_23;
                        if (_tmp_22 == null) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _tmp_22 != 0;
                        }
                        _item.setIs_registered(_tmp_23);
                        final String _tmp_24;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_24 = null;
                        } else {
                            _tmp_24 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // The raw status text, null included, goes through EventStatusConverter,
                        // so the stored form of a status must match what that converter reads.
                        _item.setStatus(EventStatusConverter.toEventStatus(_tmp_24));
                        final Long _tmp_25;
                        if (_cursor.isNull(_cursorIndexOfNumStatus)) {
                            _tmp_25 = null;
                        } else {
                            _tmp_25 = _cursor.getLong(_cursorIndexOfNumStatus);
                        }
                        _item.setNumStatus(_tmp_25);
                        final String _tmp_26;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmp_26 = null;
                        } else {
                            _tmp_26 = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmp_26);
                        // has_options uses the same integer-to-Boolean rule as is_registered: NULL
                        // gives null and any non-zero value gives true.
                        final Integer _tmp_27;
                        if (_cursor.isNull(_cursorIndexOfHasOptions)) {
                            _tmp_27 = null;
                        } else {
                            _tmp_27 = _cursor.getInt(_cursorIndexOfHasOptions);
                        }
                        final Boolean _tmp_28;
                        if (_tmp_27 == null) {
                            _tmp_28 = null;
                        } else {
                            _tmp_28 = _tmp_27 != 0;
                        }
                        _item.setHas_options(_tmp_28);
                        final String _tmp_29;
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = _cursor.getString(_cursorIndexOfExtra);
                        }
                        _item.setExtra(_tmp_29);
                        final String _tmp_30;
                        if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _cursor.getString(_cursorIndexOfFilebucketItemId);
                        }
                        _item.setFilebucket_item_id(_tmp_30);
                        final String _tmp_31;
                        if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _cursor.getString(_cursorIndexOfFilebucketLastComment);
                        }
                        _item.setFilebucket_last_comment(_tmp_31);
                        final Long _tmp_32;
                        if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                            _tmp_32 = null;
                        } else {
                            _tmp_32 = _cursor.getLong(_cursorIndexOfFilebucketLikes);
                        }
                        _item.setFilebucket_likes(_tmp_32);
                        final Long _tmp_33;
                        if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                            _tmp_33 = null;
                        } else {
                            _tmp_33 = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                        }
                        _item.setFilebucket_comment_count(_tmp_33);
                        final String _tmp_34;
                        if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
                        }
                        _item.setFilebucket_like_names(_tmp_34);
                        // filebucket_i_like uses the same integer-to-Boolean rule as the other
                        // flag columns.
                        final Integer _tmp_35;
                        if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
                            _tmp_35 = null;
                        } else {
                            _tmp_35 = _cursor.getInt(_cursorIndexOfFilebucketILike);
                        }
                        final Boolean _tmp_36;
                        if (_tmp_35 == null) {
                            _tmp_36 = null;
                        } else {
                            _tmp_36 = _tmp_35 != 0;
                        }
                        _item.setFilebucket_i_like(_tmp_36);
                        // Latitude and longitude are read as primitive doubles with no null check.
                        // A missing coordinate therefore never reaches the setter as null.
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        final String _tmp_37;
                        if (_cursor.isNull(_cursorIndexOfCounty)) {
                            _tmp_37 = null;
                        } else {
                            _tmp_37 = _cursor.getString(_cursorIndexOfCounty);
                        }
                        _item.setCounty(_tmp_37);
                        final String _tmp_38;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmp_38 = null;
                        } else {
                            _tmp_38 = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        _item.setLocationName(_tmp_38);
                        final String _tmp_39;
                        if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                            _tmp_39 = null;
                        } else {
                            _tmp_39 = _cursor.getString(_cursorIndexOfRegistrationViewIds);
                        }
                        _item.setRegistrationViewIds(_tmp_39);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same bound statement is reused on every re-run of call(), so it can't be
            // released after the first query. It goes back to the RoomSQLiteQuery pool only when
            // this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Paged feed of sub-items belonging to 'activity' applications with the given ids
    @Override
    public DataSource.Factory<Integer, AppSubItem> loadFeedSubItems(final long[] applicationIds) {
        // The SQL text is rebuilt on each call because the IN list length depends on the number of
        // ids passed in.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            SELECT ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            app_items_cache.* ");
        _stringBuilder.append("\n");
        _stringBuilder.append("             ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                FROM app_items_cache ");
        _stringBuilder.append("\n");
        // The outer join keeps items whose postedGroupId is null or matches no group. It adds no
        // columns, since only app_items_cache.* is selected, but a groupId held by several groups
        // rows would repeat the item.
        _stringBuilder.append("                LEFT OUTER JOIN groups ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
        _stringBuilder.append("\n");
        // The inner join drops cached items whose application row is missing. The WHERE clause
        // below then keeps only 'activity' applications.
        _stringBuilder.append("                JOIN application ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE application.type = 'activity' ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            AND application.applicationId IN (");
        final int _inputSize = applicationIds.length;
        // One "?" is written per id, so the placeholder count always equals applicationIds.length.
        // An empty array leaves "IN ()", which SQLite accepts and which matches nothing, giving an
        // empty feed. A null array fails with NullPointerException at the length read above.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        _stringBuilder.append("\n");
        // Offset paging needs a stable order between queries. Name breaks ties on equal dates, but
        // rows with the same date and name have no fixed order and may repeat or be skipped across
        // pages. The date column is read as a string below, so DESC follows SQLite's ordering of
        // the stored values, not parsed dates.
        _stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // The argument count must match the placeholders written above. For example, ids {4, 9, 9}
        // give three "?" and three bound values.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indices start at 1, not 0.
        int _argIndex = 1;
        // Values are bound in array order. Duplicate ids bind twice, which is harmless inside IN.
        for (long _item : applicationIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The statement is bound once, here, and shared by every data source this factory creates.
        // Later calls to create() reuse these bindings rather than re-reading applicationIds.
        return new DataSource.Factory<Integer, AppSubItem>() {
            @Override
            public LimitOffsetDataSource<AppSubItem> create() {
                // Every data source from this factory re-runs the statement with LIMIT and OFFSET
                // per page. It watches the three tables listed here, so a write to any of them
                // invalidates the source and paging reloads. A table added to the query must be
                // added here too, or its changes won't refresh the feed.
                return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
                    @Override
                    protected List<AppSubItem> convertRows(Cursor cursor) {
                        // Column positions are looked up once per page, not once per row. Every
                        // name must exist in app_items_cache, because only its columns are
                        // selected. groupId here is the cache's own column, not groups.groupId. A
                        // missing column throws IllegalArgumentException before any row is read.
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
                        final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
                        final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
                        final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
                        final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
                        final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
                        final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
                        final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
                        final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
                        final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
                        final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
                        final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
                        final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
                        final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
                        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                        final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
                        final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
                        final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
                        final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
                        final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
                        final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                        final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                        final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
                        // Capacity is the row count of the current page, which LIMIT bounds.
                        final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext both advances and
                        // ends the loop after the last row.
                        while(cursor.moveToNext()) {
                            final AppSubItem _item;
                            _item = new AppSubItem();
                            final long _tmpApplicationId;
                            // applicationId is read with no null check. The join on
                            // application.applicationId already excludes NULL, since NULL never
                            // equals anything.
                            _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpApplication_type;
                            // Nullable columns are tested with isNull first, so SQL NULL stays
                            // null in the item instead of becoming an empty string or zero.
                            if (cursor.isNull(_cursorIndexOfApplicationType)) {
                                _tmpApplication_type = null;
                            } else {
                                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
                            }
                            _item.setApplication_type(_tmpApplication_type);
                            // Boxed Long keeps a missing id distinct from 0.
                            final Long _tmpGroupId;
                            if (cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                            }
                            _item.setGroupId(_tmpGroupId);
                            final String _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getString(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpImage;
                            if (cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = cursor.getString(_cursorIndexOfImage);
                            }
                            _item.setImage(_tmpImage);
                            final String _tmpUrl;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_tmpUrl);
                            final String _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpSub_type;
                            if (cursor.isNull(_cursorIndexOfSubType)) {
                                _tmpSub_type = null;
                            } else {
                                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
                            }
                            _item.setSub_type(_tmpSub_type);
                            final String _tmpAppKind;
                            if (cursor.isNull(_cursorIndexOfAppKind)) {
                                _tmpAppKind = null;
                            } else {
                                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
                            }
                            _item.setAppKind(_tmpAppKind);
                            final Long _tmpLength_minutes;
                            if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                                _tmpLength_minutes = null;
                            } else {
                                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
                            }
                            _item.setLength_minutes(_tmpLength_minutes);
                            final String _tmpPostedbyId;
                            if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                                _tmpPostedbyId = null;
                            } else {
                                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
                            }
                            _item.setPostedbyId(_tmpPostedbyId);
                            final String _tmpPostedbyName;
                            if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                                _tmpPostedbyName = null;
                            } else {
                                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
                            }
                            _item.setPostedbyName(_tmpPostedbyName);
                            final String _tmpPostedbyPhoto;
                            if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                                _tmpPostedbyPhoto = null;
                            } else {
                                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
                            }
                            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
                            final String _tmpPostedToExtGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                                _tmpPostedToExtGroupId = null;
                            } else {
                                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
                            }
                            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                            final String _tmpPostedToGroupName;
                            if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                                _tmpPostedToGroupName = null;
                            } else {
                                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
                            }
                            _item.setPostedToGroupName(_tmpPostedToGroupName);
                            final Long _tmpPostedContactId;
                            if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                                _tmpPostedContactId = null;
                            } else {
                                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
                            }
                            _item.setPostedContactId(_tmpPostedContactId);
                            final Long _tmpPostedGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                                _tmpPostedGroupId = null;
                            } else {
                                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
                            }
                            _item.setPostedGroupId(_tmpPostedGroupId);
                            final String _tmpReminder_time_utc;
                            if (cursor.isNull(_cursorIndexOfReminderTime)) {
                                _tmpReminder_time_utc = null;
                            } else {
                                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTime);
                            }
                            _item.setReminder_time_utc(_tmpReminder_time_utc);
                            final String _tmpDate;
                            if (cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = cursor.getString(_cursorIndexOfDate);
                            }
                            _item.setDate(_tmpDate);
                            final String _tmpDate_utc;
                            if (cursor.isNull(_cursorIndexOfDateUtc)) {
                                _tmpDate_utc = null;
                            } else {
                                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
                            }
                            _item.setDate_utc(_tmpDate_utc);
                            // fmPostedDate is kept as text while tmPostedDate below is read as a
                            // number. The two are filled from separate columns and are not derived
                            // from each other here.
                            final String _tmpFmPostedDate;
                            if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                                _tmpFmPostedDate = null;
                            } else {
                                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
                            }
                            _item.setFmPostedDate(_tmpFmPostedDate);
                            final Long _tmpTmPostedDate;
                            if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                                _tmpTmPostedDate = null;
                            } else {
                                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
                            }
                            _item.setTmPostedDate(_tmpTmPostedDate);
                            // Booleans are stored as integers. Any non-zero value reads as true, 0
                            // as false, and NULL as null. For example, 2 gives true.
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
                            }
                            final Boolean _tmpIs_registered;
                            if (_tmp == null) {
                                _tmpIs_registered = null;
                            } else {
                                _tmpIs_registered = _tmp != 0;
                            }
                            _item.setIs_registered(_tmpIs_registered);
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            // The raw string, null included, goes to EventStatusConverter. What a
                            // null or unknown value becomes is decided there.
                            _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
                            final Long _tmpNumStatus;
                            if (cursor.isNull(_cursorIndexOfNumStatus)) {
                                _tmpNumStatus = null;
                            } else {
                                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
                            }
                            _item.setNumStatus(_tmpNumStatus);
                            final String _tmpDescription;
                            if (cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            }
                            _item.setDescription(_tmpDescription);
                            // Same integer-to-Boolean mapping as is_registered above: NULL gives
                            // null and any non-zero value gives true.
                            final Integer _tmp_1;
                            if (cursor.isNull(_cursorIndexOfHasOptions)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getInt(_cursorIndexOfHasOptions);
                            }
                            final Boolean _tmpHas_options;
                            if (_tmp_1 == null) {
                                _tmpHas_options = null;
                            } else {
                                _tmpHas_options = _tmp_1 != 0;
                            }
                            _item.setHas_options(_tmpHas_options);
                            final String _tmpExtra;
                            if (cursor.isNull(_cursorIndexOfExtra)) {
                                _tmpExtra = null;
                            } else {
                                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
                            }
                            _item.setExtra(_tmpExtra);
                            final String _tmpFilebucket_item_id;
                            if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                                _tmpFilebucket_item_id = null;
                            } else {
                                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
                            }
                            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
                            final String _tmpFilebucket_last_comment;
                            if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                                _tmpFilebucket_last_comment = null;
                            } else {
                                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
                            }
                            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                            final Long _tmpFilebucket_likes;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                                _tmpFilebucket_likes = null;
                            } else {
                                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
                            }
                            _item.setFilebucket_likes(_tmpFilebucket_likes);
                            final Long _tmpFilebucket_comment_count;
                            if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                                _tmpFilebucket_comment_count = null;
                            } else {
                                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                            }
                            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                            final String _tmpFilebucket_like_names;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                                _tmpFilebucket_like_names = null;
                            } else {
                                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
                            }
                            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
                            // Same integer-to-Boolean mapping as is_registered above.
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfFilebucketILike);
                            }
                            final Boolean _tmpFilebucket_i_like;
                            if (_tmp_2 == null) {
                                _tmpFilebucket_i_like = null;
                            } else {
                                _tmpFilebucket_i_like = _tmp_2 != 0;
                            }
                            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                            final double _tmpLatitude;
                            // Latitude and longitude are primitive doubles with no null check. On
                            // Android's SQLite cursor a NULL reads as 0.0, which cannot be told
                            // apart from a real zero coordinate.
                            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                            _item.setLatitude(_tmpLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpCounty;
                            if (cursor.isNull(_cursorIndexOfCounty)) {
                                _tmpCounty = null;
                            } else {
                                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
                            }
                            _item.setCounty(_tmpCounty);
                            final String _tmpLocationName;
                            if (cursor.isNull(_cursorIndexOfLocationName)) {
                                _tmpLocationName = null;
                            } else {
                                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
                            }
                            _item.setLocationName(_tmpLocationName);
                            final String _tmpRegistrationViewIds;
                            if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                                _tmpRegistrationViewIds = null;
                            } else {
                                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
                            }
                            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
                            // Every row becomes exactly one item, in query order, so the list
                            // order matches the ORDER BY clause.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItems(long[] applicationIds){
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("\n");
        stringBuilder.append("            SELECT ");
        stringBuilder.append("\n");
        stringBuilder.append("            app_items_cache.* ");
        stringBuilder.append("\n");
        stringBuilder.append("             ");
        stringBuilder.append("\n");
        stringBuilder.append("                FROM app_items_cache ");
        stringBuilder.append("\n");
        // The LEFT OUTER JOIN never drops an item that has no matching group. None of the groups
        // columns are selected, so only the rows and their order reach the mapper.
        stringBuilder.append("                LEFT OUTER JOIN groups ");
        stringBuilder.append("\n");
        stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
        stringBuilder.append("\n");
        // This is an inner join, so an item is dropped when no application row shares its
        // applicationId. It is also dropped when that application's type is not 'activity'.
        stringBuilder.append("                JOIN application ");
        stringBuilder.append("\n");
        stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
        stringBuilder.append("\n");
        stringBuilder.append("         ");
        stringBuilder.append("\n");
        stringBuilder.append("            WHERE application.type = 'activity' ");
        stringBuilder.append("\n");
        // The IN list gets exactly one placeholder per array element, so three ids produce
        // "(?,?,?)". The binding loop below must fill the same count in the same order.
        stringBuilder.append("            AND application.applicationId IN (");
        final int applicationIds_inputSize = applicationIds.length;
        StringUtil.appendPlaceholders(stringBuilder, applicationIds_inputSize);
        stringBuilder.append(") ");
        stringBuilder.append("\n");
        // Both patterns match anywhere in the type text, so "photo_album" and "gallery_image" both
        // qualify. SQLite LIKE ignores case for ASCII letters by default, so "Photo" matches too.
        stringBuilder.append("            AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") ");
        stringBuilder.append("\n");
        // date is read back as text, so rows sort by its stored characters, newest-looking first.
        // Items that share a date fall back to ascending name, which keeps page boundaries stable.
        stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        final String _sql = stringBuilder.toString();
        // SQLite bind indices start at 1, not 0.
        int _argIndex = 1;
        // The ids are the only bound arguments. Adding a parameter to the SQL means adding it to
        // this size and to the binding below.
        final int _statementSize = applicationIds_inputSize + 0;
        // The statement is bound once here and captured by the factory. Every data source the
        // factory creates reuses these same bound ids.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
        for (long _item : applicationIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex += 1;
        }
        // Paging calls create() again each time a previous source is invalidated, so each call
        // must hand out a fresh LimitOffsetDataSource.
        return new DataSource.Factory<Integer, AppSubItem>() {
            @Override
            public LimitOffsetDataSource<AppSubItem> create() {
                // false keeps the count and page loads outside a transaction. true registers the
                // invalidation observer right away. A write to any of the three listed tables
                // invalidates the source, so all tables in the query must stay in this list.
                return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
                    @Override
                    protected List<AppSubItem> convertRows(Cursor cursor) {
                        // Only app_items_cache.* is selected, so every name looked up here must be
                        // a column of app_items_cache, including groupId and application_type. A
                        // missing name throws IllegalArgumentException before any row is read.
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
                        final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
                        final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
                        final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
                        final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
                        final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
                        final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
                        final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
                        final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
                        final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
                        final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
                        final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
                        final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
                        final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
                        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                        final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
                        final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
                        final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
                        final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
                        final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
                        final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                        final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                        final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
                        // Sized to the page's row count so the list does not grow while rows are
                        // added.
                        final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
                        // The cursor starts before the first row, so the first moveToNext lands on
                        // row one. An empty page returns an empty list.
                        while (cursor.moveToNext()) {
                            final AppSubItem _item;
                            _item = new AppSubItem();
                            final long _tmpApplicationId;
                            // No null check is needed. The inner join compares applicationId by
                            // equality, and NULL never equals anything, so every returned row has
                            // a non-NULL value here.
                            _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpApplication_type;
                            // Nullable columns are checked first so that SQL NULL reaches the
                            // setter as null rather than as a default such as "" or 0.
                            if (cursor.isNull(_cursorIndexOfApplicationType)) {
                                _tmpApplication_type = null;
                            } else {
                                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
                            }
                            _item.setApplication_type(_tmpApplication_type);
                            // Boxed Long keeps NULL distinct from 0.
                            final Long _tmpGroupId;
                            if (cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                            }
                            _item.setGroupId(_tmpGroupId);
                            final String _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getString(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpImage;
                            if (cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = cursor.getString(_cursorIndexOfImage);
                            }
                            _item.setImage(_tmpImage);
                            final String _tmpUrl;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_tmpUrl);
                            final String _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpSub_type;
                            if (cursor.isNull(_cursorIndexOfSubType)) {
                                _tmpSub_type = null;
                            } else {
                                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
                            }
                            _item.setSub_type(_tmpSub_type);
                            final String _tmpAppKind;
                            if (cursor.isNull(_cursorIndexOfAppKind)) {
                                _tmpAppKind = null;
                            } else {
                                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
                            }
                            _item.setAppKind(_tmpAppKind);
                            final Long _tmpLength_minutes;
                            if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                                _tmpLength_minutes = null;
                            } else {
                                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
                            }
                            _item.setLength_minutes(_tmpLength_minutes);
                            final String _tmpPostedbyId;
                            if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                                _tmpPostedbyId = null;
                            } else {
                                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
                            }
                            _item.setPostedbyId(_tmpPostedbyId);
                            final String _tmpPostedbyName;
                            if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                                _tmpPostedbyName = null;
                            } else {
                                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
                            }
                            _item.setPostedbyName(_tmpPostedbyName);
                            final String _tmpPostedbyPhoto;
                            if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                                _tmpPostedbyPhoto = null;
                            } else {
                                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
                            }
                            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
                            final String _tmpPostedToExtGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                                _tmpPostedToExtGroupId = null;
                            } else {
                                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
                            }
                            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                            final String _tmpPostedToGroupName;
                            if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                                _tmpPostedToGroupName = null;
                            } else {
                                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
                            }
                            _item.setPostedToGroupName(_tmpPostedToGroupName);
                            final Long _tmpPostedContactId;
                            if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                                _tmpPostedContactId = null;
                            } else {
                                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
                            }
                            _item.setPostedContactId(_tmpPostedContactId);
                            final Long _tmpPostedGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                                _tmpPostedGroupId = null;
                            } else {
                                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
                            }
                            _item.setPostedGroupId(_tmpPostedGroupId);
                            final String _tmpReminder_time_utc;
                            if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                                _tmpReminder_time_utc = null;
                            } else {
                                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
                            }
                            _item.setReminder_time_utc(_tmpReminder_time_utc);
                            final String _tmpDate;
                            if (cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = cursor.getString(_cursorIndexOfDate);
                            }
                            _item.setDate(_tmpDate);
                            final String _tmpDate_utc;
                            if (cursor.isNull(_cursorIndexOfDateUtc)) {
                                _tmpDate_utc = null;
                            } else {
                                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
                            }
                            _item.setDate_utc(_tmpDate_utc);
                            final String _tmpFmPostedDate;
                            if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                                _tmpFmPostedDate = null;
                            } else {
                                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
                            }
                            _item.setFmPostedDate(_tmpFmPostedDate);
                            final Long _tmpTmPostedDate;
                            if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                                _tmpTmPostedDate = null;
                            } else {
                                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
                            }
                            _item.setTmPostedDate(_tmpTmPostedDate);
                            // Three-state mapping: NULL gives null, 0 gives false, and any other
                            // integer, such as 1, 2 or -1, gives true.
                            final Boolean _tmpIs_registered;
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
                            }
                            if (_tmp == null) {
                                _tmpIs_registered = null;
                            } else {
                                _tmpIs_registered = _tmp != 0;
                            }
                            _item.setIs_registered(_tmpIs_registered);
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            // status is stored as text and turned into an event status by
                            // EventStatusConverter. A NULL column passes null into the converter.
                            _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
                            final Long _tmpNumStatus;
                            if (cursor.isNull(_cursorIndexOfNumStatus)) {
                                _tmpNumStatus = null;
                            } else {
                                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
                            }
                            _item.setNumStatus(_tmpNumStatus);
                            final String _tmpDescription;
                            if (cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            }
                            _item.setDescription(_tmpDescription);
                            // Same three-state mapping as is_registered: NULL stays null, and only
                            // 0 is false.
                            final Boolean _tmpHas_options;
                            final Integer _tmp_1;
                            if (cursor.isNull(_cursorIndexOfHasOptions)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getInt(_cursorIndexOfHasOptions);
                            }
                            if (_tmp_1 == null) {
                                _tmpHas_options = null;
                            } else {
                                _tmpHas_options = _tmp_1 != 0;
                            }
                            _item.setHas_options(_tmpHas_options);
                            final String _tmpExtra;
                            if (cursor.isNull(_cursorIndexOfExtra)) {
                                _tmpExtra = null;
                            } else {
                                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
                            }
                            _item.setExtra(_tmpExtra);
                            final String _tmpFilebucket_item_id;
                            if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                                _tmpFilebucket_item_id = null;
                            } else {
                                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
                            }
                            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
                            final String _tmpFilebucket_last_comment;
                            if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                                _tmpFilebucket_last_comment = null;
                            } else {
                                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
                            }
                            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                            final Long _tmpFilebucket_likes;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                                _tmpFilebucket_likes = null;
                            } else {
                                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
                            }
                            _item.setFilebucket_likes(_tmpFilebucket_likes);
                            final Long _tmpFilebucket_comment_count;
                            if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                                _tmpFilebucket_comment_count = null;
                            } else {
                                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                            }
                            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                            final String _tmpFilebucket_like_names;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                                _tmpFilebucket_like_names = null;
                            } else {
                                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
                            }
                            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
                            // Same three-state mapping: NULL stays null, and any non-zero value
                            // counts as liked.
                            final Boolean _tmpFilebucket_i_like;
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfFilebucketILike);
                            }
                            if (_tmp_2 == null) {
                                _tmpFilebucket_i_like = null;
                            } else {
                                _tmpFilebucket_i_like = _tmp_2 != 0;
                            }
                            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                            // Read as a primitive with no NULL check. On Android cursors a NULL
                            // here comes back as 0.0, so a missing latitude looks the same as 0.0.
                            final double _tmpLatitude;
                            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                            _item.setLatitude(_tmpLatitude);
                            // Same as latitude: a NULL longitude is read as 0.0.
                            final double _tmpLongitude;
                            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpCounty;
                            if (cursor.isNull(_cursorIndexOfCounty)) {
                                _tmpCounty = null;
                            } else {
                                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
                            }
                            _item.setCounty(_tmpCounty);
                            final String _tmpLocationName;
                            if (cursor.isNull(_cursorIndexOfLocationName)) {
                                _tmpLocationName = null;
                            } else {
                                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
                            }
                            _item.setLocationName(_tmpLocationName);
                            final String _tmpRegistrationViewIds;
                            if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                                _tmpRegistrationViewIds = null;
                            } else {
                                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
                            }
                            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
                            // Rows are appended in cursor order, which keeps the ORDER BY of the
                            // query within the page.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Writes the whole list as one unit, either all rows or none.
     */
    @Override
    public void insert(List<? extends AppSubItem> appSubs) {
        // Throws if called from within a suspending Room transaction, where this blocking
        // transaction could deadlock or run on the wrong connection.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppSubItem.insert(appSubs);
            // This runs only after every insert has returned. If any insert throws, it is skipped.
            __db.setTransactionSuccessful();
        } finally {
            // Always closes the transaction. It commits only when marked successful, and otherwise
            // rolls back every row inserted by this call.
            __db.endTransaction();
        }
    }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroup(long[] appids, String groupId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  app_items_cache.*  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM app_items_cache ");
    _stringBuilder.append("\n");
    // The groups table adds no selected columns. Because this is an outer join, items with no
    // matching group are kept. An item whose postedGroupId matches several groups rows would
    // appear once per match.
    _stringBuilder.append("                LEFT OUTER JOIN groups ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
    _stringBuilder.append("\n");
    // This is an inner join, so items whose applicationId has no application row are dropped.
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         WHERE application.type = 'calendar' ");
    // One placeholder is appended per element of appids. Duplicate ids in the array do not
    // duplicate rows, since IN only tests membership. An empty array appends no placeholders and
    // leaves two bind arguments in total.
    _stringBuilder.append(" AND application.applicationId" + " IN (");
    final int _inputSize = appids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // The same groupId value fills both placeholders. With a null groupId both comparisons are
    // with NULL, which is never true in SQL, so no rows are returned.
    _stringBuilder.append(" AND (application.groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("       OR app_items_cache.postedToExtGroupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    // Rows with equal dates are ordered by name ascending, so the list order is deterministic for
    // a given date.
    _stringBuilder.append(" ORDER BY app_items_cache.date DESC,  app_items_cache.name");
    final String _sql = _stringBuilder.toString();
    // The count must match the placeholders in _sql: one per id plus the two groupId slots. For
    // example, three ids give 3 + 2 = 5 arguments, with ids at indexes 1 to 3 and groupId at 4 and
    // 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes are 1-based, so the ids occupy 1 through _inputSize in array order.
    int _argIndex = 1;
    for (long _item : appids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // This is the first groupId slot, directly after the last id. If the IN list or its placement
    // in the SQL changes, these index sums must change with it.
    _argIndex = 1 + _inputSize;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // This is the second groupId slot, used for the postedToExtGroupId comparison.
    _argIndex = 1 + _inputSize + 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The LiveData re-runs the callable whenever any of these three tables is written. A table
    // added to the joins must also be added here, or changes to it will not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        // Each run reuses the same bound _statement, which is why it is released only in finalize
        // and not after the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only app_items_cache columns are selected, so names like groupId and applicationId
          // here refer to that table's columns. getColumnIndexOrThrow throws if a column is
          // missing, so every name below must exist in app_items_cache.
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
          // The list is presized to the row count, so it does not grow during the loop.
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final long _tmpApplicationId;
            // This is read as a primitive with no null check, unlike most fields below.
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
            }
            _item.setApplication_type(_tmpApplication_type);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpSub_type;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSub_type = null;
            } else {
              _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSub_type(_tmpSub_type);
            final String _tmpAppKind;
            if (_cursor.isNull(_cursorIndexOfAppKind)) {
              _tmpAppKind = null;
            } else {
              _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
            }
            _item.setAppKind(_tmpAppKind);
            final Long _tmpLength_minutes;
            if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
              _tmpLength_minutes = null;
            } else {
              _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
            }
            _item.setLength_minutes(_tmpLength_minutes);
            final String _tmpPostedbyId;
            if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
              _tmpPostedbyId = null;
            } else {
              _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
            }
            _item.setPostedbyId(_tmpPostedbyId);
            final String _tmpPostedbyName;
            if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
              _tmpPostedbyName = null;
            } else {
              _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
            }
            _item.setPostedbyName(_tmpPostedbyName);
            final String _tmpPostedbyPhoto;
            if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
              _tmpPostedbyPhoto = null;
            } else {
              _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
            }
            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
            final String _tmpPostedToExtGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
              _tmpPostedToExtGroupId = null;
            } else {
              _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
            }
            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
            final String _tmpPostedToGroupName;
            if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
              _tmpPostedToGroupName = null;
            } else {
              _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
            }
            _item.setPostedToGroupName(_tmpPostedToGroupName);
            final Long _tmpPostedContactId;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmpPostedContactId = null;
            } else {
              _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmpPostedContactId);
            final Long _tmpPostedGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmpPostedGroupId = null;
            } else {
              _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmpPostedGroupId);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _item.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _item.setDate_utc(_tmpDate_utc);
            final String _tmpFmPostedDate;
            if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
              _tmpFmPostedDate = null;
            } else {
              _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
            }
            _item.setFmPostedDate(_tmpFmPostedDate);
            final Long _tmpTmPostedDate;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmpTmPostedDate = null;
            } else {
              _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmpTmPostedDate);
            final Boolean _tmpIs_registered;
            // The value is stored as an integer. NULL stays null, and any nonzero value becomes
            // true, not just 1.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            if (_tmp == null) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _tmp != 0;
            }
            _item.setIs_registered(_tmpIs_registered);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // The raw text, which may be null, goes through EventStatusConverter; the setter
            // receives the converter's result, not the string.
            _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
            final Long _tmpNumStatus;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmpNumStatus = null;
            } else {
              _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmpNumStatus);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final Boolean _tmpHas_options;
            // This uses the same integer-to-Boolean rule as is_registered: NULL gives null,
            // nonzero gives true.
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasOptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasOptions);
            }
            if (_tmp_1 == null) {
              _tmpHas_options = null;
            } else {
              _tmpHas_options = _tmp_1 != 0;
            }
            _item.setHas_options(_tmpHas_options);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final String _tmpFilebucket_item_id;
            if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
              _tmpFilebucket_item_id = null;
            } else {
              _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
            }
            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
            final String _tmpFilebucket_last_comment;
            if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
              _tmpFilebucket_last_comment = null;
            } else {
              _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
            }
            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
            final Long _tmpFilebucket_likes;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
              _tmpFilebucket_likes = null;
            } else {
              _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
            }
            _item.setFilebucket_likes(_tmpFilebucket_likes);
            final Long _tmpFilebucket_comment_count;
            if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
              _tmpFilebucket_comment_count = null;
            } else {
              _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
            }
            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
            final String _tmpFilebucket_like_names;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
              _tmpFilebucket_like_names = null;
            } else {
              _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
            }
            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
            final Boolean _tmpFilebucket_i_like;
            // This uses the same integer-to-Boolean rule: NULL gives null, nonzero gives true.
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFilebucketILike);
            }
            if (_tmp_2 == null) {
              _tmpFilebucket_i_like = null;
            } else {
              _tmpFilebucket_i_like = _tmp_2 != 0;
            }
            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
            // Latitude and longitude are read as primitive doubles with no null check, so the item
            // cannot hold a null coordinate.
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpRegistrationViewIds;
            if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
              _tmpRegistrationViewIds = null;
            } else {
              _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
            }
            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
            _result.add(_item);
          }
          // An empty list, never null, is returned when nothing matches.
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, so a failed run does not leak it.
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
   * Observes calendar sub-items belonging to the given applications whose type or sub_type equals
   * eventType. The list is re-emitted whenever the items, groups or application tables change.
   */
  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByType(final long[] applicationIds,
      final String eventType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    // Only app_items_cache columns are selected. Names such as type, name and applicationId in the
    // cursor therefore come from the item row, not from application or groups.
    _stringBuilder.append(" app_items_cache.*  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM app_items_cache ");
    _stringBuilder.append("\n");
    // The left join keeps items whose postedGroupId has no matching group. The groups table
    // contributes no selected columns.
    _stringBuilder.append("                LEFT OUTER JOIN groups ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
    _stringBuilder.append("\n");
    // The inner join drops items whose applicationId has no row in application. Only calendar
    // applications pass the WHERE clause.
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         WHERE application.type = 'calendar' ");
    _stringBuilder.append(" AND application.applicationId IN (");
    // applicationIds must not be null, since its length is read here. One placeholder is appended
    // per element, in array order, matching the binding loop below.
    final int _inputSize = applicationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append(" AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    // Newest date first; items with equal dates are ordered by name ascending.
    _stringBuilder.append(" ORDER BY app_items_cache.date DESC, ");
    _stringBuilder.append(" app_items_cache.name");
    final String _sql = _stringBuilder.toString();
    // Placeholder count is one per application id plus two for the event type. For example, 3 ids
    // give 5 arguments: indexes 1 to 3 are the ids, and 4 and 5 both hold eventType.
    final int _argCount = 1 + _inputSize + 1;
    // Taken from Room's shared pool with room for _argCount bindings. It is released only by the
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : applicationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The first eventType placeholder comes directly after the id list, so its index depends on
    // the array length. It must be recomputed if placeholders are added before the IN list.
    _argIndex = 1 + _inputSize;
    // A null eventType binds SQL NULL. Under SQL rules "= NULL" is never true, so neither
    // comparison matches and the query returns no rows.
    if (eventType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventType);
    }
    // The second placeholder is the sub_type comparison. It is bound to the same value, so an item
    // matches when either its type or its sub_type equals eventType.
    _argIndex = 2 + _inputSize;
    if (eventType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventType);
    }
    // LiveData re-runs the query whenever any listed table changes. Every table in the FROM and
    // JOIN clauses must be listed here, or edits to it will not refresh observers. The false flag
    // means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AppSubItem> call() throws Exception {
        // Runs on the LiveData's background executor. No cancellation signal is passed, so a
        // started query always runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query. If app_items_cache lacks any of them,
          // getColumnIndexOrThrow throws and the LiveData emits nothing for that run.
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
          // Presized to the row count so the list does not grow while rows are added.
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            // Nullable columns are checked first so that SQL NULL reaches the item as null rather
            // than an empty string or zero.
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
            }
            _item.setApplication_type(_tmpApplication_type);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpSub_type;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSub_type = null;
            } else {
              _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSub_type(_tmpSub_type);
            final String _tmpAppKind;
            if (_cursor.isNull(_cursorIndexOfAppKind)) {
              _tmpAppKind = null;
            } else {
              _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
            }
            _item.setAppKind(_tmpAppKind);
            final Long _tmpLength_minutes;
            if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
              _tmpLength_minutes = null;
            } else {
              _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
            }
            _item.setLength_minutes(_tmpLength_minutes);
            final String _tmpPostedbyId;
            if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
              _tmpPostedbyId = null;
            } else {
              _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
            }
            _item.setPostedbyId(_tmpPostedbyId);
            final String _tmpPostedbyName;
            if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
              _tmpPostedbyName = null;
            } else {
              _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
            }
            _item.setPostedbyName(_tmpPostedbyName);
            final String _tmpPostedbyPhoto;
            if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
              _tmpPostedbyPhoto = null;
            } else {
              _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
            }
            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
            final String _tmpPostedToExtGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
              _tmpPostedToExtGroupId = null;
            } else {
              _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
            }
            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
            final String _tmpPostedToGroupName;
            if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
              _tmpPostedToGroupName = null;
            } else {
              _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
            }
            _item.setPostedToGroupName(_tmpPostedToGroupName);
            final Long _tmpPostedContactId;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmpPostedContactId = null;
            } else {
              _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmpPostedContactId);
            final Long _tmpPostedGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmpPostedGroupId = null;
            } else {
              _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmpPostedGroupId);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _item.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _item.setDate_utc(_tmpDate_utc);
            final String _tmpFmPostedDate;
            if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
              _tmpFmPostedDate = null;
            } else {
              _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
            }
            _item.setFmPostedDate(_tmpFmPostedDate);
            final Long _tmpTmPostedDate;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmpTmPostedDate = null;
            } else {
              _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmpTmPostedDate);
            final Boolean _tmpIs_registered;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            // Flags are stored as integers. NULL maps to null, 0 to false, and any other value to
            // true, so 2 also gives true.
            _tmpIs_registered = _tmp == null ? null : _tmp != 0;
            _item.setIs_registered(_tmpIs_registered);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            // The raw status text, possibly null, is passed to EventStatusConverter to build the
            // item's status value.
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
            final Long _tmpNumStatus;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmpNumStatus = null;
            } else {
              _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmpNumStatus);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final Boolean _tmpHas_options;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasOptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasOptions);
            }
            _tmpHas_options = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setHas_options(_tmpHas_options);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final String _tmpFilebucket_item_id;
            if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
              _tmpFilebucket_item_id = null;
            } else {
              _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
            }
            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
            final String _tmpFilebucket_last_comment;
            if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
              _tmpFilebucket_last_comment = null;
            } else {
              _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
            }
            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
            final Long _tmpFilebucket_likes;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
              _tmpFilebucket_likes = null;
            } else {
              _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
            }
            _item.setFilebucket_likes(_tmpFilebucket_likes);
            final Long _tmpFilebucket_comment_count;
            if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
              _tmpFilebucket_comment_count = null;
            } else {
              _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
            }
            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
            final String _tmpFilebucket_like_names;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
              _tmpFilebucket_like_names = null;
            } else {
              _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
            }
            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
            final Boolean _tmpFilebucket_i_like;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFilebucketILike);
            }
            _tmpFilebucket_i_like = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
            // Latitude and longitude are read as primitive doubles with no null check, unlike the
            // other columns.
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpRegistrationViewIds;
            if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
              _tmpRegistrationViewIds = null;
            } else {
              _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
            }
            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while mapping rows still frees the cursor. The
          // statement itself stays open for the next run.
          _cursor.close();
        }
      }
    });
  }

  // Builds the feed sub-item query for a set of application ids and a group name,
  // and maps the cursor rows to sub-item objects.
  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroup(long[] applications,
      String groupName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT");
    _stringBuilder.append("\n");
    // Only cache-table columns are selected. Column names read later, such as "name", "type" and
    // "groupId", refer to the cache row, not to the joined groups or application tables.
    _stringBuilder.append("            app_items_cache.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("             ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM app_items_cache ");
    _stringBuilder.append("\n");
    // This is an outer join so cache rows with no matching group survive. For them groups.name is
    // NULL, and only the postedToGroupName branch of the OR can match.
    _stringBuilder.append("                LEFT OUTER JOIN groups ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
    _stringBuilder.append("\n");
    // This is an inner join. Cache rows whose applicationId has no application row are dropped, as
    // are rows whose application type is not 'activity'.
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE application.type = 'activity'");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND application.applicationId IN (");
    // The IN list gets one placeholder per element, so a null applications array fails here on
    // .length. An empty array appends no placeholders, leaving "IN ()", and only the two
    // group-name arguments get bound.
    final int _inputSize = applications.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // Parenthesised so the OR stays scoped to the group test. Without the parentheses it would
    // bypass the type and id filters above.
    _stringBuilder.append("            AND (groups.name = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 OR app_items_cache.postedToGroupName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // LIMIT/OFFSET paging slices this ordering, so pages only line up if it gives the same order
    // between loads. Name breaks ties between rows with equal dates.
    _stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One slot per application id plus one for each of the two group-name placeholders. For
    // example, 3 ids give "?,?,?", an argument count of 5, ids at indices 1 to 3 and groupName at
    // 4 and 5.
    final int _argCount = 1 + _inputSize + 1;
    // The statement is acquired and bound once here. Every data source the factory creates reuses
    // this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : applications) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Indices are 1-based, so the first group-name slot comes right after the last id. Resetting
    // the index here keeps it correct even if the loop above changes.
    _argIndex = 1 + _inputSize;
    // The same groupName is bound twice because the query compares it against two different
    // columns. A null is bound as SQL NULL, and "= NULL" is never true in SQL, so then neither
    // branch of the OR matches.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 1 + _inputSize + 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    // Each create() returns a fresh data source over the shared statement. The paging library
    // calls it again after an invalidation.
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // false means pages are not loaded inside a transaction. The listed tables are the ones
        // observed for invalidation: a write to any of the three invalidates the data source so
        // the paged list reloads. A table added to the query must be added here, or its changes go
        // unnoticed.
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Indices are resolved by column name once per page, not per row. A column missing
            // from app_items_cache makes getColumnIndexOrThrow throw when the page loads, so these
            // names must track the table schema.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // Presized to the cursor's row count, which is at most one page.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final long _tmpApplicationId;
              // applicationId is read into a primitive long with no null check. The inner join on
              // application.applicationId above excludes NULL here.
              _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              // Nullable columns are checked with isNull before reading. This keeps SQL NULL as
              // Java null instead of letting the typed getter turn it into a number or a value.
              if (cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
              }
              _item.setApplication_type(_tmpApplication_type);
              final Long _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpUrl;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              }
              _item.setUrl(_tmpUrl);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpSub_type;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
              }
              _item.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
              }
              _item.setAppKind(_tmpAppKind);
              final Long _tmpLength_minutes;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmpTmPostedDate);
              final Boolean _tmpIs_registered;
              // Booleans are stored as integers. 0 maps to false, any other value (for example 2)
              // maps to true, and NULL stays null.
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              _tmpIs_registered = _tmp == null ? null : _tmp != 0;
              _item.setIs_registered(_tmpIs_registered);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              }
              // The raw status string, possibly null, is handed to EventStatusConverter rather
              // than stored directly.
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
              final Long _tmpNumStatus;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final Boolean _tmpHas_options;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              _tmpHas_options = _tmp_2 == null ? null : _tmp_2 != 0;
              _item.setHas_options(_tmpHas_options);
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              _item.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item.setFilebucket_like_names(_tmpFilebucket_like_names);
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              _tmpFilebucket_i_like = _tmp_3 == null ? null : _tmp_3 != 0;
              _item.setFilebucket_i_like(_tmpFilebucket_i_like);
              // Latitude and longitude go into primitive doubles without a null check, unlike the
              // nullable columns around them.
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
              }
              _item.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
              }
              _item.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item.setRegistrationViewIds(_tmpRegistrationViewIds);
              // Rows are added in cursor order, so the list keeps the date and name ordering from
              // the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages app_items_cache rows that belong to the given application ids whose application type is
   * 'activity', and whose own type or sub_type equals the given type. An empty id array matches no
   * rows. A null type is bound as SQL NULL, and "= NULL" is never true, so a null type also yields
   * no rows. Duplicate ids do not duplicate rows, because IN only tests membership.
   */
  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByType(
      final long[] applicationids, final String type) {
    // The newlines and padding below are only whitespace in the SQL text, and SQLite ignores them.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("\n");
    // Only app_items_cache columns are selected, so the joins filter rows but add no columns to
    // the cursor.
    _stringBuilder.append("            app_items_cache.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM app_items_cache ");
    _stringBuilder.append("\n");
    // The outer join keeps items whose postedGroupId has no matching group, including a null
    // postedGroupId.
    _stringBuilder.append("                LEFT OUTER JOIN groups ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
    _stringBuilder.append("\n");
    // This is an inner join, so an item whose applicationId has no row in application is dropped.
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE application.type = 'activity' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND application.applicationId IN (");
    // The IN list gets one placeholder per id, so its length follows the array and not a fixed
    // count.
    final int _inputSize = applicationids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // The same type value is bound twice, once for type and once for sub_type, so either column
    // may match.
    _stringBuilder.append("            AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // Paging slices this result by LIMIT and OFFSET, so the order has to stay the same between
    // page loads. The name column breaks ties between rows with the same date.
    _stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // This must equal the number of placeholders in _sql: one per id plus the two type slots. For
    // example, 3 ids give 3 + 2 = 5 arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes start at 1. With 3 ids, the ids fill slots 1 to 3 in array order.
    int _argIndex = 1;
    for (long _item : applicationids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The first type slot comes right after the ids. With 3 ids, that is slot 4.
    _argIndex = 1 + _inputSize;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The second type slot comes last. With 3 ids, that is slot 5, which equals _argCount.
    _argIndex = 1 + _inputSize + 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Every data source this factory creates reuses the one statement bound above. The query
    // arguments are fixed when this method is called, and changing the array later does not alter
    // them.
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // The listed tables are the ones whose changes invalidate the data source, so paging
        // reloads when any of them is modified.
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, new String[]{"app_items_cache","groups","application"}) {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Column positions are looked up once per page, before the row loop. A name that is
            // missing from app_items_cache throws, and nothing is converted.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // The list is pre-sized to the number of rows in this page's cursor.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            // Rows are added in cursor order, which keeps the query's date and name ordering.
            while(cursor.moveToNext()) {
              final AppSubItem _item = new AppSubItem();
              // applicationId, latitude and longitude are read into primitives with no null check,
              // so a NULL in these columns cannot come through as null.
              final long _tmpApplicationId;
              _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              if (cursor.isNull(_cursorIndexOfAppType)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = cursor.getString(_cursorIndexOfAppType);
              }
              _item.setApplication_type(_tmpApplication_type);
              // groupId and the other Long fields are checked for NULL first, so a missing value
              // stays null instead of becoming 0.
              final Long _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpUrl;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
              }
              _item.setUrl(_tmpUrl);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpSub_type;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
              }
              _item.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
              }
              _item.setAppKind(_tmpAppKind);
              final Long _tmpLength_minutes;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmpTmPostedDate);
              // Booleans are stored as integers. Any nonzero value reads as true (for example 2
              // gives true), 0 gives false, and NULL stays null, which allows three states.
              final Boolean _tmpIs_registered;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              if (_tmp == null) {
                _tmpIs_registered = null;
              } else {
                _tmpIs_registered = _tmp != 0;
              }
              _item.setIs_registered(_tmpIs_registered);
              // The raw status text, which may be null, goes through EventStatusConverter before
              // it is set on the item.
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
              final Long _tmpNumStatus;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              // Same integer-to-Boolean rule as is_registered: nonzero means true, 0 means false,
              // and NULL stays null.
              final Boolean _tmpHas_options;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              if (_tmp_2 == null) {
                _tmpHas_options = null;
              } else {
                _tmpHas_options = _tmp_2 != 0;
              }
              _item.setHas_options(_tmpHas_options);
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              _item.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item.setFilebucket_like_names(_tmpFilebucket_like_names);
              // Same integer-to-Boolean rule: nonzero means true, 0 means false, and NULL stays
              // null.
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              if (_tmp_3 == null) {
                _tmpFilebucket_i_like = null;
              } else {
                _tmpFilebucket_i_like = _tmp_3 != 0;
              }
              _item.setFilebucket_i_like(_tmpFilebucket_i_like);
              // latitude and longitude have no isNull branch, unlike the other numeric columns.
              final double _tmpLatitude;
              _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
              }
              _item.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
              }
              _item.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item.setRegistrationViewIds(_tmpRegistrationViewIds);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

    @Override
    public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItemsByGroup(final long[] applicationIds, final String gname) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            SELECT ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            app_items_cache.* ");
        _stringBuilder.append("\n");
        _stringBuilder.append("             ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                FROM app_items_cache ");
        _stringBuilder.append("\n");
        // The group join is an outer join so that items whose postedGroupId has no row in groups
        // are still kept and can match on postedToGroupName instead.
        _stringBuilder.append("                LEFT OUTER JOIN groups ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
        _stringBuilder.append("\n");
        // This is an inner join, so items whose applicationId is NULL or has no row in application
        // are dropped. That is why applicationId can be read below as a primitive long.
        _stringBuilder.append("                JOIN application ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE application.type = 'activity' ");
        _stringBuilder.append("\n");
        // An item passes this condition if either name matches: the name of the joined groups row,
        // or the group name stored on the item. The second form covers items with no groups row.
        _stringBuilder.append("            AND (groups.name = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                 OR app_items_cache.postedToGroupName = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            AND application.applicationId IN (");
        // The number of placeholders written here must equal the number of ids bound below, and
        // taking both from the same array keeps them in step. A null array throws a
        // NullPointerException here, before any statement is acquired. An empty array leaves an
        // empty IN list, which SQLite accepts and which matches no row.
        final int _inputSize_2 = applicationIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(") ");
        _stringBuilder.append("\n");
        // SQLite's LIKE ignores ASCII case by default, and the surrounding % signs let the word
        // appear anywhere. Types such as "Photo" or "IMAGE_jpg" therefore also match.
        _stringBuilder.append("            AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") ");
        _stringBuilder.append("\n");
        // Newest items come first, and name breaks ties between items with the same date.
        _stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // two group name arguments followed by the application ids
        final int _argCount = 1 + 1 + _inputSize_2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null gname binds SQL NULL to both group placeholders. Since "= NULL" is never true in
        // SQL, neither group condition can match, so the query returns no rows rather than
        // skipping the group filter.
        if (gname == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gname);
        }
        _argIndex = 2;
        if (gname == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gname);
        }
        // Ids start at index 3 because the two group name placeholders come earlier in the SQL
        // text, and binding order must follow the order of "?" in the string. With ids {10, 20,
        // 30}, for example, the statement holds five arguments: 1 and 2 are gname, and 3 to 5 are
        // 10, 20 and 30.
        _argIndex = 3;
        for (long _item : applicationIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Arguments are bound once, when this method runs, and every data source this factory
        // creates reuses the same statement. Changing the id array or the group name afterwards
        // has no effect on the query.
        return new DataSource.Factory<Integer, AppSubItem>() {
            @Override
            public LimitOffsetDataSource<AppSubItem> create() {
                // Changes to the tables named here invalidate the paged source. A table joined
                // into the query later must be added to this list, or edits to it will not refresh
                // the pages.
                return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache","groups","application") {
                    @Override
                    protected List<AppSubItem> convertRows(Cursor cursor) {
                        // Only app_items_cache.* is selected, so every name looked up here must be
                        // a column of that table. groupId and application_type come from
                        // app_items_cache itself, not from the joined tables. A missing column
                        // makes getColumnIndexOrThrow throw on every page load.
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
                        final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
                        final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
                        final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
                        final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
                        final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
                        final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
                        final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
                        final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
                        final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
                        final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
                        final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
                        final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
                        final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
                        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                        final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
                        final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
                        final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
                        final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
                        final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
                        final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                        final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                        final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
                        // The list is sized from the cursor's row count, which for a paged load is
                        // at most one page.
                        final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext both advances and
                        // ends the loop when rows run out. An empty page yields an empty list.
                        while(cursor.moveToNext()) {
                            final AppSubItem _item;
                            _item = new AppSubItem();
                            final long _tmpApplicationId;
                            // No null check is needed here, because the inner join on
                            // applicationId rules out NULL.
                            _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpApplication_type;
                            if (cursor.isNull(_cursorIndexOfApplication_type)) {
                                _tmpApplication_type = null;
                            } else {
                                _tmpApplication_type = cursor.getString(_cursorIndexOfApplication_type);
                            }
                            _item.setApplication_type(_tmpApplication_type);
                            // getLong returns a primitive and cannot express NULL, so checking
                            // isNull first is what keeps a missing value null in the boxed field
                            // instead of turning it into a number.
                            final Long _tmpGroupId;
                            if (cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                            }
                            _item.setGroupId(_tmpGroupId);
                            final String _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getString(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpImage;
                            if (cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = cursor.getString(_cursorIndexOfImage);
                            }
                            _item.setImage(_tmpImage);
                            final String _tmpUrl;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_tmpUrl);
                            final String _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpSub_type;
                            if (cursor.isNull(_cursorIndexOfSubType)) {
                                _tmpSub_type = null;
                            } else {
                                _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
                            }
                            _item.setSub_type(_tmpSub_type);
                            final String _tmpAppKind;
                            if (cursor.isNull(_cursorIndexOfAppKind)) {
                                _tmpAppKind = null;
                            } else {
                                _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
                            }
                            _item.setAppKind(_tmpAppKind);
                            final Long _tmpLength_minutes;
                            if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                                _tmpLength_minutes = null;
                            } else {
                                _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
                            }
                            _item.setLength_minutes(_tmpLength_minutes);
                            final String _tmpPostedbyId;
                            if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                                _tmpPostedbyId = null;
                            } else {
                                _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
                            }
                            _item.setPostedbyId(_tmpPostedbyId);
                            final String _tmpPostedbyName;
                            if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                                _tmpPostedbyName = null;
                            } else {
                                _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
                            }
                            _item.setPostedbyName(_tmpPostedbyName);
                            final String _tmpPostedbyPhoto;
                            if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                                _tmpPostedbyPhoto = null;
                            } else {
                                _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
                            }
                            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
                            final String _tmpPostedToExtGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                                _tmpPostedToExtGroupId = null;
                            } else {
                                _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
                            }
                            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                            final String _tmpPostedToGroupName;
                            if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                                _tmpPostedToGroupName = null;
                            } else {
                                _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
                            }
                            _item.setPostedToGroupName(_tmpPostedToGroupName);
                            final Long _tmpPostedContactId;
                            if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                                _tmpPostedContactId = null;
                            } else {
                                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
                            }
                            _item.setPostedContactId(_tmpPostedContactId);
                            final Long _tmpPostedGroupId;
                            if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                                _tmpPostedGroupId = null;
                            } else {
                                _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
                            }
                            _item.setPostedGroupId(_tmpPostedGroupId);
                            final String _tmpReminder_time_utc;
                            if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                                _tmpReminder_time_utc = null;
                            } else {
                                _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
                            }
                            _item.setReminder_time_utc(_tmpReminder_time_utc);
                            final String _tmpDate;
                            if (cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = cursor.getString(_cursorIndexOfDate);
                            }
                            _item.setDate(_tmpDate);
                            final String _tmpDate_utc;
                            if (cursor.isNull(_cursorIndexOfDateUtc)) {
                                _tmpDate_utc = null;
                            } else {
                                _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
                            }
                            _item.setDate_utc(_tmpDate_utc);
                            final String _tmpFmPostedDate;
                            if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                                _tmpFmPostedDate = null;
                            } else {
                                _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
                            }
                            _item.setFmPostedDate(_tmpFmPostedDate);
                            final Long _tmpTmPostedDate;
                            if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                                _tmpTmPostedDate = null;
                            } else {
                                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
                            }
                            _item.setTmPostedDate(_tmpTmPostedDate);
                            final Boolean _tmpIs_registered;
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
                            }
                            // Booleans are stored as integers: NULL stays null, 0 becomes false,
                            // and any other value, such as 1 or 2, becomes true.
                            if (_tmp == null) {
                                _tmpIs_registered = null;
                            } else {
                                _tmpIs_registered = _tmp != 0;
                            }
                            _item.setIs_registered(_tmpIs_registered);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                            }
                            // Status is stored as text and handed to EventStatusConverter to build
                            // the item's status, including a null when the column is NULL.
                            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
                            final Long _tmpNumStatus;
                            if (cursor.isNull(_cursorIndexOfNumStatus)) {
                                _tmpNumStatus = null;
                            } else {
                                _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
                            }
                            _item.setNumStatus(_tmpNumStatus);
                            final String _tmpDescription;
                            if (cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            }
                            _item.setDescription(_tmpDescription);
                            final Boolean _tmpHas_options;
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfHasOptions)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
                            }
                            if (_tmp_2 == null) {
                                _tmpHas_options = null;
                            } else {
                                _tmpHas_options = _tmp_2 != 0;
                            }
                            _item.setHas_options(_tmpHas_options);
                            final String _tmpExtra;
                            if (cursor.isNull(_cursorIndexOfExtra)) {
                                _tmpExtra = null;
                            } else {
                                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
                            }
                            _item.setExtra(_tmpExtra);
                            final String _tmpFilebucket_item_id;
                            if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                                _tmpFilebucket_item_id = null;
                            } else {
                                _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
                            }
                            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
                            final String _tmpFilebucket_last_comment;
                            if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                                _tmpFilebucket_last_comment = null;
                            } else {
                                _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
                            }
                            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                            final Long _tmpFilebucket_likes;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                                _tmpFilebucket_likes = null;
                            } else {
                                _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
                            }
                            _item.setFilebucket_likes(_tmpFilebucket_likes);
                            final Long _tmpFilebucket_comment_count;
                            if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                                _tmpFilebucket_comment_count = null;
                            } else {
                                _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                            }
                            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                            final String _tmpFilebucket_like_names;
                            if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                                _tmpFilebucket_like_names = null;
                            } else {
                                _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
                            }
                            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
                            final Boolean _tmpFilebucket_i_like;
                            final Integer _tmp_3;
                            if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
                            }
                            if (_tmp_3 == null) {
                                _tmpFilebucket_i_like = null;
                            } else {
                                _tmpFilebucket_i_like = _tmp_3 != 0;
                            }
                            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                            // Latitude and longitude are read into primitives with no null check.
                            // What a NULL column yields is left to the cursor implementation, so
                            // these columns are expected to hold a value.
                            final double _tmpLatitude;
                            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                            _item.setLatitude(_tmpLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpCounty;
                            if (cursor.isNull(_cursorIndexOfCounty)) {
                                _tmpCounty = null;
                            } else {
                                _tmpCounty = cursor.getString(_cursorIndexOfCounty);
                            }
                            _item.setCounty(_tmpCounty);
                            final String _tmpLocationName;
                            if (cursor.isNull(_cursorIndexOfLocationName)) {
                                _tmpLocationName = null;
                            } else {
                                _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
                            }
                            _item.setLocationName(_tmpLocationName);
                            final String _tmpRegistrationViewIds;
                            if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                                _tmpRegistrationViewIds = null;
                            } else {
                                _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
                            }
                            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

          /**
           * Returns a LiveData over calendar items whose application is in appIds and is tied to
           * groupId. Each item must also match subFilter on type or sub_type. Every argument is
           * bound once, here, so changing the appIds array later does not change the query. A null
           * appIds throws before any SQL is built. Results come newest date first, then by name.
           */
          @Override
          public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroupAndType(
              final long[] appIds, final String groupId, final String subFilter) {
            // The SQL is assembled at run time only because the IN list needs one placeholder per
            // element of appIds. Every other part of the statement is fixed.
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT  app_items_cache.*  ");
            _stringBuilder.append("\n");
            _stringBuilder.append("                FROM app_items_cache ");
            _stringBuilder.append("\n");
            // A left join keeps items that have no matching group row. The groups table is not
            // used in the WHERE clause or in the selected columns, so it removes no rows here.
            _stringBuilder.append("                LEFT OUTER JOIN groups ");
            _stringBuilder.append("\n");
            _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
            _stringBuilder.append("\n");
            // An inner join drops any cached item whose applicationId has no row in application.
            _stringBuilder.append("                JOIN application ");
            _stringBuilder.append("\n");
            _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
            _stringBuilder.append("\n");
            // groupId fills both placeholders in this clause. A null groupId binds SQL NULL, and
            // "= NULL" is never true, so a null groupId returns no rows.
            _stringBuilder.append("         WHERE application.type = 'calendar'  AND (application.groupId = ");
            _stringBuilder.append("?");
            _stringBuilder.append("       OR app_items_cache.postedToExtGroupId = ");
            _stringBuilder.append("?");
            _stringBuilder.append(")  AND application.applicationId IN (");
            final int _inputSize = appIds.length;
            // Adds comma-separated placeholders, one per id. For an empty appIds the list becomes
            // "IN ()". SQLite accepts that, and the clause matches nothing.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            // subFilter also fills two placeholders, so an item matches on type or sub_type. A
            // null subFilter returns no rows, for the same reason as a null groupId.
            _stringBuilder.append(")  AND (app_items_cache.type = ");
            _stringBuilder.append("?");
            _stringBuilder.append(" OR app_items_cache.sub_type = ");
            _stringBuilder.append("?");
            // date is read back as a string. Its descending order is therefore SQLite's comparison
            // order for the stored values, which for text is character order. name breaks ties
            // between equal dates.
            _stringBuilder.append(")  ORDER BY app_items_cache.date DESC,  app_items_cache.name");
            final String _sql = _stringBuilder.toString();
            // The count must equal the number of "?" in _sql. Two are for groupId, one for each
            // id, and two are for subFilter. With three ids that is 2 + 3 + 2 = 7.
            final int _argCount = 2 + _inputSize + 2;
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
            // Bind indexes start at 1 and follow the placeholder order in the SQL text. With three
            // ids, 1 and 2 are groupId, 3 to 5 are the ids, and 6 and 7 are subFilter.
            int _argIndex = 1;
            if (groupId == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, groupId);
            }
            _argIndex = 2;
            if (groupId == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, groupId);
            }
            _argIndex = 3;
            for (long _item : appIds) {
              _statement.bindLong(_argIndex, _item);
              _argIndex ++;
            }
            // After the loop this equals the index of the first subFilter placeholder. Each
            // placeholder sits right after the last id.
            _argIndex = 3 + _inputSize;
            if (subFilter == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, subFilter);
            }
            _argIndex = 3 + _inputSize + 1;
            if (subFilter == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, subFilter);
            }
            // The tables listed here decide which writes re-run the query. If a table is added to
            // the SQL, it must be added here too, or changes to it will not refresh observers. The
            // callable runs again on every invalidation and reuses the same bound statement.
            return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
              @Override
              public List<AppSubItem> call() throws Exception {
                // Each run opens a fresh cursor on the shared statement. The statement itself is
                // not released after a run, because later runs still need it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                  // Columns are looked up by name because the query selects app_items_cache.*. A
                  // listed column that is missing from that table throws here, before any row is
                  // read. Renaming a field means renaming it here too.
                  final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                  final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
                  final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                  final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                  final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
                  final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
                  final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
                  final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
                  final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
                  final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
                  final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
                  final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
                  final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
                  final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
                  final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
                  final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                  final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
                  final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
                  final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
                  final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
                  final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                  final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
                  final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                  final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
                  final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                  final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
                  final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
                  final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
                  final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
                  final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
                  final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
                  final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                  final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                  final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
                  final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                  final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
                  // The list is sized from the row count up front. An empty result gives an empty
                  // list, never null.
                  final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
                  while(_cursor.moveToNext()) {
                    final AppSubItem _item_1;
                    _item_1 = new AppSubItem();
                    final long _tmpApplicationId;
                    // applicationId is read without a NULL check, so a NULL here reads as 0.
                    _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                    _item_1.setApplicationId(_tmpApplicationId);
                    final String _tmpApplication_type;
                    if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                      _tmpApplication_type = null;
                    } else {
                      _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                    }
                    _item_1.setApplication_type(_tmpApplication_type);
                    // Nullable columns are checked with isNull first. That way SQL NULL becomes a
                    // Java null rather than 0 or an empty value.
                    final Long _tmpGroupId;
                    if (_cursor.isNull(_cursorIndexOfGroupId)) {
                      _tmpGroupId = null;
                    } else {
                      _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                    }
                    _item_1.setGroupId(_tmpGroupId);
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                      _tmpId = null;
                    } else {
                      _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _item_1.setId(_tmpId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                      _tmpName = null;
                    } else {
                      _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1.setName(_tmpName);
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                      _tmpImage = null;
                    } else {
                      _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    _item_1.setImage(_tmpImage);
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                      _tmpUrl = null;
                    } else {
                      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    _item_1.setUrl(_tmpUrl);
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                      _tmpType = null;
                    } else {
                      _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    _item_1.setType(_tmpType);
                    final String _tmpSub_type;
                    if (_cursor.isNull(_cursorIndexOfSubType)) {
                      _tmpSub_type = null;
                    } else {
                      _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
                    }
                    _item_1.setSub_type(_tmpSub_type);
                    final String _tmpAppKind;
                    if (_cursor.isNull(_cursorIndexOfAppKind)) {
                      _tmpAppKind = null;
                    } else {
                      _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
                    }
                    _item_1.setAppKind(_tmpAppKind);
                    final Long _tmpLength_minutes;
                    if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
                      _tmpLength_minutes = null;
                    } else {
                      _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
                    }
                    _item_1.setLength_minutes(_tmpLength_minutes);
                    final String _tmpPostedbyId;
                    if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
                      _tmpPostedbyId = null;
                    } else {
                      _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
                    }
                    _item_1.setPostedbyId(_tmpPostedbyId);
                    final String _tmpPostedbyName;
                    if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
                      _tmpPostedbyName = null;
                    } else {
                      _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
                    }
                    _item_1.setPostedbyName(_tmpPostedbyName);
                    final String _tmpPostedbyPhoto;
                    if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                      _tmpPostedbyPhoto = null;
                    } else {
                      _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
                    }
                    _item_1.setPostedbyPhoto(_tmpPostedbyPhoto);
                    final String _tmpPostedToExtGroupId;
                    if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                      _tmpPostedToExtGroupId = null;
                    } else {
                      _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
                    }
                    _item_1.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                    final String _tmpPostedToGroupName;
                    if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                      _tmpPostedToGroupName = null;
                    } else {
                      _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
                    }
                    _item_1.setPostedToGroupName(_tmpPostedToGroupName);
                    final Long _tmpPostedContactId;
                    if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
                      _tmpPostedContactId = null;
                    } else {
                      _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
                    }
                    _item_1.setPostedContactId(_tmpPostedContactId);
                    final Long _tmpPostedGroupId;
                    if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
                      _tmpPostedGroupId = null;
                    } else {
                      _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
                    }
                    _item_1.setPostedGroupId(_tmpPostedGroupId);
                    final String _tmpReminder_time_utc;
                    if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                      _tmpReminder_time_utc = null;
                    } else {
                      _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                    }
                    _item_1.setReminder_time_utc(_tmpReminder_time_utc);
                    final String _tmpDate;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                      _tmpDate = null;
                    } else {
                      _tmpDate = _cursor.getString(_cursorIndexOfDate);
                    }
                    _item_1.setDate(_tmpDate);
                    final String _tmpDate_utc;
                    if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                      _tmpDate_utc = null;
                    } else {
                      _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
                    }
                    _item_1.setDate_utc(_tmpDate_utc);
                    final String _tmpFmPostedDate;
                    if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
                      _tmpFmPostedDate = null;
                    } else {
                      _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
                    }
                    _item_1.setFmPostedDate(_tmpFmPostedDate);
                    final Long _tmpTmPostedDate;
                    if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
                      _tmpTmPostedDate = null;
                    } else {
                      _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
                    }
                    _item_1.setTmPostedDate(_tmpTmPostedDate);
                    // The flag is stored as an integer. NULL stays null, so "unknown" differs from
                    // false, and any non-zero value reads as true.
                    final Boolean _tmpIs_registered;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                      _tmp = null;
                    } else {
                      _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
                    }
                    if (_tmp == null) {
                      _tmpIs_registered = null;
                    } else {
                      _tmpIs_registered = _tmp != 0;
                    }
                    _item_1.setIs_registered(_tmpIs_registered);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                      _tmp_1 = null;
                    } else {
                      _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                    }
                    // The raw status string is passed on, even when it is null. The converter
                    // alone decides how it maps to an event status.
                    _item_1.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
                    final Long _tmpNumStatus;
                    if (_cursor.isNull(_cursorIndexOfNumStatus)) {
                      _tmpNumStatus = null;
                    } else {
                      _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
                    }
                    _item_1.setNumStatus(_tmpNumStatus);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                      _tmpDescription = null;
                    } else {
                      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item_1.setDescription(_tmpDescription);
                    // Same three-way mapping as is_registered: NULL gives null, 0 gives false,
                    // anything else gives true.
                    final Boolean _tmpHas_options;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfHasOptions)) {
                      _tmp_2 = null;
                    } else {
                      _tmp_2 = _cursor.getInt(_cursorIndexOfHasOptions);
                    }
                    if (_tmp_2 == null) {
                      _tmpHas_options = null;
                    } else {
                      _tmpHas_options = _tmp_2 != 0;
                    }
                    _item_1.setHas_options(_tmpHas_options);
                    final String _tmpExtra;
                    if (_cursor.isNull(_cursorIndexOfExtra)) {
                      _tmpExtra = null;
                    } else {
                      _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                    }
                    _item_1.setExtra(_tmpExtra);
                    final String _tmpFilebucket_item_id;
                    if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                      _tmpFilebucket_item_id = null;
                    } else {
                      _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
                    }
                    _item_1.setFilebucket_item_id(_tmpFilebucket_item_id);
                    final String _tmpFilebucket_last_comment;
                    if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                      _tmpFilebucket_last_comment = null;
                    } else {
                      _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
                    }
                    _item_1.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                    final Long _tmpFilebucket_likes;
                    if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                      _tmpFilebucket_likes = null;
                    } else {
                      _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
                    }
                    _item_1.setFilebucket_likes(_tmpFilebucket_likes);
                    final Long _tmpFilebucket_comment_count;
                    if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                      _tmpFilebucket_comment_count = null;
                    } else {
                      _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                    }
                    _item_1.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                    final String _tmpFilebucket_like_names;
                    if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                      _tmpFilebucket_like_names = null;
                    } else {
                      _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
                    }
                    _item_1.setFilebucket_like_names(_tmpFilebucket_like_names);
                    // Same three-way mapping as the other flag columns.
                    final Boolean _tmpFilebucket_i_like;
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
                      _tmp_3 = null;
                    } else {
                      _tmp_3 = _cursor.getInt(_cursorIndexOfFilebucketILike);
                    }
                    if (_tmp_3 == null) {
                      _tmpFilebucket_i_like = null;
                    } else {
                      _tmpFilebucket_i_like = _tmp_3 != 0;
                    }
                    _item_1.setFilebucket_i_like(_tmpFilebucket_i_like);
                    // Latitude and longitude are primitive doubles with no NULL check. A missing
                    // coordinate therefore reads as 0.0 and cannot be told apart from a real zero.
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    _item_1.setLatitude(_tmpLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _item_1.setLongitude(_tmpLongitude);
                    final String _tmpCounty;
                    if (_cursor.isNull(_cursorIndexOfCounty)) {
                      _tmpCounty = null;
                    } else {
                      _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                    }
                    _item_1.setCounty(_tmpCounty);
                    final String _tmpLocationName;
                    if (_cursor.isNull(_cursorIndexOfLocationName)) {
                      _tmpLocationName = null;
                    } else {
                      _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                    }
                    _item_1.setLocationName(_tmpLocationName);
                    final String _tmpRegistrationViewIds;
                    if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                      _tmpRegistrationViewIds = null;
                    } else {
                      _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
                    }
                    _item_1.setRegistrationViewIds(_tmpRegistrationViewIds);
                    _result.add(_item_1);
                  }
                  return _result;
                } finally {
                  _cursor.close();
                }
              }

              // The statement is shared by every run of the callable, so it is released only when
              // the callable is collected. Releasing it sooner would break later refreshes.
              @Override
              protected void finalize() {
                _statement.release();
              }
            });
          }

  // Builds the paged query that loads activity sub-items by group and type,
  // and maps each result row to an AppSubItem.
  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroupAndType(
      long[] applicationIdList, String groupName, String subType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("\n");
    // Only columns of app_items_cache are selected. Column names such as name, type and id
    // therefore refer to that table, not to the same-named columns in groups or application.
    _stringBuilder.append("            app_items_cache.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM app_items_cache ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                LEFT OUTER JOIN groups ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
    _stringBuilder.append("\n");
    // This is an inner join, so an item whose applicationId has no row in application is dropped.
    // Such an item also never reaches the 'activity' type check.
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE application.type = 'activity' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (groups.name = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 OR app_items_cache.postedToGroupName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND application.applicationId IN (");
    final int _inputSize = applicationIdList.length;
    // The number of placeholders follows the array length, so a null array fails at the length
    // read above. An empty array leaves an empty IN list, which SQLite treats as false, so no rows
    // come back.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // Paging works by limit and offset, so the order must be the same on every page load. The name
    // tie-break keeps items with equal dates from moving between pages. The date is read back as
    // text, so it sorts as a string, not as a number.
    _stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Placeholders are numbered in the order they appear in the SQL: two for the group name, one
    // per application id, then two for the sub-type. For example, three ids give groupName at 1
    // and 2, ids at 3 to 5, subType at 6 and 7, and 7 arguments in all.
    final int _argCount = 2 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    // The group name is bound a second time because the WHERE clause tests it against both
    // groups.name and postedToGroupName. The LEFT OUTER JOIN leaves groups.name NULL for items
    // with no matching group, so the second test is what lets those items match. If groupName is
    // null, both comparisons are against NULL and are never true, so the query returns no rows.
    _argIndex = 2;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    for (long _item : applicationIdList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The sub-type index is counted from the end of the id block, so these two slots shift with
    // the list length. They must stay in step with the placeholders appended above.
    _argIndex = 2 + _inputSize + 1;
    if (subType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subType);
    }
    _argIndex = 2 + _inputSize + 1 + 1;
    if (subType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subType);
    }
    // The statement and its bound arguments are built once and shared by every data source this
    // factory creates. Changing the filters needs a new factory.
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // The listed tables are the ones watched for changes. A write to any of them invalidates
        // the current data source, so paging reloads. A table joined into the query but left off
        // this list would not trigger a reload.
        return new LimitOffsetDataSource<AppSubItem>(__db, _stmt,
            false, true, new String[]{"app_items_cache", "groups", "application"}) {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Each lookup throws if the column is missing from the result. Renaming a column in
            // app_items_cache fails here at run time, not at build time. The indexes are looked up
            // once per page, not once per row.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            // The list is sized to the rows in this page's cursor.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AppSubItem _item_1;
              _item_1 = new AppSubItem();
              // This value is read as a primitive with no null check, so a NULL here cannot be
              // told apart from a stored value.
              _item_1.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final String _tmp;
              // Nullable columns are checked with isNull before being read. The typed getters
              // cannot return null, so a missing value would otherwise become an ordinary-looking
              // value; reading into boxed types keeps it null.
              if (cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfApplicationType);
              }
              _item_1.setApplication_type(_tmp);
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item_1.setGroupId(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfId);
              }
              _item_1.setId(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfName);
              }
              _item_1.setName(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfImage);
              }
              _item_1.setImage(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfUrl);
              }
              _item_1.setUrl(_tmp_5);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfType);
              }
              _item_1.setType(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfSubType);
              }
              _item_1.setSub_type(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfAppKind);
              }
              _item_1.setAppKind(_tmp_8);
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item_1.setLength_minutes(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item_1.setPostedbyId(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item_1.setPostedbyName(_tmp_11);
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item_1.setPostedbyPhoto(_tmp_12);
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item_1.setPostedToExtGroupId(_tmp_13);
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item_1.setPostedToGroupName(_tmp_14);
              final Long _tmp_15;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item_1.setPostedContactId(_tmp_15);
              final Long _tmp_16;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item_1.setPostedGroupId(_tmp_16);
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item_1.setReminder_time_utc(_tmp_17);
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfDate);
              }
              _item_1.setDate(_tmp_18);
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item_1.setDate_utc(_tmp_19);
              final String _tmp_20;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item_1.setFmPostedDate(_tmp_20);
              final Long _tmp_21;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item_1.setTmPostedDate(_tmp_21);
              final Integer _tmp_22;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              final Boolean _tmp_23;
              // Flags are stored as integers. Any nonzero value maps to true, zero to false, and
              // NULL stays null rather than turning into false.
              if (_tmp_22 == null) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _tmp_22 != 0;
              }
              _item_1.setIs_registered(_tmp_23);
              final String _tmp_24;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = cursor.getString(_cursorIndexOfStatus);
              }
              // The raw status text, which may be null, is passed through the converter. The item
              // holds whatever the converter returns, not the stored string.
              _item_1.setStatus(EventStatusConverter.toEventStatus(_tmp_24));
              final Long _tmp_25;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item_1.setNumStatus(_tmp_25);
              final String _tmp_26;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = cursor.getString(_cursorIndexOfDescription);
              }
              _item_1.setDescription(_tmp_26);
              final Integer _tmp_27;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              final Boolean _tmp_28;
              if (_tmp_27 == null) {
                _tmp_28 = null;
              } else {
                _tmp_28 = _tmp_27 != 0;
              }
              _item_1.setHas_options(_tmp_28);
              final String _tmp_29;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = cursor.getString(_cursorIndexOfExtra);
              }
              _item_1.setExtra(_tmp_29);
              final String _tmp_30;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item_1.setFilebucket_item_id(_tmp_30);
              final String _tmp_31;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmp_31 = null;
              } else {
                _tmp_31 = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item_1.setFilebucket_last_comment(_tmp_31);
              final Long _tmp_32;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmp_32 = null;
              } else {
                _tmp_32 = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item_1.setFilebucket_likes(_tmp_32);
              final Long _tmp_33;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmp_33 = null;
              } else {
                _tmp_33 = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item_1.setFilebucket_comment_count(_tmp_33);
              final String _tmp_34;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item_1.setFilebucket_like_names(_tmp_34);
              final Integer _tmp_35;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              final Boolean _tmp_36;
              if (_tmp_35 == null) {
                _tmp_36 = null;
              } else {
                _tmp_36 = _tmp_35 != 0;
              }
              _item_1.setFilebucket_i_like(_tmp_36);
              // Latitude and longitude are read without a null check. A NULL coordinate is not
              // kept as null the way the other nullable fields are.
              _item_1.setLatitude(cursor.getDouble(_cursorIndexOfLatitude));
              _item_1.setLongitude(cursor.getDouble(_cursorIndexOfLongitude));
              final String _tmp_37;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = cursor.getString(_cursorIndexOfCounty);
              }
              _item_1.setCounty(_tmp_37);
              final String _tmp_38;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmp_38 = null;
              } else {
                _tmp_38 = cursor.getString(_cursorIndexOfLocationName);
              }
              _item_1.setLocationName(_tmp_38);
              final String _tmp_39;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmp_39 = null;
              } else {
                _tmp_39 = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item_1.setRegistrationViewIds(_tmp_39);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Counts the rows (calendar items and their date headers) that come before the item with
   * the given id in the filtered calendar list, i.e. the scroll position of that item.
   */
  @Override
  public int getScrollPositionOf(final String id_, final long groupId_,
      final String sub_type_start_, final String date_start_, final String date_end_,
      final boolean isRegistered_) {
    // Each filter block repeats five tests. A groupId of -1 or less matches every group. An empty
    // sub_type, date_start or date_end turns that test off. isRegistered false means no filter,
    // not "unregistered only". A null string matches no row at all, because LENGTH(NULL) is NULL
    // and both branches fail. Pass "" to disable a filter.
    final String _sql = "   \n" + 
            "    WITH spec AS ( SELECT aic.* FROM (   \n" + 
            "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n" + 
            "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n" + 
            "                       NULLIF(aic.date_utc, '') AS utc_date, \n" + 
            "                       'B' AS ord_type, \n" + 
            "                        aic.*  -- all app_items_cache fields  \n" + 
            "                FROM app_items_cache aic \n" + 
            "                \n" + 
            "                        WHERE aic.application_type = 'calendar' \n" + 
            "                        AND (\n" + 
            "                           (? > -1 AND (aic.groupId = ?) ) \n" + 
            "                           OR ? <= -1 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (? = 1 AND aic.is_registered = 1) \n" + 
            "                            OR (? = 0)\n" + 
            "                        )\n" + 
            "         \n" + 
            "                UNION ALL \n" + 
            "                SELECT * FROM (  -- all headers\n" + 
            "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n" + 
            "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n" + 
            "                    NULLIF(aic.date_utc, '') AS utc_date, \n" + 
            "                    'A' AS ord_type, \n" + 
            "                    \n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL  -- 8 * 5 = 40 NULLs\n" + 
            "        \n" + 
            "                    FROM app_items_cache aic \n" + 
            "                    \n" + 
            "                        WHERE aic.application_type = 'calendar' \n" + 
            "                        AND (\n" + 
            "                           (? > -1 AND (aic.groupId = ?) ) \n" + 
            "                           OR ? <= -1 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (? = 1 AND aic.is_registered = 1) \n" + 
            "                            OR (? = 0)\n" + 
            "                        )\n" + 
            "         \n" + 
            "                    GROUP BY main_date\n" + 
            "                )\n" + 
            "                ORDER BY main_date, ord_type, non_null_date \n" + 
            "        ) aic WHERE aic.id = ? ) \n" + 
            "    \n" + 
            "    SELECT count(*) FROM ( \t\t\t\t\n" + 
            "        SELECT \n" + 
            "            aaa.id AS id,\n" + 
            "            aaa.main_date,  \n" + 
            "            aaa.ord_type, \n" + 
            "            aaa.non_null_date, \n" + 
            "            spec.main_date AS spec_main_date, \n" + 
            "            spec.ord_type AS spec_ord_type, \n" + 
            "            spec.non_null_date AS  spec_non_null_date\n" + 
            "        FROM (   \n" + 
            "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n" + 
            "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n" + 
            "                       NULLIF(aic.date_utc, '') AS utc_date, \n" + 
            "                       'B' AS ord_type, \n" + 
            "                        aic.*  -- all app_items_cache fields  \n" + 
            "                FROM app_items_cache aic \n" + 
            "                \n" + 
            "                        WHERE aic.application_type = 'calendar' \n" + 
            "                        AND (\n" + 
            "                           (? > -1 AND (aic.groupId = ?) ) \n" + 
            "                           OR ? <= -1 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (? = 1 AND aic.is_registered = 1) \n" + 
            "                            OR (? = 0)\n" + 
            "                        )\n" + 
            "         \n" + 
            "                UNION ALL \n" + 
            "                SELECT * FROM (  -- all headers\n" + 
            "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n" + 
            "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n" + 
            "                    NULLIF(aic.date_utc, '') AS utc_date, \n" + 
            "                    'A' AS ord_type, \n" + 
            "                    \n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL,\n" + 
            "            NULL,NULL,NULL,NULL,NULL  -- 8 * 5 = 40 NULLs\n" + 
            "        \n" + 
            "                    FROM app_items_cache aic \n" + 
            "                    \n" + 
            "                        WHERE aic.application_type = 'calendar' \n" + 
            "                        AND (\n" + 
            "                           (? > -1 AND (aic.groupId = ?) ) \n" + 
            "                           OR ? <= -1 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n" + 
            "                            OR LENGTH(?) = 0 \n" + 
            "                        ) \n" + 
            "                        AND (\n" + 
            "                            (? = 1 AND aic.is_registered = 1) \n" + 
            "                            OR (? = 0)\n" + 
            "                        )\n" + 
            "         \n" + 
            "                    GROUP BY main_date\n" + 
            "                )\n" + 
            "                ORDER BY main_date, ord_type, non_null_date \n" + 
            "        ) aaa\n" + 
            "        CROSS JOIN spec\n" + 
            "    )\n" + 
            "    WHERE (    main_date < spec_main_date\n" + 
            "            OR (main_date = spec_main_date AND (    ord_type < spec_ord_type\n" + 
            "                OR (ord_type = spec_ord_type AND non_null_date <= spec_non_null_date)))\n" + 
            "    )\n" + 
            "    AND ( id is NULL OR id != ? )\n" + 
            "    ";
    // 58 = 4 filter blocks × 14 placeholders (3 groupId, 3 sub_type, 3 date_start, 3 date_end, 2
    // isRegistered) + 2 id placeholders.
    final int _argCount = 58;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Indexes follow the order of "?" in the SQL text. Block 1 is 1-14, block 2 is 15-28, the spec
    // id is 29, block 3 is 30-43, block 4 is 44-57, and the excluded id is 58. Any edit to the SQL
    // must renumber these.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 4;
    // A null argument is bound as SQL NULL rather than "". Per the rule above, that empties the
    // filtered list and gives 0.
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 5;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 6;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 7;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 8;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 9;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 10;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 11;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 12;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 13;
    // Both isRegistered placeholders take the same 0/1. With 1, only rows with is_registered = 1
    // pass. With 0, the "? = 0" branch lets every row through.
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 14;
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 15;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 16;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 17;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 18;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 19;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 20;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 21;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 22;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 23;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 24;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 25;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 26;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 27;
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 28;
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 29;
    // Selects the target row for spec. This must be the same id as index 58, or the target would
    // be counted as a row before itself.
    if (id_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id_);
    }
    _argIndex = 30;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 31;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 32;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 33;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 34;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 35;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 36;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 37;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 38;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 39;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 40;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 41;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 42;
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 43;
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 44;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 45;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 46;
    _statement.bindLong(_argIndex, groupId_);
    _argIndex = 47;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 48;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 49;
    if (sub_type_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_type_start_);
    }
    _argIndex = 50;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 51;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 52;
    if (date_start_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_start_);
    }
    _argIndex = 53;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 54;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 55;
    if (date_end_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_end_);
    }
    _argIndex = 56;
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 57;
    _statement.bindLong(_argIndex, isRegistered_ ? 1 : 0);
    _argIndex = 58;
    // Excludes the target from its own count, so the first row in the list gets position 0.
    if (id_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id_);
    }
    // Room check that this blocking call is not made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns exactly one row. The 0 fallback only covers a cursor with no row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Close the cursor before releasing the statement back to Room's pool. Releasing while the
      // cursor is still open would let the pooled query be reused under it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadFeedSubGroups() {
    // Distinct group names that 'activity' items were posted to, in name order. The inner join on
    // gs drops items whose postedGroupId matches no group. So "isGroupOn IS NULL" only covers
    // groups whose flag column is NULL, not missing groups. Rows multiplied by the extra groups
    // join collapse under DISTINCT.
    final String _sql = "\n" + 
            "            SELECT DISTINCT app_items_cache.postedToGroupName \n" + 
            "            FROM app_items_cache \n" + 
            "            LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId \n" + 
            "            JOIN application ON app_items_cache.applicationId = application.applicationId \n" + 
            "            JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId \n" + 
            "            WHERE (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) \n" + 
            "            AND application.type = 'activity' \n" + 
            "            ORDER BY app_items_cache.postedToGroupName \n" + 
            "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front, so the list never grows while reading.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL postedToGroupName comes back as a null element. SQLite sorts NULL first in
        // ascending order, so it would be at index 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadSpotAppTypes() {
    // Distinct item types of 'activity' applications, with every type containing "photo" or
    // "image" reported as the single value "photo". LIKE is case-insensitive for ASCII, so
    // "IMAGE/PNG" also maps to "photo". NULL types are filtered out, so no null element is
    // returned.
    final String _sql = "\n" + 
            "            SELECT DISTINCT \n" + 
            "            CASE WHEN app_items_cache.type LIKE \"%photo%\" \n" + 
            "            OR app_items_cache.type LIKE \"%image%\" THEN \"photo\"\n" + 
            "            ELSE app_items_cache.type END \n" +
            "            FROM app_items_cache \n" + 
            "            LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId \n" + 
            "            JOIN application ON app_items_cache.applicationId = application.applicationId \n" + 
            "            WHERE app_items_cache.type IS NOT NULL \n" + 
            "            AND application.type = 'activity' \n" + 
            "            ORDER BY app_items_cache.type \n" + 
            "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front, so the list never grows while reading.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every cached row whose applicationId equals the argument, in the order SQLite yields
   * them, since the query has no ORDER BY. No matching rows gives an empty list, never null.
   */
  @Override
  public List<AppSubItem> loadAppSubItems(long applicationId) {
    // Selecting app_items_cache.* means each column name looked up below must exist in that table.
    // Renaming or dropping one makes the lookup throw before any row is read.
    final String _sql = "  SELECT app_items_cache.*  FROM app_items_cache WHERE app_items_cache.applicationId = ? ";
    // The statement comes from a shared pool sized for one bind argument, so it must be released
    // in the finally block or the pool entry is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, matching the single placeholder in the query.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationId);
    // Room throws here if the call comes from a thread other than the one owning an active
    // suspending transaction, rather than letting the query run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the live cursor instead of a copied one, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop so each row reads by index. A missing
      // column throws IllegalArgumentException here, and the finally block still closes the
      // cursor.
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      // The column named id feeds setId as text, separate from the numeric applicationId and
      // groupId columns.
      final int _cursorIndexOfStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
      final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
      final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
      final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
      final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
      final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
      final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
      final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
      final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
      final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
      final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
      final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
      final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
      final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
      final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
      final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
      final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
      // The list is sized to the row count up front; zero rows gives an empty list and the loop
      // body never runs.
      final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppSubItem _item;
        _item = new AppSubItem();
        // Read as a primitive with no null check, so a NULL applicationId comes back as 0 rather
        // than failing.
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item.setApplicationId(_tmpApplicationId);
        final String _tmpApplication_type;
        // Every nullable column is checked with isNull first because getLong and getString on a
        // NULL value would not keep the null; boxed fields therefore stay null instead of becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
          _tmpApplication_type = null;
        } else {
          _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
        }
        _item.setApplication_type(_tmpApplication_type);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpStringId;
        if (_cursor.isNull(_cursorIndexOfStringId)) {
          _tmpStringId = null;
        } else {
          _tmpStringId = _cursor.getString(_cursorIndexOfStringId);
        }
        _item.setId(_tmpStringId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSub_type;
        if (_cursor.isNull(_cursorIndexOfSubType)) {
          _tmpSub_type = null;
        } else {
          _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
        }
        _item.setSub_type(_tmpSub_type);
        final String _tmpAppKind;
        if (_cursor.isNull(_cursorIndexOfAppKind)) {
          _tmpAppKind = null;
        } else {
          _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
        }
        _item.setAppKind(_tmpAppKind);
        final Long _tmpLength_minutes;
        if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
          _tmpLength_minutes = null;
        } else {
          _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
        }
        _item.setLength_minutes(_tmpLength_minutes);
        final String _tmpPostedbyId;
        if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
          _tmpPostedbyId = null;
        } else {
          _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
        }
        _item.setPostedbyId(_tmpPostedbyId);
        final String _tmpPostedbyName;
        if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
          _tmpPostedbyName = null;
        } else {
          _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
        }
        _item.setPostedbyName(_tmpPostedbyName);
        final String _tmpPostedbyPhoto;
        if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
          _tmpPostedbyPhoto = null;
        } else {
          _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
        }
        _item.setPostedbyPhoto(_tmpPostedbyPhoto);
        final String _tmpPostedToExtGroupId;
        if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
          _tmpPostedToExtGroupId = null;
        } else {
          _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
        }
        _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
        final String _tmpPostedToGroupName;
        if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
          _tmpPostedToGroupName = null;
        } else {
          _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
        }
        _item.setPostedToGroupName(_tmpPostedToGroupName);
        final Long _tmpPostedContactId;
        if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
          _tmpPostedContactId = null;
        } else {
          _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
        }
        _item.setPostedContactId(_tmpPostedContactId);
        final Long _tmpPostedGroupId;
        if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
          _tmpPostedGroupId = null;
        } else {
          _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
        }
        _item.setPostedGroupId(_tmpPostedGroupId);
        final String _tmpReminder_time_utc;
        if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
          _tmpReminder_time_utc = null;
        } else {
          _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
        }
        _item.setReminder_time_utc(_tmpReminder_time_utc);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpDate_utc;
        if (_cursor.isNull(_cursorIndexOfDateUtc)) {
          _tmpDate_utc = null;
        } else {
          _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
        }
        _item.setDate_utc(_tmpDate_utc);
        final String _tmpFmPostedDate;
        if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
          _tmpFmPostedDate = null;
        } else {
          _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
        }
        _item.setFmPostedDate(_tmpFmPostedDate);
        final Long _tmpTmPostedDate;
        if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
          _tmpTmPostedDate = null;
        } else {
          _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
        }
        _item.setTmPostedDate(_tmpTmPostedDate);
        // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other value
        // becomes true, so 1 and 2 both read as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
        }
        final Boolean _tmpIs_registered;
        if (_tmp == null) {
          _tmpIs_registered = null;
        } else {
          _tmpIs_registered = _tmp != 0;
        }
        _item.setIs_registered(_tmpIs_registered);
        // The raw status text, including null, goes through EventStatusConverter, so the stored
        // form must match what that converter accepts.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        // Whatever toEventStatus returns for the text, null included, is stored on the item as is.
        _item.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
        final Long _tmpNumStatus;
        if (_cursor.isNull(_cursorIndexOfNumStatus)) {
          _tmpNumStatus = null;
        } else {
          _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
        }
        _item.setNumStatus(_tmpNumStatus);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        // Same integer-to-Boolean rule as is_registered: NULL stays null, 0 is false, anything
        // else is true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasOptions);
        }
        final Boolean _tmpHas_options;
        if (_tmp_2 == null) {
          _tmpHas_options = null;
        } else {
          _tmpHas_options = _tmp_2 != 0;
        }
        _item.setHas_options(_tmpHas_options);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final String _tmpFilebucket_item_id;
        if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
          _tmpFilebucket_item_id = null;
        } else {
          _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
        }
        _item.setFilebucket_item_id(_tmpFilebucket_item_id);
        final String _tmpFilebucket_last_comment;
        if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
          _tmpFilebucket_last_comment = null;
        } else {
          _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
        }
        _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
        final Long _tmpFilebucket_likes;
        if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
          _tmpFilebucket_likes = null;
        } else {
          _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
        }
        _item.setFilebucket_likes(_tmpFilebucket_likes);
        final Long _tmpFilebucket_comment_count;
        if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
          _tmpFilebucket_comment_count = null;
        } else {
          _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
        }
        _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
        final String _tmpFilebucket_like_names;
        if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
          _tmpFilebucket_like_names = null;
        } else {
          _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
        }
        _item.setFilebucket_like_names(_tmpFilebucket_like_names);
        // Same integer-to-Boolean rule: NULL stays null, 0 is false, any nonzero value is true.
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFilebucketILike);
        }
        final Boolean _tmpFilebucket_i_like;
        if (_tmp_3 == null) {
          _tmpFilebucket_i_like = null;
        } else {
          _tmpFilebucket_i_like = _tmp_3 != 0;
        }
        _item.setFilebucket_i_like(_tmpFilebucket_i_like);
        // Latitude and longitude are primitives with no null check, so a NULL coordinate reads as
        // 0.0 and cannot be told apart from a real zero.
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpCounty;
        if (_cursor.isNull(_cursorIndexOfCounty)) {
          _tmpCounty = null;
        } else {
          _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        }
        _item.setCounty(_tmpCounty);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpRegistrationViewIds;
        if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
          _tmpRegistrationViewIds = null;
        } else {
          _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
        }
        _item.setRegistrationViewIds(_tmpRegistrationViewIds);
        // Each row becomes a new AppSubItem, so the returned objects share no state with one
        // another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if a column
      // lookup or a converter throws.
      _cursor.close();
      // After release the statement may be handed to another query, so it must not be used past
      // this point.
      _statement.release();
    }
  }

  // Pages calendar items from app_items_cache for a list grouped by day. Each filter has an "off"
  // value. A groupId of -1 or lower matches every group. An empty rawSubTypeFilter, fromDate or
  // toDate skips that test. includeMySelectionsOnly false keeps unregistered items. A null string
  // does not switch its filter off: LENGTH(NULL) is NULL, so both branches of that test are NULL
  // and the WHERE clause drops every row, leaving the list empty. The sub type test is a substring
  // LIKE, so '%' and '_' inside the filter act as wildcards, and ASCII letters match regardless of
  // case. Both date bounds are inclusive string comparisons against date_utc, or against date when
  // date_utc is empty. A bare day as toDate therefore excludes that day's timed entries, because
  // "YYYY-MM-DDThh:mm" sorts after "YYYY-MM-DD".
  @Override
  public DataSource.Factory<Integer, AppSubItem.WithCalPagingInfo> getAllItemsByDate(final long groupId,
      final String rawSubTypeFilter, final String fromDate, final String toDate,
      final boolean includeMySelectionsOnly) {
    final String _sql = ""
            + "   \n"
            + "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n"
            + "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
            + "                       NULLIF(aic.date_utc, '') AS utc_date, \n"
            + "                       'B' AS ord_type, \n"
            + "                        aic.*  -- all app_items_cache fields  \n"
            + "                FROM app_items_cache aic \n"
            + "                \n"
            + "                        WHERE aic.application_type = 'calendar' \n"
            + "                        AND (\n"
            + "                           (? > -1 AND (aic.groupId = ?) ) \n"
            + "                           OR ? <= -1 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (? = 1 AND aic.is_registered = 1) \n"
            + "                            OR (? = 0)\n"
            + "                        )\n"
            + "         \n"
            + "                UNION ALL \n"
            + "                SELECT * FROM (  -- all headers\n"
            + "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n"
            + "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
            + "                    NULLIF(aic.date_utc, '') AS utc_date, \n"
            + "                    'A' AS ord_type, \n"
            + "                    \n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL  -- 8 * 5 = 40 NULLs\n"
            + "        \n"
            + "                    FROM app_items_cache aic \n"
            + "                    \n"
            + "                        WHERE aic.application_type = 'calendar' \n"
            + "                        AND (\n"
            + "                           (? > -1 AND (aic.groupId = ?) ) \n"
            + "                           OR ? <= -1 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (? = 1 AND aic.is_registered = 1) \n"
            + "                            OR (? = 0)\n"
            + "                        )\n"
            + "         \n"
            + "                    GROUP BY main_date\n"
            + "                )\n"
            + "                ORDER BY main_date, ord_type, non_null_date \n"
            + "        ";
    // There are 28 placeholders. Each SELECT takes 14 in the same order: groupId three times,
    // rawSubTypeFilter three times, fromDate three times, toDate three times, then the flag twice.
    // The second SELECT starts at index 15. Adding or removing a placeholder means changing this
    // count and renumbering every later index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 28);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 4;
    // Binding NULL here makes LENGTH(?) NULL, so this filter rejects every row; an empty string is
    // the value that disables it.
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 5;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 6;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 7;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 8;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 9;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 10;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 11;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 12;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 13;
    // The boolean binds as 1 or 0, so exactly one of the two flag tests holds.
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    _argIndex = 14;
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    _argIndex = 15;
    // From here the header SELECT gets the same 14 values again, shifted by 14.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 16;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 17;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 18;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 19;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 20;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 21;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 22;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 23;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 24;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 25;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 26;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 27;
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    _argIndex = 28;
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    // Values are bound once per call. Every DataSource this factory creates reuses the same
    // _statement, so a source recreated after invalidation runs with the same filters.
    return new DataSource.Factory<Integer, AppSubItem.WithCalPagingInfo>() {
      @Override
      public LimitOffsetDataSource<AppSubItem.WithCalPagingInfo> create() {
        // Naming "app_items_cache" makes Room invalidate the source whenever that table changes,
        // so the paged list reloads after cache writes. Paging is by LIMIT and OFFSET over the
        // ordered result. A day header can therefore close one page while its items open the next.
        return new LimitOffsetDataSource<AppSubItem.WithCalPagingInfo>(__db, _statement, false, true, "app_items_cache") {
          @Override
          protected List<AppSubItem.WithCalPagingInfo> convertRows(Cursor cursor) {
            // Indices are looked up by name once per page. getColumnIndexOrThrow fails the load if
            // the query stops producing any of these names, so renaming a column or alias needs
            // the matching change here.
            final int _cursorIndexOfMainDate = CursorUtil.getColumnIndexOrThrow(cursor, "main_date");
            final int _cursorIndexOfNonNullDate = CursorUtil.getColumnIndexOrThrow(cursor, "non_null_date");
            final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(cursor, "utc_date");
            final int _cursorIndexOfOrdType = CursorUtil.getColumnIndexOrThrow(cursor, "ord_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(cursor, "registrationViewIds");
            final List<AppSubItem.WithCalPagingInfo> _result = new ArrayList<AppSubItem.WithCalPagingInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              // Header rows have every entity column NULL, so they map to a null appSubItem. That
              // null, together with ord_type 'A', is how callers tell a day header from an item.
              // An item row is fully built when any one of these columns is non-null.
              if (cursor.isNull(_cursorIndexOfApplicationId) && cursor.isNull(_cursorIndexOfApplicationType) && cursor.isNull(_cursorIndexOfGroupId) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfUrl) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfSubType) && cursor.isNull(_cursorIndexOfAppKind) && cursor.isNull(_cursorIndexOfLengthMinutes) && cursor.isNull(_cursorIndexOfPostedbyId) && cursor.isNull(_cursorIndexOfPostedbyName) && cursor.isNull(_cursorIndexOfPostedbyPhoto) && cursor.isNull(_cursorIndexOfPostedToExtGroupId) && cursor.isNull(_cursorIndexOfPostedToGroupName) && cursor.isNull(_cursorIndexOfPostedContactId) && cursor.isNull(_cursorIndexOfPostedGroupId) && cursor.isNull(_cursorIndexOfReminderTimeUtc) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfDateUtc) && cursor.isNull(_cursorIndexOfFmPostedDate) && cursor.isNull(_cursorIndexOfTmPostedDate) && cursor.isNull(_cursorIndexOfIsRegistered) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfNumStatus) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfHasOptions) && cursor.isNull(_cursorIndexOfExtra) && cursor.isNull(_cursorIndexOfFilebucketItemId) && cursor.isNull(_cursorIndexOfFilebucketLastComment) && cursor.isNull(_cursorIndexOfFilebucketLikes) && cursor.isNull(_cursorIndexOfFilebucketCommentCount) && cursor.isNull(_cursorIndexOfFilebucketLikeNames) && cursor.isNull(_cursorIndexOfFilebucketILike) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfCounty) && cursor.isNull(_cursorIndexOfLocationName) && cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _item = null;
              } else {
                _item = new AppSubItem();
                final long _tmpApplicationId;
                // applicationId is a primitive field, so it is read without a NULL check.
                _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                _item.setApplicationId(_tmpApplicationId);
                final String _tmpApplication_type;
                if (cursor.isNull(_cursorIndexOfApplicationType)) {
                  _tmpApplication_type = null;
                } else {
                  _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
                }
                _item.setApplication_type(_tmpApplication_type);
                final Long _tmpGroupId;
                if (cursor.isNull(_cursorIndexOfGroupId)) {
                  _tmpGroupId = null;
                } else {
                  _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                }
                _item.setGroupId(_tmpGroupId);
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpImage;
                if (cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = cursor.getString(_cursorIndexOfImage);
                }
                _item.setImage(_tmpImage);
                final String _tmpUrl;
                if (cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpType;
                if (cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpSub_type;
                if (cursor.isNull(_cursorIndexOfSubType)) {
                  _tmpSub_type = null;
                } else {
                  _tmpSub_type = cursor.getString(_cursorIndexOfSubType);
                }
                _item.setSub_type(_tmpSub_type);
                final String _tmpAppKind;
                if (cursor.isNull(_cursorIndexOfAppKind)) {
                  _tmpAppKind = null;
                } else {
                  _tmpAppKind = cursor.getString(_cursorIndexOfAppKind);
                }
                _item.setAppKind(_tmpAppKind);
                final Long _tmpLength_minutes;
                if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                  _tmpLength_minutes = null;
                } else {
                  _tmpLength_minutes = cursor.getLong(_cursorIndexOfLengthMinutes);
                }
                _item.setLength_minutes(_tmpLength_minutes);
                final String _tmpPostedbyId;
                if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                  _tmpPostedbyId = null;
                } else {
                  _tmpPostedbyId = cursor.getString(_cursorIndexOfPostedbyId);
                }
                _item.setPostedbyId(_tmpPostedbyId);
                final String _tmpPostedbyName;
                if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                  _tmpPostedbyName = null;
                } else {
                  _tmpPostedbyName = cursor.getString(_cursorIndexOfPostedbyName);
                }
                _item.setPostedbyName(_tmpPostedbyName);
                final String _tmpPostedbyPhoto;
                if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                  _tmpPostedbyPhoto = null;
                } else {
                  _tmpPostedbyPhoto = cursor.getString(_cursorIndexOfPostedbyPhoto);
                }
                _item.setPostedbyPhoto(_tmpPostedbyPhoto);
                final String _tmpPostedToExtGroupId;
                if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                  _tmpPostedToExtGroupId = null;
                } else {
                  _tmpPostedToExtGroupId = cursor.getString(_cursorIndexOfPostedToExtGroupId);
                }
                _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                final String _tmpPostedToGroupName;
                if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                  _tmpPostedToGroupName = null;
                } else {
                  _tmpPostedToGroupName = cursor.getString(_cursorIndexOfPostedToGroupName);
                }
                _item.setPostedToGroupName(_tmpPostedToGroupName);
                final Long _tmpPostedContactId;
                if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                  _tmpPostedContactId = null;
                } else {
                  _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedContactId);
                }
                _item.setPostedContactId(_tmpPostedContactId);
                final Long _tmpPostedGroupId;
                if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                  _tmpPostedGroupId = null;
                } else {
                  _tmpPostedGroupId = cursor.getLong(_cursorIndexOfPostedGroupId);
                }
                _item.setPostedGroupId(_tmpPostedGroupId);
                final String _tmpReminder_time_utc;
                if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                  _tmpReminder_time_utc = null;
                } else {
                  _tmpReminder_time_utc = cursor.getString(_cursorIndexOfReminderTimeUtc);
                }
                _item.setReminder_time_utc(_tmpReminder_time_utc);
                final String _tmpDate;
                if (cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = cursor.getString(_cursorIndexOfDate);
                }
                _item.setDate(_tmpDate);
                final String _tmpDate_utc;
                if (cursor.isNull(_cursorIndexOfDateUtc)) {
                  _tmpDate_utc = null;
                } else {
                  _tmpDate_utc = cursor.getString(_cursorIndexOfDateUtc);
                }
                _item.setDate_utc(_tmpDate_utc);
                final String _tmpFmPostedDate;
                if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                  _tmpFmPostedDate = null;
                } else {
                  _tmpFmPostedDate = cursor.getString(_cursorIndexOfFmPostedDate);
                }
                _item.setFmPostedDate(_tmpFmPostedDate);
                final Long _tmpTmPostedDate;
                if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                  _tmpTmPostedDate = null;
                } else {
                  _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
                }
                _item.setTmPostedDate(_tmpTmPostedDate);
                final Boolean _tmpIs_registered;
                // SQLite stores these flags as integers: NULL stays null, 0 becomes false and any
                // other value true. has_options and filebucket_i_like follow the same rule.
                final Integer _tmp;
                if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
                }
                if (_tmp == null) {
                  _tmpIs_registered = null;
                } else {
                  _tmpIs_registered = _tmp != 0;
                }
                _item.setIs_registered(_tmpIs_registered);
                // A NULL status column is handed to EventStatusConverter as null.
                _item.setStatus(EventStatusConverter.toEventStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus)));
                final Long _tmpNumStatus;
                if (cursor.isNull(_cursorIndexOfNumStatus)) {
                  _tmpNumStatus = null;
                } else {
                  _tmpNumStatus = cursor.getLong(_cursorIndexOfNumStatus);
                }
                _item.setNumStatus(_tmpNumStatus);
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final Boolean _tmpHas_options;
                final Integer _tmp_1;
                if (cursor.isNull(_cursorIndexOfHasOptions)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getInt(_cursorIndexOfHasOptions);
                }
                if (_tmp_1 == null) {
                  _tmpHas_options = null;
                } else {
                  _tmpHas_options = _tmp_1 != 0;
                }
                _item.setHas_options(_tmpHas_options);
                final String _tmpExtra;
                if (cursor.isNull(_cursorIndexOfExtra)) {
                  _tmpExtra = null;
                } else {
                  _tmpExtra = cursor.getString(_cursorIndexOfExtra);
                }
                _item.setExtra(_tmpExtra);
                final String _tmpFilebucket_item_id;
                if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                  _tmpFilebucket_item_id = null;
                } else {
                  _tmpFilebucket_item_id = cursor.getString(_cursorIndexOfFilebucketItemId);
                }
                _item.setFilebucket_item_id(_tmpFilebucket_item_id);
                final String _tmpFilebucket_last_comment;
                if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                  _tmpFilebucket_last_comment = null;
                } else {
                  _tmpFilebucket_last_comment = cursor.getString(_cursorIndexOfFilebucketLastComment);
                }
                _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                final Long _tmpFilebucket_likes;
                if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                  _tmpFilebucket_likes = null;
                } else {
                  _tmpFilebucket_likes = cursor.getLong(_cursorIndexOfFilebucketLikes);
                }
                _item.setFilebucket_likes(_tmpFilebucket_likes);
                final Long _tmpFilebucket_comment_count;
                if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                  _tmpFilebucket_comment_count = null;
                } else {
                  _tmpFilebucket_comment_count = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                }
                _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                final String _tmpFilebucket_like_names;
                if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                  _tmpFilebucket_like_names = null;
                } else {
                  _tmpFilebucket_like_names = cursor.getString(_cursorIndexOfFilebucketLikeNames);
                }
                _item.setFilebucket_like_names(_tmpFilebucket_like_names);
                final Boolean _tmpFilebucket_i_like;
                final Integer _tmp_2;
                if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getInt(_cursorIndexOfFilebucketILike);
                }
                if (_tmp_2 == null) {
                  _tmpFilebucket_i_like = null;
                } else {
                  _tmpFilebucket_i_like = _tmp_2 != 0;
                }
                _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                final double _tmpLatitude;
                // Latitude and longitude are primitive doubles and are read without a NULL check.
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpCounty;
                if (cursor.isNull(_cursorIndexOfCounty)) {
                  _tmpCounty = null;
                } else {
                  _tmpCounty = cursor.getString(_cursorIndexOfCounty);
                }
                _item.setCounty(_tmpCounty);
                final String _tmpLocationName;
                if (cursor.isNull(_cursorIndexOfLocationName)) {
                  _tmpLocationName = null;
                } else {
                  _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
                }
                _item.setLocationName(_tmpLocationName);
                final String _tmpRegistrationViewIds;
                if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                  _tmpRegistrationViewIds = null;
                } else {
                  _tmpRegistrationViewIds = cursor.getString(_cursorIndexOfRegistrationViewIds);
                }
                _item.setRegistrationViewIds(_tmpRegistrationViewIds);
              }
              // Every row, header or item, gets a wrapper carrying the derived columns main_date,
              // non_null_date, utc_date and ord_type.
              final AppSubItem.WithCalPagingInfo _tmpItem;
              _tmpItem = new AppSubItem.WithCalPagingInfo();
              if (cursor.isNull(_cursorIndexOfMainDate)) {
                _tmpItem.main_date = null;
              } else {
                _tmpItem.main_date = cursor.getString(_cursorIndexOfMainDate);
              }
              if (cursor.isNull(_cursorIndexOfNonNullDate)) {
                _tmpItem.non_null_date = null;
              } else {
                _tmpItem.non_null_date = cursor.getString(_cursorIndexOfNonNullDate);
              }
              // utc_date is NULL when date_utc is empty or missing. It shows whether non_null_date
              // came from date_utc or from date.
              if (cursor.isNull(_cursorIndexOfUtcDate)) {
                _tmpItem.utc_date = null;
              } else {
                _tmpItem.utc_date = cursor.getString(_cursorIndexOfUtcDate);
              }
              if (cursor.isNull(_cursorIndexOfOrdType)) {
                _tmpItem.ord_type = null;
              } else {
                _tmpItem.ord_type = cursor.getString(_cursorIndexOfOrdType);
              }
              _tmpItem.appSubItem = _item;
              _result.add(_tmpItem);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns calendar items that have a location, filtered and interleaved with one header row per
   * day. The list is observable and refreshes when app_items_cache changes.
   */
  @Override
  public LiveData<List<AppSubItem.WithCalPagingInfo>> getAllLocalisableItemsByDate(final long groupId,
      final String subType, final String fromDate, final String toDate, final String county,
      final boolean onlyRegistered) {
    // The result is a flat list for a calendar split by day. Branch 'B' yields one row per
    // matching item, and branch 'A' yields one header row per distinct main_date. The final ORDER
    // BY sorts the whole UNION ALL. Because 'A' sorts before 'B', each header lands just above its
    // day's items, and items within a day follow the full date string.
    final String _sql = "   \n"
        + "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n"
        + "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
        + "                       NULLIF(aic.date_utc, '') AS utc_date, \n"
        + "                       'B' AS ord_type, \n"
        + "                        aic.*  -- all app_items_cache fields  \n"
        + "                FROM app_items_cache aic \n"
        + "                \n"
        + "                        WHERE aic.application_type = 'calendar' \n"
        + "                        AND (\n"
        + "                           (? > -1 AND (aic.groupId = ?) ) \n"
        + "                           OR ? <= -1 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        )\n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND aic.county = ?)\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        )\n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "                        AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
        + "        \n"
        + "                UNION ALL \n"
        + "                SELECT * FROM (  -- all headers\n"
        + "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n"
        + "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
        + "                    NULLIF(aic.date_utc, '') AS utc_date, \n"
        + "                    'A' AS ord_type, \n"
        + "                    \n"
        + "            NULL,NULL,NULL,NULL,NULL,\n"
        + "            NULL,NULL,NULL,NULL,NULL,\n"
        + "            NULL,NULL,NULL,NULL,NULL,\n"
        + "            NULL,NULL,NULL,NULL,NULL,\n"
        + "            NULL,NULL,NULL,NULL,NULL,\n"
        + "            NULL,NULL,NULL,NULL,NULL,\n"
        + "            NULL,NULL,NULL,NULL,NULL,\n"
        + "            NULL,NULL,NULL,NULL,NULL  -- 8 * 5 = 40 NULLs\n"
        + "        \n"
        + "                    FROM app_items_cache aic \n"
        + "                    \n"
        + "                        WHERE aic.application_type = 'calendar' \n"
        + "                        AND (\n"
        + "                           (? > -1 AND (aic.groupId = ?) ) \n"
        + "                           OR ? <= -1 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        )\n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND aic.county = ?)\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        )\n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "                        AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
        + "        \n"
        + "                    AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
        + "                    GROUP BY main_date\n"
        + "                )\n"
        + "                ORDER BY main_date, ord_type, non_null_date \n"
        + "        ";
    // The count 34 must equal the number of ? placeholders. Each branch has 17: three for groupId,
    // three for each of the four string filters and two for onlyRegistered. Positions are bound in
    // the order the placeholders appear in the text, so changing a filter in the first branch
    // means renumbering every later bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 34);
    // A string filter is switched off by an empty string, not by null. LENGTH(NULL) is NULL in
    // SQLite, so both the "> 0" and the "= 0" test fail and the WHERE is not true. A null subType,
    // fromDate, toDate or county therefore makes the query return no rows at all.
    int _argIndex = 1;
    // groupId feeds the "> -1", "=" and "<= -1" tests. Any value of -1 or lower drops the group
    // filter. A value of 0 or above keeps it, so groupId 0 returns only rows whose groupId is 0
    // rather than every group.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 4;
    // subType is matched as a substring through LIKE '%' || ? || '%', so "ab" also matches "xaby".
    // A % or _ inside the value acts as a wildcard, and SQLite's LIKE ignores case for ASCII
    // letters by default.
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 5;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 6;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 7;
    // Dates are compared as text, against date_utc when it is non-empty and otherwise against
    // date. The bounds hold only if both columns and the arguments share one format that sorts
    // lexicographically. fromDate is inclusive.
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 8;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 9;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 10;
    // toDate is also inclusive, but it is compared with the full stored string. A bound holding
    // only the day part sorts before any value on that day that also carries a time, because a
    // shorter equal prefix is smaller. Such items fall outside the range.
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 11;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 12;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 13;
    // county must equal the stored value exactly; unlike subType, no wildcard matching is applied.
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 14;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 15;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 16;
    // onlyRegistered is bound as 1 or 0. With 1, only rows whose is_registered is 1 pass, which
    // also drops rows where it is NULL. With 0 the registration test is ignored.
    final int _tmp = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 17;
    final int _tmp_1 = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 18;
    // Positions 18 to 34 repeat 1 to 17 in the same order for the header branch. That branch
    // carries the same filters, so a header appears for a day exactly when at least one item row
    // for that day passes.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 19;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 20;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 21;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 22;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 23;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 24;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 25;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 26;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 27;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 28;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 29;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 30;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 31;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 32;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 33;
    final int _tmp_2 = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 34;
    final int _tmp_3 = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // The LiveData runs the callable again each time app_items_cache is reported as changed while
    // it is observed. The false argument means the query is not wrapped in a transaction. Every
    // run shares the same bound _statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache"}, false, new Callable<List<AppSubItem.WithCalPagingInfo>>() {
      @Override
      public List<AppSubItem.WithCalPagingInfo> call() throws Exception {
        // Each run opens a fresh cursor on the shared statement. The bound arguments stay fixed
        // for the life of this LiveData, so new filter values need a new call to this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing name makes this throw and fails the run. That surfaces any drift between the
          // SQL aliases and the mapped fields at once.
          final int _cursorIndexOfMainDate = CursorUtil.getColumnIndexOrThrow(_cursor, "main_date");
          final int _cursorIndexOfNonNullDate = CursorUtil.getColumnIndexOrThrow(_cursor, "non_null_date");
          final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_date");
          final int _cursorIndexOfOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_type");
          // These 40 item columns occupy the positions that the header branch fills with 40 NULLs.
          // A column added to app_items_cache needs one more NULL there, or SQLite rejects the
          // UNION ALL for unequal column counts. Result column names always come from the first
          // SELECT, which is why aic.* names are found here.
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
          // The list is sized from the cursor count. It keeps the query's order unchanged, with
          // headers and items interleaved.
          final List<AppSubItem.WithCalPagingInfo> _result = new ArrayList<AppSubItem.WithCalPagingInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSubItem.WithCalPagingInfo _item;
            final AppSubItem _tmpAppSubItem;
            // All null flags are read before anything is built, so the header test below sees the
            // whole row. An item is rebuilt when at least one of its 40 columns is non-null.
            boolean _cursorIndexOfApplicationIdIsNull = _cursor.isNull(_cursorIndexOfApplicationId);
            boolean _cursorIndexOfApplicationTypeIsNull = _cursor.isNull(_cursorIndexOfApplicationType);
            boolean _cursorIndexOfGroupIdIsNull = _cursor.isNull(_cursorIndexOfGroupId);
            boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
            boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
            boolean _cursorIndexOfImageIsNull = _cursor.isNull(_cursorIndexOfImage);
            boolean _cursorIndexOfUrlIsNull = _cursor.isNull(_cursorIndexOfUrl);
            boolean _cursorIndexOfTypeIsNull = _cursor.isNull(_cursorIndexOfType);
            boolean _cursorIndexOfSubTypeIsNull = _cursor.isNull(_cursorIndexOfSubType);
            boolean _cursorIndexOfAppKindIsNull = _cursor.isNull(_cursorIndexOfAppKind);
            boolean _cursorIndexOfLengthMinutesIsNull = _cursor.isNull(_cursorIndexOfLengthMinutes);
            boolean _cursorIndexOfPostedbyIdIsNull = _cursor.isNull(_cursorIndexOfPostedbyId);
            boolean _cursorIndexOfPostedbyNameIsNull = _cursor.isNull(_cursorIndexOfPostedbyName);
            boolean _cursorIndexOfPostedbyPhotoIsNull = _cursor.isNull(_cursorIndexOfPostedbyPhoto);
            boolean _cursorIndexOfPostedToExtGroupIdIsNull = _cursor.isNull(_cursorIndexOfPostedToExtGroupId);
            boolean _cursorIndexOfPostedToGroupNameIsNull = _cursor.isNull(_cursorIndexOfPostedToGroupName);
            boolean _cursorIndexOfPostedContactIdIsNull = _cursor.isNull(_cursorIndexOfPostedContactId);
            boolean _cursorIndexOfPostedGroupIdIsNull = _cursor.isNull(_cursorIndexOfPostedGroupId);
            boolean _cursorIndexOfReminderTimeUtcIsNull = _cursor.isNull(_cursorIndexOfReminderTimeUtc);
            boolean _cursorIndexOfDateIsNull = _cursor.isNull(_cursorIndexOfDate);
            boolean _cursorIndexOfDateUtcIsNull = _cursor.isNull(_cursorIndexOfDateUtc);
            boolean _cursorIndexOfFmPostedDateIsNull = _cursor.isNull(_cursorIndexOfFmPostedDate);
            boolean _cursorIndexOfTmPostedDateIsNull = _cursor.isNull(_cursorIndexOfTmPostedDate);
            boolean _cursorIndexOfIsRegisteredIsNull = _cursor.isNull(_cursorIndexOfIsRegistered);
            boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
            boolean _cursorIndexOfNumStatusIsNull = _cursor.isNull(_cursorIndexOfNumStatus);
            boolean _cursorIndexOfDescriptionIsNull = _cursor.isNull(_cursorIndexOfDescription);
            boolean _cursorIndexOfHasOptionsIsNull = _cursor.isNull(_cursorIndexOfHasOptions);
            boolean _cursorIndexOfExtraIsNull = _cursor.isNull(_cursorIndexOfExtra);
            boolean _cursorIndexOfFilebucketItemIdIsNull = _cursor.isNull(_cursorIndexOfFilebucketItemId);
            boolean _cursorIndexOfFilebucketLastCommentIsNull = _cursor.isNull(_cursorIndexOfFilebucketLastComment);
            boolean _cursorIndexOfFilebucketLikesIsNull = _cursor.isNull(_cursorIndexOfFilebucketLikes);
            boolean _cursorIndexOfFilebucketCommentCountIsNull = _cursor.isNull(_cursorIndexOfFilebucketCommentCount);
            boolean _cursorIndexOfFilebucketLikeNamesIsNull = _cursor.isNull(_cursorIndexOfFilebucketLikeNames);
            boolean _cursorIndexOfFilebucketILikeIsNull = _cursor.isNull(_cursorIndexOfFilebucketILike);
            boolean _cursorIndexOfLatitudeIsNull = _cursor.isNull(_cursorIndexOfLatitude);
            boolean _cursorIndexOfLongitudeIsNull = _cursor.isNull(_cursorIndexOfLongitude);
            boolean _cursorIndexOfCountyIsNull = _cursor.isNull(_cursorIndexOfCounty);
            boolean _cursorIndexOfLocationNameIsNull = _cursor.isNull(_cursorIndexOfLocationName);
            boolean _cursorIndexOfRegistrationViewIdsIsNull = _cursor.isNull(_cursorIndexOfRegistrationViewIds);
            // A row counts as a header only when all 40 item columns are NULL. Item rows always
            // carry application_type 'calendar' because of the WHERE, so an item row can never
            // pass this test.
            if (_cursorIndexOfApplicationIdIsNull && _cursorIndexOfApplicationTypeIsNull && _cursorIndexOfGroupIdIsNull && _cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfImageIsNull && _cursorIndexOfUrlIsNull && _cursorIndexOfTypeIsNull && _cursorIndexOfSubTypeIsNull && _cursorIndexOfAppKindIsNull && _cursorIndexOfLengthMinutesIsNull && _cursorIndexOfPostedbyIdIsNull && _cursorIndexOfPostedbyNameIsNull && _cursorIndexOfPostedbyPhotoIsNull && _cursorIndexOfPostedToExtGroupIdIsNull && _cursorIndexOfPostedToGroupNameIsNull && _cursorIndexOfPostedContactIdIsNull && _cursorIndexOfPostedGroupIdIsNull && _cursorIndexOfReminderTimeUtcIsNull && _cursorIndexOfDateIsNull && _cursorIndexOfDateUtcIsNull && _cursorIndexOfFmPostedDateIsNull && _cursorIndexOfTmPostedDateIsNull && _cursorIndexOfIsRegisteredIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfNumStatusIsNull && _cursorIndexOfDescriptionIsNull && _cursorIndexOfHasOptionsIsNull && _cursorIndexOfExtraIsNull && _cursorIndexOfFilebucketItemIdIsNull && _cursorIndexOfFilebucketLastCommentIsNull && _cursorIndexOfFilebucketLikesIsNull && _cursorIndexOfFilebucketCommentCountIsNull && _cursorIndexOfFilebucketLikeNamesIsNull && _cursorIndexOfFilebucketILikeIsNull && _cursorIndexOfLatitudeIsNull && _cursorIndexOfLongitudeIsNull && _cursorIndexOfCountyIsNull && _cursorIndexOfLocationNameIsNull && _cursorIndexOfRegistrationViewIdsIsNull) {
              // header rows select only the date columns, so they carry no item
              _tmpAppSubItem = null;
            } else {
              _tmpAppSubItem = new AppSubItem();
              final long _tmpApplicationId;
              _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
              _tmpAppSubItem.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
              }
              _tmpAppSubItem.setApplication_type(_tmpApplication_type);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              }
              _tmpAppSubItem.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpAppSubItem.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpAppSubItem.setName(_tmpName);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              _tmpAppSubItem.setImage(_tmpImage);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpAppSubItem.setUrl(_tmpUrl);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpAppSubItem.setType(_tmpType);
              final String _tmpSub_type;
              if (_cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
              }
              _tmpAppSubItem.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (_cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
              }
              _tmpAppSubItem.setAppKind(_tmpAppKind);
              final Long _tmpLength_minutes;
              if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _tmpAppSubItem.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
              }
              _tmpAppSubItem.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
              }
              _tmpAppSubItem.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _tmpAppSubItem.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _tmpAppSubItem.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _tmpAppSubItem.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _tmpAppSubItem.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _tmpAppSubItem.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _tmpAppSubItem.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              _tmpAppSubItem.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
              }
              _tmpAppSubItem.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _tmpAppSubItem.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _tmpAppSubItem.setTmPostedDate(_tmpTmPostedDate);
              // Integer flags become Boolean: NULL stays null, 0 is false and any other value is
              // true. has_options and filebucket_i_like follow the same rule.
              final Boolean _tmpIs_registered;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
              }
              if (_tmp == null) {
                _tmpIs_registered = null;
              } else {
                _tmpIs_registered = _tmp != 0;
              }
              _tmpAppSubItem.setIs_registered(_tmpIs_registered);
              final String _tmpStatusRaw;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusRaw = null;
              } else {
                _tmpStatusRaw = _cursor.getString(_cursorIndexOfStatus);
              }
              // status is stored as text and handed to EventStatusConverter as read, including
              // when it is null.
              _tmpAppSubItem.setStatus(EventStatusConverter.toEventStatus(_tmpStatusRaw));
              final Long _tmpNumStatus;
              if (_cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
              }
              _tmpAppSubItem.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpAppSubItem.setDescription(_tmpDescription);
              final Boolean _tmpHas_options;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasOptions);
              }
              if (_tmp_1 == null) {
                _tmpHas_options = null;
              } else {
                _tmpHas_options = _tmp_1 != 0;
              }
              _tmpAppSubItem.setHas_options(_tmpHas_options);
              final String _tmpExtra;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
              }
              _tmpAppSubItem.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _tmpAppSubItem.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _tmpAppSubItem.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _tmpAppSubItem.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _tmpAppSubItem.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _tmpAppSubItem.setFilebucket_like_names(_tmpFilebucket_like_names);
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              if (_tmp_2 == null) {
                _tmpFilebucket_i_like = null;
              } else {
                _tmpFilebucket_i_like = _tmp_2 != 0;
              }
              _tmpAppSubItem.setFilebucket_i_like(_tmpFilebucket_i_like);
              // An item row never has both coordinates equal to 0, because the WHERE drops such
              // rows. One of the two alone may still be 0.
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpAppSubItem.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpAppSubItem.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (_cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
              }
              _tmpAppSubItem.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              _tmpAppSubItem.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _tmpAppSubItem.setRegistrationViewIds(_tmpRegistrationViewIds);
            }
            // Header rows still fill main_date, non_null_date, utc_date and ord_type. In a header,
            // non_null_date and utc_date come from one row of that day's group, and SQLite does
            // not specify which one. Only main_date and ord_type are meaningful there.
            _item = new AppSubItem.WithCalPagingInfo();
            // main_date is the first 10 characters of date_utc, or of date when date_utc is empty
            // or NULL. For example, a value shaped "YYYY-MM-DDThh:mm" becomes "YYYY-MM-DD". It is
            // "" when neither column holds text, and all such rows share one header.
            if (_cursor.isNull(_cursorIndexOfMainDate)) {
              _item.main_date = null;
            } else {
              _item.main_date = _cursor.getString(_cursorIndexOfMainDate);
            }
            if (_cursor.isNull(_cursorIndexOfNonNullDate)) {
              _item.non_null_date = null;
            } else {
              _item.non_null_date = _cursor.getString(_cursorIndexOfNonNullDate);
            }
            // utc_date is NULL whenever date_utc is empty. It shows whether non_null_date came
            // from date_utc or from date.
            if (_cursor.isNull(_cursorIndexOfUtcDate)) {
              _item.utc_date = null;
            } else {
              _item.utc_date = _cursor.getString(_cursorIndexOfUtcDate);
            }
            if (_cursor.isNull(_cursorIndexOfOrdType)) {
              _item.ord_type = null;
            } else {
              _item.ord_type = _cursor.getString(_cursorIndexOfOrdType);
            }
            // appSubItem is null exactly for header rows, the same rows whose ord_type is 'A'.
            _item.appSubItem = _tmpAppSubItem;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws. The statement
          // stays open for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, because every
        // re-query reuses it with the same bindings.
        _statement.release();
      }
    });
  }

    @Override
    public LiveData<List<CalendarStats>> getCalendarStats(Long groupId, String filterSearchQuery, final String fromCur, final String toCur,
                                                          boolean registeredOnly) {
        // The count comes from two sets joined by UNION ALL. Branch 'B' gives one row per matching
        // item, and branch 'A' gives one row per distinct main_date. The outer GROUP BY counts
        // both together, so a date with 3 matching items gets rowcount 4. Both branches carry the
        // same WHERE filters and must be changed together, or dates start appearing only in one
        // branch.
        final String _sql = "\n"
                + "            SELECT main_date, count(main_date) AS rowcount \n"
                + "            FROM (\n"
                + "                SELECT inner_stats.main_date \n"
                + "                FROM ( \n"
                + "                    SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n"
                + "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
                + "                    NULLIF(aic.date_utc, '') AS utc_date, \n"
                + "                    'B' AS ord_type \n"
                + "                    FROM app_items_cache aic \n"
                + "                    \n"
                + "                        WHERE aic.application_type = 'calendar' \n"
                + "                        AND (\n"
                + "                           (? > -1 AND (aic.groupId = ?) ) \n"
                + "                           OR ? <= -1 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (? = 1 AND aic.is_registered = 1) \n"
                + "                            OR (? = 0)\n"
                + "                        )\n"
                + "         \n"
                + "                    UNION ALL \n"
                + "                    SELECT * FROM (\n"
                + "                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n"
                + "                        COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
                + "                        NULLIF(aic.date_utc, '') AS utc_date, \n"
                + "                        'A' AS ord_type \n"
                + "                        FROM app_items_cache aic \n"
                + "                        \n"
                + "                        WHERE aic.application_type = 'calendar' \n"
                + "                        AND (\n"
                + "                           (? > -1 AND (aic.groupId = ?) ) \n"
                + "                           OR ? <= -1 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (? = 1 AND aic.is_registered = 1) \n"
                + "                            OR (? = 0)\n"
                + "                        )\n"
                + "         \n"
                + "                        GROUP BY main_date\n"
                + "                    )\n"
                + "                    ORDER BY main_date, ord_type, non_null_date \n"
                + "                ) inner_stats \n"
                + "            ) stats \n"
                + "             GROUP BY main_date \n"
                + "        ";
        // The count must equal the number of ? placeholders. Each branch has 14: group 3, search
        // 3, from 3, to 3 and registered 2. Two branches give 28.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 28);
        int _argIndex = 1;
        // Binding is strictly by position, in the order the ? marks appear in the SQL. Moving a
        // filter in the SQL means reordering these blocks. A null groupId makes both "? > -1" and
        // "? <= -1" NULL, so no row passes and the result is empty. Pass a negative value to
        // switch the group filter off. Pass 0 or more to match aic.groupId exactly.
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 2;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 3;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 4;
        // A null filterSearchQuery makes LENGTH(?) NULL and filters out every row. An empty string
        // switches the filter off. Otherwise it is a substring match on sub_type through LIKE, so
        // % and _ inside the text act as wildcards, and SQLite matches ASCII letters without
        // regard to case.
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 5;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 6;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 7;
        // The lower bound is compared as text against date_utc, or date when date_utc is empty. It
        // only orders correctly if fromCur uses the same textual format as the stored values. The
        // bound is inclusive. Null gives an empty result, and an empty string removes the bound.
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 8;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 9;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 10;
        // The upper bound is inclusive but textual. A stored value that starts with toCur and is
        // longer sorts after it, so it is excluded. Null gives an empty result, and an empty
        // string removes the bound.
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 11;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 12;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 13;
        // registeredOnly is bound as 1 or 0 to two placeholders. With 0, the is_registered column
        // is ignored. With 1, only rows with is_registered = 1 are kept.
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        _argIndex = 14;
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        // The second branch starts here. Positions 15 to 28 repeat the values of positions 1 to 14
        // in the same order.
        _argIndex = 15;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 16;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 17;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 18;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 19;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 20;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 21;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 22;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 23;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 24;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 25;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 26;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 27;
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        _argIndex = 28;
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        // The LiveData re-runs the callable whenever app_items_cache is invalidated. The same
        // bound statement is reused on every run, so its values are fixed for the life of this
        // LiveData. New filter values need a new call.
        return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache"}, false, new Callable<List<CalendarStats>>() {
            @Override
            public List<CalendarStats> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is presized from the row count, one entry per date bucket. An empty
                    // result gives an empty list, never null.
                    final List<CalendarStats> _result = new ArrayList<CalendarStats>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item_1;
                        if (_cursor.isNull(0)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(0);
                        }
                        final CalendarStats _item = new CalendarStats(_item_1);
                        // Column 1 is the rowcount alias. The column order in the SELECT must stay
                        // main_date first, rowcount second.
                        _item.rowcount = _cursor.getInt(1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The statement has to survive for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's pool only when the callable is
                // garbage-collected. Releasing it inside call() would break every later re-run.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<CalendarStats>> getCalendarStatsLocalisable(Long groupId, String filterSearchQuery, final String fromCur,
                                                                     final String toCur, final String localisableCity, boolean registeredOnly) {
        // This is the same two-branch count as getCalendarStats, with two extra conditions in each
        // branch. The first is an exact match of aic.county. The second drops rows whose latitude
        // and longitude are both 0. Under SQL NULL logic, a row with a NULL coordinate is also
        // dropped when the other coordinate is 0 or NULL, because the NOT evaluates to NULL. Each
        // branch carries this exclusion twice.
        final String _sql = "\n"
                + "            SELECT main_date, count(main_date) AS rowcount \n"
                + "            FROM (\n"
                + "                SELECT inner_stats.main_date \n"
                + "                FROM ( \n"
                + "                    SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n"
                + "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
                + "                    NULLIF(aic.date_utc, '') AS utc_date, \n"
                + "                    'B' AS ord_type \n"
                + "                    FROM app_items_cache aic \n"
                + "                    \n"
                + "                        WHERE aic.application_type = 'calendar' \n"
                + "                        AND (\n"
                + "                           (? > -1 AND (aic.groupId = ?) ) \n"
                + "                           OR ? <= -1 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        )\n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND aic.county = ?)\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        )\n"
                + "                        AND (\n"
                + "                            (? = 1 AND aic.is_registered = 1) \n"
                + "                            OR (? = 0)\n"
                + "                        )\n"
                + "                        AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
                + "         \n"
                + "                    AND NOT (aic.longitude = 0 AND aic.latitude = 0)\n"
                + "                    UNION ALL \n"
                + "                    SELECT * FROM (\n"
                + "                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n"
                + "                        COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
                + "                        NULLIF(aic.date_utc, '') AS utc_date, \n"
                + "                        'A' AS ord_type \n"
                + "                        FROM app_items_cache aic \n"
                + "                        \n"
                + "                        WHERE aic.application_type = 'calendar' \n"
                + "                        AND (\n"
                + "                           (? > -1 AND (aic.groupId = ?) ) \n"
                + "                           OR ? <= -1 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        ) \n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        )\n"
                + "                        AND (\n"
                + "                            (  LENGTH(?) > 0 AND aic.county = ?)\n"
                + "                            OR LENGTH(?) = 0 \n"
                + "                        )\n"
                + "                        AND (\n"
                + "                            (? = 1 AND aic.is_registered = 1) \n"
                + "                            OR (? = 0)\n"
                + "                        )\n"
                + "                        AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
                + "         \n"
                + "                        AND NOT (aic.longitude = 0 AND aic.latitude = 0)\n"
                + "                        GROUP BY main_date\n"
                + "                    )\n"
                + "                    ORDER BY main_date, ord_type, non_null_date \n"
                + "                ) inner_stats \n"
                + "            ) stats \n"
                + "             GROUP BY main_date  \n"
                + "        ";
        // Each branch has 17 placeholders: group 3, search 3, from 3, to 3, county 3 and
        // registered 2. Two branches give 34.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 34);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 2;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 3;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 4;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 5;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 6;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 7;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 8;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 9;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 10;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 11;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 12;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        // localisableCity is compared to aic.county with =, not LIKE, so it must match exactly,
        // including case. Null gives an empty result, and an empty string switches the county
        // filter off. It sits between the date bounds and the registered flag, matching the
        // placeholder order in the SQL.
        _argIndex = 13;
        if (localisableCity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localisableCity);
        }
        _argIndex = 14;
        if (localisableCity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localisableCity);
        }
        _argIndex = 15;
        if (localisableCity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localisableCity);
        }
        _argIndex = 16;
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        _argIndex = 17;
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        // The second branch starts here. Positions 18 to 34 repeat positions 1 to 17 in the same
        // order, including the three county bindings at 30 to 32.
        _argIndex = 18;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 19;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 20;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, groupId);
        }
        _argIndex = 21;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 22;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 23;
        if (filterSearchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterSearchQuery);
        }
        _argIndex = 24;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 25;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 26;
        if (fromCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromCur);
        }
        _argIndex = 27;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 28;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 29;
        if (toCur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toCur);
        }
        _argIndex = 30;
        if (localisableCity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localisableCity);
        }
        _argIndex = 31;
        if (localisableCity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localisableCity);
        }
        _argIndex = 32;
        if (localisableCity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localisableCity);
        }
        _argIndex = 33;
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        _argIndex = 34;
        _statement.bindLong(_argIndex, registeredOnly ? 1 : 0);
        // This re-runs on each invalidation of app_items_cache with the values bound above. The
        // cursor is closed per run, and the statement is released only in finalize.
        return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache"}, false, new Callable<List<CalendarStats>>() {
            @Override
            public List<CalendarStats> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<CalendarStats> _result = new ArrayList<CalendarStats>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item_1;
                        if (_cursor.isNull(0)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(0);
                        }
                        final CalendarStats _item = new CalendarStats(_item_1);
                        _item.rowcount = _cursor.getInt(1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

  @Override
  public LiveData<List<AppSubItem>> loadAppSubItemsLiveData() {
    final String _sql = "SELECT * FROM app_items_cache ";
    // One statement with no bind arguments is acquired once and reused by every re-run of call().
    // For that reason it is not released after each query; releasing it there would break the next
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever app_items_cache is invalidated, so this table list must
    // name every table the query reads, or changes to an unlisted table never refresh observers.
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because the query is SELECT *, each column is looked up by name on every run, so the
          // column order in the table does not matter. A missing or renamed column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final long _tmpApplicationId;
            // applicationId has no null check; a NULL in that column reads as 0 instead of
            // failing.
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
            }
            _item.setApplication_type(_tmpApplication_type);
            // Nullable numeric columns go through a boxed Long so that a NULL stays null instead
            // of becoming 0.
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpSub_type;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSub_type = null;
            } else {
              _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSub_type(_tmpSub_type);
            final String _tmpAppKind;
            if (_cursor.isNull(_cursorIndexOfAppKind)) {
              _tmpAppKind = null;
            } else {
              _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
            }
            _item.setAppKind(_tmpAppKind);
            final Long _tmpLength_minutes;
            if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
              _tmpLength_minutes = null;
            } else {
              _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
            }
            _item.setLength_minutes(_tmpLength_minutes);
            final String _tmpPostedbyId;
            if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
              _tmpPostedbyId = null;
            } else {
              _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
            }
            _item.setPostedbyId(_tmpPostedbyId);
            final String _tmpPostedbyName;
            if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
              _tmpPostedbyName = null;
            } else {
              _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
            }
            _item.setPostedbyName(_tmpPostedbyName);
            final String _tmpPostedbyPhoto;
            if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
              _tmpPostedbyPhoto = null;
            } else {
              _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
            }
            _item.setPostedbyPhoto(_tmpPostedbyPhoto);
            final String _tmpPostedToExtGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
              _tmpPostedToExtGroupId = null;
            } else {
              _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
            }
            _item.setPostedToExtGroupId(_tmpPostedToExtGroupId);
            final String _tmpPostedToGroupName;
            if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
              _tmpPostedToGroupName = null;
            } else {
              _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
            }
            _item.setPostedToGroupName(_tmpPostedToGroupName);
            final Long _tmpPostedContactId;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmpPostedContactId = null;
            } else {
              _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmpPostedContactId);
            final Long _tmpPostedGroupId;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmpPostedGroupId = null;
            } else {
              _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmpPostedGroupId);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _item.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _item.setDate_utc(_tmpDate_utc);
            final String _tmpFmPostedDate;
            if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
              _tmpFmPostedDate = null;
            } else {
              _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
            }
            _item.setFmPostedDate(_tmpFmPostedDate);
            final Long _tmpTmPostedDate;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmpTmPostedDate = null;
            } else {
              _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmpTmPostedDate);
            // Booleans are stored as integers. NULL stays null, so the value has three states, and
            // any nonzero value counts as true, for example 2 gives true and 0 gives false.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            final Boolean _tmpIs_registered;
            if (_tmp == null) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _tmp != 0;
            }
            _item.setIs_registered(_tmpIs_registered);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // The stored text goes through EventStatusConverter on every row, including a null
            // when the column is NULL.
            _item.setStatus(EventStatusConverter.toEventStatus(_tmpStatus));
            final Long _tmpNumStatus;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmpNumStatus = null;
            } else {
              _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmpNumStatus);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasOptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasOptions);
            }
            final Boolean _tmpHas_options;
            if (_tmp_1 == null) {
              _tmpHas_options = null;
            } else {
              _tmpHas_options = _tmp_1 != 0;
            }
            _item.setHas_options(_tmpHas_options);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final String _tmpFilebucket_item_id;
            if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
              _tmpFilebucket_item_id = null;
            } else {
              _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
            }
            _item.setFilebucket_item_id(_tmpFilebucket_item_id);
            final String _tmpFilebucket_last_comment;
            if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
              _tmpFilebucket_last_comment = null;
            } else {
              _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
            }
            _item.setFilebucket_last_comment(_tmpFilebucket_last_comment);
            final Long _tmpFilebucket_likes;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
              _tmpFilebucket_likes = null;
            } else {
              _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
            }
            _item.setFilebucket_likes(_tmpFilebucket_likes);
            final Long _tmpFilebucket_comment_count;
            if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
              _tmpFilebucket_comment_count = null;
            } else {
              _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
            }
            _item.setFilebucket_comment_count(_tmpFilebucket_comment_count);
            final String _tmpFilebucket_like_names;
            if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
              _tmpFilebucket_like_names = null;
            } else {
              _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
            }
            _item.setFilebucket_like_names(_tmpFilebucket_like_names);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFilebucketILike);
            }
            final Boolean _tmpFilebucket_i_like;
            if (_tmp_2 == null) {
              _tmpFilebucket_i_like = null;
            } else {
              _tmpFilebucket_i_like = _tmp_2 != 0;
            }
            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
            // Latitude and longitude are primitive doubles with no null check, so a NULL reads as
            // 0.0 and cannot be told apart from a real 0,0 position.
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpRegistrationViewIds;
            if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
              _tmpRegistrationViewIds = null;
            } else {
              _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
            }
            _item.setRegistrationViewIds(_tmpRegistrationViewIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays alive for later refreshes.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable itself is collected, because the
      // LiveData may run the query again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the distinct non-empty counties of calendar items in one group, sorted by SQLite's
  // default collation, which is case-sensitive, so "Zeta" sorts before "alpha". The item and its
  // application must both belong to groupId; an item whose application sits in another group is
  // excluded.
  @Override
  public List<String> loadCalendarCounties(long groupId) {
    final String _sql = "\n" +
            "            SELECT DISTINCT aic.county\n" +
            "            FROM app_items_cache aic \n" +
            "            JOIN application a ON aic.applicationId = a.applicationId \n" +
            "            WHERE a.type = 'calendar' \n" +
            "            AND aic.groupId = ?\n" +
            "            AND a.groupId = ?\n" +
            "            AND aic.county IS NOT NULL\n" +
            "            AND LENGTH(aic.county) > 0\n" +
            "            ORDER BY aic.county\n" +
            "    ";
    // Two placeholders, both filled with the same groupId below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based and follow the order of the ? marks: the first filters aic.groupId
    // and the second filters a.groupId.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    // This is a blocking query, so it fails fast if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The WHERE clause drops NULL and empty values, so the list holds no nulls and no empty
      // strings. A group with no calendar items yields an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as loadCalendarCounties, applied to sub_type: distinct non-empty values for
  // calendar items whose item and application both belong to groupId, in case-sensitive order.
  @Override
  public List<String> loadCalendarSubTypes(long groupId) {
    final String _sql = "\n" +
            "            SELECT DISTINCT aic.sub_type\n" +
            "            FROM app_items_cache aic \n" +
            "            JOIN application a ON aic.applicationId = a.applicationId \n" +
            "            WHERE a.type = 'calendar' \n" +
            "            AND aic.groupId = ?\n" +
            "            AND a.groupId = ?\n" +
            "            AND aic.sub_type IS NOT NULL\n" +
            "            AND LENGTH(aic.sub_type) > 0\n" +
            "            ORDER BY aic.sub_type\n" +
            "    ";
    // Two placeholders, both filled with the same groupId below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The first bind filters aic.groupId and the second filters a.groupId; swapping them changes
    // nothing, since both get the same value.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    // This is a blocking query, so it fails fast if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // NULL and empty sub_type values are filtered out in SQL, so the list holds no nulls. A
      // group with no calendar items yields an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the single-use statement is returned to the pool, even
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public AppSubItem loadItem(final String id) {
        final String _sql = "\n"
                + "            SELECT\n"
                + "            app_items_cache.*\n"
                + "            FROM app_items_cache \n"
                + "            WHERE id = ?\n"
                + "    ";
        // The 1 is the number of bind arguments and must match the single "?" in the query. Add a
        // placeholder and this count must grow with it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind indexes start at 1, not 0.
        int _argIndex = 1;
        if (id == null) {
            // A null id binds SQL NULL. "id = NULL" is never true in SQL, so a null id always
            // yields no row and the method returns null.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room throws here if the call comes from inside a suspending transaction, rather than
        // letting a blocking read run on that transaction's connection.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if the column is absent from the result. A renamed or dropped
            // column therefore fails on every call, even when no row matches.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
            final int _cursorIndexOfLengthMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHasOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfFilebucketItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucketLastComment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucketLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucketCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucketLikeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucketILike = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfRegistrationViewIds = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationViewIds");
            final AppSubItem _result;
            // Only the first row is mapped. If the query matches nothing, the result is null
            // rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = new AppSubItem();
                // applicationId is read with no null check, unlike the nullable columns below. A
                // NULL stored here is not passed on as null.
                _result.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
                _result.setApplication_type(_cursor.isNull(_cursorIndexOfApplicationType) ? null : _cursor.getString(_cursorIndexOfApplicationType));
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _result.setGroupId(null);
                } else {
                    _result.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
                }
                _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                _result.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.setSub_type(_cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType));
                _result.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
                if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
                    _result.setLength_minutes(null);
                } else {
                    _result.setLength_minutes(_cursor.getLong(_cursorIndexOfLengthMinutes));
                }
                _result.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
                _result.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
                _result.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
                _result.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
                _result.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
                if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
                    _result.setPostedContactId(null);
                } else {
                    _result.setPostedContactId(_cursor.getLong(_cursorIndexOfPostedContactId));
                }
                if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
                    _result.setPostedGroupId(null);
                } else {
                    _result.setPostedGroupId(_cursor.getLong(_cursorIndexOfPostedGroupId));
                }
                _result.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminderTimeUtc) ? null : _cursor.getString(_cursorIndexOfReminderTimeUtc));
                _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
                _result.setDate_utc(_cursor.isNull(_cursorIndexOfDateUtc) ? null : _cursor.getString(_cursorIndexOfDateUtc));
                _result.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
                if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
                    _result.setTmPostedDate(null);
                } else {
                    _result.setTmPostedDate(_cursor.getLong(_cursorIndexOfTmPostedDate));
                }
                // Booleans are stored as integers. NULL stays null, 0 maps to false, and any other
                // value maps to true, so a stored 2 reads as true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsRegistered);
                }
                _result.setIs_registered(_tmp == null ? null : _tmp != 0);
                // A NULL status is handed to the converter as null, so the converter decides what
                // a missing status becomes.
                _result.setStatus(EventStatusConverter.toEventStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus)));
                if (_cursor.isNull(_cursorIndexOfNumStatus)) {
                    _result.setNumStatus(null);
                } else {
                    _result.setNumStatus(_cursor.getLong(_cursorIndexOfNumStatus));
                }
                _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasOptions);
                }
                _result.setHas_options(_tmp_1 == null ? null : _tmp_1 != 0);
                _result.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
                _result.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucketItemId) ? null : _cursor.getString(_cursorIndexOfFilebucketItemId));
                _result.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucketLastComment) ? null : _cursor.getString(_cursorIndexOfFilebucketLastComment));
                if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                    _result.setFilebucket_likes(null);
                } else {
                    _result.setFilebucket_likes(_cursor.getLong(_cursorIndexOfFilebucketLikes));
                }
                if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                    _result.setFilebucket_comment_count(null);
                } else {
                    _result.setFilebucket_comment_count(_cursor.getLong(_cursorIndexOfFilebucketCommentCount));
                }
                _result.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucketLikeNames) ? null : _cursor.getString(_cursorIndexOfFilebucketLikeNames));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfFilebucketILike);
                }
                _result.setFilebucket_i_like(_tmp_2 == null ? null : _tmp_2 != 0);
                // Latitude and longitude are read as plain doubles with no null check, like
                // applicationId.
                _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                _result.setCounty(_cursor.isNull(_cursorIndexOfCounty) ? null : _cursor.getString(_cursorIndexOfCounty));
                _result.setLocationName(_cursor.isNull(_cursorIndexOfLocationName) ? null : _cursor.getString(_cursorIndexOfLocationName));
                _result.setRegistrationViewIds(_cursor.isNull(_cursorIndexOfRegistrationViewIds) ? null : _cursor.getString(_cursorIndexOfRegistrationViewIds));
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
    public void removeAllData() {
        // The same guard as in loadItem applies to writes.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
        // The transaction begins after the statement is acquired, so a failure while acquiring
        // leaves no open transaction.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // The transaction is marked successful only after the statement ran without throwing.
            // If it throws, endTransaction rolls the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally hands the shared statement back even after a failure, so later
            // calls can reuse it.
            __preparedStmtOfRemoveAllData.release(_stmt);
        }
    }

    @Override
    public void updateSubItem(final AppSubItem appSubItem) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter matches the row by the entity's primary key and writes every mapped
            // column. If no row matches, nothing is inserted and no error is raised, and the count
            // of changed rows is discarded.
            __updateAdapterOfAppSubItem.handle(appSubItem);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. An exception from
            // handle rolls back and still propagates to the caller.
            __db.endTransaction();
        }
    }
}
