/*
 * Room entity for the "attribute" table that stores up to ten string values for one attribute of a
 * contact, keyed by the five columns attributeId, contactId, attributeTypeId, groupId and
 * from_vms. The numbered fields value1..value10 are reached by 1-based position through
 * getValue(int) and setValue(int, String), and moved in bulk as an array by getValues and
 * setValues. getValue() builds a display string from a fixed subset of those positions, joined by
 * splitPrefix. It replaces the -1 defaults from BaseAbsPOJO with its own contact, group and
 * attribute ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(primaryKeys = {"attributeId", "contactId", "attributeTypeId", "groupId", "from_vms"},
        tableName = "attribute")
public class Attribute extends BaseAbsPOJO {


    // ID of the given attribute
    private long attributeId = -1;
    // Starts at -1, the same value BaseAbsPOJO uses for "no group"; as a primitive key column it
    // can never be null.
    private long groupId = -1;
    // ID of the attribute type (from AttributeType)
    private long attributeTypeId;
    // ID of the contact
    private long contactId;
    // Slots value1..value10 map to positions 1..10 in getValue(int)/setValue(int, String) and to
    // array indexes 0..9 in getValues/setValues.
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    private String value9;
    private String value10;
    private String vms_modified_date;
    @TypeConverters(BooleanConverter.class)
    private boolean validated;

    // Separator that getValue() puts between non-empty parts; it is static and public, so
    // reassigning it changes the result for every Attribute.
    @Ignore
    public static String splitPrefix = "\t";

    // Part of the primary key, so one attribute id can be stored twice, once with false and once
    // with true.
    @TypeConverters(BooleanConverter.class)
    private boolean from_vms = false;


    // Uses array indexes 0, 5, 6, 7 and 9, which are value1, value6, value7, value8 and value10,
    // and skips null or blank ones. Example: value1=" Jane ", value6=null, value7="",
    // value8="Smith", value10=null gives "Jane\tSmith". If every chosen slot is blank, the result
    // is "".
    public String getValue() {
        StringBuilder ret = new StringBuilder();
        appendArrayVal(ret, 0);
        appendArrayVal(ret, 5);
        appendArrayVal(ret, 6);
        appendArrayVal(ret, 7);
        appendArrayVal(ret, 9);
        return ret.toString();
    }

    // Positions are 1-based, and anything outside 1..10 throws before the switch runs. Every index
    // that reaches the switch therefore matches one of its ten cases.
    public String getValue(int index)
    {
        if (index < 1 || index > 10) {
            throw new RuntimeException("getValue index not in range 1..10, index = " + index);
        }
        else {
            switch (index) {
                case 0x1: return getValue1();
                case 0x2: return getValue2();
                case 0x3: return getValue3();
                case 0x4: return getValue4();
                case 0x5: return getValue5();
                case 0x6: return getValue6();
                case 0x7: return getValue7();
                case 0x8: return getValue8();
                case 0x9: return getValue9();
                case 0xA: return getValue10();
                default: return getValue1();
            }
        }
    }

    // The index is 0-based into getValues(), and an index past the end adds nothing. The separator
    // is written only when something is already in the builder, so the result never starts with a
    // tab. Each call rebuilds the whole ten-element array.
    private void appendArrayVal(StringBuilder ret, int index) {
        String[] allValues = getValues();
        if (index < allValues.length) {
            String val = allValues[index];
            if (val != null) {
                val = val.trim();
                if (val.length() > 0) {
                    if (ret.length() > 0) {
                        ret.append(splitPrefix);
                    }
                    ret.append(val);
                }
            }
        }
    }

    public long getAttributeId() {
        return attributeId;
    }

    public long getAttributeTypeId() {
        return attributeTypeId;
    }

    public long getContactId() {
        return contactId;
    }

    // Scans value1..value10 in order and returns the first non-null slot untrimmed, so an empty or
    // whitespace-only string counts as a hit. It returns "" only when all ten are null.
    public String getFirstNonNullValue() {
        for (String s : getValues()) {
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    public boolean getFrom_vms() {
        return from_vms;
    }

    public long getGroupId() {
        return groupId;
    }

    // Joins four key columns with '#'; for example attributeId 5, contactId 12, attributeTypeId 3
    // and groupId -1 give "5#12#3#-1". from_vms is left out, so rows that differ only in from_vms
    // produce the same key.
    public String getHashKey() {
        return "" + attributeId + "#" + contactId + "#" + attributeTypeId + "#" + groupId;
    }

    public String getId() {
        return ""+ attributeId;
    }

    // Overrides the -1 default in BaseAbsPOJO with the attribute's own id.
    public long getNumId() {
        return attributeId;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue5() {
        return value5;
    }

    public String getValue6() {
        return value6;
    }

    public String getValue7() {
        return value7;
    }

    public String getValue8() {
        return value8;
    }

    public String getValue9() {
        return value9;
    }

    public String getValue10() {
        return value10;
    }

    // Returns a new array each call, with element i holding value(i+1) and nulls kept. Writing
    // into the array does not change the fields.
    public String[] getValues() {
        String[] ret = new String[10];
        for (int i=0; i<ret.length; i++) {
            ret[i] = getValue(i+1);
        }
        return ret;
    }

    public String getVms_modified_date() {
        return vms_modified_date;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setAttributeId(long attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeTypeId(long attributeTypeId) {
        this.attributeTypeId = attributeTypeId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setFrom_vms(boolean from_vms) {
        this.from_vms = from_vms;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    // Uses the same 1-based positions as getValue(int), but an index outside 1..10 is silently
    // ignored instead of throwing.
    public void setValue(int ix, String value) {
        switch (ix) {
            case 0x1: setValue1(value); break;
            case 0x2: setValue2(value); break;
            case 0x3: setValue3(value); break;
            case 0x4: setValue4(value); break;
            case 0x5: setValue5(value); break;
            case 0x6: setValue6(value); break;
            case 0x7: setValue7(value); break;
            case 0x8: setValue8(value); break;
            case 0x9: setValue9(value); break;
            case 0xA: setValue10(value); break;
            default: break;
        }
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    // Copies the first ten elements into value1..value10 and ignores any extra elements. A shorter
    // array leaves the remaining slots as they were instead of clearing them, and a null array
    // throws NullPointerException from the for-each.
    public void setValues(String[] values) {
        int ix = 0;
        for (String value : values) {
            if (++ix <= 10) {
                setValue(ix, value);
            }
        }
    }

    public void setVms_modified_date(String vms_modified_date) {
        this.vms_modified_date = vms_modified_date;
    }
}
