package app.util;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Facts about this device: its id for the server, the Android version, and whether an activity
 * can still be used.
 */
public class DeviceInfo {

    private static final DeviceInfo instance = new DeviceInfo();

    private String uuid;

    public static DeviceInfo getInstance() {
        return instance;
    }

    /** A stable id of this device, made from its Android id. */
    public synchronized String getUuid() {
        if (uuid == null) {
            String androidId = Settings.Secure.getString(DCApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            uuid = UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
        }
        return uuid;
    }

    public String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** True while the activity is neither finishing nor destroyed. */
    public boolean isActivityAllowed(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
