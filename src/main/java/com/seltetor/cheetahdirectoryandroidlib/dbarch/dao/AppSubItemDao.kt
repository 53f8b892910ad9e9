/*
 * Serves as the Room query layer over the app_items_cache table, joined with application and
 * groups, for two separate views. One is a calendar view (application type 'calendar') and the
 * other is an activity feed (application type 'activity'). Most SQL lives as compile-time string
 * constants in the companion object and is stitched into the @Query annotations. Several of those
 * constants feed more than one query, so a change to a shared fragment changes every query built
 * from it. The calendar list pairs getAllItemsByDate with getScrollPositionOf and
 * getCalendarStats, which must be called with identical filter arguments to describe the same
 * rows. The feed list likewise pairs loadFeedSubItems with the single-argument
 * getScrollPositionOf.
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
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats

/**
 * Room generates the implementation at compile time and checks each query's SQL, table names and
 * named parameters against the schema. removeAllData is the IRemovable contract, implemented here
 * as a plain table wipe.
 */
@Dao
interface AppSubItemDao : IRemovable {
    
    /**
     * With REPLACE, a row that collides on the primary key or a unique index is deleted and the
     * new one inserted, so re-caching an item overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appSubItem: AppSubItem)

    /**
     * Room matches the row by the entity's primary key; if no row has that key, nothing changes
     * and no error is raised.
     */
    @Update
    fun updateSubItem(item: AppSubItem)

    /**
     * Runs the same statement as deleteAll, so both clear every cached sub-item regardless of
     * application or group.
     */
    @Query("DELETE FROM app_items_cache ")
    override fun removeAllData()

    /**
     * A null applicationId binds as NULL, and "= NULL" is never true in SQL, so a null argument
     * deletes no rows.
     */
    @Query("DELETE FROM app_items_cache WHERE applicationId = :applicationId")
    fun deleteBy(applicationId: Long?)

    /**
     * Clears the whole cache table, including rows that belong to both calendar and activity
     * applications.
     */
    @Query("DELETE FROM app_items_cache")
    fun deleteAll()

    /**
     * The list variant inserts all items inside one transaction that Room generates, with the same
     * REPLACE rule applied per row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appSubItems: List<AppSubItem>)

    /**
     * This is a blocking call that returns a snapshot, so it must run off the main thread unless
     * the database allows main-thread queries.
     */
    @Query("SELECT * FROM app_items_cache ")
    fun loadAppSubItems(): List<AppSubItem>

    /**
     * The LiveData re-runs the query and emits a fresh list whenever app_items_cache is written
     * through Room.
     */
    @Query("SELECT * FROM app_items_cache ")
    fun loadAppSubItemsLiveData(): LiveData<List<AppSubItem>>

    /**
     * The group must match on both the sub-item and its calendar application. Null and empty
     * county values are dropped, so the result is a sorted list of distinct real county names,
     * suitable as a filter choice list.
     */
    @Query("""
            SELECT DISTINCT aic.county
            FROM app_items_cache aic 
            JOIN application a ON aic.applicationId = a.applicationId 
            WHERE a.type = 'calendar' 
            AND aic.groupId = :groupId
            AND a.groupId = :groupId
            AND aic.county IS NOT NULL
            AND LENGTH(aic.county) > 0
            ORDER BY aic.county
    """)
    fun loadCalendarCounties(groupId: Long): List<String>

    /**
     * Works the same way as the county query, but over sub_type. It yields distinct, non-empty
     * calendar sub-types for one group in alphabetical order.
     */
    @Query("""
            SELECT DISTINCT aic.sub_type
            FROM app_items_cache aic 
            JOIN application a ON aic.applicationId = a.applicationId 
            WHERE a.type = 'calendar' 
            AND aic.groupId = :groupId
            AND a.groupId = :groupId
            AND aic.sub_type IS NOT NULL
            AND LENGTH(aic.sub_type) > 0
            ORDER BY aic.sub_type
    """)
    fun loadCalendarSubTypes(groupId: Long): List<String>

    /**
     * Returns every cached sub-item of one application, whatever the application type, with no
     * defined order.
     */
    @Query("  SELECT app_items_cache.*  FROM app_items_cache WHERE app_items_cache.applicationId = :appId ")
    fun loadAppSubItems(appId: Long): List<AppSubItem>

