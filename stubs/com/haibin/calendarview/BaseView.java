// Stand-in for the haibin CalendarView library's BaseView (not served): the paints, cells and sizes
// the month and week day views draw with. Own code.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View implements View.OnClickListener {
    CalendarViewDelegate mDelegate;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();

    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    /** Index in mItems of the selected day, or -1. */
    protected int mCurrentItem = -1;

    float mX;
    float mY;

    public BaseView(Context context) {
        super(context);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        Paint[] text = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        for (Paint p : text) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(15 * sp);
        }
        Paint[] lunar = {mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint};
        for (Paint p : lunar) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(10 * sp);
        }
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mSchemeTextPaint.setColor(0xFF333333);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mCurDayTextPaint.setColor(0xFFD32F2F);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3E6CB4);
        setOnClickListener(this);
    }

    /**
     * Only the item height and text baseline come from the delegate here; the haibin BaseView also
     * takes its text colours and text sizes from the delegate's attributes, which this stub
     * instead fixes in the constructor.
     */
    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mItemHeight = delegate.mCalendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Baseline that centres the day number vertically in its cell.
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    /** Re-reads the scheme marks and the selected day, then redraws. */
    void refresh() {
        if (mItems == null) return;
        mCurrentItem = -1;
        Calendar selected = mDelegate.mSelectedCalendar;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            CalendarUtil.applyScheme(mDelegate, c);
            if (c.equals(selected) && (mCurrentItem < 0 || c.isCurrentMonth())) mCurrentItem = i;
        }
        invalidate();
    }

    /** Called once per draw before the cells are drawn. */
    protected void onPreviewHook() {
    }

    /** Whether the day is the selected one. */
    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(mDelegate.mSelectedCalendar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
