/*
 * Declares content-provider style operations keyed by a content URI: insert, delete, update,
 * getType and query. It also adds a boolean exists check on a URI.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface ContentUriHandler {
	public Uri insert(Uri uri, ContentValues values);
	public int delete(Uri uri, String selection, String[] selectionArgs);
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs);
	public String getType(Uri uri);
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder);
	public boolean exists(Uri uri);
}
