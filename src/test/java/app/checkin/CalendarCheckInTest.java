package app.checkin;

import static app.contacts.xml.StandIn.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.groupsync.CheckInTask;
import app.util.CheckInAction;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import app.contacts.xml.StandIn;
import app.util.DeepLinkRouter;

/**
 * The calendar, the self check-in list, check in at a shift and the membership
 * badge for Ann signed in against the stand-in, each opened as its home-page tile opens it
 * (DeepLinkRouter) in the navigation host, after the calendar/check-in sync the sign-in requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CalendarCheckInTest {

    private static final long REGION = 100L;
    private static final long SOUTH = 200L;

    private Application app;
    String token;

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

    /** The calendar tile lists the region's events from the calendar sync, each with Ann's registration state. */
    @Test
    public void calendarListsTheSeedEvents() {
        StandIn.sync(token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
        NavigationActivity host = StandIn.host(token);
        DeepLinkRouter.Companion.route(REGION, "calendar", host, null);
        View list = screen(host, CalendarFragment.class).getView();
        await(() -> shows(list, "Volunteer orientation") && shows(list, "Community blood drive") ? true : null);
        // Ann's registration state: registered for the orientation, not for the blood drive
        assertTrue(shows(rowOf(find(list, "Volunteer orientation")), app.getString(R.string.calendar_listing_marker_attending)));
        assertTrue(shows(rowOf(find(list, "Community blood drive")), app.getString(R.string.calendar_listing_marker_register)));
    }

    /** The check-in tile lists the shifts Ann is registered for. */
    @Test
    public void checkInListShowsMyShifts() {
        StandIn.sync(token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
        NavigationActivity host = StandIn.host(token);
        DeepLinkRouter.Companion.route(REGION, "checkin", host, null);
        View list = screen(host, CheckInListFragment.class).getView();
        await(() -> shows(list, "Shelter shift") && shows(list, "Blood drive greeting") ? true : null);
    }

    /** Opened after the North list, the South check-in list shows the South shift, not the North ones. */
    @Test
    public void checkInListOfTheOtherRegionShowsItsOwnShifts() {
        southListAfterTheNorthOne("checkin", CheckInListFragment.class);
    }

    /** Opened after the North admin list, the South admin list shows the South shift, not the North ones. */
    @Test
    public void adminListOfTheOtherRegionShowsItsOwnShifts() {
        southListAfterTheNorthOne("checkin_admin", SelfCheckInFragment.class);
    }

    /** Opens the route's list of the North Region, then of the South Region, in the same host. */
    private void southListAfterTheNorthOne(String route, Class<? extends Fragment> type) {
        StandIn.sync(token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
        NavigationActivity host = StandIn.host(token);
        DeepLinkRouter.Companion.route(REGION, route, host, null);
        View north = screen(host, type).getView();
        await(() -> shows(north, "Shelter shift") ? true : null);
        DeepLinkRouter.Companion.route(SOUTH, route, host, null);
        View list = screen(host, type).getView();
        await(() -> shows(list, "Night shelter watch") ? true : null);
        assertFalse(shows(list, "Shelter shift"));
    }

    /** A shift the server gives no end time reads as closed in the list and, tapped, on its check-in screen. */
    @Test
    public void shiftWithoutEndTimeReadsClosed() {
        StandIn.sync(token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
        NavigationActivity host = StandIn.host(token);
        DeepLinkRouter.Companion.route(SOUTH, "checkin", host, null);
        View list = screen(host, CheckInListFragment.class).getView();
        View row = rowOf(await(() -> find(list, "Night shelter watch")));
        assertTrue(shows(row, app.getString(R.string.checkin_closed_at_line, "?")));
        tap(row, row.findViewById(R.id.ripple_container));
        await(() -> shows(screen(host, CheckInMapFragment.class).getView(), app.getString(R.string.checkin_closed_at, "?")) ? true : null);
    }

    /** From the list, a shift's check-in asks first; its code (menu) checks Ann in at the stand-in. */
    @Test
    public void checkInWithTheShiftCodeIsSentAndStored() {
        StandIn.sync(token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
        NavigationActivity host = StandIn.host(token);
        CheckInMapFragment shift = openShelterShift(host);

        // the check-in button asks first (the host's info dialog); Cancel sends nothing
        shift.getView().findViewById(R.id.check_in_button).performClick();
        DialogFragment confirm = dialog(host, app.dialog.SimpleInfoDialogFragment.class);
        assertTrue(shows(confirm.getDialog().getWindow().getDecorView(), app.getString(R.string.checkin_are_you_sure)));
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag("infoDialog") == null ? true : null);

        shadowOf(host).clickMenuItem(R.id.checkin_code);
        DialogFragment input = dialog(host, app.dialog.AddressInputDialogFragment.class);
        AlertDialog codeDialog = (AlertDialog) input.getDialog();
        ((TextView) codeDialog.findViewById(R.id.edit)).setText("4711");
        codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> Boolean.TRUE.equals(AppDatabase.shared().checkInItemModel().getCheckInItem(8001L).is_checked_in()) ? true : null);
        // the stand-in kept it: the next check-in sync reads it back
        AppDatabase.shared().checkInItemModel().deleteAll();
        StandIn.sync(token, SyncHelper.SyncType.CheckInOnly);
        assertTrue(AppDatabase.shared().checkInItemModel().getCheckInItem(8001L).is_checked_in());
    }

    /** A check-in confirmed 2 km from the shift's place is refused with "Not in range". */
    @Test
    public void checkInFarFromTheShiftShowsNotInRange() {
        StandIn.sync(token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
        NavigationActivity host = StandIn.host(token);
        CheckInMapFragment shift = openShelterShift(host);
        Location far = new Location("fused"); // the location client's fix, 2 km north of the shelter
        far.setLatitude(39.7997);
        far.setLongitude(-89.6501);
        far.setAccuracy(10);
        shift.onLocationChanged(far);

        shift.getView().findViewById(R.id.check_in_button).performClick();
        DialogFragment confirm = dialog(host, app.dialog.SimpleInfoDialogFragment.class);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && shows(((DialogFragment) f).getDialog().getWindow().getDecorView(), app.getString(R.string.not_in_range_title))) ? true : null);
    }

    /** While Ann is checked in to the shelter, opening another shift asks her to check out first; OK opens the shelter. */
    @Test
    public void openingAnotherShiftWhileCheckedInAsksToCheckOutFirst() {
        StandIn.sync(token, SyncHelper.SyncType.AppSubItemsAndCheckInItems);
        CheckInItem shelter = AppDatabase.shared().checkInItemModel().getCheckInItem(8001L);
        assertTrue(new CheckInTask("in", shelter, null, null, "4711", StandIn.ANN, token, CheckInAction.CheckIn,
                shelter.getType(), null, null).execute());
        StandIn.sync(token, SyncHelper.SyncType.CheckInOnly);
        NavigationActivity host = StandIn.host(token);
        DeepLinkRouter.Companion.route(REGION, "checkin", host, null);
        View list = screen(host, CheckInListFragment.class).getView();
        ((View) rowOf(await(() -> find(list, "Blood drive greeting")))).performClick();

        DialogFragment ask = dialog(host, app.dialog.SimpleInfoDialogFragment.class);
        assertTrue(shows(ask.getDialog().getWindow().getDecorView(), app.getString(R.string.checkin_please_check_out_dialog_title)));
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shows(screen(host, CheckInMapFragment.class).getView(), "Shelter shift") ? true : null);
    }

    /** The badge tile shows Ann's name and the QR code of her id in the region. */
    @Test
    public void badgeShowsMyQrCode() {
        StandIn.sync(token, SyncHelper.SyncType.Everything);
        NavigationActivity host = StandIn.host(token);
        DeepLinkRouter.Companion.route(REGION, "badge", host, null);
        QRCodeMembershipFragment badge = screen(host, QRCodeMembershipFragment.class);
        assertTrue(shows(badge.getView(), "Ann Baker"));
        ImageView qr = badge.getView().findViewById(R.id.ivQrcode);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Opens the shelter shift from the check-in tile's list. */
    CheckInMapFragment openShelterShift(NavigationActivity host) {
        DeepLinkRouter.Companion.route(REGION, "checkin", host, null);
        View list = screen(host, CheckInListFragment.class).getView();
        ((View) rowOf(await(() -> find(list, "Shelter shift")))).performClick();
        CheckInMapFragment shift = screen(host, CheckInMapFragment.class);
        await(() -> shows(shift.getView(), "Shelter shift") ? true : null);
        return shift;
    }

    /** A finger down and up on the child's first pixel, through the row as the list hands it. */
    static void tap(View row, View child) {
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, child.getTop() + 1, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, child.getTop() + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T screen(NavigationActivity host, Class<T> type) {
        return await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    static DialogFragment dialog(NavigationActivity host, Class<? extends DialogFragment> type) {
        return await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
            }
            return null;
        });
    }

    /** The list row (the direct child of the RecyclerView) that holds the view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
