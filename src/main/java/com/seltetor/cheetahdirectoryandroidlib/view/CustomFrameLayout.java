/*
 * FrameLayout whose onLayout only delegates to the base class, so children are laid out exactly as
 * FrameLayout lays them out; it declares the context-only constructor and the context, attributes
 * and style constructor.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomFrameLayout extends FrameLayout {
    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int r, int b) {
        super.onLayout(changed,left,top,r,b);
    }
}