    /**
     * The LEFT OUTER JOIN on groups does not filter anything here. The inner JOIN on application
     * drops sub-items whose application row is missing. Results are newest first by date, with
     * name breaking ties.
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name")
    fun loadCalendarSubItems(): LiveData<List<AppSubItem>>

    /**
     * Same as the unfiltered calendar query, restricted to the given application ids. Room expands
     * the array into one bound placeholder per element.
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
            " AND application.applicationId IN (:appIds) " +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name")
    fun loadCalendarSubItems(appIds: LongArray): LiveData<List<AppSubItem>>


    /**
     * Select sub-items by group ID, group(name)
     *
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
            " AND (application.groupId = :groupFilter " +
            "      OR app_items_cache.postedToExtGroupId = :groupFilter)" +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name")
    /**
     * The filter is compared against either the owning application's groupId or the item's
     * postedToExtGroupId. An item therefore appears in a group either because its application
     * belongs there or because it was posted to it.
     */
    fun loadCalendarSubItemsByGroup (groupFilter: String): LiveData<List<AppSubItem>>

    /**
     * Select sub-items by group ID, group(name) and applications list
     *
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
            " AND application.applicationId IN (:appIds) " +
            " AND (application.groupId = :groupFilter " +
            "      OR app_items_cache.postedToExtGroupId = :groupFilter)" +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name")
    /**
     * Combines the application-id list with the two-way group match described above. All
     * conditions must hold.
     */
    fun loadCalendarSubItemsByGroup (appIds: LongArray, groupFilter: String): LiveData<List<AppSubItem>>

    /**
     * Select sub-items by group ID, group(name) and type
     *
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
                " AND (application.groupId = :groupFilter " +
                "      OR app_items_cache.postedToExtGroupId = :groupFilter) " +
                " AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
                " ORDER BY app_items_cache.date DESC, " +
                " app_items_cache.name")
    /**
     * Unlike the substring LIKE match used by WHERE_FILTER, typeFilter here must equal either type
     * or sub_type exactly.
     */
    fun loadCalendarSubItemsByGroupAndType (groupFilter: String, typeFilter: String): LiveData<List<AppSubItem>>

    /**
     * Select sub-items by group ID, applications list and type
     *
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
                " AND (application.groupId = :groupFilter " +
                "      OR app_items_cache.postedToExtGroupId = :groupFilter) " +
                " AND application.applicationId IN (:appIds) " +
                " AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
                " ORDER BY app_items_cache.date DESC, " +
                " app_items_cache.name")
    /**
     * Same exact type-or-sub_type match as the group-and-type query, additionally restricted to
     * the listed application ids.
     */
    fun loadCalendarSubItemsByGroupAndType (appIds: LongArray, groupFilter: String, typeFilter: String): LiveData<List<AppSubItem>>

    /**
     * Select sub-items by type (type or sub_type)
     *
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
            " AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name")
    /**
     * Drops the group condition entirely, so items from every group that match the exact type or
     * sub_type are returned.
     */
    fun loadCalendarSubItemsByType(typeFilter: String): LiveData<List<AppSubItem>>


    /**
     * Select sub-items by type (type or sub_type) and applications list
     *
     */
    @Query("""SELECT  app_items_cache.*  
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
         WHERE application.type = 'calendar' """  +
            " AND application.applicationId IN (:appIds) " +
            " AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name")
    /**
     * Type filter plus application ids, with no group condition; ordering is the calendar default
     * of date DESC, then name.
     */
    fun loadCalendarSubItemsByType(appIds: LongArray, typeFilter: String): LiveData<List<AppSubItem>>

    /**
     * Select a single item by ID
     *
     */
    @Query("""
            SELECT
            app_items_cache.*
            FROM app_items_cache 
            WHERE id = :itemId
    """)
    /**
     * Looks up by the primary id column only, with no join, so it also finds items whose
     * application row is missing.
     */
    fun loadItem(itemId: String): AppSubItem

