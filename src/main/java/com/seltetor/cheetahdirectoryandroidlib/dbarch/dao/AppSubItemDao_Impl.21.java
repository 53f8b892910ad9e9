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
 * Room access for AppSubItem rows, backed by the app_items_cache table.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {

  // Builds the paged query that loads activity sub-items by group and type,
  // and maps each result row to an AppSubItem.
  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroupAndType(
      long[] applicationIdList, String groupName, String subType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("\n");
    // Only columns of app_items_cache are selected. Column names such as name, type and id
    // therefore refer to that table, not to the same-named columns in groups or application.
    _stringBuilder.append("            app_items_cache.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM app_items_cache ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                LEFT OUTER JOIN groups ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
    _stringBuilder.append("\n");
    // This is an inner join, so an item whose applicationId has no row in application is dropped.
    // Such an item also never reaches the 'activity' type check.
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE application.type = 'activity' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (groups.name = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 OR app_items_cache.postedToGroupName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND application.applicationId IN (");
    final int _inputSize = applicationIdList.length;
    // The number of placeholders follows the array length, so a null array fails at the length
    // read above. An empty array leaves an empty IN list, which SQLite treats as false, so no rows
    // come back.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // Paging works by limit and offset, so the order must be the same on every page load. The name
    // tie-break keeps items with equal dates from moving between pages. The date is read back as
    // text, so it sorts as a string, not as a number.
    _stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Placeholders are numbered in the order they appear in the SQL: two for the group name, one
    // per application id, then two for the sub-type. For example, three ids give groupName at 1
    // and 2, ids at 3 to 5, subType at 6 and 7, and 7 arguments in all.
    final int _argCount = 2 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    // The group name is bound a second time because the WHERE clause tests it against both
    // groups.name and postedToGroupName. The LEFT OUTER JOIN leaves groups.name NULL for items
    // with no matching group, so the second test is what lets those items match. If groupName is
    // null, both comparisons are against NULL and are never true, so the query returns no rows.
    _argIndex = 2;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    for (long _item : applicationIdList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The sub-type index is counted from the end of the id block, so these two slots shift with
    // the list length. They must stay in step with the placeholders appended above.
    _argIndex = 2 + _inputSize + 1;
    if (subType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subType);
    }
    _argIndex = 2 + _inputSize + 1 + 1;
    if (subType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subType);
    }
    // The statement and its bound arguments are built once and shared by every data source this
    // factory creates. Changing the filters needs a new factory.
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        // The listed tables are the ones watched for changes. A write to any of them invalidates
        // the current data source, so paging reloads. A table joined into the query but left off
        // this list would not trigger a reload.
        return new LimitOffsetDataSource<AppSubItem>(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _stmt,
            false, true, new String[]{"app_items_cache", "groups", "application"}) {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            // Each lookup throws if the column is missing from the result. Renaming a column in
            // app_items_cache fails here at run time, not at build time. The indexes are looked up
            // once per page, not once per row.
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
            // The list is sized to the rows in this page's cursor.
            final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AppSubItem _item_1;
              _item_1 = new AppSubItem();
              // This value is read as a primitive with no null check, so a NULL here cannot be
              // told apart from a stored value.
              _item_1.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final String _tmp;
              // Nullable columns are checked with isNull before being read. The typed getters
              // cannot return null, so a missing value would otherwise become an ordinary-looking
              // value; reading into boxed types keeps it null.
              if (cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfApplicationType);
              }
              _item_1.setApplication_type(_tmp);
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item_1.setGroupId(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfId);
              }
              _item_1.setId(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfName);
              }
              _item_1.setName(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfImage);
              }
              _item_1.setImage(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfUrl)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfUrl);
              }
              _item_1.setUrl(_tmp_5);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfType);
              }
              _item_1.setType(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfSubType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfSubType);
              }
              _item_1.setSub_type(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfAppKind)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfAppKind);
              }
              _item_1.setAppKind(_tmp_8);
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _item_1.setLength_minutes(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfPostedbyId);
              }
              _item_1.setPostedbyId(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfPostedbyName);
              }
              _item_1.setPostedbyName(_tmp_11);
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _item_1.setPostedbyPhoto(_tmp_12);
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _item_1.setPostedToExtGroupId(_tmp_13);
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _item_1.setPostedToGroupName(_tmp_14);
              final Long _tmp_15;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item_1.setPostedContactId(_tmp_15);
              final Long _tmp_16;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item_1.setPostedGroupId(_tmp_16);
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _item_1.setReminder_time_utc(_tmp_17);
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfDate);
              }
              _item_1.setDate(_tmp_18);
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfDateUtc);
              }
              _item_1.setDate_utc(_tmp_19);
              final String _tmp_20;
              if (cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _item_1.setFmPostedDate(_tmp_20);
              final Long _tmp_21;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item_1.setTmPostedDate(_tmp_21);
              final Integer _tmp_22;
              if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = cursor.getInt(_cursorIndexOfIsRegistered);
              }
              final Boolean _tmp_23;
              // Flags are stored as integers. Any nonzero value maps to true, zero to false, and
              // NULL stays null rather than turning into false.
              if (_tmp_22 == null) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _tmp_22 != 0;
              }
              _item_1.setIs_registered(_tmp_23);
              final String _tmp_24;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = cursor.getString(_cursorIndexOfStatus);
              }
              // The raw status text, which may be null, is passed through the converter. The item
              // holds whatever the converter returns, not the stored string.
              _item_1.setStatus(EventStatusConverter.toEventStatus(_tmp_24));
              final Long _tmp_25;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item_1.setNumStatus(_tmp_25);
              final String _tmp_26;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = cursor.getString(_cursorIndexOfDescription);
              }
              _item_1.setDescription(_tmp_26);
              final Integer _tmp_27;
              if (cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = cursor.getInt(_cursorIndexOfHasOptions);
              }
              final Boolean _tmp_28;
              if (_tmp_27 == null) {
                _tmp_28 = null;
              } else {
                _tmp_28 = _tmp_27 != 0;
              }
              _item_1.setHas_options(_tmp_28);
              final String _tmp_29;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = cursor.getString(_cursorIndexOfExtra);
              }
              _item_1.setExtra(_tmp_29);
              final String _tmp_30;
              if (cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _item_1.setFilebucket_item_id(_tmp_30);
              final String _tmp_31;
              if (cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmp_31 = null;
              } else {
                _tmp_31 = cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _item_1.setFilebucket_last_comment(_tmp_31);
              final Long _tmp_32;
              if (cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmp_32 = null;
              } else {
                _tmp_32 = cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _item_1.setFilebucket_likes(_tmp_32);
              final Long _tmp_33;
              if (cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmp_33 = null;
              } else {
                _tmp_33 = cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _item_1.setFilebucket_comment_count(_tmp_33);
              final String _tmp_34;
              if (cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _item_1.setFilebucket_like_names(_tmp_34);
              final Integer _tmp_35;
              if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              final Boolean _tmp_36;
              if (_tmp_35 == null) {
                _tmp_36 = null;
              } else {
                _tmp_36 = _tmp_35 != 0;
              }
              _item_1.setFilebucket_i_like(_tmp_36);
              // Latitude and longitude are read without a null check. A NULL coordinate is not
              // kept as null the way the other nullable fields are.
              _item_1.setLatitude(cursor.getDouble(_cursorIndexOfLatitude));
              _item_1.setLongitude(cursor.getDouble(_cursorIndexOfLongitude));
              final String _tmp_37;
              if (cursor.isNull(_cursorIndexOfCounty)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = cursor.getString(_cursorIndexOfCounty);
              }
              _item_1.setCounty(_tmp_37);
              final String _tmp_38;
              if (cursor.isNull(_cursorIndexOfLocationName)) {
                _tmp_38 = null;
              } else {
                _tmp_38 = cursor.getString(_cursorIndexOfLocationName);
              }
              _item_1.setLocationName(_tmp_38);
              final String _tmp_39;
              if (cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmp_39 = null;
              } else {
                _tmp_39 = cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _item_1.setRegistrationViewIds(_tmp_39);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }
}
