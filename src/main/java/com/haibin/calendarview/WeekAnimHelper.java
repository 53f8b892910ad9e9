/*
 * Animates the selected calendar sliding horizontally along a single WeekView row.
 * prepareAnimation turns column indices into x pixel offsets. startAnimator runs a 240 ms
 * overshooting 0-to-1 animator whose updates invalidate the view. drawAnimation paints the target
 * calendar at the interpolated x while the animator is started. When the animator ends, the view's
 * weekAnimHelper field is set to null.
 */
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.OvershootInterpolator;

public class WeekAnimHelper extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener{
    int startX = 0;
    int endX = 0;
    int startY = 0;
    int endY = 0;

    WeekView weekView;
    Calendar targetCalendar;

    ValueAnimator animator;

    public void stopAnimation(){
        if(animator != null){
            // On a running animator, cancel fires onAnimationEnd while this listener is still
            // attached, which sets weekView.weekAnimHelper to null.
            animator.cancel();
            animator.removeUpdateListener(this);
            animator.removeListener(this);

        }
        animator = null;
    }


    public void drawAnimation(WeekView mView, Canvas canvas) {
        if (!isAnimating()) {
            return;
        }

        float alpha = (float) animator.getAnimatedValue();

        // x moves from startX to endX; with start 0, target 2, mItemWidth 50 and zero padding,
        // alpha 0.5 gives x 50.
        int x = (int) (this.startX + (endX - startX) * alpha);

        mView.drawCalendar(canvas, this.targetCalendar, x, true);

    }

    /**
     * start and target are both indices into mItems and columns in the row, so index 2 with
     * mItemWidth 50 gives 100 plus mDelegate.getCalendarPaddingLeft().
     */
    public void prepareAnimation(WeekView mView, int start, int target){
        this.weekView = mView;
        this.targetCalendar = mView.mItems.get(target);
        startX = start * mView.mItemWidth + mView.mDelegate.getCalendarPaddingLeft();
        startY = 0 * mView.mItemHeight + 0;
        endX = target * mView.mItemWidth + mView.mDelegate.getCalendarPaddingLeft();
        endY = 0 * mView.mItemHeight + 0;
    }

    public boolean isAnimating(){
        // isStarted turns false once the animator ends, so drawAnimation stops drawing even though
        // animator stays non-null until stopAnimation.
        return animator != null && animator.isStarted();
    }

    public void startAnimator(){
        if(animator != null){
            animator.removeListener(this);
        }
        stopAnimation();
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(240);
        animator.start();
    }

    public void startAnimation(WeekView mView, int start, int target){
        prepareAnimation(mView, start, target);
        startAnimator();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(weekView != null){
            weekView.weekAnimHelper = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(weekView != null){
            weekView.invalidate();
        }
    }
}
