/*
 * Sliding pane layout whose drag gesture can be switched off, so that touches then go straight to
 * its children.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class CustomSlidingPaneLayout extends SlidingPaneLayout {
    /**
     * True by default in every constructor; when false the layout never intercepts touches and the
     * pane cannot be dragged.
     */
    private boolean shouldSlide;

    public CustomSlidingPaneLayout(Context context) {
        super(context);
        this.shouldSlide = true;
    }

    public CustomSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.shouldSlide = true;
    }

    public CustomSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.shouldSlide = true;
    }

    public boolean getShouldSlide() {
        return this.shouldSlide;
    }

    public void setShouldSlide(boolean shouldSlide) {
        this.shouldSlide = shouldSlide;
    }

    /**
     * Defers to the normal interception only while sliding is allowed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (this.shouldSlide) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // swallowed; the event is then not intercepted
        }
        return false;
    }
}
