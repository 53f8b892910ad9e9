/*
 * Implements the app's Room SQLite cache and also serves it as a CacheDatabaseApi, so the same
 * object offers both typed DAOs and raw table access by name. One instance is built lazily in the
 * companion object, and its open helper is kept in a companion field that every raw-SQL method
 * reads. Sync code writes rows as ContentValues with replace-on-conflict, reads them back as
 * Cursors, and can flag or unflag contact and group rows through the isDeleted column. Data can be
 * wiped per CacheDatabaseApi.DataType through the matching DAOs, or across most tables at once.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.database

import database.CacheDatabaseApi
import database.Column

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQueryBuilder

import app.util.AppLog
import app.util.ErrorReporter

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AccessTypeDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppCacheDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppSubItemDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeGroupDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeTypeDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.CheckInItemDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexAttributeDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexContactDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ContactDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.FavoriteDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.FeatureDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupStatusDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.NewSpotDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.NotificationChannelDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PhotoDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionGroupDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionMappingDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionTypeDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RApplicationDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RecruitDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipTypeDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.StatusTypeDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncStatsDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.UserAccountDataDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppCacheProxy
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContactFTS
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.MyFeature
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RelationshipType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Status
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.orhanobut.logger.Logger

import prefs.PreferencesManager

/**
 * Room checks the on-disk schema against these entities at version 44, so adding, removing or
 * changing an entity needs a version bump. Otherwise opening the database fails its integrity
 * check.
 */
@Database(entities = [AccessType::class,AppCacheProxy::class,AppSubItem::class,RApplication::class
                        ,Attribute::class,AttributeGroup::class,AttributeType::class,CheckInItem::class,
                        ComplexAttribute::class,ComplexContact::class,ComplexContactFTS::class,
                        Contact::class,Favorite::class,Feature::class,GroupMember::class,Group::class,MyFeature::class,
                        NewSpot::class,NotificationChannel::class,Photo::class,Position::class,PositionGroup::class,PositionMapping::class,
                        PositionType::class,Recruit::class,Relationship::class,RelationshipType::class,
                        Status::class,StatusType::class, SyncedModel::class,SyncStats::class,UserAccountData::class], version = 44)
/**
 * Declares the DAO accessors below for Room to implement, and implements the CacheDatabaseApi
 * methods directly on the SupportSQLiteDatabase handles.
 */
abstract class AppDatabase : RoomDatabase(),CacheDatabaseApi {

    /**
     * getMode returns this value and finalizeUpdate sets it back to UNCHANGED.
     */
    private var dbmode: CacheDatabaseApi.WriteMode = CacheDatabaseApi.WriteMode.UNCHANGED

