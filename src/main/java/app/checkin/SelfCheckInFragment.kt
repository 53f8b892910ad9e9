/*
 * Shows a calendar-paged list of check-in items for one group, with the group id kept in an
 * activity-scoped view model. The companion factories build the arguments, readArguments unpacks
 * them, and onCalendarReady installs a CheckInAdapter and observes viewModel.pairs, turning each
 * emission into a date-keyed map of headers with running positions. A row tap either launches a
 * hash task whose result opens a web view or pushes a scan screen. A flag on the activity intent
 * makes onResume refresh after the web view, and onRefresh requests a check-in sync that
 * onSyncCompletedUIThread later finishes.
 */
package app.checkin

import adapters.CheckInAdapter
import adapters.StatsPagingAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.activityViewModels
import app.fragments.BaseCheetahFragment
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CheckInAdminFastScrollViewModel
import com.google.gson.Gson
import app.checkin.BaseCalendarListFragment.EmptyStateType
import app.holders.CheckInHolder
import app.model.ScreenType
import app.model.getContextColor
import app.network.request.RequestType
import app.network.request.TaskResult
import app.network.request.WebHashRequest
import app.groupsync.CheckInAppHashTask
import java.util.TreeMap
import java.util.concurrent.Callable

class SelfCheckInFragment : BaseCalendarListFragment<StatefulFragment.UploadRequest, CheckInItem.WithCalPagingInfo, CheckInHolder>(), CheckInAdapter.OnAttendanceClickListener, CheckInAdapter.OnScanListener {
    private var adminAppIds: LongArray? = null
    /**
     * Scoped to the activity, so groupId written in readArguments is the value later read by the
     * listing, the tasks and the scroll-position query.
     */
    private val viewModel: CheckInAdminFastScrollViewModel by activityViewModels()


    /**
     * Does nothing unless mainView exists and is resumed; the pushed list receives the current
     * group and loadedIds under the tag "check-in".
     */
    private fun openListing() {
        mainView?.let {
            if(!it.isResumed)
                return
            val title = this@SelfCheckInFragment.getString(R.string.self_checkin_listing_title)
            val listFragment =CheckInListFragment.createWithAppIds(title,viewModel.groupId, loadedIds)
            it.addFragment(listFragment, "check-in")
        }
    }

    override fun readArguments(arguments: Bundle?) {
        super.readArguments(arguments)
        arguments?.let {
            // getLongArray yields null when the key is absent, and getLong yields 0, not -1, for a
            // missing groupId.
            loadedIds = it.getLongArray("appIds")
            adminAppIds = it.getLongArray("admin_appIds")
            viewModel.groupId = it.getLong("groupId")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Clearing happens only when the admin item is not already there, which drops items other
        // screens put in the menu before this one is inflated.
        if (menu.findItem(R.id.checkin_admin) == null) {
            menu.clear()
        }

        inflater.inflate(R.menu.self_checkin_admin_menu, menu)

        // Resolves the theme attribute to a resource id, falling back to -1 when the theme lacks
        // it; the typed array is recycled straight after.
        val attributes = requireActivity().theme.obtainStyledAttributes(intArrayOf(R.attr.title_img_color))
        val iconRes = attributes.getResourceId(0, -1)
        attributes.recycle()

        val listItem = menu.findItem(R.id.checkin_admin)
        listItem.setOnMenuItemClickListener { onCheckInMenuClick(it) }
        val n = menu.size()
        for (i in 0 until n) {
            // SRC_ATOP paints the colour only over the icon's opaque pixels, so each icon keeps
            // its shape but takes the theme tint.
            menu.getItem(i).icon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getContextColor(iconRes), BlendModeCompat.SRC_ATOP)
        }
    }

    private fun onCheckInMenuClick(item: MenuItem): Boolean {
        openListing()
        return true
    }

