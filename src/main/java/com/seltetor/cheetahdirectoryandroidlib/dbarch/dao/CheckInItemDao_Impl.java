/*
 * Stores CheckInItem rows in check_in_items and reads them back singly, as lists, as LiveData, as
 * per-day counts or as a paged calendar list. Writes use an INSERT OR REPLACE adapter, an UPDATE
 * OR ABORT adapter and three shared DELETE statements, each inside a transaction that commits only
 * if the statement completes. The calendar list puts one header row, with every item column NULL,
 * before each day's items. Two methods page that list through convertPagingRows, two count its
 * rows per day, and two count the rows before one item. All six repeat the same union with an
 * end-user or admin filter, so the copies must stay in step.
 */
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Methods that return a value or nothing run their SQL on the calling thread and block until it
 * finishes. Methods that return LiveData or a DataSource.Factory only prepare and bind a statement
 * when called. Their query runs later, when the LiveData is observed or the pager loads, and runs
 * again after the watched tables change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInItemDao_Impl implements CheckInItemDao {
    // The one database that every adapter, shared statement, transaction, query and invalidation
    // tracker below is tied to. It is set once in the constructor and never replaced, so all work
    // of one instance goes to the same database.
    private final RoomDatabase __db;

    // Writes a whole CheckInItem, one row per item, with INSERT OR REPLACE. Both insert overloads
    // share it, so a single item and a list are bound the same way.
    private final EntityInsertionAdapter<CheckInItem> __insertionAdapterOfCheckInItem;

    // Rewrites every column of an item that is already stored. The row is located by the
    // registrationId, is_end_user and is_admin values read from the item passed in, not by a
    // separately supplied key.
    private final EntityDeletionOrUpdateAdapter<CheckInItem> __updateAdapterOfCheckInItem;

    // Compiled statement for removeAllData. Each use follows the order acquire, execute inside a
    // transaction, release, so the compiled form can be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

    // Compiled delete for deleteByApplicationId. Its one argument is rebound on every call before
    // execution, so a value left over from an earlier call is never used.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;

    // Compiled statement for deleteAll, used with the same acquire and release pairing as the
    // other two deletes.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only creates the adapter and statement objects; no SQL is compiled here. Each object
    // compiles its createQuery text the first time it is acquired, so an error in one of those
    // strings surfaces on first use of the matching method, not at construction.
    public CheckInItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter. For each item it takes the compiled statement, calls bind below to
        // fill all 34 arguments, and executes it.
        this.__insertionAdapterOfCheckInItem = new EntityInsertionAdapter<CheckInItem>(__db) {
            @Override
            public String createQuery() {
                // Column names and placeholders match one to one, by position, with bind indices 1
                // to 34. Adding, removing or reordering a column therefore means changing this
                // list, the placeholder count and the bind method together. With OR REPLACE, a row
                // that conflicts with an existing one on a unique or primary key deletes the old
                // row and writes the new one. Inserting an item that is already stored therefore
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `check_in_items` (`registrationId`,`name`,`date`,`date_utc`,`check_in_time`,`check_in_time_utc`,`check_in_end_time`,`check_in_end_time_utc`,`check_in_closed`,`reminder_zone`,`reminder_time_utc`,`check_out_time_utc`,`reminder_out_time_utc`,`is_registered`,`latitude`,`longitude`,`radius`,`type`,`automatic_beacon`,`require_check_in_gps`,`require_check_out_gps`,`require_check_in_beacon`,`require_check_out_beacon`,`code`,`is_checked_in`,`is_checked_out`,`attendee_min`,`attendee_max`,`attendee_count`,`is_admin`,`is_flex_shift`,`is_end_user`,`applicationId`,`application_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInItem value) {
                // Primitive getters are bound without a null branch: registrationId here, and
                // later radius, the three attendee numbers and applicationId. These columns
                // therefore always receive a number from this adapter, never NULL.
                stmt.bindLong(1, value.getRegistrationId());
                // Each object-typed text value is tested for null first, because bindString does
                // not accept null. A missing name is stored as SQL NULL, not as an empty string.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // date and date_utc are stored exactly as supplied. The calendar queries later
                // take date_utc first and fall back to date, and they treat an empty string the
                // same as NULL. Storing '' in date_utc therefore makes those queries use date.
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
                if (value.getDate_utc() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate_utc());
                }
                if (value.getCheck_in_time() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCheck_in_time());
                }
                if (value.getCheck_in_time_utc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCheck_in_time_utc());
                }
                if (value.getCheck_in_end_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCheck_in_end_time());
                }
                if (value.getCheck_in_end_time_utc() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCheck_in_end_time_utc());
                }
                // A nullable Boolean passes through an Integer in two steps: null stays null and
                // is bound as SQL NULL, true becomes 1 and false becomes 0. Keeping the three
                // states apart lets a stored NULL read back as null rather than false.
                final Integer _checkInClosedInt;
                final Boolean _checkInClosed = value.isCheck_in_closed();
                if (_checkInClosed == null) {
                    _checkInClosedInt = null;
                } else {
                    _checkInClosedInt = _checkInClosed ? 1 : 0;
                }
                if (_checkInClosedInt == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _checkInClosedInt);
                }
                if (value.getReminder_zone() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReminder_zone());
                }
                if (value.getReminder_time_utc() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getReminder_time_utc());
                }
                if (value.getCheck_out_time_utc() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCheck_out_time_utc());
                }
                if (value.getReminder_out_time_utc() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getReminder_out_time_utc());
                }
                // is_registered uses the same three-state encoding as check_in_closed, so NULL,
                // false and true stay distinguishable after a round trip.
                final Integer _isRegisteredInt;
                final Boolean _isRegistered = value.is_registered();
                if (_isRegistered == null) {
                    _isRegisteredInt = null;
                } else {
                    _isRegisteredInt = _isRegistered ? 1 : 0;
                }
                if (_isRegisteredInt == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _isRegisteredInt);
                }
                // Latitude and longitude are nullable Doubles. A missing coordinate becomes NULL,
                // so a reader can tell an absent position from a real 0.0; a non-null value is
                // unboxed before binding.
                if (value.getLatitude() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getLongitude());
                }
                stmt.bindLong(17, value.getRadius());
                // The type is stored as the text the converter produces, and a null text gives
                // NULL. Every reader below passes the stored text back through the converter's
                // toServerCheckInType, so the two directions have to agree on the text used for
                // each type.
                final String _typeString = ServerCheckInTypeConverter.toString(value.getType());
                if (_typeString == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _typeString);
                }
                // automatic_beacon keeps NULL, 1 and 0 apart, like the other nullable flags.
                final Integer _automaticBeaconInt;
                final Boolean _automaticBeacon = value.isAutomatic_beacon();
                if (_automaticBeacon == null) {
                    _automaticBeaconInt = null;
                } else {
                    _automaticBeaconInt = _automaticBeacon ? 1 : 0;
                }
                if (_automaticBeaconInt == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _automaticBeaconInt);
                }
                // The four require flags at indices 20 to 23 feed loadHiddenLimitOne. That query
                // keeps an item only when at least one GPS flag and at least one beacon flag equal
                // 1, and a NULL flag never passes that test.
                final Integer _requireCheckInGpsInt;
                final Boolean _requireCheckInGps = value.isRequire_check_in_gps();
                if (_requireCheckInGps == null) {
                    _requireCheckInGpsInt = null;
                } else {
                    _requireCheckInGpsInt = _requireCheckInGps ? 1 : 0;
                }
                if (_requireCheckInGpsInt == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _requireCheckInGpsInt);
                }
                final Integer _requireCheckOutGpsInt;
                final Boolean _requireCheckOutGps = value.isRequire_check_out_gps();
                if (_requireCheckOutGps == null) {
                    _requireCheckOutGpsInt = null;
                } else {
                    _requireCheckOutGpsInt = _requireCheckOutGps ? 1 : 0;
                }
                if (_requireCheckOutGpsInt == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _requireCheckOutGpsInt);
                }
                final Integer _requireCheckInBeaconInt;
                final Boolean _requireCheckInBeacon = value.isRequire_check_in_beacon();
                if (_requireCheckInBeacon == null) {
                    _requireCheckInBeaconInt = null;
                } else {
                    _requireCheckInBeaconInt = _requireCheckInBeacon ? 1 : 0;
                }
                if (_requireCheckInBeaconInt == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _requireCheckInBeaconInt);
                }
                final Integer _requireCheckOutBeaconInt;
                final Boolean _requireCheckOutBeacon = value.isRequire_check_out_beacon();
                if (_requireCheckOutBeacon == null) {
                    _requireCheckOutBeaconInt = null;
                } else {
                    _requireCheckOutBeaconInt = _requireCheckOutBeacon ? 1 : 0;
                }
                if (_requireCheckOutBeaconInt == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _requireCheckOutBeaconInt);
                }
                // code is plain nullable text; nothing in this class filters or sorts on it.
                if (value.getCode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCode());
                }
                // is_checked_in and is_checked_out keep NULL distinct from false.
                // loadHiddenLimitOne accepts a past item only when is_checked_in = 1 and
                // is_checked_out = 0, so a NULL in either column fails that branch, because NULL
                // compared with 1 or 0 is never true.
                final Integer _isCheckedInInt;
                final Boolean _isCheckedIn = value.is_checked_in();
                if (_isCheckedIn == null) {
                    _isCheckedInInt = null;
                } else {
                    _isCheckedInInt = _isCheckedIn ? 1 : 0;
                }
                if (_isCheckedInInt == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _isCheckedInInt);
                }
                final Integer _isCheckedOutInt;
                final Boolean _isCheckedOut = value.is_checked_out();
                if (_isCheckedOut == null) {
                    _isCheckedOutInt = null;
                } else {
                    _isCheckedOutInt = _isCheckedOut ? 1 : 0;
                }
                if (_isCheckedOutInt == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _isCheckedOutInt);
                }
                // The attendee numbers are primitive ints widened to long for bindLong, so they
                // are always stored as numbers.
                stmt.bindLong(27, value.getAttendee_min());
                stmt.bindLong(28, value.getAttendee_max());
                stmt.bindLong(29, value.getAttendee_count());
                // is_admin, is_flex_shift and is_end_user are primitive flags turned into ints by
                // the converter and bound with no NULL case. The admin and calendar queries
                // compare is_admin and is_end_user with '= 1'. loadCheckInItems,
                // loadHiddenLimitOne and getCheckInItem use is_end_user > 0 instead, so a stored
                // value other than 0 or 1 would pass the '> 0' tests but not the '= 1' ones.
                final int _isAdminInt;
                _isAdminInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_admin());
                stmt.bindLong(30, _isAdminInt);
                final int _isFlexShiftInt;
                _isFlexShiftInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_flex_shift());
                stmt.bindLong(31, _isFlexShiftInt);
                final int _isEndUserInt;
                _isEndUserInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_end_user());
                stmt.bindLong(32, _isEndUserInt);
                // Every joined query matches applicationId against application.applicationId, and
                // deleteByApplicationId deletes by it. An item whose id has no application row
                // never appears in the joined queries.
                stmt.bindLong(33, value.getApplicationId());
                // application_type is the item's own copy of a type. The calendar, stats and
                // scroll queries filter on cii.application_type = 'checkin', while the list
                // queries filter on application.type instead.
                if (value.getApplication_type() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getApplication_type());
                }
            }
        };
        // The update adapter. handle takes the compiled UPDATE, calls bind below with the item,
        // executes it and returns the number of rows changed.
        this.__updateAdapterOfCheckInItem = new EntityDeletionOrUpdateAdapter<CheckInItem>(__db) {
            @Override
            public String createQuery() {
                // SET assigns the same 34 columns in the same order as the insert, and
                // placeholders 35 to 37 in the WHERE clause select the row. With OR ABORT, a
                // constraint violation undoes this one statement and throws, which then skips
                // setTransactionSuccessful in update(). When no row matches the key, the statement
                // changes nothing and raises no error.
                return "UPDATE OR ABORT `check_in_items` SET `registrationId` = ?,`name` = ?,`date` = ?,`date_utc` = ?,`check_in_time` = ?,`check_in_time_utc` = ?,`check_in_end_time` = ?,`check_in_end_time_utc` = ?,`check_in_closed` = ?,`reminder_zone` = ?,`reminder_time_utc` = ?,`check_out_time_utc` = ?,`reminder_out_time_utc` = ?,`is_registered` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`type` = ?,`automatic_beacon` = ?,`require_check_in_gps` = ?,`require_check_out_gps` = ?,`require_check_in_beacon` = ?,`require_check_out_beacon` = ?,`code` = ?,`is_checked_in` = ?,`is_checked_out` = ?,`attendee_min` = ?,`attendee_max` = ?,`attendee_count` = ?,`is_admin` = ?,`is_flex_shift` = ?,`is_end_user` = ?,`applicationId` = ?,`application_type` = ? WHERE `registrationId` = ? AND `is_end_user` = ? AND `is_admin` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInItem value) {
                // Arguments 1 to 34 repeat the insert adapter's bind one for one. A change to how
                // a column is written has to be made in both methods, or inserted and updated rows
                // end up encoded differently.
                stmt.bindLong(1, value.getRegistrationId());
                // Every column is overwritten, including those left null on the item. An update
                // with a partly filled item therefore clears the missing values to NULL instead of
                // keeping what was stored.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
                if (value.getDate_utc() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate_utc());
                }
                if (value.getCheck_in_time() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCheck_in_time());
                }
                if (value.getCheck_in_time_utc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCheck_in_time_utc());
                }
                if (value.getCheck_in_end_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCheck_in_end_time());
                }
                if (value.getCheck_in_end_time_utc() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCheck_in_end_time_utc());
                }
                // Same three-state flag encoding as the insert, so an updated row is matched by
                // the same '= 1' and '= 0' filters as a freshly inserted one.
                final Integer _checkInClosedInt;
                final Boolean _checkInClosed = value.isCheck_in_closed();
                if (_checkInClosed == null) {
                    _checkInClosedInt = null;
                } else {
                    _checkInClosedInt = _checkInClosed ? 1 : 0;
                }
                if (_checkInClosedInt == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _checkInClosedInt);
                }
                if (value.getReminder_zone() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReminder_zone());
                }
                if (value.getReminder_time_utc() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getReminder_time_utc());
                }
                if (value.getCheck_out_time_utc() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCheck_out_time_utc());
                }
                if (value.getReminder_out_time_utc() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getReminder_out_time_utc());
                }
                final Integer _isRegisteredInt;
                final Boolean _isRegistered = value.is_registered();
                if (_isRegistered == null) {
                    _isRegisteredInt = null;
                } else {
                    _isRegisteredInt = _isRegistered ? 1 : 0;
                }
                if (_isRegisteredInt == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _isRegisteredInt);
                }
                // Coordinates follow the insert's null rule. An update carrying a null coordinate
                // clears the stored value to NULL.
                if (value.getLatitude() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getLongitude());
                }
                stmt.bindLong(17, value.getRadius());
                // The type passes through the same converter as the insert before it is bound at
                // index 18.
                final String _typeString = ServerCheckInTypeConverter.toString(value.getType());
                if (_typeString == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _typeString);
                }
                final Integer _automaticBeaconInt;
                final Boolean _automaticBeacon = value.isAutomatic_beacon();
                if (_automaticBeacon == null) {
                    _automaticBeaconInt = null;
                } else {
                    _automaticBeaconInt = _automaticBeacon ? 1 : 0;
                }
                if (_automaticBeaconInt == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _automaticBeaconInt);
                }
                final Integer _requireCheckInGpsInt;
                final Boolean _requireCheckInGps = value.isRequire_check_in_gps();
                if (_requireCheckInGps == null) {
                    _requireCheckInGpsInt = null;
                } else {
                    _requireCheckInGpsInt = _requireCheckInGps ? 1 : 0;
                }
                if (_requireCheckInGpsInt == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _requireCheckInGpsInt);
                }
                final Integer _requireCheckOutGpsInt;
                final Boolean _requireCheckOutGps = value.isRequire_check_out_gps();
                if (_requireCheckOutGps == null) {
                    _requireCheckOutGpsInt = null;
                } else {
                    _requireCheckOutGpsInt = _requireCheckOutGps ? 1 : 0;
                }
                if (_requireCheckOutGpsInt == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _requireCheckOutGpsInt);
                }
                final Integer _requireCheckInBeaconInt;
                final Boolean _requireCheckInBeacon = value.isRequire_check_in_beacon();
                if (_requireCheckInBeacon == null) {
                    _requireCheckInBeaconInt = null;
                } else {
                    _requireCheckInBeaconInt = _requireCheckInBeacon ? 1 : 0;
                }
                if (_requireCheckInBeaconInt == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _requireCheckInBeaconInt);
                }
                final Integer _requireCheckOutBeaconInt;
                final Boolean _requireCheckOutBeacon = value.isRequire_check_out_beacon();
                if (_requireCheckOutBeacon == null) {
                    _requireCheckOutBeaconInt = null;
                } else {
                    _requireCheckOutBeaconInt = _requireCheckOutBeacon ? 1 : 0;
                }
                if (_requireCheckOutBeaconInt == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _requireCheckOutBeaconInt);
                }
                if (value.getCode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCode());
                }
                final Integer _isCheckedInInt;
                final Boolean _isCheckedIn = value.is_checked_in();
                if (_isCheckedIn == null) {
                    _isCheckedInInt = null;
                } else {
                    _isCheckedInInt = _isCheckedIn ? 1 : 0;
                }
                if (_isCheckedInInt == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _isCheckedInInt);
                }
                final Integer _isCheckedOutInt;
                final Boolean _isCheckedOut = value.is_checked_out();
                if (_isCheckedOut == null) {
                    _isCheckedOutInt = null;
                } else {
                    _isCheckedOutInt = _isCheckedOut ? 1 : 0;
                }
                if (_isCheckedOutInt == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _isCheckedOutInt);
                }
                stmt.bindLong(27, value.getAttendee_min());
                stmt.bindLong(28, value.getAttendee_max());
                stmt.bindLong(29, value.getAttendee_count());
                // The primitive flags are bound twice in this method: here as new values for the
                // SET clause, and again at 36 and 37 as part of the WHERE key.
                final int _isAdminInt;
                _isAdminInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_admin());
                stmt.bindLong(30, _isAdminInt);
                final int _isFlexShiftInt;
                _isFlexShiftInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_flex_shift());
                stmt.bindLong(31, _isFlexShiftInt);
                final int _isEndUserInt;
                _isEndUserInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_end_user());
                stmt.bindLong(32, _isEndUserInt);
                stmt.bindLong(33, value.getApplicationId());
                if (value.getApplication_type() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getApplication_type());
                }
                // The WHERE key is read from the same item as the new values. An item whose
                // is_admin or is_end_user flag was flipped in memory is therefore looked up under
                // its new flags. The stored row with the old flags is not matched and stays
                // unchanged.
                stmt.bindLong(35, value.getRegistrationId());
                final int _whereIsEndUserInt;
                // The flags go through the same converter as in the SET part and in the insert, so
                // the key compares against what was stored for the same flag values.
                _whereIsEndUserInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_end_user());
                stmt.bindLong(36, _whereIsEndUserInt);
                final int _whereIsAdminInt;
                _whereIsAdminInt = com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter.toInt(value.is_admin());
                stmt.bindLong(37, _whereIsAdminInt);
            }
        };
        // Deletes every row of check_in_items. The text differs from deleteAll's only by trailing
        // whitespace, so removeAllData and deleteAll have the same effect.
        this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM check_in_items ";
                return _query;
            }
        };
        // Deletes the items of one application only; rows of other applications are kept.
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM check_in_items WHERE applicationId = ? ";
                return _query;
            }
        };
        // Deletes every row, with no filter.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM check_in_items";
                return _query;
            }
        };
    }

    // Returns an empty list. The converters this class uses are called through static methods, so
    // no converter instance has to be handed to the database for it.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Writes one item in its own transaction. If binding or the statement throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back, so a failed
    // insert leaves the table unchanged.
    @Override
    public void insert(final CheckInItem checkInItem) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws before any database work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCheckInItem.insert(checkInItem);
            // Marks the transaction to commit. This line is reached only when the insert returned
            // normally.
            __db.setTransactionSuccessful();
        } finally {
            // Always runs. It ends the transaction with a commit if the transaction was marked
            // successful, and with a rollback otherwise.
            __db.endTransaction();
        }
    }

    // Writes the whole list in one transaction, so an exception on any item rolls back every item
    // of the call. Items are written in list order, so when two of them collide on a key, OR
    // REPLACE leaves the later one stored. An empty list opens and commits an empty transaction.
    @Override
    public void insert(final List<? extends CheckInItem> checkInItems) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCheckInItem.insert(checkInItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites one stored item inside a transaction. The row count returned by handle is dropped,
    // so a caller cannot tell whether any row matched the item's registrationId and flags. An item
    // that was never inserted is silently not stored.
    @Override
    public void update(final CheckInItem checkInItem) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCheckInItem.handle(checkInItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties check_in_items inside a transaction, with the same result as deleteAll.
    @Override
    public void removeAllData() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after
        // the transaction ends. It therefore goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement becomes free again only once
            // the transaction has finished.
            __preparedStmtOfRemoveAllData.release(_stmt);
        }
    }

    // Removes every item whose applicationId equals the argument. An id with no items removes
    // nothing and raises no error.
    @Override
    public void deleteByApplicationId(final long applicationId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByApplicationId.acquire();
        int _argIndex = 1;
        // Bound before the transaction starts; index 1 is the only placeholder in the DELETE.
        _stmt.bindLong(_argIndex, applicationId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByApplicationId.release(_stmt);
        }
    }

    // Empties check_in_items, using the same acquire, transaction and release order as
    // removeAllData.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int getScrollPositionOf(long id, long lGroupId) {
        // Returns how many rows come before the item with registrationId = id in the list built by
        // allItemsByDate for the same group. The spec CTE rebuilds that list and keeps only the
        // target item's row; header rows have a NULL registrationId, so they never match. The
        // outer query cross joins the full list against that one row and counts every row whose
        // non_null_date is not later than the target's, and the header of the target's own day,
        // leaving the target itself out. Header rows have a NULL id, so they always pass the id
        // test. Worked example: items a and b on day 1 and c on day 2 form the list [header1, a, b,
        // header2, c]. For c, header1, a, b and header2 are counted, and c is excluded, which gives
        // 4, the index of c. If no item matches id, spec is empty, the cross join yields no rows
        // and the count is 0.
        final String _sql = "   \n    WITH spec AS ( SELECT aic.* FROM (\n        SELECT \n        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n        NULLIF(cii.date_utc, '') AS utc_date, \n        'B' AS ord_type, \n        cii.*  \n        FROM check_in_items cii \n             JOIN application ON cii.applicationId=application.applicationId \n         \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n        UNION ALL \n        SELECT * FROM (\n            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n                NULLIF(cii.date_utc, '') AS utc_date, \n                'A' AS ord_type, \n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                     NULL,NULL,NULL,NULL\n                FROM check_in_items cii \n                     JOIN application ON cii.applicationId=application.applicationId\n                 \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n                GROUP BY main_date\n        )\n        ORDER BY main_date, ord_type, non_null_date \n        ) aic WHERE aic.registrationId = ? ) \n    \n    SELECT count(*) FROM ( \t\t\t\t\n        SELECT\n            aaa.registrationId AS id,\n            aaa.main_date,  \n            aaa.ord_type, \n            aaa.non_null_date, \n            spec.main_date AS spec_main_date, \n            spec.ord_type AS spec_ord_type, \n            spec.non_null_date AS  spec_non_null_date\n        FROM (\n        SELECT \n        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n        NULLIF(cii.date_utc, '') AS utc_date, \n        'B' AS ord_type, \n        cii.*  \n        FROM check_in_items cii \n             JOIN application ON cii.applicationId=application.applicationId \n         \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n        UNION ALL \n        SELECT * FROM (\n            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n                NULLIF(cii.date_utc, '') AS utc_date, \n                'A' AS ord_type, \n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                     NULL,NULL,NULL,NULL\n                FROM check_in_items cii \n                     JOIN application ON cii.applicationId=application.applicationId\n                 \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n                GROUP BY main_date\n        )\n        ORDER BY main_date, ord_type, non_null_date \n        ) aaa\n        CROSS JOIN spec\n    )\n    WHERE (non_null_date <= spec_non_null_date OR (id IS NULL AND main_date = spec_main_date))\n    AND (id is NULL OR id != ?)\n    ";
        // Six placeholders, bound in the order they appear in the SQL. 1 and 2 are the group id in
        // both halves of the spec union, and 3 is the target id that selects spec's row. 4 and 5
        // are the group id in both halves of the full list, and 6 is the id excluded from the
        // count. Any edit that moves a placeholder in the text has to move its bind here too.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 3;
        // Items whose non_null_date equals the target's pass the date test and are counted
        // whichever side of the target they fall on. The ORDER BY gives no defined order among
        // such ties.
        _statement.bindLong(_argIndex, id);
        _argIndex = 4;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 6;
        _statement.bindLong(_argIndex, id);
        // Blocking read on the caller's thread.
        __db.assertNotSuspendingTransaction();
        // Runs the query and uses the returned cursor directly, with no copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) with no GROUP BY always produces exactly one row, so the number read here
            // is the count itself, 0 when no row matched.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query object released on every path, including
            // an exception while reading.
            _cursor.close();
            _statement.release();
        }
    }

    // Admin counterpart of getScrollPositionOf, over the list that allAdminItemsByDate pages,
    // built from the group's is_admin = 1 items. It returns the number of rows that precede the
    // item with registrationId id in that list. When id is not such an item it returns 0, because
    // spec is then empty and the cross join has no rows.
    @Override
    public int getAdminScrollPositionOf(long id, long lGroupId) {
        // The final filter differs from the end-user version. A row counts when its main_date is
        // not after the target's, and it is either a header or an item whose non_null_date is not
        // after the target's; the target row is left out. Example: list [header1, a, b, header2,
        // c] with a before b on day 1. For b, header1 and a count, b is excluded, and header2 and
        // c fail the day test, giving 2, which is b's index.
        final String _sql = "   \n    WITH spec AS ( \n        SELECT aic.* \n        FROM (\n            SELECT \n            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n            NULLIF(cii.date_utc, '') AS utc_date, \n            'B' AS ord_type, \n            cii.*  \n            FROM check_in_items cii \n                 JOIN application ON cii.applicationId=application.applicationId\n             \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n         \n            UNION ALL \n            SELECT * FROM (\n               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n               NULLIF(cii.date_utc, '') AS utc_date, \n               'A' AS ord_type, \n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,  \n                    NULL,NULL,NULL,NULL  \n               FROM check_in_items cii\n                    JOIN application ON cii.applicationId=application.applicationId\n                \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n        \n               GROUP BY main_date\n            )\n            ORDER BY main_date, ord_type, non_null_date \n        ) aic \n        WHERE aic.registrationId = ? \n    )\n    \n    SELECT count(*) FROM ( \t\t\t\t\n        SELECT \n            aaa.registrationId AS id,\n            aaa.main_date,  \n            aaa.ord_type, \n            aaa.non_null_date, \n            spec.main_date AS spec_main_date, \n            spec.ord_type AS spec_ord_type, \n            spec.non_null_date AS  spec_non_null_date\n        FROM (\n            SELECT \n            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n            NULLIF(cii.date_utc, '') AS utc_date, \n            'B' AS ord_type, \n            cii.*  \n            FROM check_in_items cii \n                 JOIN application ON cii.applicationId=application.applicationId\n             \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n         \n            UNION ALL \n            SELECT * FROM (\n               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n               NULLIF(cii.date_utc, '') AS utc_date, \n               'A' AS ord_type, \n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,  \n                    NULL,NULL,NULL,NULL  \n               FROM check_in_items cii\n                    JOIN application ON cii.applicationId=application.applicationId\n                \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n        \n               GROUP BY main_date\n            )\n            ORDER BY main_date, ord_type, non_null_date \n        ) aaa\n        CROSS JOIN spec\n    )\n    WHERE     main_date <= spec_main_date \n    AND  (non_null_date <= spec_non_null_date OR id IS NULL)\n    AND (id is NULL OR id != ?)\n    ";
        // Bound like the end-user query: 1 and 2 are the group id in spec, 3 is the target id, 4
        // and 5 are the group id in the full list, and 6 is the target id to exclude.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 3;
        // If several list rows carry this registrationId, spec holds one row per copy, and the
        // cross join counts each qualifying row once per copy.
        _statement.bindLong(_argIndex, id);
        _argIndex = 4;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 6;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the admin items of every checkin application in the group, newest date text first and
    // by name within a date. The application filter here reads application.type, while the
    // calendar, stats and scroll queries filter on the item's own application_type. The two
    // families can therefore select different rows when those values disagree.
    @Override
    public List<CheckInItem> getCheckInAdminItems(long lGroupId) {
        // date is compared as text, so descending order follows the characters of the stored
        // value. Rows with a NULL date come last in this descending order.
        final String _sql = "\n        SELECT \n         check_in_items.*  \n         \n                FROM check_in_items \n                JOIN application \n                ON check_in_items.applicationId = application.applicationId \n         \n        WHERE application.type = 'checkin' \n        AND application.groupId =? \n        AND check_in_items.is_admin = 1 \n        ORDER BY check_in_items.date DESC, \n        check_in_items.name\n    ";
        // Taken from Room's pool of reusable query objects, sized for one argument, and released
        // in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only argument is the group id, matched against application.groupId.
        _statement.bindLong(_argIndex, lGroupId);
        __db.assertNotSuspendingTransaction();
        // Blocking read; the cursor is used as returned, without copying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a named column is absent from the result, so a column renamed in the table
            // breaks this reader on its next run.
            final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
            final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
            final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time_utc");
            final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time");
            final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time_utc");
            final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_closed");
            final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_zone");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
            final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time_utc");
            final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_out_time_utc");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_beacon");
            final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_gps");
            final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_gps");
            final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_beacon");
            final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_beacon");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
            final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_out");
            final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_min");
            final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_max");
            final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_count");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
            final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(_cursor, "is_flex_shift");
            final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end_user");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
            // Sized to the row count. No matching rows gives an empty list, never null.
            final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
            // One CheckInItem is built and appended per row, keeping the ORDER BY sequence.
            while(_cursor.moveToNext()) {
                final CheckInItem _item;
                _item = new CheckInItem();
                final long _tmpRegistrationId;
                // Read with no null check; an Android SQLite cursor returns 0 for a NULL here.
                _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
                _item.setRegistrationId(_tmpRegistrationId);
                final String _tmpName;
                // Text columns are tested for NULL first, so the field is null exactly when the
                // column is NULL.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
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
                final String _tmpCheck_in_time;
                if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                    _tmpCheck_in_time = null;
                } else {
                    _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
                }
                _item.setCheck_in_time(_tmpCheck_in_time);
                final String _tmpCheck_in_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
                    _tmpCheck_in_time_utc = null;
                } else {
                    _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
                }
                _item.setCheck_in_time_utc(_tmpCheck_in_time_utc);
                final String _tmpCheck_in_end_time;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
                    _tmpCheck_in_end_time = null;
                } else {
                    _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
                }
                _item.setCheck_in_end_time(_tmpCheck_in_end_time);
                final String _tmpCheck_in_end_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
                    _tmpCheck_in_end_time_utc = null;
                } else {
                    _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
                }
                _item.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
                // Nullable flags are read in two steps: NULL becomes null, 0 becomes false and any
                // other integer becomes true. A stored 2, for example, reads back as true.
                final Boolean _tmpCheck_in_closed;
                final Integer _tmpCheckInClosedInt;
                if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
                    _tmpCheckInClosedInt = null;
                } else {
                    _tmpCheckInClosedInt = _cursor.getInt(_cursorIndexOfCheckInClosed);
                }
                if (_tmpCheckInClosedInt == null) {
                    _tmpCheck_in_closed = null;
                } else {
                    _tmpCheck_in_closed = _tmpCheckInClosedInt != 0;
                }
                _item.setCheck_in_closed(_tmpCheck_in_closed);
                final String _tmpReminder_zone;
                if (_cursor.isNull(_cursorIndexOfReminderZone)) {
                    _tmpReminder_zone = null;
                } else {
                    _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
                }
                _item.setReminder_zone(_tmpReminder_zone);
                final String _tmpReminder_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                    _tmpReminder_time_utc = null;
                } else {
                    _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                }
                _item.setReminder_time_utc(_tmpReminder_time_utc);
                final String _tmpCheck_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
                    _tmpCheck_out_time_utc = null;
                } else {
                    _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
                }
                _item.setCheck_out_time_utc(_tmpCheck_out_time_utc);
                final String _tmpReminder_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
                    _tmpReminder_out_time_utc = null;
                } else {
                    _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
                }
                _item.setReminder_out_time_utc(_tmpReminder_out_time_utc);
                final Boolean _tmpIs_registered;
                final Integer _tmpIsRegisteredInt;
                if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                    _tmpIsRegisteredInt = null;
                } else {
                    _tmpIsRegisteredInt = _cursor.getInt(_cursorIndexOfIsRegistered);
                }
                if (_tmpIsRegisteredInt == null) {
                    _tmpIs_registered = null;
                } else {
                    _tmpIs_registered = _tmpIsRegisteredInt != 0;
                }
                _item.setIs_registered(_tmpIs_registered);
                // Coordinates keep NULL as null instead of turning it into 0.0.
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                // radius, like the attendee numbers and applicationId below, is read without a
                // null check, so a NULL becomes 0.
                final long _tmpRadius;
                _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
                _item.setRadius(_tmpRadius);
                final String _tmpTypeString;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpTypeString = null;
                } else {
                    _tmpTypeString = _cursor.getString(_cursorIndexOfType);
                }
                // The stored text, null included, goes to the converter, which rebuilds the type.
                // What it gives for unknown or null text is decided there.
                _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmpTypeString));
                final Boolean _tmpAutomatic_beacon;
                final Integer _tmpAutomaticBeaconInt;
                if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
                    _tmpAutomaticBeaconInt = null;
                } else {
                    _tmpAutomaticBeaconInt = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
                }
                if (_tmpAutomaticBeaconInt == null) {
                    _tmpAutomatic_beacon = null;
                } else {
                    _tmpAutomatic_beacon = _tmpAutomaticBeaconInt != 0;
                }
                _item.setAutomatic_beacon(_tmpAutomatic_beacon);
                final Boolean _tmpRequire_check_in_gps;
                final Integer _tmpRequireCheckInGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
                    _tmpRequireCheckInGpsInt = null;
                } else {
                    _tmpRequireCheckInGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
                }
                if (_tmpRequireCheckInGpsInt == null) {
                    _tmpRequire_check_in_gps = null;
                } else {
                    _tmpRequire_check_in_gps = _tmpRequireCheckInGpsInt != 0;
                }
                _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
                final Boolean _tmpRequire_check_out_gps;
                final Integer _tmpRequireCheckOutGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
                    _tmpRequireCheckOutGpsInt = null;
                } else {
                    _tmpRequireCheckOutGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                }
                if (_tmpRequireCheckOutGpsInt == null) {
                    _tmpRequire_check_out_gps = null;
                } else {
                    _tmpRequire_check_out_gps = _tmpRequireCheckOutGpsInt != 0;
                }
                _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
                final Boolean _tmpRequire_check_in_beacon;
                final Integer _tmpRequireCheckInBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
                    _tmpRequireCheckInBeaconInt = null;
                } else {
                    _tmpRequireCheckInBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                }
                if (_tmpRequireCheckInBeaconInt == null) {
                    _tmpRequire_check_in_beacon = null;
                } else {
                    _tmpRequire_check_in_beacon = _tmpRequireCheckInBeaconInt != 0;
                }
                _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
                final Boolean _tmpRequire_check_out_beacon;
                final Integer _tmpRequireCheckOutBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
                    _tmpRequireCheckOutBeaconInt = null;
                } else {
                    _tmpRequireCheckOutBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                }
                if (_tmpRequireCheckOutBeaconInt == null) {
                    _tmpRequire_check_out_beacon = null;
                } else {
                    _tmpRequire_check_out_beacon = _tmpRequireCheckOutBeaconInt != 0;
                }
                _item.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                final Boolean _tmpIs_checked_in;
                final Integer _tmpIsCheckedInInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                    _tmpIsCheckedInInt = null;
                } else {
                    _tmpIsCheckedInInt = _cursor.getInt(_cursorIndexOfIsCheckedIn);
                }
                if (_tmpIsCheckedInInt == null) {
                    _tmpIs_checked_in = null;
                } else {
                    _tmpIs_checked_in = _tmpIsCheckedInInt != 0;
                }
                _item.setIs_checked_in(_tmpIs_checked_in);
                final Boolean _tmpIs_checked_out;
                final Integer _tmpIsCheckedOutInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
                    _tmpIsCheckedOutInt = null;
                } else {
                    _tmpIsCheckedOutInt = _cursor.getInt(_cursorIndexOfIsCheckedOut);
                }
                if (_tmpIsCheckedOutInt == null) {
                    _tmpIs_checked_out = null;
                } else {
                    _tmpIs_checked_out = _tmpIsCheckedOutInt != 0;
                }
                _item.setIs_checked_out(_tmpIs_checked_out);
                final int _tmpAttendee_min;
                _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
                _item.setAttendee_min(_tmpAttendee_min);
                final int _tmpAttendee_max;
                _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
                _item.setAttendee_max(_tmpAttendee_max);
                final int _tmpAttendee_count;
                _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
                _item.setAttendee_count(_tmpAttendee_count);
                // Primitive flags: a nonzero value reads as true, and a NULL, read as 0, becomes
                // false. Every row of this query has is_admin true, because of the is_admin = 1
                // filter.
                final boolean _tmpIs_admin;
                final int _tmpIsAdminInt;
                _tmpIsAdminInt = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIs_admin = _tmpIsAdminInt != 0;
                _item.setIs_admin(_tmpIs_admin);
                final boolean _tmpIs_flex_shift;
                final int _tmpIsFlexShiftInt;
                _tmpIsFlexShiftInt = _cursor.getInt(_cursorIndexOfIsFlexShift);
                _tmpIs_flex_shift = _tmpIsFlexShiftInt != 0;
                _item.setIs_flex_shift(_tmpIs_flex_shift);
                final boolean _tmpIs_end_user;
                final int _tmpIsEndUserInt;
                _tmpIsEndUserInt = _cursor.getInt(_cursorIndexOfIsEndUser);
                _tmpIs_end_user = _tmpIsEndUserInt != 0;
                _item.setIs_end_user(_tmpIs_end_user);
                final long _tmpApplicationId;
                _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                _item.setApplicationId(_tmpApplicationId);
                final String _tmpApplication_type;
                if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                    _tmpApplication_type = null;
                } else {
                    _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                }
                _item.setApplication_type(_tmpApplication_type);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released even if mapping a row throws; in that
            // case no partially built list is returned.
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the end-user items of one application, newest date text first, then by name. Because
    // of the join, an item is returned only if its application row exists and has type 'checkin'.
    @Override
    public List<CheckInItem> loadCheckInItems(long applicationId) {
        // is_end_user > 0 accepts any positive flag, whereas the calendar queries require
        // is_end_user = 1.
        final String _sql = "\n        SELECT \n         check_in_items.*  \n         \n                FROM check_in_items \n                JOIN application \n                ON check_in_items.applicationId = application.applicationId \n         \n        WHERE application.type = 'checkin' \n        AND application.applicationId = ? \n        AND check_in_items.is_end_user > 0 \n        ORDER BY check_in_items.date DESC, \n        check_in_items.name\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is compared with application.applicationId, which the join makes equal to
        // the item's applicationId.
        _statement.bindLong(_argIndex, applicationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
            final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
            final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time_utc");
            final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time");
            final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time_utc");
            final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_closed");
            final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_zone");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
            final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time_utc");
            final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_out_time_utc");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_beacon");
            final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_gps");
            final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_gps");
            final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_beacon");
            final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_beacon");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
            final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_out");
            final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_min");
            final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_max");
            final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_count");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
            final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(_cursor, "is_flex_shift");
            final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end_user");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
            // The mapping below matches getCheckInAdminItems field for field. A column added to
            // CheckInItem has to be read in each of these readers and in convertPagingRows.
            final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CheckInItem _item;
                _item = new CheckInItem();
                final long _tmpRegistrationId;
                _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
                _item.setRegistrationId(_tmpRegistrationId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                // date and date_utc are copied as stored. The derived main_date and non_null_date
                // of the calendar queries are not computed for these rows.
                _item.setDate(_tmpDate);
                final String _tmpDate_utc;
                if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                    _tmpDate_utc = null;
                } else {
                    _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
                }
                _item.setDate_utc(_tmpDate_utc);
                final String _tmpCheck_in_time;
                if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                    _tmpCheck_in_time = null;
                } else {
                    _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
                }
                _item.setCheck_in_time(_tmpCheck_in_time);
                final String _tmpCheck_in_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
                    _tmpCheck_in_time_utc = null;
                } else {
                    _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
                }
                _item.setCheck_in_time_utc(_tmpCheck_in_time_utc);
                final String _tmpCheck_in_end_time;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
                    _tmpCheck_in_end_time = null;
                } else {
                    _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
                }
                _item.setCheck_in_end_time(_tmpCheck_in_end_time);
                final String _tmpCheck_in_end_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
                    _tmpCheck_in_end_time_utc = null;
                } else {
                    _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
                }
                _item.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
                final Boolean _tmpCheck_in_closed;
                final Integer _tmpCheckInClosedInt;
                if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
                    _tmpCheckInClosedInt = null;
                } else {
                    _tmpCheckInClosedInt = _cursor.getInt(_cursorIndexOfCheckInClosed);
                }
                if (_tmpCheckInClosedInt == null) {
                    _tmpCheck_in_closed = null;
                } else {
                    _tmpCheck_in_closed = _tmpCheckInClosedInt != 0;
                }
                _item.setCheck_in_closed(_tmpCheck_in_closed);
                final String _tmpReminder_zone;
                if (_cursor.isNull(_cursorIndexOfReminderZone)) {
                    _tmpReminder_zone = null;
                } else {
                    _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
                }
                _item.setReminder_zone(_tmpReminder_zone);
                final String _tmpReminder_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                    _tmpReminder_time_utc = null;
                } else {
                    _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                }
                _item.setReminder_time_utc(_tmpReminder_time_utc);
                final String _tmpCheck_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
                    _tmpCheck_out_time_utc = null;
                } else {
                    _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
                }
                _item.setCheck_out_time_utc(_tmpCheck_out_time_utc);
                final String _tmpReminder_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
                    _tmpReminder_out_time_utc = null;
                } else {
                    _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
                }
                _item.setReminder_out_time_utc(_tmpReminder_out_time_utc);
                final Boolean _tmpIs_registered;
                final Integer _tmpIsRegisteredInt;
                if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                    _tmpIsRegisteredInt = null;
                } else {
                    _tmpIsRegisteredInt = _cursor.getInt(_cursorIndexOfIsRegistered);
                }
                if (_tmpIsRegisteredInt == null) {
                    _tmpIs_registered = null;
                } else {
                    _tmpIs_registered = _tmpIsRegisteredInt != 0;
                }
                _item.setIs_registered(_tmpIs_registered);
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final long _tmpRadius;
                _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
                _item.setRadius(_tmpRadius);
                final String _tmpTypeString;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpTypeString = null;
                } else {
                    _tmpTypeString = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmpTypeString));
                final Boolean _tmpAutomatic_beacon;
                final Integer _tmpAutomaticBeaconInt;
                if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
                    _tmpAutomaticBeaconInt = null;
                } else {
                    _tmpAutomaticBeaconInt = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
                }
                if (_tmpAutomaticBeaconInt == null) {
                    _tmpAutomatic_beacon = null;
                } else {
                    _tmpAutomatic_beacon = _tmpAutomaticBeaconInt != 0;
                }
                _item.setAutomatic_beacon(_tmpAutomatic_beacon);
                final Boolean _tmpRequire_check_in_gps;
                final Integer _tmpRequireCheckInGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
                    _tmpRequireCheckInGpsInt = null;
                } else {
                    _tmpRequireCheckInGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
                }
                if (_tmpRequireCheckInGpsInt == null) {
                    _tmpRequire_check_in_gps = null;
                } else {
                    _tmpRequire_check_in_gps = _tmpRequireCheckInGpsInt != 0;
                }
                _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
                final Boolean _tmpRequire_check_out_gps;
                final Integer _tmpRequireCheckOutGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
                    _tmpRequireCheckOutGpsInt = null;
                } else {
                    _tmpRequireCheckOutGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                }
                if (_tmpRequireCheckOutGpsInt == null) {
                    _tmpRequire_check_out_gps = null;
                } else {
                    _tmpRequire_check_out_gps = _tmpRequireCheckOutGpsInt != 0;
                }
                _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
                final Boolean _tmpRequire_check_in_beacon;
                final Integer _tmpRequireCheckInBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
                    _tmpRequireCheckInBeaconInt = null;
                } else {
                    _tmpRequireCheckInBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                }
                if (_tmpRequireCheckInBeaconInt == null) {
                    _tmpRequire_check_in_beacon = null;
                } else {
                    _tmpRequire_check_in_beacon = _tmpRequireCheckInBeaconInt != 0;
                }
                _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
                final Boolean _tmpRequire_check_out_beacon;
                final Integer _tmpRequireCheckOutBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
                    _tmpRequireCheckOutBeaconInt = null;
                } else {
                    _tmpRequireCheckOutBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                }
                if (_tmpRequireCheckOutBeaconInt == null) {
                    _tmpRequire_check_out_beacon = null;
                } else {
                    _tmpRequire_check_out_beacon = _tmpRequireCheckOutBeaconInt != 0;
                }
                _item.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                final Boolean _tmpIs_checked_in;
                final Integer _tmpIsCheckedInInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                    _tmpIsCheckedInInt = null;
                } else {
                    _tmpIsCheckedInInt = _cursor.getInt(_cursorIndexOfIsCheckedIn);
                }
                if (_tmpIsCheckedInInt == null) {
                    _tmpIs_checked_in = null;
                } else {
                    _tmpIs_checked_in = _tmpIsCheckedInInt != 0;
                }
                _item.setIs_checked_in(_tmpIs_checked_in);
                final Boolean _tmpIs_checked_out;
                final Integer _tmpIsCheckedOutInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
                    _tmpIsCheckedOutInt = null;
                } else {
                    _tmpIsCheckedOutInt = _cursor.getInt(_cursorIndexOfIsCheckedOut);
                }
                if (_tmpIsCheckedOutInt == null) {
                    _tmpIs_checked_out = null;
                } else {
                    _tmpIs_checked_out = _tmpIsCheckedOutInt != 0;
                }
                _item.setIs_checked_out(_tmpIs_checked_out);
                final int _tmpAttendee_min;
                _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
                _item.setAttendee_min(_tmpAttendee_min);
                final int _tmpAttendee_max;
                _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
                _item.setAttendee_max(_tmpAttendee_max);
                final int _tmpAttendee_count;
                _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
                _item.setAttendee_count(_tmpAttendee_count);
                // is_end_user reads true for every row here, since the query kept only rows with
                // is_end_user > 0.
                final boolean _tmpIs_admin;
                final int _tmpIsAdminInt;
                _tmpIsAdminInt = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIs_admin = _tmpIsAdminInt != 0;
                _item.setIs_admin(_tmpIs_admin);
                final boolean _tmpIs_flex_shift;
                final int _tmpIsFlexShiftInt;
                _tmpIsFlexShiftInt = _cursor.getInt(_cursorIndexOfIsFlexShift);
                _tmpIs_flex_shift = _tmpIsFlexShiftInt != 0;
                _item.setIs_flex_shift(_tmpIs_flex_shift);
                final boolean _tmpIs_end_user;
                final int _tmpIsEndUserInt;
                _tmpIsEndUserInt = _cursor.getInt(_cursorIndexOfIsEndUser);
                _tmpIs_end_user = _tmpIsEndUserInt != 0;
                _item.setIs_end_user(_tmpIs_end_user);
                final long _tmpApplicationId;
                _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                _item.setApplicationId(_tmpApplicationId);
                final String _tmpApplication_type;
                if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                    _tmpApplication_type = null;
                } else {
                    _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                }
                _item.setApplication_type(_tmpApplication_type);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a list of at most one end-user item from the given applications. An item qualifies
    // when its date text is not before today's date, or when it is checked in and not checked out.
    // It must also require a beacon on check-in or check-out, and GPS on check-in or check-out.
    // Among qualifying items, the one with the greatest date text, then the smallest name, is
    // kept.
    @Override
    public List<CheckInItem> loadHiddenLimitOne(long[] applicationIds) {
        // The SQL is assembled piece by piece because the number of IN placeholders depends on the
        // array length, so it cannot be one fixed string.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT");
        _stringBuilder.append("\n");
        _stringBuilder.append("         check_in_items.* ");
        _stringBuilder.append("\n");
        _stringBuilder.append("         ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                FROM check_in_items ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                JOIN application ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ON check_in_items.applicationId = application.applicationId ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE application.type = 'checkin'");
        _stringBuilder.append("\n");
        // Restricts the rows to the given applications; ids with no application row simply match
        // nothing.
        _stringBuilder.append("        AND application.applicationId IN (");
        // One placeholder per array element is appended, comma separated. The argument count
        // passed to acquire below is the same number, so the two always agree.
        final int _inputSize = applicationIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                 AND (");
        _stringBuilder.append("\n");
        // date('now') is SQLite's current date in UTC as YYYY-MM-DD text, and the comparison is
        // textual. A stored date that starts with today's YYYY-MM-DD and has further characters
        // compares greater, so items of today pass. A NULL date fails this test.
        _stringBuilder.append("                      check_in_items.date >= date('now') ");
        _stringBuilder.append("\n");
        // Past items stay eligible only while they are checked in and not yet checked out.
        _stringBuilder.append("                      OR (  ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            check_in_items.is_checked_in = 1 ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            AND ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                            check_in_items.is_checked_out = 0");
        _stringBuilder.append("\n");
        _stringBuilder.append("                        )");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ) ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        _stringBuilder.append("\n");
        // The item must belong to an end user; rows with is_end_user 0 are excluded.
        _stringBuilder.append("        AND check_in_items.is_end_user > 0");
        _stringBuilder.append("\n");
        // Both inner groups must hold, so an item that needs only GPS, or only a beacon, is left
        // out.
        _stringBuilder.append("        AND (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    check_in_items.require_check_in_beacon = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    OR");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    check_in_items.require_check_out_beacon = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("                )");
        _stringBuilder.append("\n");
        _stringBuilder.append("                AND (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    check_in_items.require_check_in_gps = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    OR");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    check_in_items.require_check_out_gps = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("                )");
        _stringBuilder.append("\n");
        _stringBuilder.append("            )");
        _stringBuilder.append("\n");
        // The ordering decides which single row LIMIT 1 keeps: the greatest date text, with name
        // breaking ties.
        _stringBuilder.append("            ORDER BY check_in_items.date DESC,");
        _stringBuilder.append("\n");
        _stringBuilder.append("            check_in_items.name");
        _stringBuilder.append("\n");
        // Keeps at most one row. Items that share both date and name are not ordered further, so
        // the choice among them is left to the database.
        _stringBuilder.append("            LIMIT 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the array length, so an empty array gives a statement with no
        // arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Ids are bound in array order from index 1, matching the placeholders left to right.
        // Repeated ids are bound as given and do not duplicate results, since IN only tests
        // membership.
        for (long _applicationId : applicationIds) {
            _statement.bindLong(_argIndex, _applicationId);
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
            final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
            final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time_utc");
            final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time");
            final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time_utc");
            final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_closed");
            final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_zone");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
            final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time_utc");
            final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_out_time_utc");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_beacon");
            final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_gps");
            final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_gps");
            final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_beacon");
            final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_beacon");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
            final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_out");
            final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_min");
            final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_max");
            final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_count");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
            final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(_cursor, "is_flex_shift");
            final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end_user");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
            // With LIMIT 1 the loop runs at most once, so the list holds zero items or one.
            final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CheckInItem _item;
                _item = new CheckInItem();
                final long _tmpRegistrationId;
                _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
                _item.setRegistrationId(_tmpRegistrationId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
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
                final String _tmpCheck_in_time;
                if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                    _tmpCheck_in_time = null;
                } else {
                    _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
                }
                _item.setCheck_in_time(_tmpCheck_in_time);
                final String _tmpCheck_in_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
                    _tmpCheck_in_time_utc = null;
                } else {
                    _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
                }
                _item.setCheck_in_time_utc(_tmpCheck_in_time_utc);
                final String _tmpCheck_in_end_time;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
                    _tmpCheck_in_end_time = null;
                } else {
                    _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
                }
                _item.setCheck_in_end_time(_tmpCheck_in_end_time);
                final String _tmpCheck_in_end_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
                    _tmpCheck_in_end_time_utc = null;
                } else {
                    _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
                }
                _item.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
                final Boolean _tmpCheck_in_closed;
                final Integer _tmpCheckInClosedInt;
                if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
                    _tmpCheckInClosedInt = null;
                } else {
                    _tmpCheckInClosedInt = _cursor.getInt(_cursorIndexOfCheckInClosed);
                }
                if (_tmpCheckInClosedInt == null) {
                    _tmpCheck_in_closed = null;
                } else {
                    _tmpCheck_in_closed = _tmpCheckInClosedInt != 0;
                }
                _item.setCheck_in_closed(_tmpCheck_in_closed);
                final String _tmpReminder_zone;
                if (_cursor.isNull(_cursorIndexOfReminderZone)) {
                    _tmpReminder_zone = null;
                } else {
                    _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
                }
                _item.setReminder_zone(_tmpReminder_zone);
                final String _tmpReminder_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                    _tmpReminder_time_utc = null;
                } else {
                    _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                }
                _item.setReminder_time_utc(_tmpReminder_time_utc);
                final String _tmpCheck_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
                    _tmpCheck_out_time_utc = null;
                } else {
                    _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
                }
                _item.setCheck_out_time_utc(_tmpCheck_out_time_utc);
                final String _tmpReminder_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
                    _tmpReminder_out_time_utc = null;
                } else {
                    _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
                }
                _item.setReminder_out_time_utc(_tmpReminder_out_time_utc);
                final Boolean _tmpIs_registered;
                final Integer _tmpIsRegisteredInt;
                if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                    _tmpIsRegisteredInt = null;
                } else {
                    _tmpIsRegisteredInt = _cursor.getInt(_cursorIndexOfIsRegistered);
                }
                if (_tmpIsRegisteredInt == null) {
                    _tmpIs_registered = null;
                } else {
                    _tmpIs_registered = _tmpIsRegisteredInt != 0;
                }
                _item.setIs_registered(_tmpIs_registered);
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final long _tmpRadius;
                _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
                _item.setRadius(_tmpRadius);
                final String _tmpTypeString;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpTypeString = null;
                } else {
                    _tmpTypeString = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmpTypeString));
                final Boolean _tmpAutomatic_beacon;
                final Integer _tmpAutomaticBeaconInt;
                if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
                    _tmpAutomaticBeaconInt = null;
                } else {
                    _tmpAutomaticBeaconInt = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
                }
                if (_tmpAutomaticBeaconInt == null) {
                    _tmpAutomatic_beacon = null;
                } else {
                    _tmpAutomatic_beacon = _tmpAutomaticBeaconInt != 0;
                }
                _item.setAutomatic_beacon(_tmpAutomatic_beacon);
                final Boolean _tmpRequire_check_in_gps;
                final Integer _tmpRequireCheckInGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
                    _tmpRequireCheckInGpsInt = null;
                } else {
                    _tmpRequireCheckInGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
                }
                if (_tmpRequireCheckInGpsInt == null) {
                    _tmpRequire_check_in_gps = null;
                } else {
                    _tmpRequire_check_in_gps = _tmpRequireCheckInGpsInt != 0;
                }
                _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
                final Boolean _tmpRequire_check_out_gps;
                final Integer _tmpRequireCheckOutGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
                    _tmpRequireCheckOutGpsInt = null;
                } else {
                    _tmpRequireCheckOutGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                }
                if (_tmpRequireCheckOutGpsInt == null) {
                    _tmpRequire_check_out_gps = null;
                } else {
                    _tmpRequire_check_out_gps = _tmpRequireCheckOutGpsInt != 0;
                }
                _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
                // For the returned item, at least one of the two beacon flags and one of the two
                // GPS flags read true, because the query required them to equal 1.
                final Boolean _tmpRequire_check_in_beacon;
                final Integer _tmpRequireCheckInBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
                    _tmpRequireCheckInBeaconInt = null;
                } else {
                    _tmpRequireCheckInBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                }
                if (_tmpRequireCheckInBeaconInt == null) {
                    _tmpRequire_check_in_beacon = null;
                } else {
                    _tmpRequire_check_in_beacon = _tmpRequireCheckInBeaconInt != 0;
                }
                _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
                final Boolean _tmpRequire_check_out_beacon;
                final Integer _tmpRequireCheckOutBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
                    _tmpRequireCheckOutBeaconInt = null;
                } else {
                    _tmpRequireCheckOutBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                }
                if (_tmpRequireCheckOutBeaconInt == null) {
                    _tmpRequire_check_out_beacon = null;
                } else {
                    _tmpRequire_check_out_beacon = _tmpRequireCheckOutBeaconInt != 0;
                }
                _item.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                // is_checked_in can read null here only for an item that qualified through its
                // date, since the other branch required it to be 1.
                final Boolean _tmpIs_checked_in;
                final Integer _tmpIsCheckedInInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                    _tmpIsCheckedInInt = null;
                } else {
                    _tmpIsCheckedInInt = _cursor.getInt(_cursorIndexOfIsCheckedIn);
                }
                if (_tmpIsCheckedInInt == null) {
                    _tmpIs_checked_in = null;
                } else {
                    _tmpIs_checked_in = _tmpIsCheckedInInt != 0;
                }
                _item.setIs_checked_in(_tmpIs_checked_in);
                final Boolean _tmpIs_checked_out;
                final Integer _tmpIsCheckedOutInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
                    _tmpIsCheckedOutInt = null;
                } else {
                    _tmpIsCheckedOutInt = _cursor.getInt(_cursorIndexOfIsCheckedOut);
                }
                if (_tmpIsCheckedOutInt == null) {
                    _tmpIs_checked_out = null;
                } else {
                    _tmpIs_checked_out = _tmpIsCheckedOutInt != 0;
                }
                _item.setIs_checked_out(_tmpIs_checked_out);
                final int _tmpAttendee_min;
                _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
                _item.setAttendee_min(_tmpAttendee_min);
                final int _tmpAttendee_max;
                _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
                _item.setAttendee_max(_tmpAttendee_max);
                final int _tmpAttendee_count;
                _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
                _item.setAttendee_count(_tmpAttendee_count);
                final boolean _tmpIs_admin;
                final int _tmpIsAdminInt;
                _tmpIsAdminInt = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIs_admin = _tmpIsAdminInt != 0;
                _item.setIs_admin(_tmpIs_admin);
                final boolean _tmpIs_flex_shift;
                final int _tmpIsFlexShiftInt;
                _tmpIsFlexShiftInt = _cursor.getInt(_cursorIndexOfIsFlexShift);
                _tmpIs_flex_shift = _tmpIsFlexShiftInt != 0;
                _item.setIs_flex_shift(_tmpIs_flex_shift);
                final boolean _tmpIs_end_user;
                final int _tmpIsEndUserInt;
                _tmpIsEndUserInt = _cursor.getInt(_cursorIndexOfIsEndUser);
                _tmpIs_end_user = _tmpIsEndUserInt != 0;
                _item.setIs_end_user(_tmpIs_end_user);
                final long _tmpApplicationId;
                _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                _item.setApplicationId(_tmpApplicationId);
                final String _tmpApplication_type;
                if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                    _tmpApplication_type = null;
                } else {
                    _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                }
                _item.setApplication_type(_tmpApplication_type);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads one end-user item by registrationId directly from check_in_items, with no application
    // join, so it is found even when its application row is missing or has another type. Returns
    // null when nothing matches. When several rows match, it returns the first row the query
    // yields, as there is no ORDER BY.
    @Override
    public CheckInItem getCheckInItem(long registrationId) {
        final String _sql = "\n        SELECT check_in_items.* \n        " +
                "FROM check_in_items \n        " +
                "WHERE check_in_items.registrationId = ? \n        " +
                "AND check_in_items.is_end_user > 0\n    ";
        // One argument, the registrationId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, registrationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
            final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
            final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time_utc");
            final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time");
            final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time_utc");
            final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_closed");
            final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_zone");
            final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
            final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time_utc");
            final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_out_time_utc");
            final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_beacon");
            final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_gps");
            final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_gps");
            final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_beacon");
            final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_beacon");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
            final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_out");
            final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_min");
            final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_max");
            final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_count");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
            final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(_cursor, "is_flex_shift");
            final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end_user");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
            final CheckInItem _result;
            // Only the first row is mapped; any further matching rows are ignored.
            if(_cursor.moveToFirst()) {
                _result = new CheckInItem();
                final long _tmpRegistrationId;
                _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
                _result.setRegistrationId(_tmpRegistrationId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpDate_utc;
                if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                    _tmpDate_utc = null;
                } else {
                    _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
                }
                _result.setDate_utc(_tmpDate_utc);
                final String _tmpCheck_in_time;
                if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                    _tmpCheck_in_time = null;
                } else {
                    _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
                }
                _result.setCheck_in_time(_tmpCheck_in_time);
                final String _tmpCheck_in_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
                    _tmpCheck_in_time_utc = null;
                } else {
                    _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
                }
                _result.setCheck_in_time_utc(_tmpCheck_in_time_utc);
                final String _tmpCheck_in_end_time;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
                    _tmpCheck_in_end_time = null;
                } else {
                    _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
                }
                _result.setCheck_in_end_time(_tmpCheck_in_end_time);
                final String _tmpCheck_in_end_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
                    _tmpCheck_in_end_time_utc = null;
                } else {
                    _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
                }
                _result.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
                final Boolean _tmpCheck_in_closed;
                final Integer _tmpCheckInClosedInt;
                if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
                    _tmpCheckInClosedInt = null;
                } else {
                    _tmpCheckInClosedInt = _cursor.getInt(_cursorIndexOfCheckInClosed);
                }
                if (_tmpCheckInClosedInt == null) {
                    _tmpCheck_in_closed = null;
                } else {
                    _tmpCheck_in_closed = _tmpCheckInClosedInt != 0;
                }
                _result.setCheck_in_closed(_tmpCheck_in_closed);
                final String _tmpReminder_zone;
                if (_cursor.isNull(_cursorIndexOfReminderZone)) {
                    _tmpReminder_zone = null;
                } else {
                    _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
                }
                _result.setReminder_zone(_tmpReminder_zone);
                final String _tmpReminder_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                    _tmpReminder_time_utc = null;
                } else {
                    _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                }
                _result.setReminder_time_utc(_tmpReminder_time_utc);
                final String _tmpCheck_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
                    _tmpCheck_out_time_utc = null;
                } else {
                    _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
                }
                _result.setCheck_out_time_utc(_tmpCheck_out_time_utc);
                final String _tmpReminder_out_time_utc;
                if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
                    _tmpReminder_out_time_utc = null;
                } else {
                    _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
                }
                _result.setReminder_out_time_utc(_tmpReminder_out_time_utc);
                final Boolean _tmpIs_registered;
                final Integer _tmpIsRegisteredInt;
                if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                    _tmpIsRegisteredInt = null;
                } else {
                    _tmpIsRegisteredInt = _cursor.getInt(_cursorIndexOfIsRegistered);
                }
                if (_tmpIsRegisteredInt == null) {
                    _tmpIs_registered = null;
                } else {
                    _tmpIs_registered = _tmpIsRegisteredInt != 0;
                }
                _result.setIs_registered(_tmpIs_registered);
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final long _tmpRadius;
                _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
                _result.setRadius(_tmpRadius);
                final String _tmpTypeString;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpTypeString = null;
                } else {
                    _tmpTypeString = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmpTypeString));
                final Boolean _tmpAutomatic_beacon;
                final Integer _tmpAutomaticBeaconInt;
                if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
                    _tmpAutomaticBeaconInt = null;
                } else {
                    _tmpAutomaticBeaconInt = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
                }
                if (_tmpAutomaticBeaconInt == null) {
                    _tmpAutomatic_beacon = null;
                } else {
                    _tmpAutomatic_beacon = _tmpAutomaticBeaconInt != 0;
                }
                _result.setAutomatic_beacon(_tmpAutomatic_beacon);
                final Boolean _tmpRequire_check_in_gps;
                final Integer _tmpRequireCheckInGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
                    _tmpRequireCheckInGpsInt = null;
                } else {
                    _tmpRequireCheckInGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
                }
                if (_tmpRequireCheckInGpsInt == null) {
                    _tmpRequire_check_in_gps = null;
                } else {
                    _tmpRequire_check_in_gps = _tmpRequireCheckInGpsInt != 0;
                }
                _result.setRequire_check_in_gps(_tmpRequire_check_in_gps);
                final Boolean _tmpRequire_check_out_gps;
                final Integer _tmpRequireCheckOutGpsInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
                    _tmpRequireCheckOutGpsInt = null;
                } else {
                    _tmpRequireCheckOutGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                }
                if (_tmpRequireCheckOutGpsInt == null) {
                    _tmpRequire_check_out_gps = null;
                } else {
                    _tmpRequire_check_out_gps = _tmpRequireCheckOutGpsInt != 0;
                }
                _result.setRequire_check_out_gps(_tmpRequire_check_out_gps);
                final Boolean _tmpRequire_check_in_beacon;
                final Integer _tmpRequireCheckInBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
                    _tmpRequireCheckInBeaconInt = null;
                } else {
                    _tmpRequireCheckInBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                }
                if (_tmpRequireCheckInBeaconInt == null) {
                    _tmpRequire_check_in_beacon = null;
                } else {
                    _tmpRequire_check_in_beacon = _tmpRequireCheckInBeaconInt != 0;
                }
                _result.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
                final Boolean _tmpRequire_check_out_beacon;
                final Integer _tmpRequireCheckOutBeaconInt;
                if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
                    _tmpRequireCheckOutBeaconInt = null;
                } else {
                    _tmpRequireCheckOutBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                }
                if (_tmpRequireCheckOutBeaconInt == null) {
                    _tmpRequire_check_out_beacon = null;
                } else {
                    _tmpRequire_check_out_beacon = _tmpRequireCheckOutBeaconInt != 0;
                }
                _result.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _result.setCode(_tmpCode);
                final Boolean _tmpIs_checked_in;
                final Integer _tmpIsCheckedInInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                    _tmpIsCheckedInInt = null;
                } else {
                    _tmpIsCheckedInInt = _cursor.getInt(_cursorIndexOfIsCheckedIn);
                }
                if (_tmpIsCheckedInInt == null) {
                    _tmpIs_checked_in = null;
                } else {
                    _tmpIs_checked_in = _tmpIsCheckedInInt != 0;
                }
                _result.setIs_checked_in(_tmpIs_checked_in);
                final Boolean _tmpIs_checked_out;
                final Integer _tmpIsCheckedOutInt;
                if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
                    _tmpIsCheckedOutInt = null;
                } else {
                    _tmpIsCheckedOutInt = _cursor.getInt(_cursorIndexOfIsCheckedOut);
                }
                if (_tmpIsCheckedOutInt == null) {
                    _tmpIs_checked_out = null;
                } else {
                    _tmpIs_checked_out = _tmpIsCheckedOutInt != 0;
                }
                _result.setIs_checked_out(_tmpIs_checked_out);
                final int _tmpAttendee_min;
                _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
                _result.setAttendee_min(_tmpAttendee_min);
                final int _tmpAttendee_max;
                _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
                _result.setAttendee_max(_tmpAttendee_max);
                final int _tmpAttendee_count;
                _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
                _result.setAttendee_count(_tmpAttendee_count);
                final boolean _tmpIs_admin;
                final int _tmpIsAdminInt;
                _tmpIsAdminInt = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIs_admin = _tmpIsAdminInt != 0;
                _result.setIs_admin(_tmpIs_admin);
                final boolean _tmpIs_flex_shift;
                final int _tmpIsFlexShiftInt;
                _tmpIsFlexShiftInt = _cursor.getInt(_cursorIndexOfIsFlexShift);
                _tmpIs_flex_shift = _tmpIsFlexShiftInt != 0;
                _result.setIs_flex_shift(_tmpIs_flex_shift);
                // Reads true for the returned item, given the is_end_user > 0 filter.
                final boolean _tmpIs_end_user;
                final int _tmpIsEndUserInt;
                _tmpIsEndUserInt = _cursor.getInt(_cursorIndexOfIsEndUser);
                _tmpIs_end_user = _tmpIsEndUserInt != 0;
                _result.setIs_end_user(_tmpIs_end_user);
                final long _tmpApplicationId;
                _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                _result.setApplicationId(_tmpApplicationId);
                final String _tmpApplication_type;
                if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                    _tmpApplication_type = null;
                } else {
                    _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                }
                _result.setApplication_type(_tmpApplication_type);
            } else {
                // null tells the caller that no end-user item with this registrationId exists.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Observable admin item by registrationId. The query first runs when the LiveData becomes
    // active, and again after any change to check_in_items or application. Each run emits the
    // mapped item, or null when none matches.
    @Override
    public LiveData<CheckInItem> getCheckInAdminItem(long registrationId) {
        // No group filter: the admin row is found in any checkin application. The ORDER BY only
        // decides which row is emitted when several match.
        final String _sql = "\n        SELECT \n         " +
                "check_in_items.*  \n         \n                " +
                "FROM check_in_items \n                " +
                "JOIN application \n                " +
                "ON check_in_items.applicationId = application.applicationId \n         \n        " +
                "WHERE application.type = 'checkin' \n        " +
                "AND check_in_items.registrationId = ?\n        " +
                "AND check_in_items.is_admin = 1 \n        " +
                "ORDER BY check_in_items.date DESC, \n        " +
                "check_in_items.name\n    ";
        // Bound once here; every recomputation of the LiveData reuses the same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, registrationId);
        // Both tables are watched because the query joins application. false means each run is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<CheckInItem>() {
            @Override
            public CheckInItem call() throws Exception {
                // Runs on Room's query executor each time the LiveData recomputes, not on the
                // thread that called getCheckInAdminItem.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
                    final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
                    final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time_utc");
                    final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time");
                    final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time_utc");
                    final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_closed");
                    final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_zone");
                    final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
                    final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time_utc");
                    final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_out_time_utc");
                    final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_beacon");
                    final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_gps");
                    final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_gps");
                    final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_beacon");
                    final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_beacon");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
                    final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_out");
                    final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_min");
                    final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_max");
                    final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_count");
                    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
                    final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(_cursor, "is_flex_shift");
                    final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end_user");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
                    final CheckInItem _result;
                    // Only the first row after sorting becomes the emitted value.
                    if(_cursor.moveToFirst()) {
                        _result = new CheckInItem();
                        final long _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
                        _result.setRegistrationId(_tmpRegistrationId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _result.setDate(_tmpDate);
                        final String _tmpDate_utc;
                        if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                            _tmpDate_utc = null;
                        } else {
                            _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
                        }
                        _result.setDate_utc(_tmpDate_utc);
                        final String _tmpCheck_in_time;
                        if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                            _tmpCheck_in_time = null;
                        } else {
                            _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
                        }
                        _result.setCheck_in_time(_tmpCheck_in_time);
                        final String _tmpCheck_in_time_utc;
                        if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
                            _tmpCheck_in_time_utc = null;
                        } else {
                            _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
                        }
                        _result.setCheck_in_time_utc(_tmpCheck_in_time_utc);
                        final String _tmpCheck_in_end_time;
                        if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
                            _tmpCheck_in_end_time = null;
                        } else {
                            _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
                        }
                        _result.setCheck_in_end_time(_tmpCheck_in_end_time);
                        final String _tmpCheck_in_end_time_utc;
                        if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
                            _tmpCheck_in_end_time_utc = null;
                        } else {
                            _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
                        }
                        _result.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
                        final Boolean _tmpCheck_in_closed;
                        final Integer _tmpCheckInClosedInt;
                        if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
                            _tmpCheckInClosedInt = null;
                        } else {
                            _tmpCheckInClosedInt = _cursor.getInt(_cursorIndexOfCheckInClosed);
                        }
                        if (_tmpCheckInClosedInt == null) {
                            _tmpCheck_in_closed = null;
                        } else {
                            _tmpCheck_in_closed = _tmpCheckInClosedInt != 0;
                        }
                        _result.setCheck_in_closed(_tmpCheck_in_closed);
                        final String _tmpReminder_zone;
                        if (_cursor.isNull(_cursorIndexOfReminderZone)) {
                            _tmpReminder_zone = null;
                        } else {
                            _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
                        }
                        _result.setReminder_zone(_tmpReminder_zone);
                        final String _tmpReminder_time_utc;
                        if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                            _tmpReminder_time_utc = null;
                        } else {
                            _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                        }
                        _result.setReminder_time_utc(_tmpReminder_time_utc);
                        final String _tmpCheck_out_time_utc;
                        if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
                            _tmpCheck_out_time_utc = null;
                        } else {
                            _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
                        }
                        _result.setCheck_out_time_utc(_tmpCheck_out_time_utc);
                        final String _tmpReminder_out_time_utc;
                        if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
                            _tmpReminder_out_time_utc = null;
                        } else {
                            _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
                        }
                        _result.setReminder_out_time_utc(_tmpReminder_out_time_utc);
                        final Boolean _tmpIs_registered;
                        final Integer _tmpIsRegisteredInt;
                        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                            _tmpIsRegisteredInt = null;
                        } else {
                            _tmpIsRegisteredInt = _cursor.getInt(_cursorIndexOfIsRegistered);
                        }
                        if (_tmpIsRegisteredInt == null) {
                            _tmpIs_registered = null;
                        } else {
                            _tmpIs_registered = _tmpIsRegisteredInt != 0;
                        }
                        _result.setIs_registered(_tmpIs_registered);
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        _result.setLatitude(_tmpLatitude);
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        _result.setLongitude(_tmpLongitude);
                        final long _tmpRadius;
                        _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
                        _result.setRadius(_tmpRadius);
                        final String _tmpTypeString;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpTypeString = null;
                        } else {
                            _tmpTypeString = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmpTypeString));
                        final Boolean _tmpAutomatic_beacon;
                        final Integer _tmpAutomaticBeaconInt;
                        if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
                            _tmpAutomaticBeaconInt = null;
                        } else {
                            _tmpAutomaticBeaconInt = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
                        }
                        if (_tmpAutomaticBeaconInt == null) {
                            _tmpAutomatic_beacon = null;
                        } else {
                            _tmpAutomatic_beacon = _tmpAutomaticBeaconInt != 0;
                        }
                        _result.setAutomatic_beacon(_tmpAutomatic_beacon);
                        final Boolean _tmpRequire_check_in_gps;
                        final Integer _tmpRequireCheckInGpsInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
                            _tmpRequireCheckInGpsInt = null;
                        } else {
                            _tmpRequireCheckInGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
                        }
                        if (_tmpRequireCheckInGpsInt == null) {
                            _tmpRequire_check_in_gps = null;
                        } else {
                            _tmpRequire_check_in_gps = _tmpRequireCheckInGpsInt != 0;
                        }
                        _result.setRequire_check_in_gps(_tmpRequire_check_in_gps);
                        final Boolean _tmpRequire_check_out_gps;
                        final Integer _tmpRequireCheckOutGpsInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
                            _tmpRequireCheckOutGpsInt = null;
                        } else {
                            _tmpRequireCheckOutGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                        }
                        if (_tmpRequireCheckOutGpsInt == null) {
                            _tmpRequire_check_out_gps = null;
                        } else {
                            _tmpRequire_check_out_gps = _tmpRequireCheckOutGpsInt != 0;
                        }
                        _result.setRequire_check_out_gps(_tmpRequire_check_out_gps);
                        final Boolean _tmpRequire_check_in_beacon;
                        final Integer _tmpRequireCheckInBeaconInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
                            _tmpRequireCheckInBeaconInt = null;
                        } else {
                            _tmpRequireCheckInBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                        }
                        if (_tmpRequireCheckInBeaconInt == null) {
                            _tmpRequire_check_in_beacon = null;
                        } else {
                            _tmpRequire_check_in_beacon = _tmpRequireCheckInBeaconInt != 0;
                        }
                        _result.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
                        final Boolean _tmpRequire_check_out_beacon;
                        final Integer _tmpRequireCheckOutBeaconInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
                            _tmpRequireCheckOutBeaconInt = null;
                        } else {
                            _tmpRequireCheckOutBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                        }
                        if (_tmpRequireCheckOutBeaconInt == null) {
                            _tmpRequire_check_out_beacon = null;
                        } else {
                            _tmpRequire_check_out_beacon = _tmpRequireCheckOutBeaconInt != 0;
                        }
                        _result.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        _result.setCode(_tmpCode);
                        final Boolean _tmpIs_checked_in;
                        final Integer _tmpIsCheckedInInt;
                        if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                            _tmpIsCheckedInInt = null;
                        } else {
                            _tmpIsCheckedInInt = _cursor.getInt(_cursorIndexOfIsCheckedIn);
                        }
                        if (_tmpIsCheckedInInt == null) {
                            _tmpIs_checked_in = null;
                        } else {
                            _tmpIs_checked_in = _tmpIsCheckedInInt != 0;
                        }
                        _result.setIs_checked_in(_tmpIs_checked_in);
                        final Boolean _tmpIs_checked_out;
                        final Integer _tmpIsCheckedOutInt;
                        if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
                            _tmpIsCheckedOutInt = null;
                        } else {
                            _tmpIsCheckedOutInt = _cursor.getInt(_cursorIndexOfIsCheckedOut);
                        }
                        if (_tmpIsCheckedOutInt == null) {
                            _tmpIs_checked_out = null;
                        } else {
                            _tmpIs_checked_out = _tmpIsCheckedOutInt != 0;
                        }
                        _result.setIs_checked_out(_tmpIs_checked_out);
                        final int _tmpAttendee_min;
                        _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
                        _result.setAttendee_min(_tmpAttendee_min);
                        final int _tmpAttendee_max;
                        _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
                        _result.setAttendee_max(_tmpAttendee_max);
                        final int _tmpAttendee_count;
                        _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
                        _result.setAttendee_count(_tmpAttendee_count);
                        final boolean _tmpIs_admin;
                        final int _tmpIsAdminInt;
                        // is_admin reads true for any emitted item, given the is_admin = 1 filter.
                        _tmpIsAdminInt = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIs_admin = _tmpIsAdminInt != 0;
                        _result.setIs_admin(_tmpIs_admin);
                        final boolean _tmpIs_flex_shift;
                        final int _tmpIsFlexShiftInt;
                        _tmpIsFlexShiftInt = _cursor.getInt(_cursorIndexOfIsFlexShift);
                        _tmpIs_flex_shift = _tmpIsFlexShiftInt != 0;
                        _result.setIs_flex_shift(_tmpIs_flex_shift);
                        final boolean _tmpIs_end_user;
                        final int _tmpIsEndUserInt;
                        _tmpIsEndUserInt = _cursor.getInt(_cursorIndexOfIsEndUser);
                        _tmpIs_end_user = _tmpIsEndUserInt != 0;
                        _result.setIs_end_user(_tmpIs_end_user);
                        final long _tmpApplicationId;
                        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                        _result.setApplicationId(_tmpApplicationId);
                        final String _tmpApplication_type;
                        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                            _tmpApplication_type = null;
                        } else {
                            _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                        }
                        _result.setApplication_type(_tmpApplication_type);
                    } else {
                        // Emitted as null, so observers have to handle an absent item, for
                        // instance after the row is deleted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays bound for the next
                    // recomputation.
                    _cursor.close();
                }
            }

            // Releases the shared statement only when this Callable is garbage collected, because
            // the LiveData may rerun the query at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Observable form of getCheckInItem, emitting null when no end-user row matches.
    @Override
    public LiveData<CheckInItem> getCheckInItemLiveData(long registrationId) {
        final String _sql = "\n        SELECT check_in_items.* \n        " +
                "FROM check_in_items \n        " +
                "WHERE check_in_items.registrationId = ? \n        " +
                "AND check_in_items.is_end_user > 0\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, registrationId);
        // Only check_in_items is watched because this query has no join, so a change to
        // application alone does not trigger a reload.
        return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items"}, false, new Callable<CheckInItem>() {
            @Override
            public CheckInItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
                    final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
                    final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time_utc");
                    final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time");
                    final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time_utc");
                    final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_closed");
                    final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_zone");
                    final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
                    final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time_utc");
                    final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_out_time_utc");
                    final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_beacon");
                    final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_gps");
                    final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_gps");
                    final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_beacon");
                    final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_beacon");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
                    final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_out");
                    final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_min");
                    final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_max");
                    final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_count");
                    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
                    final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(_cursor, "is_flex_shift");
                    final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end_user");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
                    final CheckInItem _result;
                    // First row only, as in getCheckInItem. When several rows match, the database
                    // decides which one comes first, because there is no ORDER BY.
                    if(_cursor.moveToFirst()) {
                        _result = new CheckInItem();
                        final long _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
                        _result.setRegistrationId(_tmpRegistrationId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _result.setDate(_tmpDate);
                        final String _tmpDate_utc;
                        if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                            _tmpDate_utc = null;
                        } else {
                            _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
                        }
                        _result.setDate_utc(_tmpDate_utc);
                        final String _tmpCheck_in_time;
                        if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                            _tmpCheck_in_time = null;
                        } else {
                            _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
                        }
                        _result.setCheck_in_time(_tmpCheck_in_time);
                        final String _tmpCheck_in_time_utc;
                        if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
                            _tmpCheck_in_time_utc = null;
                        } else {
                            _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
                        }
                        _result.setCheck_in_time_utc(_tmpCheck_in_time_utc);
                        final String _tmpCheck_in_end_time;
                        if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
                            _tmpCheck_in_end_time = null;
                        } else {
                            _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
                        }
                        _result.setCheck_in_end_time(_tmpCheck_in_end_time);
                        final String _tmpCheck_in_end_time_utc;
                        if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
                            _tmpCheck_in_end_time_utc = null;
                        } else {
                            _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
                        }
                        _result.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
                        final Boolean _tmpCheck_in_closed;
                        final Integer _tmpCheckInClosedInt;
                        if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
                            _tmpCheckInClosedInt = null;
                        } else {
                            _tmpCheckInClosedInt = _cursor.getInt(_cursorIndexOfCheckInClosed);
                        }
                        if (_tmpCheckInClosedInt == null) {
                            _tmpCheck_in_closed = null;
                        } else {
                            _tmpCheck_in_closed = _tmpCheckInClosedInt != 0;
                        }
                        _result.setCheck_in_closed(_tmpCheck_in_closed);
                        final String _tmpReminder_zone;
                        if (_cursor.isNull(_cursorIndexOfReminderZone)) {
                            _tmpReminder_zone = null;
                        } else {
                            _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
                        }
                        _result.setReminder_zone(_tmpReminder_zone);
                        final String _tmpReminder_time_utc;
                        if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                            _tmpReminder_time_utc = null;
                        } else {
                            _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                        }
                        _result.setReminder_time_utc(_tmpReminder_time_utc);
                        final String _tmpCheck_out_time_utc;
                        if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
                            _tmpCheck_out_time_utc = null;
                        } else {
                            _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
                        }
                        _result.setCheck_out_time_utc(_tmpCheck_out_time_utc);
                        final String _tmpReminder_out_time_utc;
                        if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
                            _tmpReminder_out_time_utc = null;
                        } else {
                            _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
                        }
                        _result.setReminder_out_time_utc(_tmpReminder_out_time_utc);
                        final Boolean _tmpIs_registered;
                        final Integer _tmpIsRegisteredInt;
                        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
                            _tmpIsRegisteredInt = null;
                        } else {
                            _tmpIsRegisteredInt = _cursor.getInt(_cursorIndexOfIsRegistered);
                        }
                        if (_tmpIsRegisteredInt == null) {
                            _tmpIs_registered = null;
                        } else {
                            _tmpIs_registered = _tmpIsRegisteredInt != 0;
                        }
                        _result.setIs_registered(_tmpIs_registered);
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        _result.setLatitude(_tmpLatitude);
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        _result.setLongitude(_tmpLongitude);
                        final long _tmpRadius;
                        _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
                        _result.setRadius(_tmpRadius);
                        final String _tmpTypeString;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpTypeString = null;
                        } else {
                            _tmpTypeString = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmpTypeString));
                        final Boolean _tmpAutomatic_beacon;
                        final Integer _tmpAutomaticBeaconInt;
                        if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
                            _tmpAutomaticBeaconInt = null;
                        } else {
                            _tmpAutomaticBeaconInt = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
                        }
                        if (_tmpAutomaticBeaconInt == null) {
                            _tmpAutomatic_beacon = null;
                        } else {
                            _tmpAutomatic_beacon = _tmpAutomaticBeaconInt != 0;
                        }
                        _result.setAutomatic_beacon(_tmpAutomatic_beacon);
                        final Boolean _tmpRequire_check_in_gps;
                        final Integer _tmpRequireCheckInGpsInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
                            _tmpRequireCheckInGpsInt = null;
                        } else {
                            _tmpRequireCheckInGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
                        }
                        if (_tmpRequireCheckInGpsInt == null) {
                            _tmpRequire_check_in_gps = null;
                        } else {
                            _tmpRequire_check_in_gps = _tmpRequireCheckInGpsInt != 0;
                        }
                        _result.setRequire_check_in_gps(_tmpRequire_check_in_gps);
                        final Boolean _tmpRequire_check_out_gps;
                        final Integer _tmpRequireCheckOutGpsInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
                            _tmpRequireCheckOutGpsInt = null;
                        } else {
                            _tmpRequireCheckOutGpsInt = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                        }
                        if (_tmpRequireCheckOutGpsInt == null) {
                            _tmpRequire_check_out_gps = null;
                        } else {
                            _tmpRequire_check_out_gps = _tmpRequireCheckOutGpsInt != 0;
                        }
                        _result.setRequire_check_out_gps(_tmpRequire_check_out_gps);
                        final Boolean _tmpRequire_check_in_beacon;
                        final Integer _tmpRequireCheckInBeaconInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
                            _tmpRequireCheckInBeaconInt = null;
                        } else {
                            _tmpRequireCheckInBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                        }
                        if (_tmpRequireCheckInBeaconInt == null) {
                            _tmpRequire_check_in_beacon = null;
                        } else {
                            _tmpRequire_check_in_beacon = _tmpRequireCheckInBeaconInt != 0;
                        }
                        _result.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
                        final Boolean _tmpRequire_check_out_beacon;
                        final Integer _tmpRequireCheckOutBeaconInt;
                        if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
                            _tmpRequireCheckOutBeaconInt = null;
                        } else {
                            _tmpRequireCheckOutBeaconInt = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                        }
                        if (_tmpRequireCheckOutBeaconInt == null) {
                            _tmpRequire_check_out_beacon = null;
                        } else {
                            _tmpRequire_check_out_beacon = _tmpRequireCheckOutBeaconInt != 0;
                        }
                        _result.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        _result.setCode(_tmpCode);
                        final Boolean _tmpIs_checked_in;
                        final Integer _tmpIsCheckedInInt;
                        if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                            _tmpIsCheckedInInt = null;
                        } else {
                            _tmpIsCheckedInInt = _cursor.getInt(_cursorIndexOfIsCheckedIn);
                        }
                        if (_tmpIsCheckedInInt == null) {
                            _tmpIs_checked_in = null;
                        } else {
                            _tmpIs_checked_in = _tmpIsCheckedInInt != 0;
                        }
                        _result.setIs_checked_in(_tmpIs_checked_in);
                        final Boolean _tmpIs_checked_out;
                        final Integer _tmpIsCheckedOutInt;
                        if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
                            _tmpIsCheckedOutInt = null;
                        } else {
                            _tmpIsCheckedOutInt = _cursor.getInt(_cursorIndexOfIsCheckedOut);
                        }
                        if (_tmpIsCheckedOutInt == null) {
                            _tmpIs_checked_out = null;
                        } else {
                            _tmpIs_checked_out = _tmpIsCheckedOutInt != 0;
                        }
                        _result.setIs_checked_out(_tmpIs_checked_out);
                        final int _tmpAttendee_min;
                        _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
                        _result.setAttendee_min(_tmpAttendee_min);
                        final int _tmpAttendee_max;
                        _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
                        _result.setAttendee_max(_tmpAttendee_max);
                        final int _tmpAttendee_count;
                        _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
                        _result.setAttendee_count(_tmpAttendee_count);
                        final boolean _tmpIs_admin;
                        final int _tmpIsAdminInt;
                        _tmpIsAdminInt = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIs_admin = _tmpIsAdminInt != 0;
                        _result.setIs_admin(_tmpIs_admin);
                        final boolean _tmpIs_flex_shift;
                        final int _tmpIsFlexShiftInt;
                        _tmpIsFlexShiftInt = _cursor.getInt(_cursorIndexOfIsFlexShift);
                        _tmpIs_flex_shift = _tmpIsFlexShiftInt != 0;
                        _result.setIs_flex_shift(_tmpIs_flex_shift);
                        final boolean _tmpIs_end_user;
                        final int _tmpIsEndUserInt;
                        // is_end_user reads true for any emitted item, given the is_end_user > 0
                        // filter.
                        _tmpIsEndUserInt = _cursor.getInt(_cursorIndexOfIsEndUser);
                        _tmpIs_end_user = _tmpIsEndUserInt != 0;
                        _result.setIs_end_user(_tmpIs_end_user);
                        final long _tmpApplicationId;
                        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                        _result.setApplicationId(_tmpApplicationId);
                        final String _tmpApplication_type;
                        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                            _tmpApplication_type = null;
                        } else {
                            _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                        }
                        _result.setApplication_type(_tmpApplication_type);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same deferred release as in getCheckInAdminItem, for the same reason.
                _statement.release();
            }
        });
    }

    // Pages the end-user calendar list of a group: days in ascending main_date order, each
    // introduced by one header row and followed by its items.
    @Override
    public DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo> allItemsByDate(long lGroupId) {
        // main_date is the first 10 characters of date_utc, or of date when date_utc is NULL or
        // empty, or '' when both are. non_null_date is the whole chosen text, and utc_date is
        // date_utc with '' turned into NULL. The second half adds one header row per main_date,
        // padded with 34 NULLs to the width of cii.*, since UNION ALL needs equal column counts. A
        // new table column therefore needs one more NULL here and in every copy of this union.
        final String _sql = "\n        SELECT \n        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n        NULLIF(cii.date_utc, '') AS utc_date, \n        'B' AS ord_type, \n        cii.*  \n        FROM check_in_items cii \n             JOIN application ON cii.applicationId=application.applicationId \n         \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n        UNION ALL \n        SELECT * FROM (\n            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n                NULLIF(cii.date_utc, '') AS utc_date, \n                'A' AS ord_type, \n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                NULL,NULL,NULL,NULL,NULL,\n                     NULL,NULL,NULL,NULL\n                FROM check_in_items cii \n                     JOIN application ON cii.applicationId=application.applicationId\n                 \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n                GROUP BY main_date\n        )\n        ORDER BY main_date, ord_type, non_null_date \n        ";
        // Sorting by main_date, then ord_type, puts each day's header ('A') before its items
        // ('B'), and the items of a day follow in non_null_date order. Items with both dates NULL
        // or empty share main_date '' and come first, under one header.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Both placeholders are the group id, one per half of the union. A header's non_null_date
        // and utc_date come from one of its day's rows, chosen by SQLite, because those columns
        // are not grouped.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lGroupId);
        // The factory holds the one bound statement. Each create() builds a fresh
        // LimitOffsetDataSource over it, which the pager asks for again after the previous source
        // is invalidated.
        return new DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo>() {
            @Override
            public LimitOffsetDataSource<CheckInItem.WithCalPagingInfo> create() {
                // The source runs a row count and LIMIT/OFFSET windows of this query, and
                // invalidates itself when check_in_items or application changes. Its offsets are
                // the positions getScrollPositionOf counts for the same group, so a scroll
                // position can be used as an index into the paged list.
                return new LimitOffsetDataSource<CheckInItem.WithCalPagingInfo>(__db, _statement, false, true, "check_in_items","application") {
                    @Override
                    protected List<CheckInItem.WithCalPagingInfo> convertRows(Cursor cursor) {
                        // Decoding is shared with the admin list because both queries return the
                        // same columns.
                        return convertPagingRows(cursor);
                    }
                };
            }
        };
    }

    // Admin version of allItemsByDate: same union, ordering and row shape, filtered on is_admin =
    // 1. Positions returned by getAdminScrollPositionOf index into this list.
    @Override
    public DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo> allAdminItemsByDate(long lGroupId) {
        // This text has to stay in step with the two copies inside getAdminScrollPositionOf and
        // with calendarAdminStats. A change to a filter or derived column in only one place makes
        // counted positions or per-day counts disagree with the paged rows.
        final String _sql = "\n            SELECT \n            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n            NULLIF(cii.date_utc, '') AS utc_date, \n            'B' AS ord_type, \n            cii.*  \n            FROM check_in_items cii \n                 JOIN application ON cii.applicationId=application.applicationId\n             \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n         \n            UNION ALL \n            SELECT * FROM (\n               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n               NULLIF(cii.date_utc, '') AS utc_date, \n               'A' AS ord_type, \n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,  \n                    NULL,NULL,NULL,NULL  \n               FROM check_in_items cii\n                    JOIN application ON cii.applicationId=application.applicationId\n                \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n        \n               GROUP BY main_date\n            )\n            ORDER BY main_date, ord_type, non_null_date \n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lGroupId);
        return new DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo>() {
            @Override
            public LimitOffsetDataSource<CheckInItem.WithCalPagingInfo> create() {
                return new LimitOffsetDataSource<CheckInItem.WithCalPagingInfo>(__db, _statement, false, true, "check_in_items","application") {
                    @Override
                    protected List<CheckInItem.WithCalPagingInfo> convertRows(Cursor cursor) {
                        return convertPagingRows(cursor);
                    }
                };
            }
        };
    }

    /**
     * Reads the rows of a calendar paging query. Header rows (all item columns null)
     * carry no check-in item.
     */
    private static List<CheckInItem.WithCalPagingInfo> convertPagingRows(Cursor cursor) {
        // The four derived columns are looked up first, and each lookup throws when its column is
        // missing, so only the calendar union queries can be decoded here.
        final int _cursorIndexOfMainDate = CursorUtil.getColumnIndexOrThrow(cursor, "main_date");
        final int _cursorIndexOfNonNullDate = CursorUtil.getColumnIndexOrThrow(cursor, "non_null_date");
        final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(cursor, "utc_date");
        final int _cursorIndexOfOrdType = CursorUtil.getColumnIndexOrThrow(cursor, "ord_type");
        // Item columns are found by name. In header rows they hold the union's NULL padding; in
        // item rows they hold the stored values.
        final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(cursor, "registrationId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
        final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time");
        final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time_utc");
        final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_end_time");
        final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_end_time_utc");
        final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_closed");
        final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_zone");
        final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
        final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "check_out_time_utc");
        final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_out_time_utc");
        final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(cursor, "automatic_beacon");
        final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_in_gps");
        final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_out_gps");
        final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_in_beacon");
        final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_out_beacon");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
        final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked_in");
        final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked_out");
        final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_min");
        final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_max");
        final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_count");
        final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "is_admin");
        final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(cursor, "is_flex_shift");
        final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(cursor, "is_end_user");
        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
        final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
        // Sized to this cursor's rows, one wrapper per row.
        final List<CheckInItem.WithCalPagingInfo> _result = new ArrayList<CheckInItem.WithCalPagingInfo>(cursor.getCount());
        // Iterates from the cursor's current position onward, so it expects a cursor that has not
        // been advanced yet.
        while(cursor.moveToNext()) {
            final CheckInItem _tmpCheckInItem;
            // A row is treated as a header only when every one of the 34 item columns is NULL.
            // Rows written through this class always have registrationId set, since the insert
            // binds it as a number, so such an item row never takes this branch.
            if (cursor.isNull(_cursorIndexOfRegistrationId) && cursor.isNull(_cursorIndexOfName)
                    && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfDateUtc)
                    && cursor.isNull(_cursorIndexOfCheckInTime) && cursor.isNull(_cursorIndexOfCheckInTimeUtc)
                    && cursor.isNull(_cursorIndexOfCheckInEndTime) && cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)
                    && cursor.isNull(_cursorIndexOfCheckInClosed) && cursor.isNull(_cursorIndexOfReminderZone)
                    && cursor.isNull(_cursorIndexOfReminderTimeUtc) && cursor.isNull(_cursorIndexOfCheckOutTimeUtc)
                    && cursor.isNull(_cursorIndexOfReminderOutTimeUtc) && cursor.isNull(_cursorIndexOfIsRegistered)
                    && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude)
                    && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfType)
                    && cursor.isNull(_cursorIndexOfAutomaticBeacon) && cursor.isNull(_cursorIndexOfRequireCheckInGps)
                    && cursor.isNull(_cursorIndexOfRequireCheckOutGps) && cursor.isNull(_cursorIndexOfRequireCheckInBeacon)
                    && cursor.isNull(_cursorIndexOfRequireCheckOutBeacon) && cursor.isNull(_cursorIndexOfCode)
                    && cursor.isNull(_cursorIndexOfIsCheckedIn) && cursor.isNull(_cursorIndexOfIsCheckedOut)
                    && cursor.isNull(_cursorIndexOfAttendeeMin) && cursor.isNull(_cursorIndexOfAttendeeMax)
                    && cursor.isNull(_cursorIndexOfAttendeeCount) && cursor.isNull(_cursorIndexOfIsAdmin)
                    && cursor.isNull(_cursorIndexOfIsFlexShift) && cursor.isNull(_cursorIndexOfIsEndUser)
                    && cursor.isNull(_cursorIndexOfApplicationId) && cursor.isNull(_cursorIndexOfApplicationType)) {
                // Header rows carry no item; callers tell them apart by a null checkInItem or by
                // ord_type 'A'.
                _tmpCheckInItem = null;
            } else {
                _tmpCheckInItem = new CheckInItem();
                // Item rows follow the same NULL rules as the other readers: primitive columns
                // read NULL as 0, while nullable text, coordinates and flags keep NULL as null.
                _tmpCheckInItem.setRegistrationId(cursor.getLong(_cursorIndexOfRegistrationId));
                _tmpCheckInItem.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
                _tmpCheckInItem.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
                _tmpCheckInItem.setDate_utc(cursor.isNull(_cursorIndexOfDateUtc) ? null : cursor.getString(_cursorIndexOfDateUtc));
                _tmpCheckInItem.setCheck_in_time(cursor.isNull(_cursorIndexOfCheckInTime) ? null : cursor.getString(_cursorIndexOfCheckInTime));
                _tmpCheckInItem.setCheck_in_time_utc(cursor.isNull(_cursorIndexOfCheckInTimeUtc) ? null : cursor.getString(_cursorIndexOfCheckInTimeUtc));
                _tmpCheckInItem.setCheck_in_end_time(cursor.isNull(_cursorIndexOfCheckInEndTime) ? null : cursor.getString(_cursorIndexOfCheckInEndTime));
                _tmpCheckInItem.setCheck_in_end_time_utc(cursor.isNull(_cursorIndexOfCheckInEndTimeUtc) ? null : cursor.getString(_cursorIndexOfCheckInEndTimeUtc));
                // Nullable flags decode in two steps: NULL to null, 0 to false, and any other
                // integer to true.
                final Integer _tmpCheckInClosedInt = cursor.isNull(_cursorIndexOfCheckInClosed) ? null : cursor.getInt(_cursorIndexOfCheckInClosed);
                _tmpCheckInItem.setCheck_in_closed(_tmpCheckInClosedInt == null ? null : _tmpCheckInClosedInt != 0);
                _tmpCheckInItem.setReminder_zone(cursor.isNull(_cursorIndexOfReminderZone) ? null : cursor.getString(_cursorIndexOfReminderZone));
                _tmpCheckInItem.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminderTimeUtc) ? null : cursor.getString(_cursorIndexOfReminderTimeUtc));
                _tmpCheckInItem.setCheck_out_time_utc(cursor.isNull(_cursorIndexOfCheckOutTimeUtc) ? null : cursor.getString(_cursorIndexOfCheckOutTimeUtc));
                _tmpCheckInItem.setReminder_out_time_utc(cursor.isNull(_cursorIndexOfReminderOutTimeUtc) ? null : cursor.getString(_cursorIndexOfReminderOutTimeUtc));
                final Integer _tmpIsRegisteredInt = cursor.isNull(_cursorIndexOfIsRegistered) ? null : cursor.getInt(_cursorIndexOfIsRegistered);
                _tmpCheckInItem.setIs_registered(_tmpIsRegisteredInt == null ? null : _tmpIsRegisteredInt != 0);
                final Double _tmpLatitude = cursor.isNull(_cursorIndexOfLatitude) ? null : cursor.getDouble(_cursorIndexOfLatitude);
                _tmpCheckInItem.setLatitude(_tmpLatitude);
                final Double _tmpLongitude = cursor.isNull(_cursorIndexOfLongitude) ? null : cursor.getDouble(_cursorIndexOfLongitude);
                _tmpCheckInItem.setLongitude(_tmpLongitude);
                _tmpCheckInItem.setRadius(cursor.getLong(_cursorIndexOfRadius));
                // The converter receives null when the stored type is NULL.
                _tmpCheckInItem.setType(ServerCheckInTypeConverter.toServerCheckInType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType)));
                final Integer _tmpAutomaticBeaconInt = cursor.isNull(_cursorIndexOfAutomaticBeacon) ? null : cursor.getInt(_cursorIndexOfAutomaticBeacon);
                _tmpCheckInItem.setAutomatic_beacon(_tmpAutomaticBeaconInt == null ? null : _tmpAutomaticBeaconInt != 0);
                final Integer _tmpRequireCheckInGpsInt = cursor.isNull(_cursorIndexOfRequireCheckInGps) ? null : cursor.getInt(_cursorIndexOfRequireCheckInGps);
                _tmpCheckInItem.setRequire_check_in_gps(_tmpRequireCheckInGpsInt == null ? null : _tmpRequireCheckInGpsInt != 0);
                final Integer _tmpRequireCheckOutGpsInt = cursor.isNull(_cursorIndexOfRequireCheckOutGps) ? null : cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                _tmpCheckInItem.setRequire_check_out_gps(_tmpRequireCheckOutGpsInt == null ? null : _tmpRequireCheckOutGpsInt != 0);
                final Integer _tmpRequireCheckInBeaconInt = cursor.isNull(_cursorIndexOfRequireCheckInBeacon) ? null : cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                _tmpCheckInItem.setRequire_check_in_beacon(_tmpRequireCheckInBeaconInt == null ? null : _tmpRequireCheckInBeaconInt != 0);
                final Integer _tmpRequireCheckOutBeaconInt = cursor.isNull(_cursorIndexOfRequireCheckOutBeacon) ? null : cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                _tmpCheckInItem.setRequire_check_out_beacon(_tmpRequireCheckOutBeaconInt == null ? null : _tmpRequireCheckOutBeaconInt != 0);
                _tmpCheckInItem.setCode(cursor.isNull(_cursorIndexOfCode) ? null : cursor.getString(_cursorIndexOfCode));
                final Integer _tmpIsCheckedInInt = cursor.isNull(_cursorIndexOfIsCheckedIn) ? null : cursor.getInt(_cursorIndexOfIsCheckedIn);
                _tmpCheckInItem.setIs_checked_in(_tmpIsCheckedInInt == null ? null : _tmpIsCheckedInInt != 0);
                final Integer _tmpIsCheckedOutInt = cursor.isNull(_cursorIndexOfIsCheckedOut) ? null : cursor.getInt(_cursorIndexOfIsCheckedOut);
                _tmpCheckInItem.setIs_checked_out(_tmpIsCheckedOutInt == null ? null : _tmpIsCheckedOutInt != 0);
                _tmpCheckInItem.setAttendee_min(cursor.getInt(_cursorIndexOfAttendeeMin));
                _tmpCheckInItem.setAttendee_max(cursor.getInt(_cursorIndexOfAttendeeMax));
                _tmpCheckInItem.setAttendee_count(cursor.getInt(_cursorIndexOfAttendeeCount));
                // Primitive flags: nonzero means true. In allAdminItemsByDate's list is_admin is
                // always true, and in allItemsByDate's list is_end_user is always true.
                _tmpCheckInItem.setIs_admin(cursor.getInt(_cursorIndexOfIsAdmin) != 0);
                _tmpCheckInItem.setIs_flex_shift(cursor.getInt(_cursorIndexOfIsFlexShift) != 0);
                _tmpCheckInItem.setIs_end_user(cursor.getInt(_cursorIndexOfIsEndUser) != 0);
                _tmpCheckInItem.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
                _tmpCheckInItem.setApplication_type(cursor.isNull(_cursorIndexOfApplicationType) ? null : cursor.getString(_cursorIndexOfApplicationType));
            }
            final CheckInItem.WithCalPagingInfo _item;
            // Every row, header or item, gets one wrapper. List positions therefore stay equal to
            // the query's row positions and to the counted scroll positions.
            _item = new CheckInItem.WithCalPagingInfo();
            // main_date and non_null_date are never NULL from the calendar queries, because their
            // COALESCE ends in ''. utc_date is NULL whenever date_utc is NULL or empty.
            if (cursor.isNull(_cursorIndexOfMainDate)) {
                _item.main_date = null;
            } else {
                _item.main_date = cursor.getString(_cursorIndexOfMainDate);
            }
            if (cursor.isNull(_cursorIndexOfNonNullDate)) {
                _item.non_null_date = null;
            } else {
                _item.non_null_date = cursor.getString(_cursorIndexOfNonNullDate);
            }
            if (cursor.isNull(_cursorIndexOfUtcDate)) {
                _item.utc_date = null;
            } else {
                _item.utc_date = cursor.getString(_cursorIndexOfUtcDate);
            }
            // ord_type is 'A' for header rows and 'B' for item rows, the same marker the SQL sorts
            // on.
            if (cursor.isNull(_cursorIndexOfOrdType)) {
                _item.ord_type = null;
            } else {
                _item.ord_type = cursor.getString(_cursorIndexOfOrdType);
            }
            // null for header rows, the mapped item otherwise.
            _item.checkInItem = _tmpCheckInItem;
            _result.add(_item);
        }
        return _result;
    }

    // Per-day row counts of a group's end-user calendar list. A day's rowcount is its number of
    // items plus one for its header, so a day with two items gets 3. Summing the rowcounts of days
    // with a smaller main_date gives the offset of a day's header in the list allItemsByDate
    // pages.
    @Override
    public LiveData<List<CalendarStats>> calendarStats(long lGroupId) {
        // The inner union repeats the list query's filters but selects only the four derived
        // columns, so neither half needs NULL padding. count(main_date) counts every row, since
        // main_date falls back to '' and is never NULL.
        final String _sql = "  \n        SELECT main_date, count(main_date) AS rowcount \n        FROM (\n            SELECT inner_stats.main_date \n                FROM ( \n                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n                    NULLIF(cii.date_utc, '') AS utc_date, \n                    'B' AS ord_type \n                    FROM check_in_items cii \n                         JOIN application ON cii.applicationId=application.applicationId\n                     \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n                    UNION ALL \n                    SELECT * FROM (\n                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n                        NULLIF(cii.date_utc, '') AS utc_date, \n                        'A' AS ord_type \n                        FROM check_in_items cii\n                             JOIN application ON cii.applicationId=application.applicationId\n                         \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_end_user = 1\n            AND application.groupId = ? \n         \n                        GROUP BY main_date\n                    )\n                    ORDER BY main_date, ord_type, non_null_date \n                ) inner_stats \n            ) stats \n        GROUP BY main_date \n    ";
        // Both placeholders are the group id, one per half of the inner union.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lGroupId);
        // Watches both tables; the counts are recomputed after any change to either.
        return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CalendarStats>>() {
            @Override
            public List<CalendarStats> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are read by position, 0 for main_date and 1 for rowcount, following
                    // the outer SELECT; a new column in front would shift both.
                    final List<CalendarStats> _result = new ArrayList<CalendarStats>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CalendarStats _item;
                        final String _tmpMainDate;
                        if (_cursor.isNull(0)) {
                            _tmpMainDate = null;
                        } else {
                            _tmpMainDate = _cursor.getString(0);
                        }
                        // main_date is passed to the constructor, and rowcount is set on the field
                        // afterwards.
                        _item = new CalendarStats(_tmpMainDate);
                        _item.rowcount = _cursor.getInt(1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared statement when this Callable is collected, since every
            // recomputation reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Admin counterpart of calendarStats: per-day counts over is_admin = 1 items, matching the
    // rows of allAdminItemsByDate's list, with each day's header again adding one to its count.
    @Override
    public LiveData<List<CalendarStats>> calendarAdminStats(long lGroupId) {
        // Same shape as the end-user stats query, with is_admin = 1 in both halves. It has to
        // filter exactly like allAdminItemsByDate for the counts to line up with that list.
        final String _sql = "\n            SELECT main_date, count(main_date) AS rowcount \n            FROM (\n               SELECT inner_stats.main_date \n               FROM ( \n                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n                    NULLIF(cii.date_utc, '') AS utc_date, \n                    'B' AS ord_type \n                    FROM check_in_items cii\n                         JOIN application ON cii.applicationId=application.applicationId\n                     \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n         \n                    UNION ALL \n                    SELECT * FROM (\n                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n                        NULLIF(cii.date_utc, '') AS utc_date, \n                        'A' AS ord_type \n                        FROM check_in_items cii\n                             JOIN application ON cii.applicationId=application.applicationId\n                         \n            WHERE cii.application_type = 'checkin' \n            AND cii.is_admin = 1\n            AND application.groupId = ?\n         \n                        GROUP BY main_date\n                    )\n                    ORDER BY main_date, ord_type, non_null_date \n                ) inner_stats \n            ) stats \n            GROUP BY main_date \n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lGroupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lGroupId);
        // Watches both tables, because the counts depend on application.groupId through the join.
        return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CalendarStats>>() {
            @Override
            public List<CalendarStats> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<CalendarStats> _result = new ArrayList<CalendarStats>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CalendarStats _item;
                        final String _tmpMainDate;
                        // Reads main_date by column position, as in calendarStats; rowcount
                        // follows at position 1.
                        if (_cursor.isNull(0)) {
                            _tmpMainDate = null;
                        } else {
                            _tmpMainDate = _cursor.getString(0);
                        }
                        _item = new CalendarStats(_tmpMainDate);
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
