/*
 * Holds named entries of the position_group table, keyed by positionGroupId plus groupId. As a
 * filter item, its filter id, getId and numeric id all come from positionGroupId alone. Two rows
 * that differ only in groupId therefore share those ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IFilterItem;

@Entity(tableName = "position_group", primaryKeys = {"positionGroupId", "groupId"})
public class PositionGroup extends BaseAbsPOJO implements IFilterItem {
  // No -1 defaults here; the ids start at 0 until set.
  private long positionGroupId;
  private String name;
  private long groupId;

  public long getPositionGroupId() {
    return positionGroupId;
  }

  public void setPositionGroupId(long positionGroupId) {
    this.positionGroupId = positionGroupId;
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getFilterId() {
    return "" + positionGroupId;
  }

  @Override
  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public String getId() {
    return "" + positionGroupId;
  }

  @Override
  public long getNumId() {
    return positionGroupId;
  }
}
