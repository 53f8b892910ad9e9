package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Application;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import app.account.AccountHelper;
import app.contacts.xml.StandIn;
import app.network.SyncAdapter;

/**
 * The activity feed of a signed-in user in the navigation host, against the stand-in server (J18).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private Application app;
    private String token;

    @Before
    public void signIn() throws Exception {
        StandIn.reset();
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_SYNC_SETTINGS, Manifest.permission.WRITE_SYNC_SETTINGS);
        token = StandIn.signIn();
        // the first full sync after sign-in (groups, features, feed)
        sync(new Bundle());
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

    /** The group feed of North Region, as the "view"/"gid" extras of a push open it. */
    private NavigationActivity openFeed() {
        Intent intent = new Intent(app, NavigationActivity.class).putExtra("myContactId", StandIn.ANN)
                .putExtra("token", token).putExtra("view", "feed").putExtra("gid", 100L);
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        await(() -> row(host, "Shelter drill on Saturday") != null);
        return host;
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

    /** J18: the feed shows the seed's posts; a like is sent, and the next sync reads it back. */
    @Test
    public void feedShowsPostsAndALikeIsReadBack() throws Exception {
        NavigationActivity host = openFeed();
        assertNotNull(row(host, "Blood drive results"));
        View drill = row(host, "Shelter drill on Saturday");
        assertEquals("1", text(drill, R.id.like_count));
        assertEquals("Great work, team!", text(drill, R.id.comments));

        drill.findViewById(R.id.like_btn).performClick();
        await(() -> {
            try {
                refresh(host);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            View r = row(host, "Shelter drill on Saturday");
            return r != null && "2".equals(text(r, R.id.like_count)) && app.getString(R.string.unlike).equals(text(r, R.id.like_btn_txt));
        });
        // the row the feed sync stored from the server's answer
        Cursor stored = AppDatabase.shared().getOpenHelper().getReadableDatabase().query(
                "SELECT filebucket_likes, filebucket_i_like FROM app_items_cache WHERE filebucket_item_id = ?", new Object[]{"F-1"});
        assertTrue(stored.moveToFirst());
        assertEquals(2, stored.getInt(0));
        assertEquals(1, stored.getInt(1));
        stored.close();
    }
}
