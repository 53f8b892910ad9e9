/*
 * Registration screen with an email field and a phone field, of which only the focused one keeps
 * its text. Focus changes set loginType, which decides what getInputText returns and which
 * preference onNextClicked saves. Next, the IME Next action, Enter and D-pad center all lead to
 * onNextClicked, which checks the network before the base class submits. The result comes back
 * through onTaskCompleted into handleRegisterResult. That method either commits the temporary
 * staging and DC flags and shows a success dialog, or shows an error or opens the get-started
 * page. The Get Started button and its prompts depend on whether sign-up is available.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.model.ScreenType;
import app.model.SettingsResponse;
import app.network.request.FilterRequest;
import app.network.request.TaskResult;
import app.sync.model.DataRecord;
import app.util.AppUtils;
import app.util.ButtonEnablingWatcher;

import prefs.PreferencesManager;
import prefs.PreferencesManager.ActivationMethod;

public class RegistrationFragment extends BaseAuthFragment implements View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * Starts as EMAIL; only onFocusChange changes it.
     */
    protected PreferencesManager.ActivationMethod loginType = PreferencesManager.ActivationMethod.EMAIL;

    private EditText emailField;
    private EditText phoneField;

    protected PreferencesManager settings2 = new PreferencesManager();

    /**
     * Set when Get Started triggers a submit, so that a failed registration opens the get-started
     * page instead of the error dialog. Cleared on success and when the network is missing.
     */
    boolean awaitingGetStarted = false;



    private void onGetStartedClick(View view) {
        if (nextButton == null) {
            return;
        }
        // A clickable Next means the input is submitted first; otherwise the page opens straight
        // away.
        if (nextButton.isClickable()){
            awaitingGetStarted = true;
            onNextClicked();
        }else {
            openGetStartedUrl();
        }
    }

    private boolean onEmailEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (nextButton == null) {
            return false;
        }
        boolean handled = false;

        // IME Next is reported as handled even when Next is not clickable, so the keyboard does
        // not carry out its default focus move.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (nextButton.isClickable()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(emailField.getWindowToken(), 0);

                onNextClicked();
            }

            handled = true;
        }

        return handled;
    }

    private boolean onPhoneEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (nextButton == null) {
            return false;
        }
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (nextButton.isClickable()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneField.getWindowToken(), 0);


                onNextClicked();
            }

            handled = true;
        }

        return handled;
    }

    private void tintIcons() {
        int[] activityStyle = new int[]{R.attr.regIconsColor};
        TypedArray array = getActivity().getTheme().obtainStyledAttributes(activityStyle);
        // -1 is the fallback when the theme lacks regIconsColor; the id is turned into a color
        // value before tinting.
        int styleRes = array.getResourceId(0, -1);
        array.recycle();

        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;

        styleRes = DCApplication.getColorCompat(styleRes);


        ImageView email = (ImageView) getView().findViewById(R.id.envelope);
        ImageView phone = (ImageView) getView().findViewById(R.id.phone);
        // SRC_ATOP keeps each icon's shape and paints it in the theme color.
        email.getDrawable().setColorFilter(styleRes, mode);
        phone.getDrawable().setColorFilter(styleRes, mode);
    }

    private void openGetStartedUrl() {
        try {
            final String address = getResources().getString(R.string.registration_get_started_address);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            // Starts the activity only while the fragment has an activity; otherwise nothing
            // happens.
            if (getActivity() != null) {
                startActivity(intent);
            }
        } catch (android.content.ActivityNotFoundException exc) {
            // Reached when no installed app can open the address.
            Toast.makeText(getActivity(), R.string.no_activity, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected String getScreenName() {
        return "Login Request";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_registration;
    }

    /**
     * Clear the input fields
     */
    @Override
    protected void onInitView() {


        // Also called from onInfoDialogOkClick after a successful registration, which empties both
        // fields for the next step.
        emailField.setText(null);
        phoneField.setText(null);
    }

    @Override
    public ScreenType getFragmentType() {
        return ScreenType.Registration;
    }

    @Override
    public String getName() {
        return  "RegistrationFragment";
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void setupViews(SettingsResponse state) {
        // super.setupViews runs first; the lookups below use requireView, so this runs only once
        // the view exists.
        super.setupViews(state);

        setupGetStartedButton();
        emailField = (EditText) requireView().findViewById(R.id.edit_email);
        phoneField = (EditText) requireView().findViewById(R.id.edit_phone);

        emailField.setOnFocusChangeListener(this);
        phoneField.setOnFocusChangeListener(this);

        emailField.setOnKeyListener(this);

        phoneField.setOnKeyListener(this);

        emailField.setOnEditorActionListener((view, actionId, keyEvent) -> onEmailEditorAction(view, actionId, keyEvent));
        phoneField.setOnEditorActionListener((view, actionId, keyEvent) -> onPhoneEditorAction(view, actionId, keyEvent));
        // Both watchers drive the same bt_next button, each with its own validator.
        phoneField.addTextChangedListener(new ButtonEnablingWatcher(getActivity(), R.id.bt_next, DCApplication.getInstance().getPhoneValidator()));
        emailField.addTextChangedListener(new ButtonEnablingWatcher(getActivity(), R.id.bt_next, DCApplication.getInstance().getEmailValidator()));



        // Runs last because it looks up the icon views through getView.
        tintIcons();
    }

    @Override
    protected void onNextClicked() {
        // An offline tap stops here, before anything is saved or submitted, and also cancels a
        // pending Get Started.
        if (!AppUtils.isConnectedToNetwork()) {
            final FragmentActivity fa = getActivity();
            if (fa != null) {
                Toast.makeText(fa, R.string.error_check_connection, Toast.LENGTH_LONG).show();
            }
            awaitingGetStarted = false;

            return;
        }
        // Only a clickable Next saves the input; the base class is called either way and returns
        // early only for empty input.
        if (nextButton.isClickable()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (loginType == ActivationMethod.EMAIL) {
                String email = getInputText();

                // The unused channel is stored as null, so only one contact method is kept.
                settings2.setEmail(email);
                settings2.setPhone(null);
                imm.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
            } else {

                String phone = getInputText();

                settings2.setPhone(phone);
                settings2.setEmail(null);
                imm.hideSoftInputFromWindow(phoneField.getWindowToken(), 0);
            }
        }

        super.onNextClicked();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Focus listeners are removed and the field references dropped, so this fragment holds no
        // destroyed views.
        if (emailField != null) {
            emailField.setOnFocusChangeListener(null);
        }
        if (phoneField != null) {
            phoneField.setOnFocusChangeListener(null);
        }

        emailField = null;
        phoneField = null;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focusing a field clears the other one; re-setting the field's own text fires its
        // TextWatchers, so its ButtonEnablingWatcher runs again for the current text.
        if (view.getId() == R.id.edit_email && hasFocus) {
            phoneField.setText(null);
            emailField.setText(emailField.getText().toString());

            loginType = ActivationMethod.EMAIL;
        } else if (view.getId() == R.id.edit_phone && hasFocus) {
            emailField.setText(null);
            phoneField.setText(phoneField.getText().toString());

            loginType = ActivationMethod.PHONE;
        }
    }

    @Override
    public void onInfoDialogGetHelpClick() {
        try {
            final String address = getResources().getString(R.string.registration_get_help_address);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            if (getActivity() != null) {
                startActivity(intent);
            }
        } catch (android.content.ActivityNotFoundException exc) {
            Toast.makeText(getActivity(), R.string.no_activity, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-down counts, so one press submits once instead of on both down and up.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN){
            return false;
        }
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
            onNextClicked();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-setting each field's text reruns its ButtonEnablingWatcher for the restored input.
        emailField.setText(emailField.getText());
        phoneField.setText(phoneField.getText());
    }

    @Override
    public void onStop() {
        super.onStop();

        hideKeyboard(emailField);
    }

    @Override
    public void onTaskCompleted(TaskResult data) {
        // Only Registration results are handled, and they are cast to FilterRequest.
        switch (data.getTaskType()) {
            case Registration:
                FilterRequest fData = (FilterRequest) data;
                handleRegisterResult(fData.getFilter(), fData.getLabel());
                break;
            default:
                break;
        }
    }

    protected void handleRegisterResult(DataRecord dataRecord, String title) {
        sessionKey = null;
        // An empty DataRecord is the success case; its title, when present, becomes the success
        // message.
        if (dataRecord.isEmpty()) {

            final boolean isTMPSTGOn = settings2.isTmpStgState();
            final boolean isSTGOn = settings2.isStgState();
            final boolean isTempDcOn = settings2.isTmpDcState();

            Log.d("STG_STATE", "isTMPSTGOn = " + isTMPSTGOn + " isSTGOn = " + isSTGOn);
            // The database-clear flag is set when the staging mode changes, for example a
            // temporary true against a stored false; equal values set it to false.
            settings2.setStgDbClear(isTMPSTGOn != isSTGOn);

            // The temporary flags from BaseAuthFragment.onNextClicked become the stored state only
            // here, on success.
            settings2.setStgState(isTMPSTGOn);
            settings2.setDcState(isTempDcOn);
            sessionKey = dataRecord.getTitle();

            if (sessionKey == null) {
                sessionKey = getString(R.string.feed_registered_successfully);
            }

            hasNotice = false;
            awaitingGetStarted = false;
            dismissProgress(false);
            showInfoDialog(true, sessionKey);
        } else {
            hasNotice = true;

            sessionKey = dataRecord.getTitle();

            // The record's count is read as the error code for the failure message.
            final int messageCode = dataRecord.getCount();

            if (sessionKey == null) {
                sessionKey = getString(R.string.feed_parser_unknown_err);
            }

            dismissProgress(false);

            // When Get Started launched this request, the failure opens the get-started page and
            // no dialog is shown.
            if (awaitingGetStarted) {
                awaitingGetStarted = false;
                openGetStartedUrl();

                return;
            }

            // Codes of magnitude 100 or more replace the server title: -116 gives the connection
            // message, while any other, such as -500, gives the server-down text plus
            // AppUtils.errorReport(-500). Smaller codes such as 42 keep the title.
            if (Math.abs(messageCode) >= 100) {
                if (messageCode == -116) {
                    sessionKey = getString(R.string.error_check_connection);
                } else {
                    sessionKey = getString(R.string.apache_down_msg);
                    sessionKey += AppUtils.errorReport(messageCode);
                }
            }

            showInfoDialog(false, sessionKey);
        }
    }

    @Override
    public void onUserSelected(int userId) {
    }

    @Override
    protected PreferencesManager.ActivationMethod getLoginType() {
        return loginType;
    }

    @Override
    protected String getInputText() {

        // Reads the phone field only for PHONE; every other type reads the email field.
        if (loginType.equals(PreferencesManager.ActivationMethod.PHONE)) {
            return phoneField.getText().toString();
        }

        return emailField.getText().toString();
    }

    @Override
    protected SettingsResponse createStateWrapper() {
        return new SettingsResponse();
    }

    protected void setupGetStartedButton() {
        // The listener is attached only when sign-up is available; otherwise
        // hidePromptsIfRegistered has just hidden the prompts.
        if (!hidePromptsIfRegistered()) {
            return;
        }
        try {
            Button getStartedButton = (Button) requireView().findViewById(R.id.get_started);
            if (getStartedButton != null) {
                getStartedButton.setOnClickListener(
                        view -> onGetStartedClick(view)
                );
            }
        } catch (IllegalStateException e) {
            // requireView throws when the fragment has no view, and the button is then left
            // without a listener.
            return;
        }
    }

    protected boolean hidePromptsIfRegistered() {
        // Returns true without touching the views when sign-up is available; otherwise it hides
        // the three prompt views and returns false.
        if (DCApplication.getInstance().isSignUpAvailable()) {
            return true;
        }

        // Each lookup has its own try, and the IllegalStateException that requireView throws when
        // there is no view is ignored.
        try {
            View view = requireView().findViewById(R.id.not_registered_text);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } catch (IllegalStateException ignored) {
        }

        try {
            View view = requireView().findViewById(R.id.get_started_frame);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } catch (IllegalStateException ignored) {
        }

        try {
            Button getStartedButton = (Button) requireView().findViewById(R.id.get_started);
            if (getStartedButton != null) {
                getStartedButton.setVisibility(View.GONE);
            }
        } catch (IllegalStateException ignored) {
        }

        return false;
    }
}
