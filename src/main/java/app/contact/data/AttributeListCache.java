/*
 * Loads a list through ContactGroupDao.getNewSpots on the open helper's readable database, and
 * reloadCache stores that result in a private static field.
 */
package app.contact.data;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import app.db.ContactGroupDao;
import prefs.AppDatabaseHolder;

public abstract class AttributeListCache {

    private static List cache;

    public static void reloadCache() {
        cache = loadAttributes();
    }

    public static List loadAttributes() {
        SupportSQLiteDatabase db = AppDatabaseHolder.getOpenHelper().getReadableDatabase();
        return new ContactGroupDao(db).getNewSpots();
    }
}
