/*
 * Room data-access contract for the new_spots table: replace-on-conflict inserts of one or many
 * rows, a delete of every row, and sync, which clears and then reloads the table in one
 * transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

import java.util.List;

@Dao
public abstract class NewSpotDao implements IRemovable {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<NewSpot> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(NewSpot spot);

    @Override
    @Query("DELETE FROM new_spots ")
    public abstract void removeAllData();

    @Transaction
    public void sync(List<NewSpot> list) {
        // The delete runs before the insert so that rows missing from the list do not survive.
        // Both calls go through the shared database's newSpotModel() accessor.
        AppDatabase.shared().newSpotModel().removeAllData();
        AppDatabase.shared().newSpotModel().insert(list);
    }
}
