/*
 * Turns sync broadcasts into UI changes. A connect shows progress, a disconnect hands the result
 * to the subclass's onSyncResult, and an error code opens an info dialog; each of these runs on
 * the UI thread. When sync starts, onSyncStateChanged updates the shared SyncStatus and may
 * request an admin check-in sync. onStart settles auto-sync, may report the last result and sets
 * the progress bar to match whether a sync is running.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.SessionExtras;

import app.dialog.HelpDialogFragment;
import app.dialog.MessageDialogFragment;

import app.util.AppUtils;
import app.util.CrashlyticsUser;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.NavigationActivityViewModel;

import syncstate.SyncStatus;

import java.util.Date;

public abstract class BaseDirectoryHostActivity extends BaseBroadcastReceivingActivity implements SessionExtras {

    protected NavigationActivityViewModel viewModel;

    protected boolean resultPending = false;

    /**
     * When set, the back key finishes the activity directly instead of using the default handling.
     */
    protected boolean exitOnBack = false;

    /**
     * Skips reporting the sync result for one onStart only; onStart resets the flag afterwards.
     */
    protected boolean skipSyncOnStart = false;

    protected boolean pendingSync = false;

    @Override
    protected void onStateAction(Intent intent) {

        // Integer.MIN_VALUE is the sentinel for an intent without an error code, and no dialog
        // follows.
        final int errorCode = intent.getIntExtra("error_code", Integer.MIN_VALUE);
        if (errorCode == Integer.MIN_VALUE) {
            return;
        }
        this.showSyncError(errorCode);
    }

    protected abstract void onSyncResult(final Intent intent);

    @Override
    protected void onDisconnectAction(final Intent intent) {
        // onSyncResult is posted to the UI thread so subclasses can touch views from it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onSyncResult(intent);
            }
        });
    }

    @Override
    protected void onConnectAction(Intent intent) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                showSyncProgress();
            }
        });
    }

    @Override
    protected void onRefreshAction(Intent intent) {

        // Only the groups step has an effect here; other step names are ignored.
        if (intent.hasExtra("sync_step_name")) {

            if("sync_step_groups".equals(
                    intent.getStringExtra("sync_step_name"))){

                notifyGroupsSynced();
            }
        }
    }

    protected void onSyncStateChanged(boolean syncRunning) {
        if (syncRunning) {

            SyncStatus.setActive(true);
            SyncStatus.setPartial(!authHelper.isFullSyncCompleted());

            // A check-in is requested only outside a sync-reload and only when one is due. The
            // time is recorded first, so the next sync start does not request it again.
            if ((savedState == null || !savedState.getBoolean("sync-reload")) && authHelper.isAdminCheckinSyncDue()) {
                authHelper.setAdminCheckinSyncTime(new Date());

                Bundle b = new Bundle();
                b.putLong("myContactId", getContactId());
                // In BaseStateSavingActivity getToken returns null, so this bundle carries a null
                // token unless a subclass overrides it.
                b.putString("token", getToken());

                SyncHelper.requestCheckInSync(this, b);
            }
        }
        else {

            synchronized (SyncStatus.LOCK) {
                // When a sync stops before SyncStatus is ready, the progress bar stays visible; it
                // is hidden only once the status reports ready.
                if (!SyncStatus.isReady()) {

                    setProgressVisible(true);
                }
                else {

                    setProgressVisible(false);
                }
            }
        }
    }

    public void notifyGroupsSynced() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                onGroupsSynced();
            }
        });
    }

    protected void onGroupsSynced() {

        //default impl is empty, override
    }

    public void showSyncError(final int errCode) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleErrorCode(errCode);
            }
        });
    }

    protected void handleErrorCode(int errorCode) {

        // Without a network, the connection message wins over any code. With a network, only -116,
        // -115 and -117 open a dialog; any other code shows nothing. The progress bar is hidden in
        // every case.
        if (!AppUtils.isConnectedToNetwork()) {
            showInfoDialog(MessageDialogFragment.newInstance(getString(R.string.error_check_connection)));
        }
        else {
            switch (errorCode) {
                case -116:
                    showInfoDialog(MessageDialogFragment.newInstance(getString(R.string.error_check_connection)));
                    break;
                case -115:
                    showInfoDialog(HelpDialogFragment.newInstance(getString(R.string.apache_down_msg)));
                    break;
                case -117:
                    showInfoDialog(HelpDialogFragment.newInstance(authHelper.getMaintenanceMsg()));
                    break;
            }
        }
        setProgressVisible(false);
    }

    protected void showSyncProgress() {

        synchronized (SyncStatus.LOCK) {
            setProgressVisible(true);
        }
    }

    public void setProgressVisible(boolean visible) {

        if (this.progressBar != null) {
            if (visible) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            else {
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }

    protected void showInfoDialog(DialogFragment dialog) {

        if (!isFinishing()) {
            // A dismissed dialog's fragment keeps the tag until its removal runs; it blocks no new one.
            DialogFragment shown = (DialogFragment) getSupportFragmentManager().findFragmentByTag("infoDialog");
            // A new dialog is added only if no fragment holds the tag, or if that fragment has a
            // dialog that is not showing. A tagged fragment whose getDialog is null also blocks
            // it.
            if (shown == null || (shown.getDialog() != null && !shown.getDialog().isShowing())) {

                dialog.setCancelable(false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(dialog, "infoDialog");
                // commitAllowingStateLoss lets the dialog be added even after state has been
                // saved, where commit would throw.
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 is the AdvancedSettingsActivity launch. RESULT_OK there means a reload was
        // confirmed, so the subclass gets onSyncResult(null).
        if (requestCode == 5 && resultCode == RESULT_OK) {

            onSyncResult(null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(NavigationActivityViewModel.class);
        CrashlyticsUser.setUserContext(authHelper.getContactId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && exitOnBack) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {

        super.onStart();
        // The skip flag or a clear staging database turns auto-sync off. For example, with
        // skipSyncOnStart true, auto-sync goes off here, but the next check also skips the result
        // report.
        if (skipSyncOnStart || authHelper.isStgDbClear()) {
            autoSyncEnabled = false;
        }
        synchronized (SyncStatus.LOCK) {

            // When the sync status is ready, this start is not skipped and auto-sync is off, the
            // last result is replayed through onSyncResult(null).
            if (SyncStatus.isReady() && !skipSyncOnStart) {

                if (!autoSyncEnabled) {

                    onSyncResult(null);
                }
            }
        }
        skipSyncOnStart = false;
        // The progress bar is set from the live sync state, overriding anything set earlier in
        // onStart.
        if (SyncHelper.isSyncing(this)) {
            setProgressVisible(true);
        }
        else {
            setProgressVisible(false);
        }
    }
}
