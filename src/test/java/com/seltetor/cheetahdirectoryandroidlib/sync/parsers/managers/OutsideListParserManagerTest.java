package com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.contacts.xml.StandIn;
import app.credentials.Credentials;
import hashparams.HashParamsBuilder;

/**
 * The per-application addresses that the group list hands out, signed (HashParamsBuilder) and
 * fetched (HttpStreamFetcher) as the feed, calendar and check-in syncs do, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideListParserManagerTest {

    private String token;

    @Before
    public void signIn() throws Exception {
        StandIn.reset();
        StandIn.start();
        token = StandIn.signIn();
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    /** The manager as AppSubItemSyncer/CheckInSyncer build it for one stored application. */
    private OutsideListParserManager manager(RApplication app) {
        GroupMemberDao.ExtUserGroup me = AppDatabase.shared().groupMemberModel()
                .getExtUserIdFromTopLevelGroupMember(StandIn.ANN, app.getGroupId());
        Credentials credentials = new Credentials(me.getExtUserId(), me.getExtGroupId());
        credentials.fallbackUid = new HashParamsBuilder(app, me.getExtUserId(), me.getExtGroupId(), StandIn.ANN, token);
        return new OutsideListParserManager(credentials, app);
    }

    private static RApplication app(long id) {
        return AppDatabase.shared().applicationModel().getApplicationByApplicationId(id);
    }

    /** The feed lists the newest post first with its likes; the calendar the next event first. */
    @Test
    public void feedAndCalendarItemsOfTheSeed() throws Exception {
        RApplication feed = app(1001L);
        List<AppSubItem> posts = manager(feed).fetchList(feed.getViewer_xml_url(), AppSubItem.class);
        assertEquals(2, posts.size());
        assertEquals("Blood drive results", posts.get(0).getName());
        assertEquals("Shelter drill on Saturday", posts.get(1).getName());
        assertEquals(Long.valueOf(1L), posts.get(1).getFilebucket_likes());

        RApplication calendar = app(1002L);
        List<AppSubItem> events = manager(calendar).fetchList(calendar.getViewer_xml_url(), AppSubItem.class);
        assertEquals(3, events.size());
        assertEquals("Volunteer orientation", events.get(0).getName());
        assertTrue(events.get(0).getIs_registered());
    }

    /** The check-in application lists the shifts Ann is registered for. */
    @Test
    public void checkInItemsOfTheSeed() throws Exception {
        RApplication checkIn = app(1003L);
        List<CheckInItem> shifts = manager(checkIn).fetchList(checkIn.getViewer_xml_url(), CheckInItem.class);

        // and, as Ann administers the region, each shift again as an admin row
        assertEquals(6, shifts.size());
        assertEquals(8001L, shifts.get(0).getRegistrationId());
        assertEquals("Shelter shift", shifts.get(0).getName());
        assertTrue(shifts.get(0).is_registered());
    }

    /** A hash the endpoint refuses ("Wrong hash") is asked anew once and the list still loads. */
    @Test
    public void refusedHashIsRenewedAndTheListLoads() throws Exception {
        RApplication feed = app(1001L);
        feed.setViewer_hash("stale");

        List<AppSubItem> posts = manager(feed).fetchList(feed.getViewer_xml_url(), AppSubItem.class);

        assertEquals(2, posts.size());
        assertNotEquals("stale", feed.getViewer_hash());
    }
}
