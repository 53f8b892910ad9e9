/*
 * Room DAO for the app_cache table: lookup by applicationId, replace-on-conflict writes and a full
 * wipe.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppCacheProxy

@Dao
interface AppCacheDao: IRemovable {

    /**
     * Returns null when no cache row exists for the application.
     */
    @Query(" SELECT * FROM app_cache WHERE applicationId = :applicationId ")
    fun getAppCacheByApplicationId(applicationId: Long): AppCacheProxy?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appCacheProxy: AppCacheProxy)

    /**
     * Matches the stored row by the entity's primary key; a row that is not stored yet is left
     * absent, unlike with insert.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAppCache(appCacheProxy: AppCacheProxy)

    @Query(" DELETE FROM app_cache ")
    override fun removeAllData()
}
