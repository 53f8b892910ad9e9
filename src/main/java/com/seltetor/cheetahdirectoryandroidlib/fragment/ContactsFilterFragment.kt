/*
 * Drives a contact filter screen with three pick lists (group, position, position group) and a
 * favourites switch, then passes the chosen ids to the activity-wide ContactsViewModel. Filter
 * data is requested by launching ContactsFilterDataAsyncCallable through the base view.
 * onTaskCompleted stores the three id/label pairs in the fragment-scoped ContactsFilterViewModel,
 * clamps the indices, applies any launch arguments once and refreshes the labels. In each pair,
 * first holds ids and second holds display labels at matching indices. Tapping a filter shows its
 * labels in the ListScreen, onFilterSelected writes the pick back to a label, and commitSelections
 * turns the applied indices into ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.groupsync.ContactsFilterDataAsyncCallable
import app.model.ContactResponse
import app.model.FilterType
import app.network.request.PairRequest
import app.network.request.TaskResult
import app.ui2.BaseView
import app.ui2.ListScreen
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.ContactsFilterViewModel
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.ContactsViewModel

class ContactsFilterFragment : AbstractFilterFragment<ContactResponse>() {
    /**
     * Drives isFilter3Visible. It is set from the loaded data's flag and mirrored in
     * filterViewModel, so restoreState can reapply it before any data is reloaded.
     */
    private var positionsFilterOn = false
    private var favOnlyFlag = false
    private var showAllEnabled = false
    /**
     * Scoped to this fragment and keeps the loaded lists across configuration changes.
     * contactsViewModel is shared with the activity and receives the final parameters.
     */
    private val filterViewModel: ContactsFilterViewModel by viewModels()
    private val contactsViewModel: ContactsViewModel by activityViewModels()
    private var groupFilterOn = true
    private var favFilterEnabled = true
    /**
     * The positions flag is set before super, so isFilter3Visible already reflects the stored
     * value during the restore. When the groups pair is already loaded, no request is made and
     * only the labels are refilled from the saved indices.
     */
    override fun restoreState(savedEvent: ContactResponse?) {
        setPositionsFilterOn(filterViewModel.isContactsFilterPositionsOn)
        super.restoreState(savedEvent)
        if (filterViewModel.groups != null) {
            if (filterViewModel.groups?.second != null && (filterViewModel.groups?.second?.size ?: 0) > 0) {
                filter1View?.text =
                    if (filterViewModel.groups != null && filterViewModel.groups?.second != null) filterViewModel.groups?.second?.get(selectedFilter1) else null
            }
            if (isFilter3Visible && filterViewModel.positions != null && filterViewModel.positionGroups != null) {
                // A negative index means no entry matched, so the label is left unchanged.
                if (selectedFilter2 >= 0) {
                    filter2View?.text =
                        if (filterViewModel.positions != null && filterViewModel.positions?.second != null) filterViewModel.positions?.second?.get(selectedFilter2) else null
                }
                if (selectedFilter3 >= 0) {
                    filter3View?.text =
                        if (filterViewModel.positionGroups != null && filterViewModel.positionGroups?.second != null) filterViewModel.positionGroups?.second?.get(selectedFilter3) else null
                }
            }
        } else {
            // No filter data loaded yet: request it
            getBaseView<BaseView>()?.launchTask(ContactsFilterDataAsyncCallable(getName(), contactsViewModel.groupId))
        }
    }

    /**
     * This name is passed to the data task, with the group id as a suffix. For example, group 12
     * gives ContactsFilterFragment12, while a group id of -1 or less gives the bare name.
     */
    override fun getName(): String {
        return if (contactsViewModel.groupId > -1) {
            "ContactsFilterFragment" + contactsViewModel.groupId
        } else "ContactsFilterFragment"
    }

    override fun onFilterSelected(selected: Int, type: FilterType) {
        when (type) {
            FilterType.Filter1 -> updateGroupLabel(selected)
            FilterType.Filter2 -> updatePositionLabel(selected)
            FilterType.Filter3 -> updatePositionGroupLabel(selected)
            else -> {}
        }
    }

    override val filter1Label: String
        get() = getString(R.string.filter_by_group)
    override val filter2Label: String
        get() = getString(R.string.filter_by_position)
    override val filter3Label: String
        get() = getString(R.string.filter_by_position_group)
    override val allEventsLabel: String
        get() = resources.getString(R.string.filter_show_all)
    override val myEventsLabel: String
        get() = resources.getString(R.string.filter_favs)
    override val switchLabel: String
        get() = resources.getString(R.string.filter_by_favs)
    /**
     * Filter 1 follows showAllEnabled, filter 2 follows groupFilterOn, and filter 3 follows the
     * positions flag taken from the loaded data.
     */
    override val isFilter1Visible: Boolean
        get() = showAllEnabled
    override val isFilter2Visible: Boolean
        get() = groupFilterOn
    override val isFilter3Visible: Boolean
        get() = positionsFilterOn

    /**
     * Requests the filter data with the same name and group id as restoreState. The result is
     * handled by onTaskCompleted.
     */
    fun onApplyFilter() {
        getBaseView<BaseView>()?.launchTask(ContactsFilterDataAsyncCallable(getName(), contactsViewModel.groupId))
    }

    fun setPositionsFilterOn(positionsFilterOn: Boolean) {
        this.positionsFilterOn = positionsFilterOn
    }

    /**
     * Becomes false when newInstance is called with favOnly set.
     */
    override val isSwitchEnabled: Boolean
        get() = favFilterEnabled

    fun setFavFilterEnabled(favFilterEnabled: Boolean) {
        this.favFilterEnabled = favFilterEnabled
    }

    override fun createState(): ContactResponse = ContactResponse()
    override fun commitSelections() {
        super.commitSelections()
        // Index 0 and negative indices give -1, so the first entry means no position filter.
        // Otherwise the id text at that index is parsed: appliedFilter2 = 2 with first[2] = "15"
        // gives 15. Text that is not a plain number also gives -1.
        val positionId = if (appliedFilter2 > 0) filterViewModel.positions?.first?.get(appliedFilter2)?.toLongOrNull()
                ?: -1L else -1L
        val positionGroupId =
            if (appliedFilter3 > 0) filterViewModel.positionGroups?.first?.get(appliedFilter3)?.toLongOrNull()
                ?: -1L else -1L
        // Switch state 1 means favourites only; any other state passes false.
        val showFav: Boolean = appliedSwitchState == 1
        // Group id and search term are passed through unchanged from contactsViewModel; only the
        // three filter values come from this screen.
        contactsViewModel.setUpParams(
            contactsViewModel.groupId,
            positionId,
            positionGroupId,
            showFav,
            contactsViewModel.searchTerm
        )
    }

    /**
     * Restore the selection indices from saved bundle args
     * and update the applied indices accordingly.
     */
    private fun restoreFilterSelection() {
        // Runs only while the arguments still hold filter_position_type_id.
        val args: Bundle? = arguments
        if (args == null || !args.containsKey("filter_position_type_id")) return
        val typeId = args.getLong("filter_position_type_id", -1)
        // Position ids are matched on the text before the first comma. Position-group ids are
        // matched on the text after it, or on the whole text when there is no comma, so group
        // entry "3,7" matches groupIdPos 7. Each compared part must parse as a Long, or toLong
        // throws.
        val groupIdPos = args.getLong("filter_position_group_id", -1)

        // Restore position selections (filter2)
        selectedFilter2 = filterViewModel.positions?.first?.indexOfFirst { it.split(",")[0].toLong() == typeId }
            ?: selectedFilter2
        // indexOfFirst gives -1 when no entry matches, and commitSelections turns that into -1.
        // The previous index is kept only when the list itself is null.
        appliedFilter2 = filterViewModel.positions?.first?.indexOfFirst { it.split(",")[0].toLong() == typeId }
            ?: appliedFilter2

        // Restore position group selections (filter3)
        selectedFilter3 = filterViewModel.positionGroups?.first?.indexOfFirst { it.let { gp -> if (gp.contains(",")) gp.split(",")[1] else gp }.toLong() == groupIdPos }
            ?: selectedFilter3
        // Uses the same match as the selected index, so the selected and applied states agree
        // after the restore.
        appliedFilter3 = filterViewModel.positionGroups?.first?.indexOfFirst { it.let { gp -> if (gp.contains(",")) gp.split(",")[1] else gp }.toLong() == groupIdPos }
            ?: appliedFilter3

        // Restore favOnly switch
        val favOnly = args.getBoolean("filter_fav_only", false)
        // The switch is set from the arguments here, only while the launch arguments are present.
        if (favOnly) {
            // The switch follows the launch argument either way, so a favourites-only launch
            // starts with the switch on.
            setSwitchState(1, true)
        } else {
            setSwitchState(0, true)
        }
    }

    /**
     * Clear consumed filter args after they've been restored.
     */
    private fun clearFilterArguments() {
        // Called after restoreFilterSelection, so later calls of it find no filter arguments and
        // leave the selection as it is.
        val args = arguments ?: return
        args.remove("filter_position_type_id")
        args.remove("filter_position_group_id")
        args.remove("filter_fav_only")
    }

    /**
     * Super runs first. Each filter button opens the ListScreen with its labels and current index,
     * and does nothing while that list is still null.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.filter_1 -> filterViewModel.groups?.let {
                getBaseView<ListScreen>()?.setItems(it.second, FilterType.Filter1, selectedFilter1)
                return
            }
            R.id.filter_2 -> filterViewModel.positions?.let {
                getBaseView<ListScreen>()?.setItems(it.second, FilterType.Filter2, selectedFilter2)
                return
            }
            R.id.filter_3 -> filterViewModel.positionGroups?.let {
                getBaseView<ListScreen>()?.setItems(it.second, FilterType.Filter3, selectedFilter3)
                return
            }
        }
    }

    /**
     * Clamps the pick into the list, stores it as the selected index and shows that label. With
     * size 3, sel 5 gives 2 and sel -1 gives 0. Nothing changes while the list is null or empty.
     */
    private fun updateGroupLabel(sel: Int) {
        if (filterViewModel.groups == null) return
        val size = filterViewModel.groups?.second?.size ?: 0
        if (size == 0) return
        selectedFilter1 = sel.coerceAtLeast(0).coerceAtMost(filterViewModel.groups!!.second!!.size - 1)
        filter1View?.text =
            if (filterViewModel.groups != null && filterViewModel.groups?.second != null) filterViewModel.groups?.second?.get(selectedFilter1) else null
    }

    /**
     * Same clamping as updateGroupLabel, applied to the position list and filter2View.
     */
    private fun updatePositionLabel(sel: Int) {
        if (filterViewModel.positions == null) return
        val size = filterViewModel.positions?.second?.size ?: 0
        if (size == 0) return
        selectedFilter2 = sel.coerceAtLeast(0).coerceAtMost(filterViewModel.positions!!.second!!.size - 1)
        filter2View?.text =
            if (filterViewModel.positions != null && filterViewModel.positions?.second != null) filterViewModel.positions?.second?.get(selectedFilter2) else null
    }

    /**
     * Same clamping as updateGroupLabel, applied to the position-group list and filter3View.
     */
    private fun updatePositionGroupLabel(sel: Int) {
        if (filterViewModel.positionGroups == null) return
        val size = filterViewModel.positionGroups?.second?.size ?: 0
        if (size == 0) return
        selectedFilter3 = sel.coerceAtLeast(0).coerceAtMost(filterViewModel.positionGroups!!.second!!.size - 1)
        filter3View?.text =
            if (filterViewModel.positionGroups != null && filterViewModel.positionGroups?.second != null) filterViewModel.positionGroups?.second?.get(selectedFilter3) else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // group_name is stored before super.onCreate. requireArguments throws when the fragment
        // has no arguments; newInstance always supplies them.
        filterViewModel.groupName = requireArguments().getString("group_name")
        super.onCreate(savedInstanceState)
    }

    /**
     * Only successful results are handled, and they must be PairRequest instances or the cast
     * throws.
     */
    override fun onTaskCompleted(result: TaskResult) {
        if (result.isSuccess()) {
            val r: PairRequest = result as PairRequest

            // The start, extra and end pairs feed groups, positions and position groups, in that
            // order.
            filterViewModel.groups = r.getStartPair() as Pair<List<String>, List<String>>?
            filterViewModel.positions = r.getExtraPair() as Pair<List<String>, List<String>>?
            filterViewModel.positionGroups = r.getEndPair() as Pair<List<String>, List<String>>?
            setPositionsFilterOn(r.isFlag)
            // Stored so restoreState can set the flag again after the fragment is recreated.
            filterViewModel.isContactsFilterPositionsOn = r.isFlag
            if (isFilter3Visible) {
                setupFilter2()
                setupFilter3()
            }
            // Kept indices are lowered to the new last index, so 4 with two labels becomes 1, and
            // an empty list gives -1. The !! here requires second to be non-null whenever its pair
            // is non-null.
            if (filterViewModel.groups != null) {
                selectedFilter1 = selectedFilter1.coerceAtMost(filterViewModel.groups!!.second!!.size - 1)
                appliedFilter1 = appliedFilter1.coerceAtMost(filterViewModel.groups!!.second!!.size - 1)
            }
            if (filterViewModel.positions != null) {
                selectedFilter2 = selectedFilter2.coerceAtMost(filterViewModel.positions!!.second!!.size - 1)
                appliedFilter2 = appliedFilter2.coerceAtMost(filterViewModel.positions!!.second!!.size - 1)
            }
            if (filterViewModel.positionGroups != null) {
                selectedFilter3 = selectedFilter3.coerceAtMost(filterViewModel.positionGroups!!.second!!.size - 1)
                appliedFilter3 = appliedFilter3.coerceAtMost(filterViewModel.positionGroups!!.second!!.size - 1)
            }
            // Launch arguments are applied after the clamping, so their indices are not clamped
            // here. The label updates that follow clamp only the selected indices, not the applied
            // ones.
            restoreFilterSelection()
            this.updateGroupLabel(selectedFilter1)
            if (isFilter3Visible) {
                this.updatePositionLabel(selectedFilter2)
                this.updatePositionGroupLabel(selectedFilter3)
            }
            clearFilterArguments()
        }
    }

    companion object {
        /**
         * A null groupId is stored as -1. favOnly seeds the switch through the arguments and also
         * disables it, because isSwitchEnabled reads favFilterEnabled.
         */
        fun newInstance(
            groupId: Long?, name: String?, positionTypeId: Long,
            positionGroupId: Long, favOnly: Boolean
        ): ContactsFilterFragment {
            val fragment = ContactsFilterFragment().apply {
                arguments = Bundle().apply {
                    putLong("groupId", groupId ?: -1L)
                    putString("group_name", name)
                    putLong("filter_position_type_id", positionTypeId)
                    putLong("filter_position_group_id", positionGroupId)
                    putBoolean("filter_fav_only", favOnly)
                }
                this.favOnlyFlag = favOnly
            }
            fragment.setFavFilterEnabled(!favOnly)
            return fragment
        }
    }
}
