/*
 * Room entity for the "relationship" table. Each row links a contact to a related contact within a
 * group and carries a relationship type id. The key holds -1 until set. The parent flag is stored
 * through BooleanConverter and reads as false when absent.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "relationship")
public class Relationship extends BaseAbsPOJO {
    @PrimaryKey
    private long relationshipId = -1L;
    private long contactId;
    private long relatedContactId;
    private long groupId;
    private long relationshipTypeId;
    /**
     * Nullable flag that BooleanConverter converts for storage; it may stay null in memory.
     */
    @TypeConverters({BooleanConverter.class})
    private Boolean isParent;

    @Override
    public long getContactId() {
        return contactId;
    }

    @Override
    public long getGroupId() {
        return groupId;
    }

    @Override
    public long getNumId() {
        return relationshipId;
    }

    public long getRelatedContactId() {
        return relatedContactId;
    }

    public long getRelationshipId() {
        return relationshipId;
    }

    public long getRelationshipTypeId() {
        return relationshipTypeId;
    }

    public Boolean isParent() {
        // Never returns null: a missing flag reads as Boolean.FALSE, so callers can unbox the
        // result directly.
        return isParent == null ? Boolean.FALSE : isParent;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setParent(Boolean parent) {
        isParent = parent;
    }

    public void setRelatedContactId(long relatedContactId) {
        this.relatedContactId = relatedContactId;
    }

    public void setRelationshipId(long relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setRelationshipTypeId(long relationshipTypeId) {
        this.relationshipTypeId = relationshipTypeId;
    }
}
