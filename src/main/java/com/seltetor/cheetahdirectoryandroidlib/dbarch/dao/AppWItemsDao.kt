/*
 * Read-only queries over the application table, each returning LiveData that emits again whenever
 * the table changes.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppWItems

@Dao
interface AppWItemsDao {

    @Query(
        "SELECT * from application " +
            "WHERE applicationId IN (:appIds) "
    )
    fun loadAppsWItemsByAppIds(appIds: Array<String>): LiveData<List<AppWItems>>?

    @Query(
        "SELECT * from application " +
            "WHERE groupId = :groupId "
    )
    /**
     * A null argument matches no rows, because an equality test against NULL is never true; the
     * same holds for loadAppsWItemsByType.
     */
    fun loadAppsWItemsByGroupId(groupId: Long?): LiveData<List<AppWItems>?>

    @Query(
        "SELECT * from application " +
            "WHERE type = :type "
    )
    fun loadAppsWItemsByType(type: String?): LiveData<List<AppWItems>?>
}
