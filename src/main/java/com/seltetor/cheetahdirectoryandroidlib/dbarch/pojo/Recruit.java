/*
 * Room entity for the "recruit" table that exposes contact data through IContact. Equality and
 * hashing use only the external contact id and the group id, not the contactId primary key, so two
 * rows with different keys but the same pair are equal. getName builds a display name from the
 * name fields, and init copies a fixed subset of fields from another instance.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;

@Entity(tableName = "recruit")
public class Recruit implements IContact {
    /**
     * Together with groupId, this forms the identity used by equals and hashCode.
     */
    private String extContactId;
    private String extGroupId;
    private String firstName;
    private String lastName;
    private String middleName;
    private String preferredName;
    private Long groupId;
    private String photoUrl;
    private String thumbnailUrl;
    private String photoId;
    /**
     * Room primary key; it plays no part in equals or hashCode.
     */
    @PrimaryKey
    private long contactId;
    private String title;
    private Long lastFailedRequest;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        Recruit recruit = (Recruit) o;

        // Null-safe comparison: two nulls match, but a null and a value do not.
        if (extContactId != null ? !extContactId.equals(recruit.extContactId) : recruit.extContactId != null)
            return false;

        return groupId != null ? groupId.equals(recruit.groupId) : recruit.groupId == null;
    }

    @Override
    public long getContactId() {
        return contactId;
    }

    public String getExtContactId() {
        return extContactId;
    }

    public String getExtGroupId() {
        return extGroupId;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getFullName() {
        // Returns the same string as getName, so middleName is never included.
        return getName();
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getLastFailedRequest() {
        return lastFailedRequest;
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
     * Starts with preferredName if it is set, otherwise firstName, then appends lastName, trimming
     * each part. Example: preferredName " Bob ", firstName "Robert", lastName "Smith" gives "Bob
     * Smith". Only lastName "Smith" gives "Smith". All null gives "".
     */
    public String getName() {
        StringBuilder b = new StringBuilder();
        if (preferredName != null) {
            b.append(preferredName.trim());
        } else if (firstName != null) {
            b.append(firstName.trim());
        }
        if (lastName != null) {
            // The space is added only after a first part was written, which avoids a leading
            // blank.
            if (b.length() > 0)
                b.append(" ");

            b.append(lastName.trim());
        }
        return b.toString();
    }

    public String getPhotoId() {
        return photoId;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals with the usual 31 multiplier; a null field
        // contributes 0, so equal recruits always share a hash.
        int result = extContactId != null ? extContactId.hashCode() : 0;
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        return result;
    }

    /**
     * Copies the four name fields, both external ids, groupId, photoUrl and contactId from in.
     * title, photoId, thumbnailUrl and lastFailedRequest keep this instance's values. in must not
     * be null.
     */
    public void init(Recruit in) {
        preferredName = in.preferredName;
        firstName = in.firstName;
        middleName = in.middleName;
        lastName = in.lastName;
        extContactId = in.extContactId;
        extGroupId = in.extGroupId;
        groupId = in.groupId;
        photoUrl = in.photoUrl;
        contactId = in.contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setExtContactId(String extContactId) {
        this.extContactId = extContactId;
    }

    public void setExtGroupId(String extGroupId) {
        this.extGroupId = extGroupId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setLastFailedRequest(Long lastFailedRequest) {
        this.lastFailedRequest = lastFailedRequest;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
