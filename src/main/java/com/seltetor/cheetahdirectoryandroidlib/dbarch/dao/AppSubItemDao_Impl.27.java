package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Calendar statistics queries: count items per date, with optional filters.
public final class AppSubItemDao_Impl implements AppSubItemDao {

    /**
     * This database runs every query here. Its invalidation tracker drives the returned LiveData.
     */
    private final RoomDatabase __db;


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

}
