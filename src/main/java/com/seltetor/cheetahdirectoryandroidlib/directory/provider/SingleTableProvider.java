/*
 * Maps pairs of list and item uris onto single tables and forwards query, insert, update and
 * delete to db. registerUris fills two maps from match code to Table, and each operation checks
 * itemTables before listTables. Item uris are narrowed to the row whose rowid is the numeric last
 * path segment. The maps are created only in registerUris, so the operations depend on it having
 * run.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import database.CacheDatabaseApi;
import database.Table;

/**
 * DatabaseProvider class for retrieving data from a single table
 *
 */
class SingleTableProvider extends BaseDirectoryProvider {

    /**
     * Both maps are raw and keyed by the boxed match code returned from addPathWithType.
     */
    private Map itemTables;
    private Map listTables;

    SingleTableProvider(CacheDatabaseApi db) {
        super(db);
    }

    /**
     * Registers a table
     *
     * @param listPathName
     *            name to be used for registering list uri
     * @param itemPathName
     *            name to be used for registering item uri
     * @param table
     *            table to be provided by DatabaseProvider
     */
    private void registerTable(String listPathName, String itemPathName, Table table) {
        // Both paths are registered with the table name as their type, so only the map they land
        // in tells list from item.
        int matchCode = super.addPathWithType(listPathName, false, table.getTableName());
        listTables.put(matchCode, table);
        matchCode = super.addPathWithType(itemPathName, true, table.getTableName());
        itemTables.put(matchCode, table);
    }

    @Override
    protected void registerUris() {
        listTables = new HashMap();
        itemTables = new HashMap();

        registerTable("groups", "groups-item", Table.GROUPS);
        registerTable("group-members", "group-members-item", Table.GROUP_MEMBER);
        registerTable("contacts", "contact-item", Table.CONTACT);
        registerTable("sync-stats-list", "sync-stats-item", Table.SYNC_STATS);
        registerTable("attrtype-list", "attrtype-item", Table.ATTRIBUTE_TYPE);
        registerTable("attr-list", "attr-item", Table.ATTRIBUTE);
        registerTable("favorite-list", "favorite-item", Table.FAVORITE);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match_code = getMatchCode(uri);
        Table table = (itemTables.get(match_code) != null) ? (Table) itemTables.get(match_code) : (Table) listTables.get(match_code);
        long new_id = db.insertData(values, table.getTableName());
        // A positive id yields the request uri with the id appended, for example .../contacts plus
        // 15 gives .../contacts/15. Any other result returns null.
        if (new_id > 0L) {
            Uri new_uri = ContentUris.withAppendedId(uri, new_id);
            return new_uri;
        } else {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match_code = getMatchCode(uri);
        Table table = (itemTables.get(match_code) != null) ? (Table) itemTables.get(match_code) : (Table) listTables.get(match_code);
        // For item uris, the caller's selection is kept and ANDed with the rowid condition.
        if (itemTables.get(match_code) != null) {
            selection = itemSelection(uri, selection);
        }
        return db.delete(table.getTableName(), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match_code = getMatchCode(uri);
        Table table = (itemTables.get(match_code) != null) ? (Table) itemTables.get(match_code) : (Table) listTables.get(match_code);
        if (itemTables.get(match_code) != null) {
            selection = itemSelection(uri, selection);
        }
        return db.update(table.getTableName(), values, selection, selectionArgs);
    }

    /**
     * For example, .../attr-item/8 with value1 = ? gives rowid = 8 AND (value1 = ?). A non-numeric
     * segment throws NumberFormatException.
     */
    private static String itemSelection(Uri uri, String selection) {
        String idSelection = "rowid = " + Long.parseLong(uri.getLastPathSegment());
        if (selection != null && selection.length() > 0) {
            return idSelection + " AND (" + selection + ")";
        }
        return idSelection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        int matchCode = getMatchCode(uri);
        Table table = (Table) itemTables.get(matchCode);
        // Unlike update and delete, an item query discards the caller's selection and arguments
        // entirely.
        if (table != null) {
            // item uri: select the row by the id in the last path segment
            selection = "rowid = " + Long.parseLong(uri.getLastPathSegment());
            selectionArgs = null;
        } else {
            table = (Table) listTables.get(matchCode);
        }
        // The caller's projection is not forwarded, and null is passed in its place.
        Cursor cursor = db.getResultList(table.getTableName(), null, selection, selectionArgs, sortOrder);
        Log.d("SingleTableProvider", "Query results count: " + cursor.getCount());
        return cursor;
    }

}
