/*
 * Keeps this calendar layout from intercepting touches that CalendarViewUtils.inViewInBounds
 * places within the content view, given a 100 dp value. It also decides whether the content is
 * scrolled to its top. That check covers a RecyclerView, a tagged RecyclerView inside a
 * SwipeRefreshLayout, an AbsListView, or any other view by its own scroll position.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltetor.cheetahdirectoryandroidlib.view.calendar.CalendarViewUtils;

import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage;

public class CustomCalendarLayout extends CalendarLayout {

    public CustomCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false when mContentView or the event is missing; otherwise the rounded touch point and a 100 dp
     * value, converted to pixels on each call, go to CalendarViewUtils.inViewInBounds.
     */
    protected boolean isTouchInBounds(MotionEvent event) {
        if (mContentView == null)
            return false;

        if (event == null)
            return false;

        int y = Math.round(event.getY());

        int pxHeight = BitmapStorage.dpToPx(100);
        int x = Math.round(event.getX());
        return CalendarViewUtils.inViewInBounds(mContentView, x, y, pxHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches inside the content view are left to it
        if (isTouchInBounds(ev)) {
            return false;
        }
        boolean superReturn = super.onInterceptTouchEvent(ev);
        return superReturn;
    }

    /**
     * Top means a vertical scroll offset of zero. For list views, the first item must be showing
     * with its top at zero, or the list must have no child at all.
     */
    @Override
    protected boolean isScrollTop() {
        if (mContentView instanceof RecyclerView) {
            return ((RecyclerView) mContentView).computeVerticalScrollOffset() == 0;
        } else if (mContentView instanceof SwipeRefreshLayout) {
            // The SwipeRefreshLayout case expects a RecyclerView carrying the tag "recyclerview"
            // somewhere inside it.
            RecyclerView recyclerView = mContentView.findViewWithTag("recyclerview");
            return recyclerView.computeVerticalScrollOffset() == 0;
        } else if (mContentView instanceof AbsListView) {
            AbsListView listView = (AbsListView) mContentView;
            return listView.getFirstVisiblePosition() == 0
                    && (listView.getChildAt(0) == null || listView.getChildAt(0).getTop() == 0);
        } else {
            // Any other view is judged by its own scrollY, which plain views leave at 0 unless
            // scrolled.
            return mContentView.getScrollY() == 0;
        }
    }
}
