/*
 * Handles touches on links as the parent class does, but swallows the ActivityNotFoundException
 * thrown when no activity can open a tapped link. One shared instance is created on first use.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {

    private static SafeLinkMovementMethod instance;

    public static SafeLinkMovementMethod getInstance() {
        if (instance == null)
            instance = new SafeLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        }
        catch (ActivityNotFoundException ex) {
            // Returning true marks the touch as handled, so a tap on a link that cannot be opened
            // is dropped silently and does not crash the app.
            return true;
        }
    }
}
