package com.seltetor.cheetahdirectoryandroidlib;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mikepenz.iconics.Iconics;
import com.filestack.StorageOptions;

import org.altbeacon.beacon.BeaconManager;

import alerts.AlertPopupManager;
import alerts.PopupAlertDialog;
import app.dialog.HelpDialogFragment;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM;
import crypto.ContactCipher;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Base of the app's Application class. The subclass supplies the brand (colours, logo, theme, names,
 * authorities, e-mail pattern, timeout) through the abstract hooks; the rest of the code reaches the
 * application through {@link #getInstance()} and the accessors below, which are built on those hooks.
 */
public abstract class DCApplication extends Application {

    /** Locale for case-folding keys and names (independent of the user's language). */
    public static final Locale locale = Locale.ROOT;

    private static DCApplication instance;

    private WeakReference<AppCompatActivity> currentActivity = new WeakReference<>(null);

    private ContactCipher crypto;

    /** The running application; set in onCreate. */
    public static DCApplication getInstance() {
        return instance;
    }

    public static int getColorCompat(int colorResId) {
        return ContextCompat.getColor(instance, colorResId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        // the icon font views (IconicsTextView) need it; iconics-core's content provider does it in a merged manifest
        Iconics.init(this);
    }

    // Brand hooks, supplied by the app's subclass.

    public abstract int primaryColor();

    public abstract int secondaryColor();

    public abstract int logoResId();

    public abstract int placeholderImageResId();

    public abstract String recentSearchProviderClassName();

    public abstract int themeResId();

    public abstract boolean isEnabled();

    public abstract String serverHostName();

    public abstract String apiHostName();

    public abstract String logoDescription();

    public abstract String fileProviderAuthorityName();

    public abstract String accountTypeName();

    public abstract String syncAuthorityName();

    public abstract Pattern emailValidationPattern();

    public abstract String[] allowedDomains();

    public abstract String orgSuffixTag();

    public abstract long sessionTimeoutMillis();

    public abstract String shortAppName();

    public abstract String appDisplayName();

    // Hooks with a default, overridden by DCHPApplication.

    public boolean isOptionalFeatureEnabled() {
        return true;
    }

    public int getThemeResId() {
        return themeResId();
    }

    public String getPrimaryColorHex() {
        return String.format("#%08X", primaryColor());
    }

    public String getSecondaryColorHex() {
        return String.format("#%08X", secondaryColor());
    }

    // Identity and branding.

    public String getAppName() {
        return appDisplayName();
    }

    /** Short id of the app, used in the web view user agent and in messages. */
    public String getAppId() {
        return shortAppName();
    }

    public String getClientType() {
        return "android";
    }

    public int getAppIcon() {
        return logoResId();
    }

    public int getThemeColor() {
        return primaryColor();
    }

    public int getTopBarBackgroundColor() {
        return secondaryColor();
    }

    public boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Organisation ids sent with channel and client requests; the app names none. */
    public String[] getOrganizationIds() {
        return new String[0];
    }

    /** Account marker that may follow an e-mail address at sign-in (e.g. "##RC"). */
    public String getInternalAccountTag() {
        return orgSuffixTag();
    }

    // Accounts and authorities.

    /** The sync authority, under which the sync adapter runs. */
    public String getAccountName() {
        return syncAuthorityName();
    }

    /** The directory content provider shares the sync authority. */
    public String getProviderAuthority() {
        return syncAuthorityName();
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthorityName();
    }

    // Access flags.

    public boolean hasFullAccess() {
        return true;
    }

    public boolean isTermsEnabled() {
        return true;
    }

    public boolean isEmailTypeHidden() {
        return false;
    }

    public boolean isWorkEmailOnly() {
        return false;
    }

    public boolean isSignUpAvailable() {
        return true;
    }

    public Pattern getEmailValidator() {
        return emailValidationPattern();
    }

    public Pattern getPhoneValidator() {
        return Patterns.PHONE;
    }

    /** How long the home page data stays fresh before it is loaded again. */
    public long getUpdateInterval() {
        return sessionTimeoutMillis();
    }

    public DeviceIdGenerator deviceIdGenerator() {
        return new DeviceIdGenerator();
    }

    /** Makes a device id from a seed (the user id) when none is stored; the same seed gives the same id. */
    public static class DeviceIdGenerator {
        public String generate(String seed) {
            return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        }
    }

    // Session and start-up.

    public boolean shouldShowSplash() {
        return true;
    }

    /** Hook for the app before the stored session is checked; nothing to do in the base. */
    public void prepareSession() {
    }

    /** Hook after a successful login; nothing to do in the base. */
    public void onLoginSuccess() {
    }

    /** Hook after the activation code was accepted; nothing to do in the base. */
    public void onUserActivated() {
    }

    /** Remembers the activity in front, on which popups are shown. */
    public void registerActivity(AppCompatActivity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The info dialog shown with a message; success tells it which buttons to offer. */
    public DialogFragment createInfoDialog(String message, boolean success) {
        return HelpDialogFragment.newInstanceWithStatus(message, success);
    }

    /** Default options for Filestack uploads; each upload adds its file name and type. */
    public StorageOptions getStorageOptions() {
        return new StorageOptions.Builder().build();
    }

    // Beacons.

    public BeaconManager getBeaconManager() {
        return BeaconManager.getInstanceForApplication(this);
    }

    /** Region of the app's own beacons, used when a check-in names none; derived from the package name. */
    public String getBeaconUuid() {
        return UUID.nameUUIDFromBytes(getPackageName().getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Tells the open screens to reload (sent when the network comes back), as a sync step. */
    public void refresh() {
        sendBroadcast(new Intent(getRefreshAction()).putExtra("sync_step_name", "sync_step_groups").setPackage(getPackageName()));
    }

    // Notifications.

    public int getNotificationIcon() {
        return logoResId();
    }

    public int getNotificationColor() {
        return primaryColor();
    }

    public String getNotificationTitle() {
        return getAppName();
    }

    /** Creates the notification channel of that name (the name is also its id). */
    public void createChannel(String name) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT));
    }

    /** Creating an existing channel again updates its name. */
    public void updateChannel(String name) {
        createChannel(name);
    }

    // Broadcast actions, private to this package. The screens receive the sync broadcasts under
    // their own names: connect = sync started, disconnect = sync finished, refresh = a sync step,
    // state = a sync error.

    public String getSyncStartedAction() {
        return getPackageName() + ".SYNC_STARTED";
    }

    public String getSyncFinishedAction() {
        return getPackageName() + ".SYNC_FINISHED";
    }

    public String getSyncErrorAction() {
        return getPackageName() + ".SYNC_ERROR";
    }

    public String getSyncStepAction() {
        return getPackageName() + ".SYNC_STEP";
    }

    public String getServiceResultAction() {
        return getPackageName() + ".SERVICE_RESULT";
    }

    public String getConnectAction() {
        return getSyncStartedAction();
    }

    public String getDisconnectAction() {
        return getSyncFinishedAction();
    }

    public String getRefreshAction() {
        return getSyncStepAction();
    }

    public String getStateAction() {
        return getSyncErrorAction();
    }

    /** The cipher for stored tokens and contact data; created on first use. */
    public synchronized ContactCipher getCrypto() {
        if (crypto == null) {
            crypto = new ContactCipher();
        }
        return crypto;
    }

    /** Stores one contact read outside a sync (a profile reply); no sync id is recorded. */
    public void saveContactAndProps(ContactAndProps contactAndProps) {
        AppDatabase.shared().contactModel().insertContactsAndProps(-1, Collections.singletonList(contactAndProps), null);
    }

    /** Shows a popup alert that can be snoozed over the current activity. */
    public void handlePopupAlert(AlertRM alert) {
        showAlert(alert, true);
    }

    /** Shows a non-dismissible alert: OK is the only way to close it. */
    public void handleNondisAlert(AlertRM alert) {
        showAlert(alert, false);
    }

    private void showAlert(AlertRM alert, boolean isDismissible) {
        AppCompatActivity activity = currentActivity.get();
        if (activity != null) {
            // current from now on, so a second due popup waits instead of stacking over this one
            AlertPopupManager.Companion.setCurrentAlert(alert);
            PopupAlertDialog.Companion.newInstance(alert, isDismissible)
                    .show(activity.getSupportFragmentManager(), "popup_alert");
        }
    }
}
