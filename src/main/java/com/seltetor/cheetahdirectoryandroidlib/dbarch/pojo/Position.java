/*
 * Ties a contact to a position type within a group in the position table, with start and end dates
 * kept as text and a sync reference number. Unlike the other position tables here, only positionId
 * forms the primary key.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

@Entity(tableName = "position", primaryKeys = {"positionId"})
public class Position extends BaseAbsPOJO {

  private long positionId = -1;
  private long positionTypeId = -1;
  private long groupId = -1;
  private String startDate;
  private String endDate;
  // contactId has no -1 default, so an unset contact reads as 0 while the other ids read -1.
  private long contactId;
  private String syncReferenceNumber;

  @Override
  public long getContactId() {
    return contactId;
  }

  public void setContactId(long contactId) {
    this.contactId = contactId;
  }

  public String getEndDate() {
    return endDate;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  @Override
  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  // Builds a text key from all four ids in a fixed order: groupId 5, positionId 12, positionTypeId
  // 3 and contactId 40 give "5:12:3:40"; a fresh instance gives "-1:-1:-1:0".
  public String getId() {
    return groupId + ":" + positionId + ":" + positionTypeId + ":" + contactId;
  }

  public long getPositionId() {
    return positionId;
  }

  public void setPositionId(long positionId) {
    this.positionId = positionId;
  }

  @Override
  public long getNumId() {
    // Goes through the getter, so the numeric id is positionId.
    return getPositionId();
  }

  public long getPositionTypeId() {
    return positionTypeId;
  }

  public void setPositionTypeId(long positionTypeId) {
    this.positionTypeId = positionTypeId;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public String getSyncReferenceNumber() {
    return syncReferenceNumber;
  }

  public void setSyncReferenceNumber(String syncReferenceNumber) {
    this.syncReferenceNumber = syncReferenceNumber;
  }
}
