/*
 * Sorts a URL into an item kind (Facebook app, Facebook link, file, web link or other) and, for
 * files, into a file kind from its extension. classifyItem decides the kind, and the extension
 * helpers read the static extension table case-insensitively, falling back to OTHER for unknown
 * extensions. getFileType chains classifyItem, extensionForType and lookupFileType, so it returns
 * null for any URL not classified as a file.
 */
package app.subitem;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ItemClassifier {

    /**
     * Keys are lowercase extensions. pptx shares the PPT kind, while xlsx and docx have their own
     * kinds.
     */
    static Map fileTypes = new HashMap();

    static {
        fileTypes.put("pdf", AppSubItem.FILE_TYPE.PDF);
        fileTypes.put("ppt", AppSubItem.FILE_TYPE.PPT);
        fileTypes.put("pptx", AppSubItem.FILE_TYPE.PPT);
        fileTypes.put("xls", AppSubItem.FILE_TYPE.XLS);
        fileTypes.put("xlsx", AppSubItem.FILE_TYPE.XLSX);
        fileTypes.put("doc", AppSubItem.FILE_TYPE.DOC);
        fileTypes.put("txt", AppSubItem.FILE_TYPE.TXT);
        fileTypes.put("docx", AppSubItem.FILE_TYPE.DOCX);
        fileTypes.put("odt", AppSubItem.FILE_TYPE.ODT);
    }

    public static String extractFileExtension( String url ) {
        return extensionForType(url, classifyItem(url));
    }

    public static String extensionForType( String url , AppSubItem.ITEM_TYPE itemType ) {
        if ( AppSubItem.ITEM_TYPE.FILE.equals( itemType ) ) {
            String ext = getExtension( url );
            return ext;
        }
        else {
            return null;
        }
    }

    public static AppSubItem.FILE_TYPE getFileType(String url) {
        final String fileExt = extractFileExtension( url );
        if ( fileExt == null ) return null;
        return lookupFileType(fileExt);
    }

    public static AppSubItem.ITEM_TYPE classifyItem( String url ) {
        if ( url == null ) return null;
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException x) {
            return AppSubItem.ITEM_TYPE.OTHER;
        }

        boolean isfile = false;
        // Despite its name, this is true when the URI has a non-empty path or query. A bare scheme
        // and host with no path gives false and can never be a file.
        boolean hasQueryString = (uri.getPath() != null && uri.getPath().length() > 0) || (uri.getQuery() != null && uri.getQuery().length() > 0);
        if (hasQueryString) {
            // Only a 3- or 4-character word suffix at the very end of the whole URL counts. A
            // trailing query or fragment, as in x.pdf?v=1, stops the match.
            if (url.matches(".*\\.\\w{3,4}$")) {
                String ext = getExtension(url);
                final AppSubItem.FILE_TYPE type = lookupFileType(ext);
                if (!type.equals(AppSubItem.FILE_TYPE.OTHER)) {
                    isfile = true;
                }
            }
        }
        // Hosts match by substring, and each unescaped dot matches any character. The app check is
        // tested first, so an apps subdomain becomes FB_APP even though it also matches the link
        // pattern.
        boolean isfbapp = uri.getHost() != null && uri.getHost().matches(".*apps.facebook.com.*");
        boolean isfblink = uri.getHost() != null && uri.getHost().matches(".*facebook.com.*");

        if (isfbapp) {
            return AppSubItem.ITEM_TYPE.FB_APP;
        } else if (isfblink && !isfile) {
            return AppSubItem.ITEM_TYPE.FB_LINK;
        } else if (isfile) {
            return AppSubItem.ITEM_TYPE.FILE;
        }
        return AppSubItem.ITEM_TYPE.WEB_LINK;
    }

    private static String getExtension(String url) {
        if ( url == null ) return null;
        // Takes everything after the last dot, so a/b.pdf gives pdf. With no dot, lastIndexOf
        // gives -1 and the whole string is returned.
        return url.substring( url.lastIndexOf( '.' ) + 1, url.length() );
    }

    private static AppSubItem.FILE_TYPE lookupFileType(String ext) {
        AppSubItem.FILE_TYPE fileType = null;
        Set keys = fileTypes.keySet();
        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            String s = (String) iterator.next();
            if (s.equalsIgnoreCase(ext)) {
                fileType = (AppSubItem.FILE_TYPE) fileTypes.get(s);
            }
        }
        return fileType == null ? AppSubItem.FILE_TYPE.OTHER : fileType;
    }

    /**
     * Unlike getFileType, this trusts the caller's item type and returns OTHER rather than null
     * for non-file items or unknown extensions.
     */
    public static AppSubItem.FILE_TYPE getFileTypeOfItem( String url , AppSubItem.ITEM_TYPE itemType ) {
        if ( AppSubItem.ITEM_TYPE.FILE.equals( itemType ) ) {
            String ext = getExtension( url );
            Set keys = fileTypes.keySet();
            for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
                String s = (String) iterator.next();
                if ( s.equalsIgnoreCase( ext ) ) {
                    return (AppSubItem.FILE_TYPE) fileTypes.get(s);
                }
            }
        }
        return AppSubItem.FILE_TYPE.OTHER;
    }

}
