package com.seltetor.cheetahdirectoryandroidlib.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.directory.sync.DCSyncService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.account.AccountHelper;
import app.contact.data.SyncStatsHelper;
import app.contacts.xml.StandIn;

/**
 * The directory sync for Ann signed in against the stand-in: the account's sync adapter
 * (bound by SyncService) and DCSyncService.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectorySyncTest {

    private Application app;
    private String token;

    @Before
    public void signIn() throws Exception {
        token = StandIn.startSignedIn();
        app = RuntimeEnvironment.getApplication();
        // the home page's feeds, read after the sign-in (the check-in sync needs a check-in tile)
        new app.groupsync.HomePageRefreshTask("refresh").execute();
    }

    @After
    public void stop() throws Exception {
        StandIn.stop();
        StandIn.reset();
    }

    /**
     * A full sync as SyncHelper.requestFullSync asks for it, run by the adapter SyncService binds:
     * it stores groups, contacts, feed, calendar and check-in items and sends started/finished.
     */
    @Test
    public void fullSyncThroughTheAdapterStoresEverythingAndBroadcasts() {
        assertNotNull(Robolectric.buildService(SyncService.class).create().get().onBind(new Intent()));
        Bundle extras = new Bundle();
        extras.putLong("myContactId", StandIn.ANN);
        extras.putString("token", token);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putInt("sync_type", SyncHelper.SyncType.Everything.getCode());

        new app.network.SyncAdapter(app, false).onPerformSync(AccountHelper.getAccount(app), extras,
                DCApplication.getInstance().getAccountName(), null, new SyncResult());

        AppDatabase db = AppDatabase.shared();
        assertNotNull(db.groupModel().getGroupByGroupId(110L));
        assertEquals("Eve", db.contactModel().getContactByContactId(5005L).getFirstName());
        assertEquals(2, db.appSubItemModel().loadAppSubItems(1001L).size());
        assertTrue(names(db.appSubItemModel().loadAppSubItems(1002L)).contains("Volunteer orientation"));
        assertEquals("Shelter shift", db.checkInItemModel().getCheckInItem(8001L).getName());

        List<String> sent = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) sent.add(i.getAction());
        assertTrue(sent.contains(DCApplication.getInstance().getSyncStartedAction()));
        Intent finished = last(DCApplication.getInstance().getSyncFinishedAction());
        assertTrue(finished.getBooleanExtra("all_syncs_finished", false));
        assertTrue(finished.getBooleanExtra("data_changed", false));
    }

    /** DCSyncService: a forced sync intent runs the same SyncTask, stores the directory and says it finished. */
    @Test
    public void forcedSyncIntentOfTheServiceStoresTheDirectory() {
        Intent intent = new Intent(app, DCSyncService.class).putExtra("force-sync", true);
        Robolectric.buildService(DCSyncService.class, intent).create().startCommand(0, 1);

        // the service's worker thread ends with the finished broadcast of the whole run
        awaitFinished(1);
        AppDatabase db = AppDatabase.shared();
        assertEquals("Eve", db.contactModel().getContactByContactId(5005L).getFirstName());
        assertNotNull(db.groupModel().getGroupByGroupId(120L));
    }

    /** DCSyncService: a plain request within 15 minutes of its last sync is skipped as up to date and still says finished. */
    @Test
    public void requestRightAfterASyncIsSkippedAndSaysFinished() {
        ServiceController<DCSyncService> service = Robolectric.buildService(DCSyncService.class,
                new Intent(app, DCSyncService.class).putExtra("force-sync", true)).create().startCommand(0, 1);
        awaitFinished(1);
        long synced = SyncStatsHelper.getLastSyncStats2().getStartStamp();

        service.withIntent(new Intent(app, DCSyncService.class)).startCommand(0, 2);
        awaitFinished(2);
        // no second run: the last sync stored is still the first one
        assertEquals(synced, SyncStatsHelper.getLastSyncStats2().getStartStamp());
    }

    /** Waits until the service has said finished (the whole run) the given number of times. */
    private void awaitFinished(int runs) {
        long end = System.currentTimeMillis() + 20_000;
        while (finishedRuns() < runs) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private int finishedRuns() {
        int n = 0;
        for (Intent i : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            if (DCApplication.getInstance().getSyncFinishedAction().equals(i.getAction())
                    && i.getBooleanExtra("all_syncs_finished", false)) n++;
        }
        return n;
    }

    private Intent last(String action) {
        Intent found = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) found = i;
        assertNotNull(action, found);
        return found;
    }

    private static List<String> names(List<AppSubItem> items) {
        List<String> names = new ArrayList<>();
        for (AppSubItem item : items) names.add(item.getName());
        return names;
    }
}
