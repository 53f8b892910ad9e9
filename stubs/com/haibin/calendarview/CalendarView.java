// Stand-in for com.haibin.calendarview.CalendarView (haibin CalendarView, AndroidX 3.7.x line, not
// served): weekday bar, a month pager and a week pager (the collapsed form, see CalendarLayout),
// one selected day, an optional selected range and scheme (event mark) dates. Own code.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month is 1-based. */
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    final CalendarViewDelegate mDelegate;
    final MonthViewPager mMonthPager;
    final WeekViewPager mWeekPager;
    private final WeekBar mWeekBar;
    /** Set while one pager is moved to follow the other, so its page change is not handled twice. */
    private boolean mSyncing;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context, attrs);
        mDelegate.mCalendarView = this;
        mDelegate.mSelectedCalendar = mDelegate.mCurrentDate;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mWeekBar = mDelegate.newView(mDelegate.mWeekBarClass, context);
        mWeekBar.setup();
        mMonthPager = new MonthViewPager(context, mDelegate);
        mWeekPager = new WeekViewPager(context, mDelegate);
        mWeekPager.setVisibility(GONE);
        column.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(mMonthPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(mWeekPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mWeekBar.onWeekStartChange(mDelegate.mWeekStart);
        mWeekBar.onDateSelected(mDelegate.mSelectedCalendar, mDelegate.mWeekStart, false);
        Calendar today = mDelegate.mCurrentDate;
        mMonthPager.setCurrentItem(mMonthPager.positionOf(today.getYear(), today.getMonth()), false);
        mWeekPager.setCurrentItem(mWeekPager.positionOf(today), false);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthPageSelected(position);
            }
        });
        mWeekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onWeekPageSelected(position);
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mDelegate.mWeekChangeListener = listener;
    }

    /** Scheme marks keyed by Calendar.toString() (yyyyMMdd); null clears them. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDates = schemeDates;
        refreshViews();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    public WeekViewPager getWeekViewPager() {
        return mWeekPager;
    }

    /** Selects the day and shows its month (or week). */
    public void scrollToCalendar(int year, int month, int day) {
        select(CalendarUtil.make(mDelegate, year, month, day, true), false);
    }

    public void setSelectDefaultMode() {
        mDelegate.mSelectMode = CalendarViewDelegate.SELECT_MODE_DEFAULT;
        refreshViews();
    }

    /** Added by the fork this app was built with: taps select days only in the default mode. */
    public boolean isSelectDefaultMode() {
        return mDelegate.mSelectMode == CalendarViewDelegate.SELECT_MODE_DEFAULT;
    }

    public void setSelectRangeMode() {
        mDelegate.mSelectMode = CalendarViewDelegate.SELECT_MODE_RANGE;
        refreshViews();
    }

    /** The range is kept in range mode only. */
    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        if (mDelegate.mSelectMode != CalendarViewDelegate.SELECT_MODE_RANGE) return;
        mDelegate.mSelectedStartRangeCalendar = startCalendar;
        mDelegate.mSelectedEndRangeCalendar = endCalendar;
        refreshViews();
    }

    public void clearSelectRange() {
        mDelegate.mSelectedStartRangeCalendar = null;
        mDelegate.mSelectedEndRangeCalendar = null;
        refreshViews();
    }

    /** Every day of the selected range, first to last; null when no full range is set. */
    public List<Calendar> getSelectCalendarRange() {
        Calendar start = mDelegate.mSelectedStartRangeCalendar;
        Calendar end = mDelegate.mSelectedEndRangeCalendar;
        if (start == null || end == null) return null;
        List<Calendar> days = new ArrayList<>();
        for (long d = CalendarUtil.epochDay(start); d <= CalendarUtil.epochDay(end); d++) {
            days.add(CalendarUtil.fromEpochDay(mDelegate, d));
        }
        return days;
    }

    /** Makes the day the selected one, moves both pagers to it and tells the listeners. */
    void select(Calendar calendar, boolean isClick) {
        OnCalendarSelectListener listener = mDelegate.mCalendarSelectListener;
        if (!mDelegate.isInRange(calendar)) {
            if (listener != null) listener.onCalendarOutOfRange(calendar);
            return;
        }
        int previousMonth = mMonthPager.getCurrentItem();
        mDelegate.mSelectedCalendar = CalendarUtil.make(mDelegate, calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
        syncPagers();
        refreshViews();
        mWeekBar.onDateSelected(mDelegate.mSelectedCalendar, mDelegate.mWeekStart, isClick);
        if (listener != null) listener.onCalendarSelect(mDelegate.mSelectedCalendar, isClick);
        if (mMonthPager.getCurrentItem() != previousMonth) notifyMonthChange();
    }

    /** Swiping to another month selects today there, else its first day. */
    private void onMonthPageSelected(int position) {
        if (mSyncing) return;
        int year = mMonthPager.yearAt(position);
        int month = mMonthPager.monthAt(position);
        Calendar selected = mDelegate.mSelectedCalendar;
        if (selected.getYear() != year || selected.getMonth() != month) {
            Calendar today = mDelegate.mCurrentDate;
            boolean hasToday = today.getYear() == year && today.getMonth() == month;
            selectFromPaging(CalendarUtil.make(mDelegate, year, month, hasToday ? today.getDay() : 1, true));
        } else {
            syncPagers();
        }
        mMonthPager.requestLayout();
        notifyMonthChange();
    }

    /** Swiping to another week selects today there, else its first day. */
    private void onWeekPageSelected(int position) {
        if (mSyncing) return;
        List<Calendar> week = CalendarUtil.weekItems(mDelegate, mWeekPager.weekStartAt(position));
        int previousMonth = mMonthPager.getCurrentItem();
        if (!week.contains(mDelegate.mSelectedCalendar)) {
            selectFromPaging(week.contains(mDelegate.mCurrentDate) ? mDelegate.mCurrentDate : week.get(0));
        } else {
            syncPagers();
        }
        if (mMonthPager.getCurrentItem() != previousMonth) notifyMonthChange();
        if (mDelegate.mWeekChangeListener != null) mDelegate.mWeekChangeListener.onWeekChange(week);
    }

    private void selectFromPaging(Calendar calendar) {
        mDelegate.mSelectedCalendar = CalendarUtil.make(mDelegate, calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
        syncPagers();
        refreshViews();
        mWeekBar.onDateSelected(mDelegate.mSelectedCalendar, mDelegate.mWeekStart, false);
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
        }
    }

    private void notifyMonthChange() {
        int position = mMonthPager.getCurrentItem();
        if (mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(mMonthPager.yearAt(position), mMonthPager.monthAt(position));
        }
    }

    /** Moves both pagers to the selected day without handling their page changes. */
    private void syncPagers() {
        Calendar selected = mDelegate.mSelectedCalendar;
        mSyncing = true;
        mMonthPager.setCurrentItem(mMonthPager.positionOf(selected.getYear(), selected.getMonth()), false);
        mWeekPager.setCurrentItem(mWeekPager.positionOf(selected), false);
        mSyncing = false;
        mMonthPager.requestLayout();
    }

    private void refreshViews() {
        mMonthPager.refreshViews();
        mWeekPager.refreshViews();
    }

    boolean isMonthShown() {
        return mMonthPager.getVisibility() == View.VISIBLE;
    }

    /** The expanded form: the whole month of the selected day. */
    void showMonth() {
        syncPagers();
        mMonthPager.setVisibility(VISIBLE);
        mWeekPager.setVisibility(GONE);
    }

    /** The collapsed form: the week of the selected day. */
    void showWeek() {
        syncPagers();
        mWeekPager.setVisibility(VISIBLE);
        mMonthPager.setVisibility(GONE);
    }
}
