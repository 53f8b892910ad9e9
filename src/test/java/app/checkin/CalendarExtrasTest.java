package app.checkin;

import static app.contacts.xml.StandIn.await;
import static app.checkin.CalendarCheckInTest.find;
import static app.checkin.CalendarCheckInTest.rowOf;
import static app.checkin.CalendarCheckInTest.screen;
import static app.checkin.CalendarCheckInTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.ViewModelProvider;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.fragment.BarrelFilterBottomBoxFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.CalendarFiltersFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.events.ui.EventSearchSheet;
import app.map.CalendarViewModel;
import app.map.EventMapFragment;
import app.contacts.xml.StandIn;
import app.util.DeepLinkRouter;

/**
 * The calendar filters, the event map with its event search and the admin check-in
 * with QR scanning, for Ann (an administrator of the North Region) signed in against the
 * stand-in; the sign-in and helpers are CalendarCheckInTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CalendarExtrasTest {

    private static final long REGION = 100L;

    private final CalendarCheckInTest base = new CalendarCheckInTest();

    @Before
    public void signIn() throws Exception {
        base.signIn();
        StandIn.sync(base.token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
    }

    @After
    public void stop() throws Exception {
        base.stop();
    }

    /** The calendar's filters menu, a type picked and applied, leaves only events of that type. */
    @Test
    public void typeFilterNarrowsTheCalendar() {
        NavigationActivity host = StandIn.host(base.token);
        DeepLinkRouter.Companion.route(REGION, "calendar", host, null);
        CalendarFragment calendar = screen(host, CalendarFragment.class);
        View list = calendar.getView();
        await(() -> shows(list, "Volunteer orientation") && shows(list, "Community blood drive") ? true : null);

        list.findViewById(R.id.filters).performClick();
        frames(host); // the drawer slides in
        View menu = screen(host, CalendarFiltersFragment.class).getView();
        menu.findViewById(R.id.filter_2).performClick();
        View box = screen(host, BarrelFilterBottomBoxFragment.class).getView();
        ((View) await(() -> find(box, "Blood Drive")).getParent()).performClick(); // the wheel's row
        box.findViewById(R.id.done).performClick();
        await(() -> shows(menu, "Blood Drive") ? true : null);
        menu.findViewById(R.id.applyBtn).performClick();

        await(() -> !shows(list, "Volunteer orientation") && shows(list, "Community blood drive") ? true : null);
        assertFalse(shows(list, "First aid class"));
    }

    /** The calendar's map button opens the event map; its markers' data holds the region's events
     *  by place, and the sheet of one place narrows its events by the search text. The map button is
     *  hidden (GONE) since the first commit and nothing shows it; the map itself does not load here
     *  (no Play services), so onMapReady, which draws the markers and taps them, does not run. */
    @Test
    public void eventMapGroupsEventsByPlaceAndSearchNarrows() {
        NavigationActivity host = StandIn.host(base.token);
        DeepLinkRouter.Companion.route(REGION, "calendar", host, null);
        CalendarFragment calendar = screen(host, CalendarFragment.class);
        calendar.getView().findViewById(R.id.fab_event_map).performClick();
        screen(host, EventMapFragment.class);

        CalendarViewModel model = new ViewModelProvider(host).get(CalendarViewModel.class);
        Coordinate chapterHouse = new Coordinate(39.7817, -89.6501);
        await(() -> model.getResultMediator().getValue() != null
                && model.getResultMediator().getValue().getSecond().getEventsByCoordinate().containsKey(chapterHouse) ? true : null);
        assertEquals(2, model.getResultMediator().getValue().getSecond().getEventsByCoordinate().size());
        assertEquals(3, model.getResultMediator().getValue().getSecond().getAllEvents().size());

        // the sheet a marker tap shows for the Chapter House
        EventSearchSheet.Companion.newInstance(REGION, chapterHouse).show(host.getSupportFragmentManager(), "bottom_sheet");
        View sheet = screen(host, EventSearchSheet.class).getView();
        await(() -> shows(sheet, "Volunteer orientation") && shows(sheet, "First aid class") ? true : null);
        ((SearchView) sheet.findViewById(R.id.searchview)).setQuery("aid", false);
        await(() -> !shows(sheet, "Volunteer orientation") && shows(sheet, "First aid class") ? true : null);
        assertFalse(shows(sheet, "Community blood drive"));
    }

    /** The admin list of the region's shifts; a shift's scan of a member's badge code checks the
     *  member in at the stand-in. */
    @Test
    public void adminScanChecksTheMemberIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationActivity host = StandIn.host(base.token);
        DeepLinkRouter.Companion.route(REGION, "checkin_admin", host, null);
        View list = screen(host, SelfCheckInFragment.class).getView();
        View row = rowOf(await(() -> find(list, "Shelter shift")));
        assertTrue(shows(list, "Blood drive greeting"));
        row.findViewById(R.id.scan).performClick();
        CheckInScanFragment scan = screen(host, CheckInScanFragment.class);
        await(() -> shows(scan.getView(), "Shelter shift") ? true : null);

        // a camera frame showing Carla's badge (her member code as a QR code) reaches the analyzer the scan
        // set; CameraX finds no camera here (the bind fails and is logged), so the test hands the frame over
        ImageAnalysis analysis = await(() -> (ImageAnalysis) field(scan, "imageAnalysis"));
        ((ImageAnalysis.Analyzer) field(analysis, "mSubscribedAnalyzer")).analyze(frame("U-5003"));
        await(() -> shows(scan.getView(), "Carla Evans checked in to Shelter shift") ? true : null);
        // the stand-in kept it: the next check-in sync counts one attendee of the shift
        StandIn.sync(base.token, SyncHelper.SyncType.CheckInOnly);
        assertEquals(1, AppDatabase.shared().checkInItemModel().getCheckInAdminItems(REGION).stream()
                .filter(shift -> shift.getRegistrationId() == 8001L).findFirst().get().getAttendee_count());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Draws the screen for a second of frames, as the display would (animations run in computeScroll). */
    private static void frames(NavigationActivity host) {
        View decor = host.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A camera frame (YUV_420_888; its luminance plane) showing the text as a QR code. */
    private static ImageProxy frame(String text) {
        BitMatrix qr;
        try {
            qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        int w = qr.getWidth(), h = qr.getHeight();
        ByteBuffer luminance = ByteBuffer.allocateDirect(w * h);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) luminance.put((byte) (qr.get(x, y) ? 0 : 255));
        luminance.rewind();
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() { return w; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return luminance; }
        };
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return w; }
            @Override public int getHeight() { return h; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return new Image.Plane[] {plane}; }
            @Override public void close() { }
        };
        Object info = Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[] {ImageInfo.class},
                (p, m, args) -> m.getReturnType() == int.class ? 0 : null);
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
                (p, m, args) -> m.getName().equals("getImage") ? image : m.getName().equals("getImageInfo") ? info
                        : m.getReturnType() == int.class ? 0 : null);
    }
}