    override fun onCalendarReady() {
        val view = mainView ?: return

        // The progress-style empty state stays until data arrives; the text state replaces it only
        // for an empty result while no sync is running.
        showEmptyState(EmptyStateType.ToPB)
        val listAdapter = CheckInAdapter(activity, this, this)
        setListAdapter(listAdapter)
        recyclerView?.adapter = getStatsAdapter()
        viewModel.pairs.observe(viewLifecycleOwner) { calendar ->
            val map: TreeMap<String, CalendarStats> = TreeMap()
            // Headers are shifted cumulatively: with rowcounts 3 and 2 and stored positions 0, the
            // second header becomes 0+(0+3)=3 and the third 0+(3+2)=5, because prev was already
            // updated earlier in the loop.
            for (i in calendar.first.indices) {
                val calendarStats = calendar.first[i]
                calendarStats.header_index = i
                if (i > 0) {
                    val prev = calendar.first[i - 1]
                    calendarStats.position = calendarStats.position + (prev.position + prev.rowcount)
                }
                // TreeMap sorts headers by the main_date string; headers sharing a date overwrite
                // each other, the last one winning.
                map[calendarStats.main_date] = calendarStats
            }
            if (calendar.first.isEmpty() && !SyncHelper.isSyncing(requireActivity())) {
                showEmptyState(EmptyStateType.ToText)
            }
            statsByDate = (map)
            // calendar.second is the paged item data, submitted together with the header map and
            // the header list.
            submitCalendarData(calendar.second, map, calendar.first)
        }
    }

    /**
     * Holds the adapter that getStatsAdapter hands to the base class; it is set in
     * onCalendarReady.
     */
    private var listAdapter: StatsPagingAdapter? = null

    fun setListAdapter(listAdapter: StatsPagingAdapter?) {
        this.listAdapter = listAdapter
    }

    override fun getStatsAdapter(): StatsPagingAdapter? {
        return listAdapter;
    }

    override fun getTitle(): String {
        return "Check In Admin"
    }

    override fun getFragmentType(): ScreenType {
        return ScreenType.SelfAdminCheckin
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_calendar_listing
    }

    override fun getName(): String {
        return "SelfCheckInFragment"
    }

    // Stored admin scroll position for the current group; -1 when there is no group or no item id
    private val scrollPositionTask = Callable {
        // A groupId of -1 short-circuits to -1 without touching the database.
        val count: Int? = if(viewModel.groupId == -1L)
            -1
        else {
            val key = itemId
            if (key != null)
                // itemId must parse as a Long.
                AppDatabase.shared().checkInItemModel().getAdminScrollPositionOf(key.toLong(), viewModel.groupId)
            else
                -1
        }
        count
    }

    /**
     * The same Callable is returned on every call; groupId and itemId are read each time it runs,
     * not when it was built.
     */
    override fun createTask(): Callable<*> {
        return scrollPositionTask;
    }

    override fun createStateWrapper(): StatefulFragment.UploadRequest {
        return StatefulFragment.UploadRequest()
    }

    private fun openWebFragment(result: WebHashRequest) {
        val title: String = getString(R.string.checkin_in_admin_title)
        val webFragment: WebFragment = WebFragment.newInstance(title, result.hash, true, true)
        mainView?.addFragment(webFragment, result.checkIn.name)
    }

    override fun onTaskCompleted(result: TaskResult) {
        // The active request is cleared before any handling, and results of other request types
        // are ignored.
        setActiveRequest(null)
        val fragmentType = result.requestType
        if (fragmentType == RequestType.WebGetHash) {
            dismissPDialog()
            // Makes onResume refresh the list once the web view is closed
            requireActivity().intent.putExtra("web_view_opened", true)
            // The cast relies on WebGetHash results always being WebHashRequest instances.
            openWebFragment(result as WebHashRequest)
        }
    }

