/*
 * Stores a flattened contact row in the complex_contacts Room table, keyed by contactId. Each row
 * holds names, photo links, position and group strings, and work, home and other phones and
 * emails, with BooleanConverter handling isFavorite. equals and hashCode cover the id, the
 * favorite flag and every string field except ord_lastName, positionTidsByGids and groupNames, so
 * two rows that differ only in those three count as equal. getName and getFullName build display
 * names from the first and last name in different ways.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

@Entity(tableName = "complex_contacts")
public class ComplexContact implements IContact {

    /**
     * Room does not generate this key here, so the id comes only from setContactId.
     */
    @PrimaryKey
    private long contactId;
    /**
     * Stored through BooleanConverter rather than Room's built-in boolean mapping.
     */
    @TypeConverters(BooleanConverter.class)
    private boolean isFavorite;
    /**
     * Every remaining column is a nullable String; equals, hashCode and getName all accept null as
     * a value.
     */
    private String type;
    private String title;
    private String preferredName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String suffix;
    private String photoUrl;
    private String thumbnailUrl;
    /**
     * Position and group data are kept as single strings; nothing in this class parses or splits
     * them.
     */
    private String positionTypes;
    private String positionTypeIds;
    private String positionGroups;
    private String positionGroupIds;
    private String topLevelGroups;
    private String subGroups;
    private String phoneWork;
    private String phoneHome;
    private String phoneOther;
    private String emailWork;
    private String emailHome;
    private String emailOther;
    private String ord_lastName;
    private String positionTidsByGids;
    private String groupNames;

    /**
     * Requires the exact same class, so a subclass instance never equals a ComplexContact. It then
     * checks each field in turn and returns false at the first mismatch. Any field added here must
     * also be added to hashCode, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        final ComplexContact that = (ComplexContact) o;

        // The primitive id and favorite flag are compared first with !=, before the string checks.
        if (this.contactId != that.contactId) return false;

        if (this.isFavorite != that.isFavorite) return false;

        // Each string check applies the same rule: two nulls match, a null and a non-null do not,
        // and otherwise String.equals decides.
        if (this.type != null ? !this.type.equals(that.type) : that.type != null) return false;

        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;

        if (this.preferredName != null ? !this.preferredName.equals(that.preferredName) : that.preferredName != null)
            return false;

        if (this.firstName != null ? !this.firstName.equals(that.firstName) : that.firstName != null)
            return false;

        if (this.middleName != null ? !this.middleName.equals(that.middleName) : that.middleName != null)
            return false;

        if (this.lastName != null ? !this.lastName.equals(that.lastName) : that.lastName != null)
            return false;

        if (this.suffix != null ? !this.suffix.equals(that.suffix) : that.suffix != null)
            return false;

        if (this.photoUrl != null ? !this.photoUrl.equals(that.photoUrl) : that.photoUrl != null)
            return false;

        if (this.thumbnailUrl != null ? !this.thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null)
            return false;

        if (this.positionTypes != null ? !this.positionTypes.equals(that.positionTypes) : that.positionTypes != null)
            return false;

        if (this.positionTypeIds != null ? !this.positionTypeIds.equals(that.positionTypeIds) : that.positionTypeIds != null)
            return false;

        if (this.positionGroups != null ? !this.positionGroups.equals(that.positionGroups) : that.positionGroups != null)
            return false;

        if (this.positionGroupIds != null ? !this.positionGroupIds.equals(that.positionGroupIds) : that.positionGroupIds != null)
            return false;

        if (this.topLevelGroups != null ? !this.topLevelGroups.equals(that.topLevelGroups) : that.topLevelGroups != null)
            return false;

        if (this.subGroups != null ? !this.subGroups.equals(that.subGroups) : that.subGroups != null)
            return false;

        if (this.phoneWork != null ? !this.phoneWork.equals(that.phoneWork) : that.phoneWork != null)
            return false;

        if (this.phoneHome != null ? !this.phoneHome.equals(that.phoneHome) : that.phoneHome != null)
            return false;

        if (this.phoneOther != null ? !this.phoneOther.equals(that.phoneOther) : that.phoneOther != null)
            return false;

        if (this.emailWork != null ? !this.emailWork.equals(that.emailWork) : that.emailWork != null)
            return false;

        if (this.emailHome != null ? !this.emailHome.equals(that.emailHome) : that.emailHome != null)
            return false;

        // The last check returns its result directly; ord_lastName, positionTidsByGids and
        // groupNames are never compared.
        return this.emailOther != null ? this.emailOther.equals(that.emailOther) : that.emailOther == null;
    }

    @Override
    public long getContactId() {
        return contactId;
    }

    public String getEmailHome() {
        return emailHome;
    }

    public String getEmailOther() {
        return emailOther;
    }

    public String getEmailWork() {
        return emailWork;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    /**
     * Concatenates without null checks or trimming, so a null part shows as the text null: first
     * null and last "Lee" give "null Lee".
     */
    @Override
    public String getFullName() {
        return ((getFirstName() + " ") + getLastName());
    }

    public String getGroupNames() {
        return groupNames;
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
     * Trims each part, skips null parts, and adds a space only when text is already present. For
     * example, " Ann " and "Lee" give "Ann Lee", null and "Lee" give "Lee", and both null give "".
     * A first name of only spaces trims to empty, so no leading space is added. The result is
     * rebuilt on every call.
     */
    public String getName() {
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
        return name.toString();
    }

    public String getOrd_lastName() {
        return ord_lastName;
    }

    public String getPhoneHome() {
        return phoneHome;
    }

    public String getPhoneOther() {
        return phoneOther;
    }

    public String getPhoneWork() {
        return phoneWork;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }
    public String getPositionGroupIds() {
        return positionGroupIds;
    }

    public String getPositionGroups() {
        return positionGroups;
    }

    public String getPositionTidsByGids() {
        return positionTidsByGids;
    }

    public String getPositionTypeIds() {
        return positionTypeIds;
    }
    public String getPositionTypes() {
        return positionTypes;
    }
    public String getPreferredName() {
        return preferredName;
    }

    public String getSubGroups() {
        return subGroups;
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

    public String getTopLevelGroups() {
        return topLevelGroups;
    }

    public String getType() {
        return type;
    }

    /**
     * Uses the same fields as equals. It folds the long id into an int by XORing its high and low
     * 32 bits, then mixes in each field with the multiplier 31. A null field adds 0 and isFavorite
     * adds 1 or 0. The field order differs from equals, which does not affect consistency, but
     * reordering these lines changes every hash value.
     */
    @Override
    public int hashCode() {
        // For contactId 5 the high 32 bits are 0, so the starting value is 5.
        int result = (int) (contactId ^ (contactId >>> 32));
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (preferredName != null ? preferredName.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (middleName != null ? middleName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        result = 31 * result + (isFavorite ? 1 : 0);
        result = 31 * result + (positionTypes != null ? positionTypes.hashCode() : 0);
        result = 31 * result + (positionTypeIds != null ? positionTypeIds.hashCode() : 0);
        result = 31 * result + (positionGroups != null ? positionGroups.hashCode() : 0);
        result = 31 * result + (positionGroupIds != null ? positionGroupIds.hashCode() : 0);
        result = 31 * result + (topLevelGroups != null ? topLevelGroups.hashCode() : 0);
        result = 31 * result + (subGroups != null ? subGroups.hashCode() : 0);
        result = 31 * result + (phoneWork != null ? phoneWork.hashCode() : 0);
        result = 31 * result + (phoneHome != null ? phoneHome.hashCode() : 0);
        result = 31 * result + (phoneOther != null ? phoneOther.hashCode() : 0);
        result = 31 * result + (emailWork != null ? emailWork.hashCode() : 0);
        result = 31 * result + (emailHome != null ? emailHome.hashCode() : 0);
        result = 31 * result + (emailOther != null ? emailOther.hashCode() : 0);
        return result;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Setters assign values as given and check nothing, so null or blank values reach getName,
     * equals and hashCode unchanged.
     */
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setEmailHome(String emailHome) {
        this.emailHome = emailHome;
    }

    public void setEmailOther(String emailOther) {
        this.emailOther = emailOther;
    }

    public void setEmailWork(String emailWork) {
        this.emailWork = emailWork;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setOrd_lastName(String ord_lastName) {
        this.ord_lastName = ord_lastName;
    }

    public void setPhoneHome(String phoneHome) {
        this.phoneHome = phoneHome;
    }

    public void setPhoneOther(String phoneOther) {
        this.phoneOther = phoneOther;
    }

    public void setPhoneWork(String phoneWork) {
        this.phoneWork = phoneWork;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPositionGroupIds(String positionGroupIds) {
        this.positionGroupIds = positionGroupIds;
    }

    public void setPositionGroups(String positionGroups) {
        this.positionGroups = positionGroups;
    }

    public void setPositionTidsByGids(String positionTidsByGids) {
        this.positionTidsByGids = positionTidsByGids;
    }

    public void setPositionTypeIds(String positionTypeIds) {
        this.positionTypeIds = positionTypeIds;
    }

    public void setPositionTypes(String positionTypes) {
        this.positionTypes = positionTypes;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public void setSubGroups(String subGroups) {
        this.subGroups = subGroups;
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

    public void setTopLevelGroups(String topLevelGroups) {
        this.topLevelGroups = topLevelGroups;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Shows only the id and the raw first and last names, e.g. "[42] Ann Lee"; a null name prints
     * as null.
     */
    @Override
    public String toString() {
        return "[" + contactId +  "] " + firstName + " " + lastName;
    }
}
