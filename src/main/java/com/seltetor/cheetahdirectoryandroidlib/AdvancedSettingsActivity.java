/*
 * Runs the "reload now" flow. The user confirms a chooser dialog, a non-cancelable blocking dialog
 * is shown, reload flags are saved and a reload sync is requested. When the sync's disconnect
 * broadcast arrives after a confirmed reload, the activity finishes with RESULT_OK. The
 * DialogController and the reload flag are carried through a WebPageState, so they survive
 * recreation. The helper is hidden in onPause, and onResume rebuilds the matching dialog from the
 * tag the helper holds.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.model.BaseModel;

import app.contact.data.DialogController;

import app.ui2.DialogProvider;

import fragments.DialogListener;

import app.util.AppUtils;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

public class AdvancedSettingsActivity extends BaseLoginStateManagingActivity<WebPageState, BaseModel> implements DialogListener {

    /**
     * The keys are stored as tags in the DialogController, and onResume reads them back to tell
     * which dialog to rebuild.
     */
    static public enum ReloadMode {

        RELOAD_BLOCKING("RELOAD_BLOCKING"), RELOAD_CHOOSER("RELOAD_CHOOSER");

        private String key;

        ReloadMode(String key) {

            this.key = key;
        }

        public String getKey() {

            return key;
        }

    }

    private DialogController helper;

    /**
     * Becomes true only when the user confirms the chooser. It is saved as the state's loading
     * field, and onDisconnectAction reads it to decide whether to finish with RESULT_OK.
     */
    private boolean reloadRequested = false;


    protected WebPageState createState() {
        return new WebPageState();
    }

    @Override
    protected void onActivityStateRestored(WebPageState prevState) {

        // prevState is null on a first start, so the defaults stay. A fresh controller is made
        // whenever none was restored, so helper is non-null before onPause or onResume uses it.
        if (prevState != null) {
            reloadRequested = prevState.loading;
            helper = prevState.listener;
        }
        if (helper == null) {
            helper = new DialogController();
        }
    }

    @Override
    protected WebPageState getCurrentActivityState() {
        // Packs the live controller and flag so onActivityStateRestored can hand both back after
        // recreation.
        WebPageState state = createState();
        state.listener = helper;
        state.loading = reloadRequested;
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_settings);
        final Button prevBtn = findViewById(R.id.bt_prev);

        prevBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Leaving through the back button always reports RESULT_CANCELED, so the caller's
                // request-5 handler does nothing.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public boolean onDialogOkClick(DialogFragment dialog, String type) {
        return true;
    }

    @Override
    public void onDialogCancelled(DialogFragment dialog, boolean wrongPassword) {

    }

    @Override
    protected void onPause() {

        // The dialog is hidden before pausing; onResume shows it again by building a new provider
        // for the saved tag.
        helper.hide();
        super.onPause();
    }

    //this is implementation of the "reload now" button
    public void onReloadClick(View view) {

        // A second reload is refused while a sync is already running; the user gets a toast and no
        // dialog.
        if (SyncHelper.isSyncing(getApplicationContext())) {
            Toast.makeText(this, getResources().getString(R.string.sync_refresh_err_inprogress), Toast.LENGTH_LONG).show();
        }
        else {
            helper.showDialog(createChooserDialog(), ReloadMode.RELOAD_CHOOSER.getKey());
            helper.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null tag means no dialog was opened. A chooser tag reattaches the chooser. A blocking
        // tag reattaches the blocking dialog only while the sync still runs. If the sync ended
        // while the activity was away, a new controller drops the stale blocking dialog.
        if (helper.getTag() != null) {
            if (helper.getTag().equals(ReloadMode.RELOAD_CHOOSER.getKey())) {
                helper.onClose(createChooserDialog());
            }
            else if (helper.getTag().equals(ReloadMode.RELOAD_BLOCKING.getKey())) {
                if (SyncHelper.isSyncing(this)) {
                    helper.onClose(createBlockingDialog());
                }
                else {
                    helper = new DialogController();
                }
            }
        }
    }

    private DialogProvider createChooserDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.advanced_settings_reload_dialog))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.advanced_settings_reload_dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The flag is set first, so a disconnect that arrives early still finishes
                        // with RESULT_OK. The blocking dialog replaces the chooser under its own
                        // tag, and the flags are written before the sync is requested.
                        reloadRequested = true;
                        helper.showDialog(createBlockingDialog(), ReloadMode.RELOAD_BLOCKING.getKey());
                        helper.show();

                        saveReloadFlags();
                        restartSync();
                    }
                })
                .setNegativeButton(R.string.advanced_settings_reload_dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        // Each getDialog call creates a new dialog from the same configured builder, so the
        // chooser can be shown again after recreation.
        return new DialogProvider() {

            @Override
            public Dialog getDialog() {

                return builder.create();
            }
        };
    }

    private DialogProvider createBlockingDialog() {
        return new DialogProvider() {

            @Override
            public Dialog getDialog() {

                // The blocking dialog is not cancelable, so it stays up until the controller hides
                // it or the activity finishes.
                AlertDialog.Builder builder = new AlertDialog.Builder(AdvancedSettingsActivity.this);
                builder.setView(R.layout.reload_dialog);
                builder.setCancelable(false);
                return builder.create();
            }
        };
    }

    private void saveReloadFlags() {

        SharedPreferences.Editor editor = getSharedPreferences("feed_reloaded_data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("feed_user_reloaded_data", true);
        editor.putBoolean("calendar_user_reloaded_data", true);
        // commit writes synchronously, so both flags are stored before restartSync starts the
        // reload.
        editor.commit();
    }

    private void restartSync() {

        AppUtils.requestReloadSync(this, getApplicationContext(), getExtras());
    }

    @Override
    protected void onDisconnectAction(Intent intent) {

        super.onDisconnectAction(intent);
        if (helper != null) {
            helper.hide();
        }

        // Only a reload the user confirmed ends the screen. RESULT_OK makes
        // BaseDirectoryHostActivity call onSyncResult(null) for request code 5.
        if (reloadRequested) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHelpRequested(DialogFragment dialog, boolean wrongPassword) {
        //open help page
        try {
            // The help address from resources opens in any app that handles ACTION_VIEW; if no
            // such app exists, a toast is shown instead.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.registration_get_help_address)));
            startActivity(browserIntent);
        }
        catch (ActivityNotFoundException e) {

            Toast.makeText(this, R.string.no_activity, Toast.LENGTH_LONG).show();
        }
    }

    protected WebPageState getInitialActivityState() {
        // Calling this always throws AbstractMethodError; the state comes from createState and
        // getCurrentActivityState instead.
        throw new AbstractMethodError();
    }
}