    abstract fun accessTypeModel(): AccessTypeDao
    abstract fun appCacheModel(): AppCacheDao
    abstract fun appSubItemModel(): AppSubItemDao
    abstract fun applicationModel(): RApplicationDao
    abstract fun attributeModel(): AttributeDao
    abstract fun attributeGroupModel(): AttributeGroupDao
    abstract fun attributeTypeModel(): AttributeTypeDao
    abstract fun checkInItemModel():CheckInItemDao
    abstract fun complexAttributeModel(): ComplexAttributeDao
    abstract fun complexContactModel(): ComplexContactDao
    abstract fun contactModel(): ContactDao
    abstract fun favoriteDao():FavoriteDao
    abstract fun featureModel(): FeatureDao
    abstract fun groupModel(): GroupDao
    abstract fun groupMemberModel():GroupMemberDao
    /**
     * There is no GroupStatus entity in the list above; this DAO is used only by the clear methods
     * below.
     */
    abstract fun groupStatusModel(): GroupStatusDao
    abstract fun newSpotModel(): NewSpotDao
    abstract fun notificationChannelModel():NotificationChannelDao
    abstract fun photoModel(): PhotoDao
    abstract fun positionModel(): PositionDao
    abstract fun positionGroupModel(): PositionGroupDao
    abstract fun positionMappingModel(): PositionMappingDao
    abstract fun positionTypeModel(): PositionTypeDao
    abstract fun recruitModel(): RecruitDao
    abstract fun relationshipModel(): RelationshipDao
    abstract fun relationshipTypeModel(): RelationshipTypeDao
    abstract fun statusTypeModel(): StatusTypeDao
    abstract fun syncedModelDao():SyncedModelDao
    abstract fun syncStatsModel(): SyncStatsDao
    abstract fun userAccountData(): UserAccountDataDao
    companion object {

        /**
         * Tag shared by the Log.e calls in this file.
         */
        private val LOG_TAG = AppLog.tagFor(AppDatabase::class.java)
        /**
         * Guarded by synchronized(this) in getDatabase, so concurrent first calls build only one
         * instance.
         */
        private var INSTANCE: AppDatabase? = null
        /**
         * Captured once the instance is built. Every raw method below reads it with !!, so they
         * depend on getDatabase having finished.
         */
        private var OPEN_HELPER: SupportSQLiteOpenHelper? = null

        /**
         * Changes no schema and only wipes stored preferences, so the app starts from fresh
         * preference state after the upgrade.
         */
        val MIGRATION_40_41: Migration = object : Migration(40, 41) {

            override fun migrate(database: SupportSQLiteDatabase) {
                clearSharedPreferences()
            }
        }

        /**
         * Lets a device at version 39 reach 41 in a single step instead of chaining through 40;
         * the body is the same as 40→41.
         */
        val MIGRATION_39_41: Migration = object : Migration(39, 41) {

            override fun migrate(database: SupportSQLiteDatabase) {
                clearSharedPreferences()
            }
        }

        /**
         * Catches every exception and reports it to Log, Logger and ErrorReporter. A failure to
         * clear preferences therefore does not propagate out of migrate or abort the database
         * open.
         */
        fun clearSharedPreferences() {
            try {
                PreferencesManager().clearAll()
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Failed to clear shared preferences", e)
                Logger.e(e, "Failed to clear shared preferences")
                ErrorReporter.recordException(e)
            }
        }

        @JvmStatic
        fun shared(): AppDatabase {
            // This depends on DCApplication.getInstance() already holding the application. The
            // database is built on the first call.
            return getDatabase(DCApplication.getInstance())
        }

        @JvmStatic
        fun getDatabase(context: Application): AppDatabase {
            // The null check runs inside the lock, so a second thread that waited on it sees the
            // built instance and skips the build.
            synchronized(this) { if (INSTANCE == null) {
                // The database file is named cheetahdirectory; changing this string would open a
                // different, empty file.
                val builder = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "cheetahdirectory")
                builder.addMigrations(MIGRATION_39_41)
                builder.addMigrations(MIGRATION_40_41)
                // Without this, Room throws when a DAO query runs on the main thread.
                builder.allowMainThreadQueries()
                // When no chain of registered migrations reaches version 44 from the on-disk
                // version, Room drops and recreates all tables, so the cached data is lost.
                builder.fallbackToDestructiveMigration()

                INSTANCE = builder.build()
                // The helper comes from the instance just built, so the raw methods and the DAOs
                // share one underlying connection.
                OPEN_HELPER = INSTANCE!!.openHelper
            } }

            return INSTANCE!!
        }
    }
    /**
     * Returns the writable handle, which callers can use for their own statements or transactions.
     */
    override fun getRawDatabase(): SupportSQLiteDatabase {
        return OPEN_HELPER!!.writableDatabase
    }

    override fun getReadableDatabase(): SupportSQLiteDatabase {
        return OPEN_HELPER!!.readableDatabase
    }

    /**
     * Passing a null whereClause deletes every row of the table.
     */
    override fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int {
        return OPEN_HELPER!!.writableDatabase.delete(table, whereClause, whereArgs)
    }

    fun deleteAll(table: String): Int {
        return OPEN_HELPER!!.writableDatabase.delete(table, null, null)
    }

    /**
     * Same as executeWritableQuery; execSQL is for statements that return no rows, so a SELECT
     * passed here yields nothing.
     */
    fun executeRawQuery(sql: String) {
        OPEN_HELPER!!.writableDatabase.execSQL(sql)
    }

    override fun executeWritableQuery(query: String) {
        OPEN_HELPER!!.writableDatabase.execSQL(query)
    }

    override fun getMode(): CacheDatabaseApi.WriteMode? {
        return dbmode
    }

    override fun finalizeUpdate() {
        dbmode = CacheDatabaseApi.WriteMode.UNCHANGED
    }
    /**
     * Copies the DAO's list into a HashSet, so repeated group ids collapse to one entry.
     */
    override fun getOffTopGroups(): Set<Long> {
        return HashSet(shared().groupModel().getOffTopGroups())
    }

    override fun insertData(row: ContentValues, tableName: String): Long {
        // Starts at 0, so a failed insert returns 0 rather than a row id.
        var rowId: Long = 0
        try {
            // CONFLICT_REPLACE deletes any existing row that clashes on a primary or unique key
            // and inserts this one in its place. The result is the new rowid.
            rowId = OPEN_HELPER!!.writableDatabase.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, row)
        } catch (e: SQLException) {
            Log.e(LOG_TAG, "Failed to insert data for table [$tableName]", e)
        }

        return rowId
    }

    // Stops at the first failing insert; ids of rows not inserted stay 0.
    fun insertData(rows: MutableList<ContentValues>, tableName: String): LongArray {
        val rowIds = LongArray(rows.size)
        var currentIdx = 0
        // The handle is fetched once for the loop. No transaction is opened, so rows inserted
        // before a failure stay unless the caller wraps the call in one.
        val db = OPEN_HELPER!!.writableDatabase
        for (cv in rows) {
            try {
                // The index is taken and advanced before the insert runs. With three rows and a
                // failure on the second, the result is [id1, 0, 0].
                rowIds[currentIdx++] = db.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, cv)
            } catch (e: SQLException) {
                Log.e(LOG_TAG, "Failed to insert data for table [$tableName]", e)
                break
            }
        }

        return rowIds
    }

    /**
     * Overrides both the interface method and RoomDatabase.close with an empty body. Calling it
     * leaves the connection open and the singleton usable.
     */
    override fun close() {

    }

    override fun clearData(type: CacheDatabaseApi.DataType) {
        // Each branch goes through shared() rather than this. DataType values with no branch fall
        // to else and clear nothing.
        when(type){
            CacheDatabaseApi.DataType.CONTACT-> {
                shared().contactModel().removeAllData()
                shared().complexContactModel().removeAllData()
                shared().photoModel().removeAllData()
                shared().attributeModel().removeAllData()
                shared().complexAttributeModel().removeAllData()
            }
            CacheDatabaseApi.DataType.FEATURE->{
                shared().featureModel().removeAllData()
            }
            CacheDatabaseApi.DataType.RECRUIT->{
                shared().recruitModel().removeAllData()
            }
            CacheDatabaseApi.DataType.FAVORITE->{
                shared().favoriteDao().removeAllData()
            }
            CacheDatabaseApi.DataType.NOTIFICATION_CHANNELS->{
                shared().notificationChannelModel().removeAllData()
            }
            // Clears fourteen DAOs, including group status. The STATUS case below clears that one
            // table alone.
            CacheDatabaseApi.DataType.GROUP-> {
                shared().groupMemberModel().removeAllData()
                shared().groupModel().removeAllData()
                shared().attributeGroupModel().removeAllData()
                shared().accessTypeModel().removeAllData()
                shared().applicationModel().removeAllData()
                shared().positionModel().removeAllData()
                shared().positionGroupModel().removeAllData()
                shared().positionTypeModel().removeAllData()
                shared().positionMappingModel().removeAllData()
                shared().relationshipModel().removeAllData()
                shared().statusTypeModel().removeAllData()
                shared().appCacheModel().removeAllData()
                shared().appSubItemModel().removeAllData()
                shared().groupStatusModel().removeAllData()
            }
            CacheDatabaseApi.DataType.STATUS-> {
                shared().groupStatusModel().removeAllData()
            }
            CacheDatabaseApi.DataType.ATTR_TYPE-> {
                shared().attributeTypeModel().removeAllData()
            }
            CacheDatabaseApi.DataType.NEW_GROUPS-> {
                shared().newSpotModel().removeAllData()
            }
            else -> {
            }
        }
    }

    /**
     * Runs raw SQL on the readable handle. The caller owns the returned Cursor and must close it.
     */
    override fun runQuery(query: String): Cursor {
        return OPEN_HELPER!!.readableDatabase.query(query)
    }

    fun getResultList(table: String, columns: Array<String>, where_clause: String): Cursor {
        // No bind arguments are passed, so any values have to be written into where_clause itself.
        var queryBuilder = SupportSQLiteQueryBuilder.builder(table).columns(columns).selection(where_clause, null)
        val query = queryBuilder.create()
        return readableDatabase.query(query)
    }

    override fun getResultList(table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, orderBy: String?): Cursor {
        // A null orderBy, columns or selection leaves out ORDER BY, selects every column, or
        // leaves out WHERE, in that order.
        var queryBuilder = SupportSQLiteQueryBuilder.builder(table).orderBy(orderBy).columns(columns).selection(selection, selectionArgs)
        val cursor = readableDatabase.query(queryBuilder.create())
        return cursor
    }

    override fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        // Returns the number of rows changed. CONFLICT_REPLACE removes any other row that the new
        // values would clash with on a unique key.
        return OPEN_HELPER!!.writableDatabase.update(table, SQLiteDatabase.CONFLICT_REPLACE, values, whereClause, whereArgs)
    }

    /**
     * Flags every row of the contact or groups table; other types do nothing. unmarkRowsAsDeleted
     * reverses this.
     */
    fun markRowsAsDeleted(type: CacheDatabaseApi.DataType) {
        val deleteQuery: String?

        if (type == CacheDatabaseApi.DataType.CONTACT) {
            deleteQuery = "UPDATE contact SET isDeleted = 1"
        } else if (type == CacheDatabaseApi.DataType.GROUP) {
            deleteQuery = "UPDATE groups SET isDeleted = 1"
        } else {
            deleteQuery = null
        }

        if (deleteQuery != null) {
            executeWritableQuery(deleteQuery)
        }
    }

    fun unmarkRowsAsDeleted(type: CacheDatabaseApi.DataType) {
        val deleteQuery: String?

        if (type == CacheDatabaseApi.DataType.CONTACT) {
            // Resets to NULL, not 0, so a check on the unflagged state must use IS NULL.
            deleteQuery = "UPDATE contact SET isDeleted = NULL"
        } else if (type == CacheDatabaseApi.DataType.GROUP) {
            deleteQuery = "UPDATE groups SET isDeleted = NULL"
        } else {
            deleteQuery = null
        }

        if (deleteQuery != null) {
            executeWritableQuery(deleteQuery)
        }
    }

    // Any non-empty column list fails; only an empty list queries the table.
    fun getResultList(table: String, columns: Array<Column>): Cursor {
        // Stays empty; nothing is ever added from columns.
        val projection = ArrayList<String>()

        if (columns.size > 0)
            throw NullPointerException()

        // An empty projection makes SupportSQLiteQueryBuilder select every column (*).
        return getResultList(table, projection.toTypedArray())
    }

    fun getResultList(table: String, columns: Array<String>): Cursor {
        // No selection is set, so the Cursor covers every row of the table.
        var queryBuilder = SupportSQLiteQueryBuilder.builder(table).columns(columns);
        val cursor = readableDatabase.query(queryBuilder.create())

        return cursor
    }

    /**
     * Calls this instance's DAOs directly. It leaves the NewSpot, RelationshipType, SyncedModel,
     * SyncStats and UserAccountData tables untouched.
     */
    fun removeAllData() {
        accessTypeModel().removeAllData()
        appCacheModel().removeAllData();
        appSubItemModel().removeAllData();
        attributeModel().removeAllData()
        attributeGroupModel().removeAllData()
        attributeTypeModel().removeAllData()
        checkInItemModel().removeAllData()
        complexAttributeModel().removeAllData()
        complexContactModel().removeAllData()
        contactModel().removeAllData()
        favoriteDao().removeAllData()
        featureModel().removeAllData()
        groupModel().removeAllData()
        groupMemberModel().removeAllData()
        groupStatusModel().removeAllData()
        notificationChannelModel().removeAllData()
        photoModel().removeAllData()
        positionModel().removeAllData()
        positionGroupModel().removeAllData()
        positionMappingModel().removeAllData()
        positionTypeModel().removeAllData()
        applicationModel().removeAllData()
        recruitModel().removeAllData()
        relationshipModel().removeAllData()
        statusTypeModel().removeAllData()
    }


}
