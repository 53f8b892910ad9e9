/*
 * Reads and writes the application table through Room for screens and sync code. Most reads drop
 * rows whose viewer_xml_url is null and sort by name, ignoring case. They narrow by group, by type
 * strings such as 'calendar', 'checkin', 'checkin_process', 'checkin_admin' and 'activity', or by
 * id, and several return LiveData that refreshes on table changes. Writes are replace-inserts,
 * primary-key deletes, a delete-then-insert transaction, and deleteByAbsentFromSync. That last one
 * prunes every application not recorded in synced_model for a given sync id.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication

@Dao
abstract class RApplicationDao : BaseAbsDao(), IRemovable {

    /**
     * ORDER BY with LIMIT 1 returns the alphabetically first match ignoring case, so "alpha" wins
     * over "Beta". Returns null when none qualifies.
     */
    @Query("""  
        SELECT application.* 
        FROM application 
        WHERE groupId = :groupId
        AND type = :type
        AND viewer_xml_url IS NOT NULL 
        ORDER BY name COLLATE NOCASE
        LIMIT 1
    """)
    abstract fun getApplicationByGroupIdAndType(groupId: Long, type: String): RApplication?

    @Query(" \n        SELECT application.* \n        FROM application \n        WHERE groupId = (:groupId) \n        AND type in (:types) \n        AND viewer_xml_url IS NOT NULL \n        AND viewer_xml_url NOT LIKE '%mobile-member_badge%' \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getApplicationByGroupIdAndType(groupId: Long, types: List<String>): List<RApplication>

    /**
     * Returns null for an unknown id; this lookup does not filter on viewer_xml_url.
     */
    @Query("\n        SELECT application.* \n        FROM application \n        WHERE application.applicationId = :applicationId \n    ")
    abstract fun getApplicationByApplicationId(applicationId: Long): RApplication?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rApplication: RApplication)

    /**
     * Matches the row by primary key and does not insert when no row exists.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(application: RApplication)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rApplications: List<RApplication>)

    /**
     * Deleting before inserting means an app present in both lists ends up stored. The reverse
     * order would remove it. The transaction hides the gap between the two steps from readers.
     */
    @Transaction
    open fun insertAndDeleteInTransaction(newApps: List<RApplication>, oldApps: List<RApplication>) {
        delete(oldApps)
        insert(newApps)
    }

    /**
     * Rows are matched by primary key; absent rows are ignored.
     */
    @Delete
    abstract fun delete(rApplications: List<RApplication>)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM application WHERE groupId IN (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long>)

    /**
     * Lists a group's viewable applications of every type.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE groupId = (:groupId) \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getApplicationsByGroupId(groupId: Long): List<RApplication>

    /**
     * Selects the 'checkin_process' app of the group without the viewer_xml_url filter or an
     * ordering. With several matches, LIMIT 1 keeps whichever row SQLite returns first.
     */
    @Query("\n        SELECT application.* \n        FROM application \n        WHERE application.type = 'checkin_process' \n        AND groupId = :groupId \n        LIMIT 1 \n    ")
    abstract fun getCheckInAdminProcessApplication(groupId: Long): RApplication?

    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE type = :type \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getApplicationsByAppType(type: String): List<RApplication>

    /**
     * Rows are included when their type equals any listed type.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE type IN (:types) \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getApplicationsByAppTypes(types: List<String>): List<RApplication>

    /**
     * Counts rows under the same filter as getApplicationsByAppType; the ORDER BY has no effect on
     * a count. Returns 0 when none match.
     */
    @Query("  \n        SELECT count(*) \n        FROM application \n        WHERE type = :type \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getApplicationsCountByAppType(type: String): Int

    /**
     * Same rows as getApplicationsByAppType, re-emitted whenever the application table changes.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE type = :type \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getLiveDataApplicationsByAppType(type: String): LiveData<List<RApplication>>

    /**
     * The inner join drops applications whose group row is missing. groupName fills WithGroupName,
     * and results are sorted by group name, not application name.
     */
    @Query("  \n        SELECT a.*, g.name AS groupName \n        FROM application a JOIN groups g ON a.groupId = g.groupId \n        WHERE applicationId IN (:appIds) \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY groupName COLLATE NOCASE \n    ")
    abstract fun getApplicationsByAppIds(appIds: LongArray): List<RApplication.WithGroupName>

    /**
     * Emits every viewable application across all groups.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getLiveDataApps(): LiveData<List<RApplication>>

    /**
     * Like getApplicationsByAppIds but without the group join, sorted by application name.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE applicationId IN (:appIds) \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getLiveDataAppsByAppIds(appIds: LongArray): LiveData<List<RApplication>>

    /**
     * Type and name must each be in their lists, and URLs containing the mobile-member_badge text
     * are excluded as in the list overload of getApplicationByGroupIdAndType.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE groupId = (:groupId) \n        AND type in (:types) \n        AND name in (:names) \n        AND viewer_xml_url IS NOT NULL \n        AND viewer_xml_url NOT LIKE '%mobile-member_badge%' \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getApplicationsByGroupIdAndTypesAndNames(groupId: Long, types: List<String>, names: List<String>): List<RApplication>

    /**
     * LiveData form of getApplicationsByGroupId.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE groupId = (:groupId) \n        AND viewer_xml_url IS NOT NULL \n        ORDER BY name COLLATE NOCASE \n    ")
    abstract fun getLiveDataAppsByGroupId(groupId: Long): LiveData<List<RApplication>>

    /**
     * Keeps an app only if its group's top-level group exists and has isGroupOn null or 1. Through
     * the LEFT JOIN, an app with no group row gets a null topLevelGroupId, so the count is 0 and
     * it is dropped. Plain ORDER BY a.name is case-sensitive, so "Zeta" sorts before "alpha".
     */
    @Query("\n        SELECT a.* \n             FROM application AS a \n             LEFT OUTER JOIN groups AS g \n             ON (a.groupId = g.groupId) \n             WHERE applicationId IN (:ids) \n             AND viewer_xml_url IS NOT NULL \n             AND (SELECT \n            \t\tcount(*) \n            \t\tFROM groups AS g2 \n            \t\tWHERE g2.groupId = g.topLevelGroupId \n            \t\tAND (g2.isGroupOn is NULL or g2.isGroupOn = 1) \n             ) > 0  \n            ORDER BY a.name ")
    abstract fun getApplicationsWithExistingSubGroupsByApplicationIds(ids: Array<String>): List<RApplication>

    /**
     * Applies the same top-level-group filter as
     * getApplicationsWithExistingSubGroupsByApplicationIds, but selects by type instead of id.
     */
    @Query(" \n        SELECT a.* \n        FROM application AS a \n        LEFT OUTER JOIN groups AS g ON (a.groupId = g.groupId) \n        WHERE a.type IN (:types) \n        AND viewer_xml_url IS NOT NULL \n        AND (\n            SELECT count(*) \n            FROM groups AS g2 \n            WHERE g2.groupId = g.topLevelGroupId \n            AND (g2.isGroupOn is NULL or g2.isGroupOn = 1) \n        ) > 0 \n        ORDER BY a.name\n    ")
    abstract fun getApplicationsWithExistingSubGroupsByTypes(types: List<String>): List<RApplication>

    /**
     * Self-join: finds the 'checkin_process' app sharing a group with the given app. Returns null
     * unless the given id belongs to a 'checkin' app.
     */
    @Query("\n        SELECT a1.* \n        FROM application a1 \n            JOIN application a2 ON a1.groupId = a2.groupId \n        WHERE a2.applicationId = :checkInApplicationId \n        AND a2.type = 'checkin' \n        AND a1.type = 'checkin_process' \n    ")
    abstract fun getProcessApplicationByCheckInApplicationId(checkInApplicationId: Long): RApplication?

    @Query("\n        SELECT applicationId \n        FROM application  \n        WHERE application.type = 'calendar'\n        AND application.groupId = :groupId \n    ")
    abstract fun loadCalendarApplicationIds(groupId: Long): List<Long>

    /**
     * Returns an empty array when no calendar apps exist.
     */
    @Query("\n        SELECT applicationId \n        FROM application  \n        WHERE application.type = 'calendar' \n    ")
    abstract fun loadCalendarApplicationIds(): Array<Long>

    /**
     * Same SQL as the LongArray overload; only the parameter type differs.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.type = 'calendar' \n        AND application.applicationId IN (:appIds) \n    ")
    abstract fun loadCalendarApplicationsByIds(appIds: Array<Long>): List<RApplication>

    /**
     * Unlike most reads, these calendar, check-in and feed loaders keep rows with a null
     * viewer_xml_url and return them unsorted.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.type = 'calendar' \n    ")
    abstract fun loadCalendarApplications(): List<RApplication>

    /**
     * LongArray overload of loadCalendarApplicationsByIds.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.type = 'calendar' \n        AND application.applicationId IN (:appIds) \n    ")
    abstract fun loadCalendarApplicationsByIds(appIds: LongArray): List<RApplication>

    /**
     * Returns every 'checkin' app regardless of viewer_xml_url.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.type = 'checkin' \n    ")
    abstract fun loadCheckInApplications(): List<RApplication>

    /**
     * Filters only by id, so applications of any type are returned.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.applicationId IN (:appIds) \n    ")
    abstract fun loadCheckInApplicationsByIds(appIds: LongArray): List<RApplication>

    /**
     * 'activity' is the type these feed loaders select.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.type = 'activity' \n    ")
    abstract fun loadFeedApplications(): List<RApplication>

    /**
     * Set overload; same SQL as the LongArray version.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.type = 'activity' \n        AND application.applicationId IN (:appIds) \n    ")
    abstract fun loadFeedApplicationsByIds(appIds: Set<Long>): List<RApplication>

    /**
     * Activity apps among the given ids.
     */
    @Query("\n        SELECT * \n        FROM application \n        WHERE application.type = 'activity' \n        AND application.applicationId IN (:appIds) \n    ")
    abstract fun loadFeedApplicationsByIds(appIds: LongArray): List<RApplication>

    /**
     * LIMIT 1 without ORDER BY keeps whichever admin app SQLite returns first.
     */
    @Query("  \n        SELECT application.* \n        FROM application \n        WHERE application.type = 'checkin_admin' \n        AND groupId = :groupId \n        LIMIT 1 \n    ")
    abstract fun loadCheckInAdminApplication(groupId: Long): RApplication?

    @Query("\n        SELECT application.applicationId \n        FROM application \n        WHERE application.type = 'checkin_admin' \n        AND groupId = :groupId \n    ")
    abstract fun loadCheckInAdminApplications(groupId: Long): LiveData<List<Long>>

    /**
     * Returns one row of two counts. app_num counts the group's 'checkin_admin' apps. items_num
     * counts admin check_in_items belonging to any application of the group, whatever its type.
     * One admin app and four admin items give (1, 4); an empty group gives (0, 0).
     */
    @Query("  \n        SELECT \n             (\n                SELECT count(*) \n                FROM application \n                WHERE application.type = 'checkin_admin' \n                AND groupId = :groupId\n            ) AS app_num, \n            (\n                SELECT count(*) \n                FROM check_in_items \n                JOIN application ON check_in_items.applicationId = application.applicationId \n                WHERE check_in_items.is_admin = 1 \n                AND application.groupId = :groupId\n            ) AS items_num\n    ")
    abstract fun countCheckInAdminApplications(groupId: Long): LiveData<AdminAppNumTuple>

    /**
     * The key is applicationId-groupId, so app 8 in group 3 gives "8-3". A row is kept only if an
     * 'application' synced_model row for this sync id concatenates model_id and group_id to the
     * same text.
     */
    @Query("""   
        DELETE FROM application 
        WHERE 
        application.applicationId || '-' || application.groupId 
        NOT IN (
            SELECT s.model_id || '-' ||  s.group_id 
            FROM synced_model s 
            WHERE s.sync_id = :sync_id 
            AND s.modelName = 'application' 
        ) 
    """)
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    /**
     * Deletes every application, viewable or not.
     */
    @Query("DELETE FROM application ")
    abstract override fun removeAllData()
}
