package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

/**
 * Room-backed implementation of AppSubItemDao over the app_items_cache table. Reads close their
 * cursor and statement in finally, and each write runs in its own transaction.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {
    private final RoomDatabase __db;

    private final EntityDeletionOrUpdateAdapter<AppSubItem> __updateAdapterOfAppSubItem;

    /**
     * One compiled statement is shared across calls. Callers take it with acquire() and must hand
     * it back with release(), or the next caller compiles a fresh copy.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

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
