/*
 * Room entity for the "application" table that can also be passed between Android components as a
 * Parcelable, and that reports itself through GroupInfo and the BaseAbsPOJO overrides. Columns
 * come from the annotated fields, while @Ignore fields live only in memory. Some of those
 * in-memory fields (the app type, urlWithHash, uid) still travel through the parcel. Two getters
 * compute a value on first use and cache it: the AppType from the type string and the display name
 * from the raw name. A comparator orders instances by raw name, and a nested holder lets a query
 * return a row together with a joined group name.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.model.TabType;

import app.model.AppType;

import java.util.Comparator;
import java.util.Date;

import app.sync.model.GroupInfo;

import app.util.AppUtils;
import app.util.DateTimeUtils;

@Entity(tableName = "application")
public class RApplication extends BaseAbsPOJO implements Parcelable, GroupInfo {
    /**
     * Parcelable contract: the system rebuilds instances by passing each parcel to the Parcel
     * constructor, and uses newArray to size arrays for bulk reads.
     */
    public static final Parcelable.Creator<RApplication> CREATOR = new Parcelable.Creator<RApplication>() {
        @Override
        public RApplication createFromParcel(Parcel source) {
            return new RApplication(source);
        }

        @Override
        public RApplication[] newArray(int size) {
            return new RApplication[size];
        }
    };

    @ColumnInfo(name = "applicationId")
    @PrimaryKey
    private long applicationId = -1;
    @ColumnInfo(name = "groupId")
    private long groupId;
    @ColumnInfo(name = "extGroupId")
    private String extGroupID;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "type")
    private String type;
    @Ignore
    private AppType _applicationType;
    @ColumnInfo(name = "image")
    private String image;
    @ColumnInfo(name = "reg_url")
    private String reg_url;
    @ColumnInfo(name = "viewer_xml_url")
    private String viewer_xml_url;
    @ColumnInfo(name = "viewer_hash")
    private String viewer_hash;
    @ColumnInfo(name = "timestamp")
    private String timestamp;
    @ColumnInfo(name = "expiration_time")
    private String expiration_time;
    @Ignore
    private String groupName;
    @Ignore
    private String _name;
    @Ignore
    private boolean isSelected = false;
    @Ignore
    public String errorObtainingHash;
    @Ignore
    private String urlWithHash;
    @Ignore
    private String uid;

    public RApplication() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one method without
     * the other shifts every later value. groupName, _name, isSelected and errorObtainingHash are
     * not in the parcel and come back as null or false.
     */
    public RApplication(Parcel in) {
        this.applicationId = in.readLong();
        this.groupId = in.readLong();
        this.extGroupID = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        // A null written here reads back as null, and getApplicationType then recomputes the value
        // from type.
        this._applicationType = (AppType) in.readSerializable();
        this.image = in.readString();
        this.reg_url = in.readString();
        this.viewer_xml_url = in.readString();
        this.viewer_hash = in.readString();
        this.timestamp = in.readString();
        this.expiration_time = in.readString();
        this.urlWithHash = in.readString();
        this.uid = in.readString();
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so there are no content flags.
        return 0;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public AppType getApplicationType() {
        // While the cache is null, each call applies AppType.fromType to the raw type string and
        // stores the result. A null result leaves the cache empty, so the next call tries again.
        if (_applicationType == null)
            _applicationType = AppType.fromType(type);

        return _applicationType;
    }

    public Date getExpirationTimeAsDate() {
        // Parsing of the UTC expiration string is done entirely by DateTimeUtils.parseUtc.
        return DateTimeUtils.parseUtc(expiration_time);
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public String getExtGroupID() {
        return extGroupID;
    }

    public void setExtGroupID(String extGroupID) {
        this.extGroupID = extGroupID;
    }

    /**
     * Boxed form of groupId for GroupInfo. It is never null.
     */
    @Override
    public Long getGroupID() {
        return groupId;
    }

    @Override
    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageLink() {
        return getImage();
    }

    @Override
    public String getModelName() {
        // Fixed model name that matches the Room table name.
        return "application";
    }

    @Override
    public TabType getNMIType() {
        return TabType.AppItem;
    }

    @Override
    public String getName() {
        // The first call normalizes the raw name with AppUtils.normalizeHomeType and stores the
        // result in _name; later calls return that stored value. A null result is not cached, so
        // the normalization runs again.
        if (_name != null)
            return _name;

        return _name = AppUtils.normalizeHomeType(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getNumId() {
        // The numeric id reported through the interface is the primary key.
        return applicationId;
    }

    public String getReg_url() {
        return reg_url;
    }

    public void setReg_url(String reg_url) {
        this.reg_url = reg_url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrlWithHash() {
        return urlWithHash;
    }

    public void setUrlWithHash(String urlWithHash) {
        this.urlWithHash = urlWithHash;
    }

    public String getViewer_hash() {
        return viewer_hash;
    }

    public void setViewer_hash(String viewer_hash) {
        this.viewer_hash = viewer_hash;
    }

    public String getViewer_xml_url() {
        return viewer_xml_url;
    }

    public void setViewer_xml_url(String viewer_xml_url) {
        this.viewer_xml_url = viewer_xml_url;
    }


    @Override
    public String toString() {
        // Includes the in-memory caches, so the output differs depending on whether they have been
        // filled yet.
        return "RApplication{" +
                "applicationId=" + applicationId +
                ", groupId=" + groupId +
                ", extGroupID='" + extGroupID + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", _applicationType=" + _applicationType +
                ", image='" + image + '\'' +
                ", reg_url='" + reg_url + '\'' +
                ", viewer_xml_url='" + viewer_xml_url + '\'' +
                ", viewer_hash='" + viewer_hash + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", expiration_time='" + expiration_time + '\'' +
                ", groupName='" + groupName + '\'' +
                ", _name='" + _name + '\'' +
                ", isSelected=" + isSelected +
                ", errorObtainingHash='" + errorObtainingHash + '\'' +
                ", urlWithHash='" + urlWithHash + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.applicationId);
        dest.writeLong(this.groupId);
        dest.writeString(this.extGroupID);
        dest.writeString(this.name);
        dest.writeString(this.type);
        // AppType goes through Java serialization and must stay Serializable. Null is written when
        // the cache was never filled.
        dest.writeSerializable(this._applicationType);
        dest.writeString(this.image);
        dest.writeString(this.reg_url);
        dest.writeString(this.viewer_xml_url);
        dest.writeString(this.viewer_hash);
        dest.writeString(this.timestamp);
        dest.writeString(this.expiration_time);
        dest.writeString(this.urlWithHash);
        dest.writeString(this.uid);
    }

    public static class RApplicationComparator implements Comparator<RApplication> {
        @Override
        public int compare(RApplication o1, RApplication o2) {
            // A null on either side counts as equal, for example compare(null, a) returns 0.
            if (o1 == null || o2 == null)
                return 0;

            // Compares raw names with String.compareTo, which is case-sensitive, so "Zeta" sorts
            // before "alpha". The normalized names from getName are not used.
            return getSortName(o1).compareTo(getSortName(o2));
        }
    }

    // Raw (unnormalized) name used for sorting
    static String getSortName(RApplication o1) {
        return o1.name;
    }

    public static class WithGroupName {
        @Embedded
        public RApplication application;
        public String groupName;
    }
}
