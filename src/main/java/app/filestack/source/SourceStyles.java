/*
 * Static lookup from a file source name, such as "camera" or "device", to its icon, label and
 * color resource ids, built once in the static initializer. Twelve names are listed in sourceNames
 * in a fixed order. The same twelve are keys in stylesByName, each with one SourceStyle.
 * getIconResId is the read path: it returns the icon id for a known name and null for any other.
 */
package app.filestack.source;

import com.filestack.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map between names and styles for known sources. Unknown sources have no style.
 */

public abstract class SourceStyles {

    /**
     * Holds the resource ids for one source, but exposes only the icon id; the package-private
     * constructor means styles are created only inside this package.
     */
    public static class SourceStyle {

        private String name;
        private int iconRes;
        private int labelRes;
        private int colorRes;

        SourceStyle(String name, int iconRes, int labelRes, int colorRes) {
            this.name = name;
            this.iconRes = iconRes;
            this.labelRes = labelRes;
            this.colorRes = colorRes;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * Both collections use raw types, so values read from stylesByName need a cast to SourceStyle,
     * as getIconResId does.
     */
    private static final List sourceNames = new ArrayList<String>();
    private static final Map stylesByName = new HashMap<String, SourceStyle>();

    static {
        // The list order differs from the put order below; getIconResId reads only the map.
        sourceNames.add("camera");
        sourceNames.add("device");
        sourceNames.add("googledrive");
        sourceNames.add("facebook");
        sourceNames.add("instagram");
        sourceNames.add("dropbox");
        sourceNames.add("picasa");
        sourceNames.add("onedrive");
        sourceNames.add("gmail");
        sourceNames.add("box");
        sourceNames.add("clouddrive");
        sourceNames.add("github");

        // Each key equals the name stored in its SourceStyle, though a few keys point at resources
        // named differently from the key.
        stylesByName.put("camera", new SourceStyle("camera", R.drawable.filestack__ic_source_camera,
                R.string.filestack__source_camera, R.color.filestack__theme_source_camera));
        stylesByName.put("device", new SourceStyle("device", R.drawable.filestack__ic_source_device,
                R.string.filestack__source_device, R.color.filestack__theme_source_device));
        stylesByName.put("facebook", new SourceStyle(
                "facebook", R.drawable.filestack__ic_source_facebook,
                R.string.filestack__source_facebook, R.color.filestack__theme_source_facebook));
        stylesByName.put("picasa", new SourceStyle(
                "picasa", R.drawable.filestack__ic_source_google_photos,
                R.string.filestack__source_google_photos, R.color.filestack__theme_source_google_photos));
        stylesByName.put("instagram", new SourceStyle(
                "instagram", R.drawable.filestack__ic_source_instagram,
                R.string.filestack__source_instagram, R.color.filestack__theme_source_instagram));
        stylesByName.put("clouddrive", new SourceStyle(
                "clouddrive", R.drawable.filestack__ic_source_amazon_drive,
                R.string.filestack__source_amazon_drive, R.color.filestack__theme_source_amazon_drive));
        stylesByName.put("box", new SourceStyle("box", R.drawable.filestack__ic_source_box,
                R.string.filestack__source_box, R.color.filestack__theme_source_box));
        stylesByName.put("dropbox", new SourceStyle(
                "dropbox", R.drawable.filestack__ic_source_dropbox,
                R.string.filestack__source_dropbox, R.color.filestack__theme_source_dropbox));
        stylesByName.put("googledrive", new SourceStyle(
                "googledrive", R.drawable.filestack__ic_source_google_drive,
                R.string.filestack__source_google_drive, R.color.filestack__theme_source_google_drive));
        stylesByName.put("onedrive", new SourceStyle(
                "onedrive", R.drawable.filestack__ic_source_onedrive,
                R.string.filestack__source_onedrive, R.color.filestack__theme_source_onedrive));
        stylesByName.put("github", new SourceStyle(
                "github", R.drawable.filestack__ic_source_github,
                R.string.filestack__source_github, R.color.filestack__theme_source_github));
        stylesByName.put("gmail", new SourceStyle(
                "gmail", R.drawable.filestack__ic_source_gmail,
                R.string.filestack__source_gmail, R.color.filestack__theme_source_gmail));
    }

    /**
     * The lookup is exact and case-sensitive: "camera" yields the camera drawable id, while
     * "Camera" or an unlisted name yields null.
     */
    public static Integer getIconResId(String name) {
        SourceStyle style = (SourceStyle) stylesByName.get(name);

        if (style == null) {
            // Returning a boxed Integer lets callers tell "no style" apart from a resource id;
            // unboxing the result into an int without a null check throws NullPointerException.
            return null;
        }

        return style.getIconRes();
    }
}
