/*
 * Room DAO for the accesstype table, with replace-on-conflict inserts, deletion by group ids, a
 * sync cleanup and a full wipe.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType

@Dao
abstract class AccessTypeDao : BaseAbsDao(), IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(accessType: AccessType)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(accessType: List<AccessType?>)

    /**
     * A row survives only if its accessTypeId-groupId pair was recorded in synced_model for this
     * sync under modelName 'accesstype'; for example, type 5 in group 2 must appear there as
     * '5-2'. If the sync recorded nothing, the NOT IN list is empty and every row is deleted.
     */
    @Query(
        """
            DELETE FROM accesstype 
            WHERE 
                accesstype.accessTypeId || '-' || accesstype.groupId
                NOT IN (
                    SELECT s.model_id || '-' ||  s.group_id 
                    FROM synced_model s 
                    WHERE s.sync_id = :sync_id 
                    AND s.modelName = 'accesstype' 
                ) 
    """
    )
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Query("DELETE FROM accesstype WHERE groupId IN (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long>)

    @Query(" DELETE FROM accesstype ")
    abstract override fun removeAllData()
}
