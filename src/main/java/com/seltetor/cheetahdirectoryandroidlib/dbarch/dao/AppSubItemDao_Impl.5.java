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
 * This class implements AppSubItemDao on top of Room. The list query is re-run automatically when
 * its tables change, while the group-name lookup runs once per call on the caller's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubItemDao_Impl implements AppSubItemDao {
    private final RoomDatabase __db;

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
}
