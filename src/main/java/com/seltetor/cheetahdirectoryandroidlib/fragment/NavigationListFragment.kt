/*
 * Builds the app's navigation menu and turns menu entries into the screens they open, without
 * drawing anything itself. The fixed top entries come from string arrays paired index by index
 * with TabType arrays, using a profile-only, reduced or full set. Group items are fetched by a
 * HomeMenuLoader task that the host ListScreen runs. A GetGroupApplications result reaching
 * onTaskCompleted replaces them, may move Feed, Contacts and Calendar into a separate section
 * list, rebuilds the menu, marks the fragment ready and resumes the host. createFragmentForItem
 * and getDefaultFragment map an entry to a fragment and fall back on each other, and the lists are
 * saved through a ScheduleResponse.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import app.fragments.FragmentFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import app.checkin.ActivityFeedFragment
import app.checkin.CalendarFragment
import app.checkin.CheckInListFragment
import app.checkin.QRCodeMembershipFragment
import app.checkin.SelfCheckInFragment
import app.fragments.BaseStatefulFragment
import app.groupsync.HomeMenuLoader
import app.groupsync.UpdateHashForBottomAppsAsyncCallable
import app.model.ApplicationGroup
import app.model.AppType
import app.model.BaseModel
import app.model.ScheduleResponse
import app.model.ScreenType
import app.model.TabType
import app.network.request.ListToggleRequest
import app.network.request.RequestType
import app.network.request.TaskResult
import app.ui2.ListScreen
import app.sync.model.GroupInfo
import app.util.AnalyticsTracker
import app.util.AppUtils
import alerts.HomePageFragment
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the host's FragmentFactory, so screens can be asked for by name, and keeps its item
 * lists in the base class's saved state.
 */
class NavigationListFragment : BaseStatefulFragment<ScheduleResponse>(), FragmentFactory {
    override fun getName(): String = "NavigationListFragment"
    /**
     * Written and read only through packState and restoreState, where it travels in the
     * ScheduleResponse members field.
     */
    private var topItems: MutableList<GroupInfo>? = null
    /**
     * Group items from the loader. Positions in this list follow menuItems when combined indexes
     * are computed, so its index i is reported as i plus the menuItems size.
     */
    private var bottomItems: MutableList<GroupInfo>? = null
    /**
     * Feed, Contacts and Calendar entries pulled out of bottomItems when the result names exactly
     * one group; top-level entries of those types open these in preference to the generic screen.
     */
    private var sectionItems: MutableList<GroupInfo>? = null
    /**
     * Fixed top-level entries rebuilt by buildMenuList; searched before bottomItems by every name
     * lookup.
     */
    private var menuItems: MutableList<GroupInfo>? = null
    /**
     * Becomes true only after handleBottomItemsResult accepts a loader result, and nothing in this
     * class sets it back to false.
     */
    private var ready = false
    override fun isReady(): Boolean = ready

    /** The host activity, which runs the menu's tasks and shows the screens it makes. */
    private val listScreen: ListScreen?
        get() = activity as? ListScreen

    private val userAccount: UserAccountData?
        get() = UserAccountData.instance()

    /**
     * No resource is used; inflateLayout supplies the view instead.
     */
    override fun getLayoutResId(): Int = 0

    /** The menu is added without a container and shows nothing itself. */
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    /**
     * The wrapper's items, owners and members fields carry bottomItems, sectionItems and topItems
     * through packState and restoreState.
     */
    override fun createStateWrapper(): BaseModel = ScheduleResponse()

    override fun getFragmentType(): ScreenType? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The base attaches every fragment as the host's current screen; the menu is none.
        fragmentController?.detachItem(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks the reduced menu when the database holds more than one top-level group. The flag
        // is a companion field, so this value is shared by every instance until a loader result
        // changes it.
        reducedMenu = AppDatabase.shared().groupModel().getTopLevelGroupsCount() > 1
    }

