/*
 * Stores one check-in registration as a Room table row, together with the rules that decide what a
 * check-in or check-out needs. Date and time values stay as server strings in local and UTC forms
 * and are parsed into Date only when a caller passes a DateFormat. Nullable Boolean flags are
 * stored through converters, and their getters turn null into FALSE. The beacon and GPS checks
 * combine those flags with the check-in type and the action the caller asks about. The nested
 * WithCalPagingInfo embeds the item's columns in a paging query row; it compares fully with equals
 * or cheaply with simpleEquals.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IListableItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.text.DateFormat;
import java.util.Date;

import app.model2.WithDatePagingInfo;

import app.util.CheckInAction;
import app.util.ErrorReporter;
import app.util.AppLog;

/**
 * The composite primary key lets one registrationId be stored as separate rows for each
 * combination of is_end_user and is_admin. Inserting the same triple again targets the same row.
 * The index covers the name, date and application columns together with both role flags.
 */
@Entity(tableName = "check_in_items",
        indices = {@Index(value = {"name", "date", "applicationId", "is_end_user", "is_admin"})},
        primaryKeys = {"registrationId", "is_end_user", "is_admin"})
public class CheckInItem implements IListableItem {
    // Ignored by Room so that this static logging tag never becomes a column.
    @Ignore
    private static final String LOG_TAG = AppLog.tagFor(CheckInItem.class);
    // Query result type where Room flattens all CheckInItem columns into the same row as the
    // paging columns inherited from WithDatePagingInfo.
    public static class WithCalPagingInfo extends WithDatePagingInfo {
        @Embedded
        public CheckInItem checkInItem;

