/*
 * Keeps a bounded screen history as argument Bundles rather than fragment objects, and builds a
 * fresh fragment when an entry is popped. push saves a fragment's args at the tail. pop removes
 * the tail, reads its "fragment_type" ScreenType, and creates the matching fragment class with the
 * saved args. The history is last-in first-out and capped at 40 entries. On overflow it discards
 * the second-oldest entry, so the very first screen survives.
 */
package app.directory;

import java.util.Deque;
import java.util.LinkedList;

import app.checkin.CalendarFragment;
import app.checkin.CheckInListFragment;
import app.checkin.CheckInMapFragment;
import app.checkin.CheckInMaplessFragment;
import app.checkin.CheckInScanFragment;
import app.checkin.QRCodeMembershipFragment;
import app.checkin.SelfCheckInFragment;
import app.checkin.ActivityFeedFragment;
import app.map.EventMapFragment;
import app.model.ScreenType;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListingFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupHomeFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;
import alerts.HomePageFragment;
import fragments.BaseFragment;

public class FragmentStack {

    /**
     * Cap on stored entries; the 41st push triggers one trim back to 40.
     */
    final int maxSize = 40;

    /**
     * The oldest entry sits at the head and the newest at the tail; push and pop both work at the
     * tail.
     */
    Deque<HistoryEntry> history = new LinkedList<HistoryEntry>();

    public void push(BaseFragment fragment)
    {

        // Only the args Bundle is stored; the pushed fragment object is not kept.
        HistoryEntry he = new HistoryEntry( fragment.getFragmentArgs() );
        history.addLast( he );
        // limit cache size
        if( history.size() > maxSize ) {

            // keep the oldest entry and drop the one after it
            HistoryEntry second = history.removeFirst();
            // With 41 entries e1..e41, e1 is taken off, e2 is discarded and e1 is put back,
            // leaving e1, e3..e41, which is 40 entries.
            history.removeFirst();
            history.addFirst( second );

        }
    }

    public int size() { return history.size(); }

    public ScreenType peekType() {
        // Reads the newest entry without removing it, so the history must not be empty.
        return (ScreenType)history.peekLast().args.getSerializable("fragment_type");
    }

    public BaseFragment pop()
    {
        if( history.isEmpty() )
            return null;

        // The entry is removed before its type is checked, so an entry with a null or unmapped
        // type is still consumed and pop returns null.
        HistoryEntry hentry = history.removeLast();
        ScreenType ftype = (ScreenType)hentry.args.getSerializable("fragment_type");

        if( ftype == null )
            return null;

        BaseFragment frag = null;

        switch(ftype) {
            // ---------------------
            case Calendar: {
                // Event calendar
                frag = new CalendarFragment();
            } break;

            case EventMap: {
                frag = new EventMapFragment();
            } break;

            case Contact:
            {
                frag = new ContactFragment();
            } break;

            case ContactListing: {
                frag = new ContactListingFragment();
            } break;

            case Favorites: {
                frag = new FavoritesFragment();
            } break;

            case Feed: {
                frag = new ActivityFeedFragment();
            } break;

            case GroupHome: {
                frag = new GroupHomeFragment();
            } break;

            case GroupListing: {
                frag = new GroupListingFragment();
            } break;

            case WebFragment: {
                // Web Fragment
                frag = new WebFragment();
            } break;

            // -----------------
            case SelfCheckin: {
                frag = new CheckInListFragment();
            } break;

            case SelfAdminCheckin: {
                frag = new SelfCheckInFragment();
            } break;

            case SelfAdminScan: {
                frag = new CheckInScanFragment();
            } break;

            case QRCodeMembershipCard: {
                frag = new QRCodeMembershipFragment();
            } break;

            case CheckInMap: {
                frag = new CheckInMapFragment();
            } break;

            case CheckInMapless: {
                frag = new CheckInMaplessFragment();
            } break;

            // ------------------
            case HomePage: {
                frag = new HomePageFragment();
            } break;

            default:
                return null;
        }

        // The new fragment receives the same Bundle instance that was pushed.
        frag.setArgs( hentry.args );

        return frag;
    }
}
