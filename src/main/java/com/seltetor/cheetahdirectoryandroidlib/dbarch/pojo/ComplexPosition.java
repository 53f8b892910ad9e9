/*
 * Holds a named position as a complex_position Room row. Its primary key is the triple of position
 * group, position type and group ids, so no two rows share all three ids, while name is an
 * ordinary column. The class has only getters and setters.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

@Entity(primaryKeys = {"positionGroupId", "positionTypeId", "groupId"}, tableName = "complex_position")
public class ComplexPosition {
    private long groupId;
    private String name;
    private long positionGroupId;
    private long positionTypeId;

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public long getPositionGroupId() {
        return positionGroupId;
    }

    public long getPositionTypeId() {
        return positionTypeId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionGroupId(long positionGroupId) {
        this.positionGroupId = positionGroupId;
    }

    public void setPositionTypeId(long positionTypeId) {
        this.positionTypeId = positionTypeId;
    }
}
