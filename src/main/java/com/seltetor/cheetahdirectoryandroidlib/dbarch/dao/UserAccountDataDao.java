/*
 * Declares Room access to user_account_data, treated as holding the single row with id 1. Insert
 * replaces that row on conflict, and each update sets one or a few of its text, id or flag
 * columns. Two reads return the row either once or as LiveData, and deleteUserAccountData clears
 * the whole table.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;

@Dao
public interface UserAccountDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserAccountData data);

    /**
     * Delete the user item.
     */
    @Query("DELETE FROM user_account_data")
    void deleteUserAccountData();


    /**
     * Updates target id 1 only: if that row has not been inserted yet, the statement changes
     * nothing and the value is lost.
     */
    @Query("UPDATE user_account_data SET statuses = :statuses WHERE id = 1")
    void updateWithStatuses(String statuses);

    @Query("UPDATE user_account_data SET homePages = :homePages WHERE id = 1")
    void updateWithHomePages(String homePages);

    @Query("UPDATE user_account_data SET menuItems = :menuItems WHERE id = 1")
    void updateWithMenuItems(String menuItems);

    @Query("UPDATE user_account_data SET extUserIds = :extUserIds WHERE id = 1")
    void updateWithExtUserIds(String extUserIds);

    /**
     * Four columns are written in one statement, so they change together.
     */
    @Query("  UPDATE user_account_data" +
            "  SET statuses = :statuses, " +
            " homePages = :homepages, " +
            " menuItems = :menuItems, " +
            " groupPriorities = :groupPrioritiesJSON " +
            " WHERE id = 1")
    void updateWithStatusesHomepagesMenuItems(String statuses, String homepages, String menuItems, String groupPrioritiesJSON );

    @Query("UPDATE user_account_data SET groupPriorities = :groupPriorities WHERE id = 1")
    void updateWithGroupPriorities(String groupPriorities);

    @Query("UPDATE user_account_data SET chosenUIGroup = :groupId WHERE id = 1")
    void updateWithChosenGroupId(long groupId);

    /**
     * The boolean is stored through Room's usual mapping of true and false to 1 and 0.
     */
    @Query("UPDATE user_account_data SET isDbDirty = :isDbDirty WHERE id = 1")
    void updateWithDirtyFlag(boolean isDbDirty);

    /**
     * Select the user from the user table(there will only ever be a single unique user).
     *
     * @return the user from the table
     */
    @Query("SELECT * FROM user_account_data WHERE id = 1")
    UserAccountData loadUserAccountData();

    /**
     * Room re-runs this query whenever the table changes, so observers see each insert, update or
     * delete of the row. The value is null while row 1 is absent.
     */
    @Query("SELECT * FROM user_account_data WHERE id = 1")
    LiveData<UserAccountData> loadUserAccountLiveData();

}
