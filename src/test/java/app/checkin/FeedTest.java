package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.CommentsHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.fragment.FeedFiltersFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.FilePickFormFragment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountHelper;
import app.contacts.xml.StandIn;
import app.model.FilterType;
import app.network.SyncAdapter;

/**
 * The activity feed of a signed-in user in the navigation host, against the stand-in server: the
 * feed, its filters, posting, comments, reporting and blocking.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private Application app;
    private String token;

    @Before
    public void signIn() throws Exception {
        token = StandIn.startSignedIn();
        app = RuntimeEnvironment.getApplication();
        // the first full sync after sign-in (groups, features, feed)
        sync(new Bundle());
        // the group the activation (RegisterUserTask) makes the chosen one
        UserAccountData.updateUserDataWithUIChosenGroup(100L);
    }

    @After
    public void stop() throws Exception {
        StandIn.stop();
        StandIn.reset();
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs a sync as the system's sync manager would, on a thread of its own. */
    private void sync(Bundle extras) throws Exception {
        Account account = AccountHelper.getAccount(app);
        extras.putLong("myContactId", StandIn.ANN);
        extras.putString("token", token);
        Thread t = new Thread(() -> new SyncAdapter(app, false).onPerformSync(account, extras,
                DCApplication.getInstance().getAccountName(), null, new SyncResult()));
        t.start();
        t.join(60000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sync the screen last asked for, run. */
    private void runRequestedSync() throws Exception {
        Account account = AccountHelper.getAccount(app);
        sync(new Bundle(ShadowContentResolver.getStatus(account, DCApplication.getInstance().getAccountName()).syncExtras));
    }

    private NavigationActivity openFeed() {
        return feedScreen().get();
    }

    /** The group feed of North Region, as the "view"/"gid" extras of a push open it. */
    private ActivityController<NavigationActivity> feedScreen() {
        Intent intent = new Intent(app, NavigationActivity.class).putExtra("myContactId", StandIn.ANN)
                .putExtra("token", token).putExtra("view", "feed").putExtra("gid", 100L);
        ActivityController<NavigationActivity> screen = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        await(() -> row(screen.get(), "Shelter drill on Saturday") != null);
        return screen;
    }

    private static ActivityFeedFragment feed(NavigationActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFeedFragment && f.isResumed()) return (ActivityFeedFragment) f;
        }
        return null;
    }

    /** The shown row with that text, or null. */
    private static View row(NavigationActivity host, String text) {
        ActivityFeedFragment feed = feed(host);
        RecyclerView list = feed == null ? null : feed.getRecyclerView();
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pull to refresh, and the feed sync it asks for. */
    private void refresh(NavigationActivity host) throws Exception {
        feed(host).onRefresh();
        runRequestedSync();
    }

    /**
     * Pulls to refresh until the feed shows what the server answers (the answer and the paged list
     * arrive in their own time). Each pull replaces the feed's subscription, so the next pull waits
     * up to 2 s for the last one's list.
     */
    private void awaitRefreshing(NavigationActivity host, BooleanSupplier done) {
        await(() -> {
            try {
                refresh(host);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            long next = System.currentTimeMillis() + 2000;
            while (!done.getAsBoolean()) {
                if (System.currentTimeMillis() > next) return false;
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return true;
        });
    }

    /** The feed shows the seed's posts; a like is sent, and the next sync reads it back. */
    @Test
    public void feedShowsPostsAndALikeIsReadBack() throws Exception {
        NavigationActivity host = openFeed();
        assertNotNull(row(host, "Blood drive results"));
        View drill = row(host, "Shelter drill on Saturday");
        assertEquals("1", text(drill, R.id.like_count));
        assertEquals("Great work, team!", text(drill, R.id.comments));

        drill.findViewById(R.id.like_btn).performClick();
        // until the row the feed sync stored from the server's answer has the like, and the feed shows it
        awaitRefreshing(host, () -> {
            View r = row(host, "Shelter drill on Saturday");
            return "2,1".equals(storedLikes("F-1")) && r != null && "2".equals(text(r, R.id.like_count))
                    && app.getString(R.string.unlike).equals(text(r, R.id.like_btn_txt));
        });
    }

    private static String storedLikes(String itemId) {
        try (Cursor stored = AppDatabase.shared().getOpenHelper().getReadableDatabase().query(
                "SELECT filebucket_likes, filebucket_i_like FROM app_items_cache WHERE filebucket_item_id = ?", new Object[]{itemId})) {
            return stored.moveToFirst() ? stored.getInt(0) + "," + stored.getInt(1) : null;
        }
    }

    /** The type filter of the right menu, picked in the bottom picker and applied, leaves only the photos. */
    @Test
    public void typeFilterShowsOnlyPhotos() throws Exception {
        NavigationActivity host = openFeed();
        FeedFiltersFragment filters = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFiltersFragment) filters = (FeedFiltersFragment) f;
        }
        assertNotNull(filters);
        View menu = filters.requireView();
        TextView type = menu.findViewById(R.id.filter_2);
        await(() -> type.getText().length() > 0);

        // the picker opened for each choice, until the type shown is the photos
        for (int i = 0; i < 10 && !type.getText().toString().toLowerCase().contains("photo"); i++) {
            type.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            host.setItemAt(i, FilterType.Filter2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        menu.findViewById(R.id.applyBtn).performClick();

        await(() -> row(host, "Blood drive results") != null && row(host, "Shelter drill on Saturday") == null);
    }

    /** A text post written in the form (after the terms) reaches the feed through the server; she can't block herself on it. */
    @Test
    public void textPostAppearsInTheFeed() throws Exception {
        NavigationActivity host = openFeed();
        feed(host).requireView().findViewById(R.id.post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the terms come first after a sign-in
        DialogFragment terms = (DialogFragment) feed(host).getChildFragmentManager().findFragmentByTag("terms");
        ((AlertDialog) terms.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilePickFormFragment form = (FilePickFormFragment) host.getSupportFragmentManager().findFragmentByTag("filepick");
        View screen = form.requireView();
        ((EditText) screen.findViewById(R.id.name_edit)).setText("Supplies needed");
        ((EditText) screen.findViewById(R.id.desc_edit)).setText("Bring blankets to the chapter house.");
        screen.findViewById(R.id.submit).performClick();

        await(() -> feed(host) != null);
        awaitRefreshing(host, () -> row(host, "Supplies needed") != null);
        // her own post: the Block item is off
        row(host, "Supplies needed").findViewById(R.id.report_post).performClick();
        assertFalse(blockIsOn());
    }

    /** The comments of a post open from the feed, and a comment is sent and read back; she can't block herself on it. */
    @Test
    public void commentIsSentAndReadBack() throws Exception {
        NavigationActivity host = openFeed();
        row(host, "Shelter drill on Saturday").findViewById(R.id.comment_btn).performClick();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        CommentsHostActivity comments = Robolectric.buildActivity(CommentsHostActivity.class, open).setup().get();
        ListView list = comments.findViewById(android.R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        ((EditText) comments.findViewById(R.id.comment_input)).setText("Count me in");
        comments.findViewById(R.id.send_btn).performClick();

        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(shows(list, "Count me in"));
        // her own comment: the Block item is off
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Count me in")) list.getChildAt(i).findViewById(R.id.report_comment).performClick();
        }
        assertFalse(blockIsOn());
    }

    /** A reported post and then a blocked member's posts leave the feed. */
    @Test
    public void reportedPostAndBlockedMemberLeaveTheFeed() throws Exception {
        NavigationActivity host = openFeed();
        row(host, "Blood drive results").findViewById(R.id.report_post).performClick();
        choose(host, R.id.menu_report_content);
        await(() -> app.getString(R.string.report_content_success).equals(ShadowToast.getTextOfLatestToast()));
        awaitRefreshing(host, () -> row(host, "Blood drive results") == null && row(host, "Shelter drill on Saturday") != null);

        // Eve wrote the drill post
        row(host, "Shelter drill on Saturday").findViewById(R.id.report_post).performClick();
        choose(host, R.id.menu_block_user);
        runRequestedSync();
        awaitRefreshing(host, () -> row(host, "Shelter drill on Saturday") == null);
    }

    /** The report confirmation, recreated with its screen (a rotation), closes instead of crashing. */
    @Test
    public void reportConfirmationClosesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<NavigationActivity> screen = feedScreen();
        row(screen.get(), "Blood drive results").findViewById(R.id.report_post).performClick();
        pick(R.id.menu_report_content);
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("Confirm"));
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("Confirm"));
    }

    /** The report menu (a popup window) that is open. */
    @SuppressWarnings("unchecked")
    private static ListView reportMenu() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field roots = windows.getClass().getDeclaredField("mViews");
        roots.setAccessible(true);
        List<View> views = (List<View>) roots.get(windows);
        return list(views.get(views.size() - 1));
    }

    /** Whether the open report menu's Block item is on. */
    private static boolean blockIsOn() throws Exception {
        ListView menu = reportMenu();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            MenuItem m = (MenuItem) menu.getAdapter().getItem(i);
            if (m.getItemId() == R.id.menu_block_user) return m.isEnabled();
        }
        throw new AssertionError("no Block item");
    }

    /** Picks an item of the report menu and confirms it. */
    private static void choose(NavigationActivity host, int item) throws Exception {
        pick(item);
        AlertDialog confirm = (AlertDialog) ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("Confirm")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the report menu. */
    private static void pick(int item) throws Exception {
        ListView menu = reportMenu();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) menu.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
