/*
 * Persists the app's login identity, encrypted tokens, privacy "hide" choices, sync timestamps,
 * pending usage data and assorted flags in one private SharedPreferences file, mostly through
 * static state shared by every instance. The first constructor call opens that file, and the
 * static methods need it to have run at least once before they are called. Hide settings have two
 * layers: pending edits under "TMP_" keys take precedence over the stored value until
 * applyTmpHideSettings promotes them or saveHideSettings discards them. Usage data and failed
 * uploads are kept as Gson JSON, and reading either one also removes it. Dates are saved as
 * formatted strings, and the sync checks compare those strings' parsed times against fixed
 * intervals.
 */
package prefs;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import contact.ContactData;
import app.contacts.xml.DirectoryXmlRequests;
import app.sync.model.DataRecord;
import app.userdata.FailedUploads;
import app.userdata.UserData;
import app.util.AppUtils;
import app.util.DateFormats;
import app.util.ErrorReporter;

/** Stores the app's settings and login data in shared preferences. */
public class PreferencesManager {
    /**
     * Raw snapshot of every preference, filled only by loadAllPrefsCache and read only by
     * readHideSetting; putHideSetting and clearAll set it back to null so reads go back to the
     * live preferences.
     */
    private static Map cachedPrefs;
    /**
     * Guards hide-setting writes and the changed-value comparison so the cache reset and the write
     * happen together.
     */
    private static final Object prefsLock = new Object();
    /**
     * Shared pattern for every stored date string; each use works on a clone because
     * SimpleDateFormat keeps mutable parsing state and is not thread-safe.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd MM yyyy HH:mm:ss", Locale.US);
    /**
     * Opened once by the first constructor and shared by all instances and static methods; it
     * stays null until then.
     */
    private static SharedPreferences preferences;
    /**
     * Plain-text web token kept in memory so the crypto decrypt runs at most once per process
     * until clearAll.
     */
    private static String cachedWebToken;
    /**
     * Decrypted device UUID held in memory after the first successful decrypt; only clearAll
     * resets it.
     */
    private static String cachedDecryptedDeviceUuid;
    /**
     * Serializes profile JSON reads and writes so a reader never sees a half-replaced profile.
     */
    private static final Object profileLock = new Object();
    /**
     * Serializes the read-modify-write sequences on the pending usage data and failed uploads.
     */
    private static final Object userDataLock = new Object();

    /**
     * Filled only as a side effect of hasActivation; null until that has been called on this
     * instance.
     */
    private String activationMethod;
    private String activationCode;


    /**
     * Lazily opens the shared file on first construction; later instances reuse the same static
     * handle.
     */
    public PreferencesManager() {
        if (preferences == null) {
            preferences = DCApplication.getInstance().getSharedPreferences("CheetahDirectoryPrefs", Context.MODE_PRIVATE);
        }
    }

    /**
     * Resolves a hide value in order: pending TMP value, then stored value, then NO_SELECT. It
     * reads from the snapshot when one is loaded and from the live preferences otherwise.
     */
    private String readHideSetting(final String key, final String tmpKey) {
        if (cachedPrefs != null) {
            final String tmpVal = (String) cachedPrefs.get(tmpKey);
            if (tmpVal != null) {
                return tmpVal;
            }
            // An empty snapshot entry counts as absent, so a key missing from the snapshot falls
            // through to the default.
            final String existingVal = (String) cachedPrefs.get(key);
            if (existingVal != null) {
                return existingVal;
            }
            return HideOption.NO_SELECT.getValue();
        }

        // Same precedence against the live preferences: a pending edit wins over the saved value.
        final String tmpVal = preferences.getString(tmpKey, null);
        if (tmpVal != null) {
            return tmpVal;
        }
        return preferences.getString(key, HideOption.NO_SELECT.getValue());
    }

