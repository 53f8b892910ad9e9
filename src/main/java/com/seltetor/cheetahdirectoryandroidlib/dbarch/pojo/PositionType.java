/*
 * Holds named types within a group in the position_type table, each with an access type id and a
 * sync reference number, keyed by positionTypeId plus groupId. As a filter item, its filter id,
 * text id and numeric id all come from positionTypeId. Entries with the same type id in different
 * groups therefore share those ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IFilterItem;

@Entity(tableName = "position_type", primaryKeys = {"positionTypeId", "groupId"})
public class PositionType extends BaseAbsPOJO implements IFilterItem {

  // positionTypeId, groupId and accessTypeId default to -1 until set, so an unset type gives
  // filter id "-1".
  private long positionTypeId = -1;
  private long groupId = -1;
  private String name;
  private String syncReferenceNumber;
  private long accessTypeId = -1;

  public long getAccessTypeId() {
    return accessTypeId;
  }

  public void setAccessTypeId(long accessTypeId) {
    this.accessTypeId = accessTypeId;
  }

  @Override
  public String getFilterId() {
    return "" + positionTypeId;
  }

  @Override
  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public String getId() {
    return "" + positionTypeId;
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public long getNumId() {
    return positionTypeId;
  }

  public long getPositionTypeId() {
    return positionTypeId;
  }

  public void setPositionTypeId(long positionTypeId) {
    this.positionTypeId = positionTypeId;
  }

  public String getSyncReferenceNumber() {
    return syncReferenceNumber;
  }

  public void setSyncReferenceNumber(String syncReferenceNumber) {
    this.syncReferenceNumber = syncReferenceNumber;
  }
}
