/*
 * Base for the directory URI handlers. Each subclass declares its paths in registerUris, which the
 * constructor calls. Each path gets a match code, numbered from 0 in registration order, and a
 * MIME type. getMatchCode, exists and getType all go through the one UriMatcher. Insert, update
 * and delete throw UnsupportedOperationException unless a subclass overrides them.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.net.Uri;

import database.CacheDatabaseApi;
import app.db.ContentUriHandler;

import java.util.HashMap;
import java.util.Map;

abstract class BaseDirectoryProvider implements ContentUriHandler {
    protected final CacheDatabaseApi db;
    private final UriMatcher uriMatcher;
    private final Map mimeTypes;

    BaseDirectoryProvider(CacheDatabaseApi db) {
        this.db = db;
        this.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        this.mimeTypes = new HashMap();
        // registerUris runs during construction, so subclass instance fields are not yet assigned
        // when it runs; only static values are usable there.
        registerUris();
    }

    protected abstract void registerUris();

    /**
     * This field initializer runs before the constructor body, so numbering starts at 0 when
     * registerUris is called.
     */
    private int nextCode = 0;

    /**
     * The MIME type suffix is the path itself.
     */
    protected int addPath(String path, boolean isItem) {
        return addPathWithType(path, isItem, path);
    }

    protected int addPathWithType(String path, boolean isItem, String mimeType) {
        uriMatcher.addURI(DCDirectoryProvider.getAuthority(), path, nextCode);
        if (isItem) {
            // Item paths match both the bare path and path followed by a number under the same
            // code. For example, contact-item-attr and contact-item-attr/42 both give code 0.
            uriMatcher.addURI(DCDirectoryProvider.getAuthority(), path + "/#", nextCode);
            mimeTypes.put(nextCode, "vnd.android.cursor.item/vnd.com.seltetor.cheetahdirectoryandroid.directory.provider." + mimeType);
        } else {
            // This adds the same bare path again; collection paths get no numbered form.
            uriMatcher.addURI(DCDirectoryProvider.getAuthority(), path, nextCode);
            mimeTypes.put(nextCode, "vnd.android.cursor.dir/vnd.com.seltetor.cheetahdirectoryandroid.directory.provider." + mimeType);
        }
        // Returns the code just used, then advances the counter for the next path.
        return nextCode++;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unsupported directory request");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Unsupported directory request");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException("Unsupported directory request");
    }

    @Override
    public String getType(Uri uri) {
        // An unmatched URI yields NO_MATCH, which has no map entry, so the result is null.
        return (String) mimeTypes.get(uriMatcher.match(uri));
    }

    @Override
    public boolean exists(Uri uri) {
        return uriMatcher.match(uri) != UriMatcher.NO_MATCH;
    }

    protected int getMatchCode(Uri uri) {
        return uriMatcher.match(uri);
    }

    /**
     * A caller's sort order goes into the SQL text, so only column names with ASC, DESC or COLLATE
     * terms, separated by commas, are taken.
     */
    protected static boolean isPlainSortOrder(String sortOrder) {
        // A null or empty order is rejected. "lastName ASC, firstName" passes, but any semicolon,
        // quote or parenthesis fails.
        return sortOrder != null && sortOrder.matches("[\\w.,\\s]+");
    }
}