    /**
     * Calculate scroll position (of the paged feed list) for a specific row by ID:
     * counts the feed rows sorted before it (date DESC, name).
     */
    @Query("""   
    WITH spec AS ( SELECT aic.* FROM (""" + FEED_ITEMS_BY_DATE + """) aic WHERE aic.id = :itemId ) 
    
    SELECT count(*) FROM ( """ + "\t\t\t\t" + """
        SELECT 
            aaa.id AS item_id,
            spec.date AS spec_date,
            spec.name AS spec_name
        FROM (""" + FEED_ITEMS_BY_DATE + """) aaa
        CROSS JOIN spec
        WHERE (    aaa.date > spec_date 
                OR (aaa.date = spec_date AND aaa.name <= spec_name)
        )
        AND ( item_id is NULL OR item_id != :itemId )
    )
    """)
    /**
     * Example, with feed rows in order (date d3, "a"), (d2, "b"), (d2, "c") and d3 later than d2.
     * For item "c", d3 counts via the date test, "b" counts via the same-date name test, and "c"
     * itself is excluded, giving 2, its zero-based index. When the id is not in the feed, spec is
     * empty, the cross join yields nothing, and the result is 0. Changing the ORDER BY in
     * FEED_ITEMS_BY_DATE requires matching changes to these comparisons.
     */
    fun getScrollPositionOf(itemId: String): Int


    /**
     * Scroll-to positions in the calendar list, with both date header rows and sub-item rows
     */
    @Query("""   
    WITH spec AS ( SELECT aic.* FROM (""" + ALL_ITEMS_BY_DATE + """) aic WHERE aic.id = :itemId ) 
    
    SELECT count(*) FROM ( """ + "\t\t\t\t" + """
        SELECT 
            aaa.id AS id,
            aaa.main_date,  
            aaa.ord_type, 
            aaa.non_null_date, 
            spec.main_date AS spec_main_date, 
            spec.ord_type AS spec_ord_type, 
            spec.non_null_date AS  spec_non_null_date
        FROM (""" + ALL_ITEMS_BY_DATE + """) aaa
        CROSS JOIN spec
    )
    WHERE (    main_date < spec_main_date
            OR (main_date = spec_main_date AND (    ord_type < spec_ord_type
                OR (ord_type = spec_ord_type AND non_null_date <= spec_non_null_date)))
    )
    AND ( id is NULL OR id != :itemId )
    """)
    /**
     * Counts the rows of ALL_ITEMS_BY_DATE, headers included, that sort at or before the item in
     * the list order (main_date, ord_type, non_null_date), excluding the item itself. Header rows
     * have a NULL id, so the "id is NULL"
     * branch keeps them in the count. The filter arguments must be the same ones passed to
     * getAllItemsByDate, or the position will not line up with the paged list. Returns 0 when the
     * item does not pass the filters.
     */
    fun getScrollPositionOf(itemId: String, groupId: Long, subType: String, dateFrom: String, dateTo: String, mineOnly: Boolean): Int

    /**
     * Select feed sub-items, ordered by date DESC, then name
     */
    @Query(FEED_ITEMS_BY_DATE)
    fun loadFeedSubItems(): DataSource.Factory<Int, AppSubItem>


