// Stand-in for the haibin CalendarView library's WeekView (not served), with the hooks of the fork
// this app was built with (drawCalendar, weekAnimHelper). Subclasses draw each day cell. Own code.
package com.haibin.calendarview;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class WeekView extends BaseWeekView {
    /**
     * The fork's slot for the tree's WeekAnimHelper, which clears it when its slide ends. Typed by the
     * helper's superclass so this stand-in compiles without the tree's file; nothing starts it here.
     */
    AnimatorListenerAdapter weekAnimHelper;

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItems.isEmpty()) return;
        mItemWidth = (getWidth() - mDelegate.getCalendarPaddingLeft() - mDelegate.getCalendarPaddingRight()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            int x = mDelegate.getCalendarPaddingLeft() + mItemWidth * i;
            drawCalendar(canvas, mItems.get(i), x, i == mCurrentItem);
        }
    }

    /** Draws one day cell with its left edge at x. */
    protected void drawCalendar(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        onLoopStart(x);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean isDrawSelected = isSelected && onDrawSelected(canvas, calendar, x, true);
            if (isDrawSelected || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, x);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, false);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    /** Called before each cell is drawn, with its left edge. */
    protected void onLoopStart(int x) {
    }

    @Override
    public void onClick(View v) {
        int index = getIndex();
        if (index < 0 || index >= mItems.size()) return;
        mDelegate.mCalendarView.select(mItems.get(index), true);
    }

    /** Draws the selection; returning true lets the scheme mark be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
