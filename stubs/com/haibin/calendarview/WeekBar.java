// Stand-in for the haibin CalendarView library's WeekBar (not served): the row of weekday labels
// above the grid. Subclasses may inflate their own seven labels. Own code.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Gives a bar with no labels of its own seven plain ones. */
    void setup() {
        if (getChildCount() > 0) return;
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The selected day changed. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** The first day of the week changed (1 = Sunday, 2 = Monday, 7 = Saturday): relabels the columns. */
    protected void onWeekStartChange(int weekStart) {
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setText(names[(weekStart - 1 + i) % 7 + 1]);
            }
        }
    }

    /** Column of the day in a week that starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int dayOfWeek = CalendarUtil.dayOfWeek(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        return (dayOfWeek - weekStart + 7) % 7;
    }
}
