/*
 * Room DAO for position_mapping, offering REPLACE-on-conflict bulk inserts, a full wipe, and a
 * sync prune keyed on positionMappingId alone. For example, if sync 7 recorded model_ids 1 and 2
 * under 'positionmapping', a stored mapping with id 3 is deleted while 1 and 2 stay.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping;

import java.util.List;

@Dao
public abstract class PositionMappingDao extends BaseAbsDao implements IRemovable {

    /**
     * An incoming mapping that clashes on a unique key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<PositionMapping> positionMappings);

    @Override
    @Query("DELETE FROM position_mapping ")
    public abstract void removeAllData();

    /**
     * Rows whose positionMappingId this sync did not record under 'positionmapping' are deleted.
     */
    @Override
    @Query("   DELETE FROM position_mapping   WHERE   position_mapping.positionMappingId   NOT IN   (   SELECT s.model_id    FROM synced_model s    WHERE s.sync_id = :sync_id    AND s.modelName = 'positionmapping'   )    ")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
