/*
 * Room data-access interface for check-in items shown in a day-grouped, paged list. The list
 * queries merge one row per item, tagged 'B', with one header row per day, tagged 'A'. Sorting by
 * day and then tag puts each header before that day's items. The stats queries count those same
 * rows per day. The scroll-position queries count the rows that sort before a given item, which
 * gives its index in that list. User and admin variants differ only in the filter fragment they
 * embed; the other methods insert, update, load or delete plain rows.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats

/**
 * Room generates the implementation from these annotations; the IRemovable contract is met by
 * removeAllData further down.
 */
@Dao
interface CheckInItemDao : IRemovable {

    /**
     * main_date takes date_utc when it is non-empty, else date, else the empty string, and keeps
     * its first 10 characters, so a value shaped YYYY-MM-DDThh:mm becomes YYYY-MM-DD. The second
     * branch adds one 'A' header row per main_date, with 34 NULLs standing in for the cii.*
     * columns. UNION ALL needs both branches to have equal column counts, so a column added to
     * check_in_items needs one more NULL here and in every copy of this query.
     */
    @Query("""
        SELECT 
        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
        NULLIF(cii.date_utc, '') AS utc_date, 
        'B' AS ord_type, 
        cii.*  
        FROM check_in_items cii 
             JOIN application ON cii.applicationId=application.applicationId 
         """+ WHERE_FILTER_USER+""" 
        UNION ALL 
        SELECT * FROM (
            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                NULLIF(cii.date_utc, '') AS utc_date, 
                'A' AS ord_type, 
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                     NULL,NULL,NULL,NULL
                FROM check_in_items cii 
                     JOIN application ON cii.applicationId=application.applicationId
                 """+ WHERE_FILTER_USER+""" 
                GROUP BY main_date
        )
        ORDER BY main_date, ord_type, non_null_date 
        """)
    /**
     * Each page row is either an item, with its columns filled, or a day header whose item columns
     * are all NULL. The rows come in main_date order, each header sitting just ahead of its own
     * items.
     */
    fun allItemsByDate(groupId: Long): DataSource.Factory<Int, CheckInItem.WithCalPagingInfo>

    /**
     * Same row layout and ordering as allItemsByDate, but filtered to admin rows.
     */
    @Query("""
            SELECT 
            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
            NULLIF(cii.date_utc, '') AS utc_date, 
            'B' AS ord_type, 
            cii.*  
            FROM check_in_items cii 
                 JOIN application ON cii.applicationId=application.applicationId
             """+WHERE_FILTER_ADMIN+""" 
            UNION ALL 
            SELECT * FROM (
               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
               NULLIF(cii.date_utc, '') AS utc_date, 
               'A' AS ord_type, 
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,  
                    NULL,NULL,NULL,NULL  
               FROM check_in_items cii
                    JOIN application ON cii.applicationId=application.applicationId
                """+ WHERE_FILTER_ADMIN+"""
               GROUP BY main_date
            )
            ORDER BY main_date, ord_type, non_null_date 
        """)
    fun allAdminItemsByDate(groupId: Long): DataSource.Factory<Int, CheckInItem.WithCalPagingInfo>

    /**
     * Counts the rows of the combined user list for each main_date, so rowcount equals that day's
     * item count plus one for its header. For example, three items on one day give 4.
     */
    @Query("""  
        SELECT main_date, count(main_date) AS rowcount 
        FROM (
            SELECT inner_stats.main_date 
                FROM ( 
                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                    NULLIF(cii.date_utc, '') AS utc_date, 
                    'B' AS ord_type 
                    FROM check_in_items cii 
                         JOIN application ON cii.applicationId=application.applicationId
                     """+ WHERE_FILTER_USER+""" 
                    UNION ALL 
                    SELECT * FROM (
                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                        NULLIF(cii.date_utc, '') AS utc_date, 
                        'A' AS ord_type 
                        FROM check_in_items cii
                             JOIN application ON cii.applicationId=application.applicationId
                         """+ WHERE_FILTER_USER+""" 
                        GROUP BY main_date
                    )
                    ORDER BY main_date, ord_type, non_null_date 
                ) inner_stats 
            ) stats 
        GROUP BY main_date 
    """)
    /**
     * The LiveData re-runs the query when the tables it reads change; :groupId is bound inside
     * WHERE_FILTER_USER.
     */
    fun calendarStats(groupId: Long): LiveData<List<CalendarStats>>

