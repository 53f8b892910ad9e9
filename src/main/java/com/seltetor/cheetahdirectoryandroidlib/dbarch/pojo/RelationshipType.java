/*
 * Room entity for the "relationshiptype" table holding one named type per row with its group. The
 * numeric key is also available as a string.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "relationshiptype")
public class RelationshipType extends BaseAbsPOJO {
    @PrimaryKey
    private long relationshipTypeId;
    private long groupId;
    private String name;

    @Override
    public long getGroupId() {
        return groupId;
    }

    public String getId() {
        // Builds the string form of the key by concatenation, so 42 becomes "42".
        return relationshipTypeId + "";
    }

    public String getName() {
        return name;
    }

    @Override
    public long getNumId() {
        return relationshipTypeId;
    }

    public long getRelationshipTypeId() {
        return relationshipTypeId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationshipTypeId(long relationshipTypeId) {
        this.relationshipTypeId = relationshipTypeId;
    }
}
