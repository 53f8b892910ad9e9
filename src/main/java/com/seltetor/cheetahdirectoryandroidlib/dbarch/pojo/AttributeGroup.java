/*
 * Room entity for the "attributegroup" table that links a contact, a group and an attribute under
 * an attributeGroupId, with all four ids forming the composite primary key, plus a nullable
 * privacy flag. Its getters override the -1 defaults in BaseAbsPOJO.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(primaryKeys = {"attributeGroupId", "contactId", "groupId", "attributeId"}, tableName = "attributegroup")
public class AttributeGroup extends BaseAbsPOJO  {
    // Each key id starts at -1 until a setter assigns it.
    private long attributeGroupId = -1;
    private long contactId = -1;
    private long groupId = -1;
    private long attributeId = -1;
    // A boxed Boolean, so the stored value may be null through setPrivate(null).
    @TypeConverters(BooleanConverter.class)
    private Boolean isPrivate;

    public long getAttributeGroupId() {
        return attributeGroupId;
    }

    public long getAttributeId() {
        return attributeId;
    }

    public long getContactId() {
        return contactId;
    }

    public long getGroupId() {
        return groupId;
    }

    // Reports attributeGroupId as the numeric id, not attributeId.
    public long getNumId() {
        return attributeGroupId;
    }

    // Maps a null flag to FALSE, so callers never receive null even though the field can hold it.
    public Boolean isPrivate() {
        return (isPrivate == null) ? Boolean.FALSE : isPrivate;
    }

    public void setAttributeGroupId(long attributeGroupId) {
        this.attributeGroupId = attributeGroupId;
    }

    public void setAttributeId(long attributeId) {
        this.attributeId = attributeId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

}
