package database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;

/**
 * The cache database as the content providers, the sync task and the query helpers see it: raw
 * table access by name plus the per-type clears. AppDatabase implements it over Room's open helper.
 */
public interface CacheDatabaseApi {

    /** Groups of tables that clearData empties together. */
    enum DataType {
        CONTACT, FEATURE, RECRUIT, FAVORITE, NOTIFICATION_CHANNELS, GROUP, STATUS, ATTR_TYPE, NEW_GROUPS
    }

    /** What the running update has done to the cache; UNCHANGED until something is written. */
    enum WriteMode {
        UNCHANGED
    }

    Cursor runQuery(String query);

    long insertData(ContentValues row, String tableName);

    int delete(String table, String whereClause, String[] whereArgs);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    Cursor getResultList(String table, String[] columns, String selection, String[] selectionArgs, String orderBy);

    void clearData(DataType type);

    SupportSQLiteDatabase getRawDatabase();

    SupportSQLiteDatabase getReadableDatabase();

    Set<Long> getOffTopGroups();

    WriteMode getMode();

    void finalizeUpdate();

    void executeWritableQuery(String query);

    void close();
}
