// Stand-in for the haibin CalendarView library's BaseWeekView (not served): the seven cells of one
// week page. Own code.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    void initWeek(long weekStart) {
        mItems = CalendarUtil.weekItems(mDelegate, weekStart);
        refresh();
    }

    /** Column of the last touch, or -1. */
    int getIndex() {
        if (mItemWidth <= 0 || mX < mDelegate.getCalendarPaddingLeft()) return -1;
        int column = (int) ((mX - mDelegate.getCalendarPaddingLeft()) / mItemWidth);
        return column > 6 ? -1 : column;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), mItemHeight);
    }
}
