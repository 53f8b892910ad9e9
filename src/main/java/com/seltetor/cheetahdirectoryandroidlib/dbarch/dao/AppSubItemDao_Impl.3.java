package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of AppSubItemDao. The single query here returns LiveData, so rows are
 * read again whenever a watched table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubItemDao_Impl implements AppSubItemDao {
  // The same database is used to run the query and to track table invalidation. Both must refer to
  // one instance, or updates would not reach observers.
  private final RoomDatabase __db;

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
}
