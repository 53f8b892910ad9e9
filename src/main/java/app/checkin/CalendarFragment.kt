/*
 * Shows a paged list of calendar entries for one group, with an all/mine switch, date and subtype
 * filters from a right-side menu, and a button that opens an event map. Filter state (mineOnly,
 * dateFrom, dateTo, subType, appIds) and the lock and menu flags live in an activity-scoped view
 * model. Switch clicks and menu results write that state, then loadAndScrollToDate and
 * refreshListState query again and pick an empty state. onCalendarReady builds the adapter and
 * feeds it the view model's pairs. Tapping an item locks the view model and launches a hash task,
 * and onResultReceived opens the item screen and releases the lock.
 */
package app.checkin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import adapters.CalendarAdapter
import adapters.StatsPagingAdapter
import app.contact.data.ContactHelper
import app.databinding.FragmentCalendarListingBinding
import app.fragments.BaseCheetahFragment
import app.groupsync.AppHashRoomAsyncCallable
import app.holders.TitleHolder
import app.map.EventMapFragment
import app.model.BaseSettings
import app.model.ScreenType
import app.model.getContextColor
import app.network.request.AppSubItemRequest
import app.ui2.ListScreen
import app.util.AppUtils
import app.animation.ViewAnimator2
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.fragment.AppSubItemFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.CalendarFiltersFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.CalendarPagingViewModelFactory
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper.SyncType
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CalendarPagingViewModel
import com.google.gson.Gson
import navigation.NavHost
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Paged calendar listing with an "all / mine" switch and a filters menu.
 */
