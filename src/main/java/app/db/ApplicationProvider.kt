/*
 * Reads and updates the local application store: applications, their cached sub items in
 * app_items_cache, contacts, group members and photos, and the comment and like columns on cached
 * file-bucket items. Most work goes through raw SQL on the inherited database, while some goes
 * through the AppDatabase models. Nearly every database step runs between LockManager's lockRead
 * and unlockRead, with the unlock in a finally block so a thrown error still releases it. String
 * values are escaped with DatabaseUtils.sqlEscapeString, numbers are written into the SQL
 * directly, and id lists come from the companion formatters as parenthesised text for IN clauses.
 * saveAppSubItems needs a fixed order: cancel the old reminders, delete the old items, then
 * schedule and insert the new ones.
 */
package app.db

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.util.Log
import androidx.core.util.Pair
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler
import com.orhanobut.logger.Logger
import app.feed.FeedItem
import app.util.AppUtils
import app.util.ErrorReporter
import app.util.LockManager
import app.model.AppType

class ApplicationProvider : BaseDao() {

    /**
     * Removes every stored sub item of the application. saveAppSubItems calls it only after
     * scheduleReminders has read those same rows.
     */
    private fun deleteSubItems(applicationId: Long) {
        try {
            LockManager.getInstance().lockRead()
            AppDatabase.shared().appSubItemModel().deleteBy(applicationId)
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Cancels the reminders of the application's currently stored sub items
     */
    private fun scheduleReminders(applicationId: Long, eventTag: String) {

        // The sub items are loaded before the lock is taken. Only the cancel loop runs under it.
        val subItems: List<AppSubItem> = AppDatabase.shared().appSubItemModel().loadAppSubItems(applicationId)
        try {
            LockManager.getInstance().lockRead()

            //cancel any reminders
            subItems.forEach {
                val name = it.name
                val tag = it.reminder_time_utc
                // Items with no reminder time never had work scheduled, so they are skipped. For
                // the rest, the item name and the time together identify the work to cancel.
                if (tag != null) {
                    ReminderScheduler.cancelWorkByTag(name!!, tag)
                }
            }

        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Returns the distinct leading parts of calendar item dates, limited to the given applications
     * when groupIds is non-null. SQLite's substr with start 0 yields the first seven characters.
     */
    fun getCalendarDates(groupIds: LongArray?): List<String> {
        // A non-null but empty array gives "()", so the query has IN (), which SQLite accepts and
        // which matches no row.
        val groupsJoin = formatLongArray(groupIds)
        val query = """
            SELECT DISTINCT substr(app_items_cache.date, 0, 8) 
            FROM app_items_cache 
            JOIN application ON app_items_cache.applicationId = application.applicationId 
            WHERE LOWER(application.type) = 'calendar' 
            ${if (groupIds != null) " AND application.applicationId IN $groupsJoin " else ""} 
            ORDER BY app_items_cache.date
        """
        var c: Cursor? = null

        val groups: ArrayList<String> = ArrayList()

        try {
            LockManager.getInstance().lockRead()

            // The result keeps the order of the date column, and DISTINCT removes repeated
            // prefixes.
            c = database.query(query)
            while (c.moveToNext()) {
                groups.add(c.getString(0))
            }

        } finally {
            c?.close()
            LockManager.getInstance().unlockRead()
        }
        return groups
    }

    /**
     * Unlike getCalendarDates, this compares application.type to 'calendar' exactly, with no
     * LOWER, so the match is case-sensitive. It returns null only when the cursor is null.
     */
    fun getCalendarSubTypes(groupIds: LongArray?): List<String>? {
        val groupsJoin = formatLongArray(groupIds)
        val query = """
            SELECT DISTINCT app_items_cache.sub_type 
            FROM app_items_cache 
            JOIN application ON app_items_cache.applicationId = application.applicationId 
            WHERE application.type = 'calendar' 
            ${if (groupIds != null) " AND application.applicationId IN $groupsJoin " else ""}
            ORDER BY app_items_cache.type 
        """

        var c: Cursor? = null
        try {
            LockManager.getInstance().lockRead()

            c = database.query(query)
            if (c != null) {
                val groups: ArrayList<String> = ArrayList()

                while (c.moveToNext()) {
                    groups.add(c.getString(0))
                }
                return groups
            }
        } finally {
            c?.close()
            LockManager.getInstance().unlockRead()
        }
        return null
    }

    /**
     * Picks the unfiltered or the group-filtered model query depending on whether groupIds is
     * null.
     */
    fun getFeedSubGroups(groupIds: LongArray?) : List<String>{
        try {
            LockManager.getInstance().lockRead()
            if (groupIds == null) {
                return AppDatabase.shared().appSubItemModel().loadFeedSubGroups()
            } else {
                return AppDatabase.shared().appSubItemModel().loadFeedSubGroups(groupIds)
            }
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Returns a pair of nulls when no contact has this id. Either half can also be null when its
     * column is NULL.
     */
    fun getContactName(contactId: Long): Pair<String?, String?> {
        var firstName: String? = null
        var lastName: String? = null

        val query = """
            SELECT firstName, lastName 
            FROM contact 
            WHERE contactId = $contactId
        """
        var c: Cursor? = null

        try {
            LockManager.getInstance().lockRead()

            c = database.query(query)
            if (c != null && c.moveToFirst()) {

                firstName = c.getString(0)
                lastName = c.getString(1)
            }
        } finally {
            c?.close()
            LockManager.getInstance().unlockRead()
        }

        return Pair.create(firstName, lastName)
    }

    /**
     * Converts each AppType to its typeName for the IN match. groupId is required despite its
     * nullable type, because the !! throws on null.
     */
    fun getApplicationsByGroup(groupId: Long?, types: Array<AppType>, namesIn: List<String>?): List<RApplication> {
        val typesIn : MutableList<String> = ArrayList(types.size)
        types.forEach {
            typesIn.add(it.typeName)
        }

        try {
            LockManager.getInstance().lockRead()

            val mgr = AppDatabase.shared().applicationModel()
            return if (namesIn == null) {
                mgr.getApplicationByGroupIdAndType(groupId!!, typesIn)
            } else {
                mgr.getApplicationsByGroupIdAndTypesAndNames(groupId!!, typesIn, namesIn)
            }
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Keeps only the ids that still exist in the application table. Ids with no row are dropped
     * and duplicates collapse through DISTINCT, so the result can be shorter than the input.
     */
    fun filterExistingApplicationIds(applicationIds: Array<Long?>?): Array<Long?> {
        val filtered = ArrayList<Long?>(applicationIds?.size ?: 0)
        val applicationIdsString = AppUtils.joinIds(applicationIds)
        
        val query = """ 
                SELECT DISTINCT a.applicationId
                FROM application AS a 
                WHERE a.applicationId IN ($applicationIdsString)
        """

        var c: Cursor? = null

        try {
            LockManager.getInstance().lockRead()

            c = database.query(query)
            if (c != null) {
                while (c.moveToNext()) {
                    // getLong reads the column as a primitive, so every element added here is
                    // non-null.
                    filtered.add(c.getLong(0))
                }
            }

        } finally {
            c?.close()
            LockManager.getInstance().unlockRead()
        }
        return filtered.toTypedArray()
    }

    /**
     * Like getFeedSubGroups, a null groupIds selects the unfiltered query.
     */
    fun getSpotAppTypes(groupIds: LongArray?): List<String> {
        try {
            LockManager.getInstance().lockRead()

            if (groupIds == null) {
                return AppDatabase.shared().appSubItemModel().loadSpotAppTypes()
            } else {
                return AppDatabase.shared().appSubItemModel().loadSpotAppTypes(groupIds)
            }
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Adds one to the comment count of every cached row with this file-bucket id. An SQLException
     * is logged and swallowed, so the caller is not told that the update failed.
     */
    fun incrementCommentCount(fileBucketItemId: String?) {
        val query = """
            UPDATE app_items_cache
            SET filebucket_comment_count = filebucket_comment_count + 1 
            WHERE filebucket_item_id = ${DatabaseUtils.sqlEscapeString(fileBucketItemId)}
        """
        try {
            LockManager.getInstance().lockRead()
            database.execSQL(query)
        } catch (sql: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", sql)
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * With a non-null id only that application's cache row is flagged. With null the WHERE clause
     * is left out and every row in app_cache gets need_update = 1.
     */
    fun markCacheNeedsUpdate(applicationId: String?) {
        val query = """
            UPDATE app_cache 
            SET need_update = 1 
            ${if (applicationId != null) "WHERE applicationId = ${DatabaseUtils.sqlEscapeString(applicationId)}" else ""}
        """.trimMargin()
        // There is no catch here, so an SQLException reaches the caller once the lock is released.
        try {
            LockManager.getInstance().lockRead()
            database.execSQL(query)
        } finally {
            LockManager.getInstance().unlockRead()

        }
    }


    /**
     * Deletes any existing AppSubItems
     * Schedules reminders
     * Saves the new AppSubItems
     */
    fun saveAppSubItems(appSubItems: List<AppSubItem>?, applicationId: Long, subItemUrl: String) {
        
        //Reminders are handled first, while the existing AppSubItems are still stored
        scheduleReminders(applicationId,subItemUrl)

        // The old items are deleted before the application is looked up. If the method then
        // returns early, the application is left with no sub items.
        deleteSubItems(applicationId)

        // This lookup runs outside the read lock. The application supplies the type and groupId
        // copied onto each new item.
        val dbApp = AppDatabase.shared().applicationModel().getApplicationByApplicationId(applicationId)

        if (appSubItems == null || appSubItems.isEmpty() || dbApp == null) {
            return
        }

        Logger.d("${appSubItems.size} AppSubItems to insert in serializeAppItems")

        val mgr = AppDatabase.shared().appSubItemModel()

        // Reminders for the new items are scheduled before the items are stamped and inserted.
        ReminderScheduler.scheduleSpotApps(appSubItems)


        // Every incoming item is given this application's id, type and group, whatever values it
        // carried before.
        appSubItems.forEach {
            it.applicationId = applicationId
            it.application_type = dbApp.type
            it.groupId = dbApp.groupId
        }

        try {
            LockManager.getInstance().lockRead()

            mgr.insert(appSubItems)
            
            Logger.d("${appSubItems.size} AppSubItems inserted successfully")

        } catch (sql: SQLException) {
            Log.e("ApplicationProvider", "Failed to insert data for table [app_items_cache]", sql)
            Logger.e(sql, "SQLException in serializeAppItems")
            ErrorReporter.logError("SQLException in serializeAppItems", sql)
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }


    /**
     * Fills in the contact id and photo url of each comment from its poster's group member record
     */
    fun attachCommenterPhotos(comments: List<FeedItem>, groupId: Long) {
        // With no comments there is nothing to match, so the method returns before building an IN
        // () query.
        if (comments.isEmpty()) {
            return
        }
        // Each poster id (CommentXmlHandler keeps it in category) maps to the indices of all of its comments, so one result row fills every
        // comment by that poster.
        val commentsToContacts : HashMap<String?, MutableList<Int>?> = HashMap()
        // Each poster id is escaped before it goes into the list, because formatList joins its
        // elements as they stand. Repeated posters give repeated entries, which IN tolerates.
        val formattedList : ArrayList<String?> = ArrayList(comments.size)

        // Example: comments by posters A, B, A give the map {A: [0, 2], B: [1]} and the list ('A',
        // 'B', 'A').
        for (i in comments.indices) {
            val comment = comments[i]
            if (commentsToContacts[comment.category] == null) {
                commentsToContacts[comment.category] = ArrayList()
            }
            commentsToContacts[comment.category]?.add(i)
            formattedList.add(DatabaseUtils.sqlEscapeString(comment.category))
        }
        // The subquery keeps one photo row with a non-null URL per contact. Members with no such
        // photo get no row, so their comments are left unchanged.
        val query = """
            SELECT groupmember.extUserId, groupmember.contactId, photo.photoUrl
            FROM groupmember
                JOIN (SELECT * FROM photo WHERE photoUrl IS NOT NULL GROUP BY contactId)
            photo ON groupmember.contactId = photo.contactId
            WHERE groupmember.groupId = $groupId
            AND extUserId IN ${formatList(formattedList)}
        """

        var c: Cursor? = null

        try {
            LockManager.getInstance().lockRead()
            c = database.query(query)
            while (c != null && c.moveToNext()) {
                val foreign_user = c.getString(0)
                val contactId = c.getLong(1)
                val photoUrl = c.getString(2)

                if (commentsToContacts[foreign_user] != null) {
                    commentsToContacts[foreign_user]?.forEach {
                        // The contact id is stored in sortOrder, and the photo URL in photoUrl.
                        comments[it].sortOrder = contactId
                        comments[it].photoUrl = photoUrl
                    }
                }

            }

        } finally {
            c?.close()
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Overwrites the count with the given value rather than adding to it. SQL errors are logged
     * and swallowed.
     */
    fun setCommentCount(filebucket_item_id: String, commentCount: Int) {
        val query = """
            UPDATE app_items_cache 
            SET filebucket_comment_count = $commentCount
            WHERE filebucket_item_id = ${DatabaseUtils.sqlEscapeString(filebucket_item_id)}
        """

        try {
            LockManager.getInstance().lockRead()

            database.execSQL(query)
        } catch (sql: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", sql)
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Moves every cached row from the old file-bucket id to the new one. If the new id is already
     * in use, rows for both ids end up sharing it.
     */
    fun updateFileBucketItemId(oldFileBucketItemId: String, fileBucketItemId: String) {
        val query = """
            UPDATE app_items_cache
            SET filebucket_item_id = ${DatabaseUtils.sqlEscapeString(fileBucketItemId)}
            WHERE filebucket_item_id = ${DatabaseUtils.sqlEscapeString(oldFileBucketItemId)}
        """

        try {
            LockManager.getInstance().lockRead()
            database.execSQL(query)
        } catch (sql: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", sql)
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * A null lastComment goes through sqlEscapeString like any other value. Errors are logged and
     * swallowed.
     */
    fun setLastComment(filebucket_item_id: String, lastComment: String?) {
        val query = """
            UPDATE app_items_cache 
            SET filebucket_last_comment = ${DatabaseUtils.sqlEscapeString(lastComment)} 
            WHERE filebucket_item_id = ${DatabaseUtils.sqlEscapeString(filebucket_item_id)} 
        """
        
        try {
            LockManager.getInstance().lockRead()
            database.execSQL(query)
        } catch (sql: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", sql)
        } finally {
            LockManager.getInstance().unlockRead()
        }
    }

    /**
     * Adds or removes the liking contact in the item's like count, like flag and name list, and
     * returns that contact's name as "last, first". The name is empty if the contact is missing or
     * either part is null.
     */
    fun updateLikes(filebucket_item_id: String, likedFeedContactId: Long, didLike: Boolean): String {
        var contactName = ""
        val updateLikesQuery: String

        val query = """
            SELECT firstName, lastName 
            FROM contact 
            WHERE contactId = $likedFeedContactId
        """

        var c: Cursor? = null
        // The contact read and the update below take the lock separately, so the lock is released
        // between them.
        try {
            LockManager.getInstance().lockRead()
            c = database.query(query)
            if (c != null && c.moveToFirst()) {
                val firstName = c.getString(0)
                val lastName = c.getString(1)

                contactName = if (firstName == null || lastName == null) {
                    ""
                } else {
                    "$lastName, $firstName"
                }
            }
        } finally {
            c?.close()
            LockManager.getInstance().unlockRead()
        }

        val fullName = contactName
        // Names are stored with a "; " suffix. For the name "Last, First", a like prepends "Last,
        // First; " to the list.
        contactName = if (contactName.isNotEmpty()) "$contactName; " else ""

        val escapedItemId = DatabaseUtils.sqlEscapeString(filebucket_item_id)

        // With an empty name, a like only changes the count and the flag. An unlike's REPLACE with
        // an empty search string leaves the list as it was.
        updateLikesQuery = if (didLike) {
            """
                UPDATE app_items_cache
                SET filebucket_likes = filebucket_likes + 1,
                filebucket_i_like = 1,
                filebucket_like_names = ${DatabaseUtils.sqlEscapeString(contactName)}|| IfNull(filebucket_like_names,'') 
                WHERE filebucket_item_id = $escapedItemId
        """
        } else {
            """
                UPDATE app_items_cache
                SET filebucket_likes = filebucket_likes - 1,
                filebucket_i_like = 0,
                filebucket_like_names = REPLACE( IfNull(filebucket_like_names,''), ${DatabaseUtils.sqlEscapeString(contactName)}, '')
                WHERE filebucket_item_id = $escapedItemId
        """
        }
        try {
            LockManager.getInstance().lockRead()
            database.execSQL(updateLikesQuery)

            // The three removals run in this order: "name; ", then "name;", then a bare "name"
            // that ends the list.
            if (!didLike && fullName.isNotEmpty()) {
                //remove likes without the semicolon after them
                val noSemicolonQuery = """
                    UPDATE app_items_cache 
                    SET 
                    filebucket_like_names = REPLACE( IfNull(filebucket_like_names,''), ${DatabaseUtils.sqlEscapeString("$fullName;")}, '') 
                    WHERE filebucket_item_id = $escapedItemId
                """

                // This removes any "Last, First;" still left after the "; " form was taken out by
                // the update above.
                database.execSQL(noSemicolonQuery)

                //remove a like of the form "name" that ends the list
                val plainNameQuery = """
                    UPDATE app_items_cache
                    SET 
                    filebucket_like_names = substr(filebucket_like_names, 1, length(filebucket_like_names) - length(${DatabaseUtils.sqlEscapeString(fullName)})) 
                    WHERE filebucket_item_id = $escapedItemId
                    AND (filebucket_like_names = ${DatabaseUtils.sqlEscapeString(fullName)} OR substr(filebucket_like_names, -length(${DatabaseUtils.sqlEscapeString(fullName)}) - 2) = '; ' || ${DatabaseUtils.sqlEscapeString(fullName)})
                """

                database.execSQL(plainNameQuery)
            }
        } catch (sql: SQLException) {
            // A failure in any of the three statements is logged, and the name is still returned.
            Log.e("ApplicationProvider", "Failed to update last comment", sql)
        } finally {
            LockManager.getInstance().unlockRead()
        }

        return fullName
    }


    companion object{

        @JvmStatic
        fun setToSql(groupIds: Set<String>?): String {
            // Uses the same formatting as formatSet. The elements are written into the SQL without
            // escaping.
            return formatSet(groupIds)
        }

        /**
         * Joins the elements unquoted as "(a, b, c)", so callers must escape or quote them first.
         * Null or empty input gives "()".
         */
        fun formatList(list: List<String?>?) : String {
            if (list == null || list.isEmpty()) {
                return "()"
            }

            var formattedList = "("
            // The loop adds every element but the last with ", " after it, and the last is then
            // appended alone. For example, ["'a'", "'b'"] gives "('a', 'b')", and a single element
            // gives "('a')".
            for (i in 0 until list.size - 1) {
                formattedList += "${list[i]}, "
            }
            formattedList += list[list.size-1]

            formattedList += ")"
            return formattedList
        }

        fun formatSet(groupIds: Set<String>?): String {
            if (groupIds == null || groupIds.isEmpty()) {
                return "()"
            }
            // The output order follows the set's iteration order.
            var idArray = groupIds.toTypedArray()
            var groupsJoin = "("

            for (i in 0 until idArray.size - 1) {
                groupsJoin += idArray[i] + ", "
            }
            groupsJoin += idArray[idArray.size-1]

            groupsJoin += ")"
            return groupsJoin
        }

        /**
         * For example, [3, 7] gives "(3, 7)" and [5] gives "(5)". Long values need no quoting.
         */
        fun formatLongArray(groupIds: LongArray?): String {
            if (groupIds == null || groupIds.isEmpty()) {
                return "()"
            }
            var groupsJoin = "("

            for (i in 0 until groupIds.size - 1) {
                groupsJoin += groupIds[i].toString() + ", "
            }
            groupsJoin += groupIds[groupIds.size-1]

            groupsJoin += ")"
            return groupsJoin
        }
    }
}
