package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * A group newly open to the user, as the new-spots request lists it. Keyed by group and contact;
 * the ids stay -1 until set, and NewSpotsHandler drops a spot whose group id was never set.
 */
@Entity(tableName = "new_spots", primaryKeys = {"groupId", "contactId"})
public class NewSpot {
  private String name;
  private long groupId = -1;
  private long contactId = -1;
  private String contactName;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public long getContactId() {
    return contactId;
  }

  public void setContactId(long contactId) {
    this.contactId = contactId;
  }

  public String getContactName() {
    return contactName;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }
}
