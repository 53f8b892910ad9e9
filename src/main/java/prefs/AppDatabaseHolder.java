package prefs;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import database.CacheDatabaseApi;

/**
 * Static access to the shared cache database (the Room AppDatabase, built on first use) and the
 * flag that tells whether a sync is writing to it.
 */
public final class AppDatabaseHolder {

    private static volatile boolean syncing = false;

    private AppDatabaseHolder() {
    }

    public static CacheDatabaseApi getDatabase() {
        return AppDatabase.shared();
    }

    public static CacheDatabaseApi getInstance() {
        return AppDatabase.shared();
    }

    public static CacheDatabaseApi getCacheDatabase() {
        return AppDatabase.shared();
    }

    public static SupportSQLiteOpenHelper getOpenHelper() {
        return AppDatabase.shared().getOpenHelper();
    }

    public static void setSyncing(boolean value) {
        syncing = value;
    }

    public static void setSyncInProgress(boolean value) {
        syncing = value;
    }
}
