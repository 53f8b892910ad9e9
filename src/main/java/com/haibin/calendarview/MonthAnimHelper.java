/*
 * Animates a selected calendar cell sliding from one grid cell to another in a MonthView.
 * prepareAnimation turns the start and target indices into pixel corners through
 * getCalendarPosition. startAnimator runs a 240 ms overshooting 0-to-1 animator whose updates
 * invalidate the view. drawAnimation, called while the view draws, paints the target calendar at
 * the interpolated position. The view's monthAnimHelper field points at this helper during the
 * animation and is set to null when the animator ends.
 */
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.OvershootInterpolator;

public class MonthAnimHelper extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    int startX = 0;
    int endX = 0;
    int startY = 0;
    int endY = 0;

    MonthView monthView;
    Calendar targetCalendar;

    /**
     * Returns {row, column} of the given calendar in the month grid, or {-1, -1} if not found.
     */
    public static int[] getCalendarPosition(final BaseMonthView mView, Calendar calendar){
        int[] result = {-1,-1};
        int k = 0;
        // Walks mItems row by row, seven per row, so index k equals i*7+j; matching is by
        // reference, so an equal but distinct Calendar object is not found.
        for (int i = 0; i < mView.mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                if(k  >= mView.mItems.size()){
                    return result;
                }
                Calendar item = mView.mItems.get(k);
                if(item == calendar){
                    result[0] = i;
                    result[1] = j;
                    return result;
                }
                k ++;
            }
        }
        return result;
    }

    ValueAnimator animator;

    public void stopAnimation(){
        if(animator != null){
            // On a running animator, cancel fires onAnimationEnd while this listener is still
            // attached, which sets monthView.monthAnimHelper to null.
            animator.cancel();
            animator.removeUpdateListener(this);
            animator.removeListener(this);

        }
        animator = null;
    }

    public void drawAnimation(MonthView mView, Canvas canvas) {
        if (!isAnimating()) {
            return;
        }

        float alpha = (float) animator.getAnimatedValue();

        // Linear blend of the two corners: startX 50, endX 150 and alpha 0.5 give 100; the
        // overshoot interpolator pushes alpha above 1 near the end, so the cell briefly passes the
        // target.
        int x = (int) (this.startX + (endX - startX) * alpha);
        int y = (int) (this.startY + (endY - startY) * alpha);

        mView.drawCalendar(canvas, this.targetCalendar, x, y, true);

    }

    public void prepareAnimation(MonthView mView, int start, int target){
        this.monthView = mView;
        this.targetCalendar = mView.mItems.get(target);
        int[] r1 = getCalendarPosition(mView, mView.mItems.get(start));
        int[] r2 = getCalendarPosition(mView, this.targetCalendar);
        // Column 3 with mItemWidth 50 gives 150 plus mDelegate.getCalendarPaddingLeft().
        startX = r1[1] * mView.mItemWidth + mView.mDelegate.getCalendarPaddingLeft();
        startY = r1[0] * mView.mItemHeight + 0;
        endX = r2[1] * mView.mItemWidth + mView.mDelegate.getCalendarPaddingLeft();
        endY = r2[0] * mView.mItemHeight + 0;
    }

    public boolean isAnimating(){
        return animator != null && animator.isStarted();
    }

    public void startAnimator(){
        stopAnimation();
        if(monthView != null){
            // Set after stopAnimation, because cancelling the previous animator would otherwise
            // set this field back to null.
            monthView.monthAnimHelper = this;
        }
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(240);
        animator.start();
    }

    public void startAnimation(MonthView mView, int start, int target){
        prepareAnimation(mView, start, target);
        startAnimator();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(monthView != null){
            monthView.monthAnimHelper = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(monthView != null){
            monthView.invalidate();
        }
    }
}
