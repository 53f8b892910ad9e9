/*
 * Room entity for the "attributetype" table that describes one kind of attribute through its name,
 * type, subtype, category and allowedValues. It is keyed by attributeTypeId, groupId and from_vms,
 * and the attributeTypeId field of Attribute holds this id. It overrides getGroupId and getNumId
 * from BaseAbsPOJO but not getContactId, so that always returns -1 here.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

/**
 * from_vms is part of the key, so one type id may appear once with false and once with true within
 * the same group.
 */
@Entity(primaryKeys = {"attributeTypeId", "groupId", "from_vms"}, tableName = "attributetype")
public class AttributeType extends BaseAbsPOJO  {

    // Both ids start at -1 until the setters assign them.
    private long attributeTypeId = -1;
    private long groupId = -1;
    // Name of attribute type
    private String name;
    private String type;
    private String subtype;
    private String category;

    // Kept as one unparsed string; nothing in this class splits or checks it.
    private String allowedValues;
    @TypeConverters(BooleanConverter.class)
    private boolean from_vms = false;

    public String getAllowedValues() {
        return allowedValues;
    }

    public long getAttributeTypeId() {
        return attributeTypeId;
    }

    public String getCategory() {
        return category;
    }

    public long getGroupId() {
        return groupId;
    }

    // String form of attributeTypeId; getNumId returns the same id as a long.
    public String getId() {
        return ""+ attributeTypeId;
    }

    public String getName() {
        return name;
    }

    public long getNumId() {
        return attributeTypeId;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getType() {
        return type;
    }

    public void setAllowedValues(String allowedValues) {
        this.allowedValues = allowedValues;
    }

    public void setAttributeTypeId(long attributeTypeId) {
        this.attributeTypeId = attributeTypeId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFrom_vms() {
        return from_vms;
    }

    public void setFrom_vms(boolean from_vms) {
        this.from_vms = from_vms;
    }
}
