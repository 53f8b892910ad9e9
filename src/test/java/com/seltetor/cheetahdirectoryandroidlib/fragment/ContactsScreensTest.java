package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncTask;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import app.account.AccountHelper;
import app.contacts.xml.DirectoryRequests;
import app.contacts.xml.StandIn;
import app.network.SyncAdapter;
import app.sync.DirectorySyncSource;
import synctime.SyncTimer;

/**
 * The directory screens for Ann, signed in and synced against the stand-in server, each opened in
 * the navigation host as its menu item or deep link opens it: the contact list and its search
 *, a contact's details and favourite toggle, the favourites, the groups
 * and my profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ContactsScreensTest {

    private String token;

    @Before
    public void signInAndSync() throws Exception {
        token = StandIn.startSignedIn();
        Application app = RuntimeEnvironment.getApplication();
        new SyncTask(StandIn.ANN, token, new DirectorySyncSource(StandIn.ANN, token), new SyncTimer(), app,
                true, false, new SyncHelper(app)).runSync();
    }

    @After
    public void stop() throws Exception {
        StandIn.stop();
        StandIn.reset();
    }

    private static <T> T await(Supplier<T> found) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The navigation host opened as a deep link (push or launch extra) to the feature opens it. */
    private NavigationActivity open(String feature) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("myContactId", StandIn.ANN)
                .putExtra("deep_link", "{\"groupId\":100,\"feature\":\"" + feature + "\",\"title\":\"t\"}");
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // The sync the host asks for on start has nothing new (the directory is synced): it ends.
        ContentResolver.cancelSync(AccountHelper.getAccount(host), DCApplication.getInstance().getAccountName());
        host.sendBroadcast(new Intent(DCApplication.getInstance().getSyncFinishedAction()).setPackage(host.getPackageName()));
        return host;
    }

    private static <F extends Fragment> F shown(NavigationActivity host, Class<F> type) {
        return await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    /** The names shown in the contact rows of a listing. */
    private static List<String> names(Fragment listing) {
        RecyclerView rows = listing.requireView().findViewById(R.id.fast_scroll_rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.first_name);
            if (name != null && name.getText().length() > 0) names.add(name.getText().toString());
        }
        return names;
    }

    private static List<String> awaitNames(Fragment listing, int count) {
        return await(() -> {
            List<String> n = names(listing);
            return n.size() == count ? n : null;
        });
    }

    /** The contacts link of North Region lists its synced members; a name search narrows them. */
    @Test
    public void contactsListTheGroupDirectoryAndSearchByName() {
        NavigationActivity host = open("contacts");
        ContactListingFragment list = shown(host, ContactListingFragment.class);

        assertEquals(List.of("Ann Baker", "Ben Carter", "Carla Evans", "Eve Foster"), awaitNames(list, 4));
        // first and last names match from their start
        ((SearchView) list.requireView().findViewById(R.id.searchbox)).setQuery("car", false);
        assertEquals(List.of("Ben Carter", "Carla Evans"), awaitNames(list, 2));
    }

    /** The contact list puts its filter item into the host's toolbar. */
    @Test
    public void contactsShowTheirFilterItem() {
        NavigationActivity host = open("contacts");
        shown(host, ContactListingFragment.class);
        Toolbar bar = host.findViewById(R.id.my_toolbar);
        assertNotNull(await(() -> bar.getMenu().findItem(R.id.filter_btn)));
    }

    /** Tapping a contact shows the details with his title and position; the favourite toggle adds it on the server. */
    @Test
    public void contactDetailsShowAndFavouriteToggleIsSent() throws Exception {
        NavigationActivity host = open("contacts");
        ContactListingFragment list = shown(host, ContactListingFragment.class);
        awaitNames(list, 4);
        RecyclerView rows = list.requireView().findViewById(R.id.fast_scroll_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.first_name);
            if (name != null && "Ben Carter".contentEquals(name.getText())) rows.getChildAt(i).performClick();
        }
        ContactFragment details = shown(host, ContactFragment.class);
        assertTrue(await(() -> shows(details.requireView(), "Ben Carter")));
        // his profile title, an attribute outside the phone, email, social and address categories
        assertTrue(await(() -> shows(details.getListView(), "Donor Outreach Lead")));
        // his position, under the name of its type that the group list brought
        assertTrue(await(() -> {
            ListAdapter rowsShown = details.getListView().getAdapter();
            for (int i = 0; rowsShown != null && i < rowsShown.getCount(); i++) {
                if (Pair.create("Blood Drive Ambassador", "").equals(rowsShown.getItem(i))) return true;
            }
            return false;
        }));

        ToggleButton star = details.requireView().findViewById(R.id.add_to_faves);
        assertFalse(star.isChecked());
        star.performClick();
        List<Favorite> favorites = await(() -> {
            try {
                List<Favorite> f = (List<Favorite>) DirectoryRequests.fetchFavorites(StandIn.ANN, token).getData();
                return f.size() == 2 ? f : null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(5002L, favorites.get(1).getFavoriteContactId());
        assertNotNull(await(() -> AppDatabase.shared().favoriteDao().getFavorite(StandIn.ANN, 5002L)));
    }

    /** The favourites menu item lists the synced favourite only. */
    @Test
    public void favouritesListTheFavouriteContacts() {
        NavigationActivity host = open("Favorites");
        FavoritesFragment favorites = shown(host, FavoritesFragment.class);
        assertEquals(List.of("Eve Foster"), awaitNames(favorites, 1));
    }

    /** The groups item lists each top-level group's subgroups with counts; one opens its contacts. */
    @Test
    public void groupsListSubgroupsAndOpenTheirContacts() {
        NavigationActivity host = open("groups");
        GroupListingFragment groups = shown(host, GroupListingFragment.class);
        ListView rows = groups.requireView().findViewById(android.R.id.list);
        View disaster = await(() -> row(rows, "Disaster Services"));
        assertTrue(shows(rows, "Groups in North Region") && shows(rows, "Groups in South Region"));
        assertTrue(shows(disaster, "3"));

        int at = rows.getPositionForView(disaster);
        rows.performItemClick(disaster, at, rows.getItemIdAtPosition(at));
        ContactListingFragment members = shown(host, ContactListingFragment.class);
        assertEquals(List.of("Ann Baker", "Carla Evans", "Eve Foster"), awaitNames(members, 3));
    }

    /** A subgroup with a single member opens its contact too. */
    @Test
    public void groupsOpenTheContactOfAOneMemberSubgroup() {
        NavigationActivity host = open("groups");
        GroupListingFragment groups = shown(host, GroupListingFragment.class);
        ListView rows = groups.requireView().findViewById(android.R.id.list);
        View blood = await(() -> row(rows, "Blood Services"));
        assertTrue(shows(blood, "1"));

        int at = rows.getPositionForView(blood);
        rows.performItemClick(blood, at, rows.getItemIdAtPosition(at));
        ContactListingFragment members = shown(host, ContactListingFragment.class);
        assertEquals(List.of("Ben Carter"), awaitNames(members, 1));
    }

    /** The row of a list that shows the text. */
    private static View row(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) return rows.getChildAt(i);
        }
        return null;
    }

    /**
     * The profile link shows the profile-edit page of Ann's group, signed so the stand-in
     * serves it with her details; the page's save (a new title and cell phone) asks for a
     * profile-update sync, which stores them.
     */
    @Test
    public void profileShowsTheSignedEditPageAndSaveRequestsProfileSync() throws Exception {
        NavigationActivity host = open("profile");
        ProfileEditFragment profile = shown(host, ProfileEditFragment.class);
        WebView web = await(() -> findWebView(profile.requireView()));
        String url = await(() -> shadowOf(web).getLastLoadedUrl());
        assertTrue(url, url.startsWith(System.getProperty("vc.server") + "/app/1006/"));
        String page;
        try (InputStream in = new URL(url + "&title=Shelter%20Manager&a50012=%2B1%20555%20010%201999").openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("<h1>My Profile</h1>") && page.contains("<h2>Ann Baker</h2>"));

        ((WebFragment.WebAppInterface) shadowOf(web).getJavascriptInterface("MobileInterface")).notifyProfileSaved();
        Bundle sync = ShadowContentResolver.getStatus(AccountHelper.getAccount(host),
                DCApplication.getInstance().getAccountName()).syncExtras;
        assertEquals(SyncHelper.SyncType.ProfileVMSUpdate.getCode(), sync.getInt("sync_type"));
        Thread run = new Thread(() -> new SyncAdapter(host, false).onPerformSync(AccountHelper.getAccount(host), sync,
                DCApplication.getInstance().getAccountName(), null, new SyncResult()));
        run.start();
        run.join(60000);
        assertEquals(1, AppDatabase.shared().attributeModel().getByValue1("Shelter Manager").size());
        assertEquals(1, AppDatabase.shared().attributeModel().getByValue1("+1 555 010 1999").size());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
