// Stand-in for com.haibin.calendarview.Calendar (haibin CalendarView, AndroidX 3.7.x line, not served):
// one day of the grid with the flags the views draw by and its scheme (event mark). Own code.
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    boolean currentMonth;
    boolean currentDay;
    boolean weekend;
    String scheme;
    int schemeColor;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1-based month. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    /** True when the day belongs to the month the grid shows. */
    public boolean isCurrentMonth() { return currentMonth; }

    /** True for today. */
    public boolean isCurrentDay() { return currentDay; }

    public boolean isWeekend() { return weekend; }

    public boolean hasScheme() { return scheme != null && !scheme.isEmpty(); }

    public String getScheme() { return scheme; }

    public int getSchemeColor() { return schemeColor; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