    /**
     * Admin counterpart of calendarStats, built on WHERE_FILTER_ADMIN, so each count is also items
     * plus one header.
     */
    @Query("""
            SELECT main_date, count(main_date) AS rowcount 
            FROM (
               SELECT inner_stats.main_date 
               FROM ( 
                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                    NULLIF(cii.date_utc, '') AS utc_date, 
                    'B' AS ord_type 
                    FROM check_in_items cii
                         JOIN application ON cii.applicationId=application.applicationId
                     """+ WHERE_FILTER_ADMIN+""" 
                    UNION ALL 
                    SELECT * FROM (
                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                        NULLIF(cii.date_utc, '') AS utc_date, 
                        'A' AS ord_type 
                        FROM check_in_items cii
                             JOIN application ON cii.applicationId=application.applicationId
                         """+ WHERE_FILTER_ADMIN+""" 
                        GROUP BY main_date
                    )
                    ORDER BY main_date, ord_type, non_null_date 
                ) inner_stats 
            ) stats 
            GROUP BY main_date 
    """)
    fun calendarAdminStats(groupId: Long): LiveData<List<CalendarStats>>

    /**
     * spec picks the list row whose registrationId is :itemId; header rows have a NULL id and can
     * never match. The outer filter counts every other row dated at or before that item, plus the
     * header of the item's own day. Trace: header1, items a and b, header2, item X gives 4, which
     * is X's zero-based index. Rows whose non_null_date ties with X are counted too.
     */
    @Query("""   
    WITH spec AS ( SELECT aic.* FROM ("""+ ALL_ITEMS_BY_DATE+""") aic WHERE aic.registrationId = :itemId ) 
    
    SELECT count(*) FROM ( 				
        SELECT
            aaa.registrationId AS id,
            aaa.main_date,  
            aaa.ord_type, 
            aaa.non_null_date, 
            spec.main_date AS spec_main_date, 
            spec.ord_type AS spec_ord_type, 
            spec.non_null_date AS  spec_non_null_date
        FROM ("""+ ALL_ITEMS_BY_DATE+""") aaa
        CROSS JOIN spec
    )
    WHERE (non_null_date <= spec_non_null_date OR (id IS NULL AND main_date = spec_main_date))
    AND (id is NULL OR id != :itemId)
    """
    )
    /**
     * Returns 0 when the item is not in the user list, because the cross join with an empty spec
     * yields no rows. groupId is used only through the embedded filter.
     */
    fun getScrollPositionOf(itemId: Long, groupId: Long): Int

    /**
     * Counts every header whose main_date is at or before the item's day. It also counts the other
     * items on those days whose non_null_date is at or before the item's. The sample list from
     * getScrollPositionOf gives 4 here too.
     */
    @Query("""   
    WITH spec AS ( 
        SELECT aic.* 
        FROM ("""+ ALL_ITEMS_BY_DATE_ADMIN+""") aic 
        WHERE aic.registrationId = :itemId 
    )
    
    SELECT count(*) FROM ( 				
        SELECT 
            aaa.registrationId AS id,
            aaa.main_date,  
            aaa.ord_type, 
            aaa.non_null_date, 
            spec.main_date AS spec_main_date, 
            spec.ord_type AS spec_ord_type, 
            spec.non_null_date AS  spec_non_null_date
        FROM ("""+ ALL_ITEMS_BY_DATE_ADMIN+""") aaa
        CROSS JOIN spec
    )
    WHERE     main_date <= spec_main_date 
    AND  (non_null_date <= spec_non_null_date OR id IS NULL)
    AND (id is NULL OR id != :itemId)
    """
    )
    /**
     * Index of the item in allAdminItemsByDate. It is 0 if the item has no admin row in the group.
     */
    fun getAdminScrollPositionOf(itemId: Long, groupId: Long): Int

