/*
 * Holds default opaque ARGB colors for the calendar views, plus helpers that test a screen point
 * against a view's on-screen rectangle and draw one to three event dots below a day cell. The dot
 * color is picked from selection and current-day state.
 */
package com.seltetor.cheetahdirectoryandroidlib.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.haibin.calendarview.Calendar;

public class CalendarViewUtils {

    /**
     * Each value is a packed ARGB int with a 0xff alpha byte, so every default is fully opaque.
     */
    public static final int defaultSchemeTextColor = 0xff333333;
    public static final int defaultSchemeLunarTextColor = 0xffcfcfcf;
    public static final int defaultSchemeWeekendTextColor = 0xff489dff;
    public static final int defaultSchemeLunarWeekendTextColor = 0xff489dff;
    public static final int defaultCurMonthTextColor = 0xff333333;
    public static final int defaultCurMonthLunarTextColor = 0xffcfcfcf;
    public static final int defaultCurMonthWeekendTextColor = 0xff489dff;
    public static final int defaultCurMonthLunarWeekendTextColor = 0xff489dff;
    public static final int defaultOtherMonthTextColor = 0xffe1e1e1;
    public static final int defaultOtherMonthLunarTextColor = 0xffe1e1e1;
    public static final int defaultOtherMonthWeekendTextColor = 0xff489dff;
    public static final int defaultOtherMonthLunarWeekendTextColor = 0xff489dff;
    public static final int defaultCurrentDayColor = 0xffeaeaea;

    public static final int defaultSolarTermColor = 0xff489dff;
    public static final int defaultPointColor = 0xffff0000;
    public static final int defaultTextColor = 0xffffffff;

    /**
     * getDrawingRect gives the view's rectangle in its own coordinates; offsetting it by
     * getLocationOnScreen moves it into screen coordinates. y is shifted down by topOffset before
     * the test. Example: a 200x50 view at screen (0,100) gives rect (0,100,200,150), and x=10,
     * y=60, topOffset=50 tests (10,110), which is inside. Left and top edges count as inside;
     * right and bottom do not.
     */
    public static boolean inViewInBounds(View view, int x, int y, int topOffset) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(rect);
        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        return rect.contains(x, y + topOffset);
    }

    /**
     * Builds the same screen rectangle but tests x at rect.left + 1, so only the vertical position
     * decides the result. A view one pixel wide or narrower never matches.
     */
    public static boolean inViewYBounds(View view, int y, int topOffset) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(rect);
        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        return rect.contains(rect.left + 1, y + topOffset);
    }

   /**
    * The color priority is selected first, then current day, then the plain point color. A dots
    * value of 1 draws one circle at cx2 and 2 draws two circles; every other value draws three.
    * offsetY is twoRadius/6 in integer division, e.g. 30 gives 5.
    */
   public static void paintEventDots(Context context, Canvas canvas, Paint paint, float radius, int twoRadius, int cx, int dots, boolean isSelected, Calendar calendar, int cx2, int y) {
        if (isSelected) {
            paint.setColor(ContextCompat.getColor(context, R.color.calendarSelectedPointColor));
        } else if (calendar.isCurrentDay()) {
            paint.setColor(ContextCompat.getColor(context, R.color.calendarCurrentDayPointColor));
        } else {
            paint.setColor(ContextCompat.getColor(context, R.color.calendarPointColor));
        }
        // the dots sit a little below y, spread horizontally around cx2
        int offsetY = twoRadius / 6;
        if (dots == 1) {
            canvas.drawCircle(cx2, y + offsetY, radius, paint);
        } else if (dots == 2) {
            // Integer division: with cx=60 the two dots land at cx2-6 and cx2+6.
            int spacing = cx / 10;
            float cy = y + offsetY;
            canvas.drawCircle(cx2 - spacing, cy, radius, paint);
            canvas.drawCircle(cx2 + spacing, cy, radius, paint);
        } else {
            // Uses wider spacing than the two-dot case: with cx=60 the dots sit at cx2-10, cx2 and
            // cx2+10.
            int spacing = cx / 6;
            float cy = y + offsetY;
            canvas.drawCircle(cx2 - spacing, cy, radius, paint);
            canvas.drawCircle(cx2, cy, radius, paint);
            canvas.drawCircle(spacing + cx2, cy, radius, paint);
        }
    }
}
