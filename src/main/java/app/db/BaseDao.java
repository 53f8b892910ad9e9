package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import prefs.AppDatabaseHolder;

/**
 * Base class for the DAOs, holding the database they query. Uses the shared database unless one is given.
 */
public abstract class BaseDao {

    protected SupportSQLiteDatabase database;

    public BaseDao() {
        // The shared database is read once, when this DAO is constructed.
        database = AppDatabaseHolder.getDatabase().getRawDatabase();
    }

    public BaseDao(final SupportSQLiteDatabase database) {
        this.database = database;
    }
}
