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
 * Room DAO backing AppSubItemDao. Its only state is the database reference in __db.
 */
public final class AppSubItemDao_Impl implements AppSubItemDao {
  private final RoomDatabase __db;

  /**
   * Returns calendar items that have a location, filtered and interleaved with one header row per
   * day. The list is observable and refreshes when app_items_cache changes.
   */
  @Override
  public LiveData<List<AppSubItem.WithCalPagingInfo>> getAllLocalisableItemsByDate(final long groupId,
      final String subType, final String fromDate, final String toDate, final String county,
      final boolean onlyRegistered) {
    // The result is a flat list for a calendar split by day. Branch 'B' yields one row per
    // matching item, and branch 'A' yields one header row per distinct main_date. The final ORDER
    // BY sorts the whole UNION ALL. Because 'A' sorts before 'B', each header lands just above its
    // day's items, and items within a day follow the full date string.
    final String _sql = "   \n"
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
        + "                        )\n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND aic.county = ?)\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        )\n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "                        AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
        + "        \n"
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
        + "                        )\n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND aic.county = ?)\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        )\n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "                        AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
        + "        \n"
        + "                    AND NOT (aic.latitude == 0 AND aic.longitude == 0)\n"
        + "                    GROUP BY main_date\n"
        + "                )\n"
        + "                ORDER BY main_date, ord_type, non_null_date \n"
        + "        ";
    // The count 34 must equal the number of ? placeholders. Each branch has 17: three for groupId,
    // three for each of the four string filters and two for onlyRegistered. Positions are bound in
    // the order the placeholders appear in the text, so changing a filter in the first branch
    // means renumbering every later bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 34);
    // A string filter is switched off by an empty string, not by null. LENGTH(NULL) is NULL in
    // SQLite, so both the "> 0" and the "= 0" test fail and the WHERE is not true. A null subType,
    // fromDate, toDate or county therefore makes the query return no rows at all.
    int _argIndex = 1;
    // groupId feeds the "> -1", "=" and "<= -1" tests. Any value of -1 or lower drops the group
    // filter. A value of 0 or above keeps it, so groupId 0 returns only rows whose groupId is 0
    // rather than every group.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 4;
    // subType is matched as a substring through LIKE '%' || ? || '%', so "ab" also matches "xaby".
    // A % or _ inside the value acts as a wildcard, and SQLite's LIKE ignores case for ASCII
    // letters by default.
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 5;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 6;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 7;
    // Dates are compared as text, against date_utc when it is non-empty and otherwise against
    // date. The bounds hold only if both columns and the arguments share one format that sorts
    // lexicographically. fromDate is inclusive.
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
    // toDate is also inclusive, but it is compared with the full stored string. A bound holding
    // only the day part sorts before any value on that day that also carries a time, because a
    // shorter equal prefix is smaller. Such items fall outside the range.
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
    // county must equal the stored value exactly; unlike subType, no wildcard matching is applied.
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 14;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 15;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 16;
    // onlyRegistered is bound as 1 or 0. With 1, only rows whose is_registered is 1 pass, which
    // also drops rows where it is NULL. With 0 the registration test is ignored.
    final int _tmp = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 17;
    final int _tmp_1 = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 18;
    // Positions 18 to 34 repeat 1 to 17 in the same order for the header branch. That branch
    // carries the same filters, so a header appears for a day exactly when at least one item row
    // for that day passes.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 19;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 20;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 21;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 22;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 23;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex = 24;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 25;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 26;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 27;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 28;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 29;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 30;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 31;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 32;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 33;
    final int _tmp_2 = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 34;
    final int _tmp_3 = onlyRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // The LiveData runs the callable again each time app_items_cache is reported as changed while
    // it is observed. The false argument means the query is not wrapped in a transaction. Every
    // run shares the same bound _statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache"}, false, new Callable<List<AppSubItem.WithCalPagingInfo>>() {
      @Override
      public List<AppSubItem.WithCalPagingInfo> call() throws Exception {
        // Each run opens a fresh cursor on the shared statement. The bound arguments stay fixed
        // for the life of this LiveData, so new filter values need a new call to this method.
        final Cursor _cursor = DBUtil.query(AppSubItemDao_Impl.getDatabase(AppSubItemDao_Impl.this), _statement, false, null);
        try {
          // A missing name makes this throw and fails the run. That surfaces any drift between the
          // SQL aliases and the mapped fields at once.
          final int _cursorIndexOfMainDate = CursorUtil.getColumnIndexOrThrow(_cursor, "main_date");
          final int _cursorIndexOfNonNullDate = CursorUtil.getColumnIndexOrThrow(_cursor, "non_null_date");
          final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_date");
          final int _cursorIndexOfOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_type");
          // These 40 item columns occupy the positions that the header branch fills with 40 NULLs.
          // A column added to app_items_cache needs one more NULL there, or SQLite rejects the
          // UNION ALL for unequal column counts. Result column names always come from the first
          // SELECT, which is why aic.* names are found here.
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
          // The list is sized from the cursor count. It keeps the query's order unchanged, with
          // headers and items interleaved.
          final List<AppSubItem.WithCalPagingInfo> _result = new ArrayList<AppSubItem.WithCalPagingInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSubItem.WithCalPagingInfo _item;
            final AppSubItem _tmpAppSubItem;
            // All null flags are read before anything is built, so the header test below sees the
            // whole row. An item is rebuilt when at least one of its 40 columns is non-null.
            boolean _cursorIndexOfApplicationIdIsNull = _cursor.isNull(_cursorIndexOfApplicationId);
            boolean _cursorIndexOfApplicationTypeIsNull = _cursor.isNull(_cursorIndexOfApplicationType);
            boolean _cursorIndexOfGroupIdIsNull = _cursor.isNull(_cursorIndexOfGroupId);
            boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
            boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
            boolean _cursorIndexOfImageIsNull = _cursor.isNull(_cursorIndexOfImage);
            boolean _cursorIndexOfUrlIsNull = _cursor.isNull(_cursorIndexOfUrl);
            boolean _cursorIndexOfTypeIsNull = _cursor.isNull(_cursorIndexOfType);
            boolean _cursorIndexOfSubTypeIsNull = _cursor.isNull(_cursorIndexOfSubType);
            boolean _cursorIndexOfAppKindIsNull = _cursor.isNull(_cursorIndexOfAppKind);
            boolean _cursorIndexOfLengthMinutesIsNull = _cursor.isNull(_cursorIndexOfLengthMinutes);
            boolean _cursorIndexOfPostedbyIdIsNull = _cursor.isNull(_cursorIndexOfPostedbyId);
            boolean _cursorIndexOfPostedbyNameIsNull = _cursor.isNull(_cursorIndexOfPostedbyName);
            boolean _cursorIndexOfPostedbyPhotoIsNull = _cursor.isNull(_cursorIndexOfPostedbyPhoto);
            boolean _cursorIndexOfPostedToExtGroupIdIsNull = _cursor.isNull(_cursorIndexOfPostedToExtGroupId);
            boolean _cursorIndexOfPostedToGroupNameIsNull = _cursor.isNull(_cursorIndexOfPostedToGroupName);
            boolean _cursorIndexOfPostedContactIdIsNull = _cursor.isNull(_cursorIndexOfPostedContactId);
            boolean _cursorIndexOfPostedGroupIdIsNull = _cursor.isNull(_cursorIndexOfPostedGroupId);
            boolean _cursorIndexOfReminderTimeUtcIsNull = _cursor.isNull(_cursorIndexOfReminderTimeUtc);
            boolean _cursorIndexOfDateIsNull = _cursor.isNull(_cursorIndexOfDate);
            boolean _cursorIndexOfDateUtcIsNull = _cursor.isNull(_cursorIndexOfDateUtc);
            boolean _cursorIndexOfFmPostedDateIsNull = _cursor.isNull(_cursorIndexOfFmPostedDate);
            boolean _cursorIndexOfTmPostedDateIsNull = _cursor.isNull(_cursorIndexOfTmPostedDate);
            boolean _cursorIndexOfIsRegisteredIsNull = _cursor.isNull(_cursorIndexOfIsRegistered);
            boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
            boolean _cursorIndexOfNumStatusIsNull = _cursor.isNull(_cursorIndexOfNumStatus);
            boolean _cursorIndexOfDescriptionIsNull = _cursor.isNull(_cursorIndexOfDescription);
            boolean _cursorIndexOfHasOptionsIsNull = _cursor.isNull(_cursorIndexOfHasOptions);
            boolean _cursorIndexOfExtraIsNull = _cursor.isNull(_cursorIndexOfExtra);
            boolean _cursorIndexOfFilebucketItemIdIsNull = _cursor.isNull(_cursorIndexOfFilebucketItemId);
            boolean _cursorIndexOfFilebucketLastCommentIsNull = _cursor.isNull(_cursorIndexOfFilebucketLastComment);
            boolean _cursorIndexOfFilebucketLikesIsNull = _cursor.isNull(_cursorIndexOfFilebucketLikes);
            boolean _cursorIndexOfFilebucketCommentCountIsNull = _cursor.isNull(_cursorIndexOfFilebucketCommentCount);
            boolean _cursorIndexOfFilebucketLikeNamesIsNull = _cursor.isNull(_cursorIndexOfFilebucketLikeNames);
            boolean _cursorIndexOfFilebucketILikeIsNull = _cursor.isNull(_cursorIndexOfFilebucketILike);
            boolean _cursorIndexOfLatitudeIsNull = _cursor.isNull(_cursorIndexOfLatitude);
            boolean _cursorIndexOfLongitudeIsNull = _cursor.isNull(_cursorIndexOfLongitude);
            boolean _cursorIndexOfCountyIsNull = _cursor.isNull(_cursorIndexOfCounty);
            boolean _cursorIndexOfLocationNameIsNull = _cursor.isNull(_cursorIndexOfLocationName);
            boolean _cursorIndexOfRegistrationViewIdsIsNull = _cursor.isNull(_cursorIndexOfRegistrationViewIds);
            // A row counts as a header only when all 40 item columns are NULL. Item rows always
            // carry application_type 'calendar' because of the WHERE, so an item row can never
            // pass this test.
            if (_cursorIndexOfApplicationIdIsNull && _cursorIndexOfApplicationTypeIsNull && _cursorIndexOfGroupIdIsNull && _cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfImageIsNull && _cursorIndexOfUrlIsNull && _cursorIndexOfTypeIsNull && _cursorIndexOfSubTypeIsNull && _cursorIndexOfAppKindIsNull && _cursorIndexOfLengthMinutesIsNull && _cursorIndexOfPostedbyIdIsNull && _cursorIndexOfPostedbyNameIsNull && _cursorIndexOfPostedbyPhotoIsNull && _cursorIndexOfPostedToExtGroupIdIsNull && _cursorIndexOfPostedToGroupNameIsNull && _cursorIndexOfPostedContactIdIsNull && _cursorIndexOfPostedGroupIdIsNull && _cursorIndexOfReminderTimeUtcIsNull && _cursorIndexOfDateIsNull && _cursorIndexOfDateUtcIsNull && _cursorIndexOfFmPostedDateIsNull && _cursorIndexOfTmPostedDateIsNull && _cursorIndexOfIsRegisteredIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfNumStatusIsNull && _cursorIndexOfDescriptionIsNull && _cursorIndexOfHasOptionsIsNull && _cursorIndexOfExtraIsNull && _cursorIndexOfFilebucketItemIdIsNull && _cursorIndexOfFilebucketLastCommentIsNull && _cursorIndexOfFilebucketLikesIsNull && _cursorIndexOfFilebucketCommentCountIsNull && _cursorIndexOfFilebucketLikeNamesIsNull && _cursorIndexOfFilebucketILikeIsNull && _cursorIndexOfLatitudeIsNull && _cursorIndexOfLongitudeIsNull && _cursorIndexOfCountyIsNull && _cursorIndexOfLocationNameIsNull && _cursorIndexOfRegistrationViewIdsIsNull) {
              // header rows select only the date columns, so they carry no item
              _tmpAppSubItem = null;
            } else {
              _tmpAppSubItem = new AppSubItem();
              final long _tmpApplicationId;
              _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
              _tmpAppSubItem.setApplicationId(_tmpApplicationId);
              final String _tmpApplication_type;
              if (_cursor.isNull(_cursorIndexOfApplicationType)) {
                _tmpApplication_type = null;
              } else {
                _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
              }
              _tmpAppSubItem.setApplication_type(_tmpApplication_type);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              }
              _tmpAppSubItem.setGroupId(_tmpGroupId);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpAppSubItem.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpAppSubItem.setName(_tmpName);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              _tmpAppSubItem.setImage(_tmpImage);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpAppSubItem.setUrl(_tmpUrl);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpAppSubItem.setType(_tmpType);
              final String _tmpSub_type;
              if (_cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSub_type = null;
              } else {
                _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
              }
              _tmpAppSubItem.setSub_type(_tmpSub_type);
              final String _tmpAppKind;
              if (_cursor.isNull(_cursorIndexOfAppKind)) {
                _tmpAppKind = null;
              } else {
                _tmpAppKind = _cursor.getString(_cursorIndexOfAppKind);
              }
              _tmpAppSubItem.setAppKind(_tmpAppKind);
              final Long _tmpLength_minutes;
              if (_cursor.isNull(_cursorIndexOfLengthMinutes)) {
                _tmpLength_minutes = null;
              } else {
                _tmpLength_minutes = _cursor.getLong(_cursorIndexOfLengthMinutes);
              }
              _tmpAppSubItem.setLength_minutes(_tmpLength_minutes);
              final String _tmpPostedbyId;
              if (_cursor.isNull(_cursorIndexOfPostedbyId)) {
                _tmpPostedbyId = null;
              } else {
                _tmpPostedbyId = _cursor.getString(_cursorIndexOfPostedbyId);
              }
              _tmpAppSubItem.setPostedbyId(_tmpPostedbyId);
              final String _tmpPostedbyName;
              if (_cursor.isNull(_cursorIndexOfPostedbyName)) {
                _tmpPostedbyName = null;
              } else {
                _tmpPostedbyName = _cursor.getString(_cursorIndexOfPostedbyName);
              }
              _tmpAppSubItem.setPostedbyName(_tmpPostedbyName);
              final String _tmpPostedbyPhoto;
              if (_cursor.isNull(_cursorIndexOfPostedbyPhoto)) {
                _tmpPostedbyPhoto = null;
              } else {
                _tmpPostedbyPhoto = _cursor.getString(_cursorIndexOfPostedbyPhoto);
              }
              _tmpAppSubItem.setPostedbyPhoto(_tmpPostedbyPhoto);
              final String _tmpPostedToExtGroupId;
              if (_cursor.isNull(_cursorIndexOfPostedToExtGroupId)) {
                _tmpPostedToExtGroupId = null;
              } else {
                _tmpPostedToExtGroupId = _cursor.getString(_cursorIndexOfPostedToExtGroupId);
              }
              _tmpAppSubItem.setPostedToExtGroupId(_tmpPostedToExtGroupId);
              final String _tmpPostedToGroupName;
              if (_cursor.isNull(_cursorIndexOfPostedToGroupName)) {
                _tmpPostedToGroupName = null;
              } else {
                _tmpPostedToGroupName = _cursor.getString(_cursorIndexOfPostedToGroupName);
              }
              _tmpAppSubItem.setPostedToGroupName(_tmpPostedToGroupName);
              final Long _tmpPostedContactId;
              if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmpPostedContactId = null;
              } else {
                _tmpPostedContactId = _cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _tmpAppSubItem.setPostedContactId(_tmpPostedContactId);
              final Long _tmpPostedGroupId;
              if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmpPostedGroupId = null;
              } else {
                _tmpPostedGroupId = _cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _tmpAppSubItem.setPostedGroupId(_tmpPostedGroupId);
              final String _tmpReminder_time_utc;
              if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
                _tmpReminder_time_utc = null;
              } else {
                _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
              }
              _tmpAppSubItem.setReminder_time_utc(_tmpReminder_time_utc);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              _tmpAppSubItem.setDate(_tmpDate);
              final String _tmpDate_utc;
              if (_cursor.isNull(_cursorIndexOfDateUtc)) {
                _tmpDate_utc = null;
              } else {
                _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
              }
              _tmpAppSubItem.setDate_utc(_tmpDate_utc);
              final String _tmpFmPostedDate;
              if (_cursor.isNull(_cursorIndexOfFmPostedDate)) {
                _tmpFmPostedDate = null;
              } else {
                _tmpFmPostedDate = _cursor.getString(_cursorIndexOfFmPostedDate);
              }
              _tmpAppSubItem.setFmPostedDate(_tmpFmPostedDate);
              final Long _tmpTmPostedDate;
              if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmpTmPostedDate = null;
              } else {
                _tmpTmPostedDate = _cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _tmpAppSubItem.setTmPostedDate(_tmpTmPostedDate);
              // Integer flags become Boolean: NULL stays null, 0 is false and any other value is
              // true. has_options and filebucket_i_like follow the same rule.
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
              _tmpAppSubItem.setIs_registered(_tmpIs_registered);
              final String _tmpStatusRaw;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusRaw = null;
              } else {
                _tmpStatusRaw = _cursor.getString(_cursorIndexOfStatus);
              }
              // status is stored as text and handed to EventStatusConverter as read, including
              // when it is null.
              _tmpAppSubItem.setStatus(EventStatusConverter.toEventStatus(_tmpStatusRaw));
              final Long _tmpNumStatus;
              if (_cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmpNumStatus = null;
              } else {
                _tmpNumStatus = _cursor.getLong(_cursorIndexOfNumStatus);
              }
              _tmpAppSubItem.setNumStatus(_tmpNumStatus);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpAppSubItem.setDescription(_tmpDescription);
              final Boolean _tmpHas_options;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfHasOptions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasOptions);
              }
              if (_tmp_1 == null) {
                _tmpHas_options = null;
              } else {
                _tmpHas_options = _tmp_1 != 0;
              }
              _tmpAppSubItem.setHas_options(_tmpHas_options);
              final String _tmpExtra;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
              }
              _tmpAppSubItem.setExtra(_tmpExtra);
              final String _tmpFilebucket_item_id;
              if (_cursor.isNull(_cursorIndexOfFilebucketItemId)) {
                _tmpFilebucket_item_id = null;
              } else {
                _tmpFilebucket_item_id = _cursor.getString(_cursorIndexOfFilebucketItemId);
              }
              _tmpAppSubItem.setFilebucket_item_id(_tmpFilebucket_item_id);
              final String _tmpFilebucket_last_comment;
              if (_cursor.isNull(_cursorIndexOfFilebucketLastComment)) {
                _tmpFilebucket_last_comment = null;
              } else {
                _tmpFilebucket_last_comment = _cursor.getString(_cursorIndexOfFilebucketLastComment);
              }
              _tmpAppSubItem.setFilebucket_last_comment(_tmpFilebucket_last_comment);
              final Long _tmpFilebucket_likes;
              if (_cursor.isNull(_cursorIndexOfFilebucketLikes)) {
                _tmpFilebucket_likes = null;
              } else {
                _tmpFilebucket_likes = _cursor.getLong(_cursorIndexOfFilebucketLikes);
              }
              _tmpAppSubItem.setFilebucket_likes(_tmpFilebucket_likes);
              final Long _tmpFilebucket_comment_count;
              if (_cursor.isNull(_cursorIndexOfFilebucketCommentCount)) {
                _tmpFilebucket_comment_count = null;
              } else {
                _tmpFilebucket_comment_count = _cursor.getLong(_cursorIndexOfFilebucketCommentCount);
              }
              _tmpAppSubItem.setFilebucket_comment_count(_tmpFilebucket_comment_count);
              final String _tmpFilebucket_like_names;
              if (_cursor.isNull(_cursorIndexOfFilebucketLikeNames)) {
                _tmpFilebucket_like_names = null;
              } else {
                _tmpFilebucket_like_names = _cursor.getString(_cursorIndexOfFilebucketLikeNames);
              }
              _tmpAppSubItem.setFilebucket_like_names(_tmpFilebucket_like_names);
              final Boolean _tmpFilebucket_i_like;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfFilebucketILike)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfFilebucketILike);
              }
              if (_tmp_2 == null) {
                _tmpFilebucket_i_like = null;
              } else {
                _tmpFilebucket_i_like = _tmp_2 != 0;
              }
              _tmpAppSubItem.setFilebucket_i_like(_tmpFilebucket_i_like);
              // An item row never has both coordinates equal to 0, because the WHERE drops such
              // rows. One of the two alone may still be 0.
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpAppSubItem.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpAppSubItem.setLongitude(_tmpLongitude);
              final String _tmpCounty;
              if (_cursor.isNull(_cursorIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
              }
              _tmpAppSubItem.setCounty(_tmpCounty);
              final String _tmpLocationName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              _tmpAppSubItem.setLocationName(_tmpLocationName);
              final String _tmpRegistrationViewIds;
              if (_cursor.isNull(_cursorIndexOfRegistrationViewIds)) {
                _tmpRegistrationViewIds = null;
              } else {
                _tmpRegistrationViewIds = _cursor.getString(_cursorIndexOfRegistrationViewIds);
              }
              _tmpAppSubItem.setRegistrationViewIds(_tmpRegistrationViewIds);
            }
            // Header rows still fill main_date, non_null_date, utc_date and ord_type. In a header,
            // non_null_date and utc_date come from one row of that day's group, and SQLite does
            // not specify which one. Only main_date and ord_type are meaningful there.
            _item = new AppSubItem.WithCalPagingInfo();
            // main_date is the first 10 characters of date_utc, or of date when date_utc is empty
            // or NULL. For example, a value shaped "YYYY-MM-DDThh:mm" becomes "YYYY-MM-DD". It is
            // "" when neither column holds text, and all such rows share one header.
            if (_cursor.isNull(_cursorIndexOfMainDate)) {
              _item.main_date = null;
            } else {
              _item.main_date = _cursor.getString(_cursorIndexOfMainDate);
            }
            if (_cursor.isNull(_cursorIndexOfNonNullDate)) {
              _item.non_null_date = null;
            } else {
              _item.non_null_date = _cursor.getString(_cursorIndexOfNonNullDate);
            }
            // utc_date is NULL whenever date_utc is empty. It shows whether non_null_date came
            // from date_utc or from date.
            if (_cursor.isNull(_cursorIndexOfUtcDate)) {
              _item.utc_date = null;
            } else {
              _item.utc_date = _cursor.getString(_cursorIndexOfUtcDate);
            }
            if (_cursor.isNull(_cursorIndexOfOrdType)) {
              _item.ord_type = null;
            } else {
              _item.ord_type = _cursor.getString(_cursorIndexOfOrdType);
            }
            // appSubItem is null exactly for header rows, the same rows whose ord_type is 'A'.
            _item.appSubItem = _tmpAppSubItem;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws. The statement
          // stays open for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, because every
        // re-query reuses it with the same bindings.
        _statement.release();
      }
    });
  }
}
