package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchDisablingFrameLayout extends FrameLayout {

    private boolean touchEnabled = true;

    public TouchDisablingFrameLayout(Context context) {
        super(context);
    }

    public TouchDisablingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisablingFrameLayout(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything sends events to this layout's own onTouchEvent; children miss
        // new gestures and get ACTION_CANCEL for one already under way.
        if (!touchEnabled) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Determines whether to pass touches down to it's child views.  If false, it will consume all.
     *
     * @param enabled true to allow children to receive touch events, false to block children from receiveing them
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }
}
