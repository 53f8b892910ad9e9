/*
 * Contract for looking up stats for a date string, null when there are none, and for exposing the
 * CalendarView in use.
 */
package com.seltetor.cheetahdirectoryandroidlib.view.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;
import com.haibin.calendarview.CalendarView;

public interface ICalendarInfoSupplier {
    @Nullable
    CalendarStats getStatsByDate(@NonNull String date);
    CalendarView getCalendarView();
}
