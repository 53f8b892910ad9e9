/*
 * Stores and reads group memberships through Room, together with each member's attribute groups
 * and relationships. insertWithProps writes all three kinds of rows in one transaction and also
 * records each written row in synced_model under the caller's sync id. deleteByAbsentFromSync
 * later deletes every member not recorded under a given sync id, so calling insertWithProps and
 * then deleteByAbsentFromSync with the same id leaves only the rows just synced. The lookups
 * translate between local contact and group ids and external user and group ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel

import java.util.ArrayList
import java.util.LinkedList

@Dao
abstract class GroupMemberDao : BaseAbsDao(), IRemovable {

    /**
     * Room fills this from the extUserId and extGroupId columns of
     * getExtUserIdFromTopLevelGroupMember; toString gives for example "euid:42 egid:7".
     */
    class ExtUserGroup(val extUserId: String, val extGroupId: String) {
        override fun toString(): String {
            return "euid:$extUserId egid:$extGroupId"
        }
    }

    /**
     * REPLACE means a row with an existing primary key is overwritten instead of raising a
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(member: GroupMember)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(members: List<GroupMember>)

    @Transaction
    open fun insertWithProps(syncId: Long, membersWithProps: List<GroupMemberAndProps>) {
        // Members, attribute groups and relationships are flattened into three lists. Two members,
        // one with three attribute groups and null relationships, give lists of 2, 3 and 0 items.
        val members = ArrayList<GroupMember>(membersWithProps.size)
        val allAttrGroups = LinkedList<AttributeGroup>()
        val allRelationships = LinkedList<Relationship>()
        for (props in membersWithProps) {
            with(props) {
                members.add(member)
                // A null attribute-group or relationship list is skipped rather than failing.
                attrGroups?.also {
                    allAttrGroups.addAll(it)
                }
                relationships?.also {
                    allRelationships.addAll(it)
                }
            }
        }
        // All inserts below run inside the @Transaction, so an exception rolls back the members
        // together with their synced_model entries.
        insert(members)
        // These entries, built from syncId, are the ones deleteByAbsentFromSync(syncId) checks
        // when deciding which members to keep.
        val syncedMembers = SyncedModel.from(syncId, members)
        AppDatabase.shared().syncedModelDao().insert(syncedMembers)
        AppDatabase.shared().attributeGroupModel().insert(allAttrGroups)
        val syncedAttrGroups = SyncedModel.from(syncId, allAttrGroups)
        AppDatabase.shared().syncedModelDao().insert(syncedAttrGroups)
        AppDatabase.shared().relationshipModel().insert(allRelationships)
        val syncedRelationships = SyncedModel.from(syncId, allRelationships)
        AppDatabase.shared().syncedModelDao().insert(syncedRelationships)
    }

    @Delete
    abstract fun delete(members: List<GroupMember>)

    /**
     * Matches the member either in the group itself or in its top-level group. Asking with a
     * subgroup id therefore still finds a member of the parent. LIMIT 1 keeps one row when several
     * match.
     */
    @Query("""
        SELECT gm.extUserId
        FROM groups g
        JOIN groupmember gm
          ON gm.groupId = g.groupId OR gm.groupId = g.topLevelGroupId 
        WHERE 
        gm.contactId = :contactId 
        AND 
        g.groupId = :groupId
        LIMIT 1
    """)
    abstract fun getExtUserId(contactId: Long, groupId: Long): String


    /**
     * Matches only the exact groupId, with no top-level fallback, and returns the group's external
     * id alongside.
     */
    @Query("""
        SELECT gm.extUserId, g.extGroupId
        FROM groupmember gm
        LEFT JOIN groups g ON gm.groupId = g.groupId 
        WHERE gm.contactId = :contactId
        AND g.groupId = :groupId
    """)
    abstract fun getExtUserIdFromTopLevelGroupMember(contactId: Long, groupId: Long): ExtUserGroup


    /**
     * Returns null when no member matches.
     */
    @Query("""
          SELECT contactId
                 FROM groupmember
                 WHERE extUserId = :extUserId AND groupId = :groupId
    """)
    abstract fun getContactId(extUserId: String, groupId: Long): Long?

    @Transaction
    open fun deleteWithProps(membersWithProps: List<GroupMemberAndProps>) {
        // Gathers the same three lists as insertWithProps. Only those rows are deleted;
        // synced_model is left unchanged.
        val members = ArrayList<GroupMember>(membersWithProps.size)
        val allAttrGroups = LinkedList<AttributeGroup>()
        val allRelationships = LinkedList<Relationship>()
        for (props in membersWithProps) {
            with(props) {
                members.add(member)
                allAttrGroups.addAll(attrGroups)
                allRelationships.addAll(relationships)
            }
        }
        delete(members)
        AppDatabase.shared().attributeGroupModel().delete(allAttrGroups)
        AppDatabase.shared().relationshipModel().delete(allRelationships)
    }

    /**
     * Keeps only memberships in groups that are their own top level or have no parent. An empty
     * contactIds array matches nothing.
     */
    @Query("""
        SELECT gm.* 
        FROM groupmember gm 
        JOIN groups g ON gm.groupId = g.groupId 
        WHERE contactId IN (:contactIds) 
        AND (g.topLevelGroupId = g.groupId 
                OR g.parentGroupId IS NULL
        )
    """)
    abstract fun getTopGroupMembersByContactIds(contactIds: Array<Long>): List<GroupMember>

    /**
     * The LiveData emits again whenever groupmember changes.
     */
    @Query("""
        SELECT * 
        FROM groupmember 
        WHERE contactId = :contactId
        """)
    abstract fun getMyGroupMembers(contactId: Long): LiveData<List<GroupMember>>

    @Query("DELETE FROM groupmember ")
    abstract override fun removeAllData()

    /**
     * Builds the key groupMemberId-contactId-groupId, so member 5, contact 12, group 3 gives
     * "5-12-3". The row survives only if a 'groupmember' synced_model row for this sync id
     * concatenates to the same text. With no such rows, every member is deleted.
     */
    @Query("   \n        DELETE FROM groupmember \n        WHERE \n            groupmember.groupMemberId \n            || '-' || groupmember.contactId \n            || '-' || groupmember.groupId \n        NOT IN (\n            SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n            FROM synced_model s \n            WHERE s.sync_id = :sync_id \n            AND s.modelName = 'groupmember' \n        ) \n        ")
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM groupmember WHERE groupId IN (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long>)

    /**
     * Does the same as removeAllData.
     */
    @Query("DELETE FROM groupmember")
    abstract fun deleteAll()
}
