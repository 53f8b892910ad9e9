// Stand-in for com.haibin.calendarview.CalendarLayout (haibin CalendarView, AndroidX 3.7.x line, not
// served): a vertical layout of a CalendarView and a content view. The calendar shows a whole month
// (expanded) or one week (shrunk); a vertical drag on the calendar shrinks or expands it. Own code.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    /** The view below the calendar (the first child that is not the CalendarView). */
    protected View mContentView;
    CalendarView mCalendarView;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragged;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                mCalendarView = (CalendarView) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContentView == null || mCalendarView == null) return;
        // The content takes the height the calendar leaves.
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - mCalendarView.getMeasuredHeight());
        mContentView.measure(MeasureSpec.makeMeasureSpec(mContentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public boolean isExpand() {
        return mCalendarView == null || mCalendarView.isMonthShown();
    }

    /** Shows the whole month; false when it already shows. */
    public boolean expand() {
        if (mCalendarView == null || isExpand()) return false;
        mCalendarView.showMonth();
        return true;
    }

    /** Shows only the selected week; false when already shrunk. */
    public boolean shrink() {
        if (mCalendarView == null || !isExpand()) return false;
        mCalendarView.showWeek();
        return true;
    }

    public void showCalendarView() {
        if (mCalendarView != null) mCalendarView.setVisibility(VISIBLE);
    }

    /** Whether the content view is scrolled to its top, so a downward drag may expand the calendar. */
    protected boolean isScrollTop() {
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragged || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) break;
                if (dy < 0 && isExpand()) {
                    mDragged = shrink();
                } else if (dy > 0 && !isExpand() && isScrollTop()) {
                    mDragged = expand();
                }
                return mDragged;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The rest of a drag that shrank or expanded the calendar ends here.
        return mDragged || super.onTouchEvent(event);
    }
}