    /**
     * REPLACE deletes any row with the same primary key before inserting, so re-inserting an item
     * overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(checkInItem: CheckInItem)

    /**
     * Matches the row by primary key and changes nothing if no such row exists.
     */
    @Update
    fun update(checkInItem: CheckInItem)

    /**
     * Bulk form of insert, with the same REPLACE rule applied to each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(checkInItems: List<CheckInItem>)

    /**
     * Reads the table directly, with no application join, so no group or type filter applies here.
     */
    @Query("""
        SELECT check_in_items.* 
        FROM check_in_items 
        WHERE check_in_items.registrationId = :registrationId 
        AND check_in_items.is_end_user > 0
    """)
    /**
     * Returns null when no end-user row has this registrationId.
     */
    fun getCheckInItem(registrationId: Long): CheckInItem?

    @Query("""
        SELECT 
         check_in_items.*  
         """ +FROM+ """ 
        WHERE application.type = 'checkin' 
        AND check_in_items.registrationId = :registrationId
        AND check_in_items.is_admin = 1 
        ORDER BY check_in_items.date DESC, 
        check_in_items.name
    """)
    /**
     * Needs a matching application row of type 'checkin', since FROM is an inner join. If several
     * admin rows match, the LiveData emits the first in date-descending order.
     */
    fun getCheckInAdminItem(registrationId: Long): LiveData<CheckInItem>

    @Query("""
        SELECT check_in_items.* 
        FROM check_in_items 
        WHERE check_in_items.registrationId = :registrationId 
        AND check_in_items.is_end_user > 0
    """)
    /**
     * LiveData form of getCheckInItem, with the same end-user filter.
     */
    fun getCheckInItemLiveData(registrationId: Long): LiveData<CheckInItem>

    /**
     * Filters on application.type, unlike WHERE_FILTER_ADMIN, which checks the item's own
     * application_type column.
     */
    @Query("""
        SELECT 
         check_in_items.*  
         """ +FROM+ """ 
        WHERE application.type = 'checkin' 
        AND application.groupId =:groupId 
        AND check_in_items.is_admin = 1 
        ORDER BY check_in_items.date DESC, 
        check_in_items.name
    """)
    /**
     * Returns all admin items of the group, newest date first and then by name.
     */
    fun getCheckInAdminItems(groupId: Long): List<CheckInItem>

    @Query("""
        SELECT 
         check_in_items.*  
         """ +FROM+ """ 
        WHERE application.type = 'checkin' 
        AND application.applicationId = :applicationId 
        AND check_in_items.is_end_user > 0 
        ORDER BY check_in_items.date DESC, 
        check_in_items.name
    """)
    /**
     * Returns end-user items of one application, ordered like getCheckInAdminItems.
     */
    fun loadCheckInItems(applicationId: Long): List<CheckInItem>

    /**
     * Keeps items dated on or after the current UTC day, which date('now') gives as YYYY-MM-DD and
     * compares as text. It also keeps items checked in but not yet checked out. Each item must
     * also require a beacon and GPS, each for check-in or check-out.
     */
    @Query("""
        SELECT
         check_in_items.* 
         """ + FROM + """
        WHERE application.type = 'checkin'
        AND application.applicationId IN (:appIds)
        AND (
                      check_in_items.date >= date('now') 
                      OR (  
                            check_in_items.is_checked_in = 1 
                            AND 
                            check_in_items.is_checked_out = 0
                        )
                ) 
        AND check_in_items.is_end_user > 0
        AND (
                (
                    check_in_items.require_check_in_beacon = 1
                    OR
                    check_in_items.require_check_out_beacon = 1
                )
                AND (
                    check_in_items.require_check_in_gps = 1
                    OR
                    check_in_items.require_check_out_gps = 1
                )
            )
            ORDER BY check_in_items.date DESC,
            check_in_items.name
            LIMIT 1
    """)
    /**
     * Room expands appIds into one bound parameter per element. The result holds at most one item
     * because of LIMIT 1.
     */
    fun loadHiddenLimitOne(appIds: LongArray): List<CheckInItem>