    /**
     * Linear scan that returns the first match; a null list or no match gives null.
     */
    private fun findItemByType(items: List<GroupInfo>?, type: TabType): GroupInfo? {
        if (items == null) {
            return null
        }
        for (h in items) {
            if (h.nmiType == type) {
                return h
            }
        }
        return null
    }

    /**
     * Profile, Spots and Favorites, and any request without a group, always get a fresh top item.
     * Other types look for a bottom item with both the same type and group, e.g. Calendar with
     * group 7 returns group 7's calendar entry if loaded, otherwise a generic Calendar top item.
     */
    private fun findItemByTypeAndGroup(type: TabType, groupId: Long?): GroupInfo {
        if (groupId == null) {
            return createTopItem(type)
        }
        when (type) {
            TabType.Profile, TabType.Spots, TabType.Favorites -> return createTopItem(type)
            else -> {}
        }
        for (i in 0 until (bottomItems?.size ?: 0)) {
            val h = bottomItems?.get(i)
            if (h != null && h.nmiType == type &&
                h.groupID == groupId
            ) {
                return h
            }
        }
        return createTopItem(type)
    }

    /**
     * The first case-insensitive name match wins, menu entries before group items; an unknown name
     * gives null rather than a default screen.
     */
    override fun getFragmentByName(name: String?): Fragment? {
        if (name == null) {
            return null
        }

        menuItems?.forEach {
            if (it.name.equals(name, ignoreCase = true)) {
                return createFragmentForItem(it)
            }
        }

        bottomItems?.forEach {
            if (it.name.equals(name, ignoreCase = true)) {
                return createFragmentForItem(it)
            }
        }
        return null
    }

    /**
     * A finished group sync always forces a reload, even when items are already loaded.
     */
    override fun onGroupsSyncCompletedUIThread() {
        fetchBottomItems(true)
    }

    /**
     * An entry matches when its name equals the given one ignoring case and the group IDs agree,
     * with a null ID on either side counting as agreement. The index is combined: with 7 menu
     * entries, a match at bottom position 2 is reported as 9.
     */
    private fun findItemByGroupAndName(groupId: Long?, name: String?): Pair<Int, GroupInfo>? {
        val m = menuItems
        // A null list becomes IntRange.EMPTY, whose first is greater than its last, so the loop
        // body never runs.
        val e1 = (if (m == null) null else m.indices) ?: IntRange.EMPTY
        for (i2 in e1.first..e1.last) {
            val h = menuItems!![i2]
            if (h.name.equals(name, ignoreCase = true) && (groupId == null || h.groupID == null || h.groupID == groupId)) {
                return Pair.create(i2, h)
            }
            if (i2 == e1.last) {
                break
            }
        }
        val j = bottomItems
        val e = (if (j == null) null else j.indices) ?: IntRange.EMPTY
        for (i in e.first..e.last) {
            val h = bottomItems!![i]
            if (h.name.equals(name, ignoreCase = true) && (groupId == null || h.groupID == null || h.groupID == groupId)
            ) {
                return Pair.create(i + menuItems!!.size, h)
            }
            if (i == e.last) {
                break
            }
        }
        return null
    }

    /**
     * Same combined indexing as findItemByGroupAndName, but any group matches.
     */
    private fun findItemByName(name: String?): Pair<Int, GroupInfo?>? {
        val m = menuItems
        val e1 = (if (m == null) null else m.indices) ?: IntRange.EMPTY
        for (i2 in e1.first..e1.last) {
            val h = menuItems?.get(i2)
            if (h?.name.equals(name, ignoreCase = true)) {
                return Pair.create(i2, h)
            }
            if (i2 == e1.last) {
                break
            }
        }
        val j = bottomItems
        val e = (if (j == null) null else j.indices) ?: IntRange.EMPTY
        for (i in e.first..e.last) {
            val h = bottomItems?.get(i)
            if (h?.name.equals(name, ignoreCase = true)) {
                return Pair.create(i + menuItems!!.size, h)
            }
            if (i == e.last)
                break
        }
        return null
    }

