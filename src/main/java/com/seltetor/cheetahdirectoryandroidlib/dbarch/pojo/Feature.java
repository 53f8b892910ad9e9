/*
 * Stores one named setting per feature and group in the feature table, keyed by featureId plus
 * groupId. The value is kept as text. getIntegerValue parses it on demand, and isEnabled turns a
 * missing flag into false, so callers of these two get no exception from bad or absent data.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "feature", primaryKeys = {"featureId", "groupId"})
public class Feature {

  public long getFeatureId() {
    return featureId;
  }

  public void setFeatureId(long featureId) {
    this.featureId = featureId;
  }

  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public Integer getIntegerValue() {
    if (value == null) {
      return null;
    }

    // Examples: "42" gives 42, while "4.2" or "3000000000" (beyond int range) throw
    // NumberFormatException and yield null.
    try {
      return Integer.parseInt(value);
    }
    catch (NumberFormatException e) {
      return null;
    }
  }

  public void setValue(String value) {
    this.value = value;
  }

  public Boolean isEnabled() {
    // A null flag reads as false, so a feature counts as disabled unless it was set to true.
    return enabled == null ? false : enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  private long featureId = -1;
  private long groupId = -1;
  private String name;
  private String value;

  @TypeConverters(BooleanConverter.class)
  private Boolean enabled;
}
