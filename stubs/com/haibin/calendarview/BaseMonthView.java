// Stand-in for the haibin CalendarView library's BaseMonthView (not served): the cells of one month
// page in whole weeks. Own code.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseMonthView extends BaseView {
    protected int mLineCount;

    public BaseMonthView(Context context) {
        super(context);
    }

    void initMonth(int year, int month) {
        mItems = CalendarUtil.monthItems(mDelegate, year, month);
        mLineCount = mItems.size() / 7;
        refresh();
        requestLayout();
    }

    /** Index in mItems of the last touch, or -1. */
    int getIndex() {
        if (mItemWidth <= 0 || mItemHeight <= 0) return -1;
        int column = (int) ((mX - mDelegate.getCalendarPaddingLeft()) / mItemWidth);
        int row = (int) (mY / mItemHeight);
        if (mX < mDelegate.getCalendarPaddingLeft() || column > 6 || row >= mLineCount) return -1;
        return row * 7 + column;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), mLineCount * mItemHeight);
    }
}
