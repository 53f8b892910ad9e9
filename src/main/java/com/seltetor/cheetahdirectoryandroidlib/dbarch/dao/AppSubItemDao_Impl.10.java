package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the paged photo feed over the local cache. Every page is read with LIMIT/OFFSET over
 * the same query, so row order must be stable between page loads.
 */
@SuppressWarnings("unchecked")
public final class AppSubItemDao_Impl implements AppSubItemDao {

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

}
