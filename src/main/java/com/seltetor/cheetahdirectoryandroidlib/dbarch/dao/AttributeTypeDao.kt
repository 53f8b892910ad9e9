/*
 * Room DAO for attribute types. Rows with from_vms of 1 or more are protected: the sync cleanup
 * and sync both leave them, while removeAllData deletes everything. sync clears and inserts in one
 * transaction, so readers never see the table emptied without the new list.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType

@Dao
abstract class AttributeTypeDao : BaseAbsDao(), IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(types: List<AttributeType?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(type: AttributeType?)

    /**
     * Deletes rows whose attributeTypeId-groupId pair (for example '4-2') was not recorded for
     * this sync under 'attributetype', but only those with from_vms below 1.
     */
    @Query(
        "   \n" +
            "            DELETE FROM attributetype \n" +
            "            WHERE \n" +
            "            attributetype.attributeTypeId || '-' || attributetype.groupId \n" +
            "            NOT IN (\n" +
            "                SELECT s.model_id || '-' ||  s.group_id \n" +
            "                FROM synced_model s \n" +
            "                WHERE s.sync_id = :sync_id \n" +
            "                AND s.modelName = 'attributetype' \n" +
            "            )\n" +
            "            AND attributetype.from_vms < 1 \n    "
    )
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Query("DELETE FROM attributetype WHERE groupId IN (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long>)

    @Query("DELETE FROM attributetype ")
    abstract override fun removeAllData()

    @Query("DELETE FROM attributetype WHERE from_vms < 1")
    abstract fun removeAllDataLeavingFromVMS()

    @Transaction
    open fun sync(types: List<AttributeType?>?) {
        // Clearing first drops types that are missing from the new list. Rows whose from_vms is
        // null also survive, because the comparison with 1 is then not true.
        removeAllDataLeavingFromVMS()
        insert(types)
    }

    /**
     * Sorted with the default binary collation, so names starting with uppercase letters come
     * before lowercase ones.
     */
    @Query("SELECT at.* FROM attributetype at ORDER BY name")
    abstract fun getAll(): List<AttributeType?>?

    @Query(
        "\n" +
            "            SELECT at.* FROM attributetype at \n" +
            "            WHERE LOWER(at.name) = LOWER(:name) \n" +
            "            AND LOWER(at.category) = LOWER(:category)\n" +
            "            ORDER BY name \n    "
    )
    /**
     * Matches name and category ignoring case through LOWER, which in SQLite folds only ASCII
     * letters; more than one row can match.
     */
    abstract fun getByNameAndType(name: String?, category: String?): List<AttributeType?>?
}
