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
 * This DAO maps rows of app_items_cache onto AppSubItem by column name and serves them as a paged
 * source.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {

  // Pages through activity sub-items whose type or sub-type matches, newest first.
  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByType(String type) {
    // Only app_items_cache columns are selected, so every name looked up in convertRows must be a
    // column of that table. A field added to AppSubItem that lives only in groups or application
    // would make getColumnIndexOrThrow fail on the first page.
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
            + "            WHERE application.type = 'activity' \n"
            + "            AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) \n"
            + "            ORDER BY app_items_cache.date DESC, app_items_cache.name\n"
            + "    ";
    // The count must match the two "?" placeholders in the query. Both are bound below, because
    // one type value is matched against either the type or the sub_type column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type is bound as SQL NULL, and "= NULL" is never true in SQLite, so a null argument
    // yields an empty feed rather than all items.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The second placeholder takes the same value as the first, so an item matches when either its
    // type or its sub_type equals the argument.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The factory is what the paging layer calls each time it needs a new source, for example
    // after an invalidation.
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // Any write to app_items_cache, groups or application invalidates the current source, and
        // the factory then builds a new one. All those sources reuse the one statement bound
        // above, so every refresh pages with the same type.
        return new LimitOffsetDataSource<AppSubItem>(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _statement, false, true, "app_items_cache","groups","application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page and reused for every row. A renamed or
            // missing column throws here, before any row is read.
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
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
            // The list is presized to the cursor's row count, which is at most the page size, so
            // adding rows never grows it.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            // Each loop pass builds one fresh AppSubItem per row, so items in the returned page
            // never share state.
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final long _tmpApplicationId;
              // This is read as a primitive with no null check, so a NULL in the column cannot be
              // told apart from 0.
              _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              if (cursor.isNull(_cursorIndexOfApplication_type)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = cursor.getString(_cursorIndexOfApplication_type);
              }
              _item.setApplication_type(_tmpApplication_type);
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
              final Boolean _tmpIs_registered;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              // The stored integer becomes a nullable flag: NULL becomes null, 0 becomes false,
              // and any other value, such as 1 or 2, becomes true.
              _tmpIs_registered = _tmp == null ? null : _tmp != 0;
              _item.setIs_registered(_tmpIs_registered);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              }
              // The raw text, including null, goes to EventStatusConverter, which alone decides
              // how each stored string maps to a status.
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
              final Boolean _tmpHas_options;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              // This uses the same mapping as is_registered: NULL becomes null, 0 becomes false,
              // and anything else becomes true.
              _tmpHas_options = _tmp_2 == null ? null : _tmp_2 != 0;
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
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              // This uses the same three-way mapping: NULL, zero, or nonzero.
              _tmpFilebucket_i_like = _tmp_3 == null ? null : _tmp_3 != 0;
              _item.setFilebucket_i_like(_tmpFilebucket_i_like);
              final double _tmpLatitude;
              // Latitude and longitude are also primitives without a null check, so a missing
              // coordinate cannot be told apart from 0.0.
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
              // Rows are added in cursor order, which keeps the query's date and name ordering
              // within the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