    /**
     * Both refresh paths force a reload of the group items.
     */
    fun onRefreshRequested() {
        fetchBottomItems(true)
    }

    fun onDataChanged() {
        fetchBottomItems(true)
    }

    /**
     * Serialized so overlapping refresh calls don't both replace the list. Without a host nothing
     * is loaded. Otherwise it loads when forced, when the list is null or when it is empty, so an
     * unforced call after a successful load does nothing.
     */
    @Synchronized
    protected fun fetchBottomItems(forceReload: Boolean) {
        if (listScreen == null) {
            return
        }
        if (bottomItems == null || forceReload ||
            bottomItems != null && (bottomItems?.size ?: 0) == 0
        ) {
            Log.v("NavigationListFragment", "Launching task to get bottom items")
            if (bottomItems == null) {
                // The loader is given this list object, so it must exist before the task is built.
                bottomItems = mutableListOf()
            }
            bottomItems?.let { bottomItemsProspective ->
                HomeMenuLoader(
                    this.name, allowedTypes, bottomItemsProspective
                ).apply {
                    listScreen?.launchTask(this)
                }
            }
        }
    }

    /**
     * False when there is no account, so such users get the full or reduced menu.
     */
    private val isProspectiveUser: Boolean
        get() = userAccount?.getOverallStatus() == UserAccountData.ProspectiveStatus.Prospective

    /**
     * Prospective users take precedence over the reduced flag. Names and types are paired by
     * position, so each string array must have no more entries than its type array: 7 full, 5
     * reduced and 1 profile-only. For example, the reduced array's second name becomes a Profile
     * entry. requireActivity throws if the fragment is detached.
     */
    protected fun buildMenuList() {
        val stringsArg: Array<String> // Screen names
        val tabTypesArg: Array<TabType> // Menu types, one per screen name
        if (isProspectiveUser) {
            // build a single "Prospective" menu:
            val str = getString(R.string.contact_myprofile_title)
            stringsArg = arrayOf(str)
            tabTypesArg = profileOnlyTypes
        } else if (reducedMenu) {
            stringsArg = requireActivity().resources.getStringArray(R.array.nav_drawer_screens_reduced)
            tabTypesArg = reducedMenuTypes
        } else {
            stringsArg = requireActivity().resources.getStringArray(R.array.nav_drawer_screens)
            tabTypesArg = fullMenuTypes
        }
        menuItems = ArrayList(stringsArg.size)
        for (i in stringsArg.indices) {
            val text = stringsArg[i]
            menuItems?.add(NavMenuTopItem(tabTypesArg[i], text))
        }
    }


    /**
     * Restores the lists from the wrapper, rebuilds the menu for the current flags and reloads
     * only if the restored group list is null or empty.
     */
    override fun restoreState(myState: BaseModel?) {
        super.restoreState(myState)
        val wrapper = myState as ScheduleResponse?
        bottomItems = wrapper?.items as MutableList<GroupInfo>?
        topItems = wrapper?.members as MutableList<GroupInfo>?
        sectionItems = wrapper?.owners as MutableList<GroupInfo>?
        buildMenuList()
        fetchBottomItems(false)
    }

    /**
     * Tries, in order, the stored home page pair of group ID and name, then for prospective users
     * an entry named home, then access website, then their profile. Everyone else without a stored
     * match gets the home page.
     */
    fun getDefaultFragment(): Fragment {
        val bProspectiveUser = isProspectiveUser
        val hp = AppUtils.getHomePagePair()
        if (hp != null) {
            val itemRec = findItemByGroupAndName(hp.first as Long?, hp.second as String?)
            if (itemRec != null) {
                return createFragmentForItem(itemRec.second!!)
            }
        }
        if (bProspectiveUser) {
            var page = findItemByName("home")
            if (page == null) {
                page = findItemByName("access website")
            }
            if (page == null) {
                return createFragmentForItem(createTopItem(TabType.Profile))
            } else {
                return createFragmentForItem(page.second!!)
            }
        } else {
            return HomePageFragment.newInstance()
        }
    }

