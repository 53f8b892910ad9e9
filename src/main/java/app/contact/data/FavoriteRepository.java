/*
 * Reads and writes favorite links between contacts and looks up a contact's current positions.
 * Favorite rows go through the favorite DAO, and the lookups are wrapped in the shared read lock.
 * getPositions runs a raw SQL query and folds its rows into a nested map. updateFavoriteDefaults
 * loads a favorite, overwrites only the default attribute ids it is given and writes the favorite
 * back through insert.
 */
package app.contact.data;

import android.database.Cursor;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.util.LockManager;
import prefs.AppDatabaseHolder;

public abstract class FavoriteRepository {

	/**
	 * Writes a new row directly through the DAO without taking the shared lock.
	 */
	public static final void addFavorite(Long contactId, Long favoriteContactId, Long favoriteId) {

		Favorite favorite = new Favorite();
		favorite.setContactId(contactId);
		favorite.setFavoriteContactId(favoriteContactId);
		favorite.setFavoriteId(favoriteId);

		AppDatabase.shared().favoriteDao().insert(favorite);
	}

	public static Favorite getFavorite2(Long contactId, Long favoriteContactId) {
		Favorite favorite;
		try {
			LockManager.getInstance().lockRead();
			favorite = AppDatabase.shared().favoriteDao().getFavorite(contactId, favoriteContactId);
		} finally {
			LockManager.getInstance().unlockRead();
		}
		return  favorite;
	}

	public static final ComplexContact getComplexContact2(Long contactId) {
		try {
			LockManager.getInstance().lockRead();
			return AppDatabase.shared().complexContactModel().getComplexContact(contactId);
		} finally {
			LockManager.getInstance().unlockRead();
		}
	}

	/**
	 * Keeps only positions active today: each start and end date must be null or bracket today,
	 * compared as text against strftime output in year:month:day form. When userContactId is
	 * given, rows are further limited to position types whose group id equals it or equals the
	 * top-level group of the group with that id.
	 */
	public static final Map<String, Map<String, List<String>>> getPositions(
			Long contactId, Long userContactId) {
		Map<String, Map<String, List<String>>> positions = new HashMap<>();

		String sql = "SELECT DISTINCT  groups.name,  position_group.groupId,  position_group.name,  position_type.name  FROM position  LEFT JOIN position_type  ON position.positionTypeId = position_type.positionTypeId  LEFT JOIN position_mapping  ON position_type.positionTypeId = position_mapping.positionTypeId  LEFT JOIN position_group  ON position_group.positionGroupId = position_mapping.positionGroupId  LEFT JOIN groups ON position_group.groupId = groups.groupId  WHERE position.contactId = "
				+ contactId + " AND (position.startDate IS NULL OR position.startDate <= strftime('%Y:%m:%d', 'now') ) "
				+ " AND (position.endDate IS NULL OR position.endDate >= strftime('%Y:%m:%d', 'now') ) ";

		if (userContactId != null) {
			sql += " AND (  position_type.groupId = " + userContactId
					+ "  OR position_type.groupId IN   "
					+ "(SELECT groups.topLevelGroupId    FROM groups"
					+ " WHERE groupId = " + userContactId + "   ) )";
		}

		sql += " ORDER BY position_type.name, position_group.name ";

		Cursor c = null;
		try {
			LockManager.getInstance().lockRead();
			c = AppDatabaseHolder.getDatabase().runQuery(sql);
			if (c == null) {
				throw new DCDirectoryException("Failed to retrieve positions");
			}
			String groupName, groupId, posGroupName, posTypeName, key;
			// Each row is filed under the key groupName##groupId, then under the position type
			// name, and its position group name is appended. For example, rows (Board, 7, Finance,
			// Member) and (Board, 7, Audit, Member) give {"Board##7": {"Member": [Finance,
			// Audit]}} in cursor order. Appending "" turns a null column into the text "null",
			// while the position group name alone may stay null.
			while (c.moveToNext()) {
				groupName = c.getString(0) + "";
				groupId = c.getString(1) + "";
				key = groupName + "##" + groupId;
				posGroupName = c.getString(2);
				posTypeName = c.getString(3) + "";
				if (!positions.containsKey(key)) {
					positions.put(key, new HashMap<>());
				}
				if (!positions.get(key).containsKey(posTypeName)) {
					positions.get(key).put(posTypeName, new LinkedList<>());
				}
				positions.get(key).get(posTypeName).add(posGroupName);
			}
		} catch (Exception e) {
			// Query failures are only logged, so callers get whatever was collected, possibly an
			// empty map; the cursor is closed and the lock released either way.
			Log.e("getpositions", "" + e.getMessage());
		} finally {

			if (c != null) {
				c.close();
			}
			LockManager.getInstance().unlockRead();
		}
		return positions;
	}

	public static final void removeFavorite(Long contactId, Long favoriteContactId) {

		AppDatabase.shared().favoriteDao().removeByContactId(contactId, favoriteContactId);
	}
	/**
	 * Null arguments leave the existing default unchanged, and an unknown favoriteId does nothing.
	 */
	public static void updateFavoriteDefaults(Long favoriteId, Long defaultEmail, Long defaultSMS, Long defaultPhone) {

		Favorite favorite = AppDatabase.shared().favoriteDao().getFavoriteByFavoriteId(favoriteId);
		if(favorite == null) {
			return;
		}
		if(defaultEmail != null) {
			favorite.setDefaultEmailAttributeId(defaultEmail);
		}
		if(defaultPhone != null) {
			favorite.setDefaultPhoneAttributeId(defaultPhone);
		}
		if(defaultSMS != null) {
			favorite.setDefaultSMSAttributeId(defaultSMS);
		}

		AppDatabase.shared().favoriteDao().insert(favorite);

	}


	private static final String[] letters = { " ", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

}
