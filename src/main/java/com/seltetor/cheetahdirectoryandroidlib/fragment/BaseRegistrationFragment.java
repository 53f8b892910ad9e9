/*
 * Base for registration screens built on a directory fragment with SettingsResponse state: it
 * wires a next button to an abstract handler, hides the keyboard when non-input views are touched,
 * and shows a blocking progress dialog and an info dialog. The progress and info dialog flags, a
 * notice flag and a session key are written into SettingsResponse fields by
 * packNonConfigurationData and read back by loadNonConfigurationData, so they survive a
 * configuration change. restoreState binds the views and then calls setupViews. onStart rebinds
 * the next button and re-shows progress if its flag is set, while onStop unbinds the button and
 * dismisses the dialog without clearing the flag.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragments.DirectoryFragment;
import app.model.BaseModel;
import app.model.SettingsResponse;
import app.ui2.DetailView;
import app.util.AppUtils;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import base.RegActionTaker;

public abstract class BaseRegistrationFragment extends DirectoryFragment<SettingsResponse> implements View.OnClickListener, RegActionTaker {
    protected Button nextButton;
    protected DetailView controller;
    protected boolean progressShown = false;
    protected boolean hasNotice = false;
    protected DialogFragment infoDialog;
    protected boolean infoDialogShown = false;

    protected String sessionKey;

    protected void onInitView() {
    }

    /**
     * Dismisses and drops the progress dialog only while attached to an activity. With onlyShow
     * true the progressShown flag stays set, so restoreProgress in onStart shows the dialog again;
     * false clears the flag as well.
     */
    public void dismissProgress(boolean onlyShow) {
        if (getActivity() != null) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        if (!onlyShow) {
            progressShown = false;
        }
    }

    protected abstract int getProgressMessageRes();

    @Override
    protected void loadNonConfigurationData(BaseModel bundledState) {
        // A state that is not a SettingsResponse throws ClassCastException at this cast.
        loadNonConfigurationData((SettingsResponse) bundledState);
    }

    protected void loadNonConfigurationData(SettingsResponse bundledState) {
        super.loadNonConfigurationData(bundledState);
        // SettingsResponse fields carry this fragment's flags: notifications holds
        // infoDialogShown, enabled holds progressShown, visible holds hasNotice and label holds
        // sessionKey; packNonConfigurationData must write the same mapping.
        this.infoDialogShown = bundledState.notifications;
        this.progressShown = bundledState.enabled;
        this.hasNotice = bundledState.visible;

        this.sessionKey = bundledState.label;
    }

    @Override
    protected void restoreState(BaseModel bundledState) {
        restoreState((SettingsResponse) bundledState);
    }

    protected void restoreState(SettingsResponse bundledState) {
        super.restoreState(bundledState);
        try {
            // The fragment controller must be a DetailView; otherwise the cast failure is rethrown
            // with the activity's string in the message.
            controller = (DetailView) fragmentController;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getActivity().toString() + " IRegFragmentController");
        }

        nextButton = requireView().findViewById(R.id.bt_next);
        nextButton.setOnClickListener(this);
        // Only the text colour is changed here; the button is not disabled, so clicks still reach
        // onNextClicked.
        nextButton.setTextColor(DCApplication.getColorCompat(R.color.disabled_button));

        // Touch hiding starts at the container view and walks its whole subtree on every restore.
        attachTouchHider(requireView().findViewById(R.id.container));

        setupViews(bundledState);
    }

    /**
     * Binds the views once the retained state (null on a first start) is loaded.
     */
    protected void setupViews(SettingsResponse state) {
    }

    protected abstract void onNextClicked();

    @Override
    protected SettingsResponse packNonConfigurationData() {
        // The base class builds the state object; this fragment's flags are then stored in the
        // same field mapping that loadNonConfigurationData reads.
        SettingsResponse state = (SettingsResponse) super.packNonConfigurationData();
        state.visible = this.hasNotice;
        state.enabled = this.progressShown;
        state.notifications = this.infoDialogShown;

        state.label = this.sessionKey;
        return state;
    }

    /**
     * Re-shows the progress dialog only if it was marked shown before, for example before a stop
     * or a configuration change.
     */
    public void restoreProgress() {
        if (progressShown) {
            showProgressDialog();
        }
    }

    // Hides the keyboard when any non-input view in the tree is touched
    public void attachTouchHider(View v) {
        if (v == null) {
            return;
        }

        // EditText views get no listener, so touching an input keeps the keyboard up; returning
        // false lets the touch continue to the view's own handling.
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    AppUtils.hideKeyboard(getActivity());
                    return false;
                }
            });
        }

        // Recurses into every child so nested layouts are covered; a container holding a row with
        // an EditText and a label gives the container, the row and the label a listener, but not
        // the EditText.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);

                attachTouchHider(innerView);
            }
        }

    }

    protected void showInfoDialog(boolean share, CharSequence title) {
        // The flag is set before the dialog is added so it is packed with the state;
        // commitAllowingStateLoss lets the add proceed even after the state has been saved.
        infoDialogShown = true;
        infoDialog = DCApplication.getInstance().createInfoDialog(title.toString(), share);
        infoDialog.setCancelable(false);

        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(infoDialog, "infoDialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        onNextClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Looked up again because onStop clears this reference.
        nextButton = requireView().findViewById(R.id.bt_next);
        nextButton.setOnClickListener(this);
        restoreProgress();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (nextButton != null) {
            nextButton.setOnClickListener(null);
            nextButton = null;
        }

        // Passing true keeps progressShown, so a dialog that was showing comes back on the next
        // onStart.
        dismissProgress(true);
    }

    public void showProgressDialog() {
        // The flag is set first, so the dialog is remembered even when it cannot be shown now
        // because the activity is missing, finishing or destroyed.
        progressShown = true;
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity.isDestroyed()) {
                return;
            }
            // Only one dialog is created; a repeat call while one exists does nothing beyond
            // setting the flag.
            if (progressDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.progress_dialog, null);

                TextView textView = view.findViewById(R.id.loading_msg);
                textView.setText(getProgressMessageRes());

                builder.setView(view);
                progressDialog = builder.create();

                progressDialog.show();
            }
        }
    }

}
