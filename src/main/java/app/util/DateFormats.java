package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormats {

    private static final SimpleDateFormat isoFormats[] = new SimpleDateFormat[]{
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z", Locale.US)
    };

    private static final SimpleDateFormat utcFormat;
    private static final SimpleDateFormat localFormat;

    static {
        utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Despite its name, localFormat also renders in UTC, only without the T separator and the
        // Z suffix.
        localFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String formatLocal(Date d) {
        return localFormat.format(d);
    }

    public static String formatUtc(Date d) {
        return utcFormat.format(d);
    }
}
