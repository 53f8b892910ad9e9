package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import alerts.HomePageFragment;
import alerts.PopupAlertDialog;
import app.account.AccountHelper;
import app.checkin.CalendarFragment;
import app.checkin.CheckInListFragment;
import app.checkin.QRCodeMembershipFragment;
import app.dialog.GroupPickerSheet;
import app.contacts.xml.StandIn;
import app.model.ScheduleResponse;
import app.network.SyncAdapter;
import app.sync.model.GroupInfo;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListingFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.NavigationListFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertScheduleRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import io.realm.Realm;
import prefs.PreferencesManager;

/**
 * The navigation host for Ann (or Frank), activated from the launcher against the stand-in server
 * (with the full sync the activation requests): the app launcher menu, the home page with its
 * tiles and alerts, deep links and the embedded web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMenuTest {

    @Before
    public void start() throws Exception {
        StandIn.reset();
        StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void stop() throws Exception {
        StandIn.stop();
        StandIn.reset();
    }

    /** The menu lists Ann's group applications; the handbook opens as a web page at its signed URL. */
    @Test
    public void menuItemsOfTheUsersGroupOpenTheirScreens() {
        NavigationActivity host = host(signedIn());
        NavigationListFragment menu = (NavigationListFragment) host.navMenu;
        StandIn.await(() -> menu.isReady() ? true : null);

        List<String> items = new ArrayList<>();
        for (Object item : ((ScheduleResponse) menu.packState()).items) items.add(((GroupInfo) item).getName());
        assertEquals("[Volunteer Handbook, Self Check-In, Attendance Manager, Membership Card]", items.toString());
        assertTrue(menu.getFragmentByName("Self Check-In") instanceof CheckInListFragment);

        host.addFragment(menu.getFragmentByName("Volunteer Handbook"), "Volunteer Handbook");
        String url = loadedUrl(shown(host, WebFragment.class));
        assertTrue(url, url.contains("/app/1012/?app=1012&uid=U-5001&gid=NR-100&timestamp="));
        assertTrue(url, url.contains("&hash="));
    }

    /** The menu's Membership Card opens Ann's badge: her name, her id in the region and its QR code. */
    @Test
    public void membershipCardOpensTheBadge() {
        NavigationActivity host = host(signedIn());
        NavigationListFragment menu = (NavigationListFragment) host.navMenu;
        StandIn.await(() -> menu.isReady() ? true : null);

        host.addFragment(menu.getFragmentByName("Membership Card"), "Membership Card");
        ViewGroup texts = shown(host, QRCodeMembershipFragment.class).requireView().findViewById(R.id.texts);
        assertEquals("Ann Baker", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("U-5001", ((TextView) texts.getChildAt(1)).getText().toString());
    }

    /** The home page shows the group's greeting, alert and tiles; a tile opens its screen. */
    @Test
    public void homePageTileOpensItsScreenAndPopupAlertIsAgreed() {
        NavigationActivity host = host(signedIn());
        HomePageFragment home = shown(host, HomePageFragment.class);
        View page = home.requireView();
        assertEquals("Welcome to the North Region", ((TextView) page.findViewById(R.id.welcome_text)).getText().toString());
        RecyclerView tiles = page.findViewById(R.id.recyclerview);
        assertEquals(6, tiles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.static_alerts).getVisibility());

        // the popup alert shows over the host once due (the feeds stored it twice at one instant
        // of the test clock, so it may show twice); OK agrees to it and it stays away
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<Fragment> popups = popups(host);
        assertFalse(popups.isEmpty());
        for (Fragment popup : popups) {
            View dialog = popup.requireView();
            assertEquals("Heat advisory", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            dialog.findViewById(R.id.btn_ok).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, popups(host).size());
        assertTrue(Realm.getDefaultInstance().where(AlertScheduleRM.class).findFirst().getAgreed());

        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        shown(host, ContactListingFragment.class);
    }

    /**
     * Ann's two regions give the home page its group changer in the toolbar; choosing South
     * Region there reloads the home page and the menu's group items.
     */
    @Test
    public void choosingAnotherRegionReloadsHomePageAndMenu() {
        NavigationActivity host = host(signedIn());
        HomePageFragment home = shown(host, HomePageFragment.class);
        NavigationListFragment menu = (NavigationListFragment) host.navMenu;
        StandIn.await(() -> menu.isReady() ? true : null);

        Toolbar bar = host.findViewById(R.id.my_toolbar);
        StandIn.await(() -> bar.getMenu().findItem(R.id.group_changer));
        shadowOf(host).clickMenuItem(R.id.group_changer);
        RecyclerView regions = StandIn.await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof GroupPickerSheet && f.getView() != null) return (RecyclerView) f.requireView().findViewById(R.id.recyclerview);
            }
            return null;
        });
        regions.findViewHolderForAdapterPosition(0).itemView.performClick();

        TextView welcome = home.requireView().findViewById(R.id.welcome_text);
        StandIn.await(() -> welcome.getText().toString().equals("Welcome to the South Region") ? true : null);
        StandIn.await(() -> Long.valueOf(200L).equals(((GroupInfo) ((ScheduleResponse) menu.packState()).items.get(0)).getGroupID()) ? true : null);
    }

    /**
     * Back on the home page after the update interval, the home page refreshes its data;
     * its tiles open their screens again once that is done.
     */
    @Test
    public void tilesOpenAgainAfterTheHomePageRefresh() {
        ActivityController<NavigationActivity> app = Robolectric.buildActivity(NavigationActivity.class, signedIn()).setup();
        NavigationActivity host = app.get();
        RecyclerView tiles = shown(host, HomePageFragment.class).requireView().findViewById(R.id.recyclerview);

        // Ann leaves the app for longer than the update interval and comes back to it
        new PreferencesManager().setLastJsonsDownload(new Date(System.currentTimeMillis() - DCApplication.getInstance().getUpdateInterval() - 1000));
        app.pause().resume();
        StandIn.await(() -> {
            if (host.getCurrentItem() instanceof ContactListingFragment) return true;
            tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
            return null;
        });
    }

    /** Frank has no member id on record in his region: he gets its menu, without a Membership Card. */
    @Test
    public void memberWithoutMemberIdGetsMenuWithoutCard() {
        NavigationActivity host = host(signedIn("frank.garcia@example.org", 5006L));
        NavigationListFragment menu = (NavigationListFragment) host.navMenu;
        StandIn.await(() -> menu.isReady() ? true : null);

        ScheduleResponse shown = (ScheduleResponse) menu.packState();
        assertEquals("[Activity Feed, Contacts, Calendar]", names(shown.owners));
        assertEquals("[Self Check-In]", names(shown.items));
    }

    /** When the network comes back, the menu reloads its group items (here: of the region chosen meanwhile). */
    @Test
    public void networkBackReloadsTheMenu() {
        NavigationActivity host = host(signedIn());
        NavigationListFragment menu = (NavigationListFragment) host.navMenu;
        StandIn.await(() -> menu.isReady() ? true : null);
        UserAccountData.updateUserDataWithUIChosenGroup(200L);

        ConnectivityManager connectivity = host.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        host.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        network.setActiveNetworkInfo(online);
        host.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.await(() -> Long.valueOf(200L).equals(((GroupInfo) ((ScheduleResponse) menu.packState()).items.get(0)).getGroupID()) ? true : null);
    }

    /** A tile's web page carries the device id the home page feeds were fetched with. */
    @Test
    public void tileWebPageCarriesTheDeviceId() {
        NavigationActivity host = host(signedIn());
        HomePageFragment home = shown(host, HomePageFragment.class);
        home.onTileClick(Realm.getDefaultInstance().where(TileDataRM.class).equalTo("id", 6).findFirst(), 0);
        String url = loadedUrl(shown(host, WebFragment.class));
        assertTrue(url, url.contains("&device=" + DCApplication.getInstance().deviceIdGenerator().generate("5001")));
    }

    /** An alert's page on another host gets no session parameters, though its URL asks for them (nd=). */
    @Test
    public void alertPageOnAnotherHostGetsNoSession() {
        NavigationActivity host = host(signedIn());
        HomePageFragment home = shown(host, HomePageFragment.class);
        home.onAlertClick(Realm.getDefaultInstance().where(AlertRM.class).equalTo("title", "New training dates").findFirst());
        assertEquals("https://www.example.org/training?nd=1", loadedUrl(shown(host, WebFragment.class)));
    }

    /** A push deep link in the launch extras opens its screen, with the home page under it. */
    @Test
    public void deepLinkInLaunchExtrasOpensItsScreen() {
        Intent main = signedIn().putExtra("deep_link", "{\"groupId\":100,\"feature\":\"calendar\",\"title\":\"Events\"}");
        NavigationActivity host = host(main);
        shown(host, CalendarFragment.class);
        assertTrue(host.getAdapter().pop() instanceof HomePageFragment);
    }

    /**
     * A web app with no fresh hash has its URL signed by the server, then loads it; a mail link in
     * it, with no mail app on the device, leaves the page open.
     */
    @Test
    public void webPageSignsItsUrlThenLoadsIt() {
        NavigationActivity host = host(signedIn());
        RApplication handbook = AppDatabase.shared().applicationModel().getApplicationByApplicationId(1012L);
        assertNull(handbook.getUrlWithHash());

        host.addFragment(WebFragment.newInstance(handbook.getName(), handbook), "handbook");
        String url = loadedUrl(shown(host, WebFragment.class));
        assertTrue(url, url.contains("/app/1012/?app=1012&uid=U-5001&gid=NR-100&timestamp="));
        assertTrue(url, url.contains("&hash="));

        WebFragment web = shown(host, WebFragment.class);
        WebView page = (WebView) ((ViewGroup) web.requireView().findViewById(R.id.webViewPlaceholder)).getChildAt(0);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:ann.baker@example.org"));
        assertTrue(web.isResumed());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Ann activates by e-mail from the launcher; the full sync the activation requests runs. */
    private static Intent signedIn() {
        return signedIn(StandIn.EMAIL, StandIn.ANN);
    }

    /** The contact activates by e-mail from the launcher; the full sync the activation requests runs. */
    private static Intent signedIn(String email, long contactId) {
        try {
            DirectoryEntryPoint entry = SignInTest.launch();
            SignInTest.requestCode(entry, R.id.edit_email, email);
            SignInTest.pressOk(entry);
            SignInTest.enterCode(entry, SignInTest.code());
            Intent main = StandIn.await(() -> shadowOf(entry).getNextStartedActivity());
            Bundle extras = new Bundle();
            extras.putLong("myContactId", contactId);
            extras.putString("token", main.getStringExtra("token"));
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            extras.putInt("sync_type", SyncHelper.SyncType.Everything.getCode());
            new SyncAdapter(RuntimeEnvironment.getApplication(), false).onPerformSync(
                    AccountHelper.getAccount(RuntimeEnvironment.getApplication()), extras,
                    DCApplication.getInstance().getAccountName(), null, new SyncResult());
            return main;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static NavigationActivity host(Intent main) {
        return Robolectric.buildActivity(NavigationActivity.class, main).setup().get();
    }

    /** The names of the menu's entries. */
    private static String names(List<?> entries) {
        List<String> names = new ArrayList<>();
        for (Object entry : entries) names.add(((GroupInfo) entry).getName());
        return names.toString();
    }

    /** Waits until the host's current screen is a resumed fragment of the type. */
    private static <T extends Fragment> T shown(NavigationActivity host, Class<T> type) {
        return StandIn.await(() -> {
            Object current = host.getCurrentItem();
            return type.isInstance(current) && ((Fragment) current).isResumed() ? type.cast(current) : null;
        });
    }

    private static List<Fragment> popups(NavigationActivity host) {
        List<Fragment> popups = new ArrayList<>();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PopupAlertDialog) popups.add(f);
        }
        return popups;
    }

    /** The URL the fragment's web view was last asked to load. */
    private static String loadedUrl(WebFragment web) {
        return StandIn.await(() -> {
            ViewGroup holder = web.requireView().findViewById(R.id.webViewPlaceholder);
            return holder.getChildCount() == 0 ? null : shadowOf((WebView) holder.getChildAt(0)).getLastLoadedUrl();
        });
    }
}
