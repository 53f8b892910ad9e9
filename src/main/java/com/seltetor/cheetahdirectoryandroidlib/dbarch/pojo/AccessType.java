/*
 * Room entity for the accesstype table, keyed on the pair of access type id and group id, so the
 * same access type id may recur under different groups.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

@Entity(
        tableName = "accesstype",
        primaryKeys = {"accessTypeId", "groupId"}
)
public class AccessType extends BaseAbsPOJO {
    // Defaults to -1 until set; getId and getNumId both report it.
    private long accessTypeId = -1;
    private long groupId;
    private String name;

    public long getAccessTypeId() {
        return accessTypeId;
    }

    @Override
    public long getGroupId() {
        return groupId;
    }

    // String form of accessTypeId, e.g. 5 gives "5" and the unset default gives "-1".
    public String getId() {
        return accessTypeId+"";
    }

    public String getName() {
        return name;
    }

    @Override
    public long getNumId() {
        return accessTypeId;
    }

    public void setAccessTypeId(long accessTypeId) {
        this.accessTypeId = accessTypeId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
