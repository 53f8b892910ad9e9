package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupsBesides;

  private final SharedSQLiteStatement __preparedStmtOfSetIsOnForTopAndDescendants;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `groups` (`groupId`,`name`,`organizationId`,`topLevelGroupId`,`parentGroupId`,`description`,`priority`,`type`,`status`,`menuItems`,`membersCount`,`photoId`,`isDeleted`,`isGroupOn`,`homepage`,`extGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGroupId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganizationId());
        }
        if (value.getTopLevelGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTopLevelGroupId());
        }
        if (value.getParentGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getParentGroupId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPriority());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getMenuItems() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMenuItems());
        }
        if (value.getMembersCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMembersCount());
        }
        if (value.getPhotoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPhotoId());
        }
        final Integer _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final Integer _tmp_1 = value.isGroupOn() == null ? null : (value.isGroupOn() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getHomepage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHomepage());
        }
        if (value.getExtGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtGroupId());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groups ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupsBesides = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM groups WHERE groupId != ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsOnForTopAndDescendants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "  \n"
                + "        UPDATE groups SET isGroupOn = ?\n"
                + "        WHERE groupId = ?\n"
                + "        OR topLevelGroupId = ? \n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<? extends Group> group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(group);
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
  public void deleteGroupsBesides(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupsBesides.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupsBesides.release(_stmt);
    }
  }

  @Override
  public void setIsOnForTopAndDescendants(final long topLevelGroupId, final boolean isOn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsOnForTopAndDescendants.acquire();
    int _argIndex = 1;
    final int _tmp = isOn ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, topLevelGroupId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, topLevelGroupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIsOnForTopAndDescendants.release(_stmt);
    }
  }

  @Override
  public List<Long> getTopLevelGroupIds() {
    final String _sql = " \n"
            + "        SELECT groups.groupId\n"
            + "        FROM groups \n"
            + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public List<Group> getAllGroups() {
    final String _sql = " \n"
            + "        SELECT g.* \n"
            + "        FROM groups g \n"
            + "        ORDER BY g.name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item.setExtGroupId(_tmpExtGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group.WithMCount> getSubGroupsWithMcountMoreThanOneTop(final long groupId) {
    final String _sql = " \n"
            + "            SELECT groups.*, mcount \n"
            + "            FROM groups JOIN (\n"
            + "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n"
            + "                FROM groupmember \n"
            + "                WHERE contactId IS NOT NULL GROUP BY groupId \n"
            + "            )\n"
            + "            ON groups.groupId = gmgid \n"
            + "            WHERE groups.topLevelGroupId = ? \n"
            + "            AND groups.name != ( SELECT name from groups WHERE groupId = ? )\n"
            + "            AND NOT groups.groupId = groups.topLevelGroupId \n"
            + "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n"
            + "            GROUP BY groups.name \n"
            + "            ORDER BY groups.name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      final List<Group.WithMCount> _result = new ArrayList<Group.WithMCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group.WithMCount _item;
        final Group _tmpGroup;
        if (! (_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfTopLevelGroupId) && _cursor.isNull(_cursorIndexOfParentGroupId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfMenuItems) && _cursor.isNull(_cursorIndexOfMembersCount) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfIsGroupOn) && _cursor.isNull(_cursorIndexOfHomepage) && _cursor.isNull(_cursorIndexOfExtGroupId))) {
          _tmpGroup = new Group();
          final Long _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          }
          _tmpGroup.setGroupId(_tmpGroupId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpGroup.setName(_tmpName);
          final String _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
          }
          _tmpGroup.setOrganizationId(_tmpOrganizationId);
          final Long _tmpTopLevelGroupId;
          if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
            _tmpTopLevelGroupId = null;
          } else {
            _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
          }
          _tmpGroup.setTopLevelGroupId(_tmpTopLevelGroupId);
          final Long _tmpParentGroupId;
          if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
            _tmpParentGroupId = null;
          } else {
            _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
          }
          _tmpGroup.setParentGroupId(_tmpParentGroupId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpGroup.setDescription(_tmpDescription);
          final Long _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
          }
          _tmpGroup.setPriority(_tmpPriority);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _tmpGroup.setType(_tmpType);
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpGroup.setStatus(_tmpStatus);
          final String _tmpMenuItems;
          if (_cursor.isNull(_cursorIndexOfMenuItems)) {
            _tmpMenuItems = null;
          } else {
            _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
          }
          _tmpGroup.setMenuItems(_tmpMenuItems);
          final Long _tmpMembersCount;
          if (_cursor.isNull(_cursorIndexOfMembersCount)) {
            _tmpMembersCount = null;
          } else {
            _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
          }
          _tmpGroup.setMembersCount(_tmpMembersCount);
          final Long _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
          }
          _tmpGroup.setPhotoId(_tmpPhotoId);
          final Boolean _tmpIsDeleted;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
          _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
          _tmpGroup.setIsDeleted(_tmpIsDeleted);
          final Boolean _tmpIsGroupOn;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
          }
          _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpGroup.setIsGroupOn(_tmpIsGroupOn);
          final String _tmpHomepage;
          if (_cursor.isNull(_cursorIndexOfHomepage)) {
            _tmpHomepage = null;
          } else {
            _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
          }
          _tmpGroup.setHomepage(_tmpHomepage);
          final String _tmpExtGroupId;
          if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
            _tmpExtGroupId = null;
          } else {
            _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
          }
          _tmpGroup.setExtGroupId(_tmpExtGroupId);
        }  else  {
          _tmpGroup = null;
        }
        _item = new Group.WithMCount();
        _item.mcount = _cursor.getLong(_cursorIndexOfMcount);
        _item.group = _tmpGroup;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getSubGroupsWithMe(final long myContactId, final List<Long> topLevelGroups) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT DISTINCT g.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM groups g");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN groupmember gm ON g.groupId = gm.groupId");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE g.topLevelGroupId IN (");
    final int _inputSize = topLevelGroups.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND NOT g.groupId = g.topLevelGroupId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND gm.contactId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (g.isDeleted is NULL OR g.isDeleted = 0) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            GROUP BY g.name ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY g.name COLLATE NOCASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : topLevelGroups) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, myContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item_1;
        _item_1 = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item_1.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item_1.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item_1.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item_1.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item_1.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item_1.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item_1.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item_1.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item_1.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item_1.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item_1.setExtGroupId(_tmpExtGroupId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getTopLevelGroupsWithFileUploadOn(final long myContactId) {
    final String _sql = "\n"
            + "        SELECT groups.* \n"
            + "        FROM groups \n"
            + "        WHERE (\n"
            + "            (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)\n"
            + "            AND (\n"
            + "                SELECT groupmember.canUploadFile \n"
            + "                FROM groupmember \n"
            + "                WHERE groupId = groups.groupId \n"
            + "                AND groupmember.contactId = ? \n"
            + "            ) > 0 \n"
            + "        )\n"
            + "        ORDER BY groups.name \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item.setExtGroupId(_tmpExtGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getTopLevelGroupsWithPhotoUploadOn(final long myContactId) {
    final String _sql = "  \n"
            + "            SELECT groups.* FROM groups \n"
            + "            WHERE ((groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)\n"
            + "            AND (\n"
            + "                SELECT groupmember.canUploadPhoto \n"
            + "                FROM groupmember \n"
            + "                WHERE groupId = groups.groupId\n"
            + "                AND groupmember.contactId = ?\n"
            + "                ) > 0       \n"
            + "            )\n"
            + "            ORDER BY groups.name \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item.setExtGroupId(_tmpExtGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getExtGroupId(final long groupId) {
    final String _sql = "  \n"
            + "        SELECT extGroupId\n"
            + "        FROM groups\n"
            + "        WHERE groupId = ? \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public Group getGroupByGroupId(final long groupId) {
    final String _sql = " \n"
            + "        SELECT groups.* \n"
            + "        FROM groups \n"
            + "        WHERE groups.groupId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final Group _result;
      if(_cursor.moveToFirst()) {
        _result = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _result.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _result.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _result.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _result.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _result.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _result.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _result.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _result.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _result.setExtGroupId(_tmpExtGroupId);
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
  public List<String> getTopLevelGroupExtIds() {
    final String _sql = " \n"
            + "        SELECT groups.extGroupId\n"
            + "        FROM groups\n"
            + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public List<Group> getSubGroups(final long groupId) {
    final String _sql = " \n"
            + "        SELECT DISTINCT g.* \n"
            + "        FROM groups g \n"
            + "        WHERE (g.topLevelGroupId = ? \n"
            + "        OR g.parentGroupId = ?) \n"
            + "        AND NOT g.groupId = g.topLevelGroupId \n"
            + "        AND (g.isDeleted is NULL OR g.isDeleted = 0)\n"
            + "        AND (g.isGroupOn is NULL OR g.isGroupOn = 1)\n"
            + "        ORDER BY g.name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item.setExtGroupId(_tmpExtGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group.WithMCount> getSubGroupsWithMcount(final long groupId) {
    final String _sql = " \n"
            + "            SELECT groups.*, mcount \n"
            + "            FROM groups JOIN (\n"
            + "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n"
            + "                FROM groupmember \n"
            + "                WHERE contactId IS NOT NULL GROUP BY groupId \n"
            + "            )\n"
            + "            ON groups.groupId = gmgid \n"
            + "            WHERE groups.topLevelGroupId = ? \n"
            + "            AND NOT groups.groupId = groups.topLevelGroupId \n"
            + "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n"
            + "            ORDER BY groups.name COLLATE NOCASE \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      final List<Group.WithMCount> _result = new ArrayList<Group.WithMCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group.WithMCount _item;
        final Group _tmpGroup;
        if (! (_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfTopLevelGroupId) && _cursor.isNull(_cursorIndexOfParentGroupId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfMenuItems) && _cursor.isNull(_cursorIndexOfMembersCount) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfIsGroupOn) && _cursor.isNull(_cursorIndexOfHomepage) && _cursor.isNull(_cursorIndexOfExtGroupId))) {
          _tmpGroup = new Group();
          final Long _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          }
          _tmpGroup.setGroupId(_tmpGroupId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpGroup.setName(_tmpName);
          final String _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
          }
          _tmpGroup.setOrganizationId(_tmpOrganizationId);
          final Long _tmpTopLevelGroupId;
          if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
            _tmpTopLevelGroupId = null;
          } else {
            _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
          }
          _tmpGroup.setTopLevelGroupId(_tmpTopLevelGroupId);
          final Long _tmpParentGroupId;
          if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
            _tmpParentGroupId = null;
          } else {
            _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
          }
          _tmpGroup.setParentGroupId(_tmpParentGroupId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpGroup.setDescription(_tmpDescription);
          final Long _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
          }
          _tmpGroup.setPriority(_tmpPriority);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _tmpGroup.setType(_tmpType);
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpGroup.setStatus(_tmpStatus);
          final String _tmpMenuItems;
          if (_cursor.isNull(_cursorIndexOfMenuItems)) {
            _tmpMenuItems = null;
          } else {
            _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
          }
          _tmpGroup.setMenuItems(_tmpMenuItems);
          final Long _tmpMembersCount;
          if (_cursor.isNull(_cursorIndexOfMembersCount)) {
            _tmpMembersCount = null;
          } else {
            _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
          }
          _tmpGroup.setMembersCount(_tmpMembersCount);
          final Long _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
          }
          _tmpGroup.setPhotoId(_tmpPhotoId);
          final Boolean _tmpIsDeleted;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
          _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
          _tmpGroup.setIsDeleted(_tmpIsDeleted);
          final Boolean _tmpIsGroupOn;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
          }
          _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpGroup.setIsGroupOn(_tmpIsGroupOn);
          final String _tmpHomepage;
          if (_cursor.isNull(_cursorIndexOfHomepage)) {
            _tmpHomepage = null;
          } else {
            _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
          }
          _tmpGroup.setHomepage(_tmpHomepage);
          final String _tmpExtGroupId;
          if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
            _tmpExtGroupId = null;
          } else {
            _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
          }
          _tmpGroup.setExtGroupId(_tmpExtGroupId);
        }  else  {
          _tmpGroup = null;
        }
        _item = new Group.WithMCount();
        _item.mcount = _cursor.getLong(_cursorIndexOfMcount);
        _item.group = _tmpGroup;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getOffTopGroups() {
    final String _sql = "\n"
            + "        SELECT groupId\n"
            + "        FROM groups\n"
            + "        WHERE isGroupOn = 0\n"
            + "        AND (groups.topLevelGroupId IS NULL OR groups.topLevelGroupId = groups.groupId)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public List<Group> getGroupsByParentGroupId(final long parentGroupId) {
    final String _sql = " \n"
            + "        SELECT groups.* \n"
            + "        FROM groups\n"
            + "        WHERE groups.parentGroupId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item.setExtGroupId(_tmpExtGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTopLevelGroupsCount() {
    final String _sql = " \n"
            + "        SELECT count(*) \n"
            + "        FROM groups \n"
            + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public List<Group> getTopLevelGroups() {
    final String _sql = " \n"
            + "        SELECT groups.* \n"
            + "        FROM groups\n"
            + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item.setExtGroupId(_tmpExtGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Group getGroup(final long groupId) {
    final String _sql = " \n"
            + "        SELECT groups.* \n"
            + "        FROM groups\n"
            + "        WHERE groups.groupId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final Group _result;
      if(_cursor.moveToFirst()) {
        _result = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _result.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _result.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _result.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _result.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _result.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _result.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _result.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _result.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _result.setExtGroupId(_tmpExtGroupId);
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
  public List<Group> getEnabledTopLevelGroups() {
    final String _sql = " \n"
            + "        SELECT groups.* \n"
            + "        FROM groups \n"
            + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
            + "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1) \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final Long _tmpTopLevelGroupId;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmpTopLevelGroupId = null;
        } else {
          _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmpTopLevelGroupId);
        final Long _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmpParentGroupId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Long _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMenuItems;
        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
          _tmpMenuItems = null;
        } else {
          _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
        }
        _item.setMenuItems(_tmpMenuItems);
        final Long _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final Long _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmpPhotoId);
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final Boolean _tmpIsGroupOn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsGroupOn(_tmpIsGroupOn);
        final String _tmpHomepage;
        if (_cursor.isNull(_cursorIndexOfHomepage)) {
          _tmpHomepage = null;
        } else {
          _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        }
        _item.setHomepage(_tmpHomepage);
        final String _tmpExtGroupId;
        if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
          _tmpExtGroupId = null;
        } else {
          _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
        }
        _item.setExtGroupId(_tmpExtGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getEnabledTopLevelGroupId() {
    final String _sql = " \n"
            + "        SELECT groupId \n"
            + "        FROM groups\n"
            + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
            + "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1)\n"
            + "        ORDER BY groups.groupId \n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public LiveData<List<Group>> getLiveDataGroups() {
    final String _sql = "\n"
            + "        SELECT groups.*\n"
            + "        FROM groups \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"groups"}, false, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
          final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
          final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
            _item = new Group();
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            _item.setOrganizationId(_tmpOrganizationId);
            final Long _tmpTopLevelGroupId;
            if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
              _tmpTopLevelGroupId = null;
            } else {
              _tmpTopLevelGroupId = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
            }
            _item.setTopLevelGroupId(_tmpTopLevelGroupId);
            final Long _tmpParentGroupId;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpParentGroupId = null;
            } else {
              _tmpParentGroupId = _cursor.getLong(_cursorIndexOfParentGroupId);
            }
            _item.setParentGroupId(_tmpParentGroupId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final Long _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            }
            _item.setPriority(_tmpPriority);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMenuItems;
            if (_cursor.isNull(_cursorIndexOfMenuItems)) {
              _tmpMenuItems = null;
            } else {
              _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
            }
            _item.setMenuItems(_tmpMenuItems);
            final Long _tmpMembersCount;
            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
              _tmpMembersCount = null;
            } else {
              _tmpMembersCount = _cursor.getLong(_cursorIndexOfMembersCount);
            }
            _item.setMembersCount(_tmpMembersCount);
            final Long _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
            }
            _item.setPhotoId(_tmpPhotoId);
            final Boolean _tmpIsDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
            _item.setIsDeleted(_tmpIsDeleted);
            final Boolean _tmpIsGroupOn;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOn);
            }
            _tmpIsGroupOn = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setIsGroupOn(_tmpIsGroupOn);
            final String _tmpHomepage;
            if (_cursor.isNull(_cursorIndexOfHomepage)) {
              _tmpHomepage = null;
            } else {
              _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
            }
            _item.setHomepage(_tmpHomepage);
            final String _tmpExtGroupId;
            if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
              _tmpExtGroupId = null;
            } else {
              _tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
            }
            _item.setExtGroupId(_tmpExtGroupId);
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
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM groups WHERE groupId IN (");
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
