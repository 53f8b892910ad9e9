package app.contacts.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sync.model.DataRecord;
import listener.ContactsListener;

/**
 * The directory XML API as the sync asks it (DirectoryRequests and the SAX handlers), answered by
 * the stand-in server from its seed.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryServerTest {

    /**
     * Ann's decrypted API token, which StandIn.signIn reads back from the preferences; each
     * request in a test passes it.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // The reset has to come first: it drops the cached preferences and the database instance,
        // so sign-in runs as on a fresh install.
        StandIn.reset();
        StandIn.start();
        token = StandIn.signIn();
        // The clear runs after sign-in, so anything sign-in wrote to Room is gone before the
        // test's own fetch.
        AppDatabase.shared().clearAllTables();
    }

    @After
    public void stop() {
        // Stopping also clears the vc.server property, so no later test reaches a server that is
        // no longer running.
        StandIn.stop();
    }

    /** Group sync: groups, applications with their signed addresses, and members reach Room. */
    @Test
    public void groupListStoresGroupsAppsAndMembers() throws Exception {
        ContactsListener listener = new ContactsListener(null, StandIn.ANN);
        DirectoryRequests.fetchGroupList(StandIn.ANN, token, listener);
        listener.flush();

        AppDatabase db = AppDatabase.shared();
        // The seed has two top-level groups, 100 and 200; group 110 sits under 100.
        assertEquals(2, db.groupModel().getTopLevelGroups().size());
        assertEquals("Disaster Services", db.groupModel().getGroupByGroupId(110L).getName());
        assertEquals(Long.valueOf(100L), db.groupModel().getGroupByGroupId(110L).getTopLevelGroupId());
        RApplication feed = db.applicationModel().getApplicationByApplicationId(1001L);
        // the type the feed queries of the database select
        assertEquals("activity", feed.getType());
        assertEquals("NR-100", feed.getExtGroupID());
        assertTrue(feed.getViewer_xml_url().startsWith(System.getProperty("vc.server") + "/app/1001/"));
        assertNotNull(feed.getExpirationTimeAsDate());
        // Ann's membership in top-level group 100 maps to external user U-5001 and external group
        // NR-100, the same group id the feed carries.
        GroupMemberDao.ExtUserGroup me = db.groupMemberModel().getExtUserIdFromTopLevelGroupMember(StandIn.ANN, 100L);
        assertEquals("U-5001", me.getExtUserId());
        assertEquals("NR-100", me.getExtGroupId());
    }

    /** Contact sync: every contact sharing a top-level group with Ann is stored. */
    @Test
    public void contactListStoresTheDirectory() throws Exception {
        // The stored count here is 6. isEmpty() is true on success, as in the token test, where
        // the refused call gives false.
        DataRecord result = DirectoryRequests.fetchContactCount(System.currentTimeMillis(), StandIn.ANN, token);

        assertTrue(result.isEmpty());
        assertEquals(6, result.getData());
        assertEquals("Foster", AppDatabase.shared().contactModel().getContactByContactId(5005L).getLastName());
    }

    /** The seed's favourite is read, one added and removed, and the list read back each time. */
    @Test
    public void favoritesAreReadChangedAndReadBack() throws Exception {
        // getData returns an untyped value, so each call's result is cast to the shape that
        // request gives.
        List<Favorite> seeded = (List<Favorite>) DirectoryRequests.fetchFavorites(StandIn.ANN, token).getData();
        assertEquals(1, seeded.size());
        assertEquals(5005L, seeded.get(0).getFavoriteContactId());
        assertEquals(StandIn.ANN, seeded.get(0).getContactId());

        // The data is the new favourite's id paired with a flag that is true for this fresh add.
        Pair<Long, Boolean> added = (Pair<Long, Boolean>) DirectoryRequests.addFavorite(StandIn.ANN, token, 5002L).getData();
        assertTrue(added.second);
        List<Favorite> two = (List<Favorite>) DirectoryRequests.fetchFavorites(StandIn.ANN, token).getData();
        assertEquals(2, two.size());
        // The added favourite comes second, after the seeded one.
        assertEquals(added.first.longValue(), two.get(1).getFavoriteId());

        // After deletion the data is Boolean.FALSE, and the list is back to one entry.
        assertEquals(Boolean.FALSE, DirectoryRequests.deleteFavorite(StandIn.ANN, token, added.first).getData());
        assertEquals(1, ((List) DirectoryRequests.fetchFavorites(StandIn.ANN, token).getData()).size());
    }

    /** The features of Ann's groups, per group. */
    @Test
    public void featuresComePerGroup() throws Exception {
        List<Feature> features = (List<Feature>) DirectoryRequests.fetchFeatures(StandIn.ANN, token).getData();

        Map<String, Boolean> noGps = new HashMap<>();
        for (Feature f : features) {
            // Only selfcheckinnogps is kept, keyed by the group id as a string. The same feature
            // is off for group 100 and on for 200.
            if (f.getName().equals("selfcheckinnogps")) noGps.put(String.valueOf(f.getGroupId()), f.isEnabled());
        }
        assertEquals(Boolean.FALSE, noGps.get("100"));
        assertEquals(Boolean.TRUE, noGps.get("200"));
    }

    /** A push token is registered (no act tag) and removed (act=delete); a wrong API token is refused. */
    @Test
    public void notificationTokenIsSavedThenRemoved() throws Exception {
        DataRecord saved = DirectoryRequests.resendNotificationToken(StandIn.ANN, token, "push-1");
        assertTrue(saved.isEmpty());
        assertEquals("Token saved", saved.getTitle());

        DataRecord removed = DirectoryRequests.sendNotificationToken(StandIn.ANN, token, "push-1");
        assertTrue(removed.isEmpty());
        assertEquals("Token removed", removed.getTitle());

        // A wrong API token is refused: isEmpty() is false and the title carries the server's
        // message.
        DataRecord refused = DirectoryRequests.resendNotificationToken(StandIn.ANN, "not-the-token", "push-1");
        assertFalse(refused.isEmpty());
        assertEquals("Invalid token", refused.getTitle());
    }
}
