package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Fts4;

/**
 * Full-text index over the searchable text columns of complex_contacts. Room keeps it in step with
 * that table through triggers; the contact search matches against it.
 */
@Fts4(contentEntity = ComplexContact.class)
@Entity(tableName = "complex_contact_fts")
public class ComplexContactFTS {
  public String type;
  public String title;
  public String preferredName;
  public String firstName;
  public String middleName;
  public String lastName;
  public String suffix;
  public String photoUrl;
  public String thumbnailUrl;
  public String positionTypes;
  public String groupNames;
}
