/*
 * Room entity for the "status" table that reports its ids through INumId. The key is the pair of
 * statusId and groupId, so the same status id can appear once per group.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

@Entity(tableName = "status", primaryKeys = {"statusId", "groupId"})
public class Status implements INumId {
    // All three ids hold -1 until set.
    private long statusId = -1L;
    private String name;
    private long groupId = -1L;
    private long contactId = -1L;

    @Override
    public long getContactId() {
        return contactId;
    }

    @Override
    public long getGroupId() {
        return groupId;
    }

    @Override
    public String getModelName() {
        // SyncedModel.from uses this as the modelName of the sync record it creates for a status.
        return "status";
    }

    public String getName() {
        return name;
    }

    @Override
    public long getNumId() {
        return statusId;
    }

    public long getStatusId() {
        return statusId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }
}
