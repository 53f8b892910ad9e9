/*
 * Stores a group's name, external id and an on/off UI flag in the group_ui_status table, keyed by
 * groupId and kept apart from the groups table.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "group_ui_status")
public class GroupUIStatus {

  @NonNull
  @PrimaryKey
  private Long groupId;

  private String name;

  private String extGroupId;

  @TypeConverters(BooleanConverter.class)
  private Boolean isUIOn;

  public Long getGroupId() {
    return groupId;
  }

  public void setGroupId(Long groupId) {
    this.groupId = groupId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getExtGroupId() {
    return extGroupId;
  }

  public void setExtGroupId(String extGroupId) {
    this.extGroupId = extGroupId;
  }

  /**
   * Returns the stored flag as is, so a row without a value yields null; unlike Group.isGroupOn,
   * no fallback is applied.
   */
  public Boolean getUIOn() {
    return isUIOn;
  }

  public void setUIOn(Boolean UIOn) {
    isUIOn = UIOn;
  }

  @Override
  public String toString() {
    return "groupId: " + groupId + " name: " + name;
  }
}