    /**
     * Dropping the snapshot before writing means the next readHideSetting sees this value instead
     * of a stale copy.
     */
    private void putHideSetting(final String key, final String value) {
        synchronized (prefsLock) {
            cachedPrefs = null;
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Reads a hideXXX setting that changed during editing, if there is any. If not, returns null.
     * Also returns null if the edit is the same as the existing setting.
     */
    private String readChangedHideSetting(final String tmpKey, final String key) {
        // Missing stored value counts as NO_SELECT, so an edit that equals NO_SELECT against an
        // unset key also reports no change. Example: stored A with pending A returns null; stored
        // A with pending B returns B; no pending value returns null.
        synchronized (prefsLock) {
            final String realVal = preferences.getString(key, HideOption.NO_SELECT.getValue());
            final String tmpVal = preferences.getString(tmpKey, null);
            if (tmpVal != null) {
                if (tmpVal.equals(realVal)) {
                    return null;
                } else {
                    return tmpVal;
                }
            }
            return null;
        }
    }

    /**
     * Treats an unopened preferences file as false instead of failing; every boolean getter routed
     * through here defaults to false.
     */
    private boolean getFlag(final String key) {
        if (preferences == null) {
            return false;
        }
        return preferences.getBoolean(key, false);
    }

    /**
     * commit writes synchronously, so the flag is on disk before the caller continues.
     */
    private void putFlag(final String key, final boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns 0 when never recorded; decrementPermissionResult moves it below zero and
     * setPermissionResultGranted sets it to 1.
     */
    public int getPermissionResult(final String permission) {
        return preferences != null
                ? preferences.getInt("permission_result_" + permission, 0)
                : 0;
    }

    /**
     * Removes all seven pending hide keys in one synchronous commit. It leaves the stored hide
     * values untouched and does not reset the cached snapshot.
     */
    private void clearTmpHideSettings() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove("TMP_hide_calendar");

        editor.remove("TMP_hide_all");
        editor.remove("TMP_hide_address");
        editor.remove("TMP_hide_email");

        editor.remove("TMP_hide_cell_phone");

        editor.remove("TMP_hide_home_phone");
        editor.remove("TMP_hide_work_phone");
        editor.commit();
    }

    /**
     * Clears the account rows in the Room database; it does not touch the preferences file.
     */
    public static void deleteAccountData() {
        AppDatabase.shared().userAccountData().deleteUserAccountData();
    }

    /**
     * Wipes every key and the in-memory caches together, so later token or UUID reads go back to
     * the now-empty file.
     */
    public void clearAll() {
        preferences.edit().clear().commit();
        cachedWebToken = null;
        cachedDecryptedDeviceUuid = null;
        cachedPrefs = null;
    }

    /**
     * Removes only the contact id and API token; activation, email, phone and the web token stay.
     */
    public void clearUserIdentity() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove("contact_id");
        editor.remove("api_token");
        editor.commit();
    }

    /**
     * Stores the value exactly as given, and getDecryptedDeviceUuid later decrypts this same key,
     * so callers are expected to pass the encrypted form.
     */
    public static synchronized String saveDeviceUuid(final String uuid) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_uuid", uuid);
        editor.apply();
        return uuid;
    }

    /**
     * Returns the stored, still encrypted string, or null if none was saved.
     */
    public static synchronized String getDeviceUuid() {
        return preferences.getString("device_uuid", null);
    }

    /**
     * Decrypts once and caches the result. While the key is absent it returns null and retries on
     * the next call.
     */
    public static synchronized String getDecryptedDeviceUuid() {
        if (cachedDecryptedDeviceUuid == null) {
            final String encrypted = preferences.getString("device_uuid", null);
            if (encrypted != null) {
                cachedDecryptedDeviceUuid = DCApplication.getInstance().getCrypto().decrypt(encrypted);
            }
        }
        return cachedDecryptedDeviceUuid;
    }

