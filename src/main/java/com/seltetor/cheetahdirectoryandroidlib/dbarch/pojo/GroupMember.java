/*
 * Records one contact's membership in one group in the groupmember table, with status, access
 * type, expiration and upload permissions. Rows are keyed by groupMemberId, groupId and contactId
 * together. The class fills the inherited numeric id, group id and contact id hooks from those key
 * fields. Both permission getters treat an unset flag as false.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "groupmember", primaryKeys = {"groupMemberId", "groupId", "contactId"})
public class GroupMember extends BaseAbsPOJO {

  // Only groupMemberId gets a -1 default; groupId and contactId start at 0 until set.
  private long groupMemberId = -1;
  private long groupId;

  private long contactId;
  private Long statusTypeId;
  // Nullable, so an unset expiration stays null rather than 0.
  private Long expirationDate;
  private Long accessTypeId;
  private String extUserId;

  @TypeConverters(BooleanConverter.class)
  private Boolean canUploadPhoto;

  @TypeConverters(BooleanConverter.class)
  private Boolean canUploadFile;

  public long getGroupMemberId() {
    return groupMemberId;
  }

  public void setGroupMemberId(long groupMemberId) {
    this.groupMemberId = groupMemberId;
  }

  @Override
  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  @Override
  public long getContactId() {
    return contactId;
  }

  public void setContactId(long contactId) {
    this.contactId = contactId;
  }

  public Long getStatusTypeId() {
    return statusTypeId;
  }

  public void setStatusTypeId(Long statusTypeId) {
    this.statusTypeId = statusTypeId;
  }

  public Long getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(Long expirationDate) {
    this.expirationDate = expirationDate;
  }

  @Override
  public long getNumId() {
    // The numeric id is the member id alone, not the full three-part key.
    return groupMemberId;
  }

  public Long getAccessTypeId() {
    return accessTypeId;
  }

  public void setAccessTypeId(Long accessTypeId) {
    this.accessTypeId = accessTypeId;
  }

  public Boolean getCanUploadPhoto() {
    // Null reads as false, so the permission must be granted explicitly; canUploadFile follows the
    // same rule.
    return canUploadPhoto == null ? false : canUploadPhoto;
  }

  public void setCanUploadPhoto(Boolean canUploadPhoto) {
    this.canUploadPhoto = canUploadPhoto;
  }

  public Boolean getCanUploadFile() {
    return canUploadFile == null ? false : canUploadFile;
  }

  public void setCanUploadFile(Boolean canUploadFile) {
    this.canUploadFile = canUploadFile;
  }

  public String getExtUserId() {
    return extUserId;
  }

  public void setExtUserId(String extUserId) {
    this.extUserId = extUserId;
  }
}
