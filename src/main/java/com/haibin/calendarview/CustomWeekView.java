/*
 * Draws one week row of a calendar. Each day cell can get a filled circle when selected or in the
 * selected range, a tinted circle for today, a corner badge with the scheme text, the day number
 * colored by weekend and month, and event dots whose count comes from per-date stats. onDraw sets
 * the cell width and then calls onPreviewHook to size the circle. For each day it paints selection
 * and scheme backgrounds before onDrawText, so the text lands on top. The stats supplier and the
 * CalendarView come from the fragment in the host activity's content frame, looked up once at
 * construction.
 */
package com.haibin.calendarview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class CustomWeekView extends WeekView {
    private Paint schemeTextPaint = new Paint();
    private Paint solarTermPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint currentDayBgPaint = new Paint();
    private Paint selectedDayPaint = new Paint();
    private CalendarView calendarView;
    private int circleRadius;
    private float edgeMargin;
    private int cellPadding;
    private float textBaseline;
    private float dotRadius;
    /**
     * Held weakly, so this view does not keep the fragment reachable; get() may then return null,
     * which getEventCount checks before use.
     */
    WeakReference supplierRef;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.625, 7 dp gives
     * 18.375 + 0.5 = 18.875, so 18 px.
     */
    private static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public CustomWeekView(Context context) {
        super(context);
        // The context must lead to an AppCompatActivity whose content_frame fragment implements
        // ICalendarInfoSupplier; the calendar view is read from it once here and kept for range
        // and mode checks.
        ICalendarInfoSupplier mainFragment = (ICalendarInfoSupplier) unwrapActivity(context).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        supplierRef = new WeakReference<>(mainFragment);
        calendarView = mainFragment.getCalendarView();
        schemeTextPaint.setTextSize(dp2px(context, 8));
        schemeTextPaint.setColor(ContextCompat.getColor(context, R.color.calendarTextColor2));
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);


        solarTermPaint.setColor(ContextCompat.getColor(context,R.color.calendarSolarTermColor));
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);

        selectedDayPaint.setAntiAlias(true);
        selectedDayPaint.setStyle(Paint.Style.FILL);
        selectedDayPaint.setTextAlign(Paint.Align.CENTER);
        selectedDayPaint.setFakeBoldText(true);
        selectedDayPaint.setColor(Color.WHITE);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(ContextCompat.getColor(context,R.color.calendarPointColor));

        currentDayBgPaint.setAntiAlias(true);
        currentDayBgPaint.setStyle(Paint.Style.FILL);
        currentDayBgPaint.setColor(ContextCompat.getColor(context,R.color.calendarCurrentDayBgColor));

        edgeMargin = dp2px(getContext(), 7);
        cellPadding = dp2px(getContext(), 3);
        dotRadius = dp2px(context, 2);

        Paint.FontMetrics fuzzyFontMetrics = selectedDayPaint.getFontMetrics();
        // Baseline for the badge text, measured from the badge top so the text sits roughly
        // centered in the circle of radius edgeMargin, plus 1 dp of downward shift.
        textBaseline = edgeMargin - fuzzyFontMetrics.descent + (fuzzyFontMetrics.bottom - fuzzyFontMetrics.top) / 2
                + dp2px(getContext(), 1);
    }

    private AppCompatActivity unwrapActivity(Context context) {
        // Walks the chain of base contexts until it meets an Activity; it returns null if the
        // chain ends first, and the cast throws if that Activity is not an AppCompatActivity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = mItemHeight;
        int cy = mItemHeight / 2;
        // Negative, so the day number is raised. With mItemHeight at 120, it is drawn 12 px above mTextBaseLine.
        int cellHeight = -top/10; // 控制line的上下位置
        // Covers both the tapped cell and any day inside the selected range; it suppresses today's
        // background and is passed on to paintEventDots.
        boolean isRangeSelected = isSelected || isInSelectRange(calendar);
        int dotCount = getEventCount(calendar);
        // 绘制今日背景
        if ( calendar.isCurrentDay() && calendar.isCurrentMonth() && !isRangeSelected) {
            canvas.drawCircle(cx, cy, circleRadius, currentDayBgPaint);
        }
        if (hasScheme) {
            // The badge sits in the top-right corner: a white circle of radius edgeMargin whose
            // top edge is cellPadding below the cell top, with the scheme text drawn over it.
            canvas.drawCircle(x + mItemWidth - cellPadding - edgeMargin / 2 , cellPadding + edgeMargin, edgeMargin, selectedDayPaint);
            // schemeTextPaint is shared by all cells, so it is recolored for each one from that
            // day's scheme color.
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - cellPadding - edgeMargin, cellPadding + textBaseline, schemeTextPaint);
        }
        // All six shared text paints are reset on every cell, not only on weekends; without the
        // else branch a weekend color would stay on the paints for the weekdays drawn after it.
        // Weekend days outside the current month get the normal colors.
        if ( calendar.isWeekend() && calendar.isCurrentMonth() ) {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarCurMonthWeekendTextColor));
            mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarCurMonthLunarWeekendTextColor));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarSchemeWeekendTextColor));
            mSchemeLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarSchemeLunarWeekendTextColor));
            mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarOtherMonthLunarWeekendTextColor));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarOtherMonthWeekendTextColor));
        } else {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarCurMonthTextColor));
            mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarCurMonthLunarTextColor));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarSchemeTextColor));
            mSchemeLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarSchemeLunarTextColor));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarOtherMonthTextColor));
            mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.calendarOtherMonthLunarTextColor));
        }

        // Paint priority is range-selected first, then today, then current month against other month.
        if (isRangeSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cellHeight, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cellHeight, mCurDayTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cellHeight, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // 绘制圆点标记
        if (dotCount > 0) {

            // dotPaint may already carry the white or gray color set by onDrawScheme for this
            // cell, because the same paint object is shared.
            CalendarViewUtils.paintEventDots(getContext(), canvas, dotPaint, dotRadius,
                    mItemHeight, mItemWidth, dotCount,  isRangeSelected, calendar, cx, cy);
        }

    }

    int getEventCount(Calendar calendar) {
        ICalendarInfoSupplier supplier = getStatsSupplier();
        if (supplier != null) {
            // Locale.US keeps the digits ASCII; month and day are zero-padded to two digits, so
            // month 3 becomes 03.
            String dateStr = String.format(Locale.US, "%d-%02d-%02d",
                    calendar.getYear(), calendar.getMonth(), calendar.getDay());
            BaseStats calendarStats = supplier.getStatsByDate(dateStr);
            if (calendarStats != null)
                return calendarStats.rowcount - 1;
        }
        return 0;
    }

    protected boolean isInSelectRange(Calendar calendar) {
        // Without a calendar view or an active range, no day counts as in range.
        if (calendarView == null) {
            return false;
        }
        if (calendarView.getSelectCalendarRange() == null) {
            return false;
        }
        return calendarView.getSelectCalendarRange().contains(calendar);
    }

    protected boolean isSelectionEnabled() {
        if (calendarView == null) {
            return false;
        }
        // Only default select mode lets clicks through; see onClick.
        return calendarView.isSelectDefaultMode();
    }

    @Override
    protected boolean isSelected(Calendar d) {
        // This narrows the parent check: the day must also be in the shown month and today.
        return super.isSelected(d) && d.isCurrentMonth() && d.isCurrentDay();
    }

    public ICalendarInfoSupplier getStatsSupplier() {
        // Returns null once the fragment has been collected.
        return (ICalendarInfoSupplier) supplierRef.get();
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped unless default select mode is on, so the parent's selection handling
        // never runs in other modes.
        if (!isSelectionEnabled())
            return;
        super.onClick(view);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no days loaded there is nothing to lay out or draw.
        if (mItems.size() == 0) {
            return;
        }

        // Integer division: 1080 px wide with 12 px padding on each side gives 1056 / 7 = 150, and
        // the remaining 6 px stay unused on the right.
        mItemWidth = (getWidth() - mDelegate.getCalendarPaddingLeft() - mDelegate.getCalendarPaddingRight()) / 7;

        // This must run after mItemWidth is set, because circleRadius is derived from it.
        onPreviewHook();


        for (int i = 0; i < mItems.size(); i++) {
            // Cells are placed left to right from the left padding, each one mItemWidth wide.
            int x = (int) (mDelegate.getCalendarPaddingLeft() + mItemWidth * i);
            onLoopStart(x);

            Calendar calendar = mItems.get(i);
            // This flag, range days included, is passed to onDrawText as isSelected, so range days
            // get the selected text paint.
            boolean isSelected = (i == mCurrentItem || isInSelectRange(calendar));
            boolean isSchemeDraw = calendar.hasScheme();

            if (isSchemeDraw) {
                boolean isSchemePainted = false;
                if (isSelected) {
                    isSchemePainted = onDrawSelected(canvas, calendar, x, true);
                }
                // onDrawSelected here always returns true, so onDrawScheme runs for every scheme cell, selected or not.
                if (isSchemePainted || !isSelected) {
                    // A scheme color of 0 falls back to the scheme theme color.
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            // Text is drawn after the circles so it stays visible above them.
            onDrawText(canvas, calendar, x, isSchemeDraw, isSelected);
        }
    }

    @Override
    protected void onPreviewHook() {

        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer math divides first: a 154 x 120 cell gives 120 / 11 = 10, then 10 * 5 = 50 px, a
        // little under half the shorter side.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Range days and the selected day get a white dot to stand out on the filled selection
        // circle; other days get gray.
        if (isSelected(calendar) || isInSelectRange(calendar)) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }
        // Centered horizontally, three cellPadding steps above the cell bottom.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - cellPadding * 3, dotRadius, dotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Fills a circle at the cell center with the radius computed in onPreviewHook, behind the
        // text drawn later.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight/2, circleRadius, mSelectedPaint);
        return true;
    }
}
