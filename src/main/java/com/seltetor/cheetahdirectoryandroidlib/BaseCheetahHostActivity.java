/*
 * Base for the app's activities. It resolves the user's identity (contact id and session token)
 * from a bundle or from preferences, and shares the options menu handling and a single wait
 * dialog. A resumed flag goes false after onPause, onStop or onSaveInstanceState and true after
 * onPostResume. That flag gates showing the logout dialog and handling menu items. buildState
 * packs the identity into a bundle that the sync requests receive.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.contact.data.ContactHelper;

import app.dialog.AboutDialogFragment;
import app.dialog.LogoutDialogFragment;

import prefs.PreferencesManager;

import app.util.AppUtils;
import app.util.ErrorReporter;

public abstract class BaseCheetahHostActivity extends AppCompatActivity implements LogoutDialogFragment.LogoutListener {

    /**
     * Static, so one token is shared by every activity in the process. Once it is set,
     * loadIdentity replaces it only from a bundle that holds both entries.
     */
    public static String sessionToken;

    /**
     * Static flag shared by all activities. The manual sync menu items clear it, and
     * BaseDirectoryHostActivity.onStart reads it to decide whether to report the last sync result.
     */
    static protected boolean autoSyncEnabled = true;

    protected Bundle savedState;

    protected Long contactId;

    protected PreferencesManager authHelper = new PreferencesManager();

    protected boolean waitDialogShowing = false;

    protected AlertDialog waitDialog = null;

    /**
     * Starts true. It becomes false as soon as state is saved or the activity pauses or stops, and
     * true again only after onPostResume.
     */
    protected boolean resumed = true;

    protected ProgressBar progressBar;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        resumed = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        resumed = false;
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public boolean isActivityResumed() {

        return resumed;
    }

    protected Long getContactId() {

        return contactId;
    }

    protected int getMenuResId() {

        return R.menu.withoutsearch;
    }

    protected void fullResync() {

        AppUtils.requestFullResync(this, getApplicationContext(), buildState());
    }

    protected boolean onExtraMenuItem(MenuItem item) {

        return true;
    }

    protected void onPermissionsMenu() {

    }

    protected void onShareDb() {

    }

    protected void onShareLog() {

    }

    protected void syncRefresh() {

        AppUtils.refreshSync(this, getApplicationContext(), buildState());
    }

    protected void onRefreshed() {

    }

    protected void loadIdentity(Bundle savedInstanceState) {

        if (savedInstanceState != null) {

            // Both entries must be present: an id above -1 (the default that marks absence) and a
            // non-null token. For example, an id of 0 with a token is taken, but an id of 7
            // without a token is ignored.
            if (savedInstanceState.getLong("myContactId", -1) > -1 && savedInstanceState.getString("token") != null) {

                contactId = savedInstanceState.getLong("myContactId");
                sessionToken = savedInstanceState.getString("token");
            }
        }

        // The fallbacks only fill fields that are still null, so a bundle value or a token set
        // earlier in the process wins over preferences.
        if (contactId == null) {
            contactId = authHelper.getContactId();
        }
        if (sessionToken == null) {
            sessionToken = PreferencesManager.getDecryptedApiToken();
        }
    }

    public void setResumed(boolean resumed) {

        this.resumed = resumed;
    }

    public void showLogoutDialog() {

        // DialogFragment.show commits a fragment transaction, which throws after state has been
        // saved. The dialog is therefore silently skipped unless the activity is resumed.
        if (!isActivityResumed()) {
            return;
        }
        DialogFragment logoutDialog = new LogoutDialogFragment();
        logoutDialog.setCancelable(false);
        logoutDialog.show(getSupportFragmentManager(), "logoutDialog");
    }

    public void showWaitDialog() {

        // The flag records the request even when no dialog gets created, for example while the
        // activity is finishing.
        waitDialogShowing = true;
        // The null check keeps at most one wait dialog; repeated calls do not stack dialogs.
        if (!isFinishing() && waitDialog == null) {

            try {
                final AlertDialog.Builder waitDialogBuilder = new AlertDialog.Builder(this);
                waitDialogBuilder.setView(R.layout.wait_dialog);
                waitDialog = waitDialogBuilder.create();
                waitDialog.show();
            }
            catch (Throwable e) {
                // Any failure to build or show the dialog is reported and swallowed, and
                // waitDialog may stay null.
                ErrorReporter.recordException2(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Intent extras come first; if there are none, a bundle is built from the current
        // identity.
        savedState = getIntent().getExtras();
        if (savedState == null) {
            savedState = buildState();
        }
        loadIdentity(savedState);
        // If the identity belongs to the stored contact and no full sync has completed yet, the
        // "sync-reload" marker is removed from both the bundle and the intent.
        if (contactId != null && contactId.equals(authHelper.getContactId())) {
            if (!authHelper.isFullSyncCompleted()) {

                if (savedState != null) {

                    savedState.remove("sync-reload");
                }
                getIntent().removeExtra("sync-reload");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(getMenuResId(), menu);
        return true;
    }

    @Override
    protected void onDestroy() {

        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Before the activity resumes, every item is consumed (true is returned) without acting.
        if (!isActivityResumed()) {
            return true;
        }
        final int itemId = item.getItemId();
        if (itemId == R.id.share_log) {

            Log.v("BaseCheetahHostActivity", "share log called");
            onShareLog();
        }
        else if (itemId == R.id.share_db) {
            Log.v("BaseCheetahHostActivity", "share db called");
            onShareDb();
        }
        else if (itemId == R.id.menu_resync) {
            Log.v("BaseCheetahHostActivity", "sync refresh called");

            // A manual refresh or full resync turns off automatic syncing for every activity,
            // because the flag is static.
            autoSyncEnabled = false;
            syncRefresh();
        }
        else if (itemId == R.id.menu_full_resync) {

            Log.v("BaseCheetahHostActivity", "full resync called");

            autoSyncEnabled = false;
            fullResync();
        }
        else if (itemId == R.id.menu_more) {

            // Request code 5 is matched in BaseDirectoryHostActivity.onActivityResult; a RESULT_OK
            // there means a reload was confirmed.
            startActivityForResult(new Intent(this, AdvancedSettingsActivity.class), 5);
        }
        else if (itemId == R.id.menu_unauthorize) {
            showLogoutDialog();
        }
        else if (itemId == R.id.about_this_app) {

            AboutDialogFragment dialog = AboutDialogFragment.getNewInstance();
            dialog.show(getSupportFragmentManager(), "about");
        }
        else if (itemId == R.id.menu_feedback) {

            ContactHelper.openUrl(getString(R.string.suggestion_form_address), getString(R.string.menu_feedback), this);
        }
        else if (itemId == R.id.menu_permissions) {
            onPermissionsMenu();
        }
        else {
            // Unknown ids go to subclasses; the default returns true and does nothing.
            return onExtraMenuItem(item);
        }
        return true;
    }

    @Override
    protected void onPause() {

        resumed = false;
        super.onPause();
    }

    @Override
    protected void onPostResume() {

        super.onPostResume();
        resumed = true;
    }

    @Override
    protected void onStop() {

        resumed = false;
        super.onStop();
    }

    @Override
    public void onLogout() {

        onRefreshed();
    }

    public Bundle buildState() {

        // The identity is refreshed first. contactId must be non-null here, because putLong
        // unboxes it.
        loadIdentity(savedState);

        Bundle state = new Bundle();
        state.putLong("myContactId", contactId);
        state.putString("token", sessionToken);
        return state;
    }

    public void hideWaitDialog() {

        waitDialogShowing = false;
        // While the activity is finishing, the dialog is left alone and onDestroy dismisses it;
        // the showing flag is cleared in either case.
        if (!isFinishing()) {

            if (waitDialog != null) {
                waitDialog.dismiss();

                waitDialog = null;
            }
        }
    }
}
