/*
 * Room data access for favorite rows, each of which links an owner contact (contactId) to a
 * favorite contact (favoriteContactId). sync replaces the whole table with the given list.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.util.List;

@Dao
public abstract class FavoriteDao implements IRemovable {

    @Query("  SELECT f.*  FROM favorite f  WHERE f.favoriteId = :favoriteId ")
    public abstract Favorite getFavoriteByFavoriteId(Long favoriteId);

    /**
     * myContactId is matched against the contactId column and contactId against favoriteContactId.
     */
    @Query("  SELECT f.*  FROM favorite f  WHERE f.contactId = :myContactId  AND f.favoriteContactId = :contactId ")
    public abstract Favorite getFavorite(Long myContactId, Long contactId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Favorite favorite);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Favorite> favoriteList);

    @Override
    @Query("DELETE FROM favorite ")
    public abstract void removeAllData();

    /**
     * Removes only the one owner-to-favorite link, or nothing if it does not exist.
     */
    @Query("  DELETE FROM favorite  WHERE contactId = :myContactId  AND favoriteContactId = :favoriteContactId")
    public abstract void removeByContactId(long myContactId, long favoriteContactId);

    /**
     * The delete and the insert run in one transaction, so a failed insert also undoes the delete.
     * An empty list leaves the table empty.
     */
    @Transaction
    public void sync(List<Favorite> favorites) {
        removeAllData();
        insert(favorites);
    }

}
