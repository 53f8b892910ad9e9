package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation that serves app sub-items as paged lists, reading each row from the
 * app_items_cache table into an AppSubItem.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {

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
        return new LimitOffsetDataSource<AppSubItem>(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _statement, false, true, new String[]{"app_items_cache","groups","application"}) {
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

}
