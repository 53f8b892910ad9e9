/*
 * Calendar filter panel with a registration-status switch, a date filter and a type filter, while
 * the third filter stays hidden. onCreate puts the app ids from the arguments into the view model.
 * restoreState then either shows the lists already held there or launches CalendarFiltersTask,
 * whose result fills the date, digit-date and type lists in onTaskCompleted. Tapping a filter
 * opens a picker on the list screen, and the pick comes back through onFilterSelected. Apply turns
 * the applied indexes into values for onRightMenuResult.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CalendarFiltersViewModel
import app.model.FilterType
import app.model.PlanetResponse
import app.network.request.MultiListRequest
import app.network.request.TaskResult
import app.groupsync.CalendarFiltersTask
import app.ui2.BaseView
import app.ui2.ListScreen

class CalendarFiltersFragment : AbstractFilterFragment<PlanetResponse>() {

    /**
     * The lists live in a fragment-scoped ViewModel, so they outlast configuration changes and let
     * restoreState skip refetching.
     */
    private val viewModel: CalendarFiltersViewModel by viewModels()
    private var switchEnabled = true
    private val filter1Visible = true
    private val filter2Visible = true
    private var filter3Enabled = false

    /**
     * The index is clamped to the list's range, e.g. 7 with 5 items gives 4 and -1 gives 0. When
     * the list is null or empty, neither the index nor the text changes.
     */
    private fun selectDateItem(sel: Int) {
        val dateItems = viewModel.dateItems
        if (!dateItems.isNullOrEmpty()) {
            selectedFilter1 = Math.min(Math.max(sel, 0), dateItems.size - 1)
            filter1View?.text = viewModel.dateItems?.get(selectedFilter1)
        }
    }

    /**
     * Same clamping as selectDateItem, applied to the type list.
     */
    private fun selectTypeItem(sel: Int) {
        if (viewModel.typeItems != null) {
            if (viewModel.typeItems?.size == 0)
                return
            selectedFilter2 = Math.min(Math.max(sel, 0), viewModel.typeItems!!.size - 1)
            filter2View?.text = viewModel.typeItems?.get(selectedFilter2)
        }
    }

    override val filter1Label: String
        get() = resources.getString(R.string.filter_by_date)

    override val filter2Label: String
        get() = resources.getString(R.string.filter_by_type)

    override val allEventsLabel: String
        get() = resources.getString(R.string.all_events)

    /**
     * The name is keyed by the first app id, e.g. "CalendarFilters" followed by 42 for id 42. It
     * names the task and the state read by restoreSavedState.
     */
    override fun getName(): String {
        var s = "CalendarFilters"
        if (viewModel.appIds != null && (viewModel.appIds?.size ?: 0) > 0)
            s = "CalendarFilters" + viewModel.appIds?.getOrNull(0)
        return s
    }

    override val myEventsLabel: String
        get() = resources.getString(R.string.my_events)

    override val switchLabel: String
        get() = resources.getString(R.string.registration_status)

    override val isFilter1Visible: Boolean
        get() = filter1Visible

    override val isFilter2Visible: Boolean
        get() = filter2Visible

    override val isFilter3Visible: Boolean
        get() = filter3Enabled

    override val isSwitchEnabled: Boolean
        get() = switchEnabled

    /**
     * Launches the same fetch that restoreState starts when no lists are held.
     */
    fun dispatchFilters() {
        getBaseView<BaseView>()?.launchTask(CalendarFiltersTask(getName(), viewModel.appIds))
    }

    /**
     * Date index 0 means no date filter and adds two nulls. Otherwise it adds the digit date at
     * the index plus the next one as the range end, or null when the pick is the last date. With 5
     * dates, index 2 gives entries 2 and 3, and index 4 gives entry 4 and null. Type index 0 adds
     * null, otherwise the type text, so the list always has three entries.
     */
    override fun commitSelections() {
        super.commitSelections()
        val values = ArrayList<String?>()
        if (appliedFilter1 > 0) {
            values.add(viewModel.digitDateItems!![appliedFilter1])
            if (appliedFilter1 + 1 < viewModel.dateItems!!.size)
                values.add(viewModel.digitDateItems!![appliedFilter1 + 1])
            else
                values.add(null)
        } else {
            values.add(null)
            values.add(null)
        }
        if (appliedFilter2 > 0)
            values.add(viewModel.typeItems!![appliedFilter2])
        else
            values.add(null)
        val listScreen = getBaseView<ListScreen>()
        listScreen?.onRightMenuResult(appliedSwitchState, values)
    }

    override fun createState(): PlanetResponse {
        return PlanetResponse()
    }

    /**
     * super handles Apply and Cancel first. Its early returns do not stop this method, so the host
     * checks are repeated. A filter tap opens the picker at the current selection, or does nothing
     * while that list is not loaded.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (getBaseView<BaseView>() == null)
            return

        if (getBaseView<BaseView>()?.isResumed != true)
            return

        if (v.id == R.id.filter_1) {
            if (viewModel.dateItems != null) {
                getBaseView<ListScreen>()?.setItems(viewModel.dateItems, FilterType.Filter1, selectedFilter1)
            }
        } else if (v.id == R.id.filter_2) {
            if (viewModel.typeItems != null) {
                getBaseView<ListScreen>()?.setItems(viewModel.typeItems, FilterType.Filter2, selectedFilter2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment was built without arguments, so instances are
        // expected to come from newInstance.
        val args = requireArguments()
        viewModel.appIds = args.getLongArray("appIds")
        super.onCreate(savedInstanceState)
    }

    /**
     * A failed result is ignored and the earlier lists stay. Both indexes are capped at the new
     * list's last position, e.g. 6 with 4 items gives 3. The select helpers then clamp the index
     * again and refresh the text.
     */
    override fun onTaskCompleted(result: TaskResult) {
        if (!result.isSuccessful)
            return

        val c = result as MultiListRequest
        viewModel.dateItems = c.items as List<String>?
        viewModel.digitDateItems = c.ids as List<String>?
        viewModel.typeItems = c.tags as List<String>?

        if (viewModel.dateItems != null) {
            selectedFilter1 = Math.min(selectedFilter1, viewModel.dateItems!!.size - 1)
            appliedFilter1 = Math.min(appliedFilter1, viewModel.dateItems!!.size - 1)
        }
        if (viewModel.typeItems != null) {
            selectedFilter2 = Math.min(selectedFilter2, viewModel.typeItems!!.size - 1)
            appliedFilter2 = Math.min(appliedFilter2, viewModel.typeItems!!.size - 1)
        }
        selectDateItem(selectedFilter1)
        selectTypeItem(selectedFilter2)
    }

    override fun restoreState(savedState: PlanetResponse?) {
        super.restoreState(savedState)
        // Cached text is shown only when all three lists are non-empty; otherwise the lists are
        // fetched again.
        if (!viewModel.digitDateItems.isNullOrEmpty() &&
                !viewModel.dateItems.isNullOrEmpty() &&
                !viewModel.typeItems.isNullOrEmpty()) {
            filter1View?.text = viewModel.dateItems?.get(selectedFilter1)
            filter2View?.text = viewModel.typeItems?.get(selectedFilter2)
        } else {
            getBaseView<BaseView>()?.launchTask(CalendarFiltersTask(getName(), viewModel.appIds))
        }
    }

    /**
     * Returns null when the host is missing or the stored state is not a PlanetResponse.
     */
    fun restoreSavedState(): PlanetResponse? {
        return getBaseView<BaseView>()?.getState(getName()) as? PlanetResponse
    }

    /**
     * Filter types other than the two pickers are ignored.
     */
    override fun onFilterSelected(selected: Int, type: FilterType) {
        when (type) {
            FilterType.Filter1 -> selectDateItem(selected)
            FilterType.Filter2 -> selectTypeItem(selected)
            else -> {}
        }
    }

    companion object {
        /**
         * Stores the ids under the key that onCreate reads. A null array is stored as it is.
         */
        fun newInstance(ls: LongArray?): CalendarFiltersFragment {
            val f = CalendarFiltersFragment()
            val args = Bundle()
            args.putLongArray("appIds", ls)
            f.arguments = args
            return f
        }
    }
}