    /**
     * Clears every check-in item, whatever its application or group.
     */
    @Query("DELETE FROM check_in_items")
    fun deleteAll()

    /**
     * Runs the same delete as deleteAll, so that clearing through IRemovable empties this table.
     */
    @Query("DELETE FROM check_in_items ")
    override fun removeAllData()

    /**
     * Deletes the rows of one application only; other applications' items stay.
     */
    @Query("DELETE FROM check_in_items WHERE applicationId = :applicationId ")
    fun deleteByApplicationId(applicationId: Long)
    

    /**
     * The values here are const val because Room reads query text from annotation arguments, which
     * must be compile-time constants.
     */
    companion object {

        // Column list for every check_in_items column.
        const val PROJECTION = """ check_in_items.* """
        // Joins on the unaliased table name, so it fits queries that name check_in_items in full,
        // not cii.
        const val FROM = """ 
                FROM check_in_items 
                JOIN application 
                ON check_in_items.applicationId = application.applicationId 
        """
        // Expects the alias cii and the table application in the enclosing query, and brings a
        // :groupId parameter with it. Any method that embeds it must declare groupId.
        const val WHERE_FILTER_USER = """ 
            WHERE cii.application_type = 'checkin' 
            AND cii.is_end_user = 1
            AND application.groupId = :groupId 
        """
        // Same shape as WHERE_FILTER_USER but keeps rows with is_admin = 1.
        const val WHERE_FILTER_ADMIN = """ 
            WHERE cii.application_type = 'checkin' 
            AND cii.is_admin = 1
            AND application.groupId = :groupId
        """
        // Condition fragment: the item is dated on or after the current UTC day, or it is checked
        // in and not yet checked out. loadHiddenLimitOne spells out the same test inline.
        const val AND_STARTING_TODAY_OR_NOT_COMPLETED = """
                 AND (
                      check_in_items.date >= date('now') 
                      OR (  
                            check_in_items.is_checked_in = 1 
                            AND 
                            check_in_items.is_checked_out = 0
                        )
                ) 
        """

        // Same text as the allItemsByDate query. It is kept as a constant so the scroll-position
        // query can nest it; a change to either one needs the same change in the other.
        const val ALL_ITEMS_BY_DATE = """
        SELECT 
        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
        NULLIF(cii.date_utc, '') AS utc_date, 
        'B' AS ord_type, 
        cii.*  
        FROM check_in_items cii 
             JOIN application ON cii.applicationId=application.applicationId 
         """+ WHERE_FILTER_USER+""" 
        UNION ALL 
        SELECT * FROM (
            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                NULLIF(cii.date_utc, '') AS utc_date, 
                'A' AS ord_type, 
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                     NULL,NULL,NULL,NULL
                FROM check_in_items cii 
                     JOIN application ON cii.applicationId=application.applicationId
                 """+ WHERE_FILTER_USER+""" 
                GROUP BY main_date
        )
        ORDER BY main_date, ord_type, non_null_date 
        """

        // Admin copy, matching allAdminItemsByDate and nested by getAdminScrollPositionOf. Its
        // NULL padding must stay equal to the check_in_items column count.
        const val ALL_ITEMS_BY_DATE_ADMIN = """
            SELECT 
            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
            NULLIF(cii.date_utc, '') AS utc_date, 
            'B' AS ord_type, 
            cii.*  
            FROM check_in_items cii 
                 JOIN application ON cii.applicationId=application.applicationId
             """+ WHERE_FILTER_ADMIN+""" 
            UNION ALL 
            SELECT * FROM (
               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
               NULLIF(cii.date_utc, '') AS utc_date, 
               'A' AS ord_type, 
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,  
                    NULL,NULL,NULL,NULL  
               FROM check_in_items cii
                    JOIN application ON cii.applicationId=application.applicationId
                """+ WHERE_FILTER_ADMIN+"""
               GROUP BY main_date
            )
            ORDER BY main_date, ord_type, non_null_date 
        """
    }
}
