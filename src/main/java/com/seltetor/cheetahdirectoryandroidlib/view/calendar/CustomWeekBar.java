/*
 * Provides a week header for the calendar library. It inflates its day labels from a layout,
 * relabels them when the first weekday changes, and keeps one label marked selected as dates are
 * picked.
 */
package com.seltetor.cheetahdirectoryandroidlib.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    /**
     * Index of the child last marked selected. It starts at 0, so the first selection clears child
     * 0.
     */
    private int mPreSelectedIndex;
    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.calendarBackgroundColor));
    }

    /**
     * weekStart 1 reads the array in order, 2 rotates it forward by one, and any other value
     * rotates it back by one. Example: weekStart 2 at position 6 gives index 0, and another value
     * at position 0 gives index 6. The array needs at least seven entries.
     */
    private String getWeekString(int position, int weekStart) {
        String[] weekStrings = getContext().getResources().getStringArray(R.array.week_string_array);
        if (weekStart == 1) {
            return weekStrings[position];
        } else if (weekStart == 2) {
            return position == 6 ? weekStrings[0] : weekStrings[position + 1];
        } else {
            return position == 0 ? weekStrings[6] : weekStrings[position - 1];
        }

    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // The old label is cleared before the new one is set, so at most one label shows as
        // selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast requires every child of the inflated layout to be a TextView.
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }
}
