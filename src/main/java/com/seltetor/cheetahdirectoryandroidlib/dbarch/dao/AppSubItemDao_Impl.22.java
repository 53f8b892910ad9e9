package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over app_items_cache. Each query runs synchronously on the calling thread and borrows a
 * pooled RoomSQLiteQuery, which is released in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubItemDao_Impl implements AppSubItemDao {
  // Database that every query here runs against. The transaction-state check is made on it before
  // each query.
  private final RoomDatabase __db;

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
            "    WHERE non_null_date <= spec_non_null_date\n" + 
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
}
