package app.contacts.xml;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;

import app.sync.model.DataRecord;
import app.account.AccountHelper;
import app.network.SyncAdapter;
import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import io.realm.Realm;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferencesManager;
import stubserver.StubServer;

/**
 * Test helper: the stand-in server started in-process, the app pointed at it by vc.server, and
 * Ann (contact 5001) signed in through the app's own requests.
 */
public final class StandIn {
    public static final String EMAIL = "ann.baker@example.org";
    public static final long ANN = 5001L;

    private StandIn() {
    }

    /** The normal permissions the manifest asks for, which a device grants at install. */
    public static void grantNormalPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_SYNC_SETTINGS,
                Manifest.permission.WRITE_SYNC_SETTINGS);
    }

    public static void start() throws Exception {
        System.setProperty("vc.server", StubServer.start());
    }

    public static void stop() {
        StubServer.stop();
        System.clearProperty("vc.server");
    }

    /**
     * A fresh install with the install-time permissions, the stand-in started and Ann signed in;
     * returns her token.
     */
    public static String startSignedIn() throws Exception {
        reset();
        start();
        grantNormalPermissions();
        return signIn();
    }

    /**
     * Signs Ann in as the activation does (code request, the code from the stand-in's outbox,
     * verify), which stores her groups; keeps her id and token in the prefs and returns the token.
     */
    public static String signIn() throws Exception {
        DirectoryRequests.authenticateEmail(EMAIL);
        List<String> sent = StubServer.outbox();
        String last = sent.get(sent.size() - 1);
        DataRecord verified = DirectoryRequests.verifyEmail(EMAIL, last.substring(last.lastIndexOf(' ') + 1), null, null);
        new PreferencesManager().processContactQuery(verified, null);
        return PreferencesManager.getDecryptedApiToken();
    }

    /** A sync as the sign-in requests it (manual, of the given type), run as the system runs the account's adapter. */
    public static void sync(String token, SyncHelper.SyncType type) {
        Bundle extras = new Bundle();
        extras.putLong("myContactId", ANN);
        extras.putString("token", token);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putInt("sync_type", type.getCode());
        new SyncAdapter(RuntimeEnvironment.getApplication(), false).onPerformSync(AccountHelper.getAccount(RuntimeEnvironment.getApplication()),
                extras, DCApplication.getInstance().getAccountName(), null, new SyncResult());
    }

    /** The navigation host started for Ann with her token, as the sign-in starts it. */
    public static NavigationActivity host(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("myContactId", ANN).putExtra("token", token);
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * A fresh install in a new process: the app keeps its preferences, device id, database, session token,
     * shown popup alert and update-check flags in static fields, which Robolectric keeps from one test to the next.
     */
    public static void reset() throws Exception {
        setStatic(PreferencesManager.class, "preferences", null);
        setStatic(PreferencesManager.class, "cachedDecryptedDeviceUuid", null);
        AppDatabase db = (AppDatabase) setStatic(AppDatabase.class, "INSTANCE", null);
        if (db != null) db.close();
        setStatic(AppDatabase.class, "OPEN_HELPER", null);
        // ContactHelper's query service keeps the database it was built on
        setStatic(app.contact.data.ContactHelper.class, "service", null);
        setStatic(DirectoryEntryPoint.class, "updateInProgress", false);
        setStatic(DirectoryEntryPoint.class, "updateFailed", false);
        BaseCheetahHostActivity.sessionToken = null;
        alerts.AlertPopupManager.Companion.setCurrentAlert(null);
        // Play Services looked up anew (the reminder tests set them present)
        setStatic(com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler.class, "cachedPlayServicesAvailable", null);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    public static Object setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    /** Runs the main looper until the value shows up; background tasks post their results to it. */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
        return null;
    }
}