    /**
     * Select feed sub-items by applications
     *
     */
    @Query("""
            SELECT 
            app_items_cache.* 
            """ + FROM + """
            WHERE application.type = 'activity' 
            AND application.applicationId IN (:appIds) 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * Feed queries use the shared FROM clause and application type 'activity'. Each returns a
     * DataSource.Factory, so the paging library loads rows in pages and invalidates them when the
     * joined tables change.
     */
    fun loadFeedSubItems(appIds: LongArray): DataSource.Factory<Int, AppSubItem>


    /**
     * Select feed sub-items by group(name)
     *
     */
    @Query("""
            SELECT
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity' 
            AND (groups.name = :groupFilter 
                 OR app_items_cache.postedToGroupName = :groupFilter)
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * Feed group filtering works by name, not by id. An item matches through the joined groups
     * row's name or through its own postedToGroupName. Because groups is outer-joined, items with
     * no posted group can match only through postedToGroupName.
     */
    fun loadFeedSubItemsByGroup (groupFilter: String): DataSource.Factory<Int, AppSubItem>


    /**
     * Select feed sub-items by group(name) and applications
     *
     */
    @Query("""
            SELECT
            app_items_cache.*
            """ + FROM + """
            WHERE application.type = 'activity'
            AND application.applicationId IN (:appIds) 
            AND (groups.name = :groupFilter 
                 OR app_items_cache.postedToGroupName = :groupFilter)
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * Combines the name-based group match with the application-id list, keeping the feed order of
     * date DESC, then name.
     */
    fun loadFeedSubItemsByGroup (appIds: LongArray, groupFilter: String): DataSource.Factory<Int, AppSubItem>


    /**
     * Select feed sub-items by group(name) and type
     *
     */
    @Query(""" 
            SELECT
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity' 
            AND (groups.name = :groupFilter 
                    OR app_items_cache.postedToGroupName = :groupFilter) 
            AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * Group name match plus an exact match of typeFilter against either type or sub_type.
     */
    fun loadFeedSubItemsByGroupAndType (groupFilter: String, typeFilter: String): DataSource.Factory<Int, AppSubItem>


    /**
     * Select feed sub-items by group(name), type and applications
     *
     */
    @Query("""
            SELECT 
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity' 
            AND (groups.name = :groupFilter 
                 OR app_items_cache.postedToGroupName = :groupFilter) 
            AND application.applicationId IN (:appIds) 
            AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * All three feed filters are applied together: group name, application ids and exact
     * type-or-sub_type.
     */
    fun loadFeedSubItemsByGroupAndType (appIds: LongArray, groupFilter: String, typeFilter: String): DataSource.Factory<Int, AppSubItem>



    /**
     * Select feed sub-items by type (type or sub_type)
     *
     */
    @Query("""
            SELECT
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity' 
            AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * Exact type-or-sub_type match with no group condition, so rows from every group appear.
     */
    fun loadFeedSubItemsByType(typeFilter: String): DataSource.Factory<Int, AppSubItem>


    /**
     * Select feed sub-items by type (type or sub_type) and applications
     *
     */
    @Query("""
            SELECT 
            app_items_cache.* 
            """ + FROM + """
            WHERE application.type = 'activity' 
            AND application.applicationId IN (:appIds) 
            AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * The application-id list narrows the exact type-or-sub_type match.
     */
    fun loadFeedSubItemsByType (appIds: LongArray, typeFilter: String): DataSource.Factory<Int, AppSubItem>


    /**
     * Select photo (or image) feed sub-items only
     *
     */
    @Query("""
            SELECT
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity'
            AND 
            (app_items_cache.type LIKE "%photo%" OR app_items_cache.type LIKE "%image%") 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * SQLite LIKE is case-insensitive for ASCII, and the patterns are substrings. So a type such
     * as "Photo_album" or "user_image" is treated as a photo, while sub_type is not consulted.
     */
    fun loadPhotoFeedSubItems(): DataSource.Factory<Int, AppSubItem>


    /**
     * Select photo (or image) feed sub-items by applications
     *
     */
    @Query("""
            SELECT 
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity' 
            AND application.applicationId IN (:appIds) 
            AND (app_items_cache.type LIKE "%photo%" OR app_items_cache.type LIKE "%image%") 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * Photo and image substring match limited to the listed applications.
     */
    fun loadPhotoFeedSubItems(appIds: LongArray): DataSource.Factory<Int, AppSubItem>



    /**
     * Select photo (or image) feed sub-items by group(name)
     *
     */
    @Query("""
            SELECT 
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity' 
            AND (groups.name = :groupFilter 
                 OR app_items_cache.postedToGroupName = :groupFilter) 
            AND (app_items_cache.type LIKE "%photo%" OR app_items_cache.type LIKE "%image%") 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
            """)
    /**
     * Photo and image substring match combined with the name-based group match.
     */
    fun loadPhotoFeedSubItemsByGroup (groupFilter: String): DataSource.Factory<Int, AppSubItem>


    /**
     * Select photo (or image) feed sub-items by group(name) and applications
     *
     */
    @Query("""
            SELECT 
            app_items_cache.* 
            """ + FROM + """
            WHERE application.type = 'activity' 
            AND (groups.name = :groupFilter 
                 OR app_items_cache.postedToGroupName = :groupFilter) 
            AND application.applicationId IN (:appIds) 
            AND (app_items_cache.type LIKE "%photo%" OR app_items_cache.type LIKE "%image%") 
            ORDER BY app_items_cache.date DESC, app_items_cache.name
    """)
    /**
     * Photo and image substring match with both the group name and the application-id filters.
     */
    fun loadPhotoFeedSubItemsByGroup (appIds: LongArray, groupFilter: String): DataSource.Factory<Int, AppSubItem>


    /**
     * Select distinct feed item types (photo and image types merged as "photo")
     *
     */
    @Query("""
            SELECT DISTINCT 
            CASE WHEN app_items_cache.type LIKE "%photo%" 
            OR app_items_cache.type LIKE "%image%" THEN "photo"
            ELSE app_items_cache.type END 
            FROM app_items_cache 
            LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId 
            JOIN application ON app_items_cache.applicationId = application.applicationId 
            WHERE app_items_cache.type IS NOT NULL 
            AND application.type = 'activity' 
            ORDER BY app_items_cache.type 
    """)
    /**
     * Example: raw types "image_post", "photo" and "video" map to "photo", "photo" and "video",
     * and DISTINCT collapses these to two rows. Rows with a NULL type are excluded before the
     * mapping.
     */
    fun loadSpotAppTypes(): List<String>

    /**
     * Select distinct feed item types (photo and image types merged as "photo")
     * by applications
     *
     */
    @Query("""
            SELECT DISTINCT 
            CASE WHEN app_items_cache.type LIKE "%photo%" 
            OR app_items_cache.type LIKE "%image%" THEN "photo"
            ELSE app_items_cache.type END 
            FROM app_items_cache 
            LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId 
            JOIN application ON app_items_cache.applicationId = application.applicationId 
            WHERE app_items_cache.type IS NOT NULL 
            AND app_items_cache.applicationId IN (:appIds) 
            AND application.type = 'activity' 
            ORDER BY app_items_cache.type 
    """)
    /**
     * Same photo/image merge, limited by app_items_cache.applicationId rather than
     * application.applicationId. Through the join, these are equal.
     */
    fun loadSpotAppTypes(appIds: LongArray): List<String>

    /**
     * Select distinct group names posted to in the feed
     *
     */
    @Query("""
            SELECT DISTINCT app_items_cache.postedToGroupName 
            FROM app_items_cache 
            LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId 
            JOIN application ON app_items_cache.applicationId = application.applicationId 
            JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId 
            WHERE (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) 
            AND application.type = 'activity' 
            ORDER BY app_items_cache.postedToGroupName 
    """)
    /**
     * The inner JOIN on gs keeps only items whose postedGroupId matches a groups row. The
     * isGroupOn test then hides groups switched off, while treating a NULL flag as on.
     */
    fun loadFeedSubGroups(): List<String>


    /**
     * Select distinct group names posted to in the feed
     * by applications
     *
     */
    @Query("""
            SELECT DISTINCT app_items_cache.postedToGroupName 
            FROM app_items_cache 
            LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId 
            JOIN application ON app_items_cache.applicationId = application.applicationId 
            JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId 
            WHERE app_items_cache.applicationId IN (:appIds) 
            AND (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) 
            AND application.type = 'activity' 
            ORDER BY app_items_cache.postedToGroupName 
    """)
    /**
     * Same group-name listing, limited to the listed applications, with the same switched-on rule.
     */
    fun loadFeedSubGroups(appIds: LongArray): List<String>


    /**
     * Calendar sub-items with one date header row per date
     * (header rows 'A' before sub-item rows 'B' of the same date)
     */
    @Query(ALL_ITEMS_BY_DATE)
    fun getAllItemsByDate(groupId: Long, subType: String, dateFrom: String, dateTo: String, mineOnly: Boolean): DataSource.Factory<Int, AppSubItem.WithCalPagingInfo>


    /**
     * Calendar-date stats, with both date header rows and sub-items rows
     */
    @Query(ALL_ITEMS_BY_DATE_STATS)
    fun getCalendarStats(groupId: Long?, subType: String, dateFrom: String, dateTo: String, mineOnly: Boolean): LiveData<List<CalendarStats>>

    /**
     * Calendar sub-items with date header rows, for map pins
     *
     * Empty geo (latitude = 0, longitude = 0) data excluded
     */
    @Query(ALL_LOCALISABLE_ITEMS_BY_DATE)
    fun getAllLocalisableItemsByDate(groupId: Long, subType: String, dateFrom: String, dateTo: String, county: String, mineOnly: Boolean): LiveData<List<AppSubItem.WithCalPagingInfo>>


    /**
     * Calendar-date stats, with both date header rows and sub-items rows, for map (localisable entities) only
     *
     * Empty geo (latitude = 0, longitude = 0) data excluded
     */
    @Query(ALL_LOCALISABLE_ITEMS_BY_DATE_STATS)
    fun getCalendarStatsLocalisable(groupId: Long?, subType: String, dateFrom: String, dateTo: String, county: String, mineOnly: Boolean): LiveData<List<CalendarStats>>


    companion object {

        // UNION ALL needs equal column counts on both sides. So the number of NULLs here, plus the
        // four computed columns, must equal the number of columns in app_items_cache plus four.
        // Adding or dropping a column in that table requires changing this list.
        const val AIC_FIELDS_AS_NULLS = """
            NULL,NULL,NULL,NULL,NULL,
            NULL,NULL,NULL,NULL,NULL,
            NULL,NULL,NULL,NULL,NULL,
            NULL,NULL,NULL,NULL,NULL,
            NULL,NULL,NULL,NULL,NULL,
            NULL,NULL,NULL,NULL,NULL,
            NULL,NULL,NULL,NULL,NULL,
            NULL,NULL,NULL,NULL,NULL  -- 8 * 5 = 40 NULLs
        """


        // The outer join keeps sub-items with no matching group, whose groups columns then read as
        // NULL. The inner join removes sub-items whose application row is absent.
        const val FROM = """ 
                FROM app_items_cache 
                LEFT OUTER JOIN groups 
                            ON app_items_cache.postedGroupId = groups.groupId 
                JOIN application 
                            ON app_items_cache.applicationId = application.applicationId 
        """

        // Each clause has a "no filter" branch. A groupId of -1 or lower, an empty subType,
        // dateFrom or dateTo, and mineOnly false each disable their condition. Dates are compared
        // as strings, using date_utc when it is non-empty and date otherwise, so stored values
        // must sort lexicographically in time order. Room binds the Boolean as 1 or 0. A NULL
        // groupId satisfies neither group branch, so no row passes.
        const val WHERE_FILTER = """
                        WHERE aic.application_type = 'calendar' 
                        AND (
                           (:groupId > -1 AND (aic.groupId = :groupId) ) 
                           OR :groupId <= -1 
                        ) 
                        AND (
                            (  LENGTH(:subType) > 0 AND (aic.sub_type LIKE '%' || :subType || '%') )
                            OR LENGTH(:subType) = 0 
                        ) 
                        AND (
                            (  LENGTH(:dateFrom) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= :dateFrom) )
                            OR LENGTH(:dateFrom) = 0 
                        ) 
                        AND (
                            (  LENGTH(:dateTo) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= :dateTo) )
                            OR LENGTH(:dateTo) = 0 
                        ) 
                        AND (
                            (:mineOnly = 1 AND aic.is_registered = 1) 
                            OR (:mineOnly = 0)
                        )
        """

        // Adds two rules to WHERE_FILTER. A non-empty county must match exactly, and points
        // sitting at exactly latitude 0 and longitude 0 are removed. A point with only one zero
        // coordinate, such as latitude 0 with longitude 5, is kept.
        const val WHERE_FILTER_LOCALISABLE = """
                        WHERE aic.application_type = 'calendar' 
                        AND (
                           (:groupId > -1 AND (aic.groupId = :groupId) ) 
                           OR :groupId <= -1 
                        ) 
                        AND (
                            (  LENGTH(:subType) > 0 AND (aic.sub_type LIKE '%' || :subType || '%') )
                            OR LENGTH(:subType) = 0 
                        ) 
                        AND (
                            (  LENGTH(:dateFrom) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= :dateFrom) )
                            OR LENGTH(:dateFrom) = 0 
                        ) 
                        AND (
                            (  LENGTH(:dateTo) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= :dateTo) )
                            OR LENGTH(:dateTo) = 0 
                        )
                        AND (
                            (  LENGTH(:county) > 0 AND aic.county = :county)
                            OR LENGTH(:county) = 0 
                        )
                        AND (
                            (:mineOnly = 1 AND aic.is_registered = 1) 
                            OR (:mineOnly = 0)
                        )
                        AND NOT (aic.latitude == 0 AND aic.longitude == 0)
        """

        // Serves both as the loadFeedSubItems query and as a subquery inside getScrollPositionOf,
        // so the paged list and the computed position share one definition of the feed.
        const val FEED_ITEMS_BY_DATE = """
           SELECT
            app_items_cache.* 
            """ + FROM + """ 
            WHERE application.type = 'activity' 
            ORDER BY app_items_cache.date DESC, app_items_cache.name 
        """


        // Example: two items on day D with times T09 and T10 give the header row 'A' for D, then
        // T09 and T10, because 'A' sorts before 'B' and items within a day ascend by
        // non_null_date. A header's non_null_date comes from an arbitrary row of its group, which
        // is harmless since ord_type already places it first. Items with no date at all fall under
        // an empty main_date header that sorts first.
        const val ALL_ITEMS_BY_DATE = """   
                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, 
                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                       NULLIF(aic.date_utc, '') AS utc_date, 
                       'B' AS ord_type, 
                        aic.*  -- all app_items_cache fields  
                FROM app_items_cache aic 
                """ + WHERE_FILTER + """ 
                UNION ALL 
                SELECT * FROM (  -- all headers
                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                    NULLIF(aic.date_utc, '') AS utc_date, 
                    'A' AS ord_type, 
                    """ + AIC_FIELDS_AS_NULLS + """
                    FROM app_items_cache aic 
                    """ + WHERE_FILTER + """ 
                    GROUP BY main_date
                )
                ORDER BY main_date, ord_type, non_null_date 
        """

        // Counts rows per main_date across items and headers, so each day's rowcount is its item
        // count plus one. For example, three items on one day give 4, matching the rows that day
        // occupies in the paged list from getAllItemsByDate.
        const val ALL_ITEMS_BY_DATE_STATS = """
            SELECT main_date, count(main_date) AS rowcount 
            FROM (
                SELECT inner_stats.main_date 
                FROM ( 
                    SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                    NULLIF(aic.date_utc, '') AS utc_date, 
                    'B' AS ord_type 
                    FROM app_items_cache aic 
                    """ + WHERE_FILTER + """ 
                    UNION ALL 
                    SELECT * FROM (
                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, 
                        COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                        NULLIF(aic.date_utc, '') AS utc_date, 
                        'A' AS ord_type 
                        FROM app_items_cache aic 
                        """ + WHERE_FILTER + """ 
                        GROUP BY main_date
                    )
                    ORDER BY main_date, ord_type, non_null_date 
                ) inner_stats 
            ) stats 
             GROUP BY main_date 
        """

        // only localisable entities (geo != [0, 0])
        const val ALL_LOCALISABLE_ITEMS_BY_DATE = """   
                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, 
                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                       NULLIF(aic.date_utc, '') AS utc_date, 
                       'B' AS ord_type, 
                        aic.*  -- all app_items_cache fields  
                FROM app_items_cache aic 
                """ + WHERE_FILTER_LOCALISABLE + """
                UNION ALL 
                SELECT * FROM (  -- all headers
                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                    NULLIF(aic.date_utc, '') AS utc_date, 
                    'A' AS ord_type, 
                    """ + AIC_FIELDS_AS_NULLS + """
                    FROM app_items_cache aic 
                    """ + WHERE_FILTER_LOCALISABLE + """
                    AND NOT (aic.latitude == 0 AND aic.longitude == 0)
                    GROUP BY main_date
                )
                ORDER BY main_date, ord_type, non_null_date 
        """


        // Produces the same per-day counts for the map variant. Each day's rowcount is its
        // localisable item count plus its header, under the county and zero-coordinate rules of
        // WHERE_FILTER_LOCALISABLE.
        const val ALL_LOCALISABLE_ITEMS_BY_DATE_STATS = """
            SELECT main_date, count(main_date) AS rowcount 
            FROM (
                SELECT inner_stats.main_date 
                FROM ( 
                    SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                    NULLIF(aic.date_utc, '') AS utc_date, 
                    'B' AS ord_type 
                    FROM app_items_cache aic 
                    """ + WHERE_FILTER_LOCALISABLE + """ 
                    AND NOT (aic.longitude = 0 AND aic.latitude = 0)
                    UNION ALL 
                    SELECT * FROM (
                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, 
                        COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, 
                        NULLIF(aic.date_utc, '') AS utc_date, 
                        'A' AS ord_type 
                        FROM app_items_cache aic 
                        """ + WHERE_FILTER_LOCALISABLE + """ 
                        AND NOT (aic.longitude = 0 AND aic.latitude = 0)
                        GROUP BY main_date
                    )
                    ORDER BY main_date, ord_type, non_null_date 
                ) inner_stats 
            ) stats 
             GROUP BY main_date  
        """
    }
}
