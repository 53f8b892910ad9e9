/*
 * Holds one cached item of an application, stored as a row in a Room table with its posting,
 * registration, file-bucket and location fields, and turns its date text into Date, epoch and
 * display values. Date parsing runs through three shared static formatters that differ only in
 * time zone, and the choice between them depends on whether date_utc is set and whether date ends
 * in a "U" marker. Fields marked @Ignore are not stored; callers fill them after loading, and they
 * still take part in equals and hashCode. The nested WithCalPagingInfo embeds an item next to
 * paging data and reads its fields through static accessors.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IListableItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;
import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.util.ErrorReporter;

import app.credentials.RegistrationStatus;

import app.subitem.ItemData;

import app.calendar.CalendarItem;

import app.model2.WithDatePagingInfo;

/**
 * Rows are keyed by the pair id and application_type, so two items may share an id if their
 * application_type differs; the index covers name, date and applicationId together.
 */
@Entity(tableName = "app_items_cache",
        primaryKeys = {"id", "application_type"},
        indices = {@Index(value = {"name", "date", "applicationId"})
        })
public class AppSubItem implements IListableItem {

    private static final String LOG_TAG = "SpotApp";

    // Parses with a fixed GMT-5 offset, set in the static block below.
    @Ignore
    @Nullable
    public static final DateFormat sourceFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    // Reads and writes text as UTC; used when date_utc is present, when date carries the "U"
    // marker, and for the cached epoch value.
    @Ignore
    @Nullable
    public static final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    // Uses the device's default zone as it was when this class was loaded; a later change to the
    // device zone is not picked up.
    @Ignore
    @Nullable
    public static final DateFormat formatterNoTZ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        // The zones have to be set here, before any parse, because all three formatters share the
        // same pattern and would otherwise all use the default zone.
        sourceFormatter.setTimeZone(TimeZone.getTimeZone("GMT-5"));
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        formatterNoTZ.setTimeZone(Calendar.getInstance().getTimeZone());
    }

    public enum FILE_TYPE {
        PPT,
        DOC,
        DOCX,
        PDF,
        ODT,
        XLS,
        XLSX,
        TXT,
        OTHER
    }

    public enum APP_KIND {
        XML,
        HTML,
        ;

        /**
         * Only "xml" in any letter case gives XML; every other value, including null
         * (equalsIgnoreCase returns false for null), gives HTML. For example "XML" gives XML and
         * "json" gives HTML.
         */
        public static APP_KIND fromString(String strVal) {
            if ("xml".equalsIgnoreCase(strVal)) {
                return XML;
            }
            return HTML;
        }
    }

    public enum ITEM_TYPE {
        FILE,
        FB_APP,
        FB_LINK,
        WEB_LINK,
        OTHER
    }

    @Nullable
    private String appKind;
    // Part of the primary key, so it starts as an empty string rather than null.
    @NonNull
    private String application_type = "";
    private long applicationId;
    @Nullable
    private Long groupId;
    // The other half of the primary key; defaults to an empty string for the same reason.
    @NonNull
    private String id = "";
    @NonNull
    private String name = "";
    @Nullable
    private String image;
    @Nullable
    private String url;
    @Nullable
    private String type;
    @Nullable
    private String sub_type;
    @Nullable
    private Long length_minutes;
    @Nullable
    private String postedbyId, postedbyName, postedbyPhoto;
    @Nullable
    private String postedToExtGroupId, postedToGroupName;
    @Nullable
    private Long postedContactId, postedGroupId;
    @Nullable
    private String reminder_time_utc;
    // Raw date text, which may end in a "U" marker; the date methods below strip the marker before
    // parsing.
    @NonNull
    private String date = "";
    // When non-empty, this text is parsed as UTC in preference to date.
    @NonNull
    private String date_utc = "";
    // Caches the display text built by getFormattedDate; once set it is returned as is, even if
    // date changes later.
    @Nullable
    private String fmPostedDate;
    // Caches epoch milliseconds parsed from date_utc by getTmPostedDate.
    @Nullable
    private Long tmPostedDate;
    @Nullable
    @TypeConverters(BooleanConverter.class)
    private Boolean is_registered;

    // Stored through a converter; getStatus maps a null value to UNKNOWN.
    @Nullable
    @TypeConverters(EventStatusConverter.class)
    private RegistrationStatus status;

    @Nullable
    private Long numStatus;
    @Nullable
    private String description;
    @Nullable
    @TypeConverters(BooleanConverter.class)
    private Boolean has_options;
    @Nullable
    private String extra;
    @Nullable
    private String filebucket_item_id;
    @Nullable
    private String filebucket_last_comment;
    @Nullable
    private Long filebucket_likes, filebucket_comment_count;
    @Nullable
    private String filebucket_like_names;
    @Nullable
    @TypeConverters(BooleanConverter.class)
    private Boolean filebucket_i_like;

    // Primitive fields, so an item without a location reads as 0.0, not null, and equals compares
    // them with Double.compare.
    @Nullable
    private double latitude = 0d;
    @Nullable
    private double longitude = 0d;

    @Nullable
    private String county;
    @Nullable
    private String locationName;

    @Nullable
    @Ignore
    private ItemData data;

    // Display flags for grouping items by day in a list; not stored, but compared in equals and
    // hashCode.
    @Ignore
    private boolean isFirstInDay, isEven, isLastInDay;
    // Filled after loading; getGroupName and getSubGroupName read the group name from it.
    @Ignore
    @Nullable
    private RApplication postLoadedApplication;
    @Ignore
    @Nullable
    private String postLoadedPrettyDate;
    @Ignore
    @Nullable
    private IContact postLoadedContact;

    // Parses date with the caller's parser. A null date returns null, while an empty date makes
    // the parser throw; the error is logged, reported to ErrorReporter, and null is returned.
    @Nullable
    public Date getDateInstUTC(DateFormat parser) {
        Date retDate = null;
        String dateStr = date;
        if (dateStr != null) {
            try {
                // drop the trailing "U" marker before parsing
                if (dateStr.endsWith("U")) {
                    dateStr = dateStr.substring(0, dateStr.length() - 1);
                }
                retDate = parser.parse(dateStr);
            } catch (Exception ex) {
                Log.e(LOG_TAG, "date parsser error " + ex.getMessage());
                ErrorReporter.recordExceptionWithInfo(ex, "Parsing: '" + dateStr + "' msg:" + ex.getMessage());
            }
        }
        return retDate;
    }

    @Nullable
    public Date getDateInstUTC() {
        Date retDate = null;
        // Falls back to date when date_utc is empty. For example, date_utc "" with date ending in
        // "U" parses date without its marker, as UTC.
        String dateStr = TextUtils.isEmpty(date_utc) ? date : date_utc;
        // When both fields are empty, null is returned without logging or reporting.
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                if (dateStr.endsWith("U")) {
                    dateStr = dateStr.substring(0, dateStr.length() - 1);
                }
                // With date_utc present the text is read as UTC. When falling back to date,
                // formatterNoTZ (the device zone) is used unless date ends in the "U" marker.
                DateFormat parser = (TextUtils.isEmpty(date_utc) && !date.endsWith("U")) ? formatterNoTZ : formatter;
                // Any failure, including a ParseException on malformed text, is caught below, so a
                // caller gets null rather than an exception.
                retDate = parser.parse(dateStr);
            } catch (Exception ex) {
                Log.e(LOG_TAG, "date parsser error " + ex.getMessage());
                ErrorReporter.recordExceptionWithInfo(ex, "Parsing: '" + dateStr + "' msg:" + ex.getMessage());
            }
        }
        return retDate;
    }

    // Unlike the methods above, the "U" marker is not stripped, only ParseException is caught, and
    // failures are logged but not reported; on failure the result is null.
    public Date getDateInstNoTZ(DateFormat parser) {
        Date retDate = null;
        String dateStr = date;
        if (dateStr != null) {
            try {
                retDate = parser.parse(dateStr);
            } catch (ParseException ex) {
                Log.e(LOG_TAG, "date parsser error " + ex.getMessage());
            }
        }
        return retDate;
    }

    // Parses lazily and keeps the value, so later calls skip parsing. On any failure (an empty or
    // malformed date_utc, or a null one) null is returned and nothing is cached, so the next call
    // tries again.
    public Long getTmPostedDate() {
        if (tmPostedDate == null) {
            try {
                tmPostedDate = AppSubItem.formatter.parse(date_utc).getTime();
            } catch (Exception ex) {
                return null;
            }
        }
        return tmPostedDate;
    }

    // A stored null reads as false, so callers never have to unbox a null.
    public Boolean isFilebucket_i_like() {
        return filebucket_i_like == null ? Boolean.FALSE : filebucket_i_like;
    }

    // Compares every field, both stored ones and the loaded @Ignore ones, so two items with the
    // same key but different display flags or loaded data are not equal; simpleEquals below gives
    // a looser comparison.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppSubItem that = (AppSubItem) o;
        return applicationId == that.applicationId &&
                Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                isFirstInDay == that.isFirstInDay &&
                isEven == that.isEven &&
                isLastInDay == that.isLastInDay &&
                application_type.equals(that.application_type) &&
                Objects.equals(groupId, that.groupId) &&
                id.equals(that.id) &&
                name.equals(that.name) &&
                Objects.equals(image, that.image) &&
                Objects.equals(url, that.url) &&
                Objects.equals(type, that.type) &&
                Objects.equals(sub_type, that.sub_type) &&
                Objects.equals(appKind, that.appKind) &&
                Objects.equals(length_minutes, that.length_minutes) &&
                Objects.equals(postedbyId, that.postedbyId) &&
                Objects.equals(postedbyName, that.postedbyName) &&
                Objects.equals(postedbyPhoto, that.postedbyPhoto) &&
                Objects.equals(postedToExtGroupId, that.postedToExtGroupId) &&
                Objects.equals(postedToGroupName, that.postedToGroupName) &&
                Objects.equals(postedContactId, that.postedContactId) &&
                Objects.equals(postedGroupId, that.postedGroupId) &&
                Objects.equals(reminder_time_utc, that.reminder_time_utc) &&
                date.equals(that.date) &&
                date_utc.equals(that.date_utc) &&
                Objects.equals(fmPostedDate, that.fmPostedDate) &&
                Objects.equals(tmPostedDate, that.tmPostedDate) &&
                Objects.equals(is_registered, that.is_registered) &&
                status == that.status &&
                Objects.equals(numStatus, that.numStatus) &&
                Objects.equals(description, that.description) &&
                Objects.equals(has_options, that.has_options) &&
                Objects.equals(extra, that.extra) &&
                Objects.equals(filebucket_item_id, that.filebucket_item_id) &&
                Objects.equals(filebucket_last_comment, that.filebucket_last_comment) &&
                Objects.equals(filebucket_likes, that.filebucket_likes) &&
                Objects.equals(filebucket_comment_count, that.filebucket_comment_count) &&
                Objects.equals(filebucket_like_names, that.filebucket_like_names) &&
                Objects.equals(filebucket_i_like, that.filebucket_i_like) &&
                Objects.equals(county, that.county) &&
                Objects.equals(locationName, that.locationName) &&
                Objects.equals(data, that.data) &&
                Objects.equals(postLoadedApplication, that.postLoadedApplication) &&
                Objects.equals(postLoadedPrettyDate, that.postLoadedPrettyDate) &&
                Objects.equals(postLoadedContact, that.postLoadedContact);
    }

    @Nullable
    public String getAppKind() {
        return appKind;
    }

    public long getApplicationId() {
        return applicationId;
    }

    @Nullable
    public String getApplication_type() {
        return application_type;
    }

    @Nullable
    public String getCounty() {
        return county;
    }

    @Nullable
    public ItemData getData() {
        return data;
    }

    @Override
    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getDate_utc() {
        return date_utc;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getExtra() {
        return extra;
    }

    public Long getFilebucket_comment_count() {
        // The conditional unboxes the stored value, so a null count is reported as 0.
        return filebucket_comment_count == null ? 0 : filebucket_comment_count;
    }

    @Nullable
    public String getFilebucket_item_id() {
        return filebucket_item_id;
    }

    @Nullable
    public String getFilebucket_last_comment() {
        return filebucket_last_comment;
    }

    @Nullable
    public String getFilebucket_like_names() {
        return filebucket_like_names;
    }

    public Long getFilebucket_likes() {
        return filebucket_likes == null ? 0 : filebucket_likes;
    }

    @Nullable
    public String getFmPostedDate() {
        return fmPostedDate;
    }

    // Builds the display text once and caches it in fmPostedDate; a later call returns the cache
    // until setFmPostedDate clears it.
    public String getFormattedDate(CTU ctu) {
        if ((fmPostedDate == null) && (date != null)) {
            // Parses with the caller's UTC pattern via the parser-taking getDateInstUTC, which
            // strips the "U" marker.
            Date parsedDate = getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
            // A date ending in "U" is formatted with the no-zone display formatter, and any other
            // date with the UTC display formatter.
            DateFormat formatter = date.endsWith("U") ? ctu.displayFullMonthFormatterNoTZ : ctu.displayFullMonthFormatterUTC;
            if (parsedDate != null) {
                // If parsing failed nothing is cached, so null is returned and the next call
                // retries. Any "AM" or "PM" in the formatted text is turned to lowercase.
                fmPostedDate = formatter.format(parsedDate).replace("AM", "am").replace("PM", "pm");
            }
        }
        return fmPostedDate;
    }

    @Nullable
    public Long getGroupId() {
        return groupId;
    }

    // Returns null until postLoadedApplication has been set.
    public String getGroupName() {
        return postLoadedApplication == null ? null : postLoadedApplication.getGroupName();
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    // A stored null reads as false.
    public Boolean getIs_registered() {
        return is_registered == null ? Boolean.FALSE : is_registered;
    }

    public double getLatitude() {
        return latitude;
    }

    @Nullable
    public Long getLength_minutes() {
        return length_minutes;
    }

    @Nullable
    public String getLocationName() {
        return locationName;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Long getNumStatus() {
        return numStatus;
    }

    @Nullable
    public RApplication getPostLoadedApplication() {
        return postLoadedApplication;
    }

    @Nullable
    public IContact getPostLoadedContact() {
        return postLoadedContact;
    }

    @Nullable
    public String getPostLoadedPrettyDate() {
        return postLoadedPrettyDate;
    }

    @Nullable
    public Long getPostedContactId() {
        return postedContactId;
    }

    @Nullable
    public Long getPostedGroupId() {
        return postedGroupId;
    }

    @Nullable
    public String getPostedToExtGroupId() {
        return postedToExtGroupId;
    }

    @Nullable
    public String getPostedToGroupName() {
        return postedToGroupName;
    }

    @Nullable
    public String getPostedbyId() {
        return postedbyId;
    }

    @Nullable
    public String getPostedbyName() {
        return postedbyName;
    }

    @Nullable
    public String getPostedbyPhoto() {
        return postedbyPhoto;
    }

    @Nullable
    public String getRegistrationViewIds() {
        return registrationViewIds;
    }

    @Nullable
    public String getReminder_time_utc() {
        return reminder_time_utc;
    }

    public RegistrationStatus getStatus() {
        // A null status, for example on a row that never had one, reads as
        // RegistrationStatus.UNKNOWN.
        return status == null ? RegistrationStatus.UNKNOWN : status;
    }

    public String getSubGroupName() {
        // Prefers the stored postedToGroupName; if it is null, the loaded application's group name
        // is used; if neither is set, the result is null.
        return postedToGroupName != null ? postedToGroupName : postLoadedApplication == null ? null : postLoadedApplication.getGroupName();
    }

    @Nullable
    public String getSub_type() {
        return sub_type;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    // Hashes the same fields equals compares, so equal items always give equal hashes.
    @Override
    public int hashCode() {
        return Objects.hash(applicationId, application_type, groupId, id, name, image, url, type, sub_type, appKind, length_minutes, postedbyId, postedbyName, postedbyPhoto, postedToExtGroupId, postedToGroupName, postedContactId, postedGroupId, reminder_time_utc, date, date_utc, fmPostedDate, tmPostedDate, is_registered, status, numStatus, description, has_options, extra, filebucket_item_id, filebucket_last_comment, filebucket_likes, filebucket_comment_count, filebucket_like_names, filebucket_i_like, latitude, longitude, county, locationName, data, isFirstInDay, isEven, isLastInDay, postLoadedApplication, postLoadedPrettyDate, postLoadedContact);
    }

    // True only when date_utc is non-empty, which is the same test getDateInstUTC() uses to choose
    // the UTC text.
    public Boolean isDateInUTC() {
        return !TextUtils.isEmpty(date_utc);
    }

    public Boolean isEven() {
        return isEven;
    }

    public Boolean isFirstInDay() {
        return isFirstInDay;
    }

    public Boolean isHas_options() {
        return has_options == null ? Boolean.FALSE : has_options;
    }

    public Boolean isLastInDay() {
        return isLastInDay;
    }

    public void setAppKind(String appKind) {
        this.appKind = appKind;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplication_type(String application_type) {
        this.application_type = application_type;
    }

    public void setCounty(@Nullable String county) {
        this.county = county;
    }

    public void setData(ItemData data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_utc(String date_utc) {
        this.date_utc = date_utc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Takes a Boolean but stores a primitive, so passing null throws a NullPointerException when
    // it is unboxed.
    public void setEven(Boolean even) {
        isEven = even;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFilebucket_comment_count(Long filebucket_comment_count) {
        this.filebucket_comment_count = filebucket_comment_count;
    }

    public void setFilebucket_i_like(Boolean filebucket_i_like) {
        this.filebucket_i_like = filebucket_i_like;
    }

    public void setFilebucket_item_id(String filebucket_item_id) {
        this.filebucket_item_id = filebucket_item_id;
    }

    public void setFilebucket_last_comment(String filebucket_last_comment) {
        this.filebucket_last_comment = filebucket_last_comment;
    }

    public void setFilebucket_like_names(String filebucket_like_names) {
        this.filebucket_like_names = filebucket_like_names;
    }

    public void setFilebucket_likes(Long filebucket_likes) {
        this.filebucket_likes = filebucket_likes;
    }

    public void setFirstInDay(Boolean firstInDay) {
        isFirstInDay = firstInDay;
    }

    public void setFmPostedDate(String fmPostedDate) {
        this.fmPostedDate = fmPostedDate;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setHas_options(Boolean has_options) {
        this.has_options = has_options;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_registered(Boolean is_registered) {
        this.is_registered = is_registered;
    }

    public void setLastInDay(Boolean lastInDay) {
        isLastInDay = lastInDay;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLength_minutes(Long length_minutes) {
        this.length_minutes = length_minutes;
    }

    public void setLocationName(@Nullable String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumStatus(Long numStatus) {
        this.numStatus = numStatus;
    }

    public void setPostLoadedApplication(RApplication postLoadedApplication) {
        this.postLoadedApplication = postLoadedApplication;
    }

    public void setPostLoadedContact(@Nullable IContact postLoadedContact) {
        this.postLoadedContact = postLoadedContact;
    }

    public void setPostLoadedPrettyDate(@Nullable String postLoadedPrettyDate) {
        this.postLoadedPrettyDate = postLoadedPrettyDate;
    }

    public void setPostedContactId(Long postedContactId) {
        this.postedContactId = postedContactId;
    }

    public void setPostedGroupId(Long postedGroupId) {
        this.postedGroupId = postedGroupId;
    }

    public void setPostedToExtGroupId(String postedToExtGroupId) {
        this.postedToExtGroupId = postedToExtGroupId;
    }

    public void setPostedToGroupName(String postedToGroupName) {
        this.postedToGroupName = postedToGroupName;
    }

    public void setPostedbyId(String postedbyId) {
        this.postedbyId = postedbyId;
    }

    public void setPostedbyName(String postedbyName) {
        this.postedbyName = postedbyName;
    }

    public void setPostedbyPhoto(String postedbyPhoto) {
        this.postedbyPhoto = postedbyPhoto;
    }

    public void setRegistrationViewIds(@Nullable String registrationViewIds) {
        this.registrationViewIds = registrationViewIds;
    }

    public void setReminder_time_utc(String reminder_time_utc) {
        this.reminder_time_utc = reminder_time_utc;
    }

    public void setStatus(RegistrationStatus status) {
        this.status = status;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setTmPostedDate(Long tmPostedDate) {
        this.tmPostedDate = tmPostedDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // A looser match than equals: only name, date and applicationId are compared, so items that
    // differ in display flags or loaded data still match.
    public boolean simpleEquals(AppSubItem appSubItem) {
        if (this == appSubItem) return true;
        if (appSubItem == null) return false;

        // This item's name and date must be non-null, because equals is called on them directly; a
        // null on the other item just gives false.
        if (!getName().equals(appSubItem.getName())) return false;
        if (!getDate().equals(appSubItem.getDate())) return false;
        return getApplicationId() == appSubItem.getApplicationId();
    }

    // A short debug form that shows only date, name, reminder time and status.
    @Override
    public String toString() {
        return '[' + date + "] " + name + " reminder: [" + reminder_time_utc + "] status: [" + status + ']';
    }

    // A stored column with no default; read and written through getRegistrationViewIds and
    // setRegistrationViewIds.
    @Nullable
    private String registrationViewIds;

    // Pairs an embedded item with the date paging data from WithDatePagingInfo, so one query row
    // can fill both, and exposes the item as a CalendarItem.
    public static class WithCalPagingInfo extends WithDatePagingInfo implements CalendarItem {
        @Embedded
        public AppSubItem appSubItem;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WithCalPagingInfo that = (WithCalPagingInfo) o;
            // Equal only when both the embedded items (full equals, or both null) and the paging
            // data from the superclass match.
            return (appSubItem != null ? appSubItem.equals(that.appSubItem) : that.appSubItem == null) && super.equals(o);
        }

        public long getApplicationId() {
            return applicationIdOf(appSubItem);
        }

        @Override
        public Coordinate getCoordinate() {
            return new Coordinate(latitudeOf(appSubItem), longitudeOf(appSubItem));
        }

        @Override
        public String getDateStr() {
            // Returns the paging date held by the superclass, not the embedded item's own date.
            return main_date;
        }

        @Nullable
        public Date getEventDate() {
            // Unlike the other getters here, this calls an instance method directly, so the
            // embedded item must be non-null.
            return appSubItem.getDateInstUTC();
        }

        @Override
        public String getEventName() {
            return nameOf(appSubItem);
        }

        @Nullable
        public Long getGroupId() {
            return groupIdOf(appSubItem);
        }

        @Nullable
        public String getItemId() {
            return itemIdOf(appSubItem);
        }

        @Override
        public double getLatitude() {
            return latitudeOf(appSubItem);
        }

        @Override
        @Nullable
        public String getLocationName() {
            return locationNameOf(appSubItem);
        }

        @Override
        public double getLongitude() {
            return longitudeOf(appSubItem);
        }

        @Nullable
        public String getUrl() {
            return urlOf(appSubItem);
        }

        @Override
        public int hashCode() {
            // Combines the superclass hash with the item hash in the usual 31-multiplier way, with
            // 0 for a null item, matching equals.
            return 31 * super.hashCode() + (appSubItem != null ? appSubItem.hashCode() : 0);
        }

        @Override
        public boolean simpleEquals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WithCalPagingInfo that = (WithCalPagingInfo) o;
            // Uses the item's looser simpleEquals together with the superclass's simpleEquals on
            // the paging data.
            return (appSubItem != null ? appSubItem.simpleEquals(that.appSubItem) : that.appSubItem == null) && super.simpleEquals(o);
        }
    }

    // These static accessors read the fields directly for WithCalPagingInfo; a null argument
    // throws a NullPointerException.
    @Nullable
    static Long groupIdOf(AppSubItem appSubItem) {
        return appSubItem.groupId;
    }

    static double latitudeOf(AppSubItem appSubItem) {
        return appSubItem.latitude;
    }

    static double longitudeOf(AppSubItem appSubItem) {
        return appSubItem.longitude;
    }

    @Nullable
    static String locationNameOf(AppSubItem appSubItem) {
        return appSubItem.locationName;
    }

    private static long getLongFromString(String strVal) {
        if (strVal == null) return 0L;
        long retVal = 0L;
        try {
            retVal = Long.parseLong(strVal);
        } catch (NumberFormatException ex) {
        }

        return retVal;
    }

    static String urlOf(AppSubItem appSubItem) {
        return appSubItem.url;
    }

    // Constant type names, marked @Ignore so they do not become columns.
    @Ignore
    public static final String TYPE_FILE = "file";
    @Ignore
    public static final String TYPE_PHOTO = "photo";
    @Ignore
    public static final String TYPE_ITEM = "item";

    // Reads applicationId for WithCalPagingInfo; like the other accessors it needs a non-null
    // argument.
    static long applicationIdOf(AppSubItem appSubItem) {
        return appSubItem.applicationId;
    }

    static String itemIdOf(AppSubItem appSubItem) {
        return appSubItem.id;
    }

    static String nameOf(AppSubItem appSubItem) {
        return appSubItem.name;
    }

    private static void ensureNotNulls(AppSubItem appSubItem) {
        if (appSubItem.name == null) appSubItem.name = "";
        if (appSubItem.date == null) appSubItem.date = "";
    }
}
