/*
 * Runs the home screen, which has a header (subtitle, welcome text and top image), a swipeable
 * alert slider with a dot indicator, and a three-column grid of tiles, all fed by
 * HomePageViewModel. onCreateView binds the views. restoreState then builds the adapters and calls
 * refreshContent, which rebinds the header, alerts and tiles. refreshContent runs again when a
 * refresh finishes, when a group is picked and when a task completes. A tile click either opens
 * its URL, opens a screen chosen by the tile's view name for the chosen group, or narrows the grid
 * to the tile's submenu items. Both clicks and refreshes depend on the view model's chosenGroupId,
 * isRefreshing, tdList and sliderAlerts.
 */
package alerts

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapters.AlertAdapter
import app.adapters.DotAdapter
import app.checkin.ActivityFeedFragment
import app.checkin.CalendarFragment
import app.checkin.CheckInListFragment
import app.checkin.QRCodeMembershipFragment
import app.checkin.SelfCheckInFragment
import app.dialog.GroupPickerSheet
import app.model.AppType
import app.fragments.BaseCheetahFragment
import app.model.BaseModel
import app.model.ScreenType
import app.network.request.TaskResult
import app.ui2.ListScreen
import app.util.DeepLinkRouter
import app.util.WebDownloadHelper
import adapters.TileAdapter
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListingFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileEditFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.BrowserType
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.HomePageViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import java.util.Locale

/**
 * Registers itself as the listener for tile, alert and dot clicks and for group picks from the
 * picker sheet, so all user actions on the home screen arrive back in this class.
 */
