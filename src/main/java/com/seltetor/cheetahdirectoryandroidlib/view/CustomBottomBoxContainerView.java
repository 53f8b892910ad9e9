package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ui2.MainView;

public class CustomBottomBoxContainerView extends RelativeLayout {

    private int containerHeight;
    private float yFraction = 0;

    public CustomBottomBoxContainerView(Context context) {
        super(context);
    }

    public CustomBottomBoxContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomBoxContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getYFraction() {
        return yFraction;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.containerHeight = h;

        // Pass the container height on, but only if MainView is the context
        if(h > 0 && getContext() instanceof  MainView){
            ((MainView) getContext()).setTabIndex(containerHeight);
        }

        // Every resize pushes the view down by its own full height below its laid-out position.
        setY(containerHeight);

    }

    /**
     * Positions the view by the given fraction of its height.
     *
     * @param yFraction fraction of the container height
     */
    public void setYFraction(float yFraction) {
        this.yFraction = yFraction;
        // Fraction 0 leaves it one height down and 1 puts it in place; height 300 and fraction
        // 0.25 give y = 225. Before a size is known, y is 0.
        float y = (containerHeight > 0) ? (containerHeight - (yFraction * containerHeight)) : 0;
        setY(y);
    }
}
