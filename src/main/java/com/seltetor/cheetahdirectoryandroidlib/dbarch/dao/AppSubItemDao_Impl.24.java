package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;
import java.util.Collections;
import java.util.List;

/**
 * Room access layer for the app_items_cache table. Every write statement below is compiled once
 * per instance and reused, so each statement's SQL text and its bind order must stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubItemDao_Impl implements AppSubItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSubItem> __insertionAdapterOfAppSubItem;

  private final EntityDeletionOrUpdateAdapter<AppSubItem> __updateAdapterOfAppSubItem;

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
}
