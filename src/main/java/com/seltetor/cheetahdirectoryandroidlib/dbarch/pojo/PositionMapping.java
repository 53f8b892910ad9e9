/*
 * Links a position group id to a position type id in the position_mapping table. Rows are keyed by
 * all three id fields together, while getId and getNumId expose only positionMappingId, as text
 * and as a number.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

@Entity(tableName = "position_mapping",
        primaryKeys = {"positionMappingId", "positionGroupId", "positionTypeId"})
public class PositionMapping extends BaseAbsPOJO {
  // All ids start at 0 until set; there is no -1 default as in PositionType.
  private long positionMappingId;
  private long positionGroupId;
  private long positionTypeId;

  public long getPositionGroupId() {
    return positionGroupId;
  }

  public void setPositionGroupId(long positionGroupId) {
    this.positionGroupId = positionGroupId;
  }

  public long getPositionMappingId() {
    return positionMappingId;
  }

  public void setPositionMappingId(long positionMappingId) {
    this.positionMappingId = positionMappingId;
  }

  public long getPositionTypeId() {
    return positionTypeId;
  }

  public void setPositionTypeId(long positionTypeId) {
    this.positionTypeId = positionTypeId;
  }

  public String getId() {
    return "" + positionMappingId;
  }

  @Override
  public long getNumId() {
    return positionMappingId;
  }
}
