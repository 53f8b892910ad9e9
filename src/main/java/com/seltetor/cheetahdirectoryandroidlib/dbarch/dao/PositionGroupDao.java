/*
 * Room DAO for position_group, offering REPLACE-on-conflict bulk inserts, a full wipe, reads of
 * all rows or of one groupId, and a sync prune. The prune keys each row on both ids, so a row with
 * positionGroupId 4 and groupId 9 survives sync 7 only if that sync recorded model_id 4 with
 * group_id 9, matching as '4-9'.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;

import java.util.List;

@Dao
public abstract class PositionGroupDao extends BaseAbsDao implements IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<PositionGroup> positionGroups);

    @Override
    @Query("DELETE FROM position_group ")
    public abstract void removeAllData();

    @Query("SELECT position_group.* FROM position_group")
    public abstract List<PositionGroup> getPositionGroups();

    /**
     * Gives an empty list, not null, when no row has this groupId.
     */
    @Query("SELECT position_group.* FROM position_group WHERE position_group.groupId = :groupId")
    public abstract List<PositionGroup> getPositionGroupsByGroupId(long groupId);

    /**
     * Rows are matched by "positionGroupId-groupId" against the pairs this sync recorded under
     * 'positiongroup'.
     */
    @Override
    @Query("   DELETE FROM position_group   WHERE   position_group.positionGroupId || '-' || position_group.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = :sync_id    AND s.modelName = 'positiongroup'   )    ")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
