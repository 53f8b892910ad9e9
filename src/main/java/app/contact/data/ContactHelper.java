/*
 * Static helpers for contact screens: splitting stored strings at a semicolon, deciding whether a
 * file item can be shown, opening files and links in a Custom Tab, and a set of pass-through data
 * calls. A file is opened by wrapping its URL in a Google Docs viewer link and handing that to
 * openUrl. Most data methods forward to one lazily created ApplicationProvider from getService,
 * while the two application lookups query the AppDatabase model directly.
 */
package app.contact.data;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import app.db.ApplicationProvider;
import app.subitem.ItemClassifier;
import app.util.WebDownloadHelper;

public abstract class ContactHelper {


    /**
     * Created on first use by getService and shared by every later helper call.
     */
    private static ApplicationProvider service = null;

    /**
     * Returns everything after the first semicolon, for example "2048" from "pdf;2048". Without a
     * semicolon indexOf gives -1, so the whole string comes back. Null input lands in the catch
     * and yields "dummy".
     */
    public static String getSuffixAfterSemicolon(String input) {
        try {
            return input.substring(input.indexOf(";") + 1, input.length());
        }catch (Exception ex){
            return "dummy";
        }
    }

    /**
     * Returns the text before the first semicolon, for example "pdf" from "pdf;2048". Without a
     * semicolon substring(0, -1) throws, and that case, like null input, yields "dummy".
     */
    public static String getPrefixBeforeSemicolon(String input) {
        try {
            return input.substring(0, input.indexOf(";"));
        }catch (Exception ex){
            return "dummy";
        }
    }

    /**
     * The answer starts as true and turns false only when the final file type is OTHER. With
     * useExtra and a non-null extra, the type comes from the extension before the semicolon,
     * attached to a placeholder name; otherwise it comes from the URL. If that gives null, the URL
     * is classified again as a FILE item, and a type that stays null still counts as supported.
     */
    public static boolean isSupportedFile(AppSubItem file, boolean useExtra) {
        boolean ret = true;

        AppSubItem.FILE_TYPE fileType;
        AppSubItem.ITEM_TYPE itemType = AppSubItem.ITEM_TYPE.FILE;

        if((file.getExtra() != null) && useExtra) {
            String fileExt = ContactHelper.getPrefixBeforeSemicolon(file.getExtra());
            String fileName = "dummy." + fileExt;

            fileType = ItemClassifier.getFileType(fileName);

        }else{
            String fileName = file.getUrl();
            fileType = ItemClassifier.getFileType(fileName);
        }

        if(fileType == null) {
            String fileName = file.getUrl();
            fileType = ItemClassifier.getFileTypeOfItem(fileName, itemType);
            if(fileType != AppSubItem.FILE_TYPE.OTHER) {
                ret = true;
            }
        }

        if(fileType == AppSubItem.FILE_TYPE.OTHER) {
            ret = false;
        }

        return ret;
    }

    public static void openFile(Context context, AppSubItem file) {
        String fileName = file.getName() != null ? file.getName() : "";
        String fileUrl = file.getUrl();
        // Items without a URL are ignored silently; a missing name becomes an empty string.
        if (fileUrl == null) {
            return;
        }
        openInGoogleViewer(fileUrl, fileName, context);
    }
    public static void openUrl(String url, String urlName, Context context) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        try {
            CustomTabsIntent.Builder builder = WebDownloadHelper.createCustomTabsBuilder();
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the failure is only logged to Crashlytics and the
            // call returns normally.
            FirebaseCrashlytics.getInstance().log("No Web Activity for URL: " +  url);
        }

    }
    public static void openInGoogleViewer(String url, String urlName, Context context){
        String googleViewerUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
        openUrl(googleViewerUrl, urlName, context);
    }
    public static List<RApplication> getApplicationsByTypes(List appTypes) {
        return AppDatabase.shared().applicationModel().getApplicationsByAppTypes(appTypes);
    }
    /**
     * These wrappers forward their arguments unchanged to the shared provider and return its
     * result; the provider method called is the one named in each body, whatever the wrapper
     * itself is called.
     */
    public static List getApplicationsByIds(long[] appIds) {
        return getService().getCalendarDates(appIds);
    }

    public static List getApplicationsByGroups(long[] appTypeIds) {
        return getService().getCalendarSubTypes(appTypeIds);
    }

    public static void saveList(List dates, Long spotId, String appTypeName) {
        getService().saveAppSubItems(dates, spotId, appTypeName);
    }

    public static List getItemsByIds(long[] appIds) {
        return getService().getFeedSubGroups(appIds);
    }

    public static void logEvent(String eventName) {
        getService().incrementCommentCount(eventName);
    }

    public static Pair getPairById(Long id) {
        return getService().getContactName(id);
    }

    public static void trackEvent(String eventName) {
        getService().markCacheNeedsUpdate(eventName);
    }

    public static void saveAttributes(List attributes, Long contactId) {
        getService().attachCommenterPhotos(attributes, contactId);
    }

    public static void saveCount(String attributeValues, int count) {
        getService().setCommentCount(attributeValues, count);
    }

    /**
     * appType must be non-null, since its type name is read before the query runs.
     */
    public static RApplication findApplication(Long appId, app.model.AppType appType) {
        RApplication application = AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(appId, appType.getTypeName());
        return application;
    }

    public static List getFilteredAttributes(Long contactId, app.model.AppType[] segmentFilter, List contactSections) {
        return getService().getApplicationsByGroup(contactId, segmentFilter, contactSections);
    }

    public static void saveText(String txt, String timeStamp) {
        getService().setLastComment(txt, timeStamp);
    }

    public static String getAttributeText(String urlStr, Long contactId, boolean contains) {
        return getService().updateLikes(urlStr, contactId, contains);
    }

    public static Long[] getAllByIds(Long[] toArray) {
        return getService().filterExistingApplicationIds(toArray);
    }

    public static List getByIds(long[] ints) {
        return getService().getSpotAppTypes(ints);
    }

    public static void saveValue(String eventId, String title) {
        getService().updateFileBucketItemId(eventId, title);
    }

    /**
     * Synchronized so concurrent first calls cannot build two providers; later calls return the
     * same instance.
     */
    private static synchronized ApplicationProvider getService() {
        if(service == null){
            service = new ApplicationProvider();
        }
        return service;
    }
}
