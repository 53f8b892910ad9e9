/*
 * Implements the recruit queries on a RoomDatabase. The constructor builds one reusable insert
 * adapter and one shared delete statement, both tied to the same database. The two read methods
 * map every recruit column from a cursor into a new Recruit, one field at a time. Null columns
 * become null fields, except contactId. The feed query re-runs whenever recruit, app_items_cache
 * or GroupMember changes. Every write runs inside its own transaction.
 */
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecruitDao_Impl implements RecruitDao {
	// Database that owns every statement and transaction in this class; it is set once in the
	// constructor.
	private final RoomDatabase __db;
	
	// Compiled once and reused for each insert. Its column list and bind order must stay in step
	// with Recruit's fields.
	private final EntityInsertionAdapter<Recruit> __insertionAdapterOfRecruit;
	
	// Shared compiled DELETE. Callers must pair acquire with release so that the statement can be
	// reused.
	private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;
	
	public RecruitDao_Impl(final RoomDatabase __db) {
		this.__db = __db;
		// Binds the 13 Recruit fields to the placeholders by position. Placeholder n takes the nth
		// column named in createQuery, so adding a field means changing both lists in the same
		// order.
		this.__insertionAdapterOfRecruit = new EntityInsertionAdapter<Recruit>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `recruit` (`contactId`,`extContactId`,`groupId`,`extGroupId`,`preferredName`,`title`,`firstName`,`middleName`,`lastName`,`photoUrl`,`photoId`,`thumbnailUrl`,`lastFailedRequest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}
			
			@Override
			public void bind(final SupportSQLiteStatement stmt, final Recruit value) {
				// contactId is bound with no null check; every other field is tested first and
				// bound as NULL when absent.
				stmt.bindLong(1, value.getContactId());
				if (value.getExtContactId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getExtContactId());
				}
				if (value.getGroupId() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindLong(3, value.getGroupId());
				}
				if (value.getExtGroupId() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getExtGroupId());
				}
				if (value.getPreferredName() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getPreferredName());
				}
				if (value.getTitle() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getTitle());
				}
				if (value.getFirstName() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getFirstName());
				}
				if (value.getMiddleName() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getMiddleName());
				}
				if (value.getLastName() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getLastName());
				}
				if (value.getPhotoUrl() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getPhotoUrl());
				}
				if (value.getPhotoId() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getPhotoId());
				}
				if (value.getThumbnailUrl() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getThumbnailUrl());
				}
				// lastFailedRequest is stored as a number, and a null value is stored as NULL.
				// That is what lets the lookup query's IS NOT NULL test tell "never failed" apart
				// from a real time.
				if (value.getLastFailedRequest() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindLong(13, value.getLastFailedRequest());
				}
			}
		};
		this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM recruit ";
				return _query;
			}
		};
	}
	
	// Returns an empty list because every Recruit field maps straight to a SQLite long or text, so
	// no type converters are needed.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
	
	@Override
	public LiveData<List<Recruit>> getLiveDataFeedContacts() {
		final String _sql = "  SELECT recruit.* "
			+ " FROM recruit "
			+ " JOIN app_items_cache ON app_items_cache.postedContactId = recruit.contactId "
			+ " LEFT JOIN GroupMember ON app_items_cache.postedbyId = GroupMember.extUserId "
			+ " AND recruit.contactId = GroupMember.contactId ";
		// The argument count is 0 because this SQL has no placeholders.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The three table names tell the invalidation tracker when to re-run the query. If a
		// joined table were left out, changes to it would not refresh observers. The false flag
		// means the query is not wrapped in a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[]{"recruit", "app_items_cache", "GroupMember"}, false, new Callable<List<Recruit>>() {
			@Override
			public List<Recruit> call() throws Exception {
				// Runs each time the LiveData recomputes. The cursor is closed in finally, so a
				// mapping failure does not leak it.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Columns are looked up by name rather than by position. If the SELECT stops
					// returning one of these names, the lookup throws instead of silently reading
					// the wrong column.
					final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
					final int _cursorIndexOfExtContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "extContactId");
					final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
					final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
					final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
					final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
					final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
					final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
					final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
					final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
					final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
					final int _cursorIndexOfLastFailedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailedRequest");
					// getCount presizes the list to the exact number of rows. An empty result
					// gives an empty list, never null.
					final List<Recruit> _result = new ArrayList<Recruit>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Recruit _item;
						_item = new Recruit();
						// Read without an isNull check because the field is a primitive long; a
						// NULL here would come back as the cursor's default for getLong.
						final long _tmpContactId;
						_tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
						_item.setContactId(_tmpContactId);
						final String _tmpExtContactId;
						// The isNull test is needed because getLong and getString cannot return
						// null themselves. Each nullable column is checked so that absent values
						// stay null on the Recruit.
						if (_cursor.isNull(_cursorIndexOfExtContactId)) {
							_tmpExtContactId = null;
						} else {
							_tmpExtContactId = _cursor.getString(_cursorIndexOfExtContactId);
						}
						_item.setExtContactId(_tmpExtContactId);
						final Long _tmpGroupId;
						if (_cursor.isNull(_cursorIndexOfGroupId)) {
							_tmpGroupId = null;
						} else {
							_tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
						}
						_item.setGroupId(_tmpGroupId);
						final String _tmpExtGroupId;
						if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
							_tmpExtGroupId = null;
						} else {
							_tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
						}
						_item.setExtGroupId(_tmpExtGroupId);
						final String _tmpPreferredName;
						if (_cursor.isNull(_cursorIndexOfPreferredName)) {
							_tmpPreferredName = null;
						} else {
							_tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
						}
						_item.setPreferredName(_tmpPreferredName);
						final String _tmpTitle;
						if (_cursor.isNull(_cursorIndexOfTitle)) {
							_tmpTitle = null;
						} else {
							_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						}
						_item.setTitle(_tmpTitle);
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
						final String _tmpPhotoUrl;
						if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
							_tmpPhotoUrl = null;
						} else {
							_tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
						}
						_item.setPhotoUrl(_tmpPhotoUrl);
						final String _tmpPhotoId;
						if (_cursor.isNull(_cursorIndexOfPhotoId)) {
							_tmpPhotoId = null;
						} else {
							_tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
						}
						_item.setPhotoId(_tmpPhotoId);
						final String _tmpThumbnailUrl;
						if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
							_tmpThumbnailUrl = null;
						} else {
							_tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
						}
						_item.setThumbnailUrl(_tmpThumbnailUrl);
						final Long _tmpLastFailedRequest;
						if (_cursor.isNull(_cursorIndexOfLastFailedRequest)) {
							_tmpLastFailedRequest = null;
						} else {
							_tmpLastFailedRequest = _cursor.getLong(_cursorIndexOfLastFailedRequest);
						}
						_item.setLastFailedRequest(_tmpLastFailedRequest);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}
			
			@Override
			protected void finalize() {
				// The statement is released only when the LiveData callable is finalized, because
				// the query may run again on every table change until then.
				_statement.release();
			}
		});
	}
	
	@Override
	public Recruit getRecruitByExtUserID(final String extUserID, final long lfr_timeStamp, final long groupId) {
		final String _sql = "  SELECT r.* "
			+ " FROM recruit r "
			+ " WHERE "
			+ " (r.lastName IS NOT NULL "
			+ " OR ("
			+ "     r.lastFailedRequest IS NOT NULL "
			+ "     AND r.lastFailedRequest < ?" // :lfr_timeStamp
			+ "    )"
			+ " ) "
			+ " AND extContactId = ? " // :extUserID
			+ " AND groupId = ? "; // :groupId
		// The three placeholders are numbered in the order they appear in the SQL, not in the
		// order of the method parameters.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		// lfr_timeStamp is bound to placeholder 1 because its placeholder comes first in the SQL
		// text, before extUserID (2) and groupId (3).
		_statement.bindLong(_argIndex, lfr_timeStamp);
		_argIndex = 2;
		// A null extUserID is bound as NULL. Since "extContactId = NULL" is never true in SQL,
		// that call always returns null.
		if (extUserID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, extUserID);
		}
		_argIndex = 3;
		_statement.bindLong(_argIndex, groupId);
		// Blocking call: it throws if the current thread holds a suspending transaction.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
			final int _cursorIndexOfExtContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "extContactId");
			final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
			final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
			final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
			final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
			final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
			final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
			final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
			final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
			final int _cursorIndexOfLastFailedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailedRequest");
			final Recruit _result;
			// Only the first row is mapped. If several recruits share the same extContactId and
			// groupId, the rest are ignored, and which one comes first is not ordered by the
			// query.
			if (_cursor.moveToFirst()) {
				_result = new Recruit();
				final long _tmpContactId;
				_tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
				_result.setContactId(_tmpContactId);
				final String _tmpExtContactId;
				if (_cursor.isNull(_cursorIndexOfExtContactId)) {
					_tmpExtContactId = null;
				} else {
					_tmpExtContactId = _cursor.getString(_cursorIndexOfExtContactId);
				}
				_result.setExtContactId(_tmpExtContactId);
				final Long _tmpGroupId;
				if (_cursor.isNull(_cursorIndexOfGroupId)) {
					_tmpGroupId = null;
				} else {
					_tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
				}
				_result.setGroupId(_tmpGroupId);
				final String _tmpExtGroupId;
				if (_cursor.isNull(_cursorIndexOfExtGroupId)) {
					_tmpExtGroupId = null;
				} else {
					_tmpExtGroupId = _cursor.getString(_cursorIndexOfExtGroupId);
				}
				_result.setExtGroupId(_tmpExtGroupId);
				final String _tmpPreferredName;
				if (_cursor.isNull(_cursorIndexOfPreferredName)) {
					_tmpPreferredName = null;
				} else {
					_tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
				}
				_result.setPreferredName(_tmpPreferredName);
				final String _tmpTitle;
				if (_cursor.isNull(_cursorIndexOfTitle)) {
					_tmpTitle = null;
				} else {
					_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
				}
				_result.setTitle(_tmpTitle);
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
				final String _tmpPhotoUrl;
				if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
					_tmpPhotoUrl = null;
				} else {
					_tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
				}
				_result.setPhotoUrl(_tmpPhotoUrl);
				final String _tmpPhotoId;
				if (_cursor.isNull(_cursorIndexOfPhotoId)) {
					_tmpPhotoId = null;
				} else {
					_tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
				}
				_result.setPhotoId(_tmpPhotoId);
				final String _tmpThumbnailUrl;
				if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
					_tmpThumbnailUrl = null;
				} else {
					_tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
				}
				_result.setThumbnailUrl(_tmpThumbnailUrl);
				final Long _tmpLastFailedRequest;
				if (_cursor.isNull(_cursorIndexOfLastFailedRequest)) {
					_tmpLastFailedRequest = null;
				} else {
					_tmpLastFailedRequest = _cursor.getLong(_cursorIndexOfLastFailedRequest);
				}
				_result.setLastFailedRequest(_tmpLastFailedRequest);
			} else {
				// An empty result maps to null, so callers must check for null rather than expect
				// an empty Recruit.
				_result = null;
			}
			return _result;
		} finally {
			// Both the cursor and the pooled statement are given back even if mapping throws.
			_cursor.close();
			_statement.release();
		}
	}
	
	@Override
	public void insert(final Recruit recruit) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfRecruit.insert(recruit);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	
	@Override
	public void removeAllData() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction begins and released only after it ends,
		// so no other caller can reuse it mid-delete.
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
}
