/*
 * Holds one contact row of the contact Room table, keyed by contactId, with name, title, photo
 * fields and a nullable deletion flag. Fields marked @Ignore, such as the cached name, first
 * letter, positions and group data, live only in memory and are not stored by Room. getName builds
 * and caches a display name that getFullName returns.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

import java.util.List;

@Entity(tableName = "contact")
public class Contact extends BaseAbsPOJO implements IContact {

    @PrimaryKey
    private long contactId = -1;

    private String type;
    private String title;
    private String preferredName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String suffix;
    private String photoUrl;
    private String thumbnailUrl;
    private Long photoId;

    @Ignore
    protected String first_letter;
    @Ignore
    protected String name;

    /**
     * Boxed so the column can hold null; isDeleted() reports null as false.
     */
    @TypeConverters(BooleanConverter.class)
    private Boolean isDeleted;

    public Boolean isDeleted() {
        if (isDeleted == null)
            return false;
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
    
    /**
     * These public fields have no accessors and are ignored by Room, so they are set by direct
     * field access and are empty again after a reload.
     */
    @Ignore
    public List<String> positions;
    
    @Ignore
    public String positionsString;
    
    @Ignore
    public List<String> topGroups;
    
    @Ignore
    public String groupString;
    
    @Ignore
    public boolean is_favorite;

    @Override
    public long getContactId() {
        return contactId;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    @Override
    public String getFullName() {
        return getName();
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Builds the name on the first call and stores it in the name field. setFirstName and
     * setLastName do not clear it, so name changes made after that call do not show. Each part is
     * trimmed and a space goes only between two present parts: "Ann " and " Lee" give "Ann Lee",
     * and both null give an empty string, which is also cached.
     */
    public String getName() {
        if (name == null) {
            // This local builder shadows the field, hence the assignment to this.name below.
            StringBuilder name = new StringBuilder();
            if (firstName != null) {
                name.append(firstName.trim());
            }
            if (lastName != null) {
                if (name.length() > 0) {
                    name.append(" ");
                }
                name.append(lastName.trim());
            }
            this.name = name.toString();
        }
        return name;
    }

    /**
     * Returns contactId itself, including the -1 default.
     */
    @Override
    public long getNumId() {
        return contactId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setFirstLetter(String first_letter) {
        this.first_letter = first_letter;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
