/*
 * Converts "yyyy-MM-dd HH:mm:ss" text between UTC and a fixed GMT-06 offset, parses and formats
 * UTC text, and truncates a date to local midnight. Each call clones the matching static formatter
 * and works on the clone, so the static instances themselves are never used to parse or format.
 */
package app.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class DateTimeUtils {

    private final static DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static DateFormat gmt6Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static {
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A fixed offset with no daylight saving: a time of 10:00:00 in this zone converts to
        // 16:00:00 UTC.
        gmt6Format.setTimeZone(TimeZone.getTimeZone("GMT-06"));
    }

    public static String convertGmt6ToUtc(String gmt6Date) {
        Date frontEndDateTime;
        try {
            frontEndDateTime = ((DateFormat) gmt6Format.clone()).parse(gmt6Date);

            return ((DateFormat) utcFormat.clone()).format(frontEndDateTime);
        } catch (ParseException e) {
            // On unparseable input the warning is logged and control falls through to return an
            // empty string, not null.
            Log.w("DateTimeUtils", e.getMessage());
        }
        return "";
    }


    public static Date parseUtc(String utcDate) {
        try {
            return ((DateFormat) utcFormat.clone()).parse(utcDate);
        } catch (ParseException e) {
            Log.w("DateTimeUtils", e.getMessage());
            // Unlike convertGmt6ToUtc, a failure here gives null, so callers must check for it.
            return null;
        }
    }

    public static String formatUtc(Date date) {
        return ((DateFormat) utcFormat.clone()).format(date);
    }

    public static Date startOfDay(Date externalDate) {
        // Uses the device's default time zone, so the result is local midnight, not UTC midnight.
        Calendar cal = Calendar.getInstance();
        cal.setTime(externalDate);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}
