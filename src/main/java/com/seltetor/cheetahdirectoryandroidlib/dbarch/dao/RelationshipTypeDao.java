/*
 * Declares the relationship-type writes: replacing inserts, a full clear, deletion by group ids,
 * and a pruning step. The pruning step removes every type not recorded by a given sync run.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RelationshipType;

import java.util.List;

@Dao
public abstract class RelationshipTypeDao extends BaseAbsDao implements IRemovable
{

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract void insert(RelationshipType relationshipType);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract void insert(List<RelationshipType> relationshipTypeList);

	@Override
	@Query("DELETE FROM relationshiptype ")
	public abstract void removeAllData();

	/**
	 * Each id in the list becomes its own placeholder in the IN clause. An empty list matches no
	 * rows, so nothing is deleted.
	 */
	@Query("DELETE FROM relationshiptype WHERE groupId IN (:groupIds)")
	public abstract void deleteByGroupIds(List<Long> groupIds);

	/**
	 * The key here is "relationshipTypeId-groupId", with no contact part. For example, type 7 in
	 * group 3 becomes "7-3" and is kept only when the sync recorded model_id 7 and group_id 3
	 * under modelName 'relationshiptype'. If the sync recorded none, every type is deleted.
	 */
	@Override
	@Query("   DELETE FROM relationshiptype "
		+ "  WHERE "
		+ "  relationshiptype.relationshipTypeId || '-' || relationshiptype.groupId "
		+ "  NOT IN "
		+ "  (   SELECT s.model_id || '-' ||  s.group_id "
		+ "   FROM synced_model s "
		+ "   WHERE s.sync_id = :sync_id "
		+ "   AND s.modelName = 'relationshiptype' "
		+ "  )    "
	)
	public abstract void deleteByAbsentFromSync(long sync_id);

}
