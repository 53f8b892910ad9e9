/*
 * Room data-access contract for the notification_channels table: replace-on-conflict inserts, a
 * read of every row, a delete of every row, and a delete of the rows whose gid is in a given list.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;

import java.util.List;

@Dao
public abstract class NotificationChannelDao implements IRemovable {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<NotificationChannel> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(NotificationChannel notificationChannel);

    @Query("SELECT * FROM notification_channels")
    public abstract List<NotificationChannel> getAll();

    @Override
    @Query("DELETE FROM notification_channels ")
    public abstract void removeAllData();

    /**
     * Room expands :groupIds into one placeholder per list element, and rows with a NULL gid are
     * never matched.
     */
    @Query("DELETE FROM notification_channels WHERE gid IN (:groupIds)")
    public abstract void deleteByGroupIds(List<Long> groupIds);
}
