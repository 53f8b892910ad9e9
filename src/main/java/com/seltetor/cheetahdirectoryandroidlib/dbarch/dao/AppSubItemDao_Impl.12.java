package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps rows of app_items_cache to AppSubItem objects and delivers them as LiveData that refreshes
 * when the underlying tables change.
 */
@SuppressWarnings("unchecked")
public final class AppSubItemDao_Impl implements AppSubItemDao {

    private final RoomDatabase __db;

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
}
