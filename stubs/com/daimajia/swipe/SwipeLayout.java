// Stand-in for com.daimajia.swipe.SwipeLayout (daimajia AndroidSwipeLayout 1.2.0, whose classes need
// the old android.support libraries). The last child is the surface; a view added with addDrag sits
// at its edge and is revealed by open()/toggle() (the surface slides aside; in PullOut mode the
// drag view slides in with it). No drag gestures: swiping is left to those calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge currentEdge = DragEdge.Right;
    private boolean swipeEnabled = true;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrag(DragEdge edge, View child) {
        if (child == null) return;
        dragViews.put(edge, child);
        currentEdge = edge;
        if (child.getParent() == null) addView(child, 0);
        applyPositions();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return dragViews.get(currentEdge);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyPositions();
    }

    public DragEdge getDragEdge() {
        return currentEdge;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * This never yields Middle, unlike the library, which reports Middle while the surface rests
     * partway between its closed and open positions.
     */
    public Status getOpenStatus() {
        return open ? Status.Open : Status.Close;
    }

    public void open() {
        open(true);
    }

    /**
     * The smooth flag is ignored, so the views jump straight to their end positions, whereas the
     * library's open(true) and close(true) animate the slide.
     */
    public void open(boolean smooth) {
        open = true;
        applyPositions();
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        open = false;
        applyPositions();
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean smooth) {
        if (open) close(smooth); else open(smooth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<DragEdge, View> e : dragViews.entrySet()) {
            View v = e.getValue();
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            int pw = right - left, ph = bottom - top;
            switch (e.getKey()) {
                case Left: v.layout(0, 0, w, ph); break;
                case Right: v.layout(pw - w, 0, pw, ph); break;
                case Top: v.layout(0, 0, pw, h); break;
                case Bottom: v.layout(0, ph - h, pw, ph); break;
            }
        }
        applyPositions();
    }

    private void applyPositions() {
        View surface = getSurfaceView();
        View drag = dragViews.get(currentEdge);
        if (surface == null || drag == null || surface == drag) return;
        boolean horizontal = currentEdge == DragEdge.Left || currentEdge == DragEdge.Right;
        int size = horizontal ? drag.getWidth() : drag.getHeight();
        int sign = (currentEdge == DragEdge.Right || currentEdge == DragEdge.Bottom) ? -1 : 1;
        float surfaceShift = open ? sign * size : 0;
        float dragShift = showMode == ShowMode.PullOut && !open ? -sign * size : 0;
        if (horizontal) {
            surface.setTranslationX(surfaceShift);
            drag.setTranslationX(dragShift);
        } else {
            surface.setTranslationY(surfaceShift);
            drag.setTranslationY(dragShift);
        }
        drag.setVisibility(open || showMode == ShowMode.LayDown ? VISIBLE : INVISIBLE);
    }
}
