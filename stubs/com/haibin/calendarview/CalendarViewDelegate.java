// Stand-in for the haibin CalendarView library's CalendarViewDelegate (not served): the state one
// CalendarView shares with its pagers and day views. Own code.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

final class CalendarViewDelegate {
    static final int SELECT_MODE_DEFAULT = 0;
    static final int SELECT_MODE_RANGE = 2;
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /** 1 = Sunday, as java.util.Calendar counts. */
    int mWeekStart = java.util.Calendar.SUNDAY;
    /**
     * The range 1971 to 2055 is fixed in this stub, while the library lets the layout set it with
     * the min_year and max_year attributes.
     */
    int mMinYear = 1971;
    int mMinYearMonth = 1;
    int mMaxYear = 2055;
    int mMaxYearMonth = 12;
    int mCalendarItemHeight;
    private int mCalendarPaddingLeft;
    private int mCalendarPaddingRight;
    private int mSchemeThemeColor = 0xFF3E6CB4;

    final Class<?> mMonthViewClass;
    final Class<?> mWeekViewClass;
    final Class<?> mWeekBarClass;

    Calendar mCurrentDate;
    Calendar mSelectedCalendar;
    Calendar mSelectedStartRangeCalendar;
    Calendar mSelectedEndRangeCalendar;
    int mSelectMode = SELECT_MODE_DEFAULT;
    Map<String, Calendar> mSchemeDates;

    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnWeekChangeListener mWeekChangeListener;
    CalendarView mCalendarView;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        // Fixed at 52 dp in this stub, while the library takes the item height from the
        // calendar_height attribute.
        mCalendarItemHeight = Math.round(52 * context.getResources().getDisplayMetrics().density);
        // The views to draw with come from app:month_view / app:week_view / app:week_bar_view
        // (class names); without them the plain default views are used.
        mMonthViewClass = viewClass(context, attrs, "month_view", DefaultMonthView.class);
        mWeekViewClass = viewClass(context, attrs, "week_view", DefaultWeekView.class);
        mWeekBarClass = viewClass(context, attrs, "week_bar_view", WeekBar.class);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate = new Calendar();
        mCurrentDate.setYear(now.get(java.util.Calendar.YEAR));
        mCurrentDate.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mCurrentDate.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mCurrentDate = CalendarUtil.make(this, mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay(), true);
    }

    private static Class<?> viewClass(Context context, AttributeSet attrs, String name, Class<?> fallback) {
        String className = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, name);
        if (className == null || className.isEmpty()) return fallback;
        try {
            return Class.forName(className, true, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    <T> T newView(Class<?> cls, Context context) {
        try {
            @SuppressWarnings("unchecked")
            T view = (T) cls.getConstructor(Context.class).newInstance(context);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    int getCalendarPaddingLeft() { return mCalendarPaddingLeft; }

    int getCalendarPaddingRight() { return mCalendarPaddingRight; }

    int getSchemeThemeColor() { return mSchemeThemeColor; }

    boolean isInRange(Calendar c) {
        int ym = c.getYear() * 12 + c.getMonth();
        return ym >= mMinYear * 12 + mMinYearMonth && ym <= mMaxYear * 12 + mMaxYearMonth;
    }
}
