/*
 * Answers group queries for three uris. They return a group list with member counts, one group by
 * id, and contact and group pairs for top-level groups. query first inlines selectionArgs into the
 * selection as quoted SQL literals, so the builders receive finished SQL text. The chosen
 * builder's string goes straight to db.runQuery.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.util.Log;

import database.CacheDatabaseApi;

/**
 * DatabaseProvider for retrieving data from Group table
 */
public class GroupProvider extends BaseDirectoryProvider {

    public GroupProvider(CacheDatabaseApi db) {
        super(db);
    }

    @Override
    protected void registerUris() {
        super.addPathWithType("groups-extended", false, "groups-extended");
        super.addPathWithType("group-item", true, "group-item");
        super.addPathWithType("topgroup-ids", false, "topgroup-ids");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        String query = null;
        // Binding happens before dispatch, and group-item ignores the bound selection.
        selection = bindSelectionArgs(selection, selectionArgs);
        switch (getMatchCode(uri)) {
            case 0: // groups-extended
                query = buildGroupsQuery(projection, selection, sortOrder);
                break;
            case 1: // group-item
                query = buildGroupQuery(uri);
                break;
            case 2: // topgroup-ids
                query = buildTopGroupMembersQuery(selection);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return db.runQuery(query);

    }

    /**
     * Replaces each ? from left to right with the next argument, quoted by
     * DatabaseUtils.sqlEscapeString. Surplus ? marks stay as they are and surplus arguments are
     * dropped. For example, name = ? with O'Neil gives name = 'O''Neil'. A ? inside a string
     * literal in the selection is replaced too.
     */
    private static String bindSelectionArgs(String selection, String[] selectionArgs) {
        if ((selection == null) || (selectionArgs == null) || (selectionArgs.length == 0)) {
            return selection;
        }
        StringBuilder bound = new StringBuilder();
        int argIndex = 0;
        for (int i = 0; i < selection.length(); i++) {
            char c = selection.charAt(i);
            if ((c == '?') && (argIndex < selectionArgs.length)) {
                bound.append(DatabaseUtils.sqlEscapeString(selectionArgs[argIndex++]));
            } else {
                bound.append(c);
            }
        }
        return bound.toString();
    }

    /**
     * Builds query for retrieving group item
     *
     * @param uri
     *            uri for retrieving group item
     *
     * @return query for retrieving group item
     */
    private String buildGroupQuery(Uri uri) {
        Long group_id = null;
        try {
            // Long.parseLong throws NumberFormatException for a null segment as well, so both a
            // missing and a non-numeric id end up here.
            group_id = Long.parseLong(uri.getLastPathSegment());
        } catch (NumberFormatException ignored) { }
        if (group_id == null) {
            Log.e("GroupProvider", "Empty group id for GET GROUP query");
            return null;
        }

        StringBuilder query = new StringBuilder();
        query.append("SELECT groups.groupId, groups.name, groups.description, tab.members_count FROM groups");

        query.append(" LEFT JOIN ");

        // An aggregate without GROUP BY returns exactly one row, even for a group with no members,
        // which gives a count of 0. The row is tagged with group_id so the join finds it.
        query.append("(SELECT coalesce(count(*), 0) AS members_count, ");
        query.append(group_id);
        query.append(" AS groupId  FROM groupmember WHERE groupId = ");
        query.append(group_id);
        query.append(") AS tab");
        query.append(" ON (groups.groupId = tab.groupId)");

        query.append(" WHERE groups.groupId = ");
        query.append(group_id);

        return query.toString();
    }

    /**
     * Builds query for retrieving list of groups
     *
     * @param projection
     *            user-defined array of data columns to retrieve
     * @param selection
     *            user-defined selection parameter
     * @param sortOrder
     *            user-defined sorting parameter
     *
     * @return query for retrieving list of groups
     */
    private String buildGroupsQuery(String[] projection, String selection,
            String sortOrder) {

        StringBuilder projection_str = new StringBuilder();
        if ((projection == null) || (projection.length == 0)) {
            projection_str.append("groups.groupId");
        } else {
            boolean first = true;
            for (String field : projection) {
                if (!first) {
                    projection_str.append(",");
                } else {
                    first = false;
                }
                // Bare column names get a groups. prefix. For example, name and groups.groupId
                // become groups.name,groups.groupId.
                if (!field.startsWith("groups")) {
                    projection_str.append("groups.");
                }
                projection_str.append(field);
            }
        }
        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append(projection_str);
        query.append(", coalesce(tab.members_count,0) AS members_count FROM groups LEFT JOIN (");

        // Only members with a contactId are counted, and groups with no counted members get 0
        // through the outer coalesce.
        query.append("SELECT count(*) AS members_count, groupId FROM groupmember WHERE contactId IS NOT NULL GROUP BY groupId");
        query.append(") AS tab");

        query.append(" ON (groups.groupId = tab.groupId) ");

        if ((selection != null) && (selection.length() > 0)) {
            query.append("WHERE ");
            query.append(selection);
        }

        query.append(" ORDER BY ");
        if (isPlainSortOrder(sortOrder)) {
            query.append(sortOrder);
        } else {
            query.append(" groups.name COLLATE NOCASE ");
        }
        Log.v("query", query.toString());
        return query.toString();
    }

    private String buildTopGroupMembersQuery(String selection) {
        String query = null;
        if (selection != null) {
            // Top-level groups are the referenced topLevelGroupId values plus groups that have no
            // parent. A non-null selection is ANDed onto that filter.
            query = "SELECT DISTINCT contactId, groupId FROM groupmember WHERE groupId IN (SELECT DISTINCT topLevelGroupId FROM groups WHERE topLevelGroupId IS NOT NULL UNION SELECT DISTINCT groupId FROM groups WHERE parentGroupId IS NULL) AND " + selection;
        } else {
            query = "SELECT DISTINCT contactId, groupId FROM groupmember WHERE groupId IN (SELECT DISTINCT topLevelGroupId FROM groups WHERE topLevelGroupId IS NOT NULL UNION SELECT DISTINCT groupId FROM groups WHERE parentGroupId IS NULL)";
        }
        return query;
    }
}
