/*
 * Answers month, year and day-of-month questions with two lazily created static Calendar
 * instances: one set to the present on each call, one reused for any given date. Months are
 * zero-based, as Calendar.MONTH returns them, and getMonthName turns such a value into its US
 * English name.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class CalendarUtils {

    private static Calendar currentCalendar;
    private static Calendar dateCalendar;

    /**
     * Created once and set to the present time on each call, so the current month and year are
     * those of each call.
     */
    private static Calendar getCurrentCalendar() {
        if (currentCalendar == null) currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        return currentCalendar;
    }

    public static int getCurrentMonth() {
        // Zero-based: January is 0 and December is 11.
        return getCurrentCalendar().get(Calendar.MONTH);
    }

    public static int getCurrentYear() {
        return getCurrentCalendar().get(Calendar.YEAR);
    }

    public static int getDayOfMonth(Date date) {
        Calendar cal = getDateCalendar();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Shared by getDayOfMonth, getMonth, getYear and getMonthName; each sets the time or the
     * fields it reads before reading them.
     */
    private static Calendar getDateCalendar() {
        if (dateCalendar == null) dateCalendar = Calendar.getInstance();
        return dateCalendar;
    }

    public static String getMonthName(int month) {
        Calendar cal = getDateCalendar();
        // A fixed year and day 1 make any month valid for formatting; without day 1, a calendar
        // left on the 31st and set to month 1 would roll over into March instead of giving
        // "February".
        cal.set(Calendar.YEAR, 2019);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // A new formatter on each call; Locale.US keeps the names in English whatever the device
        // locale.
        return (new SimpleDateFormat("MMMM", Locale.US).format(cal.getTime()));
    }

    public static int getMonth(Date date) {
        Calendar cal = getDateCalendar();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }

    public static int getYear(Date date) {
        Calendar cal = getDateCalendar();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

}
