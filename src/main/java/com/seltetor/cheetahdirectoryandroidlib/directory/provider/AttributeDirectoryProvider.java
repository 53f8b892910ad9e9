/*
 * Answers read-only content queries about contact attributes. It turns three URI paths into SQL
 * text and runs that text on the cache database. Each path expects a numeric id as its last
 * segment. If the id is missing or not numeric, the builder returns null, and query turns that
 * null into UnsupportedOperationException. Insert, update and delete come from the base class.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import database.CacheDatabaseApi;

public class AttributeDirectoryProvider extends BaseDirectoryProvider {
    AttributeDirectoryProvider(CacheDatabaseApi db) {
        super(db);
    }

    /**
     * These codes must follow the order of addPath calls in registerUris, because the base class
     * numbers paths from 0 in the order they are added.
     */
    private final static int GET_CONTACT_ATTRIBUTES = 0;
    private final static int GET_FAVORITE_ATTRIBUTES = 1;
    private final static int GET_PRIVATE_ATTR_IDS = 2;

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        String query;
        switch (getMatchCode(uri)) {
            case GET_CONTACT_ATTRIBUTES:
                query = buildContactAttrQuery(uri);
                break;
            case GET_FAVORITE_ATTRIBUTES:
                query = buildFavoriteAttrQuery(uri, s);
                break;
            case GET_PRIVATE_ATTR_IDS:
                query = buildPrivateAttrQuery(uri);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // A null query means the id in the URI could not be parsed.
        if (query == null) {
            throw new UnsupportedOperationException();
        }
        return db.runQuery(query);
    }

    @Override
    protected void registerUris() {
        addPath("contact-item-attr", true);
        addPath("contact-fav-attr", true);
        addPath("private-attr-ids", true);
    }

    private String buildContactAttrQuery(Uri uri) {
        long contactId;
        try {
            // A bare path such as contact-item-attr has that path as its last segment, so parsing
            // fails and the method returns null.
            contactId = Long.parseLong(uri.getLastPathSegment());
        } catch (Exception e) {
            Log.e("AttributesProvider", "Empty contact id for GET ATTRIBUTES query");
            return null;
        }
        // Picks attributes that belong to the contact itself (no group), ordered by category, then
        // type name, then newest attribute id first.
        String query1 = "SELECT attributeId, attribute.attributeTypeId AS type_id,category, attributetype.name, allowedValues, value1, value2, value3, value4, value5," +
                "value6, value7, value8, value9, value10 FROM attribute INNER JOIN attributetype ON(attribute.attributeTypeId = attributetype.attributeTypeId)" +
                " WHERE contactId = " + contactId + " AND attribute.groupId IS NULL ORDER BY category, attributetype.name, attributeId DESC";
        // The outer query returns one row per distinct value1. For example, two attributes holding
        // the same phone number come back as one row.
        String query2 = " SELECT * FROM (" + query1 + ") GROUP BY value1 ";
        return query2;
    }

    private String buildFavoriteAttrQuery(Uri uri, String selection) {
        String query;
        long favoriteId;
        try {
            favoriteId = Long.parseLong(uri.getLastPathSegment());
        } catch (Exception e) {
            Log.e("AttributesProvider", "Empty favoriteId for GET FAVORITE ATTRIBUTES query");
            return null;
        }
        // The caller's selection is wrapped in parentheses and ANDed ahead of the id filter; the
        // URI's favorite id limits the rest.
        query = selection != null ? "SELECT attributeId, attributeTypeId FROM attribute WHERE (" + selection + ") AND " : "SELECT attributeId, attributeTypeId FROM attribute WHERE ";
        // The three UNION ALL parts gather the favorite's default email, phone and SMS attribute
        // ids. So favorite 7 yields at most three attribute rows.
        query += "attributeId IN (SELECT defaultEmailAttributeId FROM favorite WHERE favoriteId = " + favoriteId +
                " UNION ALL SELECT defaultPhoneAttributeId FROM favorite WHERE favoriteId = " + favoriteId +
                " UNION ALL SELECT defaultSMSAttributeId FROM favorite WHERE favoriteId = " + favoriteId + ")";
        return query;
    }

    private String buildPrivateAttrQuery(Uri uri) {
        long contactId;
        try {
            contactId = Long.parseLong(uri.getLastPathSegment());
        } catch (Exception e) {
            Log.e("AttributesProvider", "Empty contact id for GET ATTRIBUTES query");
            return null;
        }
        // Lists the contact's attribute-to-group links that are flagged private.
        return "SELECT attributeId, groupId FROM attributegroup WHERE contactId = " + contactId + " AND isPrivate = 1";
    }
}
