/*
 * Android ContentProvider that passes each request to the first of four URI handlers whose matcher
 * accepts the URI. All four share one cache database taken from AppDatabaseHolder. The handlers
 * and database are set up lazily on the first request, not in onCreate. When no handler matches,
 * query and insert return null and delete and update return 0, each logging a warning; getType
 * returns null without logging.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import database.CacheDatabaseApi;
import app.db.ContentUriHandler;
import prefs.AppDatabaseHolder;

import java.util.ArrayList;
import java.util.List;

// Combined content provider for directory data.
public class DCDirectoryProvider extends ContentProvider {
    public DCDirectoryProvider() {
    }

    /**
     * The authority is read from the application instance on each call, and handlers use it while
     * registering paths, so the application must be set up before the first request.
     */
    public static String getAuthority() {
        return DCApplication.getInstance().getProviderAuthority();
    }

    private CacheDatabaseApi database = null;
    /**
     * Raw list of ContentUriHandler, null until initProviders first runs.
     */
    private List providers = null;

    // Find the provider that understands the URI
    private ContentUriHandler findProvider(Uri uri) {
        initProviders();
        // The first match wins, so the order in initProviders decides which handler serves a path
        // claimed by more than one.
        for (ContentUriHandler provider : (List<ContentUriHandler>) providers) {
            if (provider.exists(uri)) {
                return provider;
            }
        }
        return null;
    }

    private void initProviders() {
        // Synchronized so that concurrent first requests build the handler list and take the
        // database only once.
        synchronized (this) {
            if (providers == null) {
                database = AppDatabaseHolder.getDatabase();

                providers = new ArrayList();
                providers.add(new SingleTableProvider(database));
                providers.add(new ContactProvider(database));
                providers.add(new AttributeDirectoryProvider(database));
                providers.add(new GroupProvider(database));
            }
        }
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentUriHandler provider = findProvider(uri);
        if (provider != null) {
            return provider.delete(uri, selection, selectionArgs);
        } else {
            Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute delete: " + uri.toString());
            return 0;
        }
    }

    @Override
    protected void finalize() {
        // The database is set only once initProviders has run, so a provider that never served a
        // request closes nothing.
        if ((database != null)) {
            database.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        ContentUriHandler provider = findProvider(uri);
        if (provider != null) {
            return provider.getType(uri);
        } else {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentUriHandler provider = findProvider(uri);
        if (provider != null) {
            return provider.insert(uri, values);
        }
        else {
            Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute insert: " + uri.toString());
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here; findProvider does the work on the first request.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        ContentUriHandler provider = findProvider(uri);
        if (provider != null) {
            try {
                // Any exception from the handler, including UnsupportedOperationException for a
                // bad id, becomes a null cursor instead of reaching the caller.
                return provider.query(uri, projection, selection, selectionArgs, sortOrder);
            } catch (Exception e) {
                // A failing sync-stats-list query is logged at debug level only, since those
                // statistics may not exist yet.
                if ("sync-stats-list".equals(uri.getLastPathSegment())) {
                    Log.d("DCDirectoryProvider", "Synchronization statistics not available yet");
                    return null;
                }
                Log.e("DCDirectoryProvider", "Failed to execute query: " + uri.toString(), e);
                return null;
            }
        }
        Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute query: " + uri.toString());
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        ContentUriHandler provider = findProvider(uri);
        if (provider != null) {
            // Unlike query, exceptions are not caught here. A handler that keeps the base update
            // throws UnsupportedOperationException straight to the caller.
            return provider.update(uri, values, selection, selectionArgs);
        } else {
            Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute update: " + uri.toString());
            return 0;
        }
    }
}
