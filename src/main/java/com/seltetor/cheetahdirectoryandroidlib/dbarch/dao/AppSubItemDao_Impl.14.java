package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for app_items_cache rows. It pages photo and image items for a set of applications and
 * inserts batches of AppSubItem.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {
    private final RoomDatabase __db;
    /**
     * Does the per-row binding and writing for insert(). Every call to it here runs inside a
     * transaction opened by this class.
     */
    private final EntityInsertionAdapter<AppSubItem> __insertionAdapterOfAppSubItem;

    @Override
    public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItems(long[] applicationIds){
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("\n");
        stringBuilder.append("            SELECT ");
        stringBuilder.append("\n");
        stringBuilder.append("            app_items_cache.* ");
        stringBuilder.append("\n");
        stringBuilder.append("             ");
        stringBuilder.append("\n");
        stringBuilder.append("                FROM app_items_cache ");
        stringBuilder.append("\n");
        // The LEFT OUTER JOIN never drops an item that has no matching group. None of the groups
        // columns are selected, so only the rows and their order reach the mapper.
        stringBuilder.append("                LEFT OUTER JOIN groups ");
        stringBuilder.append("\n");
        stringBuilder.append("                            ON app_items_cache.postedGroupId = groups.groupId ");
        stringBuilder.append("\n");
        // This is an inner join, so an item is dropped when no application row shares its
        // applicationId. It is also dropped when that application's type is not 'activity'.
        stringBuilder.append("                JOIN application ");
        stringBuilder.append("\n");
        stringBuilder.append("                            ON app_items_cache.applicationId = application.applicationId ");
        stringBuilder.append("\n");
        stringBuilder.append("         ");
        stringBuilder.append("\n");
        stringBuilder.append("            WHERE application.type = 'activity' ");
        stringBuilder.append("\n");
        // The IN list gets exactly one placeholder per array element, so three ids produce
        // "(?,?,?)". The binding loop below must fill the same count in the same order.
        stringBuilder.append("            AND application.applicationId IN (");
        final int applicationIds_inputSize = applicationIds.length;
        StringUtil.appendPlaceholders(stringBuilder, applicationIds_inputSize);
        stringBuilder.append(") ");
        stringBuilder.append("\n");
        // Both patterns match anywhere in the type text, so "photo_album" and "gallery_image" both
        // qualify. SQLite LIKE ignores case for ASCII letters by default, so "Photo" matches too.
        stringBuilder.append("            AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") ");
        stringBuilder.append("\n");
        // date is read back as text, so rows sort by its stored characters, newest-looking first.
        // Items that share a date fall back to ascending name, which keeps page boundaries stable.
        stringBuilder.append("            ORDER BY app_items_cache.date DESC, app_items_cache.name");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        final String _sql = stringBuilder.toString();
        // SQLite bind indices start at 1, not 0.
        int _argIndex = 1;
        // The ids are the only bound arguments. Adding a parameter to the SQL means adding it to
        // this size and to the binding below.
        final int _statementSize = applicationIds_inputSize + 0;
        // The statement is bound once here and captured by the factory. Every data source the
        // factory creates reuses these same bound ids.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
        for (long _item : applicationIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex += 1;
        }
        // Paging calls create() again each time a previous source is invalidated, so each call
        // must hand out a fresh LimitOffsetDataSource.
        return new DataSource.Factory<Integer, AppSubItem>() {
            @Override
            public LimitOffsetDataSource<AppSubItem> create() {
                // false keeps the count and page loads outside a transaction. true registers the
                // invalidation observer right away. A write to any of the three listed tables
                // invalidates the source, so all tables in the query must stay in this list.
                return new LimitOffsetDataSource<AppSubItem>(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _statement, false, true, "app_items_cache","groups","application") {
                    @Override
                    protected List<AppSubItem> convertRows(Cursor cursor) {
                        // Only app_items_cache.* is selected, so every name looked up here must be
                        // a column of app_items_cache, including groupId and application_type. A
                        // missing name throws IllegalArgumentException before any row is read.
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
                        // Sized to the page's row count so the list does not grow while rows are
                        // added.
                        final List<AppSubItem> _result = new ArrayList<AppSubItem>(cursor.getCount());
                        // The cursor starts before the first row, so the first moveToNext lands on
                        // row one. An empty page returns an empty list.
                        while (cursor.moveToNext()) {
                            final AppSubItem _item;
                            _item = new AppSubItem();
                            final long _tmpApplicationId;
                            // No null check is needed. The inner join compares applicationId by
                            // equality, and NULL never equals anything, so every returned row has
                            // a non-NULL value here.
                            _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpApplication_type;
                            // Nullable columns are checked first so that SQL NULL reaches the
                            // setter as null rather than as a default such as "" or 0.
                            if (cursor.isNull(_cursorIndexOfApplicationType)) {
                                _tmpApplication_type = null;
                            } else {
                                _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
                            }
                            _item.setApplication_type(_tmpApplication_type);
                            // Boxed Long keeps NULL distinct from 0.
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
                            // Three-state mapping: NULL gives null, 0 gives false, and any other
                            // integer, such as 1, 2 or -1, gives true.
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
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            // status is stored as text and turned into an event status by
                            // EventStatusConverter. A NULL column passes null into the converter.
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
                            // Same three-state mapping as is_registered: NULL stays null, and only
                            // 0 is false.
                            final Boolean _tmpHas_options;
                            final Integer _tmp_1;
                            if (cursor.isNull(_cursorIndexOfHasOptions)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getInt(_cursorIndexOfHasOptions);
                            }
                            if (_tmp_1 == null) {
                                _tmpHas_options = null;
                            } else {
                                _tmpHas_options = _tmp_1 != 0;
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
                            // Same three-state mapping: NULL stays null, and any non-zero value
                            // counts as liked.
                            final Boolean _tmpFilebucket_i_like;
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfFilebucketILike)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfFilebucketILike);
                            }
                            if (_tmp_2 == null) {
                                _tmpFilebucket_i_like = null;
                            } else {
                                _tmpFilebucket_i_like = _tmp_2 != 0;
                            }
                            _item.setFilebucket_i_like(_tmpFilebucket_i_like);
                            // Read as a primitive with no NULL check. On Android cursors a NULL
                            // here comes back as 0.0, so a missing latitude looks the same as 0.0.
                            final double _tmpLatitude;
                            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                            _item.setLatitude(_tmpLatitude);
                            // Same as latitude: a NULL longitude is read as 0.0.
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
                            // Rows are appended in cursor order, which keeps the ORDER BY of the
                            // query within the page.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Writes the whole list as one unit, either all rows or none.
     */
    @Override
    public void insert(List<? extends AppSubItem> appSubs) {
        // Throws if called from within a suspending Room transaction, where this blocking
        // transaction could deadlock or run on the wrong connection.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppSubItem.insert(appSubs);
            // This runs only after every insert has returned. If any insert throws, it is skipped.
            __db.setTransactionSuccessful();
        } finally {
            // Always closes the transaction. It commits only when marked successful, and otherwise
            // rolls back every row inserted by this call.
            __db.endTransaction();
        }
    }
}
