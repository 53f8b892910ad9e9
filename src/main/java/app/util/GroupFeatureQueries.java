package app.util;

import android.database.Cursor;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import database.CacheDatabaseApi;
import prefs.AppDatabaseHolder;

/**
 * Read-only lookups in the cached database. Each query holds the LockManager read lock and closes
 * its cursor in finally.
 */
public abstract class GroupFeatureQueries {
    /**
     * Get list of boolean permissions whether this user can upload photo and file to the given group
     *
     * @param groupId
     * @param contactId
     * @return
     */
    public static List getUploadPermissions(Long groupId, Long contactId) {

        // The ids are joined into the SQL text. A null id becomes "= null", which matches no row.
        String query = "SELECT canUploadPhoto, canUploadFile " +
                "FROM groupmember " +
                " WHERE groupmember.groupId = " + groupId + " AND groupmember.contactId = " + contactId;

        CacheDatabaseApi database = AppDatabaseHolder.getDatabase();

        // Always holds two Booleans, photo first and file second, both false when no membership
        // row is found.
        List outList = new ArrayList();

        Cursor cursor = null;
        try {
            LockManager.getInstance().lockRead();
            cursor = database.runQuery(query);
            // Only the first row is read, and any value above zero counts as permitted.
            if(cursor != null && cursor.moveToNext()) {
            	Boolean canUploadPhoto = (cursor.getInt(0) > 0);
            	Boolean canUploadFile = (cursor.getInt(1) > 0);

                outList.add(canUploadPhoto);
                outList.add(canUploadFile);

            } else {
                Boolean canUploadPhoto = false;
                outList.add(canUploadPhoto);
                boolean canUploadFile = false;
                outList.add(canUploadFile);
            }

        } finally {
            if(cursor != null){
                cursor.close();
            }

            LockManager.getInstance().unlockRead();
        }


        return outList;
    }
    
    /**
     * Returns whether the first group membership of this contact allows uploading photos
     *
     * @param contactId
     * @return
     */
    public static boolean canUploadPhoto(Long contactId) {

        // No ordering is given, so the row order of the database decides which membership counts
        // as first.
        String query = "SELECT canUploadPhoto " +
                "FROM groupmember " +
                "WHERE groupmember.contactId = " + contactId;

        CacheDatabaseApi database = AppDatabaseHolder.getDatabase();

        Cursor cursor = null;
        try {
            LockManager.getInstance().lockRead();
            cursor = database.runQuery(query);
            if(cursor != null && cursor.moveToNext()) {
            	return (cursor.getInt(0) > 0);

            } else {
        		return false;
            }

        } finally {
            if(cursor != null){
                cursor.close();
            }

            LockManager.getInstance().unlockRead();
        }
    }

    /**
     * Returns a set of group ids for which 'contactsshowpositions' feature is enabled.
     *
     * @return
     */
    public static Set getContactsShowPositions() {
        return getEnabledFeatureGroups("contactsshowpositions");
    }


    /**
     * Returns a set of group ids for which given feature is enabled.
     *
     * @param feature_name
     * @return
     */
    public static Set getEnabledFeatureGroups(String feature_name) {
        // quotes are doubled so the name stays inside the SQL string literal
        String query = "SELECT my_features.topLevelGroupId " + 
                "FROM my_features " +
                " WHERE my_features.feature_name = '" + String.valueOf(feature_name).replace("'", "''") + "' " +
                " AND my_features.enabled = 1";
    	
    	// Group ids are read as strings. The set is empty when nothing matches or the cursor is
    	// null.
    	Set out = new HashSet();
        CacheDatabaseApi database = AppDatabaseHolder.getDatabase();
        Cursor cursor = null;
        try {
            LockManager.getInstance().lockRead();
            cursor = database.runQuery(query);
            if(cursor != null) {
	    		while(cursor.moveToNext()) {
	    			out.add(cursor.getString(0));
	    		}
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            LockManager.getInstance().unlockRead();
        }

        return out;
    }

    /**
     * Returns true if "contactsfilterpositions" feature is enabled for the group.
     * @param groupId
     * @return
     */
    public static boolean isContactsFilterEnabled(Long groupId) {
        return isFeatureEnabled("contactsfilterpositions", groupId);
    }

    /**
     * Returns true if given feature is enabled for the group or its top level group.
     * @param feature
     * @return
     */
    public static boolean isFeatureEnabled(String feature, Long groupId) {
        // quotes are doubled so the name stays inside the SQL string literal
        String query = "SELECT my_features.enabled " +
                "FROM my_features " +
                "WHERE my_features.feature_name = '" + String.valueOf(feature).replace("'", "''") + "' " +
                "AND ( " +
                "my_features.topLevelGroupId = '" + groupId + "' " +
                "OR  my_features.topLevelGroupId IN ( " +
                "SELECT groups.topLevelGroupId " +
                "FROM groups WHERE groups.groupId = " + groupId + ") )" ;

        CacheDatabaseApi database = AppDatabaseHolder.getDatabase();

        Cursor cursor = null;
        try {
            LockManager.getInstance().lockRead();
            cursor = database.runQuery(query);
            // Matches the group itself as a top-level group or through its top-level group. The
            // first matching row decides, and enabled above zero counts as on.
            if(cursor != null && cursor.moveToNext()) {
                return cursor.getInt(0) > 0;
            } else {
                return false;
            }
        } finally {
            if(cursor != null){
                cursor.close();
            }
            LockManager.getInstance().unlockRead();
        }
    }

    /**
     * Returns a pair of the enabled feed feature names and a map from top level group id
     * to the feed feature names enabled for that group. Groups that are switched off are skipped.
     *
     * @return                 pair of enabled feature names and groupIds/enabled feature names
     */
    public static Pair getFeatureGroupMap() {
        CacheDatabaseApi database = AppDatabaseHolder.getDatabase();
        // Keys are Long top-level group ids; values are sets of feature names.
        Map featureGroup_map = new HashMap();
        Set enabled_features = new HashSet();

        Cursor cursor = null;
        try {
            LockManager.getInstance().lockRead();

            // Selects every feature name containing "feed". The outer join keeps features whose
            // group is missing from groups; only groups with isGroupOn set to a value other than 1
            // are dropped.
            cursor = database.runQuery
                    ("  SELECT my_features.topLevelGroupId, " +
                            " my_features.feature_name, " +
                            "my_features.enabled " +
                            " FROM my_features " +
                            " LEFT OUTER JOIN groups " +
                            " ON my_features.topLevelGroupId = groups.groupId " +
                            " WHERE my_features.feature_name LIKE '%feed%' " +
                            " AND (groups.isGroupOn is NULL or groups.isGroupOn = 1) ");
            if(cursor != null) {
                while(cursor.moveToNext()) {
                    // Every listed group gets an entry even with no enabled feed feature, so an
                    // empty set means present but all disabled.
                    if(!featureGroup_map.containsKey(cursor.getLong(0))) {
                        featureGroup_map.put(cursor.getLong(0), new HashSet());
                    }
                    if(cursor.getInt(2) > 0) {
                        ((Set)featureGroup_map.get(cursor.getLong(0))).add(cursor.getString(1));
                        enabled_features.add(cursor.getString(1));
                    }
                }
            }
        } finally {
            if(cursor != null){
                cursor.close();
            }

            LockManager.getInstance().unlockRead();
        }

        // First is the enabled feed names across all groups, second the per-group map.
        return Pair.create(enabled_features, featureGroup_map);
    }
}