    /**
     * Items with a group ID are loaded group entries and are dispatched by type, casting to
     * RApplication or ApplicationGroup. Items without one are top entries, and Feed, Contacts and
     * Calendar prefer the matching sectionItems group. Every unhandled case ends in
     * getDefaultFragment.
     */
    fun createFragmentForItem(item: GroupInfo): Fragment {
        val itemId = item.groupID
        if (itemId != null) {
            val group = if ((item is GroupInfo)) item else null
            if (group == null) {
                return getDefaultFragment()
            }
            // A group entry can't be opened until group items have been loaded, so the default
            // screen is used instead.
            if (bottomItems == null || (bottomItems?.size ?: 0) == 0) {
                return getDefaultFragment()
            }
            val params = HashMap<String, String?>()
            // Only the Feed and Calendar branches send this map with their analytics event.
            params[ExtraKey.GroupId.value] = group.groupID.toString()

            when (group.nmiType) {
                TabType.AppItem -> {
                    // An AppItem entry must be an RApplication, otherwise this cast throws.
                    val app: RApplication = group as RApplication
                    // Rewrites the app's urlWithHash in place before the web screen receives the
                    // same object.
                    resolveAppUrlHash(app)

                    val webView: Fragment = WebFragment.newInstance(app.name, app)
                    AnalyticsTracker.track(AnalyticsTracker.EventType.WEB_APP_ENTERED)
                    return webView
                }

                TabType.Feed -> {
                    AnalyticsTracker.trackWithParams(AnalyticsTracker.EventType.FEED_ENTERED, params)
                    val appGroup = group as ApplicationGroup
                    return ActivityFeedFragment.newForGroup(
                        resources.getString(R.string.feed_title), appGroup.itemIds, appGroup.groupID
                    )
                }

                TabType.Calendar -> {
                    AnalyticsTracker.trackWithParams(AnalyticsTracker.EventType.CALENDAR_ENTERED, params)
                    val appGroup = group as ApplicationGroup
                    return CalendarFragment.newInstanceWithAppIds(
                        resources.getString(R.string.calendar_listing_title), appGroup.itemIds, appGroup.groupID!!
                    )
                }

                TabType.Contacts -> {
                    AnalyticsTracker.track(AnalyticsTracker.EventType.CONTACTS_ENTERED)
                    val appGroup = group as ApplicationGroup
                    return ContactListingFragment.newInstanceForGroup(appGroup.description, appGroup.groupID, appGroup.description)
                }

                TabType.Checkin -> {
                    AnalyticsTracker.track(AnalyticsTracker.EventType.SELF_CHECK_IN)
                    val appGroup = group as ApplicationGroup
                    return CheckInListFragment.createWithAppIds(
                        getString(R.string.self_checkin_listing_title), appGroup.groupID!!, appGroup.itemIds
                    )
                }

                TabType.CheckinAdmin -> {
                    AnalyticsTracker.track(AnalyticsTracker.EventType.SELF_CHECK_IN_ADMIN)
                    val appGroup = group as ApplicationGroup
                    return SelfCheckInFragment.newInstanceWithIds(
                        getString(R.string.self_checkin_listing_title), appGroup.groupID!!, appGroup.itemIds, appGroup.extraItemIds
                    )
                }

                TabType.QRCode -> {
                    AnalyticsTracker.track(AnalyticsTracker.EventType.QRCodeMC)
                    val appGroup = group as ApplicationGroup
                    // The member's own first and last names come from the fragment controller.
                    return QRCodeMembershipFragment.newInstance(appGroup.groupID!!, appGroup.title, fragmentController.myFirstName, fragmentController.myLastName)
                }

                else -> {}
            }
        } else if (item.nmiType == TabType.HomePage) {
            return HomePageFragment.newInstance()
        } else if (item.nmiType == TabType.Feed) {
            AnalyticsTracker.track(AnalyticsTracker.EventType.FEED_ENTERED)
            var feed: Fragment? = null
            // When one group was detected, its feed replaces the default feed; without it, or if
            // the entry isn't an ApplicationGroup, the default feed is shown.
            if (sectionItems != null && findItemByType(sectionItems, TabType.Feed) != null) {
                val f = findItemByType(sectionItems, TabType.Feed)
                if (f is ApplicationGroup) {
                    feed = ActivityFeedFragment.newForGroup(
                        resources.getString(R.string.feed_title), f.itemIds, f.groupID
                    )
                }
            }
            if (feed == null) {
                feed = ActivityFeedFragment.newDefault()
            }
            return feed
        } else if (item.nmiType == TabType.Profile) {
            AnalyticsTracker.track(AnalyticsTracker.EventType.PROFILE_ENTERED)
            return ProfileEditFragment.create(resources.getString(R.string.contact_myprofile_title))
        } else if (item.nmiType == TabType.Contacts) {
            AnalyticsTracker.track(AnalyticsTracker.EventType.CONTACTS_ENTERED)
            if (sectionItems != null && findItemByType(sectionItems, TabType.Contacts) != null) {
                val f = findItemByType(sectionItems, TabType.Contacts)
                if (f is ApplicationGroup) {
                    return ContactListingFragment.newInstanceForGroup(f.description, f.groupID, f.description)
                }
            }
            return ContactListingFragment.newInstanceWithQuery(
                resources.getString(R.string.contact_listing_ab_title)
            )
        } else if (item.nmiType == TabType.Favorites) {
            AnalyticsTracker.track(AnalyticsTracker.EventType.FAVORITES_ENTERED)
            return FavoritesFragment.newGroupsInstance(
                resources.getString(R.string.contact_listing_activity_fav)
            )
        } else if (item.nmiType == TabType.Spots) {
            AnalyticsTracker.track(AnalyticsTracker.EventType.GROUP_LISTING_ENTERED)
            return GroupListingFragment.newInstance(resources.getString(R.string.group_home_top_groups))
        } else if (item.nmiType == TabType.Calendar) {
            AnalyticsTracker.track(AnalyticsTracker.EventType.CALENDAR_ENTERED)
            if (sectionItems != null && findItemByType(sectionItems, TabType.Calendar) != null) {
                val f = findItemByType(sectionItems, TabType.Calendar)
                if (f is ApplicationGroup) {
                    return CalendarFragment.newInstanceWithAppIds(
                        resources.getString(R.string.calendar_listing_title), f.itemIds, f.groupID!!
                    )
                }
            }
            return CalendarFragment.newInstance(resources.getString(R.string.calendar_listing_title))
        }
        return getDefaultFragment()
    }

