/*
 * Shows a group's check-in items as a paged calendar list and sends each tap to a map screen, a
 * mapless screen, or a check-out prompt. The factory builds the arguments bundle, `readArguments`
 * loads the ids from it, and `restoreState` refreshes the no-GPS flag and user account.
 * `onCalendarReady` then creates the adapter and observes view-model LiveData for admin counts,
 * admin ids and paged data. The options menu switches between an admin menu and a plain menu based
 * on those counts and the user's allowed menu names. Pull-to-refresh requests a check-in sync, and
 * a completed Everything or CheckInOnly sync ends the refresh.
 */
package app.checkin

import adapters.CalendarAdapter2
import adapters.StatsPagingAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.holders.DescriptionHolder
import app.model.MessageKey
import app.model.ScreenType
import app.model.getContextColor
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CheckInFastScrollViewModel
import com.google.gson.Gson
import java.util.concurrent.Callable

class CheckInListFragment : BaseCalendarListFragment<StatefulFragment.UploadRequest,
        CheckInItem.WithCalPagingInfo, DescriptionHolder>(), CalendarAdapter2.OnItemClickListener {

    /**
     * Created in `onCalendarReady`; until then `getStatsAdapter` returns null and `onItemClick`
     * returns without doing anything.
     */
    var adapter: StatsPagingAdapter? = null
    override fun getStatsAdapter(): StatsPagingAdapter? {
        return adapter
    }
    val viewModel by activityViewModels<CheckInFastScrollViewModel>()
    private var menuInflater: MenuInflater? = null
    private var menu: Menu? = null
    private var adminTupleData: LiveData<AdminAppNumTuple>? = null
    /**
     * Starts as true until `refreshNoGpsFeatureState` runs. It picks the mapless screen in
     * `onItemClick` and gates the beacon-only toast in `onAppIdsBound`.
     */
    private var noGpsFeatureEnabled = true

    private var userAccount: UserAccountData? = null

    /**
     * Reads the feature row for the current `groupId` synchronously from the database. The flag is
     * true only when a row exists and is enabled. It is called from `restoreState` and after every
     * sync.
     */
    private fun refreshNoGpsFeatureState() {
        val area = AppDatabase.shared().featureModel().getNoGPSFeatureByGroupId(viewModel.groupId)
        noGpsFeatureEnabled = area != null && area.isEnabled
    }

    /**
     * Holds the latest ids emitted by the admin-id observer so that `openAdminScreen` can pass
     * them on.
     */
    private fun storeAdminIds(ids: List<Long>) {
        adminAppIds = ids.toLongArray()
    }

    /**
     * Passes `loadedIds` and `adminAppIds` exactly as last stored, so either can still be null if
     * the arguments or observer have not supplied them.
     */
    private fun openAdminScreen() {
        val fragmentController = this.fragmentController ?: return
        val adminFragment = SelfCheckInFragment.newInstanceWithIds("Admin",
                viewModel.groupId, loadedIds, adminAppIds)
        fragmentController.addFragment(adminFragment, "admin")
    }

    /**
     * Needs the menu and inflater stored by `onCreateOptionsMenu`. It is called from there and
     * from the admin-count observer, so whichever of the two runs later sets the final menu. The
     * title colour resource id falls back to -1 when the theme lacks the attribute.
     */
    private fun updateAdminMenu(showAdminButton: Boolean) {
        if (activity == null) return
        val theMenu = menu ?: return
        val attrs = intArrayOf(R.attr.title_img_color)
        val typedArray: TypedArray = requireActivity().theme.obtainStyledAttributes(attrs)
        val titleColor = typedArray.getResourceId(0, -1)
        typedArray.recycle()

        // Leave the menu alone unless the user's menu for this group allows an admin entry
        val showAdminItems: Set<String>? =
                userAccount?.getMenuItemNamesForGroupIdLowercased(viewModel.groupId)
        // A null set (no menu names for this group) skips the check. Example: names
        // {"selfcheckinadmin"} pass, while {"reports"} returns and leaves the current menu
        // untouched.
        if (showAdminItems != null) {
            if (!showAdminItems.contains("selfcheckin admin") &&
                    !showAdminItems.contains("selfcheckinadmin") &&
                    !showAdminItems.contains("registration admin")) {
                return
            }
        }

        if (showAdminButton) {
            // The menu is cleared before inflating so repeated calls do not stack duplicate items.
            menu?.clear()
            menuInflater?.inflate(R.menu.self_checkin_menu, menu)
            menu?.findItem(R.id.checkin_admin)?.setOnMenuItemClickListener { item: MenuItem? ->
                openAdminScreen()
                true
            }
        }
        else {
            menu?.clear()
            menuInflater?.inflate(R.menu.withoutsearch, menu)
        }

        // Tints every icon of the newly inflated menu with the title colour and skips items that
        // have no icon.
        theMenu.forEach {
            val icon = it.icon ?: return@forEach
            val color = getContextColor(titleColor)
            icon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color, BlendModeCompat.SRC_ATOP)
        }
    }

    /**
     * Set once the toast has shown and cleared in `onRefresh`. It is restored from the arguments
     * in `readArguments`, so a recreated fragment does not show the toast again.
     */
    private var beaconToastShown = false

    override fun getTitle(): String {
        return "Check In List"
    }

    override fun getFragmentType(): ScreenType {
        return ScreenType.SelfCheckin
    }

    override fun getName(): String {
        return "SelfCheckInFragment"
    }

    /**
     * The toast shows only when ids are bound, no-GPS is on, and it has not yet shown. A single
     * hidden row from `loadHiddenLimitOne` is enough to trigger it.
     */
    override fun onAppIdsBound(appIds: LongArray?) {
        if (appIds == null) return
        if (!noGpsFeatureEnabled) return
        if (beaconToastShown) return

        AppDatabase.shared().checkInItemModel().loadHiddenLimitOne(appIds).let {
            if (it.isNotEmpty()) {
                beaconToastShown = true
                // Stores the flag in the arguments bundle so it survives fragment recreation.
                requireArguments().putBoolean("was_beacononly_toast_shown", beaconToastShown)
                Toast.makeText(activity, R.string.beacon_only_info, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater

        // If the admin counts arrived before the menu existed, they are applied now; otherwise the
        // observer in `onCalendarReady` applies them later.
        adminTupleData?.value?.apply {
            updateAdminMenu(appNum > 0 && itemsNum > 0)
        }
    }

    /**
     * Returns the task that looks up the scroll position for `itemId`.
     */
    override fun createTask(): Callable<*> {
        return scrollPositionCallable
    }

    /**
     * A missing controller, adapter or item ends the click silently, in that order.
     */
    override fun onItemClick(appSubItem: CheckInItem.WithCalPagingInfo?) {
        val fragmentController = this.fragmentController ?: return
        val statsAdapter = getStatsAdapter() ?: return
        appSubItem ?: return

        val item = appSubItem.checkInItem
        // Choosing an item that is not checked in while a loaded row is still checked in opens
        // the check-out prompt instead. Its positive button opens the first such row.
        if (!item.is_checked_in) {
            val adapter = statsAdapter as? CalendarAdapter2
            // An adapter that is not a `CalendarAdapter2` counts as zero checked-in rows, so the
            // prompt never appears for it.
            val currentItems = adapter?.getCheckedInItems()?.size ?: 0
            if (currentItems > 0) {
                fragmentController.createEntry(
                        getString(R.string.checkin_please_check_out_dialog_title),
                        getString(R.string.checkin_please_check_out_dialog_msg),
                        getString(R.string.dialog_get_ok_btn),
                        null,
                        getString(R.string.dialog_get_cancel_btn),
                        MessageKey.CHECKIN_PLEASE_CHECK_OUT)

                return
            }
        }

        // Both screens are added under the same "map" tag; the mapless one is chosen when the
        // group's no-GPS feature is enabled.
        if (noGpsFeatureEnabled) {
            fragmentController.addFragment(
                    CheckInMaplessFragment.newInstance(item.applicationId, item.registrationId), "map")
            return
        }

        fragmentController.addFragment(
                CheckInMapFragment.newInstance(item.applicationId, item.registrationId), "map")
    }

    /**
     * Reloads the feature flag and account before handing state restoration to the base class.
     */
    override fun restoreState(state: StatefulFragment.UploadRequest?) {
        refreshNoGpsFeatureState()
        userAccount = UserAccountData.instance()
        super.restoreState(state)
    }

    /**
     * A missing "groupId" reads as 0 and a missing "appIds" leaves `loadedIds` null, which stops
     * `onCalendarReady` early.
     */
    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        args?.let {
            loadedIds = it.getLongArray("appIds")
            viewModel.groupId = it.getLong("groupId")
            beaconToastShown = it.getBoolean("was_beacononly_toast_shown", false)
        }
    }

    /**
     * Proceeds only with a controller, a `groupId` other than -1 and non-null `loadedIds`. The
     * captured ids in `d` are reused for every later data bind.
     */
    override fun onCalendarReady() {
        fragmentController ?: return
        if (viewModel.groupId == -1L) return
        val d = loadedIds ?: return
        showEmptyState(BaseCalendarListFragment.EmptyStateType.ToPB)

        // The field is assigned before the recycler view reads it through `getStatsAdapter`.
        adapter = CalendarAdapter2(requireActivity(), this)
        recyclerView?.let {
            it.adapter = getStatsAdapter()
        }

        adminTupleData = viewModel.getHasAdminApplication(viewModel.groupId)
        adminTupleData?.observe(viewLifecycleOwner) {
            // A null tuple counts as zero apps and zero items, which selects the plain menu.
            val numOfApps = it?.appNum ?: 0
            val numOfItems = it?.itemsNum ?: 0

            updateAdminMenu(numOfApps > 0 && numOfItems > 0)
        }

        val ids = viewModel.geAdminApplicationIds(viewModel.groupId)
        ids.observe(viewLifecycleOwner) { ids ->
            storeAdminIds(ids)
        }

        // Each emitted pair re-binds the calendar data; emissions that arrive after the controller
        // is gone are ignored.
        viewModel.pairs.observe(viewLifecycleOwner) {
            if (fragmentController == null) return@observe
            bindCalendarData(it.first, it.second, d)
        }
    }

    override fun hasAttendingFilter(): Boolean {
        return loadingMore
    }

    /**
     * Reached from the check-out prompt. It re-enters `onItemClick` with the first checked-in row.
     * Because that row's `is_checked_in` is true, the prompt is skipped and a map screen opens
     * directly.
     */
    override fun onPositiveButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        val adapter = getStatsAdapter() as? CalendarAdapter2 ?: return
        if (adapter.getCheckedInItems().size == 0) return
        val item = adapter.getCheckedInItems()[0] as? CheckInItem.WithCalPagingInfo ?: return
        onItemClick(item)
    }

    override fun onRefresh() {
        super.onRefresh()
        val fragmentController = this.fragmentController ?: return
        currentPage = -1

        super.onRefresh()

        // The sync bundle carries `appIds` as a JSON array string, e.g. ids 12 and 34 become
        // "[12,34]". The key is omitted when `loadedIds` is null.
        val bundle = Bundle()

        if (loadedIds != null) {
            bundle.putString("appIds", Gson().toJson(loadedIds))
        }

        bundle.putLong("myContactId", fragmentController.myContactId)
        bundle.putString("token", fragmentController.token)

        // Clearing the flag lets the beacon-only toast appear again after fresh data is bound.
        beaconToastShown = false
        SyncHelper.requestCheckInSync(activity, bundle)
    }

    override fun onResume() {
        super.onResume()
        val intent = requireActivity().intent
        // Coming back from a web view triggers a single refresh. The extra is removed first so
        // later resumes do not refresh again.
        if (intent.getBooleanExtra("web_view_opened", false)) {
            requireActivity().intent.removeExtra("web_view_opened")
            onRefresh()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_calendar_listing
    }

    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)

        // The sync may have changed the feature row or the account, so both are reloaded. The
        // web-view extra is also dropped so a pending resume does not start another refresh.
        refreshNoGpsFeatureState()
        userAccount = UserAccountData.instance()

        requireActivity().intent.removeExtra("web_view_opened")
        intent?.let {
            val t = it.getIntExtra("sync_type", 0)
            val b = it.getBooleanExtra("all_syncs_finished", false)
            // An unknown sync code maps to null and returns before `finishRefresh`.
            val syncType = SyncHelper.SyncType.fromCode(t) ?: return
            when (syncType) {
                SyncHelper.SyncType.Everything, SyncHelper.SyncType.CheckInOnly -> {
                    finishRefresh()
                }
                else -> {

                }
            }
        }
    }

    companion object Factory {
        /**
         * Looks up the group's "checkin" application and stores its id as a one-element array. If
         * none exists, "appIds" is absent and the list never binds. A null `text` becomes an empty
         * title.
         */
        fun createForGroup(text: String?,
                           groupId: Long,
                           params: Bundle? = null): CheckInListFragment {
            val bundle = bundleWithTitle(text ?: "")
            bundle.putLong("groupId", groupId)
            bundle.putBundle("params", params)

            val app = AppDatabase.shared().applicationModel()
                    .getApplicationByGroupIdAndType(groupId, "checkin")
            app?.let {
                bundle.putLongArray("appIds", longArrayOf(it.applicationId))
            }

            return CheckInListFragment().apply {
                arguments = bundle
            }
        }

        /**
         * A null `appIds` leaves the key absent, with the same effect as in `createForGroup`.
         */
        fun createWithAppIds(title: String,
                             groupId: Long,
                             appIds: LongArray?): CheckInListFragment {
            val bundle = bundleWithTitle(title)
            bundle.putLong("groupId", groupId)

            appIds?.let {
                bundle.putLongArray("appIds", it)
            }

            return CheckInListFragment().apply {
                arguments = bundle
            }
        }
    }

    private var loadingMore = false
    private var adminAppIds: LongArray? = null
    /**
     * Returns -1 when `groupId` is -1 or `itemId` is null. Otherwise it returns the database's
     * position for that item within the group, which can be null.
     */
    private val scrollPositionCallable = Callable {
        var position: Int? = -1
        if (viewModel.groupId == -1L) return@Callable position
        val id = itemId?.toLong() ?: return@Callable position

        position = AppDatabase.shared().checkInItemModel()
                .getScrollPositionOf(id, viewModel.groupId)
        position
    }


    override fun createStateWrapper(): StatefulFragment.UploadRequest {
        return StatefulFragment.UploadRequest()
    }
}
