/*
 * Signs Ann in by e-mail through SignInTest's helpers against the stub server, then opens the
 * navigation host from the intent the entry point started. Each screen reached goes through show,
 * which prints the tree's visible text and draws it into a numbered PNG under target/screens. The
 * shown counter numbers both the printout headings and the file names in the order the screens are
 * reached. The vc.server property must be set before launch, because the helpers read the server
 * address from it.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import app.contacts.xml.StandIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start (README): the app from its launcher activity, as the manifest declares it, against the
 * stand-in server. Ann signs in by e-mail with the code the server sends, as a person would; each
 * screen reached is printed with its visible text and drawn to target/screens/. Not in the test
 * run (its name is no test's):
 * {@code mvn -B test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /**
     * Screens shown so far; it is incremented before use, so the first screen is numbered 1.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        System.setProperty("vc.server", StubServer.start());
        try {
            DirectoryEntryPoint entry = SignInTest.launch();
            show("sign-in", SignInTest.screen(entry, "registration").getRootView());
            SignInTest.requestCode(entry, R.id.edit_email, "ann.baker@example.org");
            // The info dialog has its own window, so it is drawn from that window's decor view
            // rather than from the activity's root.
            show("code sent", SignInTest.dialog(entry, "infoDialog").getDialog());
            SignInTest.pressOk(entry);
            // Fetched while the activation fragment is resumed, which is the state
            // SignInTest.screen waits for before returning.
            View codeScreen = SignInTest.screen(entry, "activation").getRootView();
            SignInTest.enterCode(entry, SignInTest.code());
            show("activation code", codeScreen);
            // Polls until the entry point has started its next activity, the navigation host with
            // the session extras.
            Intent main = StandIn.await(() -> shadowOf(entry).getNextStartedActivity());
            // Robolectric does not start the intent on its own. Building the host from it gives
            // the host the same extras.
            Activity home = Robolectric.buildActivity(NavigationActivity.class, main).setup().get();
            // Runs pending main-looper work so the host's views are in place before they are
            // printed and drawn.
            shadowOf(Looper.getMainLooper()).idle();
            show("home", home.getWindow().getDecorView());
        } finally {
            // Done in finally so a failing step still stops the server and clears the property.
            StubServer.stop();
            System.clearProperty("vc.server");
        }
    }

    private void show(String name, Dialog dialog) throws Exception {
        show(name, dialog.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        shown++;
        System.out.println("== screen " + shown + ": " + name);
        print(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap rejects a zero width or height. An unlaid-out root of 0x0 therefore gets a
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the second screen, "code sent", is written as 2-code-sent.png.
        File png = new File(dir, shown + "-" + name.replace(' ', '-') + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png + ")");
    }

    /**
     * Walks the tree depth first. A view that is not shown is skipped together with its whole
     * subtree. Empty text falls back to the hint, printed in brackets.
     */
    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (text.length() > 0) System.out.println("   " + text);
            else if (hint != null && hint.length() > 0) System.out.println("   [" + hint + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
