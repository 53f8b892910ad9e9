/*
 * Holds entries of the notification_channels table as a Room entity keyed by name plus gid
 * together, with a removed flag stored for each entry.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "notification_channels", primaryKeys = {"name", "gid"})
public class NotificationChannel {

  // This no-argument constructor lets Room build rows and fill fields through the setters.
  public NotificationChannel() {}

  public @NonNull String getName() {
    return name;
  }

  public void setName(@NonNull String name) {
    this.name = name;
  }

  public @NonNull Long getGid() {
    return gid;
  }

  public void setGid(@NonNull Long gid) {
    this.gid = gid;
  }

  public boolean isRemoved() {
    return removed;
  }

  public void setRemoved(boolean removed) {
    this.removed = removed;
  }

  // Both key parts are non-null object types, as Room requires for primary key columns.
  @NonNull
  private String name;
  @NonNull
  private Long gid;
  @TypeConverters(BooleanConverter.class)
  private boolean removed;
}
