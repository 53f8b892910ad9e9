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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubItemDao_Impl implements AppSubItemDao {

  // Pages calendar items from app_items_cache for a list grouped by day. Each filter has an "off"
  // value. A groupId of -1 or lower matches every group. An empty rawSubTypeFilter, fromDate or
  // toDate skips that test. includeMySelectionsOnly false keeps unregistered items. A null string
  // does not switch its filter off: LENGTH(NULL) is NULL, so both branches of that test are NULL
  // and the WHERE clause drops every row, leaving the list empty. The sub type test is a substring
  // LIKE, so '%' and '_' inside the filter act as wildcards, and ASCII letters match regardless of
  // case. Both date bounds are inclusive string comparisons against date_utc, or against date when
  // date_utc is empty. A bare day as toDate therefore excludes that day's timed entries, because
  // "YYYY-MM-DDThh:mm" sorts after "YYYY-MM-DD".
  @Override
  public DataSource.Factory<Integer, AppSubItem.WithCalPagingInfo> getAllItemsByDate(final long groupId,
      final String rawSubTypeFilter, final String fromDate, final String toDate,
      final boolean includeMySelectionsOnly) {
    final String _sql = ""
            + "   \n"
            + "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n"
            + "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
            + "                       NULLIF(aic.date_utc, '') AS utc_date, \n"
            + "                       'B' AS ord_type, \n"
            + "                        aic.*  -- all app_items_cache fields  \n"
            + "                FROM app_items_cache aic \n"
            + "                \n"
            + "                        WHERE aic.application_type = 'calendar' \n"
            + "                        AND (\n"
            + "                           (? > -1 AND (aic.groupId = ?) ) \n"
            + "                           OR ? <= -1 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (? = 1 AND aic.is_registered = 1) \n"
            + "                            OR (? = 0)\n"
            + "                        )\n"
            + "         \n"
            + "                UNION ALL \n"
            + "                SELECT * FROM (  -- all headers\n"
            + "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n"
            + "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
            + "                    NULLIF(aic.date_utc, '') AS utc_date, \n"
            + "                    'A' AS ord_type, \n"
            + "                    \n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL,\n"
            + "            NULL,NULL,NULL,NULL,NULL  -- 8 * 5 = 40 NULLs\n"
            + "        \n"
            + "                    FROM app_items_cache aic \n"
            + "                    \n"
            + "                        WHERE aic.application_type = 'calendar' \n"
            + "                        AND (\n"
            + "                           (? > -1 AND (aic.groupId = ?) ) \n"
            + "                           OR ? <= -1 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
            + "                            OR LENGTH(?) = 0 \n"
            + "                        ) \n"
            + "                        AND (\n"
            + "                            (? = 1 AND aic.is_registered = 1) \n"
            + "                            OR (? = 0)\n"
            + "                        )\n"
            + "         \n"
            + "                    GROUP BY main_date\n"
            + "                )\n"
            + "                ORDER BY main_date, ord_type, non_null_date \n"
            + "        ";
    // There are 28 placeholders. Each SELECT takes 14 in the same order: groupId three times,
    // rawSubTypeFilter three times, fromDate three times, toDate three times, then the flag twice.
    // The second SELECT starts at index 15. Adding or removing a placeholder means changing this
    // count and renumbering every later index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 28);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 4;
    // Binding NULL here makes LENGTH(?) NULL, so this filter rejects every row; an empty string is
    // the value that disables it.
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 5;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 6;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 7;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 8;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 9;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 10;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 11;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 12;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 13;
    // The boolean binds as 1 or 0, so exactly one of the two flag tests holds.
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    _argIndex = 14;
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    _argIndex = 15;
    // From here the header SELECT gets the same 14 values again, shifted by 14.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 16;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 17;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 18;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 19;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 20;
    if (rawSubTypeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawSubTypeFilter);
    }
    _argIndex = 21;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 22;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 23;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 24;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 25;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 26;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 27;
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    _argIndex = 28;
    _statement.bindLong(_argIndex, includeMySelectionsOnly ? 1 : 0);
    // Values are bound once per call. Every DataSource this factory creates reuses the same
    // _statement, so a source recreated after invalidation runs with the same filters.
    return new DataSource.Factory<Integer, AppSubItem.WithCalPagingInfo>() {
      @Override
      public LimitOffsetDataSource<AppSubItem.WithCalPagingInfo> create() {
        // Naming "app_items_cache" makes Room invalidate the source whenever that table changes,
        // so the paged list reloads after cache writes. Paging is by LIMIT and OFFSET over the
        // ordered result. A day header can therefore close one page while its items open the next.
        return new LimitOffsetDataSource<AppSubItem.WithCalPagingInfo>(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _statement, false, true, "app_items_cache") {
          @Override
          protected List<AppSubItem.WithCalPagingInfo> convertRows(Cursor cursor) {
            // Indices are looked up by name once per page. getColumnIndexOrThrow fails the load if
            // the query stops producing any of these names, so renaming a column or alias needs
            // the matching change here.
            final int _cursorIndexOfMainDate = CursorUtil.getColumnIndexOrThrow(cursor, "main_date");
            final int _cursorIndexOfNonNullDate = CursorUtil.getColumnIndexOrThrow(cursor, "non_null_date");
            final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(cursor, "utc_date");
            final int _cursorIndexOfOrdType = CursorUtil.getColumnIndexOrThrow(cursor, "ord_type");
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
            final List<AppSubItem.WithCalPagingInfo> _result = new ArrayList<AppSubItem.WithCalPagingInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AppSubItem _item;
              // Header rows have every entity column NULL, so they map to a null appSubItem. That
              // null, together with ord_type 'A', is how callers tell a day header from an item.
              // An item row is fully built when any one of these columns is non-null.
              if (cursor.isNull(_cursorIndexOfApplicationId) && cursor.isNull(_cursorIndexOfApplicationType) && cursor.isNull(_cursorIndexOfGroupId) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfUrl) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfSubType) && cursor.isNull(_cursorIndexOfAppKind) && cursor.isNull(_cursorIndexOfLengthMinutes) && cursor.isNull(_cursorIndexOfPostedbyId) && cursor.isNull(_cursorIndexOfPostedbyName) && cursor.isNull(_cursorIndexOfPostedbyPhoto) && cursor.isNull(_cursorIndexOfPostedToExtGroupId) && cursor.isNull(_cursorIndexOfPostedToGroupName) && cursor.isNull(_cursorIndexOfPostedContactId) && cursor.isNull(_cursorIndexOfPostedGroupId) && cursor.isNull(_cursorIndexOfReminderTimeUtc) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfDateUtc) && cursor.isNull(_cursorIndexOfFmPostedDate) && cursor.isNull(_cursorIndexOfTmPostedDate) && cursor.isNull(_cursorIndexOfIsRegistered) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfNumStatus) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfHasOptions) && cursor.isNull(_cursorIndexOfExtra) && cursor.isNull(_cursorIndexOfFilebucketItemId) && cursor.isNull(_cursorIndexOfFilebucketLastComment) && cursor.isNull(_cursorIndexOfFilebucketLikes) && cursor.isNull(_cursorIndexOfFilebucketCommentCount) && cursor.isNull(_cursorIndexOfFilebucketLikeNames) && cursor.isNull(_cursorIndexOfFilebucketILike) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfCounty) && cursor.isNull(_cursorIndexOfLocationName) && cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _item = null;
              } else {
                _item = new AppSubItem();
                final long _tmpApplicationId;
                // applicationId is a primitive field, so it is read without a NULL check.
                _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
                _item.setApplicationId(_tmpApplicationId);
                final String _tmpApplication_type;
                if (cursor.isNull(_cursorIndexOfApplicationType)) {
                  _tmpApplication_type = null;
                } else {
                  _tmpApplication_type = cursor.getString(_cursorIndexOfApplicationType);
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
                // SQLite stores these flags as integers: NULL stays null, 0 becomes false and any
                // other value true. has_options and filebucket_i_like follow the same rule.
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
                // A NULL status column is handed to EventStatusConverter as null.
                _item.setStatus(EventStatusConverter.toEventStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus)));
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
                final double _tmpLatitude;
                // Latitude and longitude are primitive doubles and are read without a NULL check.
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
              }
              // Every row, header or item, gets a wrapper carrying the derived columns main_date,
              // non_null_date, utc_date and ord_type.
              final AppSubItem.WithCalPagingInfo _tmpItem;
              _tmpItem = new AppSubItem.WithCalPagingInfo();
              if (cursor.isNull(_cursorIndexOfMainDate)) {
                _tmpItem.main_date = null;
              } else {
                _tmpItem.main_date = cursor.getString(_cursorIndexOfMainDate);
              }
              if (cursor.isNull(_cursorIndexOfNonNullDate)) {
                _tmpItem.non_null_date = null;
              } else {
                _tmpItem.non_null_date = cursor.getString(_cursorIndexOfNonNullDate);
              }
              // utc_date is NULL when date_utc is empty or missing. It shows whether non_null_date
              // came from date_utc or from date.
              if (cursor.isNull(_cursorIndexOfUtcDate)) {
                _tmpItem.utc_date = null;
              } else {
                _tmpItem.utc_date = cursor.getString(_cursorIndexOfUtcDate);
              }
              if (cursor.isNull(_cursorIndexOfOrdType)) {
                _tmpItem.ord_type = null;
              } else {
                _tmpItem.ord_type = cursor.getString(_cursorIndexOfOrdType);
              }
              _tmpItem.appSubItem = _item;
              _result.add(_tmpItem);
            }
            return _result;
          }
        };
      }
    };
  }

}
