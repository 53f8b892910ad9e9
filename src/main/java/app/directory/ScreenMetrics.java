package app.directory;

import android.content.Context;

/**
 * Screen size queries.
 */
public final class ScreenMetrics {

    private ScreenMetrics() {
    }

    /**
     * The current width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
