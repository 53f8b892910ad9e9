/*
 * RelativeLayout that places itself vertically at a fraction of its own height through
 * setYFraction. canSetY gates both that placement and the reset to y 0 that happens on every
 * resize.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SlidingRelativeLayout extends RelativeLayout {

    private int layoutHeight;
    private float yFraction;
    private boolean canSetY = true;

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getYFraction() {
        return yFraction;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutHeight = h;
        // Any resize puts the view back at y 0 while y setting is allowed.
        if (canSetY) {
            setY(0);
        }
    }

    public void setCanSetY(boolean can){
        canSetY = can;
    }

    /**
     * y is the fraction times the height, so 0.5 on an 800 px layout gives 400; before any size is
     * known the height is 0 and y is 0. The fraction is stored even while canSetY is false, but it
     * is not applied later when placement is allowed again.
     */
    public void setYFraction(float yFraction) {
        this.yFraction = yFraction;
        float y = (layoutHeight > 0) ? (yFraction * layoutHeight) : 0;
        if (canSetY) {
            setY(y);
        }
    }
}
