/*
 * Turns touches on a strip along the right edge into jumps between the adapter's sections.
 * refreshFastScroll fills the sorted letter list, and onInterceptTouchEvent claims a press that
 * lands in the strip. onTouchEvent then maps the finger's height to a letter and scrolls to that
 * letter's position. The decoration reads sections, bar bounds and touchedSection as it draws, so
 * both refreshFastScroll and the handled touch path call invalidate.
 */
package com.seltetor.cheetahdirectoryandroidlib.view.fastscroll;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.decoration.ItemDecorationSource;

/**
 * RecyclerView with an index bar along its right edge. The letters come from the adapter's
 * {@link ItemDecorationSource#getPositionMap()} (read again by {@link #refreshFastScroll()});
 * {@link FastScrollRecyclerViewItemDecoration} draws them, and touching or dragging over a letter
 * scrolls the list to the position of its section.
 */
public class FastScrollRecyclerView extends RecyclerView {

    private static final float BAR_WIDTH_DP = 24f;

    private final List<String> sections = new ArrayList<>();
    private final float barWidth;
    private int touchedSection = -1;

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Converts the dp width to pixels; at density 2.0 the bar is 48 px wide.
        barWidth = BAR_WIDTH_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rebuilds the index letters from the adapter, sorted; letters without a position are left out.
     */
    public void refreshFastScroll() {
        // Cleared first, so an adapter that is not an ItemDecorationSource leaves the bar empty
        // and inactive.
        sections.clear();
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof ItemDecorationSource) {
            for (Map.Entry<String, Integer> entry : ((ItemDecorationSource) adapter).getPositionMap().entrySet()) {
                if (entry.getValue() != null) {
                    sections.add(entry.getKey());
                }
            }
            // Natural String order is case-sensitive, so upper case letters sort before lower case
            // ones.
            Collections.sort(sections);
        }
        invalidate();
    }

    List<String> getSections() {
        return sections;
    }

    /** The section under the finger while the index bar is touched, otherwise -1. */
    int getTouchedSection() {
        return touchedSection;
    }

    RectF getBarBounds() {
        float right = getWidth() - getPaddingRight();
        return new RectF(right - barWidth, getPaddingTop(), right, getHeight() - getPaddingBottom());
    }

    private boolean isInBar(MotionEvent e) {
        // With no letters there is no bar, and touches fall through to normal list handling.
        return !sections.isEmpty() && getBarBounds().contains(e.getX(), e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && isInBar(e)) {
            // Claiming the press here sends the rest of the gesture to onTouchEvent, and the rows
            // never see it.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // Only a gesture that began in the bar is handled here. touchedSection stays at 0 or above
        // while the gesture lasts, so a drag that leaves the strip still moves through the
        // letters.
        if (touchedSection < 0 && !(action == MotionEvent.ACTION_DOWN && isInBar(e))) {
            return super.onTouchEvent(e);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || sections.isEmpty()) {
            touchedSection = -1;
        } else {
            int section = sectionAt(e.getY());
            // Scrolls only when the letter changes, not on every move event.
            if (section != touchedSection) {
                touchedSection = section;
                scrollToSection(section);
            }
        }
        invalidate();
        return true;
    }

    private int sectionAt(float y) {
        RectF bar = getBarBounds();
        // Splits the bar into equal slices, one per letter. With top 0, height 260 and 26 letters,
        // y 130 gives index 13. The clamp maps a finger above or below the bar to the first or
        // last letter.
        int index = (int) ((y - bar.top) / bar.height() * sections.size());
        return Math.max(0, Math.min(sections.size() - 1, index));
    }

    private void scrollToSection(int section) {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof ItemDecorationSource)) {
            return;
        }
        Integer position = ((ItemDecorationSource) adapter).getPositionMap().get(sections.get(section));
        if (position == null) {
            return;
        }
        // Stops any fling first so it cannot carry the list on past the jump.
        stopScroll();
        LayoutManager layoutManager = getLayoutManager();
        // LinearLayoutManager can put the row at the very top with zero offset; other layout
        // managers only bring it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
