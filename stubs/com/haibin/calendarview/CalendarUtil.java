// Stand-in for the haibin CalendarView library's date helpers (not served): builds the Calendar
// cells of a month grid or a week row. Own code over java.util.Calendar in UTC.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

final class CalendarUtil {
    private static final long DAY_MS = 86400000L;

    private CalendarUtil() {}

    private static java.util.Calendar utc(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    static long epochDay(int year, int month, int day) {
        return utc(year, month, day).getTimeInMillis() / DAY_MS;
    }

    static long epochDay(Calendar c) {
        return epochDay(c.getYear(), c.getMonth(), c.getDay());
    }

    /** java.util.Calendar day of week: 1 = Sunday ... 7 = Saturday. */
    static int dayOfWeek(int year, int month, int day) {
        return utc(year, month, day).get(java.util.Calendar.DAY_OF_WEEK);
    }

    static int daysInMonth(int year, int month) {
        return utc(year, month, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Epoch day of the first column of the week holding the date. */
    static long weekStartOf(CalendarViewDelegate delegate, int year, int month, int day) {
        int shift = (dayOfWeek(year, month, day) - delegate.mWeekStart + 7) % 7;
        return epochDay(year, month, day) - shift;
    }

    /**
     * Always gives just enough rows for the month, four to six; the haibin library's default show
     * mode fills six rows and fits them only in its fit-month mode.
     */
    static int monthLines(CalendarViewDelegate delegate, int year, int month) {
        int lead = (dayOfWeek(year, month, 1) - delegate.mWeekStart + 7) % 7;
        return (lead + daysInMonth(year, month) + 6) / 7;
    }

    static Calendar fromEpochDay(CalendarViewDelegate delegate, long epochDay) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(epochDay * DAY_MS);
        return make(delegate, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH), true);
    }

    static Calendar make(CalendarViewDelegate delegate, int year, int month, int day, boolean currentMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.currentMonth = currentMonth;
        Calendar today = delegate.mCurrentDate;
        c.currentDay = today != null && today.equals(c);
        int dow = dayOfWeek(year, month, day);
        c.weekend = dow == java.util.Calendar.SATURDAY || dow == java.util.Calendar.SUNDAY;
        applyScheme(delegate, c);
        return c;
    }

    static void applyScheme(CalendarViewDelegate delegate, Calendar c) {
        Calendar mark = delegate.mSchemeDates == null ? null : delegate.mSchemeDates.get(c.toString());
        c.scheme = mark == null ? null : mark.scheme;
        c.schemeColor = mark == null ? 0 : mark.schemeColor;
    }

    /** Whole weeks covering the month: the tail of the previous month, the month, the head of the next. */
    static List<Calendar> monthItems(CalendarViewDelegate delegate, int year, int month) {
        long first = weekStartOf(delegate, year, month, 1);
        int count = monthLines(delegate, year, month) * 7;
        List<Calendar> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar c = fromEpochDay(delegate, first + i);
            c.currentMonth = c.getYear() == year && c.getMonth() == month;
            items.add(c);
        }
        return items;
    }

    static List<Calendar> weekItems(CalendarViewDelegate delegate, long weekStart) {
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            items.add(fromEpochDay(delegate, weekStart + i));
        }
        return items;
    }
}
