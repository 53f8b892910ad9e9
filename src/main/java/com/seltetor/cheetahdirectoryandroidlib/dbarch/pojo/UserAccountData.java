/*
 * Keeps one row of the signed-in user's account data: contact id, token, top group id, a dirty
 * flag, the chosen UI group, and per-group maps (external user ids, home pages, statuses, menu
 * items, priorities) stored as JSON text columns. The static update methods first make sure the
 * row exists. They then parse one JSON column with Gson, put a single group's value, and write
 * that column back through a DAO update. The instance getters parse those columns on first use
 * into @Ignore'd map fields and keep them for the object's life, so a setter that later changes a
 * column string does not refresh a map already parsed. The status and menu-item getters combine
 * several maps: the overall status is Prospective if any group's status is "p" or unrecognised,
 * and the combined menu list is returned only once enough groups have lists.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.UserAccountDataDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Entity(tableName = "user_account_data")
public class UserAccountData {
    @Ignore
    private static final String TAG = "UserAccountData";
    /**
     * Parsed form of extUserIds, filled by the first getter that needs it. It stays null while the
     * column is null, so in that case each call parses again.
     */
    @Ignore
    private UAAttrDict _extUserIdsByGroupId;
    @Ignore
    private UAAttrDict _homePagesByGroupId;
    /**
     * One cache shared by getMenuItemsForGroupId and getMenuItemsByGroupIds, parsed from the
     * menuItems column.
     */
    @Ignore
    private UAMIDict _menuItemsByGroupId;
    @Ignore
    private UAGroupPriorityDict _prioritiesByGroupId;
    @Ignore
    private UAAttrDict _statusesByGroupId;
    /**
     * Stored through BooleanConverter. It is null on rows made by the no-arg constructor, and
     * getDbDirty reads null as false.
     */
    @TypeConverters(BooleanConverter.class)
    private Boolean isDbDirty; // true -- dirty | false -- clean/synced
    /**
     * Written through the DAO's updateWithChosenGroupId or the setter; updateUserData keeps
     * whatever value was loaded.
     */
    @Nullable
    private Long chosenUIGroup = null;
    //----------
    @PrimaryKey
    private long id = 1;
    /**
     * A null value makes isEmpty true, and then isProspective is always false.
     */
    private Long myContactId;
    private String encryptedToken;
    private Long topGroupId;
    // jsonStr for UAAttrDict
    private String extUserIds;
    // jsonStr for UAAttrDict
    private String homePages;
    // jsonStr for UAAttrDict
    private String statuses;
    // jsonStr for UAMIDict
    private String menuItems;
    // jsonStr for UAGroupPriorityDict
    private String groupPriorities;

    /**
     * Used for the empty row: id 1, every other column null, including isDbDirty.
     */
    public UserAccountData() {
    }

    /**
     * Only updateUserDataWithMenuItems passes true, so a group mapped to a null list is written as
     * a JSON null entry instead of being dropped from the map.
     */
    private static Gson myGson(boolean serializeNulls) {
        GsonBuilder gb = new GsonBuilder();
        if (serializeNulls)
            gb.serializeNulls();
        return gb.create();
    }
    private static Gson myGson() {
        return myGson(false);
    }

    /**
     * Unlike the no-arg constructor, this sets isDbDirty to false explicitly; id stays 1 and the
     * JSON columns stay null.
     */
    @Ignore
    public UserAccountData(Long myCId, String token, Long topGId) {
        this.myContactId = myCId;
        this.encryptedToken = token;
        this.isDbDirty = false;
        this.topGroupId = topGId;
    }

    /**
     * Makes sure the single row exists so that the column-only DAO updates have a row to change.
     * It returns either the loaded row or the freshly inserted empty one.
     */
    private static UserAccountData getAndInsertEmptyIfNeeded() {
        UserAccountData uad = AppDatabase.shared().userAccountData().loadUserAccountData();
        if (uad == null) {
            uad = new UserAccountData();
            AppDatabase.shared().userAccountData().insert(uad);
        }
        return uad;
    }

    /**
     * Unlike getAndInsertEmptyIfNeeded, this never writes; when no row exists the caller gets an
     * unsaved empty object. Each call loads a new object, so its parsed caches start empty.
     */
    @NonNull
    public static UserAccountData instance() {
        UserAccountData uad = AppDatabase.shared().userAccountData().loadUserAccountData();
        if (uad == null) {
            uad = new UserAccountData();
        }
        return uad;
    }

    /**
     * Writes a brand-new object with id 1 and all other columns null.
     */
    public static void reset() {
        AppDatabase.shared().userAccountData().insert(new UserAccountData());
    }

    /**
     * Passes a null token, so this overload clears any stored token.
     */
    public static void updateUserData(Long mycid, Long topgid) {
        updateUserData(mycid, null, topgid, false);
    }

    public static void updateUserData(Long mycid, String token, Long topgid) {
        updateUserData(mycid, token, topgid, false);
    }

    /**
     * Overwrites the four fields on the loaded row and inserts the whole object back. The JSON
     * columns and chosenUIGroup keep their loaded values.
     */
    public static void updateUserData(Long mycid, String token, Long topgid, boolean dirty) {
        UserAccountData uad = getAndInsertEmptyIfNeeded();
        uad.myContactId = mycid;
        uad.encryptedToken = token;
        uad.topGroupId = topgid;
        uad.isDbDirty = dirty;
        AppDatabase.shared().userAccountData().insert(uad);
    }

    /**
     * Read-modify-write on one column. For example, extUserIds {"5":"a"} with (7,"b") becomes
     * {"5":"a","7":"b"}, and a second call for group 5 replaces "a". Long keys become JSON object
     * names.
     */
    public static void updateUserDataWithExtUserId(Long groupId, String extUserId) {
        UserAccountDataDao uadDao = AppDatabase.shared().userAccountData();
        UserAccountData uad = getAndInsertEmptyIfNeeded();
        String jsonStr = uad != null ? uad.extUserIds : null;
        Gson gson = myGson();
        UAAttrDict extUserIdDict = (jsonStr == null) ? new UAAttrDict() :
                (UAAttrDict) gson.fromJson(jsonStr, UAAttrDict.class);
        extUserIdDict.put(groupId, extUserId);
        uadDao.updateWithExtUserIds(gson.toJson(extUserIdDict));
    }

    /**
     * Same pattern for priorities; getHomePageByGroupPriority later prefers the group with the
     * larger value.
     */
    public static void updateUserDataWithGroupPriority(Long groupId, Long priority) {
        UserAccountDataDao uadDao = AppDatabase.shared().userAccountData();
        UserAccountData uad = getAndInsertEmptyIfNeeded();
        String jsonStr = uad != null ? uad.groupPriorities : null;
        Gson gson = myGson();
        UAGroupPriorityDict prioritiesDict = (jsonStr == null) ? new UAGroupPriorityDict() :
                (UAGroupPriorityDict) gson.fromJson(jsonStr, UAGroupPriorityDict.class);
        prioritiesDict.put(groupId, priority);
        uadDao.updateWithGroupPriorities(gson.toJson(prioritiesDict));
    }

    /**
     * Same pattern for the homePages column, keyed by group id.
     */
    public static void updateUserDataWithHomePage(Long groupId, String homePage) {
        UserAccountDataDao uadDao = AppDatabase.shared().userAccountData();
        UserAccountData uad = getAndInsertEmptyIfNeeded();
        String jsonStr = uad != null ? uad.homePages : null;
        Gson gson = myGson();
        UAAttrDict homePageDict = (jsonStr == null) ? new UAAttrDict() :
                (UAAttrDict) gson.fromJson(jsonStr, UAAttrDict.class);
        homePageDict.put(groupId, homePage);
        uadDao.updateWithHomePages(gson.toJson(homePageDict));
    }

    /**
     * The incoming list text is parsed as MIList inside the try, so malformed text is logged and
     * no column is written. Parsing the stored column happens before the try, so a failure there
     * is not caught here.
     */
    public static void updateUserDataWithMenuItems(Long groupId, String jsonMenuItemsList) {
        UserAccountDataDao uadDao = AppDatabase.shared().userAccountData();
        UserAccountData uad = getAndInsertEmptyIfNeeded();
        String jsonStr = uad != null ? uad.menuItems : null;
        Gson gson = myGson(true);
        UAMIDict menuItemsDict = (jsonStr == null) ? new UAMIDict() :
                (UAMIDict) gson.fromJson(jsonStr, UAMIDict.class);
        try {
            menuItemsDict.put(groupId, gson.fromJson(jsonMenuItemsList, MIList.class));
            uadDao.updateWithMenuItems(gson.toJson(menuItemsDict));
            uadDao.loadUserAccountData();
        } catch (Exception e) {
            Logger.e(e, "Error during Updating UAD for GroupId: %s with menuItems: " + e.toString() + " " + e.getMessage(), groupId + "");
            Log.d(TAG, e.toString());
        }
    }

    /**
     * The stored value is expected to be a ProspectiveStatus letter; the readers treat any other
     * non-null text as Prospective.
     */
    public static void updateUserDataWithStatus(Long groupId, String jsonStr) {
        UserAccountDataDao uadDao = AppDatabase.shared().userAccountData();
        UserAccountData uad = getAndInsertEmptyIfNeeded();
        String jsonStr2 = uad != null ? uad.statuses : null;
        Gson gson = myGson();
        UAAttrDict statusesDict = (jsonStr2 == null) ? new UAAttrDict() :
                (UAAttrDict) gson.fromJson(jsonStr2, UAAttrDict.class);
        statusesDict.put(groupId, jsonStr);
        uadDao.updateWithStatuses(gson.toJson(statusesDict));
    }

    /**
     * Hands the four JSON strings to one DAO call as they are, without parsing them here; the
     * earlier call ensures the row exists.
     */
    public static void updateUserDataWithStatusesHomepagesMenuItems(String jsonStatuses, String jsonHomepages, String jsonMenuItems, String jsonDefaultGroupIdStr) {
        UserAccountDataDao uadDao = AppDatabase.shared().userAccountData();
        getAndInsertEmptyIfNeeded();
        uadDao.updateWithStatusesHomepagesMenuItems(jsonStatuses, jsonHomepages, jsonMenuItems, jsonDefaultGroupIdStr);
        uadDao.loadUserAccountData();
    }

    /**
     * A null id is ignored, so this method cannot clear the chosen group.
     */
    public static void updateUserDataWithUIChosenGroup(Long userSettedUIGroupId) {
        if (userSettedUIGroupId != null) {
            AppDatabase.shared().userAccountData().updateWithChosenGroupId(userSettedUIGroupId);
        }
    }

    public static void updateUserDataWithDirtyFlag(boolean isDB_dirty) {
        AppDatabase.shared().userAccountData().updateWithDirtyFlag(isDB_dirty);
    }

    /**
     * Uses the combined list for all groups. A null result (not fully loaded yet) counts as true.
     * Names match case-insensitively by substring, so "My Contacts" becomes "my contacts" and
     * matches.
     */
    public boolean containsContactsRelatedMenuItems() {
        List<MenuItem> mil = getMenuItemsForGroupId(null);
        if (mil == null) return true;   // list not loaded yet
        for (MenuItem mi: mil) {
            String lmn = mi.name;
            if (lmn == null) continue;
            lmn = lmn.toLowerCase();
            if (lmn.contains("contacts") || lmn.contains("directory") || lmn.contains("favorites")) return true;
        }
        return false;
    }

    @Nullable
    public Long getChosenUIGroup() {
        return chosenUIGroup;
    }

    public Boolean getDbDirty() {
        return isDbDirty == null ? false : isDbDirty;
    }

    @Nullable
    public String getEncryptedToken() {
        return encryptedToken;
    }

    /**
     * Returns null when the column is null or the group has no entry.
     */
    public String getExtUserIdForGroupId(Long groupId) {
        if (_extUserIdsByGroupId == null) {
            _extUserIdsByGroupId = myGson().fromJson(extUserIds, UAAttrDict.class);
        }
        return _extUserIdsByGroupId == null ? null: _extUserIdsByGroupId.get(groupId);
    }

    public String getExtUserIds() {
        return extUserIds;
    }

    /**
     * Number of groups that have an external user id; 0 while the column is null.
     */
    public int getExtUserIdsCount() {
        if (_extUserIdsByGroupId == null) {
            _extUserIdsByGroupId = myGson().fromJson(extUserIds, UAAttrDict.class);
        }
        return _extUserIdsByGroupId == null ? 0: _extUserIdsByGroupId.keySet().size();
    }

    public String getGroupPriorities() {
        return groupPriorities;
    }

    /**
     * Returns null with no home pages. With home pages but no priorities, it returns the first
     * value in HashMap order with a null group id. Otherwise it keeps the home page whose group
     * has the largest priority. A tie keeps the one seen first, because the test is strictly
     * greater. Home-page groups without a priority are skipped, and if none has one the result is
     * (null, null). Example: homes {1:"a",2:"b"} with priorities {1:3,2:5} gives (2,"b").
     */
    public Pair<Long, String> getHomePageByGroupPriority() {   // if all equal, 1st is set as default
        if (_homePagesByGroupId == null) {
            _homePagesByGroupId = myGson().fromJson(homePages, UAAttrDict.class);
        }
        if (_prioritiesByGroupId == null) {
            _prioritiesByGroupId = myGson().fromJson(groupPriorities, UAGroupPriorityDict.class);
        }
        String hp = null;
        if (_homePagesByGroupId == null || _homePagesByGroupId.size() == 0) return null;
        else if (_prioritiesByGroupId == null || _prioritiesByGroupId.size() == 0) {
            // HashMap order is not insertion order, so "first" here is whatever the map iterates
            // first.
            hp = new ArrayList<String>(_homePagesByGroupId.values()).get(0);
            return new Pair<>(null, hp);
        }
        Long priority = null;
        Long tstGroupId = null;
        Long keepGroupId = null;
        String tstHP = null;
        for (Map.Entry<Long, String> hpsgE: _homePagesByGroupId.entrySet()) {
            tstGroupId = hpsgE.getKey();
            tstHP = hpsgE.getValue();
            Long pgVal = _prioritiesByGroupId.get(tstGroupId);
            if (pgVal != null) {
                if (priority == null) {
                    hp = tstHP;
                    priority = pgVal;
                    keepGroupId = tstGroupId;
                } else if (pgVal > priority) {
                    hp = tstHP;
                    priority = pgVal;
                    keepGroupId = tstGroupId;
                }
            }
        }
        return new Pair<>(keepGroupId, hp);
    }

    public String getHomePageForGroupId(Long groupId) {
        if (_homePagesByGroupId == null) {
            _homePagesByGroupId = myGson().fromJson(homePages, UAAttrDict.class);
        }
        return _homePagesByGroupId == null ? null : _homePagesByGroupId.get(groupId);
    }

    public String getHomePages() {
        return homePages;
    }

    public long getId() {
        return id;
    }

    /**
     * Null names are skipped and duplicate names collapse into one entry; the result is null when
     * getMenuItemsForGroupId returns null.
     */
    public Set<String> getMenuItemNamesForGroupIdLowercased(Long groupId) {
        List<MenuItem> mil = getMenuItemsForGroupId(groupId);
        if (mil == null) return null;
        // create HashSet from menuItems names
        Set<String> misnl = new HashSet<>(mil.size());
        for (MenuItem mi: mil) {
            if (mi.name != null) {
                misnl.add(mi.name.toLowerCase());
            }
        }
        return misnl;
    }

    public String getMenuItems() {
        return menuItems;
    }

    /**
     * Returns the parsed map, or null while the column is null.
     */
    public UAMIDict getMenuItemsByGroupIds() {
        if (_menuItemsByGroupId == null) {
            _menuItemsByGroupId = myGson().fromJson(menuItems, UAMIDict.class);
        }
        return _menuItemsByGroupId == null ? null : _menuItemsByGroupId;
    }

    /**
     * With a group id this returns that group's list or null. With null it joins every non-null
     * list, but returns null if none exist, if there are no statuses, or if fewer lists exist than
     * groups with a status. Example: statuses for groups 1 and 2 but a list only for 1 gives 1 <
     * 2, so null. Only the counts are compared, not the group ids.
     */
    public List<MenuItem> getMenuItemsForGroupId(Long groupId) {
        List<MenuItem> mil = null;
        if (_menuItemsByGroupId == null) {
            _menuItemsByGroupId = myGson().fromJson(menuItems, UAMIDict.class);
        }
        if (_menuItemsByGroupId == null)   {
            mil = null;
        } else if (groupId != null) {
            mil = _menuItemsByGroupId.get(groupId);
        } else {
            mil = new ArrayList<>();
            // group parsed menu items one by one into one list
            int vl = 0;
            for (MIList v: _menuItemsByGroupId.values()) {
                if (v != null) {
                    mil.addAll(v);
                    vl++;
                }
            }
            // Called for its side effect of filling _statusesByGroupId, which the next check
            // reads.
            getOverallStatus();
            // null unless menu items were loaded for every group that has a status
            if (mil.size() == 0 && vl == 0) {
                return null;
            } else if (_statusesByGroupId == null || vl < _statusesByGroupId.keySet().size()) {
                return null;
            }
        }
        return mil;
    }

    public Long getMyContactId() {
        return myContactId;
    }

    /**
     * Lowercases each status before matching. Example: {1:"f",2:"P"} gives Prospective because of
     * group 2. An empty map or one with only null values gives Full.
     */
    public ProspectiveStatus getOverallStatus() {
        if (_statusesByGroupId == null) {
            _statusesByGroupId = myGson().fromJson(statuses, UAAttrDict.class);
        }
        if (_statusesByGroupId == null)   {
            return ProspectiveStatus.Full; // not inited status
        } else {
            // for each groupId status
            for (Long k : _statusesByGroupId.keySet()) {
                // get groupId status
                if (_statusesByGroupId.get(k) == null) continue; // null status counts as Full
                String statusStr = _statusesByGroupId.get(k).toLowerCase();
                // if at least one is Prospective return it as the UAD status
                try {
                    ProspectiveStatus ps = ProspectiveStatus.fromString(statusStr);
                    if (ps == ProspectiveStatus.Prospective)
                        return ProspectiveStatus.Prospective;
                } catch (IllegalArgumentException iae) {
                    return ProspectiveStatus.Prospective; // unknown status
                }
            }
            return ProspectiveStatus.Full; // no Prospective status found
        }
    }

    /**
     * A missing status or a null column reads as Full. fromString ignores case, so "P" and "p"
     * both give Prospective.
     */
    public ProspectiveStatus getStatusForGroupId(Long groupId) {
        if (_statusesByGroupId == null) {
            _statusesByGroupId = myGson().fromJson(statuses, UAAttrDict.class);
        }
        if (_statusesByGroupId == null)   {
            return ProspectiveStatus.Full; // not inited
        } else {
            String statusStr = _statusesByGroupId.get(groupId);
            if (statusStr == null) {
                return ProspectiveStatus.Full; // not inited
            } else {
                ProspectiveStatus ps = ProspectiveStatus.Full;
                try {
                    ps = ProspectiveStatus.fromString(statusStr);
                } catch (IllegalArgumentException iae) {
                    return ProspectiveStatus.Prospective; // unknown status
                }
                return ps;
            }
        }
    }

    public String getStatuses() {
        return statuses;
    }

    public Long getTopGroupId() {
        return topGroupId;
    }

    /**
     * Keyed only on myContactId; a row with a token but no contact id still counts as empty.
     */
    public boolean isEmpty() {
        return myContactId == null;
    }

    public boolean isProspective() {
        return isEmpty() ? false : getOverallStatus() == ProspectiveStatus.Prospective;
    }

    /**
     * True only for null; an empty string counts as a token.
     */
    public boolean isTokenEmpty() {
        return encryptedToken == null;
    }

    public void setChosenUIGroup(@Nullable Long chosenUIGroup) {
        this.chosenUIGroup = chosenUIGroup;
    }

    public void setDbDirty(Boolean dbDirty) {
        isDbDirty = dbDirty;
    }

    public void setEncryptedToken(String encryptedToken) {
        this.encryptedToken = encryptedToken;
    }

    public void setExtUserIds(String extUserIds) {
        this.extUserIds = extUserIds;
    }

    public void setGroupPriorities(String groupPriorities) {
        this.groupPriorities = groupPriorities;
    }

    public void setHomePages(String homePages) {
        this.homePages = homePages;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMenuItems(String menuItems) {
        this.menuItems = menuItems;
    }

    public void setMyContactId(Long myContactId) {
        this.myContactId = myContactId;
    }

    public void setStatuses(String statuses) {
        this.statuses = statuses;
    }

    public void setTopGroupId(Long topGroupId) {
        this.topGroupId = topGroupId;
    }

    /**
     * The cache fields print null until some getter has parsed them; chosenUIGroup is not
     * included.
     */
    @Override
    public String toString() {
        return "UserAccountData{" +
                "id=" + id +
                ", myContactId=" + myContactId +
                ", encryptedToken='" + encryptedToken + '\'' +
                ", topGroupId=" + topGroupId +
                ", extUserIds='" + extUserIds + '\'' +
                ", homePages='" + homePages + '\'' +
                ", statuses='" + statuses + '\'' +
                ", menuItems='" + menuItems + '\'' +
                ", groupPriorities='" + groupPriorities + '\'' +
                ", _extUserIdsByGroupId=" + _extUserIdsByGroupId +
                ", _homePagesByGroupId=" + _homePagesByGroupId +
                ", _statusesByGroupId=" + _statusesByGroupId +
                ", _menuItemsByGroupId=" + _menuItemsByGroupId +
                ", _prioritiesByGroupId=" + _prioritiesByGroupId +
                ", isDbDirty=" + isDbDirty +
                '}';
    }

    /**
     * A named subclass, so Gson can read the Long and String type arguments from the class when
     * parsing.
     */
    public static class UAAttrDict extends HashMap<Long, String> {
    }

    /**
     * Map of group id to priority, where a larger number ranks higher.
     */
    public static class UAGroupPriorityDict extends HashMap<Long, Long> {
    }

    /**
     * Each constant maps to a one-letter code. fromString matches the code case-insensitively and
     * throws for anything else, including null; the callers above catch that and use Prospective.
     */
    public enum ProspectiveStatus {
        Full("f"),
        Prospective("p");

        private String status;

        ProspectiveStatus(String status) {
            this.status = status;
        }

        public static ProspectiveStatus fromString(String status) {
            for (ProspectiveStatus ps : ProspectiveStatus.values()) {
                if (ps.status.equalsIgnoreCase(status)) {
                    return ps;
                }
            }
            throw new IllegalArgumentException("Wrong argument: " + status);
        }

        public String getStatusLetter() {
            return this.status;
        }
    }

    /**
     * Map of group id to its menu-item list; a null value means that group has no list yet.
     */
    public static class UAMIDict extends HashMap<Long, MIList> {
    }

    /**
     * Named list type, so Gson knows the element type is MenuItem.
     */
    public static class MIList extends ArrayList<MenuItem> {
    }

    /**
     * Only the name field is read; other JSON fields in the menu-item objects are not kept.
     */
    public static class MenuItem {
        public String name;
    }
}