class HomePageFragment : BaseCheetahFragment<BaseModel?>(), TileAdapter.OnTileClickListener,
AlertAdapter.OnAlertClickListener,
DotAdapter.OnDotClickListener,
GroupPickerSheet.GroupSelectListener {
    /**
     * Bound in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topImage: SimpleDraweeView
    private lateinit var welcomeTV: TextView
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerDots: RecyclerView
    private lateinit var rvButtonsGrid: RecyclerView
    /**
     * Created in setupViewPagers and setupButtonsGrid. Both must have run before refreshContent,
     * bindTiles, observeSliderAlerts or onTileClick touch these adapters.
     */
    private lateinit var alertsAdapter: AlertAdapter
    private lateinit var alertsDotsAdapter: DotAdapter
    private lateinit var buttonsAdapter: TileAdapter

    override fun getFragmentType(): ScreenType = ScreenType.HomePage

    private val viewModel: HomePageViewModel by viewModels()

    /**
     * Handles a tile click in three ways. A negative id only resets the grid filter. A tile with a
     * URL opens that URL. Otherwise, if a group is chosen, the tile's view name or submenu decides
     * what happens. groupName is the current subtitle, as passed in by onTileClick.
     */
    private fun handleTileClick(tileData: TileDataRM, groupName: String?) {
        // Used only as the group_id analytics value. For example, "North" stays "North", an empty
        // name becomes "(region)" and null becomes "(no region)".
        val regionName = if (groupName != null) groupName.ifEmpty { "(region)" } else "(no region)"
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // Passes null to setFilteredTiles and stops here, before any analytics or navigation.
        if (tileData.id < 0) {
            buttonsAdapter.setFilteredTiles(null)
            return
        }

        if (!groupName.isNullOrEmpty()) {
            firebaseAnalytics.setUserProperty("organization_name", groupName)
        }

        // When url is null, the code after the elvis operator below runs instead and routes the
        // click by the chosen group.
        tileData.url
            ?.let { uri: Uri ->
                logUrlEvents(tileData, uri, regionName, groupName)
                // The bare return exits handleTileClick itself, because let is inline. When no
                // session URL can be built, nothing opens and the group branch does not run.
                val deepLinkUrl = DeepLinkRouter.withSessionParams(
                    uri,
                    viewModel,
                    null,
                    viewState
                ) ?: return
                // External tiles try a Custom Tab. launchUrl can throw, for example when no
                // activity can handle the intent, and in that case the same URL opens in a
                // WebFragment.
                if (tileData.browserType === BrowserType.EXTERNAL) {
                    val customTabsIntent = WebDownloadHelper.createCustomTabsBuilder().build()
                    try {
                        customTabsIntent.launchUrl(requireContext(), Uri.parse(deepLinkUrl))
                    } catch (e: Exception) {
                        Log.e("HomePageFragment", "Unable to open custom tab", e)
                        // as DeepLinkRouter does, the page opens in the app instead
                        fragmentController?.addFragment(WebFragment.newInstance(tileData.title, deepLinkUrl), deepLinkUrl)
                    }
                } else {
                    // Non-external tiles open in the app, and the URL doubles as the fragment's
                    // tag.
                    fragmentController?.addFragment(
                        WebFragment.newInstance(tileData.title, deepLinkUrl),
                        deepLinkUrl,
                    )
                }
            }
            ?: viewModel.chosenGroupId.value?.let { groupId ->
                val group = AppDatabase.shared().groupModel().getGroup(groupId)
                // Reached only when a group id is chosen. With none, the click does nothing. A
                // view name takes priority. If there is no view name, a tile with submenu items
                // narrows the grid to them, and a tile with neither does nothing.
                if (!tileData.view.isNullOrEmpty()) {
                    logViewEvents(tileData, regionName, groupName)
                    // Lowercasing with Locale.US makes "Contacts" and "CONTACTS" match the same
                    // case without locale-specific rules. "self-checkin" and "checkin" both open
                    // the check-in list, and "checkin_admin" and "admin_checkin" both open the
                    // admin screen. Any name not listed does nothing.
                    when (tileData.view
                        ?.lowercase(Locale.US)) {
                        "groups" -> {
                            // Falls back to the generic contact listing title when the view model
                            // has no chosen group.
                            val groupChosenName = viewModel.getChosenGroup()?.name
                                ?: getString(R.string.contact_listing_title)
                            val groupListingFragment = GroupListingFragment.newInstance(
                                groupChosenName
                            )
                            fragmentController?.addFragment(
                                groupListingFragment,
                                groupListingFragment.getFragmentName()
                            )
                        }
                        // home_intake
                        "home_intake" -> {
                            // Looks for SHTML applications named "Home" in this group and opens
                            // the first one found. With no match, the click does nothing.
                            val applications = AppDatabase.shared().applicationModel()
                                .getApplicationsByGroupIdAndTypesAndNames(
                                    groupId,
                                    listOf(AppType.SHTML.typeName),
                                    listOf("Home")
                                )
                            if (applications.isNotEmpty()) {
                                val intakeFragment = WebFragment.newInstance("Intake", applications[0])
                                fragmentController?.addFragment(
                                    intakeFragment,
                                    intakeFragment.getFragmentName()
                                )
                            }
                        }

                        "contacts" -> {
                            // Passes both the view model's chosen group name and the name of the
                            // group loaded by id; either may be null.
                            val contactListingFragment = ContactListingFragment.newInstance(
                                groupId,
                                viewModel.getChosenGroup()?.name,
                                group?.name
                            )
                            fragmentController?.addFragment(
                                contactListingFragment,
                                contactListingFragment.getFragmentName()
                            )
                        }

                        "favorites" -> {
                            val favoritesTitle = getString(R.string.contact_listing_activity_fav)
                            val parentGroupName = viewModel.getChosenGroup()?.name
                                ?: getString(R.string.contact_listing_title)
                            // Favorites are scoped to the group id. The parent name falls back to
                            // the contact listing title just as in the groups case.
                            val favoritesFragment = FavoritesFragment.newGroupInstance(
                                favoritesTitle,
                                groupId,
                                parentGroupName
                            )
                            fragmentController?.addFragment(
                                favoritesFragment,
                                favoritesFragment.getFragmentName()
                            )
                        }

                        "activity" -> {
                            val activityFeedTitle = getString(R.string.feed_title)
                            // The second argument is null, so only the title and group id set up
                            // the feed.
                            val activityFeedFragment = ActivityFeedFragment.newForGroup(
                                activityFeedTitle, null,
                                groupId
                            )
                            fragmentController?.addFragment(
                                activityFeedFragment,
                                activityFeedFragment.getFragmentName()
                            )
                        }

                        "calendar" -> {
                            val calendarTitle = getString(R.string.calendar_listing_title)
                            // The calendar is created for this group with the calendar title and a
                            // null second argument.
                            val calendarFragment = CalendarFragment.newInstanceWithAppIds(calendarTitle, null, groupId)
                            fragmentController?.addFragment(
                                calendarFragment,
                                calendarFragment.getFragmentName()
                            )
                        }

                        "self-checkin" -> openCheckin(groupId)

                        "checkin" -> openCheckin(groupId)

                        "checkin_admin", "admin_checkin" -> openAdminCheckin(groupId)

                        "access_website" -> {
                            // Accepts any of five application names. The first result is opened
                            // and an empty result does nothing.
                            val applications = AppDatabase.shared().applicationModel()
                                .getApplicationsByGroupIdAndTypesAndNames(
                                    groupId,
                                    listOf("shtml"),
                                    listOf(
                                        "Access Website", "Website", "Access", "website", "site"
                                    )
                                )
                            if (applications.isNotEmpty()) {
                                val websiteFragment =
                                    WebFragment.newInstance("Access Website", applications[0])
                                fragmentController?.addFragment(
                                    websiteFragment,
                                    websiteFragment.getFragmentName()
                                )
                            }
                        }

                        "badge" -> if (fragmentController != null) {
                            // Built only when fragmentController is non-null, because its first
                            // and last names are read with !!. The external user id is looked up
                            // by the group id as a string.
                            val qrCodeFragment = QRCodeMembershipFragment.newInstance(
                                groupId,
                                viewState.getExtUserIdInGroup(groupId.toString()),
                                fragmentController!!.myFirstName,
                                fragmentController!!.myLastName
                            )
                            fragmentController?.addFragment(
                                qrCodeFragment,
                                qrCodeFragment.getFragmentName()
                            )
                        }

                        "user", "profile" -> {
                            val token = getString(R.string.contact_myprofile_title)
                            // The profile screen gets the "my profile" string as its only
                            // argument.
                            val profileEditFragment = ProfileEditFragment.create(token)
                            fragmentController?.addFragment(
                                profileEditFragment,
                                profileEditFragment.getFragmentName()
                            )
                        }
                        else -> {}
                    }
                } else if (tileData.submenuItems.size > 0) {
                    // Replaces the grid contents with the tile's submenu. A later click on a
                    // negative-id tile resets the filter with null.
                    buttonsAdapter.setFilteredTiles(tileData.submenuItems)
                }
            }
    }

    /**
     * The pager and its dots are always shown and hidden together.
     */
    private fun showViewPager() {
        viewPager.visibility = View.VISIBLE
        viewPagerDots.visibility = View.VISIBLE
    }

    /**
     * Hides the slider when the adapter holds null or an empty list. For example, zero alerts
     * removes both the pager and the dots from the layout.
     */
    private fun updateAlertsVisibility() {
        val alerts = alertsAdapter.getAlerts()
        if (alerts == null || alerts.isEmpty()) {
            hideViewPager()
        } else {
            showViewPager()
        }
    }

    private fun hideViewPager() {
        viewPager.visibility = View.GONE
        viewPagerDots.visibility = View.GONE
    }

    /**
     * Called on every refreshContent, so earlier observers are removed first. Without that, each
     * refresh would stack another observer and repeat every update. Null or not-yet-loaded results
     * are skipped.
     */
    private fun observeSliderAlerts() {
        viewModel.sliderAlerts.removeObservers(this)
        val liveDataAlerts = viewModel.sliderAlerts
        liveDataAlerts.observe(this) { alerts ->
            if (alerts == null || !alerts.isLoaded()) return@observe
            alertsAdapter.setAlerts(alerts)
            updateAlertsVisibility()
            // Only the first dot starts out selected
            val dotItems = alerts.mapIndexed { index, _ -> index == 0 }
            alertsDotsAdapter.setItems(dotItems)
            // Clears earlier change listeners so only one stays attached. Each change reloads the
            // adapter and the visibility, and moves the dot selection back to the first item.
            alerts.removeAllChangeListeners()
            alerts.addChangeListener { updatedAlerts ->
                alertsAdapter.setAlerts(updatedAlerts)
                updateAlertsVisibility()
                val updatedDotItems = updatedAlerts.mapIndexed { index, _ -> index == 0 }
                alertsDotsAdapter.setItems(updatedDotItems)
            }
        }
    }

    /**
     * Must run after onCreateView, since it uses viewPager and viewPagerDots, and before
     * observeSliderAlerts, which feeds these adapters.
     */
    private fun setupViewPagers() {
        alertsAdapter = AlertAdapter(requireContext())
        alertsDotsAdapter = DotAdapter(requireContext())

        alertsAdapter.setOnAlertClickListener(this)
        alertsDotsAdapter.setOnDotClickListener(this)

        viewPager.adapter = alertsAdapter
        // Keeps one page on each side laid out, so the neighbouring alerts can peek in beside the
        // current one.
        viewPager.offscreenPageLimit = 1
        viewPagerDots.adapter = alertsDotsAdapter
        viewPagerDots.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )

        // Both dimensions are in pixels. If they were 20 and 16, each page would shift by position
        // times -36 px, so the page at position 1 moves left by 36 and the page at -1 moves right
        // by 36.
        val pageMarginPx: Float = (resources.getDimension(R.dimen.viewpager_next_item_visible)
                + resources.getDimension(
            R.dimen.viewpager_current_item_horizontal_margin
        ))
        viewPager.setPageTransformer { page: View, position: Float ->
            page.translationX = -pageMarginPx * (position)
        }
        viewPager.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                R.dimen.viewpager_current_item_horizontal_margin
            )
        )
        // Keeps the dot selection in step with swipes. onDotClick handles the other direction.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                alertsDotsAdapter.selectedPosition = position
            }
        })
    }

    /**
     * The change listener is attached only to a managed tdList. Old listeners are removed first
     * because refreshContent calls this repeatedly. Invalid results are ignored.
     */
    private fun bindTiles() {
        if (viewModel.tdList != null && viewModel.tdList!!.isManaged()) {
            viewModel.tdList?.removeAllChangeListeners()
            viewModel.tdList?.addChangeListener { tiles ->
                if (!tiles.isValid()) return@addChangeListener
                buttonsAdapter.setTiles(tiles)
            }
        }

        // Sets the current list right away, even when it is null, so the grid does not wait for a
        // change notification.
        buttonsAdapter.setTiles(viewModel.tdList)
        buttonsAdapter.setOnTileClickListener(this)
        rvButtonsGrid.adapter = buttonsAdapter
    }

    /**
     * Must run before bindTiles, since it creates buttonsAdapter. Each call builds a new adapter
     * that shares the view model's tilesClicked.
     */
    private fun setupButtonsGrid() {
        rvButtonsGrid.layoutManager = GridLayoutManager(requireContext(), 3)
        val verticalDivider = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.VERTICAL
        )
        val horizontalDivider = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.HORIZONTAL
        )
        // If the divider drawable cannot be loaded, both decorations keep their default drawable.
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.divider,
            null
        )?.let {
            verticalDivider.setDrawable(it)
            horizontalDivider.setDrawable(it)
        }
        rvButtonsGrid.addItemDecoration(verticalDivider)
        rvButtonsGrid.addItemDecoration(horizontalDivider)

        buttonsAdapter = TileAdapter(viewModel.tilesClicked)
    }

    /**
     * Relies on the order set up in restoreState, because observeSliderAlerts and bindTiles both
     * need their adapters to exist.
     */
    private fun refreshContent() {
        updateHeader()
        observeSliderAlerts()
        bindTiles()
    }

    /**
     * Updates the screen header with subtitle, welcome text, and image.
     */
    private fun updateHeader() {
        // Keeps the previous subtitle when the view model has none, so the action bar is never
        // cleared by this step.
        subtitle = viewModel.subtitle ?: subtitle
        setActionBarSubTitle(subtitle)
        welcomeTV.text = viewModel.welcomeText
        topImage.setImageURI(viewModel.imageURL)
    }

    override fun getScreenName(): String {
        return "Home Page"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_page
    }

    /**
     * Builds the adapters before the first refreshContent. The refresh observer then re-applies
     * all content whenever isRefreshing becomes false; true or null values are ignored.
     */
    override fun restoreState(myState: BaseModel?) {
        super.restoreState(myState)
        setupViewPagers()
        setupButtonsGrid()
        refreshContent()
        viewModel.isRefreshing.observe(this) {
            if (it == false) { // Make sure it only fires on !refreshing
                // Resets the positions recorded while refreshing, then rebinds everything and
                // redraws the whole grid.
                buttonsAdapter.clearShownPositions()
                refreshContent()
                buttonsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun createStateWrapper(): BaseModel {
        return BaseModel()
    }

    override fun onActivityResumed() {
        // Refresh the group and user data once the update interval has passed.
        if (viewState.getLastJsonsDownload() + DCApplication.getInstance().getUpdateInterval() < Date().time) {
            viewModel.refreshGroupAndUserData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops repeated menu creation from adding duplicate items. The group
        // changer menu is shown only when there is more than one top-level group, and a null group
        // list throws on !!.
        menu.clear()
        val groups = AppDatabase.shared().groupModel().getTopLevelGroups()!!.toList()
        if (groups.size > 1) {
            inflater.inflate(R.menu.with_group_changer, menu)
        } else {
            inflater.inflate(R.menu.hp_menu, menu)
        }
    }

    /**
     * Returns false, so this fragment never consumes key presses.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance sets no arguments, so a fragment built by it skips this and keeps whatever
        // subtitle it already had.
        if (arguments != null) {
            subtitle = this.getString(R.string.home_page)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the five views from the view the base class returns. The !! makes a missing id
        // fail here, at creation, rather than later.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewPager = view.findViewById<ViewPager2>(R.id.static_alerts)!!
        viewPagerDots = view.findViewById<RecyclerView>(R.id.static_alerts_dots)!!
        topImage = view.findViewById<SimpleDraweeView>(R.id.top_image)!!
        welcomeTV = view.findViewById<TextView>(R.id.welcome_text)!!
        rvButtonsGrid = view.findViewById<RecyclerView>(R.id.recyclerview)!!
        return view
    }

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        // Only the group changer item is handled here; every other item, and null, goes to the
        // base class.
        if (item != null && item.itemId == R.id.group_changer) {
            showGroupChanger()
            return true
        }
        return super.onMenuItemSelected(item)
    }

    private fun showGroupChanger() {
        // Opens the picker with this fragment as listener, so a pick comes back through
        // onGroupSelected.
        GroupPickerSheet.create().apply {
            setListener(this@HomePageFragment)
        }.show(parentFragmentManager, this.getFragmentName())
    }

    /**
     * While a refresh is running, a click only records its position and does not navigate. When
     * the refresh ends, the observer in restoreState clears those positions.
     */
    override fun onTileClick(tile: TileDataRM, position: Int) {
        if (viewModel.isRefreshing.value == true) {
            buttonsAdapter.markPositionShown(position)
        } else {
            buttonsAdapter.clearShownPositions()
            handleTileClick(tile, subtitle)
        }
    }

    /**
     * Logs the same values twice, once as the standard select_content event and once as a custom
     * open_view event. The view name is cut to 100 characters, and a null view is logged as the
     * text "null".
     */
    private fun logViewEvents(tileData: TileDataRM, regionName: String?, groupName: String?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        if (!groupName.isNullOrEmpty()) {
            firebaseAnalytics.setUserProperty("organization_name", groupName)
        }

        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            tileData.title
        )
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            tileData.title
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        bundle.putString(
            FirebaseAnalytics.Param.CONTENT_TYPE,
            "view"
        )
        bundle.putString(
            FirebaseAnalytics.Param.CONTENT,
            "${tileData.view}".take(100)
        )
        bundle.putString("group_id", regionName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        val eventBundle = Bundle()
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tileData.title)
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tileData.title)
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "view")
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT, "${tileData.view}".take(100))
        eventBundle.putString("group_id", regionName)
        firebaseAnalytics.logEvent("open_view", eventBundle)
    }

    /**
     * Mirrors logViewEvents but logs the tile's URL, cut to 100 characters, as the content value.
     */
    private fun logUrlEvents(
        tileData: TileDataRM,
        url: Uri,
        regionName: String?,
        groupName: String?
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        if (!groupName.isNullOrEmpty()) {
            firebaseAnalytics.setUserProperty("organization_name", groupName)
        }

        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            tileData.title
        )
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            tileData.title
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        bundle.putString(
            FirebaseAnalytics.Param.CONTENT_TYPE,
            "url"
        )
        bundle.putString(
            FirebaseAnalytics.Param.CONTENT,
            url.toString().take(100)
        )
        bundle.putString("group_id", regionName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        val eventBundle = Bundle()
        eventBundle.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            tileData.title
        )
        eventBundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            tileData.title
        )
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "view")
        eventBundle.putString(
            FirebaseAnalytics.Param.CONTENT,
            url.toString().take(100)
        )
        eventBundle.putString("group_id", regionName)
        firebaseAnalytics.logEvent("open_view", eventBundle)
    }

    /**
     * Used for both the "checkin" and "self-checkin" tile views.
     */
    private fun openCheckin(groupId: Long) {
        val checkInFragment = CheckInListFragment.createForGroup(
            getString(R.string.checkin_title), groupId
        )
        fragmentController?.addFragment(
            checkInFragment, checkInFragment.getFragmentName()
        )
    }

    /**
     * Used for both admin check-in view names. Despite the name, it opens SelfCheckInFragment.
     */
    private fun openAdminCheckin(groupId: Long) {
        val adminCheckInFragment = SelfCheckInFragment.newInstance(
            getString(R.string.checkin_in_admin_title), groupId
        )
        fragmentController?.addFragment(
            adminCheckInFragment, adminCheckInFragment.getFragmentName()
        )
    }

    /**
     * Stores the new group before refreshing, so the header, alerts and tiles are read for that
     * group. A controller that is a ListScreen is also told to show its empty state.
     */
    override fun onGroupSelected(groupId: Long) {
        viewModel.setChosenGroupId(groupId)
        refreshContent()
        (fragmentController as? ListScreen)?.showEmpty()
    }

    /**
     * Only alerts with a non-empty URL open anything. The URL with session parameters added is
     * used both as the page address and as the fragment tag.
     */
    override fun onAlertClick(alert: AlertRM) {
        // Navigate to fragment with alert content
        if (alert.url != null && alert.url?.isNotEmpty() == true) {
            val urlWithContext =
                DeepLinkRouter.appendSessionParams(alert.url!!, viewModel, null, viewState)
            fragmentController?.addFragment(
                WebFragment.newInstance(alert.title, urlWithContext),
                urlWithContext
            )
        }
    }

    override fun onDotClick(position: Int) {
        // Scrolls with animation. The page change callback then moves the dot selection to match.
        viewPager.setCurrentItem(position, true)
    }

    override fun onTaskCompleted(result: TaskResult?) {
        // Any completed task result, including null, triggers a full refresh of the header, alerts
        // and tiles.
        refreshContent()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomePageFragment {
            return HomePageFragment()
        }
    }
}