    /**
     * Persists the encrypted form but caches the plain value, so a following getWebToken needs no
     * decrypt.
     */
    public static synchronized String setWebToken(final String webToken) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("webtoken", DCApplication.getInstance().getCrypto().encrypt(webToken, false));
        editor.apply();
        cachedWebToken = webToken;
        return webToken;
    }

    /**
     * Lazily decrypts the stored token on first use; null when nothing was stored.
     */
    public static synchronized String getWebToken() {
        if (cachedWebToken == null) {
            final String encryptedWebToken = preferences.getString("webtoken", null);
            if (encryptedWebToken != null) {
                cachedWebToken = DCApplication.getInstance().getCrypto().decrypt(encryptedWebToken);
            }
        }
        return cachedWebToken;
    }

    /**
     * Raw stored value, which may be in any of the formats handled by getDecryptedApiToken.
     */
    public static synchronized String getApiToken() {
        return preferences.getString("api_token", null);
    }

    /**
     * Migrates the stored token through two older formats. When "encryption" is unset, the raw
     * stored value is passed to saveApiToken, which also sets "new_encryption2", so the second
     * branch is then skipped. When only "new_encryption2" is unset, the decrypted token is saved
     * again. In the first case the stored plain value is returned; otherwise the return value is
     * the decryption of the string read at the start.
     */
    public static synchronized String getDecryptedApiToken() {
        final String encrypted = preferences.getString("api_token", null);
        if (encrypted != null) {
            if (!preferences.getBoolean("encryption", false)) {
                saveApiToken(encrypted);
                return encrypted;
            }
            final String decrypted = DCApplication.getInstance().getCrypto().decrypt(encrypted);
            if (!preferences.getBoolean("new_encryption2", false)) {
                saveApiToken(decrypted);
            }
            return decrypted;
        } else {
            // A missing token means activation can no longer be trusted, so the stored activation
            // method and code are removed and the event is logged to Crashlytics.
            FirebaseCrashlytics.getInstance().log("getDecryptedAPIToken apiToken is null clearing Activation");
            clearActivation();
            return null;
        }
    }

    /**
     * Marks all three format flags true together with the re-encrypted token in one commit, so a
     * later getDecryptedApiToken takes the plain decrypt path. Returns the encrypted string that
     * was stored.
     */
    public static synchronized String saveApiToken(final String apiToken) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("encryption", true);
        editor.putBoolean("new_encryption", true);
        editor.putBoolean("new_encryption2", true);
        final String encrypted = DCApplication.getInstance().getCrypto().encrypt(apiToken, true);
        editor.putString("api_token", encrypted);
        editor.commit();
        return encrypted;
    }

    /**
     * True whenever the key exists, regardless of which format its value is in.
     */
    public boolean hasApiToken() {
        return preferences.contains("api_token");
    }

    /**
     * The dc, stg and stg_db_clear flags each have a stored value and, for dc and stg, a separate
     * TMP twin, all defaulting to false when unset.
     */
    public boolean isDcState() {
        return getFlag("dc_state");
    }

    public void setDcState(final boolean dcState) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("dc_state", dcState);
        editor.commit();
    }

    public boolean isTmpDcState() {
        return getFlag("tmp_dc_state");
    }

    public void setTmpDcState(final boolean tmpDcState) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tmp_dc_state", tmpDcState);
        editor.commit();
    }

    public boolean isStgState() {
        return getFlag("stg_state");
    }

    public void setStgState(final boolean stgState) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("stg_state", stgState);
        editor.commit();
    }

    public boolean isTmpStgState() {
        return getFlag("tmp_stg_state");
    }

    public void setTmpStgState(final boolean tmpStgState) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tmp_stg_state", tmpStgState);
        editor.commit();
    }

    public boolean isStgDbClear() {
        return getFlag("stg_db_clear");
    }

    public boolean isDarkThemeEnabled() {
        return getFlag("dark_theme");
    }

    public void setStgDbClear(final boolean stgDbClear) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("stg_db_clear", stgDbClear);
        editor.commit();
    }

    /**
     * Goes through getFlag and putFlag, so the read is null-tolerant and the write is synchronous.
     */
    public boolean isAccountSetupComplete() {
        return getFlag("account_setup_complete");
    }

    public void setAccountSetupComplete(final boolean accountSetupComplete) {
        putFlag("account_setup_complete", accountSetupComplete);
    }

    public void clearLoginType() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove("login_type");
        editor.commit();
    }

    /**
     * Each constant's string is what setLoginType writes under "login_type".
     */
    public enum LoginType {
        FACEBOOK("facebook"),
        ANONYMOUS("anonymous");

        private String value;

        LoginType(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public void setLoginType(final LoginType loginType) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login_type", loginType.getValue());
        editor.commit();
    }

    public void setMaintenanceMsg(final String maintenanceMsg) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("maintenance_msg", maintenanceMsg);
        editor.commit();
    }

    /**
     * Falls back to the bundled maintenance_msg resource until a server message has been saved.
     */
    public String getMaintenanceMsg() {
        return preferences.getString("maintenance_msg", DCApplication.getInstance().getString(R.string.maintenance_msg));
    }

    /**
     * Stored as a long; getContactId also copes with an older string-typed value under the same
     * key.
     */
    private void saveContactId(final Long contactId) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("contact_id", contactId);
        editor.commit();
    }

    /**
     * Returns -1 when unset. If the key holds a string, getLong throws a ClassCastException and
     * the string is parsed instead, with "-1" as its default.
     */
    public Long getContactId() {
        try {
            return preferences.getLong("contact_id", -1);
        } catch (Exception e) {
            return Long.parseLong(preferences.getString("contact_id", "-1"));
        }
    }

    /**
     * Both values are written in one commit, so hasActivation sees either both or neither after
     * this call.
     */
    public void saveActivation(final ActivationMethod activationMethod, final String activationCode) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("activation_method", activationMethod.getValue());
        editor.putString("activation_code", activationCode);
        editor.commit();
    }

    /**
     * Both getters remove their keys as they read, so after this call nothing is pending on disk;
     * data that is not uploaded has to be written back through setUserDataToUpload or
     * saveUserDataFailedUploads. UserData may be null, and FailedUploads is never null.
     */
    public Pair<UserData, FailedUploads> getPendingUserData() {
        synchronized (userDataLock) {
            final UserData userDataToUpload = getUserDataToUpload();
            FailedUploads failedUploads = getUserDataFailedUploads();
            if (failedUploads == null) {
                failedUploads = new FailedUploads();
            }
            return Pair.create(userDataToUpload, failedUploads);
        }
    }

    /**
     * Static so that getDecryptedApiToken can reset activation when the token is missing.
     */
    private static void clearActivation() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove("activation_method");
        editor.remove("activation_code");
        editor.commit();
    }

    /**
     * Returns what the last hasActivation call loaded, so call hasActivation first.
     */
    public String getActivationMethod() {
        return activationMethod;
    }

    public String getActivationCode() {
        return activationCode;
    }

    /**
     * Loads both fields from preferences as a side effect. If the method is missing, the code
     * field keeps its previous value and false is returned.
     */
    public boolean hasActivation() {
        activationMethod = preferences.getString("activation_method", null);
        if (activationMethod == null) {
            return false;
        }

        activationCode = preferences.getString("activation_code", null);
        return activationCode != null;
    }

    /**
     * Uses apply, unlike most setters here, so the disk write happens asynchronously.
     */
    public void setShowInitialDialog(final boolean showInitialDialog) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_initial_dialog", showInitialDialog);
        editor.apply();
    }

    /**
     * Defaults to true so the dialog shows on a fresh install; updateLastVersion also sets it back
     * to true after a version change.
     */
    public boolean isShowInitialDialog() {
        return preferences.getBoolean("show_initial_dialog", true);
    }

    public void setShowTermsAndConditions(final boolean showTermsAndConditions) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_terms_and_conditions", showTermsAndConditions);
        editor.commit();
    }

    public boolean isShowTermsAndConditions() {
        return preferences.getBoolean("show_terms_and_conditions", false);
    }


    /**
     * Each constant's string is what saveActivation stores under "activation_method".
     */
    public enum ActivationMethod {
        EMAIL("email"),
        PHONE("phone");

        private String value;

        ActivationMethod(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public void setEmail(final String email) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("email", email);
        editor.commit();
    }

    public void setPhone(final String phone) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("phone", phone);
        editor.commit();
    }

    /**
     * True when no login was ever recorded (-1) or the last one is over five minutes old. Example:
     * saved 3 minutes ago gives 180000 ms, which is not above 300000, so it is false.
     */
    public boolean isUserDataUploadDue() {
        final long lastSave = getUserDataLastLoginSave();
        if (lastSave == -1) return true;
        final long diff = System.currentTimeMillis() - lastSave;
        return diff > (DateUtils.MINUTE_IN_MILLIS * 5);
    }

    /**
     * Same timestamp with a two-day window: 49 hours is not stale, 49 hours is about 176400000 ms
     * against 172800000, so 49 hours is stale; 47 hours is not.
     */
    public boolean isUserDataLoginStale() {
        final long lastSave = getUserDataLastLoginSave();
        if (lastSave == -1) return true;
        final long diff = System.currentTimeMillis() - lastSave;
        return diff > (DateUtils.DAY_IN_MILLIS * 2);
    }

    /**
     * Reads only the first item. The contact id comes from its "contactid" column or, failing
     * that, from the record's ContactData payload. Success returns (true, (contactId, (token,
     * encryptedToken))) after persisting the identity; any missing piece returns (false, null).
     */
    public Pair processContactQuery(final DataRecord dataRecord, final Long prevContactId) {
        Long contactId = null;
        String token = null;
        final List<ContentValues> data = dataRecord.getItems();
        if (data != null && data.size() > 0) {
            final ContentValues cv = data.get(0);
            contactId = cv.getAsLong("contactid");
            if (contactId == null) {
                // The payload is cast to ContactData with no type check, so this fallback assumes
                // contact-query records carry that type.
                final ContactData jsonData = (ContactData) dataRecord.getData();
                if (jsonData.getContactAndProps() != null) {
                    contactId = jsonData.getContactAndProps().contact.getContactId();
                }
            }
            token = cv.getAsString("token");
            if (contactId != null && token != null) {
                final String encryptedToken = saveUserIdentity(contactId, token, prevContactId);
                return Pair.create(true, Pair.create(contactId, Pair.create(token, encryptedToken)));
            }
        }
        return Pair.create(false, null);
    }

    /**
     * Order matters: the encrypted token produced by saveApiToken is what gets written to the
     * account database, together with the old contact id to remove.
     */
    public String saveUserIdentity(final Long contactId, final String apiToken, Long oldContactIdToDelete) {
        saveContactId(contactId);
        final String encryptedToken = PreferencesManager.saveApiToken(apiToken);
        UserAccountData.updateUserData(contactId, encryptedToken, oldContactIdToDelete);
        return encryptedToken;
    }

    /**
     * Cancels scheduled reminder work and clears the XML request cache before removing session
     * keys. contact_id, the web token, hide settings and sync times are left in place.
     */
    public void clearSessionData() {
        ReminderScheduler.cancelAllWork();
        DirectoryXmlRequests.clearCache();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("api_token");
        editor.remove("email");
        editor.remove("phone");
        editor.remove("activation_code");
        editor.remove("activation_method");
        editor.remove("gcm_token");
        editor.remove("sent_token_to_server");
        editor.remove("saved_top_group_id");
        editor.commit();
    }

    public void clearActivationMethod() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove("activation_method");
        editor.commit();
    }


    /**
     * Records the external user id for one group and adds the group to the index set. A new set is
     * built because Android forbids modifying the set returned by getStringSet. A null groupId
     * becomes the string "null" in both keys.
     */
    public void saveExtUserIdInGroup(final Long groupId, final String extUserId) {
        final Set groupsContainingExtUserId = getGroupsContainingExtUserId();
        Set updatedGroupsContainingExtUserId;
        if (groupsContainingExtUserId == null) {
            updatedGroupsContainingExtUserId = new HashSet();
        } else {
            updatedGroupsContainingExtUserId = new HashSet(groupsContainingExtUserId);
        }
        updatedGroupsContainingExtUserId.add(groupId + "");

        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("extUserId_in_group_" + groupId, extUserId);
        editor.putStringSet("groups_set_containing_extUserId", updatedGroupsContainingExtUserId);
        editor.commit();
    }

    /**
     * Takes the group id as a string, matching the entries in the index set returned by
     * getGroupsContainingExtUserId.
     */
    public String getExtUserIdInGroup(final String groupId) {
        final String key = "extUserId_in_group_" + groupId;
        return preferences.getString(key, null);
    }

    /**
     * Returns null when nothing has been saved; otherwise a mutable copy that the caller may
     * change freely.
     */
    public Set getGroupsContainingExtUserId() {
        final Set stringSet = preferences.getStringSet("groups_set_containing_extUserId", null);
        if (stringSet == null) {
            return stringSet;
        }
        return new HashSet(stringSet);
    }

    /**
     * Each getter returns the pending TMP value when one exists, and each setter writes it to the
     * stored key, so pending edits are promoted. Keys without an edit are rewritten with their own
     * value or NO_SELECT. The TMP keys are removed last.
     */
    public void applyTmpHideSettings() {
        setHideCalendar(getHideCalendar());
        setHideAll(getHideAll());
        setHideAddress(getHideAddress());
        setHideCellPhone(getHideCellPhone());
        setHideEmail(getHideEmail());
        setHideHomePhone(getHideHomePhone());
        setHideWorkPhone(getHideWorkPhone());
        clearTmpHideSettings();
    }

    /**
     * Drops pending edits first, then overwrites only the non-null arguments; a null argument
     * keeps the current stored value.
     */
    public void saveHideSettings(final String hideEmail, final String hideCellPhone, final String hideHomePhone, final String hideWorkPhone, final String hideCalendar, final String hideAddress, final String hideAll) {
        clearTmpHideSettings();
        if (hideEmail != null) setHideEmail(hideEmail);
        if (hideCellPhone != null) setHideCellPhone(hideCellPhone);
        if (hideHomePhone != null) setHideHomePhone(hideHomePhone);
        if (hideWorkPhone != null) setHideWorkPhone(hideWorkPhone);
        if (hideCalendar != null) setHideCalendar(hideCalendar);
        if (hideAddress != null) setHideAddress(hideAddress);
        if (hideAll != null) setHideAll(hideAll);
    }

    /**
     * Each hide setting pairs a stored key with a "TMP_" key; setters write the stored key,
     * getters prefer the TMP one.
     */
    public void setHideCalendar(final String hideCalendar) {
        putHideSetting("hide_calendar", hideCalendar);
    }

    public String getHideCalendar() {
        return readHideSetting("hide_calendar", "TMP_hide_calendar");
    }

    public void setHideAll(final String hideAll) {
        putHideSetting("hide_all", hideAll);
    }

    public String getHideAll() {
        return readHideSetting("hide_all", "TMP_hide_all");
    }

    public void setHideAddress(final String hideAddress) {
        putHideSetting("hide_address", hideAddress);
    }

    public String getHideAddress() {
        return readHideSetting("hide_address", "TMP_hide_address");
    }

    public void setHideEmail(final String hideEmail) {
        putHideSetting("hide_email", hideEmail);
    }

    public String getHideEmail() {
        return readHideSetting("hide_email", "TMP_hide_email");
    }

    public void setHideCellPhone(final String hideCellPhone) {
        putHideSetting("hide_cell_phone", hideCellPhone);
    }

    public String getHideCellPhone() {
        return readHideSetting("hide_cell_phone", "TMP_hide_cell_phone");
    }

    public void setHideHomePhone(final String hideHomePhone) {
        putHideSetting("hide_home_phone", hideHomePhone);
    }

    public String getHideHomePhone() {
        return readHideSetting("hide_home_phone", "TMP_hide_home_phone");
    }

    public void setHideWorkPhone(final String hideWorkPhone) {
        putHideSetting("hide_work_phone", hideWorkPhone);
    }

    public String getHideWorkPhone() {
        return readHideSetting("hide_work_phone", "TMP_hide_work_phone");
    }

    /**
     * Each getChanged method reports a pending edit only when it differs from the stored value;
     * otherwise it returns null.
     */
    public String getChangedHideCalendar() {
        return readChangedHideSetting("TMP_hide_calendar", "hide_calendar");
    }

    public String getChangedHideAll() {
        return readChangedHideSetting("TMP_hide_all", "hide_all");
    }

    public String getChangedHideAddress() {
        return readChangedHideSetting("TMP_hide_address", "hide_address");
    }

    public String getChangedHideEmail() {
        return readChangedHideSetting("TMP_hide_email", "hide_email");
    }

    public String getChangedHideCellPhone() {
        return readChangedHideSetting("TMP_hide_cell_phone", "hide_cell_phone");
    }

    public String getChangedHideHomePhone() {
        return readChangedHideSetting("TMP_hide_home_phone", "hide_home_phone");
    }

    public String getChangedHideWorkPhone() {
        return readChangedHideSetting("TMP_hide_work_phone", "hide_work_phone");
    }

    /**
     * Returns null when preferences are unopened, the key is absent, or the stored string does not
     * match DATE_FORMAT; a parse failure is logged only.
     */
    public Date getLastCheckinAndCalendarSyncTime() {
        if (preferences != null) {
            String dateString = preferences.getString("last_checkin_and_calendar_sync_time", null);
            if (dateString != null) {
                Date date = null;
                try {
                    // The pattern has no zone, so the string is parsed in the device's default
                    // time zone, the same zone the setter formats in.
                    date = ((DateFormat) DATE_FORMAT.clone()).parse(dateString);
                } catch (ParseException e) {
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + dateString + "]");
                }
                if (date != null) return date;
            }
        }
        return null;
    }

    /**
     * Passing null removes the key, so the getter returns null again.
     */
    public void setLastCheckinAndCalendarSyncTime(final Date date) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (date != null) {
                final String dateString = ((DateFormat) DATE_FORMAT.clone()).format(date);
                editor.putString("last_checkin_and_calendar_sync_time", dateString);
            } else {
                editor.remove("last_checkin_and_calendar_sync_time");
            }
            editor.commit();
        }
    }

    /**
     * Same key as isFullSyncDone; clearSyncState also removes it.
     */
    public boolean isFullSyncCompleted() {
        if (preferences != null) {
            return preferences.getBoolean("full_sync_completed", false);
        }
        return false;
    }

    /**
     * false removes the key instead of storing false, which reads back the same through the false
     * default.
     */
    public void setFullSyncCompleted(boolean completed) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (completed) {
                editor.putBoolean("full_sync_completed", true);
            } else {
                editor.remove("full_sync_completed");
            }
            editor.commit();
        }
    }

    /**
     * Only written here; unsetting removes the key, the same way setFullSyncCompleted does.
     */
    public void setZeroFullSyncCompleted(boolean completed) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (completed) {
                editor.putBoolean("zero_full_sync_completed", true);
            } else {
                editor.remove("zero_full_sync_completed");
            }
            editor.commit();
        }
    }

    /**
     * The group id is appended with no separator, so each group gets its own flag key.
     */
    public void setGroupsLimitedSyncCompleted(Long groupId, boolean completed) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("groups_limited_sync_completed" + groupId, completed);
        editor.commit();
    }

    public boolean isFullSyncDone() {
        if (preferences != null) {
            return preferences.getBoolean("full_sync_completed", false);
        }
        return false;
    }

    /**
     * Timestamp checked by isIncSyncDue; null on absence or parse failure.
     */
    public Date getIncSyncTime() {
        if (preferences != null) {
            final String dateString = preferences.getString("inc_sync_time", null);
            if (dateString != null) {
                Date date = null;
                try {
                    date = ((DateFormat) DATE_FORMAT.clone()).parse(dateString);
                } catch (ParseException e) {
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + dateString + "]");
                }
                if (date != null) return date;
            }
        }
        return null;
    }

    /**
     * Null removes the key, which makes isIncSyncDue report the sync as due.
     */
    public void setIncSyncTime(final Date date) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (date != null) {
                final String dateString = ((DateFormat) DATE_FORMAT.clone()).format(date);
                editor.putString("inc_sync_time", dateString);
            } else {
                editor.remove("inc_sync_time");
            }
            editor.commit();
        }
    }

    /**
     * Timestamp checked by isAdminCheckinSyncDue; unparseable values behave as missing.
     */
    public Date getAdminCheckinSyncTime() {
        if (preferences != null) {
            final String dateString = preferences.getString("admin_checkin_sync_time", null);
            if (dateString != null) {
                Date date = null;
                try {
                    date = ((DateFormat) DATE_FORMAT.clone()).parse(dateString);
                } catch (ParseException e) {
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + dateString + "]");
                }
                if (date != null) return date;
            }
        }
        return null;
    }

    /**
     * Null removes the key, which makes isAdminCheckinSyncDue report the check-in as due.
     */
    public void setAdminCheckinSyncTime(final Date date) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (date != null) {
                final String dateString = ((DateFormat) DATE_FORMAT.clone()).format(date);
                editor.putString("admin_checkin_sync_time", dateString);
            } else {
                editor.remove("admin_checkin_sync_time");
            }
            editor.commit();
        }
    }

    /**
     * Runs under userDataLock so it cannot interleave with a pending usage-data read or write.
     * Besides the pending data it drops the incremental sync time, the periodic finish time and
     * the full-sync flag.
     */
    public void clearSyncState() {
        synchronized (userDataLock) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.remove("user_data_failed_uploads");
            editor.remove("user_data_to_upload");
            editor.remove("inc_sync_time");
            editor.remove("last_periodic_finish_time");
            editor.remove("full_sync_completed");
            editor.commit();
        }
    }

    /**
     * Any deserialization failure is reported together with the offending JSON and treated as no
     * profile.
     */
    public ContactAndProps getProfile() {
        synchronized (profileLock) {
            final String json = preferences.getString("profile_json", null);
            if (json != null) {
                try {
                    final ContactAndProps contactAndProps = new Gson().fromJson(json, ContactAndProps.class);
                    return contactAndProps;
                } catch (Exception e) {
                    ErrorReporter.recordExceptionWithInfo(e, "json: " + json);
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * Gson writes a null profile as the JSON text "null", which getProfile reads back as null.
     */
    public void setProfile(final ContactAndProps contactAndProps) {
        synchronized (profileLock) {
            final String json = new Gson().toJson(contactAndProps);
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString("profile_json", json);
            editor.commit();
        }
    }

    /**
     * Consuming read: a successful parse also removes the key. Malformed JSON returns null and
     * leaves the bad value in place. The method takes no lock itself; getPendingUserData and
     * recordUserDataLogin call it under userDataLock.
     */
    public UserData getUserDataToUpload() {
        final String userDataToUpload = preferences.getString("user_data_to_upload", null);
        if (userDataToUpload == null) return null;
        try {
            final UserData userData = new Gson().fromJson(userDataToUpload, UserData.class);
            final SharedPreferences.Editor editor = preferences.edit();
            editor.remove("user_data_to_upload");
            editor.commit();
            return userData;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Null removes the key, which makes getUserDataToUpload return null.
     */
    public void setUserDataToUpload(UserData userData) {
        synchronized (userDataLock) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (userData != null) {
                String json = new Gson().toJson(userData);
                editor.putString("user_data_to_upload", json);
            } else {
                editor.remove("user_data_to_upload");
            }
            editor.commit();
        }
    }

    /**
     * Consuming read like getUserDataToUpload: the key is removed only after a successful parse.
     */
    public FailedUploads getUserDataFailedUploads() {
        final String userDataFailedUploads = preferences.getString("user_data_failed_uploads", null);
        if (userDataFailedUploads == null) return null;
        try {
            FailedUploads failedUploads = new Gson().fromJson(userDataFailedUploads, FailedUploads.class);
            final SharedPreferences.Editor editor = preferences.edit();
            editor.remove("user_data_failed_uploads");
            editor.commit();
            return failedUploads;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Replaces any stored failures with this object; it does not merge with earlier entries.
     */
    public void saveUserDataFailedUploads(final FailedUploads failedUploads) {
        synchronized (userDataLock) {
            final String json = new Gson().toJson(failedUploads);
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString("user_data_failed_uploads", json);
            editor.commit();
        }
    }

    /**
     * -1 means no login recorded yet, and both staleness checks treat -1 as due.
     */
    public long getUserDataLastLoginSave() {
        if (preferences != null) {
            return preferences.getLong("user_data_last_login_save", -1);
        }
        return -1;
    }

    /**
     * The key is the decimal contact id alone, so it shares the namespace with every other
     * preference key.
     */
    public void setContactFlag(Long contactId, boolean flag) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(contactId + "", flag);
        editor.commit();
    }

    public boolean isContactFlagSet(Long contactId) {
        return preferences.getBoolean(contactId + "", false);
    }

    /**
     * Read-modify-write under userDataLock: the pending data is consumed, its login count
     * increased (3 becomes 4; with nothing pending it starts at 1), stamped with the current UTC
     * date, and written back. The save time is stored in the same commit for the upload and stale
     * checks.
     */
    public void recordUserDataLogin() {
        synchronized (userDataLock) {
            final SharedPreferences.Editor editor = preferences.edit();

            UserData userData = getUserDataToUpload();
            if (userData != null) {
                userData.loginCount++;
            } else {
                userData = new UserData();
                userData.loginCount = 1;
            }
            userData.lastLoginDate = DateFormats.formatUtc(new Date());

            final String json = new Gson().toJson(userData);
            editor.putString("user_data_to_upload", json);
            editor.putLong("user_data_last_login_save", System.currentTimeMillis());
            editor.commit();
        }
    }

    /** Only ever sets the flag; passing false leaves the stored value unchanged. */
    public void markMigration2122Done(final boolean done) {
        final SharedPreferences.Editor editor = preferences.edit();
        if (done) {
            editor.putBoolean("migration_21_22_done", true);
        }
        editor.apply();
    }

    /**
     * Read by the same key that both markMigration2122Done and setMigration2122Done write.
     */
    public boolean isMigration2122Done() {
        return preferences.getBoolean("migration_21_22_done", false);
    }

    /**
     * Writes a separate "permission__" key, which getPermissionResult does not read.
     */
    public void markPermissionGranted(final String permission) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("permission__" + permission, true);
            editor.commit();
        }
    }

    /**
     * Example: unset (0) becomes -1, then -2 on the next call.
     */
    public void decrementPermissionResult(final String permission) {
        if (preferences != null) {
            int permissionResult = getPermissionResult(permission);
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("permission_result_" + permission, permissionResult - 1);
            editor.commit();
        }
    }

    /**
     * Sets the counter to 1, replacing any negative count.
     */
    public void setPermissionResultGranted(final String permission) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("permission_result_" + permission, 1);
            editor.commit();
        }
    }

    /**
     * Unlike markMigration2122Done, this stores false as well, so it can also reset the flag.
     */
    public void setMigration2122Done(boolean b) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("migration_21_22_done", b);
        editor.apply();
    }

    /**
     * -1 when no download has been recorded; 0 only when preferences were never opened.
     */
    public long getLastJsonsDownload() {
        if (preferences != null) {
            return preferences.getLong("last_jsons_download", -1);
        }
        return 0;
    }

    /**
     * Stores epoch milliseconds, not the formatted string used by the other dates; the date must
     * not be null.
     */
    public void setLastJsonsDownload(final Date date) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("last_jsons_download", date.getTime());
            editor.commit();
        }
    }

    /**
     * Same parse-or-null handling as the other stored dates; clearSyncState removes this key.
     */
    public Date getLastPeriodicFinishTime() {
        if (preferences != null) {
            final String dateString = preferences.getString("last_periodic_finish_time", null);
            if (dateString != null) {
                Date date = null;
                try {
                    date = ((DateFormat) DATE_FORMAT.clone()).parse(dateString);
                } catch (ParseException e) {
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + dateString + "]");
                }
                if (date != null) return date;
            }
        }
        return null;
    }

    /**
     * Null removes the key, as with the other date setters.
     */
    public void setLastPeriodicFinishTime(final Date date) {
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (date != null) {
                final String dateString = ((DateFormat) DATE_FORMAT.clone()).format(date);
                editor.putString("last_periodic_finish_time", dateString);
            } else {
                editor.remove("last_periodic_finish_time");
            }
            editor.commit();
        }
    }

    /**
     * Due when no valid time is stored or more than five minutes have passed. Example: last sync
     * at 10:00 gives 10:05; it is due at 10:05:01 but not at exactly 10:05, because after() is
     * strict.
     */
    public boolean isAdminCheckinSyncDue() {
        Date now = new Date();
        Date adminSyncTime = getAdminCheckinSyncTime();
        if (adminSyncTime == null) return true;
        Calendar cal = Calendar.getInstance();
        cal.setTime(adminSyncTime);
        cal.add(Calendar.MINUTE, 5);
        if (now.after(cal.getTime())) return true;
        return false;
    }

    /**
     * Same rule with a two-hour window; Calendar.HOUR adds hours here just as HOUR_OF_DAY would.
     * Example: 08:00 is due only after 10:00.
     */
    public boolean isIncSyncDue() {
        Date now = new Date();
        Date incSyncTime = getIncSyncTime();
        if (incSyncTime == null) return true;
        Calendar cal = Calendar.getInstance();
        cal.setTime(incSyncTime);
        cal.add(Calendar.HOUR, 2);
        if (now.after(cal.getTime())) return true;
        return false;
    }

    /**
     * Removed again by clearSessionData.
     */
    public void setSavedTopGroupId(long savedTopGroupID) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("saved_top_group_id", savedTopGroupID);
        editor.commit();
    }

    /**
     * Returns -1 when unset. If the key holds a non-long type, the catch overwrites it with the
     * current version code and still returns -1 for this call.
     */
    public long getApplicationVersion() {
        try {
            return preferences.getLong("application_version", -1);
        } catch (Exception e) {
            setApplicationVersion(AppUtils.getAppVersionCode());
            return -1;
        }
    }

    public void setApplicationVersion(long currentVersionCode) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("application_version", currentVersionCode);
        editor.commit();
    }

    /**
     * Written here with apply; no getter for this key is defined in this class.
     */
    public void setLastDatabaseVersion(int lastDatabaseVersion) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("last_database_version", lastDatabaseVersion);
        editor.apply();
    }

    public void setLastNotificationData(String data) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("last_notification_data", data);
        editor.apply();
    }

    public void setLastDeepLinkData(String data) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("last_deep_link_data", data);
        editor.apply();
    }

    /**
     * A missing "last_version" reads as 0, so the first run after install or update stores the
     * current code and re-enables the initial dialog. If the package lookup throws, both codes
     * stay 0 and nothing is written.
     */
    public void updateLastVersion() {
        long lastVersionCode = 0;
        long currentPackageVersionCode = 0;
        PackageInfo packageInfo = null;
        try {
            Context context = DCApplication.getInstance();
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentPackageVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
            lastVersionCode = preferences.getLong("last_version", 0);
        } catch (Exception e) {
            Log.d("initDialog", e + "");
        }
        if (lastVersionCode != currentPackageVersionCode) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("show_initial_dialog", true);
            editor.putLong("last_version", currentPackageVersionCode);
            editor.apply();
        }
    }

    /**
     * Takes a copy of all current preferences for readHideSetting. Only putHideSetting and
     * clearAll drop the copy, so other writes made after this call are not seen by cached hide
     * reads until the copy is cleared or loaded again.
     */
    public void loadAllPrefsCache() {
        final Map allPrefs = preferences.getAll();
        if (allPrefs == null) {
            cachedPrefs = null;
        } else {
            cachedPrefs = new HashMap(allPrefs);
        }
    }
}
