package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RApplicationDao_Impl extends RApplicationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RApplication> __insertionAdapterOfRApplication;

  private final EntityDeletionOrUpdateAdapter<RApplication> __deletionAdapterOfRApplication;

  private final EntityDeletionOrUpdateAdapter<RApplication> __updateAdapterOfRApplication;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public RApplicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRApplication = new EntityInsertionAdapter<RApplication>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `application` (`applicationId`,`groupId`,`extGroupId`,`name`,`type`,`image`,`reg_url`,`viewer_xml_url`,`viewer_hash`,`timestamp`,`expiration_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RApplication value) {
        stmt.bindLong(1, value.getApplicationId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getExtGroupID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtGroupID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getReg_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReg_url());
        }
        if (value.getViewer_xml_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewer_xml_url());
        }
        if (value.getViewer_hash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getViewer_hash());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestamp());
        }
        if (value.getExpiration_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiration_time());
        }
      }
    };
    this.__deletionAdapterOfRApplication = new EntityDeletionOrUpdateAdapter<RApplication>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `application` WHERE `applicationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RApplication value) {
        stmt.bindLong(1, value.getApplicationId());
      }
    };
    this.__updateAdapterOfRApplication = new EntityDeletionOrUpdateAdapter<RApplication>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `application` SET `applicationId` = ?,`groupId` = ?,`extGroupId` = ?,`name` = ?,`type` = ?,`image` = ?,`reg_url` = ?,`viewer_xml_url` = ?,`viewer_hash` = ?,`timestamp` = ?,`expiration_time` = ? WHERE `applicationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RApplication value) {
        stmt.bindLong(1, value.getApplicationId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getExtGroupID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtGroupID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getReg_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReg_url());
        }
        if (value.getViewer_xml_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewer_xml_url());
        }
        if (value.getViewer_hash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getViewer_hash());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestamp());
        }
        if (value.getExpiration_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiration_time());
        }
        stmt.bindLong(12, value.getApplicationId());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM application ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "   \n"
                + "        DELETE FROM application \n"
                + "        WHERE \n"
                + "        application.applicationId || '-' || application.groupId \n"
                + "        NOT IN (\n"
                + "            SELECT s.model_id || '-' ||  s.group_id \n"
                + "            FROM synced_model s \n"
                + "            WHERE s.sync_id = ? \n"
                + "            AND s.modelName = 'application' \n"
                + "        ) \n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RApplication rApplication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRApplication.insert(rApplication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RApplication> rApplications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRApplication.insert(rApplications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RApplication> rApplications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRApplication.handleMultiple(rApplications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RApplication application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRApplication.handle(application);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndDeleteInTransaction(final List<? extends RApplication> newApps,
      final List<? extends RApplication> oldApps) {
    __db.beginTransaction();
    try {
      RApplicationDao_Impl.super.insertAndDeleteInTransaction(newApps, oldApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void deleteByAbsentFromSync(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  @Override
  public RApplication getApplicationByGroupIdAndType(final long groupId, final String type) {
    final String _sql = "  \n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE groupId = ?\n"
            + "        AND type = ?\n"
            + "        AND viewer_xml_url IS NOT NULL \n"
            + "        ORDER BY name COLLATE NOCASE\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if(_cursor.moveToFirst()) {
        _result = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _result.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _result.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _result.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _result.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _result.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _result.setExpiration_time(_tmpExpiration_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationByGroupIdAndType(final long groupId,
      final List<String> types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT application.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE groupId = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND type in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url NOT LIKE '%mobile-member_badge%' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY name COLLATE NOCASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RApplication getApplicationByApplicationId(final long applicationId) {
    final String _sql = "\n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE application.applicationId = ? \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if(_cursor.moveToFirst()) {
        _result = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _result.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _result.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _result.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _result.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _result.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _result.setExpiration_time(_tmpExpiration_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsByGroupId(final long groupId) {
    final String _sql = "  \n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE groupId = (?) \n"
            + "        AND viewer_xml_url IS NOT NULL \n"
            + "        ORDER BY name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item.setExpiration_time(_tmpExpiration_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RApplication getCheckInAdminProcessApplication(final long groupId) {
    final String _sql = "\n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE application.type = 'checkin_process' \n"
            + "        AND groupId = ? \n"
            + "        LIMIT 1 \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if(_cursor.moveToFirst()) {
        _result = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _result.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _result.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _result.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _result.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _result.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _result.setExpiration_time(_tmpExpiration_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsByAppType(final String type) {
    final String _sql = "  \n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE type = ? \n"
            + "        AND viewer_xml_url IS NOT NULL \n"
            + "        ORDER BY name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item.setExpiration_time(_tmpExpiration_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsByAppTypes(final List<String> types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT application.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY name COLLATE NOCASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getApplicationsCountByAppType(final String type) {
    final String _sql = "  \n"
            + "        SELECT count(*) \n"
            + "        FROM application \n"
            + "        WHERE type = ? \n"
            + "        AND viewer_xml_url IS NOT NULL \n"
            + "        ORDER BY name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataApplicationsByAppType(final String type) {
    final String _sql = "  \n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE type = ? \n"
            + "        AND viewer_xml_url IS NOT NULL \n"
            + "        ORDER BY name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RApplication _item;
            _item = new RApplication();
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpExtGroupID;
            if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
              _tmpExtGroupID = null;
            } else {
              _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
            }
            _item.setExtGroupID(_tmpExtGroupID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpReg_url;
            if (_cursor.isNull(_cursorIndexOfRegUrl)) {
              _tmpReg_url = null;
            } else {
              _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
            }
            _item.setReg_url(_tmpReg_url);
            final String _tmpViewer_xml_url;
            if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
              _tmpViewer_xml_url = null;
            } else {
              _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
            }
            _item.setViewer_xml_url(_tmpViewer_xml_url);
            final String _tmpViewer_hash;
            if (_cursor.isNull(_cursorIndexOfViewerHash)) {
              _tmpViewer_hash = null;
            } else {
              _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
            }
            _item.setViewer_hash(_tmpViewer_hash);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpExpiration_time;
            if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
              _tmpExpiration_time = null;
            } else {
              _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
            }
            _item.setExpiration_time(_tmpExpiration_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RApplication.WithGroupName> getApplicationsByAppIds(final long[] appIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT a.*, g.name AS groupName ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application a JOIN groups g ON a.groupId = g.groupId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY groupName COLLATE NOCASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final List<RApplication.WithGroupName> _result = new ArrayList<RApplication.WithGroupName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication.WithGroupName _item_1;
        final RApplication _tmpApplication;
        if (! (_cursor.isNull(_cursorIndexOfApplicationId) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfExtGroupID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfRegUrl) && _cursor.isNull(_cursorIndexOfViewerXmlUrl) && _cursor.isNull(_cursorIndexOfViewerHash) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfExpirationTime))) {
          _tmpApplication = new RApplication();
          final long _tmpApplicationId;
          _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
          _tmpApplication.setApplicationId(_tmpApplicationId);
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          _tmpApplication.setGroupId(_tmpGroupId);
          final String _tmpExtGroupID;
          if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
            _tmpExtGroupID = null;
          } else {
            _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
          }
          _tmpApplication.setExtGroupID(_tmpExtGroupID);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpApplication.setName(_tmpName);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _tmpApplication.setType(_tmpType);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          _tmpApplication.setImage(_tmpImage);
          final String _tmpReg_url;
          if (_cursor.isNull(_cursorIndexOfRegUrl)) {
            _tmpReg_url = null;
          } else {
            _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
          }
          _tmpApplication.setReg_url(_tmpReg_url);
          final String _tmpViewer_xml_url;
          if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
            _tmpViewer_xml_url = null;
          } else {
            _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
          }
          _tmpApplication.setViewer_xml_url(_tmpViewer_xml_url);
          final String _tmpViewer_hash;
          if (_cursor.isNull(_cursorIndexOfViewerHash)) {
            _tmpViewer_hash = null;
          } else {
            _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
          }
          _tmpApplication.setViewer_hash(_tmpViewer_hash);
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          _tmpApplication.setTimestamp(_tmpTimestamp);
          final String _tmpExpiration_time;
          if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
            _tmpExpiration_time = null;
          } else {
            _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
          }
          _tmpApplication.setExpiration_time(_tmpExpiration_time);
        }  else  {
          _tmpApplication = null;
        }
        _item_1 = new RApplication.WithGroupName();
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item_1.groupName = null;
        } else {
          _item_1.groupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item_1.application = _tmpApplication;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataApps() {
    final String _sql = "  \n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE viewer_xml_url IS NOT NULL \n"
            + "        ORDER BY name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RApplication _item;
            _item = new RApplication();
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpExtGroupID;
            if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
              _tmpExtGroupID = null;
            } else {
              _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
            }
            _item.setExtGroupID(_tmpExtGroupID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpReg_url;
            if (_cursor.isNull(_cursorIndexOfRegUrl)) {
              _tmpReg_url = null;
            } else {
              _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
            }
            _item.setReg_url(_tmpReg_url);
            final String _tmpViewer_xml_url;
            if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
              _tmpViewer_xml_url = null;
            } else {
              _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
            }
            _item.setViewer_xml_url(_tmpViewer_xml_url);
            final String _tmpViewer_hash;
            if (_cursor.isNull(_cursorIndexOfViewerHash)) {
              _tmpViewer_hash = null;
            } else {
              _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
            }
            _item.setViewer_hash(_tmpViewer_hash);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpExpiration_time;
            if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
              _tmpExpiration_time = null;
            } else {
              _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
            }
            _item.setExpiration_time(_tmpExpiration_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataAppsByAppIds(final long[] appIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT application.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY name COLLATE NOCASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RApplication _item_1;
            _item_1 = new RApplication();
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item_1.setApplicationId(_tmpApplicationId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item_1.setGroupId(_tmpGroupId);
            final String _tmpExtGroupID;
            if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
              _tmpExtGroupID = null;
            } else {
              _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
            }
            _item_1.setExtGroupID(_tmpExtGroupID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(_tmpType);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item_1.setImage(_tmpImage);
            final String _tmpReg_url;
            if (_cursor.isNull(_cursorIndexOfRegUrl)) {
              _tmpReg_url = null;
            } else {
              _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
            }
            _item_1.setReg_url(_tmpReg_url);
            final String _tmpViewer_xml_url;
            if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
              _tmpViewer_xml_url = null;
            } else {
              _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
            }
            _item_1.setViewer_xml_url(_tmpViewer_xml_url);
            final String _tmpViewer_hash;
            if (_cursor.isNull(_cursorIndexOfViewerHash)) {
              _tmpViewer_hash = null;
            } else {
              _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
            }
            _item_1.setViewer_hash(_tmpViewer_hash);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item_1.setTimestamp(_tmpTimestamp);
            final String _tmpExpiration_time;
            if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
              _tmpExpiration_time = null;
            } else {
              _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
            }
            _item_1.setExpiration_time(_tmpExpiration_time);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RApplication> getApplicationsByGroupIdAndTypesAndNames(final long groupId,
      final List<String> types, final List<String> names) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT application.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE groupId = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND type in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND name in (");
    final int _inputSize_1 = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url NOT LIKE '%mobile-member_badge%' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY name COLLATE NOCASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    for (String _item_1 : names) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_2;
        _item_2 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_2.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_2.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_2.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_2.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_2.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_2.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_2.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_2.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_2.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_2.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_2.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataAppsByGroupId(final long groupId) {
    final String _sql = "  \n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE groupId = (?) \n"
            + "        AND viewer_xml_url IS NOT NULL \n"
            + "        ORDER BY name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RApplication _item;
            _item = new RApplication();
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpExtGroupID;
            if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
              _tmpExtGroupID = null;
            } else {
              _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
            }
            _item.setExtGroupID(_tmpExtGroupID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpReg_url;
            if (_cursor.isNull(_cursorIndexOfRegUrl)) {
              _tmpReg_url = null;
            } else {
              _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
            }
            _item.setReg_url(_tmpReg_url);
            final String _tmpViewer_xml_url;
            if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
              _tmpViewer_xml_url = null;
            } else {
              _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
            }
            _item.setViewer_xml_url(_tmpViewer_xml_url);
            final String _tmpViewer_hash;
            if (_cursor.isNull(_cursorIndexOfViewerHash)) {
              _tmpViewer_hash = null;
            } else {
              _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
            }
            _item.setViewer_hash(_tmpViewer_hash);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpExpiration_time;
            if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
              _tmpExpiration_time = null;
            } else {
              _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
            }
            _item.setExpiration_time(_tmpExpiration_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RApplication> getApplicationsWithExistingSubGroupsByApplicationIds(
      final String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT a.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             FROM application AS a ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT OUTER JOIN groups AS g ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             ON (a.groupId = g.groupId) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             WHERE applicationId IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             AND viewer_xml_url IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             AND (SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            \t\tcount(*) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            \t\tFROM groups AS g2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            \t\tWHERE g2.groupId = g.topLevelGroupId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            \t\tAND (g2.isGroupOn is NULL or g2.isGroupOn = 1) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             ) > 0  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY a.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsWithExistingSubGroupsByTypes(final List<String> types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT a.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application AS a ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN groups AS g ON (a.groupId = g.groupId) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE a.type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND viewer_xml_url IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT count(*) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM groups AS g2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE g2.groupId = g.topLevelGroupId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (g2.isGroupOn is NULL or g2.isGroupOn = 1) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ) > 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY a.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RApplication getProcessApplicationByCheckInApplicationId(final long checkInApplicationId) {
    final String _sql = "\n"
            + "        SELECT a1.* \n"
            + "        FROM application a1 \n"
            + "            JOIN application a2 ON a1.groupId = a2.groupId \n"
            + "        WHERE a2.applicationId = ? \n"
            + "        AND a2.type = 'checkin' \n"
            + "        AND a1.type = 'checkin_process' \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkInApplicationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if(_cursor.moveToFirst()) {
        _result = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _result.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _result.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _result.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _result.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _result.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _result.setExpiration_time(_tmpExpiration_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> loadCalendarApplicationIds(final long groupId) {
    final String _sql = "\n"
            + "        SELECT applicationId \n"
            + "        FROM application  \n"
            + "        WHERE application.type = 'calendar'\n"
            + "        AND application.groupId = ? \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long[] loadCalendarApplicationIds() {
    final String _sql = "\n"
            + "        SELECT applicationId \n"
            + "        FROM application  \n"
            + "        WHERE application.type = 'calendar' \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long[] _result = new Long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCalendarApplicationsByIds(final Long[] appIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE application.type = 'calendar' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : appIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCalendarApplicationsByIds(final long[] appIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE application.type = 'calendar' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCalendarApplications() {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM application \n"
            + "        WHERE application.type = 'calendar' \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item.setExpiration_time(_tmpExpiration_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCheckInApplications() {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM application \n"
            + "        WHERE application.type = 'checkin' \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item.setExpiration_time(_tmpExpiration_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCheckInApplicationsByIds(final long[] appIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadFeedApplications() {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM application \n"
            + "        WHERE application.type = 'activity' \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item.setExpiration_time(_tmpExpiration_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadFeedApplicationsByIds(final Set<Long> appIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE application.type = 'activity' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND application.applicationId IN (");
    final int _inputSize = appIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : appIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadFeedApplicationsByIds(final long[] appIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE application.type = 'activity' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RApplication _item_1;
        _item_1 = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _item_1.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _item_1.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _item_1.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _item_1.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _item_1.setExpiration_time(_tmpExpiration_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RApplication loadCheckInAdminApplication(final long groupId) {
    final String _sql = "  \n"
            + "        SELECT application.* \n"
            + "        FROM application \n"
            + "        WHERE application.type = 'checkin_admin' \n"
            + "        AND groupId = ? \n"
            + "        LIMIT 1 \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRegUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewerXmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if(_cursor.moveToFirst()) {
        _result = new RApplication();
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _result.setApplicationId(_tmpApplicationId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpExtGroupID;
        if (_cursor.isNull(_cursorIndexOfExtGroupID)) {
          _tmpExtGroupID = null;
        } else {
          _tmpExtGroupID = _cursor.getString(_cursorIndexOfExtGroupID);
        }
        _result.setExtGroupID(_tmpExtGroupID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpReg_url;
        if (_cursor.isNull(_cursorIndexOfRegUrl)) {
          _tmpReg_url = null;
        } else {
          _tmpReg_url = _cursor.getString(_cursorIndexOfRegUrl);
        }
        _result.setReg_url(_tmpReg_url);
        final String _tmpViewer_xml_url;
        if (_cursor.isNull(_cursorIndexOfViewerXmlUrl)) {
          _tmpViewer_xml_url = null;
        } else {
          _tmpViewer_xml_url = _cursor.getString(_cursorIndexOfViewerXmlUrl);
        }
        _result.setViewer_xml_url(_tmpViewer_xml_url);
        final String _tmpViewer_hash;
        if (_cursor.isNull(_cursorIndexOfViewerHash)) {
          _tmpViewer_hash = null;
        } else {
          _tmpViewer_hash = _cursor.getString(_cursorIndexOfViewerHash);
        }
        _result.setViewer_hash(_tmpViewer_hash);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpExpiration_time;
        if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
          _tmpExpiration_time = null;
        } else {
          _tmpExpiration_time = _cursor.getString(_cursorIndexOfExpirationTime);
        }
        _result.setExpiration_time(_tmpExpiration_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Long>> loadCheckInAdminApplications(final long groupId) {
    final String _sql = "\n"
            + "        SELECT application.applicationId \n"
            + "        FROM application \n"
            + "        WHERE application.type = 'checkin_admin' \n"
            + "        AND groupId = ? \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AdminAppNumTuple> countCheckInAdminApplications(final long groupId) {
    final String _sql = "  \n"
            + "        SELECT \n"
            + "             (\n"
            + "                SELECT count(*) \n"
            + "                FROM application \n"
            + "                WHERE application.type = 'checkin_admin' \n"
            + "                AND groupId = ?\n"
            + "            ) AS app_num, \n"
            + "            (\n"
            + "                SELECT count(*) \n"
            + "                FROM check_in_items \n"
            + "                JOIN application ON check_in_items.applicationId = application.applicationId \n"
            + "                WHERE check_in_items.is_admin = 1 \n"
            + "                AND application.groupId = ?\n"
            + "            ) AS items_num\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"application","check_in_items"}, false, new Callable<AdminAppNumTuple>() {
      @Override
      public AdminAppNumTuple call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppNum = 0;
          final int _cursorIndexOfItemsNum = 1;
          final AdminAppNumTuple _result;
          if(_cursor.moveToFirst()) {
            _result = new AdminAppNumTuple();
            _result.appNum = _cursor.getInt(_cursorIndexOfAppNum);
            _result.itemsNum = _cursor.getInt(_cursorIndexOfItemsNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM application WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
