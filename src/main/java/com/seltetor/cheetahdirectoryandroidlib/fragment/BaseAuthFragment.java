/*
 * Shared Next-button flow for the registration screens. onNextClicked reads the subclass's input,
 * strips staging markers, derives the staging and DC-account flags, stores them as temporary
 * preferences and passes the cleaned name to submitRegistration. submitRegistration shows progress
 * and launches a VerifyContactAsyncCallable through fragmentController. Both flags survive
 * configuration changes in SettingsResponse's locked and archived fields.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import app.groupsync.VerifyContactAsyncCallable;
import app.model.SettingsResponse;

import prefs.ConfigLoader;
import prefs.PreferencesManager;

public abstract class BaseAuthFragment extends BaseRegistrationFragment {

    protected SharedPreferences preferences;

    protected boolean isStaging = false;
    protected boolean isDcAccount = false;


    PreferencesManager settings = new PreferencesManager();

    private void submitRegistration(String userName) {

        showProgressDialog();

        try {
            // A config load failure is only printed, and the request is still sent.
            ConfigLoader.load(getActivity());
        } catch (CheetahException e) {
            e.printStackTrace();
        }

        // The subclass's login type is sent along with the name and the fragment name.
        String loginType = getLoginType().getValue();


        VerifyContactAsyncCallable request = new VerifyContactAsyncCallable(getName(), userName, loginType);


        // The host runs the task; this method returns before the request completes.
        fragmentController.launchTask(request);
    }

    @Override
    protected int getProgressMessageRes() {
        return R.string.register_waiting;
    }

    @Override
    protected void loadNonConfigurationData(SettingsResponse state) {
        super.loadNonConfigurationData(state);

        // locked carries isStaging and archived carries isDcAccount; packNonConfigurationData
        // writes them in the same pairing.
        isStaging = state.locked;
        isDcAccount = state.archived;

    }

    protected abstract PreferencesManager.ActivationMethod getLoginType();

    protected abstract String getInputText();

    @Override
    protected void onNextClicked() {

        String userName = getInputText();
        if (userName == null || userName.trim().isEmpty()) {
            return;
        }

        // Example: alice##STG becomes alice with staging on, and a name ending in ##000 is handled
        // the same way; any other name turns staging off. replace removes every occurrence of the
        // marker.
        if (userName.contains("##STG")) {
            userName = userName.replace("##STG", "");
            isStaging = true;
        } else if (userName.endsWith("##000")) {
            userName = userName.replace("##000", "");
            isStaging = true;
        } else {
            isStaging = false;

        }

        // Checked on the already stripped name; the ##DC marker itself is left in the submitted
        // name.
        if (userName.contains("##DC") || userName.contains(DCApplication.getInstance().getInternalAccountTag())) {
            isDcAccount = true;
        } else {
            isDcAccount = false;
        }

        // Stored only as temporary values; RegistrationFragment copies them into the stored state
        // after a successful result.
        settings.setTmpDcState(isDcAccount);
        settings.setTmpStgState(isStaging);

        submitRegistration(userName);
    }

    @Override
    protected SettingsResponse packNonConfigurationData() {
        SettingsResponse state = super.packNonConfigurationData();
        state.locked = isStaging;
        state.archived = isDcAccount;

        return state;
    }

    @Override
    public void onInfoDialogOkClick(boolean success) {
        if (success) {
            // A failed result does nothing here, so the user stays on this screen with the input
            // intact.
            infoDialogShown = false;

            onInitView();

            controller.showActivation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        preferences = getActivity().getSharedPreferences("CheetahDirectoryPrefs",
                Context.MODE_PRIVATE);
    }
}
