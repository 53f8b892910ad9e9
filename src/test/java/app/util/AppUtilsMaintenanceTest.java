package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.contacts.xml.StandIn;
import stubserver.StubServer;

/** The status (maintenance) service read by AppUtils.fetchMaintenanceInfo before sign-in, login and refresh. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsMaintenanceTest {

    @Before
    public void start() throws Exception {
        StandIn.reset();
        StandIn.start();
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    /** Off, then on with the server's message, then on without one (the app's own text). */
    @Test
    public void maintenanceFlagAndMessageComeFromTheStatusService() {
        assertFalse(AppUtils.fetchMaintenanceInfo().maintenance);

        StubServer.setMaintenance(true, "Back at noon");
        MaintenanceInfo on = AppUtils.fetchMaintenanceInfo();
        assertTrue(on.maintenance);
        assertEquals("Back at noon", on.message);

        StubServer.setMaintenance(true, "");
        MaintenanceInfo bare = AppUtils.fetchMaintenanceInfo();
        assertTrue(bare.maintenance);
        assertFalse(bare.message.isEmpty());
    }
}
