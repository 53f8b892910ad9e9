/*
 * Draws each day cell of a month grid: a selection circle, today's background, a top-right scheme
 * badge, a bottom scheme dot, the day number, and event dots counted from a stats supplier. The
 * constructor finds the supplier as the fragment in content_frame of the hosting AppCompatActivity
 * and keeps it weakly, with its CalendarView held directly. draw() places each cell and decides
 * selection from the current item or the CalendarView's selected range. It then runs the selected
 * and scheme hooks, and finally onDrawText. selectedRadius stays 0 until onPreviewHook sets it.
 */
package com.haibin.calendarview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats;
import com.seltetor.cheetahdirectoryandroidlib.view.calendar.CalendarViewUtils;
import com.seltetor.cheetahdirectoryandroidlib.view.calendar.ICalendarInfoSupplier;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class CustomMonthView extends MonthView {
    private Paint schemeTextPaint = new Paint();
    private Paint solarTermPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint currentDayPaint = new Paint();
    private Paint selectedPaint = new Paint();

    private CalendarView calendarView;
    /**
     * Read back through getStatsSupplier, which yields null once the referent is cleared, so event
     * counts then fall to 0.
     */
    WeakReference statsSupplierRef;

    private int selectedRadius;
    private float schemeCircleRadius;
    private int dotMargin;
    private float dotRadius;

    private float textBaseline;

    public CustomMonthView(Context context) {
        super(context);
        // Requires the context to lead, through ContextWrapper base contexts, to an
        // AppCompatActivity whose content_frame fragment implements ICalendarInfoSupplier.
        final ICalendarInfoSupplier supplier = (ICalendarInfoSupplier) ((AppCompatActivity) getActivity(context)).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        statsSupplierRef = new WeakReference(supplier);

        // Unlike the supplier, the CalendarView is held strongly; isInSelectRange and
        // isCalendarEnabled read it.
        calendarView = supplier.getCalendarView();

        /**文字画笔*/
        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(ContextCompat.getColor(context, R.color.calendarTextColor2));
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        /**农历画笔*/
        solarTermPaint.setColor(ContextCompat.getColor(context, R.color.calendarSolarTermColor));
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);

        /**文字居中*/
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setColor(0xFF0000FF);

        /**当天日期画笔*/
        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(ContextCompat.getColor(context, R.color.calendarCurrentDayBgColor));

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.calendarPointColor));

        /**标记的字体高度*/
        schemeCircleRadius = dpToPx(getContext(), 7);
        dotMargin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
        Paint.FontMetrics metrics = selectedPaint.getFontMetrics();
        // Badge baseline measured from the cell top: the badge radius, minus the descent, plus
        // half the font's full height, plus 1 dp. onDrawText adds y + dotMargin, the same top
        // offset used for the badge circle.
        textBaseline = schemeCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    private static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 2 dp at
        // density 2.75 gives 5.5 + 0.5 = 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private Activity getActivity(Context context) {
        // Unwraps base contexts until an Activity appears, returning null if the chain ends
        // without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Always returns true, so draw() also draws the scheme marker for selected cells.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, selectedRadius, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // In-range days skip the today circle and draw their number with mSelectTextPaint.
        final boolean isInRange = isSelected || isInSelectRange(calendar);
        int eventCount = getEventCount(calendar);

        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2 ;

        // Day text is raised by a tenth of mItemHeight.
        final int ctY = y - (mItemHeight / 10);

        if (calendar.isCurrentDay()) {
            if (calendar.isCurrentMonth() && !isInRange)
                canvas.drawCircle(cx, cy, selectedRadius, currentDayPaint);
        }

        if (hasScheme) {
            // Scheme badge inset by dotMargin from the top-right corner, filled with
            // selectedPaint, then the scheme string in the day's own scheme colour.
            canvas.drawCircle(x + mItemWidth - dotMargin - schemeCircleRadius / 2, y + dotMargin + schemeCircleRadius, schemeCircleRadius, selectedPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - schemeCircleRadius, y + dotMargin + textBaseline, schemeTextPaint);
        }

        // These six paints are reused for every cell, so both branches set all of them and weekend
        // colours do not carry over to the next day.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) { // Weekend
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarCurMonthWeekendTextColor));
            mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarCurMonthLunarWeekendTextColor));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarSchemeWeekendTextColor));
            mSchemeLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarSchemeLunarWeekendTextColor));
            mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarOtherMonthLunarWeekendTextColor));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarOtherMonthWeekendTextColor));
        } else {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarCurMonthTextColor));
            mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarCurMonthLunarTextColor));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarSchemeTextColor));
            mSchemeLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarSchemeLunarTextColor));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarOtherMonthTextColor));
            mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendarOtherMonthLunarTextColor));
        }

        if (isInRange) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ctY + mTextBaseLine, mSelectTextPaint);
        } else {
            if (calendar.isCurrentDay() && calendar.isCurrentMonth()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, ctY + mTextBaseLine, mCurDayTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, ctY + mTextBaseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }

        // Zero or negative counts draw no dots; the cell centre and in-range state go along to the
        // helper.
        if (eventCount > 0)
            CalendarViewUtils.paintEventDots(getContext(), canvas, dotPaint, dotRadius, mItemHeight, mItemWidth, eventCount, isInRange, calendar, cx, cy);

    }

    /**
     * Builds a Locale.US key with month and day zero-padded, so month 3, day 7 end in "-03-07",
     * and looks up that day's stats. Returns rowcount minus one, so rowcount 4 gives 3. No
     * supplier or no stats gives 0, and rowcount 0 gives -1, which onDrawText treats like 0.
     */
    int getEventCount(Calendar calendar) {
        ICalendarInfoSupplier supplier = getStatsSupplier();

        int dayEventCount = 0;
        if (supplier != null) {
            BaseStats dayStats = supplier.getStatsByDate(
                    String.format(Locale.US, "%d-%02d-%02d", calendar.getYear(),
                            calendar.getMonth(), calendar.getDay())
            );

            if (dayStats != null)
                dayEventCount = dayStats.rowcount - 1;
        }
        return dayEventCount;
    }

    /**
     * False with no CalendarView or no selected range; otherwise the range's contains decides.
     */
    protected boolean isInSelectRange(Calendar calendar) {
        if (calendarView == null)
            return false;

        if (calendarView.getSelectCalendarRange() == null) {
            return false;
        }

        return calendarView.getSelectCalendarRange().contains(calendar);
    }

    /**
     * Clicks pass only in the CalendarView's default select mode, and are refused when there is no
     * CalendarView.
     */
    protected boolean isCalendarEnabled() {
        if (calendarView == null)
            return false;

        return calendarView.isSelectDefaultMode();
    }

    @Override
    protected boolean isSelected(Calendar calendar) {
        // Also requires the day to be today and in the shown month.
        return super.isSelected(calendar) && calendar.isCurrentMonth() && calendar.isCurrentDay();
    }

    public ICalendarInfoSupplier getStatsSupplier() {
        ICalendarInfoSupplier supplier;
        // The catch maps a referent of another type to null, the same as a cleared reference.
        try { supplier = (ICalendarInfoSupplier) statsSupplierRef.get(); }
        catch (ClassCastException e) { supplier = null; }
        return supplier;
    }

    @Override
    public void onClick(View v) {
        if (isCalendarEnabled()) {
            super.onClick(v);
        }
    }

    @Override
    protected void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first: a 110 by 132 cell gives 110 / 11 * 5 = 50, while 100 gives
        // 9 * 5 = 45 rather than 45.45.
        selectedRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void draw(Canvas canvas, Calendar calendar, int x, int y, int position) {
        // Here x picks the row and y the column, so y scales mItemWidth and x scales mItemHeight.
        final int cx = (y * mItemWidth) + mDelegate.getCalendarPaddingLeft();
        final int top = x * mItemHeight;
        onLoopStart(cx, top);

        // Days inside the CalendarView's range count as selected here, so they also get the
        // selection circle.
        boolean isSelected = position == mCurrentItem || isInSelectRange(calendar);

        boolean hasScheme = calendar.hasScheme();

        if (hasScheme) {
            boolean isDrawSign = false;
            if (isSelected) {
            
                isDrawSign = onDrawSelected(canvas, calendar, cx, top, true);
           }
            
            // Because this class's onDrawSelected returns true, every day with a scheme reaches
            // onDrawScheme, whether selected or not.
            if (isDrawSign||!isSelected)
            {
                // Falls back to the scheme theme colour when the day's own colour is 0.
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, cx, top);
            }

        } else {
            if (isSelected) {
                onDrawSelected(canvas, calendar, cx, top, false);
            }
        }

        //画内容----日历数字等。。。
        onDrawText(canvas, calendar, cx, top, hasScheme, isSelected);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Grey dot unless isSelected() holds or the day is in the selected range, then white.
        if (!isSelected(calendar) && !isInSelectRange(calendar))
            dotPaint.setColor(0xFF888888);
        else
            dotPaint.setColor(0xFFFFFFFF);

        // Dot centred horizontally, three dotMargins above the cell bottom. The colour set on the
        // shared dotPaint is still on it when onDrawText later hands dotPaint to paintEventDots.
        canvas.drawCircle(x + (mItemWidth / 2), y + mItemHeight - (3 * dotMargin), dotRadius, dotPaint);
    }
}
