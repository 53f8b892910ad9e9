/*
 * Holds one attribute row of the complex_attribute Room table, adding to Attribute the type name,
 * type, subtype, category, allowed values and several favorite flags, plus runtime-only edit state
 * that Room does not store. ContactAndProps fills the type and category fields from an
 * AttributeType when it groups attributes into sections. hasSameValues compares two rows by their
 * values arrays.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Arrays;

@Entity(tableName = "complex_attribute")
public class ComplexAttribute extends Attribute {

    /**
     * Joins value1 through value10 in order with no separator, so values "a","bc" and "ab","c"
     * yield the same text "abc".
     */
    public String getAllValuesConcatenated() {
        StringBuilder sb = new StringBuilder();
        sb.append(getValue1());
        sb.append(getValue2());
        sb.append(getValue3());
        sb.append(getValue4());
        sb.append(getValue5());
        sb.append(getValue6());
        sb.append(getValue7());
        sb.append(getValue8());
        sb.append(getValue9());
        sb.append(getValue10());
        return sb.toString();
    }

    private String attributeTypeName;
    private String attributeTypeType;
    private String attributeTypeSubtype;
    private String category;
    private String allowedValues;
    /**
     * These public flags are columns that Room persists; all start false except requireChange,
     * which starts true.
     */
    public boolean isFavorite = false;
    public boolean isEmailFav = false;
    public boolean isPhoneFav = false;
    public boolean isTextFav = false;

    public boolean requireChange = true;
    public boolean isRemoveReady = false;

    //RUNTIME
    @Ignore
    private boolean isInEditState = false;
    @Ignore
    private boolean isRemoved = false;
    @Ignore
    private String multiLineVal = null;

    public String getAllowedValues() {
        return allowedValues;
    }

    public String getAttributeTypeName() {
        return attributeTypeName;
    }
    public String getAttributeTypeSubtype() {
        return attributeTypeSubtype;
    }
    public String getAttributeTypeType() {
        return attributeTypeType;
    }

    public String getCategory() {
        return category;
    }

    public String getMultiLineVal() {
        return multiLineVal;
    }

    /**
     * Returns true when both values arrays are null and false when only one is. Otherwise
     * Arrays.deepEquals decides: arrays of different length differ, elements are compared with
     * equals, and two null elements count as equal. A null att throws NullPointerException.
     */
    public boolean hasSameValues(ComplexAttribute att) {
        String[] v1 = this.getValues();
        String[] v2 = att.getValues();
        if (v2 == null && v1 == null) {
            return true;
        } else if (v2 != null && v1 == null) {
            return false;
        } else if (v2 == null && v1 != null) {
            return false;
        }
        return Arrays.deepEquals(v1, v2);
    }

    public boolean isInEditState() {
        return isInEditState;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setAllowedValues(String allowedValues) {
        this.allowedValues = allowedValues;
    }

    public void setAttributeTypeName(String attributeTypeName) {
        this.attributeTypeName = attributeTypeName;
    }

    public void setAttributeTypeSubtype(String attributeTypeSubtype) {
        this.attributeTypeSubtype = attributeTypeSubtype;
    }
    public void setAttributeTypeType(String attributeTypeType) {
        this.attributeTypeType = attributeTypeType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setInEditState(boolean inAddState) {
        isInEditState = inAddState;
    }

    public void setMultiLineVal(String multiLineVal) {
        this.multiLineVal = multiLineVal;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }
}
