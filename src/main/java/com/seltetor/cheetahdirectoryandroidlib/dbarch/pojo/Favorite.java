/*
 * Maps the favorite table as a Room entity that links an owning contact to a favorite contact and
 * holds optional default phone, email and SMS attribute ids. A row is keyed by favoriteId,
 * contactId and favoriteContactId together, so the same contact pair can appear under different
 * favoriteId values. Through INumId it exposes favoriteId as its numeric id, a fixed -1 group id
 * and its model name.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

@Entity(tableName = "favorite", primaryKeys = {"favoriteId", "contactId", "favoriteContactId"})
public class Favorite implements INumId {

  // Key parts default to -1 until a setter is called, so a freshly built instance carries -1 in
  // each key column.
  private long favoriteId = -1;
  private long contactId = -1;
  // Nullable so a favorite can have no default attribute; the OrN1 getters below turn that null
  // into -1.
  private Long defaultPhoneAttributeId;
  private Long defaultEmailAttributeId;
  private Long defaultSMSAttributeId;
  private long favoriteContactId = -1; // The contact id of the favorite contact being added

  @Override
  public long getContactId() {
    return contactId;
  }

  public void setContactId(long contactId) {
    this.contactId = contactId;
  }

  public Long getDefaultEmailAttributeId() {
    return defaultEmailAttributeId;
  }

  // Example: with no default email stored this returns -1, and with 17 stored it returns 17.
  public long getDefaultEmailAttributeIdOrN1() {
    return defaultEmailAttributeId == null ? -1 : defaultEmailAttributeId;
  }

  public void setDefaultEmailAttributeId(Long defaultEmailAttributeId) {
    this.defaultEmailAttributeId = defaultEmailAttributeId;
  }

  public Long getDefaultPhoneAttributeId() {
    return defaultPhoneAttributeId;
  }

  public long getDefaultPhoneAttributeIdOrN1() {
    return defaultPhoneAttributeId == null ? -1 : defaultPhoneAttributeId;
  }

  public void setDefaultPhoneAttributeId(Long defaultPhoneAttributeId) {
    this.defaultPhoneAttributeId = defaultPhoneAttributeId;
  }

  public long getFavoriteContactId() {
    return favoriteContactId;
  }

  public void setFavoriteContactId(long favoriteContactId) {
    this.favoriteContactId = favoriteContactId;
  }

  public long getFavoriteId() {
    return favoriteId;
  }

  public void setFavoriteId(long favoriteId) {
    this.favoriteId = favoriteId;
  }

  @Override
  public long getGroupId() {
    // There is no group field here, so the group id is the constant -1 whatever the state.
    return -1;
  }

  @Override
  public String getModelName() {
    return MODEL_NAME;
  }

  @Override
  public long getNumId() {
    return favoriteId;
  }

  public Long getDefaultSMSAttributeId() {
    return defaultSMSAttributeId;
  }

  public long getDefaultSMSAttributeIdOrN1() {
    return defaultSMSAttributeId == null ? -1 : defaultSMSAttributeId;
  }

  public void setDefaultSMSAttributeId(Long defaultSMSAttributeId) {
    this.defaultSMSAttributeId = defaultSMSAttributeId;
  }

  // Same text as the table name; getModelName returns it.
  public static final String MODEL_NAME = "favorite";
}
