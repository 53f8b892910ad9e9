/*
 * Holds a contact's photo and thumbnail URLs and an upload time kept as text, as entries of the
 * photo table. Rows are keyed by photoId, contactId and from_vms together. The same photo id and
 * contact can therefore appear twice, once for each from_vms value.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "photo", primaryKeys = {"photoId", "contactId", "from_vms"})
public class Photo extends BaseAbsPOJO {

  // Both ids default to -1 until set; from_vms defaults to false.
  private long photoId = -1;
  private long contactId = -1;
  private String photoUrl;
  private String thumbnailUrl;
  private String uploadDateTime;

  @TypeConverters(BooleanConverter.class)
  private boolean from_vms = false;

  @Override
  public long getContactId() {
    return contactId;
  }

  public void setContactId(long contactId) {
    this.contactId = contactId;
  }

  public long getPhotoId() {
    return photoId;
  }

  public void setPhotoId(long photoId) {
    this.photoId = photoId;
  }

  // String form of photoId, for example 7 becomes "7" and an unset photo gives "-1".
  public String getId() {
    return "" + photoId;
  }

  @Override
  public long getNumId() {
    // The numeric id is photoId alone, not the full three-part key.
    return photoId;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }

  public void setPhotoUrl(String photoUrl) {
    this.photoUrl = photoUrl;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }


  public String getUploadDateTime() {
    return uploadDateTime;
  }

  public void setUploadDateTime(String uploadDateTime) {
    this.uploadDateTime = uploadDateTime;
  }

  public boolean isFrom_vms() {
    return from_vms;
  }

  public void setFrom_vms(boolean from_vms) {
    this.from_vms = from_vms;
  }
}
