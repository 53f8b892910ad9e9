/*
 * Implements the relationship writes on a RoomDatabase. The constructor builds an insert adapter,
 * a delete adapter, and two shared DELETE statements. Each public method then runs its one write
 * inside its own transaction. The shared statements are acquired before the transaction and
 * released after it ends.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationshipDao_Impl extends RelationshipDao {
	private final RoomDatabase __db;
	
	private final EntityInsertionAdapter<Relationship> __insertionAdapterOfRelationship;
	
	private final EntityDeletionOrUpdateAdapter<Relationship> __deletionAdapterOfRelationship;
	
	private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;
	
	private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;
	
	public RelationshipDao_Impl(final RoomDatabase __db) {
		this.__db = __db;
		// INSERT OR REPLACE with six columns, bound by position in the order that createQuery
		// lists them.
		this.__insertionAdapterOfRelationship = new EntityInsertionAdapter<Relationship>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `relationship` (`relationshipId`,`groupId`,`contactId`,`relatedContactId`,`relationshipTypeId`,`isParent`) VALUES (?,?,?,?,?,?)";
			}
			
			@Override
			public void bind(final SupportSQLiteStatement stmt, final Relationship value) {
				// The five id columns are bound as longs with no null checks; only isParent can be
				// stored as NULL.
				stmt.bindLong(1, value.getRelationshipId());
				stmt.bindLong(2, value.getGroupId());
				stmt.bindLong(3, value.getContactId());
				stmt.bindLong(4, value.getRelatedContactId());
				stmt.bindLong(5, value.getRelationshipTypeId());
				// isParent becomes 1 for true, 0 for false and NULL when unset, since SQLite has
				// no boolean type.
				final Integer _tmp;
				if (value.isParent() == null) {
					_tmp = null;
				} else {
					_tmp = value.isParent() ? 1 : 0;
				}
				if (_tmp == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, _tmp);
				}
			}
		};
		// Matches on relationshipId alone, so every row with that id is removed whatever its
		// contactId or groupId.
		this.__deletionAdapterOfRelationship = new EntityDeletionOrUpdateAdapter<Relationship>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `relationship` WHERE `relationshipId` = ?";
			}
			
			@Override
			public void bind(final SupportSQLiteStatement stmt, final Relationship value) {
				stmt.bindLong(1, value.getRelationshipId());
			}
		};
		this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM relationship ";
				return _query;
			}
		};
		// This SQL must match the query declared on the abstract method; it takes sync_id as its
		// only placeholder.
		this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "   DELETE FROM relationship   WHERE   relationship.relationshipId   || '-' "
					+ "|| relationship.contactId   || '-' || relationship.groupId   NOT IN   ( "
					+ "  SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id    FROM synced_model s    "
					+ "WHERE s.sync_id = ?    AND s.modelName = 'relationship'   )    ";
				return _query;
			}
		};
	}
	
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
	
	@Override
	public void insert(final Relationship relationship) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfRelationship.insert(relationship);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	
	@Override
	public void insert(final List<Relationship> relationships) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfRelationship.insert(relationships);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	
	@Override
	public void delete(final List<Relationship> relationships) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// Runs the single-row delete once for each entity in the list, all inside the same
			// transaction.
			__deletionAdapterOfRelationship.handleMultiple(relationships);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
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
}
