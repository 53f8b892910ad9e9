/*
 * Models the groups table as a Room entity keyed by a non-null groupId, with descriptive fields
 * and links to parent and top-level groups by id. It serves as a filter item through IFilterItem,
 * where the filter id is the group id as text. Two flags get defaults in their getters: a missing
 * deleted flag reads as false and a missing on flag reads as true. The nested WithMCount holder
 * pairs a group with an extra count column for queries that return both.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IFilterItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "groups")
public class Group implements IFilterItem {

  public static class WithMCount {
    @Embedded
    public Group group;
    public long mcount;
  }

  @Override
  public String getFilterId() {
    // Concatenation turns the Long into decimal text, for example 42 becomes "42"; a null id would
    // give "null".
    return "" + groupId;
  }

  /**
   * Same text as getFilterId, so callers using either get identical strings.
   */
  public String getId() {
    return "" + groupId;
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Long getGroupId() {
    return groupId;
  }

  public void setGroupId(Long groupId) {
    this.groupId = groupId;
  }

  /**
   * Not a stored field: each call runs a lookup through the shared database's group model with
   * topLevelGroupId, so the result reflects current database contents and nothing is cached.
   */
  public Group getTopLevelGroup() {
    return AppDatabase.shared().groupModel().getGroup(topLevelGroupId);
  }

  public Long getTopLevelGroupId() {
    return topLevelGroupId;
  }

  public void setTopLevelGroupId(Long topLevelGroupId) {
    this.topLevelGroupId = topLevelGroupId;
  }

  public String getOrganizationId() {
    return organizationId;
  }

  public void setOrganizationId(String organizationId) {
    this.organizationId = organizationId;
  }

  public Long getParentGroupId() {
    return parentGroupId;
  }

  public void setParentGroupId(Long parentGroupId) {
    this.parentGroupId = parentGroupId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Long getPriority() {
    return priority;
  }

  public void setPriority(Long priority) {
    this.priority = priority;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getMenuItems() {
    return menuItems;
  }

  public void setMenuItems(String menuItems) {
    this.menuItems = menuItems;
  }

  public Long getMembersCount() {
    return membersCount;
  }

  public void setMembersCount(Long membersCount) {
    this.membersCount = membersCount;
  }

  public Long getPhotoId() {
    return photoId;
  }

  public void setPhotoId(Long photoId) {
    this.photoId = photoId;
  }

  public Boolean isDeleted() {
    // A null flag reads as false, so a group counts as not deleted by default.
    return isDeleted == null ? false : isDeleted;
  }

  public void setIsDeleted(Boolean deleted) {
    isDeleted = deleted;
  }

  public Boolean isGroupOn() {
    // Unlike isDeleted, a null flag here reads as true, so a group counts as on unless it was set
    // to false.
    return isGroupOn == null ? true : isGroupOn;
  }

  public void setIsGroupOn(Boolean groupOn) {
    isGroupOn = groupOn;
  }

  public String getHomepage() {
    return homepage;
  }

  public void setHomepage(String homepage) {
    this.homepage = homepage;
  }

  public String getExtGroupId() {
    return extGroupId;
  }

  public void setExtGroupId(String extGroupId) {
    this.extGroupId = extGroupId;
  }

  @NonNull
  @PrimaryKey
  private Long groupId;
  private String name;
  private String organizationId;
  private Long topLevelGroupId;
  private Long parentGroupId;
  private String description;
  private Long priority;
  private String type;
  private String status;
  private String menuItems;
  private Long membersCount;
  private Long photoId;
  /**
   * Column mapping for both flags goes through BooleanConverter.
   */
  @TypeConverters(BooleanConverter.class)
  private Boolean isDeleted;
  @TypeConverters(BooleanConverter.class)
  private Boolean isGroupOn;
  private String homepage;
  private String extGroupId;

  @Override
  public String toString() {
    return "groupId: " + groupId + " name: " + name;
  }
}