    /**
     * A GroupInfo with no group ID, which sends it down createFragmentForItem's top-level branch.
     */
    class NavMenuTopItem(nmiType: TabType, nameArg: String?) : GroupInfo {
        private val type: TabType = nmiType
        private var displayName: String? = nameArg

        override fun getNMIType(): TabType {
            return type
        }

        override fun getGroupID(): Long? {
            return null
        }

        /**
         * A null display name is replaced once by AppUtils.normalizeHomeType and cached, so later
         * calls skip normalization.
         */
        override fun getName(): String {
            var name = displayName
            if (name == null) {
                name = AppUtils.normalizeHomeType(name)
                displayName = name
            }
            return name!!
        }

        override fun toString(): String {
            return "NavMenuTopItem: $displayName"
        }
    }

    /**
     * The field mapping must mirror restoreState: items for bottom, owners for section, members
     * for top.
     */
    override fun packState(): BaseModel {
        val response: ScheduleResponse = ScheduleResponse()
        response.items = bottomItems
        response.owners = sectionItems
        response.members = topItems
        return response
    }

    /**
     * Only GetGroupApplications results are handled, and they must be ListToggleRequest instances
     * for this cast.
     */
    override fun onTaskCompleted(result: TaskResult) {
        if (result.requestType == RequestType.GetGroupApplications) {
            val req: ListToggleRequest = result as ListToggleRequest
            handleBottomItemsResult(req)
        }
    }

