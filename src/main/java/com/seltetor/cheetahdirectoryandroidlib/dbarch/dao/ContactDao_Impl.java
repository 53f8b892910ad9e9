package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl extends ContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contact` (`contactId`,`type`,`title`,`preferredName`,`firstName`,`middleName`,`lastName`,`suffix`,`photoUrl`,`thumbnailUrl`,`photoId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        stmt.bindLong(1, value.getContactId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getPreferredName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreferredName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSuffix());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhotoUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnailUrl());
        }
        if (value.getPhotoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPhotoId());
        }
        final Integer _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "   DELETE FROM contact   WHERE   contact.contactId   NOT IN   (   SELECT s.model_id    FROM synced_model s    WHERE s.sync_id = ?    AND s.modelName = 'contact'   )    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Contact> contactList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contactList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertContactsAndProps(final long syncId, final List<ContactAndProps> contactAndProps,
      final Long topLevelGroupId) {
    __db.beginTransaction();
    try {
      ContactDao_Impl.super.insertContactsAndProps(syncId, contactAndProps, topLevelGroupId);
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
  public LiveData<List<Contact>> getLiveDataFeedContacts() {
    final String _sql = " SELECT contact.*  FROM contact  JOIN app_items_cache ON app_items_cache.postedContactId = contact.contactId  LEFT JOIN GroupMember ON app_items_cache.postedbyId = GroupMember.extUserId  AND contact.contactId = GroupMember.contactId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact","app_items_cache","GroupMember"}, false, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = new Contact();
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpPreferredName;
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null;
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            }
            _item.setPreferredName(_tmpPreferredName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            _item.setMiddleName(_tmpMiddleName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpSuffix;
            if (_cursor.isNull(_cursorIndexOfSuffix)) {
              _tmpSuffix = null;
            } else {
              _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
            }
            _item.setSuffix(_tmpSuffix);
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            _item.setPhotoUrl(_tmpPhotoUrl);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnailUrl(_tmpThumbnailUrl);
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
  public int countContacts() {
    final String _sql = "SELECT count(*) FROM contact ";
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
  public Contact getContactByContactId(final Long contactId) {
    final String _sql = "  SELECT contact.*  FROM contact  WHERE contactId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final Contact _result;
      if(_cursor.moveToFirst()) {
        _result = new Contact();
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _result.setContactId(_tmpContactId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpPreferredName;
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null;
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
        }
        _result.setPreferredName(_tmpPreferredName);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        _result.setMiddleName(_tmpMiddleName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpSuffix;
        if (_cursor.isNull(_cursorIndexOfSuffix)) {
          _tmpSuffix = null;
        } else {
          _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
        }
        _result.setSuffix(_tmpSuffix);
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        _result.setPhotoUrl(_tmpPhotoUrl);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnailUrl(_tmpThumbnailUrl);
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
  public String getExtGroupId(final Long groupId) {
    final String _sql = "  SELECT extGroupId  FROM groups  WHERE groupId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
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
  public int countContactsInGroup(final Long groupId) {
    final String _sql = "SELECT count(*)  FROM contact c  JOIN groupmember gm ON gm.contactId = c.contactId  WHERE gm.groupId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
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
  public Long getEnabledTopLevelGroupId() {
    final String _sql = " SELECT groupId  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)  AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1)  LIMIT 1";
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
  public List<Group> getEnabledTopLevelGroups() {
    final String _sql = " SELECT groups.*  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)  AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1) ";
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
  public List<Group> getTopLevelGroups() {
    final String _sql = " SELECT groups.*  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) ";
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
  public int getTopLevelGroupsCount() {
    final String _sql = " SELECT count(*)  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) ";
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
  public Group getGroup(final Long groupId) {
    final String _sql = " SELECT groups.*  FROM groups  WHERE groups.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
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
  public LiveData<List<Group>> getLiveDataGroups() {
    final String _sql = " SELECT groups.*  FROM groups ";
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
