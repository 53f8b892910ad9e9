/*
 * Collects static helpers that the app's screens and sync code call directly, with no instance
 * state beyond a shared UTC date format and two permission lists fixed at class load. The text
 * helpers reshape post bodies, names, ids, HTML entities, percent-encoded URLs, emoji aliases and
 * search terms. The permission helpers check and, where needed, request runtime permissions. The
 * network helpers probe connectivity and fetch a maintenance flag over HTTP. The recruit helpers
 * run a read-then-write cycle: loadRecruitsWithoutNames gathers nameless recruits under a read
 * lock, then syncContactRecruits or mergeRecruits asks DirectoryRequests for them and writes
 * results or failure stamps through AppDatabase.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo;
import com.filestack.Client;
import com.filestack.FileLink;
import com.filestack.StorageOptions;
import com.filestack.android.Selection;
import com.filestack.android.internal.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.vdurmont.emoji.EmojiParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.contacts.xml.DirectoryRequests;
import app.contact.data.ContactAttributes;
import data.RecruitListData;
import app.feed.FeedItem;
import app.sync.model.DataRecord;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import prefs.AppDatabaseHolder;
import prefs.PreferencesManager;

/**
 * Every member is static, and the class is abstract so it cannot be instantiated as it stands.
 */
public abstract class AppUtils {
    /**
     * Walked in order by hasStoragePermissions, which asks for each entry only while every earlier
     * one is already granted.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Filled once by the static block below. From Android 12 (API S) it holds only CAMERA. On
     * older releases, WRITE_EXTERNAL_STORAGE comes first and CAMERA second.
     */
    private static String[] cameraPermissions;
    /**
     * Shared parser for server timestamps written as yyyy-MM-dd HH:mm:ss. formatPostedDate reads
     * date_utc through it.
     */
    protected static final DateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        // Without a fixed zone, the format would read timestamps in the device's default zone, and
        // relative times would shift by the local UTC offset.
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cameraPermissions = new String[]{Manifest.permission.CAMERA};
        } else {
            cameraPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
        }
    }

    /**
     * Builds a multi-line block that starts with a newline: the code, then the app version line,
     * then the Android version. When the package lookup fails, getAppVersionInfo returns "", so
     * the middle line is blank but still present.
     */
    public static String errorReport(int errorCode) {
        final StringBuilder buf = new StringBuilder();
        buf.append("\nError code: " + errorCode);

        buf.append("\n" + AppUtils.getAppVersionInfo());

        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        buf.append("\n" + deviceInfo.getAndroidVersion());
        return buf.toString();
    }

    /**
     * Strips every occurrence of "#"+tag and appends one copy at the end, even when the body never
     * contained it. Tag "news" and body "#news hi #news" give " hi #news". Because plain substring
     * replacement is used, "#newsroom" loses its prefix and becomes "room". A null tag or null
     * body returns the body unchanged.
     */
    public static String moveHashtagToEnd(String postHashtag, String body) {
        if (postHashtag == null) {
            return body;
        }
        if (body == null) {
            return body;
        }
        String hashTagLabel = "#" + postHashtag;
        String bodyNonHashTag = body.replace(hashTagLabel, "");
        String bodyWithTagAtTheEnd = bodyNonHashTag + hashTagLabel;

        return bodyWithTagAtTheEnd;
    }

    /**
     * Picks one of three forms. A null posted time gives "". Anything older than 7*24*3600000 =
     * 604,800,000 ms uses the item's absolute formatted date. Anything newer parses date_utc as
     * UTC and renders it relatively through prettyTime. Non-empty results end with a space so
     * callers can append text. The method returns null when the formatted date is null, date_utc
     * is missing, or parsing fails.
     */
    public static String formatPostedDate(AppSubItem appSubItem, CTU dateTimeUtils) {
        String postedDate = null;
        if (appSubItem.getTmPostedDate() == null) {
            postedDate = "";
        } else if (new Date().getTime() - appSubItem.getTmPostedDate() > 7 * 24 * 3600000) {
            // getFormattedDate is called a second time for the value once the null check passes.
            postedDate = appSubItem.getFormattedDate(dateTimeUtils) == null ? null : appSubItem.getFormattedDate(dateTimeUtils) + " ";
        } else {
            if (appSubItem.getDate_utc() == null) {
                return null;
            }

            try {
                postedDate = dateTimeUtils.prettyTime.format(AppUtils.utcDateFormat.parse(appSubItem.getDate_utc())) + " ";
            } catch (ParseException e) {
                return null;
            }
        }
        return postedDate;
    }

    /**
     * Both word orders are matched case-insensitively and collapse to "Home". Any other value,
     * including null, is returned as given.
     */
    public static String normalizeHomeType(String type) {
        return "prospective home".equalsIgnoreCase(type) || "home prospective".equalsIgnoreCase(type) ? "Home" : type;
    }

    /**
     * Unions the recruits of every group into one set. Whether duplicates across groups collapse
     * depends on Recruit's equals and hashCode. mergeRecruits uses the result as its starting list
     * of recruits that could not be resolved.
     */
    private static Set flattenRecruits(Map<Long, Map<String, Recruit>> recruits) {
        Set flatten = new HashSet();
        for (Long id : recruits.keySet()) {
            Map<String, Recruit> attr = (Map<String, Recruit>) recruits.get(id);
            flatten.addAll(attr.values());
        }
        return flatten;
    }

    /**
     * Treats each inner list as one category, judged by its first element, so no inner list may be
     * empty. The first matching category wins, and null is returned when none matches. In
     * work-email-only mode, an email match yields a one-element list holding the first type
     * renamed to "Work". The rename is applied to the AttributeType object inside attributeList
     * itself, so it persists there.
     */
    public static List findAttributesByCategory(String category, List<List<AttributeType>> attributeList) {
        for (List<AttributeType> types : attributeList) {
            if (types.get(0).getCategory().equalsIgnoreCase(category)) {
                if (category.equalsIgnoreCase("email") && DCApplication.getInstance().isWorkEmailOnly()) {
                    // Email type should be Work here, no matter what type it has
                    List<AttributeType> preferredEmail = new ArrayList(1);
                    AttributeType tempType = types.get(0);
                    tempType.setName("Work");
                    preferredEmail.add(tempType);
                    return preferredEmail;
                } else {
                    return types;
                }
            }
        }
        return null;
    }

    /**
     * Queries PackageManager twice, once for the version name and once for the long version code,
     * and returns "App Version: <name> (<code>)". NameNotFoundException is swallowed, which leaves
     * version null, so the result is "".
     */
    public static String getAppVersionInfo() {
        String version = null;
        long versionCode = 0;
        try {
            version = DCApplication.getInstance().getPackageManager().getPackageInfo(DCApplication.getInstance().getPackageName(), 0).versionName;
            versionCode = PackageInfoCompat.getLongVersionCode(DCApplication.getInstance().getPackageManager().getPackageInfo(DCApplication.getInstance().getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (version != null)
            return "App Version: " + version + " (" + versionCode + ")";
        else return "";
    }

    /**
     * Converts specified bool to no/yes
     *
     * @param value boolean to convert
     * @return no if value == false, yes otherwise;
     */
    public static String booleanToYesNo(boolean value) {
        if (value) {
            return "yes";
        }
        return "no";
    }

    /**
     * Converts yes/no value to reference values : yes -> true no -> false
     *
     * @param value string to be converted
     * @return true or false strings, null if unexpected value passed
     */
    public static String yesNoToBoolean(String value) {
        if (value == null) {
            return null;
        }
        // Matching ignores case, so "YES" and "No" are accepted too.
        if (value.equalsIgnoreCase("yes")) {
            return String.valueOf(true);
        }
        if (value.equalsIgnoreCase("no")) {
            return String.valueOf(false);
        }
        return null;
    }

    /**
     * Keeps channel names in input order and skips removed channels. A null list throws when
     * size() is read.
     */
    public static List getChannelNames(List<NotificationChannel> channels) {
        List  result = new ArrayList(channels.size());
        for (NotificationChannel channel : channels) {
            if (channel.isRemoved()) {
                continue;
            }
            result.add(channel.getName());
        }
        return result;
    }

    /**
     * Returns true as soon as any of the seven changed-hide preferences is non-null, whatever its
     * value. It therefore reports a pending privacy change, not the content of one.
     */
    public static boolean hasAnyContactInfo(PreferencesManager pm) {
        String hideCal = pm.getChangedHideCalendar();
        String hideEmail = pm.getChangedHideEmail();
        String hideMobile = pm.getChangedHideCellPhone();
        String hideWork = pm.getChangedHideWorkPhone();
        String hideHomePhone = pm.getChangedHideHomePhone();
        String hideAddress = pm.getChangedHideAddress();
        String hideAll = pm.getChangedHideAll();
        return hideCal != null || hideEmail != null || hideMobile != null || hideWork != null || hideHomePhone != null || hideAddress != null || hideAll != null;
    }

    /**
     * The soft keyboard is hidden through the focused view's window token. With no focused view,
     * or no input method service, nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View v = activity.getCurrentFocus();
            if (v != null && imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public static boolean isValidEmail(String emailStr) {
        boolean valid = true;

        if (emailStr != null) {
            String src = emailStr.trim();
            Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+([A-Z]+(##DC)?+(##STG)?)$", Pattern.CASE_INSENSITIVE);
            valid = emailPattern.matcher(src).matches();
        }

        return valid;
    }

    /**
     * Blocks on a synchronous OkHttp call, so it must run off the main thread. The endpoint
     * depends on isTmpStgState and is passed through ServerAddress.apply before the request is
     * built. A non-2xx status, an IOException, malformed JSON or an InterruptedException all yield
     * a default MaintenanceInfo. Any other exception is rethrown to the caller.
     */
    public static MaintenanceInfo fetchMaintenanceInfo() {
        String url;
        PreferencesManager manager = new PreferencesManager();
        if (manager.isTmpStgState()) {
             url = "https://stage-api.status-service.example/site/status";
        } else {
            url = "https://api.status-service.example/site/status";
        }
        Log.v("stg_test", url);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(ServerAddress.apply(url)).build();

        String body = null;
        MaintenanceInfo info = null;

        try {
            Response response = client.newCall(request).execute();
            // The body is read before the status check, so it is consumed even for failed
            // responses.
            body = response.body().string();
            if (response.isSuccessful()) {
                try {
                    info = new Gson().fromJson(body, MaintenanceInfo.class);
                } catch (JsonSyntaxException e) {
                    return new MaintenanceInfo();
                }
                Log.v("stg_test", "body = " + body);
                Log.v("stg_test", info.toString());

                // When maintenance is on and a message came with it, the message is stored in
                // preferences and the parsed object is returned. When maintenance is on without a
                // message, the stored message is cleared and a replacement object carries the
                // bundled maintenance_msg string.
                if (info.maintenance) {
                    if (!TextUtils.isEmpty(info.message)) {
                        manager.setMaintenanceMsg(info.message);
                        return info;
                    }
                    manager.setMaintenanceMsg(null);
                    info = new MaintenanceInfo(true,
                            DCApplication.getInstance().getString(R.string.maintenance_msg));
                } else {
                    info = new MaintenanceInfo();
                }
            } else {
                info = new MaintenanceInfo();
            }
        } catch (IOException e) {
            info = new MaintenanceInfo();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                info = new MaintenanceInfo();
            } else throw e;
        }
        return info;
    }

    /**
     * Requires a connected active network. isConnectedToNetwork, by contrast, also accepts a
     * connection still in progress.
     */
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm =
                (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Uses the application context, so it needs no caller context. A missing ConnectivityManager
     * or a missing active network gives false.
     */
    public static boolean isConnectedToNetwork() {
        Context c = DCApplication.getInstance();
        ConnectivityManager cm =
                (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        if (cm.getActiveNetworkInfo() == null)
            return false;

        boolean result = false;
        try {
            // The active network is fetched again here, inside the try, so any exception raised by
            // that call yields false.
            result = cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Only checks the permission and never prompts; checkOrRequestPermission is the variant that
     * asks.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        if (activity == null)
            return false;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isProspective2() {
        return UserAccountData.instance().isProspective();
    }

    /**
     * First decodes percent-escape runs through urlDecodeAll. If that throws, the fallback
     * replaces four common escapes by hand and trims the result; only that path trims. The emoji
     * alias typo is then corrected and ":alias:" codes are turned into Unicode. "hi%20there"
     * becomes "hi there".
     */
    public static String decodeUrlAndEmoji(String url) {
        String decoded;
        try {
            decoded = urlDecodeAll(url);
        } catch (Exception e) {
            decoded = url.replace("%20", " ")
                    .replace("%2F", "/")
                    .replace("%40", "@")
                    .replace("%60", "`")
                    .trim();
            Log.v("exception", e.getMessage().toString());
        }
        String unicode = EmojiParser.parseToUnicode(fixEmojiTypo(decoded));
        return unicode;
    }

    /**
     * Requests a sync with the reload flag set.
     */
    public static void requestReloadSync(Activity activity, @NonNull Context context, @NonNull Bundle bundle) {
        // The caller's bundle is modified in place by adding the reload flag before the sync
        // request. While a sync is already running, the flag is not set and only a toast is shown.
        if (!SyncHelper.isSyncing(context)) {
            bundle.putBoolean("sync-reload", true);
            SyncHelper.requestFullSync(context, bundle);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.sync_refresh_err_inprogress), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Puts the host back in the app's orientation after a screen that locked it (the web and scan
     * screens lock portrait): phones stay portrait, tablets follow the device.
     */
    public static void configureActivity(Activity activity) {
        activity.setRequestedOrientation(DCApplication.getInstance().isTablet()
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * Works the same way as requestReloadSync and differs only in the bundle key it sets.
     */
    public static void requestFullResync(Activity activity, @NonNull Context context, @NonNull Bundle bundle) {
        if (!SyncHelper.isSyncing(context)) {
            bundle.putBoolean("full-resync", true);
            SyncHelper.requestFullSync(context, bundle);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.sync_refresh_err_inprogress), Toast.LENGTH_LONG).show();
        }
    }

    public static void refreshSync(Activity activity, @NonNull Context context, @NonNull Bundle bundle) {
        // Passes the bundle unchanged to a periodic sync request and confirms it with a toast.
        // While a sync is running, only the in-progress toast appears.
        if (!SyncHelper.isSyncing(context)) {
            SyncHelper.requestPeriodicSync(context, bundle);
            Toast.makeText(activity, activity.getResources().getString(R.string.sync_refresh), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.sync_refresh_err_inprogress), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stamps the current epoch milliseconds as the last failed request before inserting. Database
     * errors go to Crashlytics instead of being thrown, so callers that loop over recruits
     * continue past a bad row.
     */
    private static void saveFailedRecruit(Recruit recruit) {
        try {
            recruit.setLastFailedRequest(System.currentTimeMillis());
            AppDatabase.shared().recruitModel().insert(recruit);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Inserts without touching the failure stamp. Database errors are reported to Crashlytics
     * rather than thrown.
     */
    private static void saveRecruit(Recruit recruit) {
        try {
            AppDatabase.shared().recruitModel().insert(recruit);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Renders the WebView on a hardware layer.
     *
     * @param webView WebView
     */
    public static void enableHardwareLayer(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * When the permission is missing, this opens the system prompt with request code 1 and returns
     * false immediately. The user's answer arrives later in the activity's
     * onRequestPermissionsResult, so callers must check again after it.
     */
    public static boolean checkOrRequestPermission(Activity activity, String permission) {
        if (activity == null)
            return false;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            String[] permissions = {permission};
            activity.requestPermissions(permissions, 1);
            return false;
        }
    }

    public static boolean checkOrRequestFragmentPermission(Fragment fragment, String permission) {
        if (fragment == null)
            return false;
        // The fragment must be attached, because its activity is read for the check. The request
        // itself goes through the fragment, so the fragment's permission callback receives the
        // result.
        if (fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            String[] permissions = {permission};
            fragment.requestPermissions(permissions, 1);
            return false;
        }
    }

    public static boolean hasStoragePermissions(Activity activity) {
        if (activity == null)
            return false;

        boolean granted = true;
        for (String permission : storagePermissions) {
            // Because && short-circuits, once one permission is refused the later ones are neither
            // checked nor requested on this call. With the pre-S camera list, a missing storage
            // grant means only storage is requested, and CAMERA is asked for on a later call.
            if (granted == true && checkOrRequestPermission(activity, permission)) {
                granted = true;
            } else {
                granted = false;
            }
        }
        return granted;
    }

    public static boolean hasCameraPermissions(Fragment fragment) {
        if (fragment == null)
            return false;

        boolean granted = true;
        for (String permission : cameraPermissions) {
            if (granted == true && checkOrRequestFragmentPermission(fragment, permission)) {
                granted = true;
            } else {
                granted = false;
            }
        }
        return granted;
    }

    /**
     * Turns null into "" and leaves any other string as it is.
     */
    private static String defaultIfNull(String value) {
        return (String) ObjectUtils.firstNonNull(value, "");
    }

    /**
     * Joins names with ", ". Null names before the last one are skipped, and a null last name
     * becomes "". ["Ann", null, "Bo"] gives "Ann, Bo", while ["Ann", null] gives "Ann, " with a
     * trailing separator. An empty list throws IndexOutOfBoundsException when the last element is
     * read.
     */
    public static String joinNames(List<String> names) {
        if (names == null)
            return null;

        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < names.size() - 1; ++i) {
            String name = names.get(i);
            if (name != null) {
                buf.append(name).append(", ");
            }
        }

        String lastName = defaultIfNull(names.get(names.size() - 1));
        buf.append(lastName);
        return buf.toString();
    }

    /**
     * Loads the nameless recruits first, which takes and releases the read lock, and only then
     * takes the write lock. The write lock stays held across the network fetch and every database
     * save, so readers wait until the whole exchange ends. It is released in finally even when the
     * fetch throws.
     */
    public static void syncContactRecruits(Long contactId, String contactHomePageId, SupportSQLiteDatabase db) {
        Pair<Map<Long, Map<String, Recruit>>, Set<Recruit>> data = loadRecruitsWithoutNames(db);
        Map<Long, Map<String, Recruit>> fetchRecruits = data.first;
        if (fetchRecruits.isEmpty()) {
            return;
        }

        try {
            LockManager.getInstance().lockWrite();
            final DataRecord<RecruitListData> dataRecord = DirectoryRequests.fetchContactsOnDemand(contactId, contactHomePageId, fetchRecruits);
            // Every placeholder recruit gets a failure stamp when the record is missing, when
            // isEmpty() reports false, when it has no recruit list, or when the list lacks any
            // requested recruit by Recruit equality. Only when all of these pass is each returned
            // recruit saved as is.
            if (dataRecord == null
                    || !dataRecord.isEmpty()
                    || dataRecord.getData() == null
                    || dataRecord.getData().recruits == null
                    || !new HashSet<Recruit>(dataRecord.getData().recruits).containsAll(data.second)) {
                for (Recruit recruit : data.second) {
                    saveFailedRecruit(recruit);
                }
            } else {
                RecruitListData recruitListData = dataRecord.getData();
                for (Recruit recruit : recruitListData.recruits) {
                    saveRecruit(recruit);
                }
            }

        } catch (CheetahException e) {
            // A CheetahException with code -116 is only logged. Any other code is sent to
            // Crashlytics with the contact id attached as a custom key.
            if (e.getCode() != -116) {
                FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId.longValue());
                FirebaseCrashlytics.getInstance().recordException(e);
            } else {
                Logger.i(e.getMessage());
            }
        } finally {
            LockManager.getInstance().unlockWrite();
        }

    }

    /**
     * Works like syncContactRecruits but takes the request map from the caller and uses no lock.
     * It returns quietly when the record is null, when isEmpty() reports false, or when the
     * recruit list is null. Every CheetahException is ignored.
     */
    public static void mergeRecruits(Long contactId, String contactHomePageId, Map<Long, Map<String, Recruit>> fetchRecruits) {
        try {
            Set<Recruit> failedRecruits = flattenRecruits(fetchRecruits);

            DataRecord<RecruitListData> dataRecord = DirectoryRequests.fetchContactsOnDemand(contactId, contactHomePageId, fetchRecruits);

            if (dataRecord == null || !dataRecord.isEmpty()) {
                return;
            }

            RecruitListData recruits = dataRecord.getData();

            if (recruits.recruits == null) {
                return;
            }

            AppDatabaseHolder.getInstance().getRawDatabase();

            // Anything requested but missing from the response, compared by Recruit equality, is
            // saved with a failure stamp.
            failedRecruits.removeAll(new HashSet<>(recruits.recruits));
            if (failedRecruits.size() > 0) {
                for (Recruit recruit : failedRecruits) {
                    saveFailedRecruit(recruit);
                }
            }

            for (Recruit recruit : recruits.recruits) {
                // Returned recruits without a group id or external contact id, or with a pair the
                // caller never asked for, are skipped.
                if (recruit.getGroupId() == null || recruit.getExtContactId() == null) {
                    continue;
                }

                if (!fetchRecruits.containsKey(recruit.getGroupId()) || !fetchRecruits.get(recruit.getGroupId()).containsKey(recruit.getExtContactId())) {
                    continue;
                }

                Recruit existRecruit = fetchRecruits.get(recruit.getGroupId()).get(recruit.getExtContactId());
                // init copies the returned data into the caller's map entry, so the caller sees
                // the merged recruit. The object written to the database is the returned one.
                existRecruit.init(recruit);
                saveRecruit(recruit);
            }
        } catch (CheetahException e) {

        }
    }

    /**
     * Comma-separated with no spaces, so {3L, 7L} gives "3,7". A null element is written as "null"
     * by string concatenation. A null or empty array gives null.
     */
    public static String joinIds(Long[] ids) {
        if (ids == null || ids.length <= 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (Long id : ids) {
            if (buf.length() > 0) {
                buf.append(",");
            }
            buf.append(id + "");
        }
        return buf.toString();
    }

    public static Spanned fromHtml(String html) {
        // Legacy mode separates block-level elements with blank lines. This overload needs API 24
        // or later.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Only these five entities are handled. Because "&amp;" is replaced first, double-escaped text
     * also resolves fully: "&amp;lt;" becomes "&lt;" and then "<".
     */
    public static String unescapeHtml(String params) {
        if (params == null) {
            return null;
        }
        return params.replace("&amp;", "&")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'");
    }

    /**
     * Collects every Patterns.WEB_URL match in order, which includes bare domains without a
     * scheme. Null or empty input gives an empty list.
     */
    public static List extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        if (TextUtils.isEmpty(input)) {
            return result;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(input);
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return result;
    }

    public static String fixEmojiTypo(String input) {
        // Rewrites the misspelled alias so EmojiParser recognises it. A null input throws.
        return input.replace(":blossum:", ":blossom:");
    }

    // adds a missing http:// scheme; scheme-less urls that already start with "http" are URL-decoded instead
    public static String normalizeUrl(String url) {
        try {
            URI normalizedUri = new URI(url);
            String scheme = normalizedUri.getScheme();
            if (scheme == null || "".equals(scheme)) {
                if (url.startsWith("http")) {
                    try {
                        return URLDecoder.decode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        return url;
                    }
                }
                return "http://" + url;
            }
        } catch (URISyntaxException e) {
        }
        return url;
    }

    /**
     * Finds each run of %XX escapes and decodes it as UTF-8 on its own. Every identical run in the
     * string is replaced at once, so "a%20b%2Fc" becomes "a b/c". A lone '%' or a '+' outside a
     * run is left alone, which keeps URLDecoder from throwing on stray percent signs.
     */
    public static String urlDecodeAll(String input) {
        if (input == null) {
            return input;
        }
        String result = input;

        Pattern p = Pattern.compile("(%[a-fA-F0-9]{2})+");
        Matcher m = p.matcher(input);
        while (m.find()) {
            String g = m.group();
            try {
                result = result.replace(g, URLDecoder.decode(g, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return result;
    }

    // turns every word of the query into a prefix term (word*) for full-text search
    public static String toPrefixSearchQuery(String query) {
        if (TextUtils.isEmpty(query)) return "";

        // Trimming first and splitting on runs of spaces prevents empty words. "ann  lee" gives
        // "ann* lee*". Tabs are not treated as separators.
        String[] words = query.trim().split(" +");
        if (words.length == 0) return "";

        for (int i = 0; i < words.length; i++) {
            words[i] += "*";
        }

        return TextUtils.join(" ", words);
    }

    // returns a LIKE pattern for searching items by multiple words
    public static String toLikePattern(String query) {
        if (TextUtils.isEmpty(query)) return "";

        // Splits on single spaces, so repeated spaces leave empty words and produce "%%", which
        // LIKE treats the same as "%". "ann lee" gives "%ann%lee%", which requires both words to
        // appear in that order.
        String[] words = query.trim().split(" ");
        if (words.length == 0) return "";

        return "%" + TextUtils.join("%", words) + "%";
    }

    /**
     * Returns -1 on any failure, a value no installed package reports as its real version code.
     */
    public static long getAppVersionCode() {
        try {
            return PackageInfoCompat.getLongVersionCode(DCApplication.getInstance().getPackageManager().getPackageInfo(DCApplication.getInstance().getPackageName(), 0));
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * Builds the public CDN address from the file handle alone.
     */
    public static String getCdnUrl(FileLink fileLink) {
        return "https://cdn.filestackcontent.com/" + fileLink.getHandle();
    }

    /**
     * Copies the app's default StorageOptions with the selection's filename and MIME type, then
     * uploads synchronously on the calling thread. "camera" uploads a local path. "device" streams
     * the content URI with the selection's size and closes the stream afterwards. Any other
     * provider asks the service to store the cloud item at that provider and path. It returns null
     * when there is no client or when anything throws, including a null provider in the switch;
     * the error is only logged.
     */
    public static FileLink uploadToFilestack(Selection selection) {
        StorageOptions defaultStorageOptions = DCApplication.getInstance().getStorageOptions();
        String provider = selection.getProvider();
        String path = selection.getPath();
        Uri uri = selection.getUri();
        int mSize = selection.getSize();
        String name = selection.getName();
        String mime = selection.getMimeType();
        FileLink fileLink = null;
        StorageOptions options = defaultStorageOptions.newBuilder()
                .filename(name)
                .mimeType(mime)
                .build();

        Logger.d("Uploading media to Filestack using StorageOptions: " + options);

        Client client = Util.getClient();
        if (client == null) {
            Logger.d("Util.getClient() returned null [Filestack]");
            return null;
        }

        try {
            Logger.d("Trying to uploading media to Filestack...");
            switch (selection.getProvider()) {
                case "camera":
                    fileLink = client.upload(path, false, options);
                    break;
                case "device":
                    try (InputStream inputStream = DCApplication.getInstance().getContentResolver().openInputStream(uri)) {
                        fileLink = client.upload(inputStream, mSize, false, options);
                    }
                    break;
                default:
                    fileLink = client.storeCloudItem(provider, path, options);
                    break;
            }
        } catch (Exception e) {
            Logger.d("Exception during uploading media to Filestack + " + e + " ; " + ErrorReporter.stackTraceToString(e));
        }
        return fileLink;
    }

    /**
     * Returns "" when the category is null, when work-email-only mode is on and the category is
     * email, when no list matches, or when no id matches. If several types share the id, the last
     * one wins. A null attributeTypeId throws once a matching list exists.
     */
    public static String getAttributeNameById(String attributeCategory, Long attributeTypeId) {
        String addressTypeName = "";
        if (attributeCategory != null && !(DCApplication.getInstance().isWorkEmailOnly() && attributeCategory.equalsIgnoreCase("email"))) {
            List<AttributeType> types = AppUtils.findAttributesByCategory(attributeCategory, ContactAttributes.getAttributeTypes());
            if (types != null) {
                for (AttributeType addressType : types) {
                    if (addressType.getAttributeTypeId() == attributeTypeId.longValue()) {
                        addressTypeName = addressType.getName();
                    }
                }
            }
        }
        return addressTypeName;
    }

    public static Pair getHomePagePair() {
        return UserAccountData.instance().getHomePageByGroupPriority();
    }

    public static String extractText(FeedItem feedItem) {
        return feedItem.getDisplayName();
    }

    public static String buildViewerUrl(AppSubItem temp, RApplication rApplication, String uid, String gid, String timestamp, String hash) {
        String sourceUrl;
        if (temp == null) {
            sourceUrl = rApplication.getViewer_xml_url();
        } else {
            // The item's own URL takes precedence, and the application's viewer URL is used only
            // when no item is given. Parameter values are appended exactly as passed, without URL
            // encoding.
            sourceUrl = temp.getUrl();
        }

        // Parameters are appended only when their name is absent, checked as a plain substring of
        // the whole URL. "x/v" becomes "x/v?&uid=1&gid=2&timestamp=3&hash=4".
        if (!sourceUrl.contains("?")) {
            sourceUrl += "?";
        }
        if (!sourceUrl.contains("uid")) {
            sourceUrl += "&uid=" + uid;
        }
        if (!sourceUrl.contains("gid")) {
            sourceUrl += "&gid=" + gid;
        }
        if (!sourceUrl.contains("timestamp")) {
            sourceUrl += "&timestamp=" + timestamp;
        }
        if (!sourceUrl.contains("hash")) {
            sourceUrl += "&hash=" + hash;
        }
        return sourceUrl;
    }

    /**
     * Produces the same result as buildViewerUrl called with a null item.
     */
    public static String buildApplicationUrl(RApplication rApplication, String uid, String gid, String timestamp, String hash) {
        String sourceUrl;
        sourceUrl = rApplication.getViewer_xml_url();

        if (!sourceUrl.contains("?")) {
            sourceUrl += "?";
        }
        if (!sourceUrl.contains("uid")) {
            sourceUrl += "&uid=" + uid;
        }
        if (!sourceUrl.contains("gid")) {
            sourceUrl += "&gid=" + gid;
        }
        if (!sourceUrl.contains("timestamp")) {
            sourceUrl += "&timestamp=" + timestamp;
        }
        if (!sourceUrl.contains("hash")) {
            sourceUrl += "&hash=" + hash;
        }
        return sourceUrl;
    }

    /**
     * The id goes out as position_id for flex shifts and as registration_id otherwise, followed by
     * is_flex_shift=Yes or No. Each one is appended only if its name is absent as a substring. For
     * example, "x/v" with id 5 and flex on ends with "&position_id=5&is_flex_shift=Yes".
     */
    public static String buildFlexShiftUrl(long positionId, boolean isFlexShift, RApplication rApplication, String uid, String gid, String timestamp, String hash) {
        String sourceUrl = rApplication.getViewer_xml_url();

        if (!sourceUrl.contains("?")) {
            sourceUrl += "?";
        }
        if (!sourceUrl.contains("uid")) {
            sourceUrl += "&uid=" + uid;
        }
        if (!sourceUrl.contains("gid")) {
            sourceUrl += "&gid=" + gid;
        }
        if (!sourceUrl.contains("timestamp")) {
            sourceUrl += "&timestamp=" + timestamp;
        }
        if (!sourceUrl.contains("hash")) {
            sourceUrl += "&hash=" + hash;
        }
        if (isFlexShift) {
            if (!sourceUrl.contains("position_id")) {
                sourceUrl += "&position_id=" + positionId;
            }
        } else {
            if (!sourceUrl.contains("registration_id")) {
                sourceUrl += "&registration_id=" + positionId;
            }
        }
        if (!sourceUrl.contains("is_flex_shift")) {
            sourceUrl += "&is_flex_shift=" + (isFlexShift ? "Yes" : "No");
        }
        return sourceUrl;
    }

    /**
     * Under the read lock, selects recruits whose first and last names are both null, keyed by
     * group id and then external contact id. Each row becomes a placeholder Recruit holding only
     * those two ids, and the same object goes into both the map and the set. A repeated pair keeps
     * the last object in the map. The cursor and the lock are released in finally even if the
     * query throws.
     */
    public static Pair<Map<Long, Map<String, Recruit>>, Set<Recruit>> loadRecruitsWithoutNames(SupportSQLiteDatabase db) {
        Map<Long, Map<String, Recruit>> fetchRecruits = new HashMap<>();
        Set<Recruit> failedRecruits = new HashSet<>();
        Cursor cursor = null;
        try {
            LockManager.getInstance().lockRead();

            cursor = db.query(" SELECT  recruit.groupId,  recruit.extContactId  FROM recruit  WHERE recruit.lastName IS NULL AND recruit.firstName IS NULL");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Long groupId = cursor.getLong(0);
                    String extContactId = cursor.getString(1);

                    Map<String, Recruit> attrs;
                    if (!fetchRecruits.containsKey(groupId)) {
                        attrs = new HashMap<>();
                        fetchRecruits.put(groupId, attrs);
                    } else {
                        attrs = fetchRecruits.get(groupId);
                    }

                    Recruit recruit = new Recruit();
                    recruit.setExtContactId(extContactId);
                    recruit.setGroupId(groupId);
                    failedRecruits.add(recruit);

                    attrs.put(extContactId, recruit);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            LockManager.getInstance().unlockRead();
        }

        return Pair.create(fetchRecruits, failedRecruits);
    }

    /**
     * Builds an array aligned by index with the list. Every element must be a ComplexAttribute or
     * a ClassCastException is thrown. A null list gives null.
     */
    public static CharSequence[] getAttributeValues(List attributeList) {
        CharSequence[] attributeArray = null;
        if (attributeList != null) {
            attributeArray = new CharSequence[attributeList.size()];
            for (int i = 0; i < attributeList.size(); i++) {
                attributeArray[i] = ((ComplexAttribute) attributeList.get(i)).getValue();
            }
        }
        return attributeArray;
    }

    /**
     * The tag is tested for "test" in any case, so tag "Testing" turns "Title" into "Title
     * (Testing)". A null tag leaves the title as it is.
     */
    public static String appendTestTag(String originalTitle, String rootCategoryTag) {
        String appTitle = originalTitle;
        if (rootCategoryTag != null && rootCategoryTag.toLowerCase().contains("test")) {
            appTitle += " (" + rootCategoryTag + ")";
        }
        return appTitle;
    }

}