    private fun handleBottomItemsResult(res: ListToggleRequest) {
        // Single pass, so an unusable result skips straight to the pending screen handling
        for (h in 1..1) {
            if (!res.isSuccess) {
                break
            }
            val items = res.items as MutableList<GroupInfo>?
            if (res.isEnabled || !(bottomItems == null || (bottomItems?.size ?: 0) != 0 || items == null || items.size != 0)) {
                // From here bottomItems and items are the same list, so later removals also
                // shorten items.
                bottomItems = items
                reducedMenu = false
                // The count is capped at 2: more than one group name means the reduced menu,
                // exactly one splits out the section, none also selects the reduced menu.
                val e0 = countGroupNameItems(items)
                if (e0 > 1 && !reducedMenu) {
                    sectionItems = null
                    showReducedMenu()
                } else if (e0 == 1) {
                    sectionItems = ArrayList()
                    // Drops the entry at index 0 before the moves. For example, [GroupName, Feed,
                    // Contacts, AppItem, Calendar] leaves section [Feed, Contacts, Calendar] and
                    // bottom [AppItem].
                    bottomItems?.removeAt(0)
                    sectionItems?.let { section ->
                        moveItemByType(section, bottomItems, TabType.Feed)
                        moveItemByType(section, bottomItems, TabType.Contacts)
                        moveItemByType(section, bottomItems, TabType.Calendar)
                    }
                } else if (e0 == 0) {
                    reducedMenu = true
                }
                buildMenuList()
                // The hash update runs on the pool with the host's sequence number and token, and
                // only when the shortened list still has items.
                if (items != null && items.size > 0) {
                    val screen = listScreen
                    screen?.launchTaskOnPool(
                        UpdateHashForBottomAppsAsyncCallable(
                            items, name, screen.sequenceNumber, screen.token
                        )
                    )
                }
                // Marks the menu usable and lets the host continue only after the lists and menu
                // are rebuilt.
                ready = true
                listScreen?.resume()
            }
        }
        // Runs whether or not the result was applied. A pending screen with a group must have a
        // type name TabType.fromName recognizes, or the non-null assertion throws; without a
        // group, an unknown name falls through createTopItem to a Feed item.
        val screenName = pendingScreenName
        if (screenName != null) {
            val type = TabType.fromName(screenName)
            val item: GroupInfo = if (pendingGroupId != null) {
                findItemByTypeAndGroup(type!!, pendingGroupId)
            } else {
                createTopItem(type)
            }
            // Cleared before the fragment is built, so each pending request is shown at most once.
            pendingScreenName = null
            pendingGroupId = null
            val target = createFragmentForItem(item)
            listScreen?.addFragment(target, null)
        }
    }

    /**
     * Sets the shared flag, then rebuilds the entries from the reduced arrays unless the user is
     * prospective.
     */
    private fun showReducedMenu() {
        reducedMenu = true
        buildMenuList()
    }

    /**
     * Every item is cast to GroupInfo, so the list must hold only GroupInfo instances.
     */
    private fun countGroupNameItems(items: MutableList<GroupInfo>?): Int {
        var nCount = 0
        var i = 0
        // Stops counting at 2, e.g. [GroupName, Feed, GroupName, GroupName] returns 2 after the
        // third element, which is all handleBottomItemsResult needs.
        while (i < (items?.size ?: 0) && nCount < 2) {
            val item = items?.get(i) as GroupInfo?
            if (item?.nmiType == TabType.GroupName) {
                ++nCount
            }
            i++
        }
        return nCount
    }

    /**
     * Moves only the first item of the given type, and only if one exists. The item must be a
     * GroupInfo.
     */
    private fun moveItemByType(to: MutableList<GroupInfo>, from: MutableList<GroupInfo>?, type: TabType) {
        val item = findItemByType(from, type)
        if (item != null) {
            to.add(item as GroupInfo)
            // Removes the first element equal to the moved item.
            from?.remove(item)
        }
    }

