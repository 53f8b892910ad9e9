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
 * Implements AppSubItemDao with a paged feed query over cached items, mapping each row into an
 * AppSubItem by column name.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {

    /**
     * Returns the cached items for one group and one type, newest date first, as a paging factory.
     * No rows are read until a data source from it loads a page.
     */
    @Override
    public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroupAndType(String groupName, String type) {
        // The inner JOIN on application drops any cached item whose applicationId has no
        // application row. Of the rest, only rows whose application type is 'activity' survive.
        // The LEFT OUTER JOIN on groups keeps items with no matching group, so such an item can
        // still match through postedToGroupName. The type filter accepts a match on either type or
        // sub_type. The second sort key, name, breaks ties among items with the same date, so
        // pages cut by LIMIT and OFFSET follow a repeatable order.
        final String _sql = " \n" +
        "            SELECT\n" +
        "            app_items_cache.* \n" +
        "             \n" +
        "                FROM app_items_cache \n" +
        "                LEFT OUTER JOIN groups \n" +
        "                            ON app_items_cache.postedGroupId = groups.groupId \n" +
        "                JOIN application \n" +
        "                            ON app_items_cache.applicationId = application.applicationId \n" +
        "         \n" +
        "            WHERE application.type = 'activity' \n" +
        "            AND (groups.name = ? \n" +
        "                    OR app_items_cache.postedToGroupName = ?) \n" +
        "            AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) \n" +
        "            ORDER BY app_items_cache.date DESC, app_items_cache.name\n" +
        "    ";
        // This must equal the number of ? placeholders in _sql; each of the two arguments appears
        // twice.
        final int _argCount = 4;
        // The statement is acquired and bound once here, then shared by every data source the
        // factory creates. Each of them queries with these same two arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Placeholders are bound by position. groupName fills 1 and 2, which are groups.name and
        // postedToGroupName. type fills 3 and 4, which are type and sub_type. Reordering the OR
        // terms in the SQL means reordering these bindings too. A null argument is bound as SQL
        // NULL, and "= NULL" is never true, so a null groupName or a null type makes the query
        // return no rows at all.
        int _argIndex = 1;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex = 2;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex = 3;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 4;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Each create() yields a fresh data source over the same bound statement. Paging asks for
        // a new one after the previous one has been invalidated.
        return new DataSource.Factory<Integer, AppSubItem>() {
            @Override
            public LimitOffsetDataSource<AppSubItem> create() {
                // The table list names all three tables the query reads, so a write to any of them
                // invalidates the current data source. A table added to the query has to be added
                // here as well, or changes to it will not refresh the feed.
                return new LimitOffsetDataSource<AppSubItem>(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _statement, false, true, new String[]{"app_items_cache","groups","application"}) {
                    @Override
                    protected List<AppSubItem> convertRows(Cursor cursor) {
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
                        final int _cursorIndexOfPostedByContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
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
                        // Sized to the page's row count, since every row becomes exactly one item.
                        final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
                        // The cursor starts before its first row, so an empty page leaves the loop
                        // at once and returns an empty list.
                        while(cursor.moveToNext()) {
                            final AppSubItem _item;
                            _item = new AppSubItem();
                            // applicationId is read as a primitive without an isNull check. The
                            // inner JOIN on this column already excludes rows where it is NULL.
                            final long _tmpApplicationId;
                            _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpApplication_type;
                            if (cursor.isNull(_cursorIndexOfApplicationType)) {
                                _tmpApplication_type = null;
                            } else {
                                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
                            }
                            _item.setApplication_type(_tmpApplication_type);
                            // Nullable columns are checked with isNull first and held in boxed or
                            // reference types, so a NULL column reaches the item as null.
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
                            if (cursor.isNull(_cursorIndexOfPostedByContactId)) {
                                _tmpPostedContactId = null;
                            } else {
                                _tmpPostedContactId = cursor.getLong(_cursorIndexOfPostedByContactId);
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
                            // tmPostedDate is read as a number, while fmPostedDate, date and
                            // date_utc are read as text.
                            final Long _tmpTmPostedDate;
                            if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                                _tmpTmPostedDate = null;
                            } else {
                                _tmpTmPostedDate = cursor.getLong(_cursorIndexOfTmPostedDate);
                            }
                            _item.setTmPostedDate(_tmpTmPostedDate);
                            // Stored as an integer. NULL stays null, 0 becomes false and any other
                            // value, such as 1 or 2, becomes true. has_options and
                            // filebucket_i_like use the same mapping.
                            final Boolean _tmpIs_registered;
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfIsRegistered);
                            }
                            if(_tmp == null) {
                                _tmpIs_registered = null;
                            } else {
                                _tmpIs_registered = _tmp != 0;
                            }
                            _item.setIs_registered(_tmpIs_registered);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                            }
                            // status is handed to EventStatusConverter even when the column is
                            // NULL; what a null turns into is decided by that converter.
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
                            if(_tmp_2 == null) {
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
                            final Boolean _tmpFilebucket_i_like;
                            final Integer _tmp_3;
                            if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getInt(_cursorIndexOfFilebucketILike);
                            }
                            if(_tmp_3 == null) {
                                _tmpFilebucket_i_like = null;
                            } else {
                                _tmpFilebucket_i_like = _tmp_3 != 0;
                            }
                            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                            // latitude and longitude are read as primitive doubles with no isNull
                            // check, unlike the nullable columns around them.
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
                        // Items keep the cursor order, which follows the query's ORDER BY.
                        return _result;
                    }
                };
            }
        };
    }
}
