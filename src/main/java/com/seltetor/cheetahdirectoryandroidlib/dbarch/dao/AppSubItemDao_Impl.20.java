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
 * Room access for calendar sub-items. Each query copies one app_items_cache row into an
 * AppSubItem, column by column.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {
          private final RoomDatabase __db;

          /**
           * Returns a LiveData over calendar items whose application is in appIds and is tied to
           * groupId. Each item must also match subFilter on type or sub_type. Every argument is
           * bound once, here, so changing the appIds array later does not change the query. A null
           * appIds throws before any SQL is built. Results come newest date first, then by name.
           */
          @Override
          public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroupAndType(
              final long[] appIds, final String groupId, final String subFilter) {
            // The SQL is assembled at run time only because the IN list needs one placeholder per
            // element of appIds. Every other part of the statement is fixed.
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT  app_items_cache.*  ");
            _stringBuilder.append("\n");
            _stringBuilder.append("                FROM app_items_cache ");
            _stringBuilder.append("\n");
            // A left join keeps items that have no matching group row. The groups table is not
            // used in the WHERE clause or in the selected columns, so it removes no rows here.
            _stringBuilder.append("                LEFT OUTER JOIN groups ");
            _stringBuilder.append("\n");
            _stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
            _stringBuilder.append("\n");
            // An inner join drops any cached item whose applicationId has no row in application.
            _stringBuilder.append("                JOIN application ");
            _stringBuilder.append("\n");
            _stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
            _stringBuilder.append("\n");
            // groupId fills both placeholders in this clause. A null groupId binds SQL NULL, and
            // "= NULL" is never true, so a null groupId returns no rows.
            _stringBuilder.append("         WHERE application.type = 'calendar'  AND (application.groupId = ");
            _stringBuilder.append("?");
            _stringBuilder.append("       OR app_items_cache.postedToExtGroupId = ");
            _stringBuilder.append("?");
            _stringBuilder.append(")  AND application.applicationId IN (");
            final int _inputSize = appIds.length;
            // Adds comma-separated placeholders, one per id. For an empty appIds the list becomes
            // "IN ()". SQLite accepts that, and the clause matches nothing.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            // subFilter also fills two placeholders, so an item matches on type or sub_type. A
            // null subFilter returns no rows, for the same reason as a null groupId.
            _stringBuilder.append(")  AND (app_items_cache.type = ");
            _stringBuilder.append("?");
            _stringBuilder.append(" OR app_items_cache.sub_type = ");
            _stringBuilder.append("?");
            // date is read back as a string. Its descending order is therefore SQLite's comparison
            // order for the stored values, which for text is character order. name breaks ties
            // between equal dates.
            _stringBuilder.append(")  ORDER BY app_items_cache.date DESC,  app_items_cache.name");
            final String _sql = _stringBuilder.toString();
            // The count must equal the number of "?" in _sql. Two are for groupId, one for each
            // id, and two are for subFilter. With three ids that is 2 + 3 + 2 = 7.
            final int _argCount = 2 + _inputSize + 2;
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
            // Bind indexes start at 1 and follow the placeholder order in the SQL text. With three
            // ids, 1 and 2 are groupId, 3 to 5 are the ids, and 6 and 7 are subFilter.
            int _argIndex = 1;
            if (groupId == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, groupId);
            }
            _argIndex = 2;
            if (groupId == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, groupId);
            }
            _argIndex = 3;
            for (long _item : appIds) {
              _statement.bindLong(_argIndex, _item);
              _argIndex ++;
            }
            // After the loop this equals the index of the first subFilter placeholder. Each
            // placeholder sits right after the last id.
            _argIndex = 3 + _inputSize;
            if (subFilter == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, subFilter);
            }
            _argIndex = 3 + _inputSize + 1;
            if (subFilter == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, subFilter);
            }
            // The tables listed here decide which writes re-run the query. If a table is added to
            // the SQL, it must be added here too, or changes to it will not refresh observers. The
            // callable runs again on every invalidation and reuses the same bound statement.
            return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
              @Override
              public List<AppSubItem> call() throws Exception {
                // Each run opens a fresh cursor on the shared statement. The statement itself is
                // not released after a run, because later runs still need it.
                final Cursor _cursor = DBUtil.query(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _statement, false, null);
                try {
                  // Columns are looked up by name because the query selects app_items_cache.*. A
                  // listed column that is missing from that table throws here, before any row is
                  // read. Renaming a field means renaming it here too.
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
                  // The list is sized from the row count up front. An empty result gives an empty
                  // list, never null.
                  final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
                  while(_cursor.moveToNext()) {
                    final AppSubItem _item_1;
                    _item_1 = new AppSubItem();
                    final long _tmpApplicationId;
                    // applicationId is read without a NULL check, so a NULL here reads as 0.
                    _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
                    _item_1.setApplicationId(_tmpApplicationId);
                    final String _tmpApplication_type;
                    if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                      _tmpApplication_type = null;
                    } else {
                      _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
                    }
                    _item_1.setApplication_type(_tmpApplication_type);
                    // Nullable columns are checked with isNull first. That way SQL NULL becomes a
                    // Java null rather than 0 or an empty value.
                    final Long _tmpGroupId;
                    if (_cursor.isNull(_cursorIndexOfGroupId)) {
                      _tmpGroupId = null;
                    } else {
                      _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                    }
                    _item_1.setGroupId(_tmpGroupId);
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                      _tmpId = null;
                    } else {
                      _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _item_1.setId(_tmpId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                      _tmpName = null;
                    } else {
                      _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1.setName(_tmpName);
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                      _tmpImage = null;
                    } else {
                      _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    _item_1.setImage(_tmpImage);
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                      _tmpUrl = null;
                    } else {
                      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    _item_1.setUrl(_tmpUrl);
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                      _tmpType = null;
                    } else {
                      _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    _item_1.setType(_tmpType);
                    final String _tmpSub_type;
                    if (_cursor.isNull(_cursorIndexOfSubType)) {
                      _tmpSub_type = null;
                    } else {
                      _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
                    }
                    _item_1.setSub_type(_tmpSub_type);
                    final String _tmpAppKind;
                    if (_cursor.isNull(_cursorIndexOfAppKind)) {
                      _tmpAppKind = null;
                    } else {
                      _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
                    }
                    _item_1.setAppKind(_tmpAppKind);
                    final Long _tmpLength_minutes;
                    if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
                      _tmpLength_minutes = null;
                    } else {
                      _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
                    }
                    _item_1.setLength_minutes(_tmpLength_minutes);
                    final String _tmpPostedbyId;
                    if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
                      _tmpPostedbyId = null;
                    } else {
                      _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
                    }
                    _item_1.setPostedbyId(_tmpPostedbyId);
                    final String _tmpPostedbyName;
                    if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
                      _tmpPostedbyName = null;
                    } else {
                      _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
                    }
                    _item_1.setPostedbyName(_tmpPostedbyName);
                    final String _tmpPostedbyPhoto;
                    if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                      _tmpPostedbyPhoto = null;
                    } else {
                      _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
                    }
                    _item_1.setPostedbyPhoto(_tmpPostedbyPhoto);
                    final String _tmpPostedToExtGroupId;
                    if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                      _tmpPostedToExtGroupId = null;
                    } else {
                      _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
                    }
                    _item_1.setPostedToExtGroupId(_tmpPostedToExtGroupId);
                    final String _tmpPostedToGroupName;
                    if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                      _tmpPostedToGroupName = null;
                    } else {
                      _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
                    }
                    _item_1.setPostedToGroupName(_tmpPostedToGroupName);
                    final Long _tmpPostedContactId;
                    if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
                      _tmpPostedContactId = null;
                    } else {
                      _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
                    }
                    _item_1.setPostedContactId(_tmpPostedContactId);
                    final Long _tmpPostedGroupId;
                    if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
                      _tmpPostedGroupId = null;
                    } else {
                      _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
                    }
                    _item_1.setPostedGroupId(_tmpPostedGroupId);
                    final String _tmpReminder_time_utc;
                    if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                      _tmpReminder_time_utc = null;
                    } else {
                      _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
                    }
                    _item_1.setReminder_time_utc(_tmpReminder_time_utc);
                    final String _tmpDate;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                      _tmpDate = null;
                    } else {
                      _tmpDate = _cursor.getString(_cursorIndexOfDate);
                    }
                    _item_1.setDate(_tmpDate);
                    final String _tmpDate_utc;
                    if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                      _tmpDate_utc = null;
                    } else {
                      _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
                    }
                    _item_1.setDate_utc(_tmpDate_utc);
                    final String _tmpFmPostedDate;
                    if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
                      _tmpFmPostedDate = null;
                    } else {
                      _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
                    }
                    _item_1.setFmPostedDate(_tmpFmPostedDate);
                    final Long _tmpTmPostedDate;
                    if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
                      _tmpTmPostedDate = null;
                    } else {
                      _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
                    }
                    _item_1.setTmPostedDate(_tmpTmPostedDate);
                    // The flag is stored as an integer. NULL stays null, so "unknown" differs from
                    // false, and any non-zero value reads as true.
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
                      _tmpIs_registered = _tmp != 0;
                    }
                    _item_1.setIs_registered(_tmpIs_registered);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                      _tmp_1 = null;
                    } else {
                      _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                    }
                    // The raw status string is passed on, even when it is null. The converter
                    // alone decides how it maps to an event status.
                    _item_1.setStatus(EventStatusConverter.toEventStatus(_tmp_1));
                    final Long _tmpNumStatus;
                    if (_cursor.isNull(_cursorIndexOfNumStatus)) {
                      _tmpNumStatus = null;
                    } else {
                      _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
                    }
                    _item_1.setNumStatus(_tmpNumStatus);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                      _tmpDescription = null;
                    } else {
                      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item_1.setDescription(_tmpDescription);
                    // Same three-way mapping as is_registered: NULL gives null, 0 gives false,
                    // anything else gives true.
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
                    _item_1.setHas_options(_tmpHas_options);
                    final String _tmpExtra;
                    if (_cursor.isNull(_cursorIndexOfExtra)) {
                      _tmpExtra = null;
                    } else {
                      _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                    }
                    _item_1.setExtra(_tmpExtra);
                    final String _tmpFilebucket_item_id;
                    if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                      _tmpFilebucket_item_id = null;
                    } else {
                      _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
                    }
                    _item_1.setFilebucket_item_id(_tmpFilebucket_item_id);
                    final String _tmpFilebucket_last_comment;
                    if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                      _tmpFilebucket_last_comment = null;
                    } else {
                      _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
                    }
                    _item_1.setFilebucket_last_comment(_tmpFilebucket_last_comment);
                    final Long _tmpFilebucket_likes;
                    if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                      _tmpFilebucket_likes = null;
                    } else {
                      _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
                    }
                    _item_1.setFilebucket_likes(_tmpFilebucket_likes);
                    final Long _tmpFilebucket_comment_count;
                    if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                      _tmpFilebucket_comment_count = null;
                    } else {
                      _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
                    }
                    _item_1.setFilebucket_comment_count(_tmpFilebucket_comment_count);
                    final String _tmpFilebucket_like_names;
                    if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                      _tmpFilebucket_like_names = null;
                    } else {
                      _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
                    }
                    _item_1.setFilebucket_like_names(_tmpFilebucket_like_names);
                    // Same three-way mapping as the other flag columns.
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
                    _item_1.setFilebucket_i_like(_tmpFilebucket_i_like);
                    // Latitude and longitude are primitive doubles with no NULL check. A missing
                    // coordinate therefore reads as 0.0 and cannot be told apart from a real zero.
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    _item_1.setLatitude(_tmpLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _item_1.setLongitude(_tmpLongitude);
                    final String _tmpCounty;
                    if (_cursor.isNull(_cursorIndexOfCounty)) {
                      _tmpCounty = null;
                    } else {
                      _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                    }
                    _item_1.setCounty(_tmpCounty);
                    final String _tmpLocationName;
                    if (_cursor.isNull(_cursorIndexOfLocationName)) {
                      _tmpLocationName = null;
                    } else {
                      _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                    }
                    _item_1.setLocationName(_tmpLocationName);
                    final String _tmpRegistrationViewIds;
                    if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                      _tmpRegistrationViewIds = null;
                    } else {
                      _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
                    }
                    _item_1.setRegistrationViewIds(_tmpRegistrationViewIds);
                    _result.add(_item_1);
                  }
                  return _result;
                } finally {
                  _cursor.close();
                }
              }

              // The statement is shared by every run of the callable, so it is released only when
              // the callable is collected. Releasing it sooner would break later refreshes.
              @Override
              protected void finalize() {
                _statement.release();
              }
            });
          }
}
