package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * CustomSwipeRefreshLayout is identical to a SwipeRefreshLayout
 * but it defers refresh requests until it has been measured
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Use this to track if the layout is ready to be interracted with
     */
    private boolean layoutReady = false;
    /**
     * Use this to track refresh requests before the layout is ready to trigger this
     */
    private boolean pendingRefreshing = false;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure applies the deferred state; later measures leave refreshing
        // alone.
        if (!layoutReady) {
            layoutReady = true;
            setRefreshing(pendingRefreshing);
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (layoutReady) {
            super.setRefreshing(refreshing);
        } else {
            // Before the first measure, only the last requested value is kept.
            this.pendingRefreshing = refreshing;
        }
    }

}
