/*
 * Turns a check-in application's item list into CheckInItem rows by overriding the two hooks of
 * EndpointSAXHandler. The base class walks the XML and calls newItem for each item element and
 * setItemField for each non-empty child. This class supplies only the row type and the mapping
 * from element name to column.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync.parsers.handlers;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

/**
 * Reads the item list of a check-in application: each item element becomes a CheckInItem whose
 * fields come from the child elements named like its columns.
 */
public class EndpointSAXCheckInHandler extends EndpointSAXHandler {

    @Override
    protected Object newItem() {
        // Called by the base startElement for each item element; the object returned here is the
        // row that setItemField receives and that getComments returns.
        return new CheckInItem();
    }

    @Override
    protected void setItemField(Object row, String field, String value) {
        // The cast holds because the base class passes only rows it got from newItem above.
        CheckInItem item = (CheckInItem) row;
        // Scratch value for the integer columns. toLong gives null for text that does not parse,
        // and in that case the column keeps its prior value.
        Long number;
        switch (field) {
            case "registration_id":
                number = toLong(value);
                if (number != null) item.setRegistrationId(number);
                break;
            case "name": item.setName(value); break;
            case "date": item.setDate(value); break;
            case "date_utc": item.setDate_utc(value); break;
            case "check_in_time": item.setCheck_in_time(value); break;
            case "check_in_time_utc": item.setCheck_in_time_utc(value); break;
            case "check_in_end_time": item.setCheck_in_end_time(value); break;
            case "check_in_end_time_utc": item.setCheck_in_end_time_utc(value); break;
            case "check_out_time_utc": item.setCheck_out_time_utc(value); break;
            // Flags go through toBoolean, so "true" or "yes" in any case, or "1", mean true;
            // anything else, such as "0" or "no", means false.
            case "check_in_closed": item.setCheck_in_closed(toBoolean(value)); break;
            case "reminder_zone": item.setReminder_zone(value); break;
            case "reminder_time_utc": item.setReminder_time_utc(value); break;
            case "reminder_out_time_utc": item.setReminder_out_time_utc(value); break;
            case "is_registered": item.setIs_registered(toBoolean(value)); break;
            case "latitude": item.setLatitude(toDouble(value)); break;
            case "longitude": item.setLongitude(toDouble(value)); break;
            case "radius":
                number = toLong(value);
                if (number != null) item.setRadius(number);
                break;
            case "type": item.setType(CheckInItem.ServerCheckInType.fromString(value)); break;
            case "automatic_beacon": item.setAutomatic_beacon(toBoolean(value)); break;
            case "require_check_in_gps": item.setRequire_check_in_gps(toBoolean(value)); break;
            case "require_check_out_gps": item.setRequire_check_out_gps(toBoolean(value)); break;
            case "require_check_in_beacon": item.setRequire_check_in_beacon(toBoolean(value)); break;
            case "require_check_out_beacon": item.setRequire_check_out_beacon(toBoolean(value)); break;
            case "code": item.setCode(value); break;
            case "is_checked_in": item.setIs_checked_in(toBoolean(value)); break;
            case "is_checked_out": item.setIs_checked_out(toBoolean(value)); break;
            // Attendee counts are parsed as long and narrowed with intValue, so a value beyond int
            // range wraps: 4294967297 becomes 1.
            case "attendee_min":
                number = toLong(value);
                if (number != null) item.setAttendee_min(number.intValue());
                break;
            case "attendee_max":
                number = toLong(value);
                if (number != null) item.setAttendee_max(number.intValue());
                break;
            case "attendee_count":
                number = toLong(value);
                if (number != null) item.setAttendee_count(number.intValue());
                break;
            case "is_admin": item.setIs_admin(toBoolean(value)); break;
            case "is_flex_shift": item.setIs_flex_shift(toBoolean(value)); break;
            case "is_end_user": item.setIs_end_user(toBoolean(value)); break;
            // Unknown element names are logged and skipped, so extra server fields do not stop
            // parsing.
            default:
                Log.d(TAG, "Cannot recognize check-in xml tag name [" + field + "]");
        }
    }
}
