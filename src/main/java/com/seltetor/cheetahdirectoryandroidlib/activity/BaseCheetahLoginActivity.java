/*
 * Base login activity that exposes a bundle of session extras through SessionExtras and shows
 * blocking message dialogs. onCreate reads the contact id and entrance flag from preferences and
 * restores a cached bundle from saved state. buildLoginExtras builds the bundle once from the
 * launching intent and preferences, resets per-contact sync state when the contact has changed,
 * and caches it in extras, which onSaveInstanceState writes back out.
 */
package com.seltetor.cheetahdirectoryandroidlib.activity;

import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltetor.cheetahdirectoryandroidlib.BaseBroadcastReceivingLifeCycleActivity;

import app.dialog.HelpDialogFragment;
import app.dialog.MessageDialogFragment;
import app.ui2.SessionExtras;
import app.util.CrashlyticsUser;
import app.util.IntentBundleExtractor;
import prefs.PreferencesManager;

public class BaseCheetahLoginActivity extends BaseBroadcastReceivingLifeCycleActivity implements SessionExtras
{
    /**
     * Preferences wrapper used by onCreate and buildLoginExtras; createSession returns a separate
     * new instance and does not replace this one.
     */
    protected PreferencesManager session = new PreferencesManager();
    protected Long contactId;
    protected Long lastContactId;
    protected boolean firstEntrance;
    protected Bundle extras;
    protected String token;

    public PreferencesManager createSession()
    {
        return new PreferencesManager();
    }

    /**
     * A cached bundle is returned as is, so the contact check below runs only on the first call
     * while extras is empty; a later contact switch is not reflected until extras is cleared.
     */
    protected Bundle buildLoginExtras()
    {
        if (extras != null) {
            return extras;
        }
        Bundle bundle = IntentBundleExtractor.extractExtras(getIntent());
        contactId = session.getContactId();
        bundle.putLong("myContactId", contactId);
        // sync-reload
        if (!contactId.equals(lastContactId) || session.isStgDbClear()) {
            session.setStgDbClear(false);
            session.setContactFlag(contactId, false);
            session.setGroupsLimitedSyncCompleted(contactId, false);
            session.setShowTermsAndConditions(true);
            bundle.putBoolean("sync-reload", true);
            CookieManager.getInstance().removeAllCookies(null);
            lastContactId = contactId;
        } else {
            bundle.putBoolean("sync-reload", false);
        }
        // first-entrance
        bundle.putBoolean("first-entrance", firstEntrance);
        bundle.putString("token", token);
        extras = bundle;
        return bundle;
    }

    protected void showDialog(DialogFragment newFragment)
    {
        newFragment.setCancelable(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(newFragment, "infoDialog");
        // Committing with state loss allowed avoids an exception when the dialog is shown after
        // state is saved, though the dialog may then not be restored.
        transaction.commitAllowingStateLoss();
    }

    public void showErrorMessage(String message)
    {
        HelpDialogFragment newFragment = HelpDialogFragment.newInstance(message);
        showDialog(newFragment);
    }

    @Override
    public Bundle getExtras()
    {
        return buildLoginExtras();
    }

    @Override
    public String getToken()
    {
        return token;
    }

    @Override
    public Long getSequenceNumber()
    {
        return contactId;
    }

    public void showInfoMessage(String message)
    {
        MessageDialogFragment newFragment = MessageDialogFragment.newInstance(message);
        showDialog(newFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores only when nothing is cached, so a restored bundle is returned by
        // buildLoginExtras without re-running the reload check.
        if (savedInstanceState != null && extras == null) {
            extras = savedInstanceState.getBundle("extras");
        }
        contactId = session.getContactId();
        firstEntrance = session.hasApiToken();
        CrashlyticsUser.setUserContext(contactId);
        // Recorded so the first build flags a reload only if the stored contact changes in between
        // or the staging flag is set.
        lastContactId = contactId;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putBundle("extras", extras);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

}
