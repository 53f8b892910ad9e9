package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.browser.customtabs.CustomTabsIntent;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

/** Custom Tabs for outside links, and the system Download Manager that web downloads go through. */
public abstract class WebDownloadHelper {
    private static final String DOWNLOAD_MANAGER_PACKAGE = "com.android.providers.downloads";

    public static CustomTabsIntent.Builder createCustomTabsBuilder() {
        return new CustomTabsIntent.Builder();
    }

    /** False when the user has turned the Download Manager app off (or it is not installed). */
    public static boolean isDownloadManagerEnabled() {
        try {
            final int state = DCApplication.getInstance().getPackageManager()
                    .getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Opens the system settings page of the Download Manager app, where it can be turned on. */
    public static void showDownloadManagerSettings(Activity activity) {
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE));
        activity.startActivity(intent);
    }
}
