/*
 * Holds one directory application entry that can be shown as a list row and passed between Android
 * components through a Parcel. The type is kept both as its raw name and as a resolved AppType,
 * and the date both as text and as a parsed Date, so each pair can be rebuilt from its text half.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppType;

import com.seltetor.cheetahdirectoryandroidlib.fragment.model.ItemType;
import com.seltetor.cheetahdirectoryandroidlib.listing.item.ListItem;
import com.seltetor.cheetahdirectoryandroidlib.utils.DateParser;

import java.util.Date;

public class ApplicationModel implements Parcelable, ListItem {
    public String appId;
    public String name;
    public String title;
    public String group;
    public String summary;
    public String shortName;
    private String typeName;
    private AppType type;
    public String iconUrl;
    public String url;
    public String category;
    public String source;
    private String dateText;
    private Date date;
    public String tag;
    private String extraPath;
    private String extraQuery;

    public ApplicationModel() {
    }

    public ApplicationModel(String name) {
        this.name = name;
    }

    public ApplicationModel(String name, String title, String group, String shortName, String type, String iconUrl, String url) {
        this.title = title;
        this.name = name;
        this.group = group;
        this.shortName = shortName;
        this.typeName = type;
        // The raw name is kept in typeName as well, so getType can try resolving it again later if
        // this resolution yields UNKNOWN.
        this.type = AppType.fromType(type);
        this.iconUrl = iconUrl;
        this.url = url;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one place must be mirrored in the other, or every later field is read into the
     * wrong member.
     */
    public ApplicationModel(Parcel in) {
        name = in.readString();
        title = in.readString();
        group = in.readString();
        summary = in.readString();
        shortName = in.readString();
        typeName = in.readString();
        type = (AppType) in.readSerializable();
        iconUrl = in.readString();
        url = in.readString();
        category = in.readString();
        source = in.readString();
        // Goes through setDateText rather than assigning the field, because only the text is
        // parcelled and the Date has to be parsed again from it.
        setDateText(in.readString());
        extraPath = in.readString();
        extraQuery = in.readString();
    }

    public String getDateText() {
        return dateText;
    }

    public Date getDate() {
        return date;
    }

    public void setDateText(String dateText) {
        // The Date is cleared first so that a null text never leaves an earlier parsed Date
        // behind; only non-null text is handed to DateParser.
        this.dateText = dateText;
        this.date = null;
        if (dateText != null) {
            this.date = DateParser.parse(dateText);
        }
    }

    public AppType getType() {
        // Resolves lazily from typeName when no type is set yet or it is UNKNOWN, for example
        // after the no-argument constructor followed by setTypeName, and caches the result in
        // type.
        if (type == null || type == AppType.UNKNOWN) {
            type = AppType.fromType(typeName);
        }
        return type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
        this.type = AppType.fromType(typeName);
    }

    @Override
    public String toString() {
        // Prefers shortName and falls back to title; if both are null the result is null.
        return shortName != null ? shortName : title;
    }

    @Override
    public int hashCode() {
        // Derives the hash from toString, so two models with the same shortName, or with the same
        // title when shortName is null, hash equally; a null text hashes to 0.
        String text = toString();
        return text != null ? text.hashCode() : 0;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(title);
        out.writeString(group);
        out.writeString(summary);
        out.writeString(shortName);
        out.writeString(typeName);
        // The resolved type is written as a Serializable while every other field is written as a
        // string, so the reader must use readSerializable at the matching position.
        out.writeSerializable(type);
        out.writeString(iconUrl);
        out.writeString(url);
        out.writeString(category);
        out.writeString(source);
        out.writeString(dateText);
        out.writeString(extraPath);
        out.writeString(extraQuery);
    }

    /**
     * Used by Android to rebuild instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<ApplicationModel> CREATOR
            = new Parcelable.Creator<ApplicationModel>() {
        public ApplicationModel createFromParcel(Parcel in) {
            return new ApplicationModel(in);
        }

        public ApplicationModel[] newArray(int size) {
            return new ApplicationModel[size];
        }
    };

    @Override
    public String getDisplayName() {
        // Returns only shortName, with no fallback to title as in toString.
        return shortName;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.AppItem;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public String getExtraPath() {
        return extraPath;
    }

    public void setExtraPath(String extraPath) {
        this.extraPath = extraPath;
    }

    public String getExtraQuery() {
        return extraQuery;
    }

    public void setExtraQuery(String extraQuery) {
        this.extraQuery = extraQuery;
    }
}
