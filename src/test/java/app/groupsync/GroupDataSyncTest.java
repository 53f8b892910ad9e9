package app.groupsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.UserDataRM;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.contacts.xml.StandIn;
import prefs.PreferencesManager;
import stubserver.StubServer;

/**
 * Home page refresh: GroupDataSync reads the hierarchy and user config feeds (ApiService) of
 * the signed-in contact's applications from the stand-in into Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDataSyncTest {

    private Realm realm;

    @Before
    public void signIn() throws Exception {
        StandIn.reset();
        StandIn.start();
        StandIn.signIn();
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    private GroupDataRM group(long id) {
        return realm.where(GroupDataRM.class).equalTo("groupId", id).findFirst();
    }

    /** The greeting, alerts and tiles of each top-level group, the member's home tiles and the web token are stored. */
    @Test
    public void refreshStoresAlertsTilesAndWebToken() {
        new HomePageRefreshTask("refresh").execute();

        GroupDataRM north = group(100L);
        assertEquals("Welcome to the North Region", north.getGreeting());
        assertEquals(2, north.getHpAlerts().size());
        assertEquals(8, north.getTileItems().size());
        assertEquals("South Region", group(200L).getName());
        UserDataRM mine = realm.where(UserDataRM.class).equalTo("groupId", 100L).findFirst();
        assertEquals(6, mine.getHomeItems().size());
        assertNotNull(PreferencesManager.getWebToken());
    }

    /** While the status service reports maintenance, the refresh ends before the feeds. */
    @Test
    public void maintenanceSkipsTheFeeds() {
        StubServer.setMaintenance(true, "Back at noon");

        new HomePageRefreshTask("refresh").execute();

        assertNull(group(100L));
    }
}