        /**
         * Two wrappers are equal only when the inherited paging state is equal and the embedded
         * items are equal under CheckInItem.equals. A null item matches only another null item.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            WithCalPagingInfo that = (WithCalPagingInfo) o;

            return checkInItem != null ? checkInItem.equals(that.checkInItem) : that.checkInItem == null;

        }

        /**
         * Starts from the paging hash and folds in the item hash, using 0 for a null item, so it
         * stays consistent with equals.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (checkInItem != null ? checkInItem.hashCode() : 0);
            return result;
        }

        /**
         * The lighter comparison checks the embedded item with CheckInItem.simpleEquals (name,
         * date, applicationId) before deferring to the parent's simpleEquals. A null item here
         * only matches a null item there.
         */
        @Override
        public boolean simpleEquals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            WithCalPagingInfo that = (WithCalPagingInfo) o;
            if (checkInItem != null ? !checkInItem.simpleEquals((that.checkInItem)) : that.checkInItem != null)
                return false;
            return super.simpleEquals(o);

        }

    }
    // Starts at -1 until a registration id is set, and is part of the primary key.
    private long registrationId = -1;
    private String name;
    private String date;
    private String date_utc;
    private String check_in_time;
    private String check_in_time_utc;
    private String check_in_end_time;
    private String check_in_end_time_utc;
    private String check_out_time_utc;
    // Stored through BooleanConverter; null means the server sent no value, and isCheck_in_closed
    // reports that as FALSE.
    @TypeConverters(BooleanConverter.class)
    private Boolean check_in_closed;
    private String reminder_zone;
    private String reminder_time_utc;
    private String reminder_out_time_utc;
    @TypeConverters(BooleanConverter.class)
    private Boolean is_registered;//is this checkin registered
    private Double latitude;
    private Double longitude;
    private long radius;
    // Persisted through ServerCheckInTypeConverter; a null type makes isRequire_check_out_beacon
    // fall through to the stored flag.
    @TypeConverters(ServerCheckInTypeConverter.class)
    private ServerCheckInType type;
    @TypeConverters(BooleanConverter.class)
    private Boolean automatic_beacon;
    @TypeConverters(BooleanConverter.class)
    private Boolean require_check_in_gps;
    @TypeConverters(BooleanConverter.class)
    private Boolean require_check_out_gps;
    @TypeConverters(BooleanConverter.class)
    private Boolean require_check_in_beacon;
    @TypeConverters(BooleanConverter.class)
    private Boolean require_check_out_beacon;// beacons could be required for checkout or not
    private String code;
    @TypeConverters(BooleanConverter.class)
    private Boolean is_checked_in;
    @TypeConverters(BooleanConverter.class)
    private Boolean is_checked_out;
    // Primitive counts default to 0 when the server sends nothing, unlike the nullable Boolean
    // flags.
    private int attendee_min;
    private int attendee_max; /* max possible attendees*/
    private int attendee_count; //current attendees count
    // Primitive and part of the primary key, so it can never be null in a stored row.
    @TypeConverters(BooleanConverter.class)
    private boolean is_admin = false;
    private String application_type;
    // Persisted, but not compared by equals or hashCode.
    @TypeConverters(BooleanConverter.class)
    private boolean is_flex_shift = false;
    @TypeConverters(BooleanConverter.class)
    private boolean is_end_user = false;
    private long applicationId;


    public String getCheck_in_end_time() {
        return check_in_end_time;
    }

    public void setCheck_in_end_time(String check_in_end_time) {
        this.check_in_end_time = check_in_end_time;
    }

    public String getCheck_in_end_time_utc() {
        return check_in_end_time_utc;
    }

    public void setCheck_in_end_time_utc(String check_in_end_time_utc) {
        this.check_in_end_time_utc = check_in_end_time_utc;
    }

    public int getAttendee_count() {
        return attendee_count;
    }

    public int getAttendee_max() {
        return attendee_max;
    }

    public int getAttendee_min() {
        return attendee_min;
    }


    public String getCheck_out_time_utc() {
        return check_out_time_utc;
    }

    // Display-only markers that Room skips; they are set after loading, and each new instance
    // starts with them false.
    @Ignore
    private boolean isFirstInDay;
    @Ignore
    private boolean isLastInDay;
    @Ignore
    private boolean isEven;

    public Boolean isFirstInDay() {
        return isFirstInDay;
    }

    // The parameter is a Boolean that is unboxed into a primitive field, so passing null throws
    // NullPointerException.
    public void setFirstInDay(Boolean firstInDay) {
        isFirstInDay = firstInDay;
    }

    public Boolean isLastInDay() {
        return isLastInDay;
    }

    // Same unboxing as setFirstInDay: null is not accepted.
    public void setLastInDay(Boolean lastInDay) {
        isLastInDay = lastInDay;
    }

    public Boolean isEven() {
        return isEven;
    }

    // Same unboxing as setFirstInDay: null is not accepted.
    public void setEven(Boolean even) {
        isEven = even;
    }

    public void setCheck_out_time_utc(String check_out_time_utc) {
        this.check_out_time_utc = check_out_time_utc;
    }

    // A missing server value reads as not checked in.
    public Boolean is_checked_in() {
        return is_checked_in == null ? Boolean.FALSE : is_checked_in;
    }

    // A missing server value reads as not checked out.
    public Boolean is_checked_out() {
        return is_checked_out == null ? Boolean.FALSE : is_checked_out;
    }

    public void setIs_checked_in(Boolean is_checked_in) {
        this.is_checked_in = is_checked_in;
    }

    public void setIs_checked_out(Boolean is_checked_out) {
        this.is_checked_out = is_checked_out;
    }

    public String getReminder_zone() {
        return reminder_zone;
    }

    public void setReminder_zone(String reminder_zone) {
        this.reminder_zone = reminder_zone;
    }

    public String getReminder_out_time_utc() {
        return reminder_out_time_utc;
    }

    public void setReminder_out_time_utc(String reminder_out_time_utc) {
        this.reminder_out_time_utc = reminder_out_time_utc;
    }

    public ServerCheckInType getType() {
        return type;
    }

    public void setType(ServerCheckInType type) {
        this.type = type;
    }

    // A null stored flag means no beacon is required for check-in.
    public Boolean isRequire_check_in_beacon() {
        return require_check_in_beacon == null ? Boolean.FALSE : require_check_in_beacon;
    }

    public void setRequire_check_in_beacon(Boolean require_check_in_beacon) {
        this.require_check_in_beacon = require_check_in_beacon;
    }

    // An IN_ONLY check-in has no check-out step, so it never requires a check-out beacon whatever
    // the stored flag says. For other types, a null flag also reads as FALSE.
    public Boolean isRequire_check_out_beacon() {
        if (getType() == ServerCheckInType.IN_ONLY)
            return Boolean.FALSE;
        return require_check_out_beacon == null ? Boolean.FALSE : require_check_out_beacon;
    }

    public void setRequire_check_out_beacon(Boolean require_check_out_beacon) {
        this.require_check_out_beacon = require_check_out_beacon;
    }


    public Boolean isAutomatic_beacon() {
        return automatic_beacon == null ? Boolean.FALSE : automatic_beacon;
    }

    public void setAutomatic_beacon(Boolean automatic_beacon) {
        this.automatic_beacon = automatic_beacon;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public long getRadius() {
        return radius;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }

    public CheckInItem() {
    }


    // Maps the server's type strings to constants, and getTypeStr gives back the exact string for
    // each constant.
    public enum ServerCheckInType {
        IN_ONLY("in"),
        IN_OUT_ACTUAL("inoutactual"),
        IN_OUT_SHIFT("inout");

        private String type;

        private ServerCheckInType(String type) {
            this.type = type;
        }

        /**
         * Matching is exact and case-sensitive, so "inout" gives IN_OUT_SHIFT while "InOut" or any
         * unknown text gives null. A null or empty string also gives null, so callers must handle
         * a null type.
         */
        public static ServerCheckInType fromString(String typestr) {
            if (TextUtils.isEmpty(typestr))
                return null;
            if (typestr.equals(IN_ONLY.getTypeStr())) {
                return IN_ONLY;
            } else if (typestr.equals(IN_OUT_ACTUAL.getTypeStr())) {
                return IN_OUT_ACTUAL;
            } else if (typestr.equals(IN_OUT_SHIFT.getTypeStr())) {
                return IN_OUT_SHIFT;
            } else
                return null;
        }

        public String getTypeStr() {
            return type;
        }
    }




    public String getCode() {
        return code;
    }

    // A null stored flag reads as unregistered.
    public Boolean is_registered() {
        return is_registered == null ? Boolean.FALSE : is_registered;
    }

    public void setIs_registered(Boolean is_registered) {
        this.is_registered = is_registered;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time_utc(String check_in_time_utc) {
        this.check_in_time_utc = check_in_time_utc;
    }

    public void setCheck_in_closed(Boolean end_closed) {
        this.check_in_closed = end_closed;
    }

    // Null is read as open, so a check-in counts as closed only when the server explicitly set
    // TRUE.
    public Boolean isCheck_in_closed() {
        if (check_in_closed == null)
            return Boolean.FALSE;
        return check_in_closed;
    }

    public String getCheck_in_time_utc() {
        return check_in_time_utc;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setAttendee_count(int attendeeCount) {
        this.attendee_count = attendeeCount;
    }

    public void setAttendee_min(int min) {
        this.attendee_min = min;
    }

    public void setAttendee_max(int max) {
        this.attendee_max = max;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public long getApplicationId() {
        return applicationId;
    }

    // Compares the stored registration, location, flag, count, role and text fields. It leaves out
    // application_type, is_flex_shift and the display-only markers, so items differing only in
    // those are equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CheckInItem that = (CheckInItem) o;

        if (registrationId != that.registrationId) return false;
        if (check_in_closed != that.check_in_closed) return false;
        if (is_registered != that.is_registered) return false;
        if (radius != that.radius) return false;
        if (automatic_beacon != that.automatic_beacon) return false;
        if (require_check_in_gps != that.require_check_in_gps) return false;
        if (require_check_out_gps != that.require_check_out_gps) return false;
        if (require_check_in_beacon != that.require_check_in_beacon) return false;
        if (require_check_out_beacon != that.require_check_out_beacon) return false;
        if (is_checked_in != that.is_checked_in) return false;
        if (is_checked_out != that.is_checked_out) return false;
        if (attendee_min != that.attendee_min) return false;
        if (attendee_max != that.attendee_max) return false;
        if (attendee_count != that.attendee_count) return false;
        if (is_admin != that.is_admin) return false;
        if (is_end_user != that.is_end_user) return false;
        if (applicationId != that.applicationId) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        if (date_utc != null ? !date_utc.equals(that.date_utc) : that.date_utc != null)
            return false;
        if (check_in_time != null ? !check_in_time.equals(that.check_in_time) : that.check_in_time != null)
            return false;
        if (check_in_time_utc != null ? !check_in_time_utc.equals(that.check_in_time_utc) : that.check_in_time_utc != null)
            return false;
        if (check_in_end_time != null ? !check_in_end_time.equals(that.check_in_end_time) : that.check_in_end_time != null)
            return false;
        if (check_in_end_time_utc != null ? !check_in_end_time_utc.equals(that.check_in_end_time_utc) : that.check_in_end_time_utc != null)
            return false;
        if (reminder_zone != null ? !reminder_zone.equals(that.reminder_zone) : that.reminder_zone != null)
            return false;
        if (reminder_time_utc != null ? !reminder_time_utc.equals(that.reminder_time_utc) : that.reminder_time_utc != null)
            return false;
        if (check_out_time_utc != null ? !check_out_time_utc.equals(that.check_out_time_utc) : that.check_out_time_utc != null)
            return false;
        if (reminder_out_time_utc != null ? !reminder_out_time_utc.equals(that.reminder_out_time_utc) : that.reminder_out_time_utc != null)
            return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return code != null ? code.equals(that.code) : that.code == null;

    }

    // Long fields are folded by XOR of their high and low halves. For example, registrationId -1
    // gives 0xFFFFFFFF00000000, which casts to 0. Each Boolean adds 1 only when it is TRUE, so
    // null and FALSE hash the same. The fields left out of equals are also left out here.
    @Override
    public int hashCode() {
        int result = (int) (registrationId ^ (registrationId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (date_utc != null ? date_utc.hashCode() : 0);
        result = 31 * result + (check_in_time != null ? check_in_time.hashCode() : 0);
        result = 31 * result + (check_in_time_utc != null ? check_in_time_utc.hashCode() : 0);
        result = 31 * result + (check_in_end_time != null ? check_in_end_time.hashCode() : 0);
        result = 31 * result + (check_in_end_time_utc != null ? check_in_end_time_utc.hashCode() : 0);
        result = 31 * result + (Boolean.TRUE.equals(check_in_closed) ? 1 : 0);
        result = 31 * result + (reminder_zone != null ? reminder_zone.hashCode() : 0);
        result = 31 * result + (reminder_time_utc != null ? reminder_time_utc.hashCode() : 0);
        result = 31 * result + (check_out_time_utc != null ? check_out_time_utc.hashCode() : 0);
        result = 31 * result + (reminder_out_time_utc != null ? reminder_out_time_utc.hashCode() : 0);
        result = 31 * result + (Boolean.TRUE.equals(is_registered) ? 1 : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (int) (radius ^ (radius >>> 32));
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (Boolean.TRUE.equals(automatic_beacon) ? 1 : 0);
        result = 31 * result + (Boolean.TRUE.equals(require_check_in_gps) ? 1 : 0);
        result = 31 * result + (Boolean.TRUE.equals(require_check_out_gps) ? 1 : 0);
        result = 31 * result + (Boolean.TRUE.equals(require_check_in_beacon) ? 1 : 0);
        result = 31 * result + (Boolean.TRUE.equals(require_check_out_beacon) ? 1 : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (Boolean.TRUE.equals(is_checked_in) ? 1 : 0);
        result = 31 * result + (Boolean.TRUE.equals(is_checked_out) ? 1 : 0);
        result = 31 * result + attendee_min;
        result = 31 * result + attendee_max;
        result = 31 * result + attendee_count;
        result = 31 * result + (is_admin ? 1 : 0);
        result = 31 * result + (is_end_user ? 1 : 0);
        result = 31 * result + (int) (applicationId ^ (applicationId >>> 32));
        return result;
    }

    // Treats two items as the same entry when name, date and applicationId match, ignoring times,
    // flags and counts. This item's name and date must be non-null, or the equals calls throw
    // NullPointerException; the other item's may be null and then simply do not match.
    public boolean simpleEquals(CheckInItem o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (!getName().equals(o.getName()))
            return false;
        if (!getDate().equals(o.getDate()))
            return false;
        if (getApplicationId() != o.getApplicationId())
            return false;
        return true;
    }


    // Builds a short text from name, registration id, an optional " Registered " marker when the
    // flag is TRUE, and the raw UTC date string.
    @Override
    public String toString() {
        return name + " " + registrationId + (Boolean.TRUE.equals(is_registered) ? " Registered " : " ") + date_utc;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    // The caller supplies the format, so the same stored string can be read with whatever pattern
    // and zone the server uses. Null is returned both when no UTC date is stored and when parsing
    // fails. A failure is logged and sent to ErrorReporter with the offending text, so callers
    // must check for null.
    public Date getDateInstUTC(DateFormat dateFormat) {
        if (date_utc == null)
            return null;
        try {
            return dateFormat.parse(date_utc);
        } catch (Exception e) {
            Log.e( LOG_TAG, "date parser error " + e.getMessage());
            ErrorReporter.recordExceptionWithInfo(e, "Parsing: '" + date_utc + "' msg:" + e.getMessage());
        }
        return null;
    }

    // Works like getDateInstUTC, but for the check-in end time. A missing value or a parse failure
    // gives null, and a failure is also logged and reported.
    public Date getCheckInEndTimeUTC(DateFormat utcFormat2) {
        if (check_in_end_time_utc == null)
            return null;
        try {
            return utcFormat2.parse(check_in_end_time_utc);
        } catch (Exception e) {
            Log.e( LOG_TAG, "date parser error " + e.getMessage());
            ErrorReporter.recordExceptionWithInfo(e, "Parsing: '" + check_in_end_time_utc + "' msg:" + e.getMessage());
        }
        return null;
    }
    // Parses the check-in start time with the caller's format. It returns null when the value is
    // absent or unparsable, and reports the failing text.
    public Date getCheckInTimeUTC(DateFormat dateFromatUTC){
        if (check_in_time_utc == null)
            return null;
        try {
            return dateFromatUTC.parse(check_in_time_utc);
        } catch (Exception e) {
            Log.e( LOG_TAG, "date parser error " + e.getMessage());
            ErrorReporter.recordExceptionWithInfo(e, "Parsing: '" + check_in_time_utc + "' msg:" + e.getMessage());
        }
        return null;
    }
    // Parses the check-out time with the caller's format. Callers get null when nothing is stored
    // or parsing fails, so null does not prove the user has not checked out.
    public Date getCheckOutTimeUTC(DateFormat dateFromatUTC){
        if (check_out_time_utc == null)
            return null;
        try {
            return dateFromatUTC.parse(check_out_time_utc);
        } catch (Exception e) {
            Log.e( LOG_TAG, "date parser error " + e.getMessage());
            ErrorReporter.recordExceptionWithInfo(e, "Parsing: '" + check_out_time_utc + "' msg:" + e.getMessage());
        }
        return null;
    }

    public void setDate_utc(String date_utc) {
        this.date_utc = date_utc;
    }

    public String getDate_utc() {
        return date_utc;
    }


    // Any action other than CheckIn is treated as a check-out, so the IN_ONLY rule in
    // isRequire_check_out_beacon also applies here.
    public Boolean isBeaconRequired(CheckInAction checkInAction) {
        return checkInAction == CheckInAction.CheckIn ? isRequire_check_in_beacon() : isRequire_check_out_beacon();
    }

    // DisableGPS overrides everything and returns FALSE. Otherwise, when a beacon is required and
    // the caller asks to ignore beacons, GPS is also waived. For example, CheckIn with a required
    // check-in beacon and ignoreBeacon true gives FALSE even if require_check_in_gps is TRUE. With
    // ignoreBeacon false, the stored check-in or check-out GPS flag decides.
    public Boolean isGPSRequired(CheckInAction checkInAction, boolean ignoreBeacon, boolean DisableGPS) {
        if (DisableGPS)
            return Boolean.FALSE;
        // GPS is not required when a required beacon is to be ignored
        boolean isBeaconReq = isBeaconRequired(checkInAction);
        return checkInAction == CheckInAction.CheckIn ? (isBeaconReq && ignoreBeacon) ? Boolean.FALSE : isRequire_check_in_gps()
                : (isBeaconReq && ignoreBeacon) ? Boolean.FALSE : isRequire_check_out_gps();
    }

    // Parses the reminder time with the caller's UTC format. It returns null if no reminder is
    // stored or the text does not parse, and records the failure with the raw text.
    public Date getReminderDateInstUTC(DateFormat dateFormatUTC) {
        if (reminder_time_utc == null)
            return null;
        try {
            return dateFormatUTC.parse(reminder_time_utc);
        } catch (Exception e) {
            Log.e( LOG_TAG, "date parser error " + e.getMessage());
            ErrorReporter.recordExceptionWithInfo(e, "Parsing: '" + reminder_time_utc + "' msg:" + e.getMessage());
        }
        return null;
    }

    @Nullable
    public String getReminder_time_utc() {
        return reminder_time_utc;
    }

    public void setReminder_time_utc(String remindertime_utc) {
        this.reminder_time_utc = remindertime_utc;
    }

    // A null stored flag means GPS is not needed for check-in.
    public Boolean isRequire_check_in_gps() {
        return require_check_in_gps == null ? Boolean.FALSE : require_check_in_gps;
    }

    public void setRequire_check_in_gps(Boolean require_check_in_gps) {
        this.require_check_in_gps = require_check_in_gps;
    }

    // A null stored flag means GPS is not needed for check-out. Unlike the check-out beacon flag,
    // it is not forced off for IN_ONLY.
    public Boolean isRequire_check_out_gps() {
        return require_check_out_gps == null ? Boolean.FALSE : require_check_out_gps;
    }

    public void setRequire_check_out_gps(Boolean require_check_out_gps) {
        this.require_check_out_gps = require_check_out_gps;
    }

    public String getApplication_type() {
        return application_type;
    }

    public void setApplication_type(String application_type) {
        this.application_type = application_type;
    }

    public boolean is_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean is_flex_shift() {
        return is_flex_shift;
    }

    public void setIs_flex_shift(boolean is_flex_shift) {
        this.is_flex_shift = is_flex_shift;
    }

    // Part of the primary key; together with is_admin it picks which stored row for a registration
    // this item is.
    public boolean is_end_user() {
        return is_end_user;
    }

    public void setIs_end_user(boolean is_end_user) {
        this.is_end_user = is_end_user;
    }


}
