package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;

import java.util.List;

@Dao
public abstract class StatusTypeDao extends BaseAbsDao implements IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(StatusType statusType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<StatusType> statusList);

    @Override
    @Query("DELETE FROM statustype ")
    public abstract void removeAllData();

    /**
     * Room expands the list into one placeholder per element.
     */
    @Query("DELETE FROM statustype WHERE groupId IN (:groupIds)")
    public abstract void deleteByGroupIds(final List<Long> groupIds);

    /**
     * Rows are matched by the "statusTypeId-groupId" string against pairs recorded for this sync
     * under 'statustype'. A sync that recorded none of them deletes every row.
     */
    @Override
    @Query("   DELETE FROM statustype   WHERE   statustype.statusTypeId || '-' || statustype.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = :sync_id    AND s.modelName = 'statustype'   )    ")
    public abstract void deleteByAbsentFromSync(final long sync_id);
}
