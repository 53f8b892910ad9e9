package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.contacts.xml.StandIn;
import prefs.PreferencesManager;
import stubserver.StubServer;

import static app.contacts.xml.StandIn.await;

/**
 * Start and sign-in from the launcher against the stand-in server: the in-app update check,
 * automatic sign-in with the stored session, the e-mail or phone request for a code and
 * the activation code.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String EMAIL = "ann.baker@example.org";

    @Before
    public void startServer() throws Exception {
        StandIn.reset();
        System.setProperty("vc.server", StubServer.start());
    }

    @After
    public void stopServer() throws Exception {
        StubServer.stop();
        System.clearProperty("vc.server");
        StandIn.reset();
    }

    /** Launcher -> splash -> entry point; the Play update check finds none and sign-in shows. */
    @Test
    public void launchFindsNoUpdateAndShowsSignIn() {
        DirectoryEntryPoint entry = launch();
        View screen = screen(entry, "registration");
        assertTrue(shows(screen, "Sign in with your email address or phone number"));
        assertTrue(shows(screen, "Next"));
        assertTrue(shows(screen, "Get started"));
    }

    /** Get started with no address typed opens the sign-up page. */
    @Test
    public void getStartedOpensSignUpPage() {
        DirectoryEntryPoint entry = launch();
        screen(entry, "registration").findViewById(R.id.get_started).performClick();
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(entry.getString(R.string.registration_get_started_address), page.getDataString());
    }

    /** After a sign-in, the next launch signs in with the stored session and goes to the host. */
    @Test
    public void secondLaunchSignsInWithStoredSession() throws Exception {
        signIn(launch(), R.id.edit_email, EMAIL);
        DirectoryEntryPoint again = launch();
        Intent main = await(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(NavigationActivity.class.getName(), main.getComponent().getClassName());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("registration"));
    }

    /** A stored token the server refuses gets the sign-in-again message and the sign-in screen. */
    @Test
    public void refusedStoredTokenShowsMessageAndSignIn() throws Exception {
        signIn(launch(), R.id.edit_email, EMAIL);
        new PreferencesManager().saveUserIdentity(5001L, "stale-token", null);
        DirectoryEntryPoint entry = launch();
        screen(entry, "registration");
        assertEquals(entry.getString(R.string.verify_token_err), message(dialog(entry, "infoDialog")));
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    /** An e-mail address asks the server for a code; OK on its message opens the code screen. */
    @Test
    public void emailRequestsCodeThenCodeScreenShows() throws Exception {
        DirectoryEntryPoint entry = launch();
        assertEquals("An activation code was sent to " + EMAIL, requestCode(entry, R.id.edit_email, EMAIL));
        assertTrue(outbox().startsWith("email to " + EMAIL + ": activation code "));
        pressOk(entry);
        assertTrue(screen(entry, "activation").findViewById(R.id.edit_auth).isShown());
    }

    /** An address the server does not know gets its message and stays on the sign-in screen. */
    @Test
    public void unknownEmailShowsServerMessageAndStays() throws Exception {
        DirectoryEntryPoint entry = launch();
        assertEquals("This email address is not registered", requestCode(entry, R.id.edit_email, "nobody@example.org"));
        pressOk(entry);
        assertNull(entry.getSupportFragmentManager().findFragmentByTag("activation"));
        assertFalse(new PreferencesManager().hasActivation());
        assertEquals("", outbox());
    }

    /** The code from the outbox signs Ann in and opens the navigation host with her session. */
    @Test
    public void activationCodeSignsInAndOpensNavigation() throws Exception {
        DirectoryEntryPoint entry = launch();
        Intent main = signIn(entry, R.id.edit_email, EMAIL);
        assertEquals(NavigationActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(5001L, main.getLongExtra("myContactId", -1));
        assertEquals(PreferencesManager.getDecryptedApiToken(), main.getStringExtra("token"));
        assertTrue(entry.isFinishing());
    }

    /** An empty or malformed address leaves Next unclickable; a valid one makes it clickable. */
    @Test
    public void emptyOrMalformedEmailIsRefused() {
        View screen = screen(launch(), "registration");
        EditText email = screen.findViewById(R.id.edit_email);
        email.requestFocus();
        email.setText("ann.baker@example");
        assertFalse(screen.findViewById(R.id.bt_next).isClickable());
        email.setText("");
        assertFalse(screen.findViewById(R.id.bt_next).isClickable());
        email.setText(EMAIL);
        assertTrue(screen.findViewById(R.id.bt_next).isClickable());
    }

    /** When the code matches several contacts, the user picks one and is signed in as that one. */
    @Test
    public void severalContactsArePickedFrom() throws Exception {
        DirectoryEntryPoint entry = launch();
        requestCode(entry, R.id.edit_email, "family@example.org");
        pressOk(entry);
        enterCode(entry, code());
        AlertDialog picker = await(() -> {
            for (Fragment f : entry.getSupportFragmentManager().getFragments()) {
                if (f instanceof dialog.ContactPickerDialog && ((DialogFragment) f).getDialog() != null) {
                    return (AlertDialog) ((DialogFragment) f).getDialog();
                }
            }
            return null;
        });
        assertEquals(2, picker.getListView().getCount());
        picker.getListView().performItemClick(null, 1, 1);
        Intent main = await(() -> shadowOf(entry).getNextStartedActivity());
        assertEquals(5004L, main.getLongExtra("myContactId", -1));
    }

    /** By phone: the phone field sends its own request and activation (Ben, contact 5002). */
    @Test
    public void phoneNumberSignsIn() throws Exception {
        Intent main = signIn(launch(), R.id.edit_phone, "+1 555 010 2000");
        assertEquals(5002L, main.getLongExtra("myContactId", -1));
    }

    /** A wrong code gets the server's message and leaves the user on the code screen. */
    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        DirectoryEntryPoint entry = launch();
        requestCode(entry, R.id.edit_email, EMAIL);
        pressOk(entry);
        enterCode(entry, "000000".equals(code()) ? "111111" : "000000");
        assertEquals("The activation code is not valid", await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            return m == null || m.getText().length() == 0 ? null : m.getText().toString();
        }));
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    // ---- driving the screens as a person would ----------------------------------------------

    /** Follows the launcher's started activities up to the entry point. */
    static DirectoryEntryPoint launch() {
        Activity current = Robolectric.buildActivity(FakeSplashActivity.class).setup().get();
        while (!(current instanceof DirectoryEntryPoint)) {
            Intent next = shadowOf(current).getNextStartedActivity();
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return (DirectoryEntryPoint) current;
    }

    /** Types into the e-mail or phone field, presses Next and returns the message the app shows. */
    static String requestCode(DirectoryEntryPoint entry, int field, String value) {
        View screen = screen(entry, "registration");
        EditText input = screen.findViewById(field);
        input.requestFocus();
        input.setText(value);
        screen.findViewById(R.id.bt_next).performClick();
        return message(dialog(entry, "infoDialog"));
    }

    private static Intent signIn(DirectoryEntryPoint entry, int field, String value) throws Exception {
        requestCode(entry, field, value);
        pressOk(entry);
        enterCode(entry, code());
        return await(() -> shadowOf(entry).getNextStartedActivity());
    }

    static void enterCode(DirectoryEntryPoint entry, String code) {
        View screen = screen(entry, "activation");
        ((EditText) screen.findViewById(R.id.edit_auth)).setText(code);
        screen.findViewById(R.id.bt_next).performClick();
    }

    static void pressOk(DirectoryEntryPoint entry) {
        AlertDialog d = (AlertDialog) dialog(entry, "infoDialog").getDialog();
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last activation code in the stand-in server's outbox, read over HTTP. */
    static String code() throws Exception {
        String last = outbox().trim();
        return last.substring(last.lastIndexOf(' ') + 1);
    }

    private static String outbox() throws Exception {
        try (InputStream in = new URL(System.getProperty("vc.server") + "/stub/outbox").openStream()) {
            String all = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            return all.substring(all.lastIndexOf('\n') + 1);
        }
    }

    static View screen(DirectoryEntryPoint entry, String tag) {
        return await(() -> {
            Fragment f = entry.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() ? f.getView() : null;
        });
    }

    static DialogFragment dialog(DirectoryEntryPoint entry, String tag) {
        return await(() -> {
            DialogFragment f = (DialogFragment) entry.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
        });
    }

    private static String message(DialogFragment f) {
        return message(f.getDialog());
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether a view on the screen shows the text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

}
