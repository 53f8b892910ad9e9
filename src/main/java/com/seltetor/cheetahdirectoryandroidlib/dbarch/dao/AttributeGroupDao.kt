/*
 * Room DAO for attribute groups, which are keyed per attribute, contact and group. It offers bulk
 * replace-on-conflict insert and delete, a sync cleanup, a full wipe and a lookup of one contact's
 * private attributes.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup

@Dao
abstract class AttributeGroupDao : BaseAbsDao(), IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(groups: List<AttributeGroup?>)

    @Delete
    abstract fun delete(groups: List<AttributeGroup?>)

    /**
     * A row survives only if its attributeGroupId-contactId-groupId triple was recorded for this
     * sync under modelName 'attributegroup'; for example, attribute 7 of contact 3 in group 2 must
     * appear as '7-3-2'. An empty sync record deletes every row.
     */
    @Query(
        "DELETE FROM attributegroup \n" +
            "                    WHERE \n" +
            "                    attributegroup.attributeGroupId \n" +
            "                    || '-' || attributegroup.contactId \n" +
            "                    || '-' || attributegroup.groupId \n" +
            "                    NOT IN \n" +
            "                    (\n" +
            "                        SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n" +
            "                        FROM synced_model s \n" +
            "                        WHERE s.sync_id = :sync_id \n" +
            "                        AND s.modelName = 'attributegroup' \n" +
            "                    ) \n    "
    )
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Query(" DELETE FROM attributegroup ")
    abstract override fun removeAllData()

    /**
     * Only entries with isPrivate = 1 are returned; a contact with none yields an empty list.
     */
    @Query(
        """
        SELECT ag.* FROM attributegroup ag 
        WHERE isPrivate = 1 
        AND contactId = :contact_id 
    """
    )
    abstract fun getPrivateAttributes(contact_id: Long): List<AttributeGroup?>?
}
