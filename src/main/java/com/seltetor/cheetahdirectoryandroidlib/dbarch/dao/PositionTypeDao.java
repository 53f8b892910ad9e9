/*
 * Room data access for the position_type table: bulk upsert, full wipe, reads of all rows or one
 * group's rows, and a prune after sync. deleteByAbsentFromSync must run only after synced_model
 * holds this sync's 'positiontype' records, or rows still in use are deleted.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;

import java.util.List;

@Dao
public abstract class PositionTypeDao extends BaseAbsDao implements IRemovable {

    /**
     * With REPLACE, an incoming row that conflicts with a stored one overwrites it instead of
     * failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<PositionType> positionTypes);

    @Override
    @Query("DELETE FROM position_type ")
    public abstract void removeAllData();

    @Query("SELECT position_type.* FROM position_type")
    public abstract List<PositionType> getPositionTypes();

    /**
     * Returns an empty list, not null, when no row carries the given groupId.
     */
    @Query("SELECT position_type.* FROM position_type WHERE position_type.groupId = :groupId")
    public abstract List<PositionType> getPositionTypesByGroupId(long groupId);

    /**
     * Rows are matched by "positionTypeId-groupId" against the pairs this sync recorded under
     * 'positiontype'.
     */
    @Override
    @Query("   DELETE FROM position_type   WHERE   position_type.positionTypeId || '-' || position_type.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = :sync_id    AND s.modelName = 'positiontype'   )    ")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
