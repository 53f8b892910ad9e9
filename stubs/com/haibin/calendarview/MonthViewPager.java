// Stand-in for the haibin CalendarView library's MonthViewPager (not served): one page per month
// from the delegate's first to its last month. Own code.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class MonthViewPager extends ViewPager {
    private final CalendarViewDelegate mDelegate;

    MonthViewPager(Context context, CalendarViewDelegate delegate) {
        super(context);
        mDelegate = delegate;
        final int count = (delegate.mMaxYear - delegate.mMinYear) * 12 + delegate.mMaxYearMonth - delegate.mMinYearMonth + 1;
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
                BaseMonthView view = mDelegate.newView(mDelegate.mMonthViewClass, getContext());
                view.setup(mDelegate);
                view.initMonth(yearAt(position), monthAt(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    int yearAt(int position) {
        return mDelegate.mMinYear + (mDelegate.mMinYearMonth - 1 + position) / 12;
    }

    int monthAt(int position) {
        return (mDelegate.mMinYearMonth - 1 + position) % 12 + 1;
    }

    int positionOf(int year, int month) {
        return (year - mDelegate.mMinYear) * 12 + month - mDelegate.mMinYearMonth;
    }

    void refreshViews() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseView) getChildAt(i)).refresh();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int position = getCurrentItem();
        // This stub sizes the pager to the row count of the shown month. The library by default
        // shows six rows for every month, so its height stays the same from month to month.
        int lines = CalendarUtil.monthLines(mDelegate, yearAt(position), monthAt(position));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(lines * mDelegate.mCalendarItemHeight, MeasureSpec.EXACTLY));
    }
}
