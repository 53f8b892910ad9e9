/*
 * Keys each row by feature name and topLevelGroupId together, so a top-level group has at most one
 * row per feature name.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

/**
 * This is joined table that contains enabled features per top level groups
 */
@Entity(tableName = "my_features", primaryKeys = {"feature_name", "topLevelGroupId"})
public class MyFeature {

  public String getFeature_name() {
    return feature_name;
  }

  public void setFeature_name(String feature_name) {
    this.feature_name = feature_name;
  }

  public long getTopLevelGroupId() {
    return topLevelGroupId;
  }

  public void setTopLevelGroupId(long topLevelGroupId) {
    this.topLevelGroupId = topLevelGroupId;
  }

  // Returns the stored Boolean unchanged, null included, unlike Feature.isEnabled, which maps null
  // to false.
  public Boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  // Part of the composite key; @NonNull meets Room's rule that key columns of object type be
  // non-null.
  @NonNull
  private String feature_name;
  @NonNull
  private long topLevelGroupId;
  @TypeConverters(BooleanConverter.class)
  private Boolean enabled;
}
