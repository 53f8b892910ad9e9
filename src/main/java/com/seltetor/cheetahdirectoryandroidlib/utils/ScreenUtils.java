/*
 * Looks up the default Display for a context through the window manager system service.
 */
package com.seltetor.cheetahdirectoryandroidlib.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public abstract class ScreenUtils {

    /** The display the context's window manager shows on. */
    public static Display getDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }
}
