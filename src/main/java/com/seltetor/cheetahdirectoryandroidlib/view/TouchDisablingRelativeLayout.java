package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.view.calendar.CalendarViewUtils;

import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage;

/**
 * TouchDisablingRelativeLayout has the following responsibilities:
 * <p>
 * 1)  It can disable touch events from being passed to children (setTouchEnabled)
 * 2)  It can determine if a touch down event lies within the vertical bounds of the swipe container
 * 3)  It forwards these touch events to its listener
 */
public class TouchDisablingRelativeLayout extends RelativeLayout {

    private boolean touchEnabled = true;
    private TouchEventListener listener;

    public TouchDisablingRelativeLayout(Context context) {
        super(context);
    }

    public TouchDisablingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisablingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean handleTouchDown(MotionEvent ev)
    {
        // Searches this layout and its descendants; without a swipe_container the listener is not
        // called.
        View view = findViewById(R.id.swipe_container);
        if (ev != null && view != null)
        {
            Log.d("TDR", "ev X: " + ev.getX() + "ev Y: " + ev.getY() );

            // Y is rounded to whole pixels and passed along with 100 dp converted to pixels.
            boolean insideCalendar = CalendarViewUtils.inViewYBounds(view, Math.round(ev.getY()), BitmapStorage.dpToPx(100));
            Log.d("TDR", "insideCalendar: " + insideCalendar);

            // The listener receives true when the touch is not within those bounds.
            if(listener != null) listener.onCalendarTouchChanged(!insideCalendar);
        }
        return false;   //Don't consume the event
    }

    public boolean handleTouchUp(MotionEvent ev)
    {
        if(ev != null && listener != null)
        {
            listener.onTouchReleased();
        }
        return false;   //Don't consume the event
    }

    /**
     * Notifies the listener of touch down and touch up events before dispatching them as usual.
     *
     * @param ev motion event
     *
     * @return the result of the usual dispatch, or false if it failed
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The listener hears about down and up before normal dispatch, even while touches to
        // children are disabled; ACTION_CANCEL never reaches onTouchReleased.
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The handlers' results are ignored; the dispatch below decides what is returned.
            handleTouchDown(ev);
        }

        if(ev.getAction() == MotionEvent.ACTION_UP){
            handleTouchUp(ev);
        }

        // Dispatching may throw an IndexOutOfBoundsException; treat the event as not handled then
        try
        {
            return super.dispatchTouchEvent(ev);

        }
        catch(IndexOutOfBoundsException e)
        {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every event from the children, as in TouchDisablingFrameLayout.
        if (!touchEnabled) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Determines whether to pass touches down to it's child views.  If false, it will consume all.
     *
     * @param enabled true to allow children to receive touch events, false to block children from receiveing them
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Holds one listener at a time; null stops the callbacks.
     */
    public void setListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public interface TouchEventListener {
        public void onCalendarTouchChanged(boolean isInside);
        public void onTouchReleased();
    }
}
