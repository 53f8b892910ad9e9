/*
 * Holds shared formatters that write dates as UTC text in two layouts: ISO style with a T
 * separator and a literal Z, and a plain date and time separated by a space.
 */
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
    private static final SimpleDateFormat plainUtcFormat;

    static {
        utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The Z in the pattern is a quoted literal, not a zone field, so the formatter's zone must
        // be UTC for the text to be correct; a moment at noon UTC formats with "T12:00:00Z".
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        plainUtcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // UTC as well, only without the T separator and the Z suffix.
        plainUtcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String formatUtcPlain(Date d) {
        // The same moment formats here with " 12:00:00" and no suffix.
        return plainUtcFormat.format(d);
    }

    public static String formatUtc(Date d) {
        return utcFormat.format(d);
    }
}
