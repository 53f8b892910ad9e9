package messaging;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Tells the exception that Android 12 and later throw when an app in the background starts or
 * keeps a foreground service from other IllegalStateExceptions.
 */
public final class ForegroundServiceExceptions {

    private ForegroundServiceExceptions() {
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static boolean isForegroundNotAllowed(IllegalStateException e) {
        return e instanceof ForegroundServiceStartNotAllowedException;
    }
}
