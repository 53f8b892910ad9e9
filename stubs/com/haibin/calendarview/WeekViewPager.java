// Stand-in for the haibin CalendarView library's WeekViewPager (not served): one page per week
// from the delegate's first to its last month. Own code.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class WeekViewPager extends ViewPager {
    private final CalendarViewDelegate mDelegate;
    private final long mFirstWeekStart;

    WeekViewPager(Context context, CalendarViewDelegate delegate) {
        super(context);
        mDelegate = delegate;
        mFirstWeekStart = CalendarUtil.weekStartOf(delegate, delegate.mMinYear, delegate.mMinYearMonth, 1);
        long lastWeekStart = CalendarUtil.weekStartOf(delegate, delegate.mMaxYear, delegate.mMaxYearMonth,
                CalendarUtil.daysInMonth(delegate.mMaxYear, delegate.mMaxYearMonth));
        final int count = (int) ((lastWeekStart - mFirstWeekStart) / 7) + 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BaseWeekView view = mDelegate.newView(mDelegate.mWeekViewClass, getContext());
                view.setup(mDelegate);
                view.initWeek(weekStartAt(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    long weekStartAt(int position) {
        return mFirstWeekStart + 7L * position;
    }

    int positionOf(Calendar calendar) {
        long start = CalendarUtil.weekStartOf(mDelegate, calendar.getYear(), calendar.getMonth(), calendar.getDay());
        return (int) ((start - mFirstWeekStart) / 7);
    }

    void refreshViews() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseView) getChildAt(i)).refresh();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mDelegate.mCalendarItemHeight, MeasureSpec.EXACTLY));
    }
}
