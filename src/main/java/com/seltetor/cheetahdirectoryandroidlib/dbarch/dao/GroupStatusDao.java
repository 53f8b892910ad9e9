/*
 * Declares access to the status table: replacing inserts, deletion by group ids or of every row,
 * and a sync that swaps out the table's entire contents.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Status;

import java.util.List;

/**
 * QUERIES not suspended !!!!
 * */
@Dao
public abstract class GroupStatusDao implements IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Status> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Status values);

    @Query("DELETE FROM status WHERE groupId IN (:groupIds)")
    public abstract void deleteByGroupIds(List<Long> groupIds);

    @Override
    @Query("DELETE FROM status ")
    public abstract void removeAllData();

    @Transaction
    public void sync(List<Status> list) {
        removeAllData();
        insert(list);
    }
}
