package files;

import android.net.Uri;

public abstract class FileNameUtils {

    /** The last path segment of the url ("https://h/a/report.pdf?x=1" gives "report.pdf"); null for a null url. */
    public static String getFileName(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getLastPathSegment();
    }
}
