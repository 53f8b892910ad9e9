/*
 * Answers contact and contact-photo queries by building raw SQL strings and running them through
 * the shared db. query picks one of three builders from the uri's match code. The builders read
 * filters from selectionArgs entries of the form key=value through findArgValue. The list and
 * photo builders first call queryPhotoIds, which runs its own query to collect contacts whose
 * contact row points at a photo with a url. That lets the main query use those photos and leave
 * those contacts out of the per-contact fallback photo selection.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import database.CacheDatabaseApi;

/**
 * DatabaseProvider for retrieving data from Contact table
 */
class ContactProvider extends BaseDirectoryProvider {

    public ContactProvider(CacheDatabaseApi db) {
        super(db);
    }

    @Override
    protected void registerUris() {
        super.addPath("contacts-ext", false);
        super.addPath("photos-ext", false);
        // contact-item-ext is the only path registered with true, and its last path segment is
        // what buildContactItemQuery parses as the contact id.
        super.addPath("contact-item-ext", true);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        String query = null;
        // Match codes 0, 1 and 2 are handled, and any other code throws before a query is built.
        switch (getMatchCode(uri)) {
            case 0: // contacts-ext
                query = buildContactsQuery(selection, selectionArgs, sortOrder);
                break;
            case 2: // contact-item-ext
                query = buildContactItemQuery(uri);
                break;
            case 1: // photos-ext
                query = buildContactPhotosQuery(selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException();
        }

        // query is null only when buildContactItemQuery finds no numeric id, so that case ends in
        // the same UnsupportedOperationException as an unknown uri.
        if (query != null) {
            return db.runQuery(query);
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builds query for retrieving contact item
     *
     * @param uri
     *            uri for retrieving contact item
     *
     * @return query for retrieving contact item
     */
    private String buildContactItemQuery(Uri uri) {
        Long contactId = null;
        // Every parse failure is caught here, including a null or non-numeric last segment. For
        // example, .../contact-item-ext/abc logs an error and returns null.
        try {
            contactId = Long.parseLong(uri.getLastPathSegment());
        } catch (Exception ignored) { }
        if (contactId == null) {
            Log.e("ContactProvider", "Empty contact id for GET CONTACT query");
            return null;
        }

        StringBuilder query = new StringBuilder();
        // COALESCE makes preferredName win over firstName whenever it is not null.
        query.append("SELECT contact.contactId, COALESCE(contact.preferredName, contact.firstName), contact.middleName, contact.lastName,");
        query.append("tab.photoUrl, tab.thumbnailUrl FROM contact");
        query.append(" LEFT JOIN ");
        // The photo is chosen by COALESCE from three candidates in order. First is the photo that
        // contact.photoId points at, if it has a url or thumbnail. Next is the newest non-group
        // photo of this contact with a non-empty url or thumbnail. Last comes the literal 0.
        query.append("     (SELECT photoUrl, thumbnailUrl, contactId ");
        query.append("      FROM photo WHERE photo.photoId = COALESCE(");
        query.append("(SELECT photoId FROM photo WHERE photo.photoId = ");
        query.append("(SELECT photoId FROM contact WHERE contactId = ").append(contactId).append(")");
        query.append(" AND (photo.photoUrl IS NOT NULL OR photo.thumbnailUrl IS NOT NULL)");
        query.append(" LIMIT 1");
        query.append("),");
        query.append("(SELECT photoId FROM photo");
        query.append(" WHERE photo.groupId IS NULL");
        query.append(" AND (photo.photoUrl IS NOT NULL OR photo.thumbnailUrl IS NOT NULL)");
        query.append(" AND (photo.photoUrl != '' OR photo.thumbnailUrl != '')");
        query.append(" AND contactId = ").append(contactId);
        query.append(" ORDER BY uploadDateTime DESC LIMIT 1),");
        query.append(" 0)");
        // LEFT JOIN keeps the contact row even when no photo row joins, leaving photoUrl and
        // thumbnailUrl null.
        query.append(") AS tab ON contact.contactId = tab.contactId");

        // contactId is a parsed Long, so only its decimal form reaches the SQL.
        query.append(" WHERE contact.contactId = ").append(contactId);

        return query.toString();
    }

    /**
     * Builds query for retrieving list of contacts
     *
     * @param selection
     *            user-defined selection parameter (ignored)
     * @param selectionArgs
     *            user-defined selection arguments
     * @param sortOrder
     *            user-defined sorting parameter
     *
     * @return query for retrieving list of contacts
     */
    private String buildContactsQuery(String selection,
            String[] selectionArgs, String sortOrder) {
        // groupId and myProfileId go through Long.parseLong, so a malformed value throws
        // NumberFormatException out of query rather than being ignored.
        Long groupId = getGroupId(selectionArgs);
        boolean isFavorites = hasFavoritesFilter(selectionArgs);
        String myProfileId = getMyProfileId(selectionArgs);
        String positionGroupId = getPositionGroupIds(selectionArgs);
        String positionTypeId = getPositionTypeIds(selectionArgs);

        // Element 0 holds comma-separated contact ids and element 1 the matching photo ids, both
        // null if the cursor was null.
        String[] all_photos = queryPhotoIds(myProfileId, isFavorites, groupId);
        String contact_ids_with_changed_photo = all_photos[0];
        final String photo_ids = all_photos[1];

        StringBuilder where = new StringBuilder();
        StringBuilder query = new StringBuilder();
        // The type column is the upper-cased first character of the first non-null value among
        // lastName, preferredName or firstName, then a work, home or other email, and finally a
        // space. For example, lastName smith gives S, and a contact with no names and no email
        // gives a single space. The default ORDER BY sorts on this column first.
        query.append("SELECT contact.contactId, UPPER(SUBSTR(COALESCE(contact.lastName, \n");
        query.append("   COALESCE(contact.preferredName, contact.firstName, \n");
        query.append("     ( SELECT at.value1 FROM attribute at JOIN attributetype att \n");
        query.append("       ON at.attributeTypeId = att.attributeTypeId \n");
        query.append("       WHERE at.contactId = contact.contactId \n");
        query.append("       AND UPPER(att.category) = 'EMAIL' \n");
        query.append("       AND UPPER(att.name) = 'WORK' \n");
        query.append("       LIMIT 1 \n");
        query.append("     ), \n");
        query.append("     ( SELECT at.value1 FROM attribute at JOIN attributetype att \n");
        query.append("       ON at.attributeTypeId = att.attributeTypeId \n");
        query.append("       WHERE at.contactId = contact.contactId \n");
        query.append("       AND UPPER(att.category) = 'EMAIL' \n");
        query.append("       AND UPPER(att.name) = 'HOME' \n");
        query.append("       LIMIT 1 \n");
        query.append("     ), \n");
        query.append("     ( SELECT at.value1 FROM attribute at JOIN attributetype att \n");
        query.append("       ON at.attributeTypeId = att.attributeTypeId \n");
        query.append("       WHERE at.contactId = contact.contactId \n");
        query.append("       AND UPPER(att.category) = 'EMAIL' \n");
        query.append("       AND UPPER(att.name) = 'OTHER' \n");
        query.append("      LIMIT 1 \n");
        query.append("     ) \n");
        query.append("   ),  ' '), 1, 1)) AS type, \n");
        // shown_name uses the same fallback chain as type but leaves out lastName and keeps the
        // whole value.
        query.append(" COALESCE(contact.preferredName, contact.firstName, \n");
        query.append("   ( SELECT at.value1 FROM attribute at JOIN attributetype att \n");
        query.append("     ON at.attributeTypeId = att.attributeTypeId \n");
        query.append("     WHERE at.contactId = contact.contactId \n");
        query.append("     AND UPPER(att.category) = 'EMAIL' \n");
        query.append("     AND UPPER(att.name) = 'WORK' \n");
        query.append("     LIMIT 1 \n");
        query.append("   ), \n");
        query.append("   ( SELECT at.value1 FROM attribute at JOIN attributetype att \n");
        query.append("     ON at.attributeTypeId = att.attributeTypeId \n");
        query.append("     WHERE at.contactId = contact.contactId \n");
        query.append("     AND UPPER(att.category) = 'EMAIL' \n");
        query.append("     AND UPPER(att.name) = 'HOME' \n");
        query.append("     LIMIT 1 \n");
        query.append("   ), \n");
        query.append("   ( SELECT at.value1 FROM attribute at JOIN attributetype att \n");
        query.append("     ON at.attributeTypeId = att.attributeTypeId \n");
        query.append("     WHERE at.contactId = contact.contactId \n");
        query.append("     AND UPPER(att.category) = 'EMAIL' \n");
        query.append("     AND UPPER(att.name) = 'OTHER' \n");
        query.append("     LIMIT 1 \n");
        query.append("   ) \n");
        query.append(" ) AS shown_name, \n");
        // The last column is 1 when a favorite row joined and 0 otherwise. In favorites mode, an
        // extra is_favorite column that is always 1 follows it.
        query.append("contact.middleName, contact.lastName, tab.photoUrl, tab.thumbnailUrl, favorite.favoriteId IS NOT NULL \n");

        if (isFavorites) {
            query.append(",1 AS is_favorite ");
        }

        query.append(" FROM contact ");
        // In favorites mode, the inner join keeps only contacts that appear as someone's favorite,
        // and the WHERE clause later narrows that to favorites owned by myProfileId.
        if (isFavorites) {
            query.append(" INNER JOIN favorite ON (contact.contactId = favorite.favoriteContactId)");
        }
        // The joined photo set is a union of two parts. One part is the photo ids assigned on
        // contact rows, when queryPhotoIds returned some. The other is fallback photos with a
        // non-empty photoUrl, grouped per contact.
        query.append(" LEFT JOIN (SELECT photoUrl, thumbnailUrl, contactId FROM photo WHERE photoId IN (");
        if (photo_ids != null) {
            query.append("SELECT DISTINCT");
            query.append(" photoId FROM photo WHERE photoId IN (");
            query.append(photo_ids);
            query.append(") UNION ALL ");
        }
        query.append("SELECT DISTINCT");
        query.append(" photoId FROM photo ");
        if (isFavorites) {
            query.append("INNER JOIN favorite ON (photo.contactId = favorite.favoriteContactId) ");
        }
        query.append("WHERE groupId IS NULL ");

        // The fallback photos are filtered by mode. The plain list requires a contact, favorites
        // mode keeps only photos of myProfileId's favorites, and group mode adds the group filter
        // below.
        if (groupId == null && !isFavorites) {
            query.append("AND photo.contactId IS NOT NULL ");
        } else if (isFavorites) {
            query.append(" AND favorite.contactId = ");
            query.append(myProfileId);
            query.append(" ");
        }
        // Contacts already covered by an assigned photo are excluded here, so the fallback does
        // not add a second photo for them.
        if (contact_ids_with_changed_photo != null) {
            query.append("AND photo.contactId NOT IN (");
            query.append(contact_ids_with_changed_photo);
            query.append(") ");
        }
        if (groupId != null) {
            query.append("AND photo.contactId IN (SELECT DISTINCT contactId FROM groupmember WHERE groupId = ");
            query.append(groupId);
            query.append(") ");
        }
        query.append("AND photoUrl IS NOT NULL AND length(photoUrl)>0 GROUP BY photo.contactId HAVING max(coalesce(uploadDateTime, '1900-01-01')))) AS tab ON (contact.contactId = tab.contactId) ");
        // Outside favorites mode, favorite is outer-joined only to fill the flag column. The WHERE
        // clause then keeps rows with no favorite, or a favorite owned by myProfileId.
        if (!isFavorites) {
            query.append(" LEFT OUTER JOIN favorite ON (contact.contactId = favorite.favoriteContactId) ");
        }
        query.append("WHERE ");

        // positionTypeId comes from toIdList, so it is already a parenthesised list of parsed
        // longs such as (3,4).
        if (positionTypeId != null) {
            where.append(" contact.contactId IN (").append("SELECT position.contactId FROM position ");
            where.append("WHERE position.positionTypeId IN ");
            where.append(positionTypeId).append(") AND");
        }
        if (positionGroupId != null) {
            where.append(" contact.contactId IN (").append("SELECT position.contactId FROM position ");
            where.append("INNER JOIN position_type ON position.positionTypeId = position_type.positionTypeId ");
            where.append("INNER JOIN position_mapping ON position_type.positionTypeId = position_mapping.positionTypeId ");
            where.append("WHERE position_mapping.positionGroupId IN ");
            where.append(positionGroupId).append(") AND ");
        }
        // This branch always adds one condition, so every following clause can safely begin with
        // AND.
        if (groupId != null) {
            where.append(" contact.contactId IN ");
            where.append("(SELECT DISTINCT contactId FROM groupmember WHERE groupId = ");
            where.append(groupId).append(") ");
        } else {
            where.append(" contact.contactId IS NOT NULL ");
        }
        // myProfileId is appended as text, for example 7 becomes favorite.contactId = 7.
        if (isFavorites) {
            where.append(" AND favorite.contactId = ").append(myProfileId).append(" ");
        } else {
            where.append(" AND (favorite.favoriteId IS NULL OR favorite.contactId = ").append(myProfileId).append(") ");
        }
        // The search value is split on single spaces, and each word adds its own AND block, so
        // every word must match. Each word matches if it appears in lastName, firstName, a group
        // name, a position group or type name, or a phone or email attribute. For example, ann
        // sales needs both words to match somewhere. A double space yields an empty word, and LIKE
        // '%%' matches any non-null value.
        String search_string = getSearchTerm(selectionArgs);
        if (search_string != null) {
            for (String search_one_str : search_string.split(" ")) {
                // escape single quotes so the term stays inside the LIKE literals
                search_one_str = search_one_str.replace("'", "''");
                where.append(" AND (").append("   lastName LIKE '%").append(search_one_str).append("%'");
                where.append(" OR firstName LIKE '%").append(search_one_str).append("%'");
                // in group
                where.append("OR ").append("   ( SELECT count(*) ").append("   FROM groups").append(" JOIN groupmember ON groups.groupId = groupmember.groupId");
                where.append("    WHERE groups.name LIKE '%").append(search_one_str).append("%'");
                where.append("    AND groupmember.contactId = contact.contactId) > 0 ");
                where.append(" OR ").append("   ( SELECT count(*) ");
                where.append("   FROM position");
                where.append("    JOIN position_mapping ON position.positionTypeId = position_mapping.positionTypeId");
                where.append("    JOIN position_type ON position.positionTypeId = position_type.positionTypeId");
                where.append("    JOIN position_group ON position_group.positionGroupId = position_mapping.positionGroupId");
                where.append("    WHERE (position_group.name LIKE '%").append(search_one_str).append("%' ");
                where.append("       OR position_type.name LIKE '%").append(search_one_str).append("%' )").append("    AND position.contactId = contact.contactId) > 0 ");
                where.append(" OR ").append("   ( SELECT count(*) ").append("   FROM attribute").append("    JOIN attributetype ON attribute.attributeTypeId = attributetype.attributeTypeId").append("    WHERE attribute.value1 LIKE '%").append(search_one_str).append("%'");
                where.append("    AND (attributetype.category = 'Phone' OR attributetype.category = 'Email' ) ")
                        .append("    AND attribute.contactId = contact.contactId) > 0 )");
            }
        }

        // Restricting to contacts of groups that are not hidden
        where.append(" AND contact.contactId IN (SELECT DISTINCT contactId FROM groupmember WHERE groupId NOT IN (SELECT DISTINCT groupId FROM groups WHERE topLevelGroupId IN (SELECT groupId FROM groups WHERE isGroupOn=0))) ");

        // The WHERE clause is built in its own buffer and appended after the WHERE keyword written
        // above.
        query.append(where);
        query.append(" GROUP BY contact.contactId ");
        // sortOrder is used as given only when isPlainSortOrder accepts it. Otherwise rows sort by
        // the type initial, then lastName and firstName.
        if (isPlainSortOrder(sortOrder)) {
            query.append(" ORDER BY ");
            query.append(sortOrder);
        } else {
            query.append(" ORDER BY type, lastName, firstName COLLATE NOCASE ");
        }
        Log.v("query", query.toString());
        return query.toString();
    }

    /**
     * Builds a query to retrieve list of contact photos.
     *
     * @param selectionArgs
     *            not used
     *
     * @return query to retrieve list of contact photos.
     */
    private String buildContactPhotosQuery(String[] selectionArgs) {

        // The photo list uses the same assigned-photo-plus-fallback scheme with no favorite or
        // group filter. selectionArgs is never read.
        String[] all_photos = queryPhotoIds(null, false, null);

        String contact_ids_with_changed_photo = all_photos[0];
        final String photo_ids = all_photos[1];

        StringBuilder query = new StringBuilder();
        // A contact with no photo still yields a row, with null photo columns, because of the LEFT
        // JOIN.
        query.append("SELECT contact.contactId, tab.photoId, tab.photoUrl, tab.thumbnailUrl, tab.uploadDateTime FROM contact ");
        query.append(" LEFT JOIN (SELECT photoUrl, photoId, thumbnailUrl, contactId, uploadDateTime FROM photo WHERE photoId IN (");
        if (photo_ids != null) {
            query.append("SELECT DISTINCT photoId FROM photo WHERE photoId IN (");
            query.append(photo_ids);
            query.append(") UNION ALL ");
        }
        query.append("SELECT DISTINCT photoId FROM photo ");
        query.append("WHERE groupId IS NULL ");

        query.append("AND photo.contactId IS NOT NULL ");

        if (contact_ids_with_changed_photo != null) {
            query.append("AND photo.contactId NOT IN (");
            query.append(contact_ids_with_changed_photo);
            query.append(") ");
        }

        query.append("AND photoUrl IS NOT NULL AND length(photoUrl)>0 GROUP BY photo.contactId HAVING max(coalesce(uploadDateTime, '1900-01-01')))) AS tab ON (contact.contactId = tab.contactId) ");
        query.append("WHERE contact.contactId IS NOT NULL ");
        query.append("ORDER BY contact.contactId");

        return query.toString();
    }

    /**
     * Returns the text after the first = of the first argument that starts with keyName. Matching
     * is by prefix, so groupIdX=5 also matches groupId. A matching argument with no = or a blank
     * value stops the search and returns null without trying later arguments. For example, search=
     * followed by search=ann gives null.
     */
    private String findArgValue(String keyName, String[] args) {
        if ((args == null) || (args.length <= 0)) {
            return null;
        }
        for (String arg : args) {
            if (!arg.startsWith(keyName)) {
                continue;
            }
            int pos = arg.indexOf("=");
            if (pos <= 0) {
                break;
            }
            String value = arg.substring(pos + 1);
            if (value.trim().length() <= 0) {
                break;
            }
            return value;
        }
        return null;
    }

    /**
     * Queries contacts that have an assigned photo with an url.
     *
     * @param contact_id_to_allow
     *            profile id whose favorites are queried
     * @param isFavorites
     *            whether only favorite contacts are queried
     * @param group_id_to_restrict
     *            group the contacts must belong to, or null
     *
     * @return comma separated contact ids and comma separated photo ids,
     *         or nulls if the query failed.
     */
    private String[] queryPhotoIds(String contact_id_to_allow, boolean isFavorites, Long group_id_to_restrict) {
        // Both lists are joined with commas in cursor order. For example, rows (5,12) and (9,30)
        // give 5,9 and 12,30, and zero rows give two empty strings.
        StringBuilder query = new StringBuilder();
        query.append("SELECT DISTINCT contact.contactId, contact.photoId FROM contact ");
        if (isFavorites) {
            query.append("INNER JOIN favorite ON (contact.contactId = favorite.favoriteContactId)");
        }
        query.append(" INNER JOIN photo ON (contact.photoId = photo.photoId) WHERE ");
        // contact_id_to_allow only takes effect in favorites mode.
        if (isFavorites && contact_id_to_allow != null) {
            query.append(" favorite.contactId = ");
            query.append(contact_id_to_allow);
            query.append(" AND ");
        }
        if (group_id_to_restrict != null) {
            query.append("contact.contactId IN (SELECT DISTINCT contactId FROM groupmember WHERE groupId = ");
            query.append(group_id_to_restrict);
            query.append(") AND ");
        }
        // contact.photoId IS NOT NULL guarantees column 1 has a value for every row read below.
        query.append("contact.photoId IS NOT NULL AND  (photoUrl IS NOT NULL OR thumbnailUrl IS NOT NULL) AND (photoUrl != '' OR thumbnailUrl != '')");

        Cursor cursor = null;
        try {
            cursor = db.runQuery(query.toString());
            if (cursor != null) {
                StringBuilder contact_ids = new StringBuilder();
                StringBuilder photo_ids = new StringBuilder();
                boolean first = true;
                while (cursor.moveToNext()) {
                    if (!first) {
                        contact_ids.append(",");
                        photo_ids.append(",");
                    } else {
                        first = false;
                    }
                    contact_ids.append(cursor.getString(0));
                    photo_ids.append(cursor.getString(1));
                }
                return new String[] { contact_ids.toString(), photo_ids.toString() };
            }
        } finally {
            // The cursor is closed on every path, including when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return new String[] { null, null };
    }

    /**
     * Retrieves passed group id argument
     *
     * @param selectionArgs
     *            array of arguments
     * @return group id argument or null in case it was not found.
     */
    private Long getGroupId(String[] selectionArgs) {
        String id_str = findArgValue("groupId", selectionArgs);
        return id_str != null ? Long.parseLong(id_str) : null;
    }

    private String getPositionGroupIds(String[] selectionArgs) {
        String id_str = findArgValue("positionGroupId", selectionArgs);
        return toIdList(id_str);
    }

    private String getPositionTypeIds(String[] selectionArgs) {
        String id_str = findArgValue("positionTypeId", selectionArgs);
        return toIdList(id_str);
    }

    private String getMyProfileId(String[] selectionArgs) {
        String id_str = findArgValue("my_profile_id", selectionArgs);
        // Parsing and re-printing normalises the id, for example a value of 42 padded with spaces
        // becomes 42, and rejects anything non-numeric.
        return id_str != null ? String.valueOf(Long.parseLong(id_str.trim())) : null;
    }

    /**
     * Turns a comma list with or without surrounding parentheses into a parenthesised list of
     * parsed longs. For example, (3, 4) gives (3,4), and blank or () gives (). An entry such as x
     * throws NumberFormatException.
     */
    private static String toIdList(String value) {
        if (value == null) {
            return null;
        }
        String inner = value.trim();
        if (inner.length() >= 2 && inner.startsWith("(") && inner.endsWith(")")) {
            inner = inner.substring(1, inner.length() - 1);
        }
        StringBuilder ids = new StringBuilder("(");
        if (inner.trim().length() > 0) {
            String[] parts = inner.split(",");
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    ids.append(",");
                }
                ids.append(Long.parseLong(parts[i].trim()));
            }
        }
        return ids.append(")").toString();
    }

    private String getSearchTerm(String[] selectionArgs) {
        String term = null;
        // The term is returned untrimmed. Single quotes are doubled later, inside
        // buildContactsQuery.
        String value = findArgValue("search", selectionArgs);
        if (value != null) {
            term = value;
        }
        return term;
    }

    private boolean hasFavoritesFilter(String[] selectionArgs) {

        if ((selectionArgs != null) && (selectionArgs.length > 0)) {
            for (String arg : selectionArgs) {
                // Only an exact favorites=true, in any letter case, turns the filter on. A value
                // such as favorites=1 does not.
                if (arg.equalsIgnoreCase("favorites=true")) {
                    return true;
                }
            }
        }
        return false;
    }

}