    /**
     * Null rows or rows without a check-in item are ignored, and the hash task starts only while
     * the main view is resumed; the dialog set up here is dismissed in onTaskCompleted.
     */
    override fun onAttendanceClick(item: CheckInItem.WithCalPagingInfo?) {
        item ?: return
        val event = item.checkInItem
        event ?: return
        val view = mainView
        if (view != null) {
            if (view.isResumed) {
                initDialog()
                view.launchTask(CheckInAppHashTask(getName(), event, viewModel.groupId, contactId, token))
            }
        }
    }

    override fun onScanClick(item: CheckInItem.WithCalPagingInfo?) {
        item ?: return

        item.checkInItem.let {
            // The scan screen gets the item's registration and application ids and a title built
            // from its name.
            val title = "Scan ${it.name}"
            val fragment = CheckInScanFragment.newInstance(it.registrationId, it.applicationId, title)
            mainView?.addFragment(fragment, fragment.getName())
        }
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity().intent.getBooleanExtra("web_view_opened", false)) {
            // The flag is removed before refreshing so later resumes do not refresh again.
            requireActivity().intent.removeExtra("web_view_opened")
            onRefresh()
        }
    }

    override fun onSyncCompletedUIThread(data: Intent?) {
        super.onSyncCompletedUIThread(data)
        data?.let {
            // A missing sync_type is read as 0; only full and check-in-only syncs end the
            // pull-to-refresh state.
            val syncType: SyncHelper.SyncType? = SyncHelper.SyncType.fromCode(it.getIntExtra("sync_type", 0))
            when (syncType) {
                SyncHelper.SyncType.Everything,
                SyncHelper.SyncType.CheckInOnly,
                    -> {finishRefresh()}

                else -> {}
            }
        }
    }

    override fun getSubtitle(): String? {
        return getString(R.string.checkin_in_admin_title)
    }

    private var loadedOnce = false

    override fun hasAttendingFilter(): Boolean {
        return loadedOnce
    }

    override fun onRefresh() {
        super.onRefresh()
        // Resetting currentPage to -1 makes the next load start from the beginning.
        currentPage = -1
        super.onRefresh()
        val args = Bundle()
        loadedIds?.let {
            // The app ids travel to the sync as a JSON array string rather than a long array.
            args.putString("appIds", Gson().toJson(it))
        }
        mainView?.let {
            // No sync is requested when mainView is null; the contact id and token come from the
            // main view.
            val myContactId = it.myContactId.toLong()
            args.putLong("myContactId", myContactId)
            args.putString("token",it.token)
            SyncHelper.requestCheckInSync(activity, args)
        }

    }

    companion object {
        /**
         * Each application type found for the group gives a one-element id array; a missing one
         * leaves its key absent, so readArguments reads null. The lookups run on the calling
         * thread.
         */
        fun newInstance(scr: String?, groupId:Long, params: Bundle? = null): SelfCheckInFragment {
            val args: Bundle = createArgs(scr)
            args.putLong("groupId", groupId)
            AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(groupId, "checkin")?.let {
                args.putLongArray("appIds",longArrayOf(it.applicationId))
            }
            AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(groupId, "checkin_admin")?.let {
                args.putLongArray("admin_appIds",longArrayOf(it.applicationId))
            }
            args.putBundle("params", params)
            return SelfCheckInFragment().also { it.arguments = args }
        }

        /**
         * Arrays are stored as given, including null, without any database lookup.
         */
        fun newInstanceWithIds(src:String?, groupId: Long, appIds: LongArray?, adminAppIds: LongArray?): SelfCheckInFragment {
            val args = createArgs(src)
            args.putLong("groupId",groupId)
            args.putLongArray("appIds",appIds)
            args.putLongArray("admin_appIds",adminAppIds)
            return SelfCheckInFragment().also { it.arguments = args }
        }

        /**
         * The base helper puts the title into a fresh bundle that the factories then extend.
         */
        private fun createArgs(scr: String?): Bundle {
            return BaseCheetahFragment.bundleWithTitle(scr)
        }
    }
}
