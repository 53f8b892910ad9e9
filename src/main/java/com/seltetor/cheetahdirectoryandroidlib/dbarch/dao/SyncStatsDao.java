/*
 * Declares Room access to sync_stats: an insert that replaces on conflict, and a read of the row
 * with the latest startStamp, which returns null when the table is empty.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;

@Dao
public abstract class SyncStatsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(SyncStats m);

    @Query("  SELECT sync_stats.*" +
            "  FROM sync_stats" +
            "  ORDER BY sync_stats.startStamp DESC LIMIT 1 ")
    public abstract SyncStats getLastSyncStats();
}
