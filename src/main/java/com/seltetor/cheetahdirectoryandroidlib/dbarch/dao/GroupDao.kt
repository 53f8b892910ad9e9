/*
 * Room DAO over the groups table, which holds a hierarchy of groups. A group is top level when its
 * topLevelGroupId is null or equals its own groupId, and its descendants point at it through
 * topLevelGroupId, direct children also through parentGroupId. The queries pick top-level groups,
 * list subgroups filtered by deletion, on/off state and membership, count members through
 * groupmember, and switch a whole tree on or off. isDeleted and isGroupOn hide groups only in the
 * queries that test them, and there a null counts as not deleted and on.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group

@Dao
interface GroupDao : IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(group: List<Group?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(group: Group?)

    @Query("DELETE FROM groups WHERE groupId IN (:groupIds)")
    fun deleteByGroupIds(groupIds: List<Long>)

    /**
     * Keeps only the given group; if no row has that id, every group is deleted.
     */
    @Query(" DELETE FROM groups WHERE groupId != :groupId ")
    fun deleteGroupsBesides(groupId: Long)

    @Query("DELETE FROM groups ")
    override fun removeAllData()

    /**
     * Switches the top-level group and every group whose topLevelGroupId points at it in one
     * UPDATE; a group linked only through parentGroupId is left unchanged.
     */
    @Query("  \n        UPDATE groups SET isGroupOn = :isOn\n" +
            "        WHERE groupId = :topLevelGroupId\n" +
            "        OR topLevelGroupId = :topLevelGroupId \n    ")
    fun setIsOnForTopAndDescendants(topLevelGroupId: Long, isOn: Boolean)

    /**
     * Order is not guaranteed, since the query has no ORDER BY.
     */
    @Query(" \n        SELECT groups.groupId\n" +
            "        FROM groups \n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "    ")
    fun getTopLevelGroupIds(): List<Long?>?

    @Query(" \n        SELECT g.* \n" +
            "        FROM groups g \n" +
            "        ORDER BY g.name COLLATE NOCASE \n    ")
    /**
     * COLLATE NOCASE sorts by name ignoring ASCII case.
     */
    fun getAllGroups(): List<Group?>?

    @Query(" \n" +
            "            SELECT groups.*, mcount \n" +
            "            FROM groups JOIN (\n" +
            "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n" +
            "                FROM groupmember \n" +
            "                WHERE contactId IS NOT NULL GROUP BY groupId \n" +
            "            )\n" +
            "            ON groups.groupId = gmgid \n" +
            "            WHERE groups.topLevelGroupId = :groupId \n" +
            "            AND groups.name != ( SELECT name from groups WHERE groupId = :groupId )\n" +
            "            AND NOT groups.groupId = groups.topLevelGroupId \n" +
            "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n" +
            "            GROUP BY groups.name \n" +
            "            ORDER BY groups.name COLLATE NOCASE \n    ")
    /**
     * Pairs each subgroup of the given top group with its count of groupmember rows that have a
     * contact; subgroups with no such rows drop out of the inner join. The top group itself,
     * subgroups named like it and deleted ones are excluded. GROUP BY name keeps one row per name,
     * so two subgroups named Staff give a single row. If the top group is missing, its name is
     * null, and no rows come back.
     */
    fun getSubGroupsWithMcountMoreThanOneTop(groupId: Long): List<Group.WithMCount?>?

    @Query(" \n            SELECT DISTINCT g.* \n" +
            "            FROM groups g\n" +
            "            LEFT JOIN groupmember gm ON g.groupId = gm.groupId\n" +
            "            WHERE g.topLevelGroupId IN (:topLevelGroups) \n" +
            "            AND NOT g.groupId = g.topLevelGroupId \n" +
            "            AND gm.contactId = :myContactId\n" +
            "            AND (g.isDeleted is NULL OR g.isDeleted = 0) \n" +
            "            GROUP BY g.name \n" +
            "            ORDER BY g.name COLLATE NOCASE \n    ")
    /**
     * Subgroups under any listed top group where myContactId has a groupmember row; the test on
     * gm.contactId makes the LEFT JOIN act as an inner match. Names repeat at most once through
     * GROUP BY, and an empty list returns nothing.
     */
    fun getSubGroupsWithMe(myContactId: Long, topLevelGroups: List<Long>): List<Group>

    /**
     * Top-level groups where the contact's canUploadFile is above 0. The scalar subquery uses the
     * first matching groupmember row, and no row gives null, which fails the test. Names are
     * sorted case-sensitively here.
     */
    @Query("\n" +
            "        SELECT groups.* \n" +
            "        FROM groups \n" +
            "        WHERE (\n" +
            "            (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)\n" +
            "            AND (\n" +
            "                SELECT groupmember.canUploadFile \n" +
            "                FROM groupmember \n" +
            "                WHERE groupId = groups.groupId \n" +
            "                AND groupmember.contactId = :myContactId \n" +
            "            ) > 0 \n" +
            "        )\n" +
            "        ORDER BY groups.name \n    ")
    fun getTopLevelGroupsWithFileUploadOn(myContactId: Long): List<Group?>?

    @Query("  \n" +
            "            SELECT groups.* FROM groups \n" +
            "            WHERE ((groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)\n" +
            "            AND (\n" +
            "                SELECT groupmember.canUploadPhoto \n" +
            "                FROM groupmember \n" +
            "                WHERE groupId = groups.groupId\n" +
            "                AND groupmember.contactId = :myContactId\n" +
            "                ) > 0       \n" +
            "            )\n" +
            "            ORDER BY groups.name \n    ")
    /**
     * Same rules as the file-upload query, applied to canUploadPhoto.
     */
    fun getTopLevelGroupsWithPhotoUploadOn(myContactId: Long): List<Group?>?

    @Query("  \n" +
            "        SELECT extGroupId\n" +
            "        FROM groups\n" +
            "        WHERE groupId = :groupId \n    ")
    /**
     * Null when the group is absent or has no extGroupId.
     */
    fun getExtGroupId(groupId: Long): String?

    @Query(" \n        SELECT groups.* \n" +
            "        FROM groups \n" +
            "        WHERE groups.groupId = :groupId\n    ")
    /**
     * Returns null when no row matches.
     */
    fun getGroupByGroupId(groupId: Long): Group?

    @Query(" \n        SELECT groups.extGroupId\n" +
            "        FROM groups\n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n    ")
    fun getTopLevelGroupExtIds(): List<String>?

    @Query(" \n" +
            "        SELECT DISTINCT g.* \n" +
            "        FROM groups g \n" +
            "        WHERE (g.topLevelGroupId = :groupId \n" +
            "        OR g.parentGroupId = :groupId) \n" +
            "        AND NOT g.groupId = g.topLevelGroupId \n" +
            "        AND (g.isDeleted is NULL OR g.isDeleted = 0)\n" +
            "        AND (g.isGroupOn is NULL OR g.isGroupOn = 1)\n" +
            "        ORDER BY g.name COLLATE NOCASE \n    ")
    /**
     * A group qualifies when either its topLevelGroupId or its parentGroupId equals groupId. A
     * child whose topLevelGroupId is null is still excluded, because the NOT test is then null
     * rather than true.
     */
    fun getSubGroups(groupId: Long): List<Group>

    @Query(" \n" +
            "            SELECT groups.*, mcount \n" +
            "            FROM groups JOIN (\n" +
            "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n" +
            "                FROM groupmember \n" +
            "                WHERE contactId IS NOT NULL GROUP BY groupId \n" +
            "            )\n" +
            "            ON groups.groupId = gmgid \n" +
            "            WHERE groups.topLevelGroupId = :groupId \n" +
            "            AND NOT groups.groupId = groups.topLevelGroupId \n" +
            "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n" +
            "            ORDER BY groups.name COLLATE NOCASE \n    ")
    /**
     * Like getSubGroupsWithMcountMoreThanOneTop, but it keeps same-named subgroups as separate
     * rows and keeps those named like the top group; subgroups with no contact members are still
     * dropped.
     */
    fun getSubGroupsWithMcount(groupId: Long): List<Group.WithMCount?>?

    @Query("\n" +
            "        SELECT groupId\n" +
            "        FROM groups\n" +
            "        WHERE isGroupOn = 0\n" +
            "        AND (groups.topLevelGroupId IS NULL OR groups.topLevelGroupId = groups.groupId)\n    ")
    /**
     * Only an explicit isGroupOn of 0 counts as off; a null leaves the group out.
     */
    fun getOffTopGroups(): List<Long>?

    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups\n" +
            "        WHERE groups.parentGroupId = :parentGroupId\n    ")
    /**
     * Direct children only, whatever their deleted or on/off flags.
     */
    fun getGroupsByParentGroupId(parentGroupId: Long): List<Group?>?

    @Query(" \n" +
            "        SELECT count(*) \n" +
            "        FROM groups \n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n    ")
    /**
     * Counts the same rows that getTopLevelGroups returns.
     */
    fun getTopLevelGroupsCount(): Int

    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups\n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n    ")
    fun getTopLevelGroups(): List<Group?>?

    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups\n" +
            "        WHERE groups.groupId = :groupId\n    ")
    fun getGroup(groupId: Long): Group

    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups \n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1) \n    ")
    /**
     * Order is not guaranteed.
     */
    fun getEnabledTopLevelGroups(): List<Group?>?

    @Query(" \n" +
            "        SELECT groupId \n" +
            "        FROM groups\n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1)\n" +
            "        ORDER BY groups.groupId \n" +
            "        LIMIT 1\n    ")
    /**
     * The smallest groupId among enabled top-level groups, or null when none is enabled.
     */
    fun getEnabledTopLevelGroupId(): Long?

    @get:Query("\n        SELECT groups.*\n        FROM groups \n    ")
    val liveDataGroups: LiveData<List<Group?>?>?
}
