/*
 * Declares the relationship writes: single and bulk replacing inserts, a bulk delete, a clear of
 * the whole table, and a pruning step. The pruning step deletes every relationship not listed in
 * synced_model for a given sync run.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship;

import java.util.List;

@Dao
public abstract class RelationshipDao extends BaseAbsDao implements IRemovable {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract void insert(Relationship relationship);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract void insert(List<Relationship> relationships);

	/**
	 * Deletes by matching each entity's key. Entities with no matching row are skipped without
	 * error.
	 */
	@Delete
	public abstract void delete(List<Relationship> relationships);

	@Override
	@Query("DELETE FROM relationship ")
	public abstract void removeAllData();

	/**
	 * Builds a key "relationshipId-contactId-groupId" for each row and keeps only rows whose key
	 * matches a synced_model entry for this sync with modelName 'relationship'. For example, row
	 * 5/12/3 becomes "5-12-3" and survives only if the sync recorded model 5, contact 12, group 3.
	 * If the sync has no such entries, every relationship is deleted.
	 */
	@Override
	@Query("   DELETE FROM relationship "
			+ "  WHERE "
			+ "  relationship.relationshipId "
			+ "  || '-' || relationship.contactId "
			+ "  || '-' || relationship.groupId "
			+ "  NOT IN "
			+ "  (   SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id "
		+ "   FROM synced_model s "
		+ "   WHERE s.sync_id = :sync_id "
		+ "   AND s.modelName = 'relationship' "
		+ "  )    "
	)
	public abstract void deleteByAbsentFromSync(long sync_id);
}