    /**
     * Leaves the app unchanged when it or its viewer_xml_url is null. Otherwise it passes the
     * URL's fragment, the part after the hash mark, which can be null, along with the current
     * urlWithHash to AppUtils.moveHashtagToEnd and stores the result.
     */
    private fun resolveAppUrlHash(app: RApplication?) {
        if (app == null) {
            return
        }
        if (app.viewer_xml_url == null) {
            return
        }
        val url = app.viewer_xml_url
        val urlHash = app.urlWithHash
        val uri = Uri.parse(url)
        app.urlWithHash = AppUtils.moveHashtagToEnd(uri.fragment, urlHash)
    }

    /**
     * GroupId's value is the key of the analytics parameter map in createFragmentForItem.
     */
    enum class ExtraKey(val value: String) {
        GroupId("GroupId"), GroupInfo(" group: ")
    }

    companion object {
        /**
         * A screen name and optional group requested before the menu loaded, shared by all
         * instances and consumed by the next loader result handled.
         */
        var pendingScreenName: String? = null
        var pendingGroupId: Long? = null
        /**
         * The app types passed to HomeMenuLoader when group items are fetched.
         */
        private val allowedTypes = arrayOf(
            AppType.HTML,
            AppType.FEED,
            AppType.CALENDAR,
            AppType.SHTML,
            AppType.APPS,
            AppType.SELF_CHECK_IN,
            AppType.SELF_CHECK_IN_ADMIN
        )
        /**
         * Paired by position with nav_drawer_screens.
         */
        private val fullMenuTypes = arrayOf(
            TabType.HomePage, TabType.Profile, TabType.Feed,
            TabType.Contacts, TabType.Favorites,
            TabType.Spots, TabType.Calendar
        )
        /**
         * Paired by position with nav_drawer_screens_reduced; it leaves out Contacts and Calendar.
         */
        private val reducedMenuTypes = arrayOf(
            TabType.HomePage, TabType.Profile,
            TabType.Feed, TabType.Favorites, TabType.Spots
        )
        private val profileOnlyTypes = arrayOf(TabType.Profile)
        /**
         * Each handled type gets an entry titled with the matching string from the application
         * context. A null type or any other type, such as AppItem, yields a Feed entry titled
         * feed_title.
         */
        fun createTopItem(nmiType: TabType?): NavMenuTopItem {
            return when (nmiType) {
                TabType.HomePage -> NavMenuTopItem(
                    TabType.HomePage,
                    DCApplication.getInstance().getString(R.string.home_page)
                )
                TabType.Feed -> NavMenuTopItem(
                    TabType.Feed,
                    DCApplication.getInstance().getString(R.string.feed_title)
                )
                TabType.Spots -> NavMenuTopItem(
                    TabType.Spots,
                    DCApplication.getInstance()
                        .getString(R.string.group_home_top_groups)
                )
                TabType.Contacts -> NavMenuTopItem(
                    TabType.Contacts,
                    DCApplication.getInstance().getString(R.string.contact_listing_title)
                )
                TabType.Favorites -> NavMenuTopItem(
                    TabType.Favorites,
                    DCApplication.getInstance()
                        .getString(R.string.contact_listing_activity_fav)
                )
                TabType.Calendar -> NavMenuTopItem(
                    TabType.Calendar,
                    DCApplication.getInstance().getString(R.string.calendar_listing_title)
                )
                TabType.Profile -> NavMenuTopItem(
                    TabType.Profile,
                    DCApplication.getInstance().getString(R.string.contact_myprofile_title)
                )
                else -> NavMenuTopItem(
                    TabType.Feed,
                    DCApplication.getInstance().getString(R.string.feed_title)
                )
            }
        }

        /**
         * Shared by all instances and not part of the saved state, so it keeps its last value
         * across fragment recreation; it starts as true.
         */
        private var reducedMenu = true
    }
}
