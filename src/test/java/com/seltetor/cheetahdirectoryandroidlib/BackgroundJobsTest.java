package com.seltetor.cheetahdirectoryandroidlib;

import static app.contacts.xml.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.seltetor.cheetahdirectoryandroidlib.reminders.MyWorker;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;
import com.seltetor.cheetahdirectoryandroidlib.service.AutoCheckInService;
import com.seltetor.cheetahdirectoryandroidlib.service.SendUserDataIntentService;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.elmelix.volunteerconnection.gcmservice.DCGCMService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.account.AccountHelper;
import app.checkin.CheckInMapFragment;
import app.contacts.xml.DirectoryRequests;
import app.contacts.xml.StandIn;
import app.network.request.RequestType;
import app.sync.model.ContactInfo;
import app.userdata.UserData;
import prefs.PreferencesManager;
import stubserver.StubServer;

/**
 * The background jobs for Ann signed in against the stand-in: check-in reminders, sending
 * user data, push messages, the directory content provider and the
 * connectivity / service-result receivers of the task manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BackgroundJobsTest {

    private Application app;
    private String token;

    @Before
    public void signIn() throws Exception {
        token = StandIn.startSignedIn();
        app = RuntimeEnvironment.getApplication();
        new app.groupsync.HomePageRefreshTask("refresh").execute();
    }

    @After
    public void stop() throws Exception {
        StandIn.stop();
        StandIn.reset();
    }

    /**
     * A registered shift's reminder is queued in WorkManager; the worker (run as WorkManager
     * runs it, with the queued input) shows the notification, whose tap opens the shift's check-in.
     */
    @Test
    public void checkInReminderIsQueuedShownAndOpensTheShift() throws Exception {
        StandIn.sync(token, SyncHelper.SyncType.CheckInOnly);
        // a device with Play Services, and WorkManager started as its initializer starts it
        StandIn.setStatic(ReminderScheduler.class, "cachedPlayServicesAvailable", true);
        StandIn.setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().build());

        CheckInItem shift = AppDatabase.shared().checkInItemModel().getCheckInItem(8001L);
        String at = new CTU().yyyy_MM_dd__HHmmss__UTC.format(new Date(System.currentTimeMillis() + 3_600_000L));
        shift.setReminder_time_utc(at); // the reminder time the server gives a shift
        ReminderScheduler.scheduleCheckIns(Collections.singletonList(shift), StandIn.ANN, token);

        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        List<WorkInfo> queued = work.getWorkInfosForUniqueWork("checkIn_reminder Shelter shift " + at).get();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        String id = queued.get(0).getId().toString();
        androidx.work.Data input = Executors.newSingleThreadExecutor()
                .submit(() -> work.getWorkDatabase().workSpecDao().getWorkSpec(id).input).get();

        WorkerParameters params = new WorkerParameters(UUID.fromString(id), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        ListenableWorker.Result result = new MyWorker(app, params).doWork();
        assertEquals("Shown Check In Reminder Notification", result.getOutputData().getString("result"));

        Notification shown = notification("Shelter shift");
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // the entry point brings the running navigation host to the front with the extras
        Intent main = new Intent(app, NavigationActivity.class).putExtra("myContactId", StandIn.ANN).putExtra("token", token);
        org.robolectric.android.controller.ActivityController<NavigationActivity> running =
                Robolectric.buildActivity(NavigationActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        running.newIntent(new Intent(app, NavigationActivity.class).putExtras(tap.getExtras()));
        NavigationActivity host = running.get();
        CheckInMapFragment opened = screen(host, CheckInMapFragment.class);
        await(() -> shows(opened.getView(), "Shelter shift") ? true : null);
        assertTrue(host.isActivityResumed());
    }

    /**
     * A check-in-only shift (no check-out time) gets its reminder and the shift after it its
     * own; its automatic check-in, run before the shift opens, ends.
     */
    @Test
    public void checkInOnlyShiftKeepsTheRemindersGoing() throws Exception {
        syncWithWorkManager();
        assertEquals(WorkInfo.State.ENQUEUED, work("checkIn_reminder", 8003L).getState());
        assertEquals(WorkInfo.State.ENQUEUED, work("checkIn_reminder", 8002L).getState());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION);
        run(work("AutoCheckIn", 8003L));
        runStartedService();
    }

    /** Once Ann leaves a shift, the next check-in sync cancels its reminder. */
    @Test
    public void leavingAShiftCancelsItsReminder() throws Exception {
        syncWithWorkManager();
        WorkInfo reminder = work("checkIn_reminder", 8003L);
        StubServer.leaveShift(StandIn.ANN, 8003L);
        StandIn.sync(token, SyncHelper.SyncType.CheckInOnly);
        assertEquals(WorkInfo.State.CANCELLED, WorkManagerImpl.getInstance(app).getWorkInfoById(reminder.getId()).get().getState());
    }

    /** Without location access the automatic check-in's work shows the shift's reminder. */
    @Test
    public void autoCheckInWithoutLocationShowsTheShift() throws Exception {
        syncWithWorkManager();
        run(work("AutoCheckIn", 8003L));
        notification("Supply pickup");
    }

    /** The automatic check-in in an open shift's window is kept by the stand-in as a check-in. */
    @Test
    public void automaticCheckInIsStoredAsACheckIn() throws Exception {
        syncWithWorkManager();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION);
        run(work("AutoCheckIn", 8001L));
        runStartedService();
        AppDatabase.shared().checkInItemModel().deleteAll();
        StandIn.sync(token, SyncHelper.SyncType.CheckInOnly);
        assertTrue(AppDatabase.shared().checkInItemModel().getCheckInItem(8001L).is_checked_in());
    }

    /**
     * A changed privacy setting and the queued login date are sent by SendUserDataIntentService
     * to the contact-update application; the setting is saved once posted, and the stand-in's profile
     * gives it back.
     */
    @Test
    public void pendingPrivacyChangeIsSentAndReadBack() throws Exception {
        StandIn.sync(token, SyncHelper.SyncType.Everything);
        // the pending edit as the privacy screen keeps it (the TMP_ key beside the setting)
        prefs().edit().putString("TMP_hide_email", "yes").commit();
        new PreferencesManager().loadAllPrefsCache();
        UserData login = new UserData();
        login.lastLoginDate = "2024-05-06T07:08:09Z";
        new PreferencesManager().setUserDataToUpload(login);
        List<Bundle> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getExtras());
            }
        }, new android.content.IntentFilter(DCApplication.getInstance().getServiceResultAction()));

        Intent intent = new Intent(app, SendUserDataIntentService.class).putExtra("receiver", "test");
        Robolectric.buildService(SendUserDataIntentService.class, intent).create().startCommand(0, 1);
        Bundle done = await(() -> results.isEmpty() ? null : results.get(0));
        assertTrue(done.getBoolean("is_success"));
        assertEquals(RequestType.SendUserData, done.getSerializable("task_type"));

        assertEquals("yes", new PreferencesManager().getHideEmail());
        ContactInfo mine = (ContactInfo) ((androidx.core.util.Pair<?, ?>) DirectoryRequests.fetchProfile(StandIn.ANN, token).getData()).second;
        assertEquals("yes", mine.hideEmail);
        assertEquals("2024-05-06T07:08:09Z", StubServer.lastLogin(StandIn.ANN));
    }

    /**
     * A push with a deep link shows a notification that opens the linked screen; one with
     * data asks for a full sync; a new token is registered at the stand-in.
     */
    @Test
    public void pushMessagesNotifyRefreshAndRegisterTheToken() {
        DCGCMService service = Robolectric.buildService(DCGCMService.class).create().get();
        String link = "{\"groupId\":100,\"feature\":\"calendar\",\"title\":\"Events\",\"msg\":\"New event\",\"tag\":\"ev\"}";
        Map<String, String> data = new HashMap<>();
        data.put("deep_link", link);
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        Intent tap = shadowOf(notification("Events").contentIntent).getSavedIntent();
        assertEquals(link, tap.getStringExtra("deep_link"));

        Account account = AccountHelper.getAccount(app);
        String authority = DCApplication.getInstance().getAccountName();
        int before = ShadowContentResolver.getStatus(account, authority, true).syncRequests;
        data.clear();
        data.put("data", "{\"homepage\":{\"100\":\"feed\"}}");
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        assertEquals(before + 1, ShadowContentResolver.getStatus(account, authority).syncRequests);

        service.onNewToken("new-token");
        await(() -> StubServer.pushTokens(StandIn.ANN).isEmpty() ? null : true);
        assertEquals(Collections.singletonList("new-token"), StubServer.pushTokens(StandIn.ANN));
    }

    /** The directory provider, under the sync authority, gives the synced contacts. */
    @Test
    public void directoryProviderReturnsSyncedContacts() {
        StandIn.sync(token, SyncHelper.SyncType.Everything);
        Uri contacts = Uri.parse("content://" + DCApplication.getInstance().getProviderAuthority() + "/contacts");
        try (Cursor c = app.getContentResolver().query(contacts, null, "contactId = ?", new String[]{"5005"}, null)) {
            assertNotNull(c);
            assertTrue(c.moveToFirst());
            assertEquals("Eve", c.getString(c.getColumnIndexOrThrow("firstName")));
            assertEquals("Foster", c.getString(c.getColumnIndexOrThrow("lastName")));
        }
    }

    /**
     * The host's task manager hears the connectivity broadcast (a regained network refreshes)
     * and hands a service result addressed to the host to it (a log-out result returns to the entry point).
     */
    @Test
    public void connectivityAndServiceResultsReachTheHost() {
        NavigationActivity host = StandIn.host(token);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, refreshes());
        shadowOf(cm).setActiveNetworkInfo(up);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes());

        Intent result = new Intent(DCApplication.getInstance().getServiceResultAction())
                .putExtra("receiver", host.getName()).putExtra("service_name", "logout")
                .putExtra("task_type", RequestType.LogoutUser).putExtra("is_success", true);
        LocalBroadcastManager.getInstance(app).sendBroadcast(result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DirectoryEntryPoint.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private int refreshes() {
        int n = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (DCApplication.getInstance().getRefreshAction().equals(i.getAction())) n++;
        }
        return n;
    }

    /** A device with Play Services, WorkManager started as its initializer starts it, then a full sync. */
    private void syncWithWorkManager() throws Exception {
        StandIn.setStatic(ReminderScheduler.class, "cachedPlayServicesAvailable", true);
        StandIn.setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().build());
        StandIn.sync(token, SyncHelper.SyncType.Everything);
    }

    /** A shift's queued work of one kind, by the unique name ReminderScheduler gives it. */
    private WorkInfo work(String kind, long registration) throws Exception {
        CheckInItem shift = AppDatabase.shared().checkInItemModel().getCheckInItem(registration);
        String name = kind + " " + shift.getName() + " " + shift.getReminder_time_utc();
        return WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork(name).get().get(0);
    }

    /** Runs the work as WorkManager runs it, with its queued input. */
    private void run(WorkInfo info) throws Exception {
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        androidx.work.Data input = Executors.newSingleThreadExecutor()
                .submit(() -> work.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).input).get();
        new MyWorker(app, new WorkerParameters(info.getId(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
    }

    /** Runs the auto check-in service the worker started until it stops itself. */
    private void runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        AutoCheckInService service = Robolectric.buildService(AutoCheckInService.class, started).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf() ? true : null);
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("CheetahDirectoryPrefs", Context.MODE_PRIVATE);
    }

    private Notification notification(String title) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        fail("no notification " + title);
        return null;
    }



    private static <T extends Fragment> T screen(NavigationActivity host, Class<T> type) {
        return await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
