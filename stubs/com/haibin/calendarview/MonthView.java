// Stand-in for the haibin CalendarView library's MonthView (not served), with the hooks of the fork
// this app was built with (drawCalendar, monthAnimHelper). Subclasses draw each day cell. Own code.
package com.haibin.calendarview;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class MonthView extends BaseMonthView {
    /**
     * The fork's slot for the tree's MonthAnimHelper, which clears it when its slide ends. Typed by the
     * helper's superclass so this stand-in compiles without the tree's file; nothing starts it here.
     */
    AnimatorListenerAdapter monthAnimHelper;

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) return;
        mItemWidth = (getWidth() - mDelegate.getCalendarPaddingLeft() - mDelegate.getCalendarPaddingRight()) / 7;
        onPreviewHook();
        int d = 0;
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                draw(canvas, mItems.get(d), i, j, d);
                d++;
            }
        }
    }

    /** Draws the cell at row i, column j; d is its index in mItems. */
    protected void draw(Canvas canvas, Calendar calendar, int i, int j, int d) {
        int x = j * mItemWidth + mDelegate.getCalendarPaddingLeft();
        int y = i * mItemHeight;
        drawCalendar(canvas, calendar, x, y, d == mCurrentItem);
    }

    /** Draws one day cell with its top-left corner at x, y. */
    protected void drawCalendar(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        onLoopStart(x, y);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean isDrawSelected = isSelected && onDrawSelected(canvas, calendar, x, y, true);
            if (isDrawSelected || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Called before each cell is drawn, with its top-left corner. */
    protected void onLoopStart(int x, int y) {
    }

    @Override
    public void onClick(View v) {
        int index = getIndex();
        if (index < 0 || index >= mItems.size()) return;
        Calendar calendar = mItems.get(index);
        mDelegate.mCalendarView.select(calendar, true);
    }

    /** Draws the selection; returning true lets the scheme mark be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
