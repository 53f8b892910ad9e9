/*
 * Room entity for the "sync_stats" table recording one sync run: its start and end stamps, counts
 * of new, modified and deleted items, and whether it succeeded. The key is the pair of stamps, so
 * a second row with the same start and end maps to the same key.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

@Entity(tableName = "sync_stats", primaryKeys = {"startStamp", "endStamp"})
public class SyncStats {
    private long startStamp;
    private long endStamp;
    // The counters are plain longs with no checks on their values; they start at zero until set.
    private long items_new;
    private long items_modified;
    private long items_deleted;
    private boolean success;

    public long getEndStamp() {
        return endStamp;
    }

    public long getItems_deleted() {
        return items_deleted;
    }

    public long getItems_modified() {
        return items_modified;
    }

    public long getItems_new() {
        return items_new;
    }

    public long getStartStamp() {
        return startStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setEndStamp(long endStamp) {
        this.endStamp = endStamp;
    }

    public void setItems_deleted(long items_deleted) {
        this.items_deleted = items_deleted;
    }

    public void setItems_modified(long items_modified) {
        this.items_modified = items_modified;
    }

    public void setItems_new(long items_new) {
        this.items_new = items_new;
    }

    public void setStartStamp(long startStamp) {
        this.startStamp = startStamp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
