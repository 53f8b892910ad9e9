/*
 * Drives the navigation drawer list: a fixed block of screen titles at the top, followed by bottom
 * items that a background task fetches. The static reduced flag chooses between a four-screen and
 * a six-screen fixed layout and shifts every fixed position; handleGroupResult resets it after
 * each applied fetch result, based on how many group headers came back. Row clicks, and a section
 * requested through the static pendingSection and pendingGroup, are turned into a list position,
 * and createFragment maps that position to the fragment to show while logging an analytics event.
 * bottomItems, featuredItems, screenTitles and selectedPosition are the shared state that every
 * step reads.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.app.Fragment;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.adapter.NavigationAdapter;
import com.seltetor.cheetahdirectoryandroidlib.directory.model.ApplicationModel;
import app.model.AppType;
import com.seltetor.cheetahdirectoryandroidlib.directory.model.Category;
import com.seltetor.cheetahdirectoryandroidlib.fragment.model.GroupedItem;
import com.seltetor.cheetahdirectoryandroidlib.fragment.model.ItemType;
import com.seltetor.cheetahdirectoryandroidlib.fragment.model.NavSection;
import com.seltetor.cheetahdirectoryandroidlib.fragment.model.NavState;
import com.seltetor.cheetahdirectoryandroidlib.fragment.model.StateSnapshot;
import com.seltetor.cheetahdirectoryandroidlib.fragment.state.SelectionInfo;
import com.seltetor.cheetahdirectoryandroidlib.listing.item.ListItem;
import com.seltetor.cheetahdirectoryandroidlib.task.FetchBottomItemsTask;
import com.seltetor.cheetahdirectoryandroidlib.task.ListUpdatedEvent;
import com.seltetor.cheetahdirectoryandroidlib.task.result.GroupApplicationsResult;
import com.seltetor.cheetahdirectoryandroidlib.task.result.TaskResult;
import com.seltetor.cheetahdirectoryandroidlib.utils.Analytics;
import com.seltetor.cheetahdirectoryandroidlib.utils.Analytics.AnalyticsEvent;
import com.seltetor.cheetahdirectoryandroidlib.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class NavigationListFragment extends BaseListFragment<NavState> {
    /**
     * Item types handed to FetchBottomItemsTask when bottom items are fetched.
     */
    public static final AppType[] defaultTypes = new AppType[]{
            AppType.HTML,
            AppType.FACEBOOK,
            AppType.FEED,
            AppType.CALENDAR,
            AppType.SHTML,
            AppType.APPS,
    };
    /**
     * A requested section (and optional group) is consumed and cleared in handleGroupResult once
     * the next group result arrives, whether or not that result changed the list.
     */
    public static String pendingSection = null;
    public static String pendingGroup = null;

    private NavigationAdapter adapter;
    private List<ListItem> bottomItems;
    private List<ListItem> featuredItems;
    private List<String> screenTitles;
    /**
     * Static, so it is shared by every instance and can be read by the static position helpers; it
     * starts true, giving the reduced layout until a fetch result says otherwise.
     */
    protected static boolean reduced = true;
    protected int selectedPosition = 0;
    protected List<Category> categories;
    /**
     * Keyed by object identity rather than equals and hashCode, so each model instance keeps its
     * own original extra path even when two models share a shortName or title and would hash
     * alike.
     */
    private final Map<ApplicationModel, String> baseExtraPaths = new IdentityHashMap<>();

    public NavigationListFragment() {
    }

    public static boolean getReduced() {
        return reduced;
    }
    /**
     * Sections not listed in the switch keep the default position 1.
     */
    public static int getSectionPosition(NavSection section) {
        int position = 1;
        switch(section) {
            case Feed:
                position = getFeedPosition();
                break;
            case Spots:
                position = getSpotsPosition();
                break;
            case Contacts:
                position = getContactsPosition();
                break;
            case Favorites:
                position = getFavoritesPosition();
                break;
            case Calendar:
                position = getCalendarPosition();
                break;
            case Profile:
                position = getProfilePosition();
                break;
        }

        return position;
    }

    /**
     * Number of fixed screens: 4 in the reduced layout, 6 in the full one; positions below this
     * count take the fixed branch of createFragment.
     */
    private static int getFixedCount() {
        return reduced? 4: 6;
    }

    /**
     * Full layout: Feed 0, Contacts 1, Profile 2, Favorites 3, Spots 4, Calendar 5. Reduced
     * layout: Feed and Contacts both 0, Profile and Calendar both 1, Favorites 2, Spots 3; because
     * createFragment tests Feed before Contacts and Profile before Calendar, reduced position 0
     * opens Feed and position 1 opens Profile.
     */
    private static int getFeedPosition() {
        return 0;
    }

    private static int getContactsPosition() {
        return reduced? 0: 1;
    }

    public static int getProfilePosition() {
        return reduced? 1: 2;
    }

    public static int getFavoritesPosition() {
        return reduced? 2: 3;
    }

    public static int getSpotsPosition() {
        return reduced? 3: 4;
    }

    private static int getCalendarPosition() {
        return reduced? 1: 5;
    }

    @Override
    protected void initAdapter() {
        adapter = new NavigationAdapter(getActivity(), host, this.screenTitles, this.bottomItems);
        listView.setAdapter(adapter);
        this.updateSelection();
    }

    protected void updateSelection() {
        // A row is checked only when it lies inside the visible range: the titles alone if no
        // bottom items exist, otherwise titles plus bottom items; a negative position checks
        // nothing.
        if (this.selectedPosition >= 0 && this.screenTitles != null) {
            if (this.bottomItems == null) {
                if (this.selectedPosition < this.screenTitles.size()) {
                    listView.setItemChecked(this.selectedPosition, true);
                }
            } else if (this.selectedPosition < this.screenTitles.size() + this.bottomItems.size()) {
                listView.setItemChecked(this.selectedPosition, true);
            }
        }
    }

    @Override
    protected void loadScreenTitles() {
        if (!reduced) {
            // Picks the title array that matches the current layout, so reduced must be set before
            // this call.
            this.screenTitles = Arrays.asList(getActivity().getResources().getStringArray(R.array.nav_drawer_screens));
        } else {
            this.screenTitles = Arrays.asList(getActivity().getResources().getStringArray(R.array.nav_drawer_screens_reduced));
        }
    }

    @Override
    protected void loadBottomItems(boolean forceReload) {
        // Fetches when there is no list yet, when it is empty, or when a reload is forced.
        if (this.bottomItems == null || forceReload || this.bottomItems != null && this.bottomItems.size() == 0) {
            Log.v("NavigationListFragment", "Launching task to get bottom items");
            // A list is created first so the task is always given a non-null list.
            if (this.bottomItems == null) {
                this.bottomItems = new ArrayList<>();
            }

            FetchBottomItemsTask task = new FetchBottomItemsTask(this.getActivity(), this.getName(), defaultTypes, this.bottomItems);
            host.executeTask(task);
        }

    }

    private int countGroupHeaders(List<ListItem> items) {
        int q = 0;
        // Stops counting at 2, since callers only tell apart zero headers, one header, and more
        // than one.
        for(int i = 0; i < items.size() && q < 2; i++) {
            if (items.get(i).getItemType() == ItemType.GroupName) {
                q++;
            }
        }


        return q;
    }

    private void removeHiddenScreens() {
        // Drops indexes 1 and 5 of the full title array (the full-layout Contacts and Calendar
        // slots), leaving four titles to match the reduced layout, then rebuilds the adapter so
        // the list uses the shorter titles.
        List list = new ArrayList<>();
        for(int i = 0; i < this.screenTitles.size(); i++) {
            if (i != 1 && i != 5) {
                list.add(this.screenTitles.get(i));
            }
        }

        this.screenTitles = list;
        reduced = true;
        adapter = new NavigationAdapter(this.getActivity(), host, this.screenTitles, this.bottomItems);
        listView.setAdapter(adapter);
        this.updateSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskCompleted(TaskResult result) {
        switch(result.getType()) {
            case GetGroupApplications:
                this.handleGroupResult((GroupApplicationsResult)result);
                break;
            default:
        }

    }

    protected void handleGroupResult(GroupApplicationsResult result) {
        // Applied only on success and only when the result changed, or when the current list is
        // empty and the result holds a non-null empty list; otherwise only the pending-section and
        // selection steps below run.
        if (result.isSuccess() && (result.isChanged() || this.bottomItems.size() == 0 && result.getItems() != null && result.getItems().size() == 0)) {
            this.bottomItems = result.getItems();
            // Reset to the full layout before the header count decides the final layout.
            reduced = false;
            int groups = this.countGroupHeaders(this.bottomItems);
            // Two or more group headers: no featured items and the reduced layout.
            if (groups > 1 && !reduced) {
                this.featuredItems = null;
                this.removeHiddenScreens();
            } else if (groups == 1) {
                this.featuredItems = new ArrayList<>();
                this.bottomItems.remove(0);
                this.featuredItems.add(this.bottomItems.remove(0));
                this.featuredItems.add(this.bottomItems.remove(0));
                this.featuredItems.add(this.bottomItems.remove(0));
            } else if (groups == 0) {
                reduced = true;
            }

            // Titles are reloaded for the final value of reduced, which also replaces the list
            // built by removeHiddenScreens with the reduced title array.
            this.loadScreenTitles();
            this.adapter.setScreenTitles(this.screenTitles);
            this.refreshBottomItems();
            if (result.getItems() != null && result.getItems().size() > 0) {
                host.postEvent(new ListUpdatedEvent(result.getItems(), this.getName(), host.getAccountId(), host.getDirectoryId()));
            }
        }

        if (pendingSection != null) {
            NavSection section = NavSection.fromName(pendingSection);
            int position;
            if (pendingGroup != null) {
                // With a group, the position is looked up relative to that group's header in the
                // bottom items.
                position = this.getSectionPositionInGroup(section, pendingGroup);
            } else {
                position = getSectionPosition(section);
            }

            // Cleared before the fragment is shown so that a request is handled only once.
            pendingSection = null;
            pendingGroup = null;
            Fragment fragment = this.createFragment(position);
            if (fragment != null) {
                host.showFragment(fragment, (String)null);
            }
        }

        // A selection held by the host overrides the local selectedPosition.
        SelectionInfo selectionInfo = host.getSelectionInfo();
        if(selectionInfo != null) {
            selectedPosition = selectionInfo.getPosition();
            setSelectedPosition(selectedPosition);
        }

        if (host != null) {
            host.onSelectionChanged(selectedPosition);  // Notify the host of the current selection
        }
    }

    private boolean isGroupHeader(int position) {
        // Only rows past the title block can be group headers; the bottom index is the position
        // minus the title count.
        return this.screenTitles != null && position >= this.screenTitles.size()? this.bottomItems.get(position - this.screenTitles.size()).getItemType() == ItemType.GroupName: false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored unless the host is ready and allows navigation, and header rows never
        // open a fragment.
        if (host.isReady() && host.canNavigate() && !this.isGroupHeader(position)) {
            this.selectedPosition = position;
            this.updateSelection();
            Fragment fragment = this.createFragment(position);
            if (fragment != null) {
                host.openFragment(position, fragment);
            }
        }

    }

    /**
     * Spots, Favorites and Profile always use their fixed positions. Feed, Contacts and Calendar
     * are placed after the matching group header at bottom index i: titles size + 1 + i, then +1
     * and +2. Example: 4 titles and the header at index 3 give Feed 8, Contacts 9, Calendar 10,
     * and position 8 maps back to bottom index 4, the row right after the header. If no header
     * matches, the fixed position is used.
     */
    private int getSectionPositionInGroup(NavSection section, String group) {
        int position;
        if (group == null) {
            position = getSectionPosition(section);
        } else {
            position = this.screenTitles.size() + 1;
            switch(section) {
                case Spots:
                case Favorites:
                case Profile:
                    position = getSectionPosition(section);
                    break;
                default:
                    for(int i = 0; i < this.bottomItems.size(); ++i) {
                        ListItem item = this.bottomItems.get(i);
                        if (item.getItemType() == ItemType.GroupName && item.getGroup().equals(group)) {
                            if (section == NavSection.Feed) {
                                position += i;
                                return position;
                            }

                            if (section == NavSection.Contacts) {
                                position += i + 1;
                                return position;
                            }

                            if (section == NavSection.Calendar) {
                                position += i + 2;
                                return position;
                            }
                        }
                    }

                    position = getSectionPosition(section);
            }
        }

        return position;
    }

    @Override
    public Fragment createFragment(int position) {
        ListItem item;
        // Fixed screens come first; each branch logs its own analytics event before building the
        // fragment.
        if (position < this.getFixedCount()) {
            if (position == getFeedPosition()) {
                Analytics.logEvent(AnalyticsEvent.FEED_ENTERED);
                if (this.featuredItems == null) {
                    return FeedFragment.newInstance(position, this.getResources().getString(R.string.feed_title));
                }
                // With featured items, Feed opens for the first featured entry's source and group
                // instead of the general feed.
                GroupedItem featured = (GroupedItem)this.featuredItems.get(0);
                return FeedFragment.newGroupInstance(position, this.getResources().getString(R.string.feed_title), featured.getSourceId(), featured.getGroup());
            } else if (position == getProfilePosition()) {
                Analytics.logEvent(AnalyticsEvent.PROFILE_ENTERED);
                return ProfileFragment.newInstance(position, this.getResources().getString(R.string.contact_myprofile_title));
            } else if (position == getContactsPosition()) {
                Analytics.logEvent(AnalyticsEvent.CONTACTS_ENTERED);
                if (this.featuredItems == null) {
                    return ContactsFragment.newInstance(position, this.getResources().getString(R.string.contact_listing_ab_title));
                }
                GroupedItem featured = (GroupedItem)this.featuredItems.get(1);
                return ContactsFragment.newGroupInstance(position, featured.getAppId(), featured.getGroup(), featured.getAppId());
            } else if (position == getFavoritesPosition()) {
                Analytics.logEvent(AnalyticsEvent.FAVORITES_ENTERED);
                return FavoritesFragment.newInstance(position, this.getResources().getString(R.string.contact_listing_activity_fav));
            } else if (position == getSpotsPosition()) {
                Analytics.logEvent(AnalyticsEvent.GROUP_LISTING_ENTERED);
                return GroupsFragment.newInstance(position, this.getResources().getString(R.string.group_home_top_groups));
            } else {
                if (position == getCalendarPosition()) {
                    Analytics.logEvent(AnalyticsEvent.CALENDAR_ENTERED);
                    if (this.featuredItems == null) {
                        return CalendarFragment.newInstance(position, this.getResources().getString(R.string.calendar_listing_title));
                    }
                    GroupedItem featured = (GroupedItem)this.featuredItems.get(2);
                    return CalendarFragment.newGroupInstance(position, this.getResources().getString(R.string.calendar_listing_title), featured.getSourceId(), featured.getGroup());
                }

                // A fixed position that matches no screen falls back to the Feed position.
                return this.createFragment(0);
            }
        } else {
            // Without bottom items no row past the titles can be resolved, so the Feed position is
            // used instead.
            if(this.bottomItems == null) {
                return createFragment(0);
            }

            // Bottom rows are indexed by position minus the title count, the same mapping
            // isGroupHeader uses.
            item = this.bottomItems.get(position - this.screenTitles.size());
            Map map = new HashMap<>();
            // Every bottom-row event carries the item's group under the GroupId key.
            map.put(AnalyticsKey.GroupId.value, item.getGroup());
            if (item.getItemType() == ItemType.AppItem) {
                ApplicationModel model = (ApplicationModel)item;
                // Must run before WebFragment.newInstance so the fragment receives the model with
                // its extra path already combined.
                applyFragmentParams(model);
                WebFragment fragment = WebFragment.newInstance(position, item.getDisplayName(), model);
                Analytics.logCustomEvent(Analytics.appEventPrefix + item.getDisplayName(), map);
                return fragment;
            } else if (item.getItemType() == ItemType.Feed) {
                Analytics.logEventWithParams(AnalyticsEvent.FEED_ENTERED, map);
                GroupedItem groupedItem = (GroupedItem)item;
                return FeedFragment.newGroupInstance(position, this.getResources().getString(R.string.feed_title), groupedItem.getSourceId(), groupedItem.getGroup());
            } else if (item.getItemType() == ItemType.Calendar) {
                Analytics.logEventWithParams(AnalyticsEvent.CALENDAR_ENTERED, map);
                GroupedItem groupedItem = (GroupedItem)item;
                return CalendarFragment.newGroupInstance(position, this.getResources().getString(R.string.calendar_listing_title), groupedItem.getSourceId(), groupedItem.getGroup());
            } else if (item.getItemType() == ItemType.Contacts) {
                Analytics.logCustomEvent(AnalyticsEvent.CONTACTS_ENTERED.getEventName() + AnalyticsKey.GroupInfo.value + item.getAppId(), map);
                GroupedItem groupedItem = (GroupedItem)item;
                return ContactsFragment.newGroupInstance(position, groupedItem.getAppId(), groupedItem.getGroup(), groupedItem.getAppId());
            } else {
                // Any other item type falls back to the Feed position.
                return this.createFragment(0);
            }
        }
    }

    private void applyFragmentParams(ApplicationModel model) {
        if (model != null && model.url != null) {
            // Takes the part of the URL after '#' and joins it with the extra path the model had
            // before its first join.
            String intentFragmentData = Uri.parse(model.url).getFragment();
            // The first extra path seen for this instance, even a null one, is recorded once, so
            // later calls always combine with that value instead of stacking on an already
            // combined path.
            if (!baseExtraPaths.containsKey(model)) {
                baseExtraPaths.put(model, model.getExtraPath());
            }
            String extraPath = baseExtraPaths.get(model);
            model.setExtraPath(UrlUtils.combinePaths(intentFragmentData, extraPath));
        }

    }

    public void refreshBottomItems() {
        // The adapter must already exist, which initAdapter ensures before results are handled.
        this.adapter.setBottomItems(this.bottomItems);
    }

    @Override
    public void onContentReload() {
        this.loadBottomItems(true);
    }

    @Override
    public void onContentRefresh() {
        this.loadBottomItems(true);
    }

    @Override
    public void setSelectedPosition(int position) {
        // The position is stored even when the list view is not built yet; initAdapter applies it
        // later through updateSelection.
        this.selectedPosition = position;
        if (listView != null) {
            this.updateSelection();
        }

    }

    @Override
    public StateSnapshot packState() {
        // packState and restoreState must use the same slot for each list, or restored state puts
        // items in the wrong list.
        NavState state = new NavState();
        state.a = this.bottomItems;
        state.b = this.featuredItems;
        state.c = this.categories;
        return state;
    }

    @Override
    public String getName() {
        return "NavigationListFragment";
    }

    @Override
    protected void restoreState(NavState state) {
        this.bottomItems = state.a;
        this.categories = state.c;
        this.featuredItems = state.b;
    }

    @Override
    public void onContentUpdate() {
        this.loadBottomItems(true);
    }


    /**
     * Each value is used as the GroupId map key or as text inserted into custom analytics event
     * names.
     */
    enum AnalyticsKey {
        GroupId("GroupId"), GroupInfo(" group: ");

        String value;
        AnalyticsKey(String value) {
            this.value = value;
        }
    }
}
