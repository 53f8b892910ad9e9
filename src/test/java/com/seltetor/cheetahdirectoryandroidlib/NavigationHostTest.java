/*
 * Robolectric tests that drive NavigationActivity and AdvancedSettingsActivity against a stub
 * server, which starts once per class and whose address goes into the "vc.server" system property.
 * Before each test, StandIn state is reset, normal permissions are granted and a signed-in
 * identity is stored, so a host built afterwards starts as a signed-in user. The await helper runs
 * the main looper in a loop until a condition holds, which lets asynchronous screens, dialogs and
 * syncs settle before the assertions.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import app.contacts.xml.StandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.fragment.NavigationListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import alerts.HomePageFragment;
import app.account.AccountHelper;
import permissions.ui.PermissionsDialogFragment;
import prefs.PreferencesManager;
import stubserver.StubServer;

/**
 * The navigation host for a signed-in user (NavigationActivity and its bases) and the jobs started
 * from its menu: log out, reload all data (AdvancedSettingsActivity) and the permissions
 * prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationHostTest {

    /**
     * The same contact id is saved in the preferences and passed as the "myContactId" launch
     * extra, so the stored identity and the started host refer to one user.
     */
    private static final long ME = 5001L;

    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // The address must be in the system property before any test builds an activity, which is
        // why this runs in a class-level hook rather than per test.
        System.setProperty("vc.server", StubServer.start());
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Signs in as the app's sign-in stores it: contact id, encrypted token, the account row. */
    @Before
    public void signIn() throws Exception {
        StandIn.reset();
        app = RuntimeEnvironment.getApplication();
        // normal permissions are granted at install
        StandIn.grantNormalPermissions();
        // This runs before startHost, so the host finds a token and contact id on creation instead
        // of sending the user to sign in.
        new PreferencesManager().saveUserIdentity(ME, "session-token", 100L);
    }

    /**
     * Polls the condition until it holds, failing with "timed out" once 15000 ms have passed; a
     * condition that is already true returns at once without idling the looper.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs work posted to the main thread, and the 20 ms sleep gives background
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private NavigationActivity startHost() {
        Bundle extras = new Bundle();
        extras.putLong("myContactId", ME);
        Intent intent = new Intent(app, NavigationActivity.class).putExtras(extras);
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // setup() takes the activity through create, start and resume; this idle then runs the
        // fragment transactions posted during startup, so tests can look up fragments straight
        // away.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static DialogFragment dialog(NavigationActivity host, String tag) {
        // Returns null when no fragment has the tag, which lets callers such as the permissions
        // test poll until the dialog appears.
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void signedInUserSeesTheHomePageInTheNavigationHost() {
        NavigationActivity host = startHost();

        assertTrue(host.getSupportFragmentManager().findFragmentByTag("inner_applauncher") instanceof NavigationListFragment);
        // The home page is expected under the tag "0" and the app launcher menu under
        // "inner_applauncher", which are the tags the host assigns.
        HomePageFragment home = (HomePageFragment) host.getSupportFragmentManager().findFragmentByTag("0");
        assertNotNull(home);
        assertTrue(home.isResumed());
        assertEquals("Volunteer Connection", ((TextView) host.findViewById(R.id.ab_title)).getText().toString());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToTheEntryPoint() {
        NavigationActivity host = startHost();

        shadowOf(host).clickMenuItem(R.id.menu_unauthorize);
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog exists only after the idle above has committed the dialog fragment's
        // transaction.
        AlertDialog confirm = (AlertDialog) dialog(host, "logoutDialog").getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging out completes asynchronously, so the test waits until the host is finishing
        // before it checks the session state.
        await(host::isFinishing);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DirectoryEntryPoint.class.getName(), next.getComponent().getClassName());
        assertFalse(new PreferencesManager().hasApiToken());
        assertTrue(UserAccountData.instance().isEmpty());
        // the entry point starts while the host still lives, and shows the sign-in form; so does a new launch
        DirectoryEntryPoint entry = Robolectric.buildActivity(DirectoryEntryPoint.class, next).setup().get();
        // A null next activity shows that the entry point stays on its own form instead of
        // forwarding to the host, because the token was cleared.
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        SignInTest.screen(entry, "registration");
        SignInTest.screen(SignInTest.launch(), "registration");
    }

    @Test
    public void aboutShowsTheVersionFromTheManifest() {
        NavigationActivity host = startHost();

        shadowOf(host).clickMenuItem(R.id.about_this_app);
        shadowOf(Looper.getMainLooper()).idle();
        TextView version = dialog(host, "about").getDialog().findViewById(R.id.app_version);
        assertEquals("App Version: 1.0 (1)", version.getText().toString());
    }

    @Test
    public void reloadNowAsksThenRequestsAReloadSyncAndFinishesWhenTheSyncEnds() {
        AdvancedSettingsActivity settings = Robolectric.buildActivity(AdvancedSettingsActivity.class).setup().get();
        View reload = settings.findViewById(R.id.bt_reload);

        reload.performClick();
        // The reload confirm is read as the most recently shown dialog rather than by a fragment
        // tag.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Account account = AccountHelper.getAccount(app);
        String authority = DCApplication.getInstance().getAccountName();
        // The shadow resolver records the extras of the last sync requested for this account and
        // authority, so these extras show what the reload asked for.
        Bundle sync = ShadowContentResolver.getStatus(account, authority).syncExtras;
        assertTrue(sync.getBoolean("sync-reload"));
        assertTrue(sync.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));

        // a second reload while that sync runs is refused
        ShadowDialog.reset();
        reload.performClick();
        assertEquals(app.getString(R.string.sync_refresh_err_inprogress), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The package is set explicitly so that the broadcast reaches the app's receiver; this
        // stands for the end of the sync and should finish the settings screen with RESULT_OK.
        app.sendBroadcast(new Intent(DCApplication.getInstance().getSyncFinishedAction()).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void pendingPermissionsArePromptedAndContinueRequestsOne() {
        NavigationActivity host = startHost();
        // The permissions prompt appears only after the host has started, and the extra idle lets
        // its list lay out its rows before they are read.
        await(() -> dialog(host, "permissionsDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();

        PermissionsDialogFragment prompt = (PermissionsDialogFragment) dialog(host, "permissionsDialog");
        List<String> expected = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CALL_PHONE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.GET_ACCOUNTS);
        assertEquals(expected, Arrays.asList(prompt.requireArguments().getStringArray("perms")));
        RecyclerView rows = prompt.recyclerView;
        assertEquals(expected.size(), rows.getAdapter().getItemCount());
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Location", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.findViewById(R.id.bt_continue).performClick();
        // Continue on the first row requests only that row's permission, which is location, rather
        // than the whole pending list.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions));
    }
}
