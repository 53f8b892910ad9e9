/*
 * Room entity for the "statustype" table with a single-column key, a group id and a name.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

@Entity(tableName = "statustype", primaryKeys = {"statusTypeId"})
public class StatusType extends BaseAbsPOJO {
    private long statusTypeId;
    private long groupId;
    private String name;

    @Override
    public long getGroupId() {
        return groupId;
    }

    public String getId() {
        // Builds the decimal string of the key, so 7 gives "7".
        return statusTypeId + "";
    }

    public String getName() {
        return name;
    }

    @Override
    public long getNumId() {
        return statusTypeId;
    }

    public long getStatusTypeId() {
        return statusTypeId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusTypeId(long statusTypeId) {
        this.statusTypeId = statusTypeId;
    }
}