class CalendarFragment : BaseCalendarListFragment<
        CalendarFragment.CalendarState, AppSubItem.WithCalPagingInfo, TitleHolder>(),
    CalendarAdapter.OnCalendarItemClickListener {

    /**
     * The view model is scoped to the activity, so the factory runs only for the first request;
     * later fragments get the existing instance whatever their groupId. getLong returns 0 when
     * "groupId" is absent, as with newInstance(title).
     */
    val viewModel: CalendarPagingViewModel by activityViewModels(
        factoryProducer = {
            CalendarPagingViewModelFactory(requireArguments().getLong("groupId"),
                DCApplication.getInstance()
            )
        }
    )

    /**
     * Stays null until onCalendarReady creates it, so refreshListState treats a null adapter like
     * a non-empty one and hides the empty state.
     */
    private var statsAdapter: StatsPagingAdapter? = null

    override fun getStatsAdapter(): StatsPagingAdapter? = statsAdapter

    /**
     * Set in inflateLayout; the three buttons are set in onCreateView, and reading any of them
     * earlier throws.
     */
    lateinit var binding: FragmentCalendarListingBinding
    lateinit var leftSwitch: Button
    lateinit var rightSwitch: Button
    lateinit var filtersBtn: Button

    /**
     * Used as the saveState key and as the caller name for the hash task; groupId 12 gives
     * "CalendarFragment_groupId=12", and any negative id gives the bare name.
     */
    override fun getName(): String =
        if (viewModel.groupId < 0L) "CalendarFragment" else "CalendarFragment_groupId=" + viewModel.groupId

    override fun getFragmentType(): ScreenType = ScreenType.Calendar

    val trackingName: String
        get() = "Calendar"

    override fun hasAttendingFilter(): Boolean = true

    override fun getProgressMessageId(): Int = R.string.calendar_wait_msg

    override fun getLayoutResId(): Int = R.layout.fragment_calendar_listing

    override fun createStateWrapper(): CalendarState {
        return CalendarState()
    }

    /**
     * setUpParams reports whether a reload is pending, and that result is stored as the
     * pending-refresh flag. There are three outcomes: pending shows the progress bar, an adapter
     * with zero rows shows the empty text, and anything else hides the empty state.
     */
    fun refreshListState() {
        val hasData: Boolean = viewModel.setUpParams(
            viewModel.subType,
            viewModel.dateFrom,
            viewModel.dateTo,
            viewModel.mineOnly)
        setPendingRefresh(hasData)
        if (isPendingRefresh) {
            showEmptyState(EmptyStateType.ToPB)
        } else {
            val adapter: StatsPagingAdapter? = statsAdapter
            if (adapter != null && adapter.itemCount == 0) {
                showEmptyState(EmptyStateType.ToText)
            } else {
                showEmptyState(EmptyStateType.Gone)
            }
        }
    }

    /**
     * Brings the switch visuals back in line with mineOnly after a state restore, without touching
     * the filters.
     */
    private fun applySwitchSelection() {
        if (viewModel.mineOnly) {
            showMineEvents()
        } else {
            showAllEvents()
        }
    }

    /**
     * Tab index 0 means all events, which matches switchState 0 in onRightMenuResult.
     */
    private fun showAllEvents() {
        ViewAnimator2.selectLeft(leftSwitch, true)
        ViewAnimator2.deselectRight(rightSwitch)
        highlightSwitches(leftSwitch, rightSwitch)
        fragmentController?.setTabIndex(0)
    }

    /**
     * Tab index 1 means only the user's events, which matches switchState 1.
     */
    private fun showMineEvents() {
        ViewAnimator2.deselectLeft(leftSwitch, true)
        ViewAnimator2.selectRight(rightSwitch)
        highlightSwitches(rightSwitch, leftSwitch)
        fragmentController?.setTabIndex(1)
    }

    fun highlightSwitches(selBtn: Button?, desBtn: Button?) {
        selBtn?.setTextColor(getContextColor(R.color.calendar_selected_switch_text))
        desBtn?.setTextColor(getContextColor(R.color.calendar_deselected_switch_text))
    }

    override fun inflateLayout(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lifecycle owner lets the layout's bindings observe the view model; the map button's
        // container starts hidden.
        binding = FragmentCalendarListingBinding.inflate(inflater)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        binding.fabEventMapContainer.visibility = View.GONE
        binding.fabEventMap.setOnClickListener(this)
        return binding.root
    }

    /**
     * Only after a pending refresh: the scrolled-to-top flag makes the next load-state callback
     * call syncScrollPosition, and the list jumps to row 0.
     */
    override fun onDataPostLoad() {
        if (isPendingRefresh) {
            setScrolledToTop(true)
            recyclerView?.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * The filters menu is shown only when the controller is a NavHost. isRightMenuSet is set
     * whenever a controller exists, and restoreState checks it before calling this again.
     */
    fun applyRightMenu() {
        val controller = fragmentController
        if (controller != null) {
            (controller as? NavHost)?.showRightMenuFragment(CalendarFiltersFragment.newInstance(viewModel.appIds))
            viewModel.isRightMenuSet = true
        }
    }

    override fun saveState() {
        fragmentController?.saveState(name, packNonConfigurationData())
    }

    /**
     * Ids passed in the arguments take priority. When none were passed, the calendar application
     * ids for the group are loaded from the database.
     */
    override fun readTitleArgument(args: Bundle?) {
        super.readTitleArgument(args)
        if (args != null) {
            viewModel.appIds = args.getLongArray("appIds")
        }
        if (viewModel.appIds == null) {
            viewModel.appIds = AppDatabase.shared(
            ).applicationModel(
            )
                .loadCalendarApplicationIds(
                    viewModel.groupId)
                .toLongArray()
        }
    }

    /**
     * The adapter captures mineOnly at this moment. The load-state listener uses the
     * scrolled-to-top flag once and then clears it.
     */
    override fun onCalendarReady() {
        showEmptyState(EmptyStateType.ToPB)
        statsAdapter = CalendarAdapter(viewModel.mineOnly, this, activity)
        (statsAdapter as CalendarAdapter).addLoadStateListener {
            if (isScrolledToTop) {
                syncScrollPosition()
                setScrolledToTop(false)
            }
        }
        recyclerView?.adapter = statsAdapter
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // pair that arrives while there is no controller is dropped.
        viewModel.pairs.observe(viewLifecycleOwner) { pair ->
            if (fragmentController != null) {
                bindCalendarData(pair.first, pair.second)
            }
        }
    }

    /**
     * The filters button dismisses the controller. The map button refreshes the map when it is
     * already the top screen, and otherwise adds a new one.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.filters -> {
                fragmentController?.dismiss()
            }
            R.id.fab_event_map -> {
                val peeked =
                    (fragmentController as? ListScreen)?.adapter?.peekType()
                if (peeked === ScreenType.EventMap) {
                    fragmentController?.refresh()
                } else {
                    val eventMapFragment = EventMapFragment.newInstance(viewModel.groupId)
                    fragmentController?.addFragment(eventMapFragment, "EventMapFor groupId: " + viewModel.groupId)
                }
            }
            // The switches go through onRightMenuResult with null filters, so only mineOnly
            // changes before the reload.
            R.id.left_switch -> onRightMenuResult(0, null)
            R.id.right_switch -> onRightMenuResult(1, null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps the entries from being doubled when the host has already added
        // items to the menu.
        menu.clear()
        inflater.inflate(R.menu.menu, menu)
        colorizeMenu(menu);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // These casts throw if the layout lacks these ids or uses another view type.
        leftSwitch = view.findViewById<View>(R.id.left_switch) as Button
        rightSwitch = view.findViewById<View>(R.id.right_switch) as Button
        filtersBtn = view.findViewById<View>(R.id.filters) as Button
        leftSwitch.setOnClickListener(this)
        rightSwitch.setOnClickListener(this)
        filtersBtn.setOnClickListener(this)
        return view
    }

    override fun onRefresh() {
        val controller = fragmentController
        if (controller != null) {
            // Resetting the page to -1 before the base refresh makes paging start over.
            currentPage = -1
            super.onRefresh()
            val bundle = Bundle()
            // appIds are sent as a JSON array string, so [3, 7] becomes "[3,7]". The contact id is
            // widened to a long.
            if (viewModel.appIds != null) {
                bundle.putString("appIds", Gson().toJson(viewModel.appIds))
            }
            bundle.putLong("myContactId", controller.myContactId.toLong())
            bundle.putString("token", controller.token)
            SyncHelper.requestCalendarSync(activity, bundle)
        }
    }

    override fun onReplace() {
        super.onReplace()
        // Clearing the flag makes the next restoreState install the filters menu again.
        viewModel.isRightMenuSet = false
        fragmentController?.clearAll()
    }

    /**
     * switchState 0 shows all events, 1 shows only the user's events, and any other value leaves
     * mineOnly unchanged.
     */
    override fun onRightMenuResult(switchState: Int, filters: List<String>?) {
        when (switchState) {
            0 -> {
                viewModel.mineOnly = false
                showAllEvents()
            }
            1 -> {
                viewModel.mineOnly = true
                showMineEvents()
            }
        }
        // For ["a", "b", "c"], dateFrom becomes "a", dateTo is cleared, and subType becomes "c";
        // index 1 is never read. Null entries become "".
        if (filters != null) {
            if (filters.size >= 2) {
                viewModel.dateFrom = (filters[0] as String?) ?: ""
                viewModel.dateTo = ""
            }
            if (filters.size >= 3) {
                viewModel.subType = (filters[2] as String?) ?: ""
            }
        }
        loadAndScrollToDate()
        refreshListState()
    }

    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)
        if (intent != null) {
            // Only Everything and CalendarOnly syncs stop the refresh indicator and refresh the
            // list; other sync types are ignored. A null intent refreshes without stopping the
            // indicator.
            when (SyncType.fromCode(intent.getIntExtra("sync_type", 0))) {
                SyncType.Everything, SyncType.CalendarOnly -> {
                    finishRefresh()
                    refreshListState()
                }
                else -> {
                }
            }
        } else {
            refreshListState()
        }
    }

    override fun onItemClick(item: AppSubItem.WithCalPagingInfo) {
        if (item == null) {
            return
        }
        val appSubItem = item.appSubItem
        if (appSubItem != null) {
            val controller = fragmentController
            if (controller != null) {
                val url: CharSequence? = appSubItem.url
                // A task starts only when the url is non-empty and the lock is free. This stops a
                // second tap from launching another task while one is running; onResultReceived
                // releases the lock.
                if (url != null && url.length != 0 && tryLockViewModel()) {
                    initDialog()
                    val hashCallable = AppHashRoomAsyncCallable(
                        name,
                        item.appSubItem, contactId, token)
                    viewModel.isWVOpen = true
                    controller.launchTask(hashCallable)
                    registered = true
                }
            }
        }
    }

    @Synchronized
    fun tryLockViewModel(): Boolean {
        if (!viewModel.isLocked) {
            viewModel.isLocked = true
            return true
        }
        return false
    }

    @Synchronized
    fun unlockViewModel() {
        viewModel.isLocked = false
    }

    override fun onResultReceived(result: AppSubItemRequest) {
        dismissPDialog()
        // A failed request or a missing hash counts as an error. The toast says to check the
        // connection when offline and shows the hash error otherwise.
        if (!result.isSuccess || result.hash == null) {
            if (!AppUtils.isConnectedToNetwork()) {
                Toast.makeText(
                    activity, requireActivity().resources
                        .getString(R.string.error_check_connection),
                    Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, requireActivity().resources
                    .getString(R.string.hash_error), Toast.LENGTH_LONG).show()
            }
        } else {
            // When the flag is set, the application id is logged as a string event.
            if (result.isFlag) {
                ContactHelper.trackEvent("" + result.application.applicationId)
            }
            val fragment = AppSubItemFragment
                .create(
                    result.subItem.id, result.subItem.name, result.hash,
                    false, false)
            fragmentController?.addFragment(
                fragment,
                result.application.name)
        }
        // Runs after both branches, so a failure also frees the view model for the next tap.
        unlockViewModel()
    }

    // Resolves the list position of the current item from the local database, or -1 when there is none.
    override fun createTask(): Callable<Int> = Callable {
        val refId = itemId
        if (refId != null) {
            // Lowercasing with Locale.ROOT keeps the query keys the same on every device locale,
            // for example under Turkish casing rules.
            AppDatabase.shared().appSubItemModel()
                .getScrollPositionOf(
                    refId,
                    viewModel.groupId,
                    viewModel.subType.lowercase(Locale.ROOT),
                    viewModel.dateFrom.lowercase(Locale.ROOT),
                    viewModel.dateTo.lowercase(Locale.ROOT),
                    viewModel.mineOnly)
        } else -1
    }

    override fun usesRightMenu(): Boolean {
        return true
    }

    /**
     * The base state is restored first, then the filters menu is installed once, then the switch
     * visuals are reapplied.
     */
    override fun restoreState(myState: CalendarState?) {
        super.restoreState(myState)
        if (!viewModel.isRightMenuSet) {
            applyRightMenu()
        }
        applySwitchSelection()
    }

    /**
     * Adds nothing to BaseSettings; it gives the base class a concrete state type.
     */
    class CalendarState : BaseSettings()

    companion object {

        /**
         * Sets only the title, so groupId reads as 0 and readTitleArgument loads appIds from the
         * database.
         */
        fun newInstance(title: String?): CalendarFragment {
            val fragment = CalendarFragment()
            val args = BaseCheetahFragment.bundleWithTitle(title)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Like newInstanceWithAppIds, but also stores an extra params bundle under "params".
         */
        fun newInstanceWithParams(
            title: String?,
            appIds: LongArray?,
            groupId: Long,
            params: Bundle?
        ): CalendarFragment {
            val fragment = CalendarFragment()
            val args = BaseCheetahFragment.bundleWithTitle(title)
            args.putLongArray("appIds", appIds)
            args.putLong("groupId", groupId)
            args.putBundle("params", params)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * A null appIds is stored as null, so readTitleArgument falls back to the database query.
         */
        fun newInstanceWithAppIds(title: String?, appIds: LongArray?, groupId: Long): CalendarFragment {
            val fragment = CalendarFragment()
            val args = BaseCheetahFragment.bundleWithTitle(title)
            args.putLongArray("appIds", appIds)
            args.putLong("groupId", groupId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
