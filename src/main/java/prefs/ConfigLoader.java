package prefs;

import android.content.Context;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.Properties;

/**
 * The app's client configuration: network timeouts in milliseconds (the same values the request
 * credentials default to). Other names, such as "full_sync_timespan_days", are not set.
 */
public abstract class ConfigLoader {

    private static Properties config;

    public static synchronized void load(Context context) throws CheetahException {
        if (config == null) {
            Properties values = new Properties();
            values.setProperty("api_connection_timeout", "2000");
            values.setProperty("api_read_timeout", "5000");
            config = values;
        }
    }

    /** Returns the value of name, or null when it is not set. */
    public static String getConfigValue(Context context, String name) throws CheetahException {
        load(context);
        return config.getProperty(name);
    }

    /** Returns the value of name; a name that is not set throws. */
    public static String loadParamExt(Context context, String name) throws CheetahException {
        String value = getConfigValue(context, name);
        if (value == null) {
            throw new CheetahException("missing configuration value " + name);
        }
        return value;
    }
}
