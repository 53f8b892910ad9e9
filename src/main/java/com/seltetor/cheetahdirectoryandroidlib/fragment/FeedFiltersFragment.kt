/*
 * Runs a two-list filter panel for an event feed: a list of groups and a list of types. The lists
 * come from a FeedFilterDataAsyncCallable task launched on the base view and arrive in
 * onTaskCompleted, or are restored from an EventListResponse whose events and guests fields hold
 * them. Indices are clamped into range and shown on the two filter views. onClick opens a picker,
 * onFilterSelected takes the pick, and commitSelections sends the chosen group and type strings to
 * the ListScreen.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.view.View
import app.groupsync.FeedFilterDataAsyncCallable
import app.model.EventListResponse
import app.model.FilterType
import app.network.request.ListFlagRequest
import app.network.request.TaskResult
import app.ui2.BaseView
import app.ui2.ListScreen
import com.seltetor.cheetahdirectoryandroidlib.R
import kotlin.math.max
import kotlin.math.min

class FeedFiltersFragment : AbstractFilterFragment<EventListResponse>() {
    private var types: List<String>? = null
    private var groups: List<String>? = null
    private var appIds : LongArray? = null
    /**
     * Starts true when either initial filter string was passed, then takes the server result's
     * isSorted flag; groupFilter and typeFilter are looked up only while it is true.
     */
    private var hasFilters : Boolean = false
    private var typeFilter : String? = null
    private var groupFilter : String? = null

    private var isDirty = false

    /**
     * Clamps sel into 0..size-1 before storing and showing it, e.g. with three groups sel 5
     * becomes 2 and sel -1 becomes 0; a null or empty list leaves both the selection and the view
     * untouched.
     */
    private fun showGroup(sel: Int) {
        val groups=this.groups
        if (groups != null && !groups.isEmpty()) {
            this.selectedFilter1 = min(max(sel,0),groups.size-1)
            val x = groups[this.selectedFilter1]
            val bv1 = this.filter1View
            bv1?.text = x
        }
    }

    /**
     * Same clamping as showGroup, applied to the type list and the second filter view.
     */
    private fun showType(sel: Int) {
        val types = this.types
        if (types != null && !types.isEmpty()) {
            this.selectedFilter2 = min(max(sel,0),types.size-1)
            val x = types[this.selectedFilter2]
            val bv1 = this.filter2View
            bv1?.text = x
        }
    }

    /**
     * Returns -1 both when the name is absent and when the list has not loaded yet.
     */
    private fun indexOfGroup(initialGroup:String) : Int{
        return groups?.indexOf(initialGroup) ?: -1
    }

    private fun indexOfType(initialType:String) : Int{
        return types?.indexOf(initialType) ?: -1
    }

    /**
     * Routes a picked index by the FilterType tag that onClick passes to setItems; other types are
     * ignored.
     */
    override fun onFilterSelected(selected: Int, type: FilterType) {
        if (type === FilterType.Filter1) {
            showGroup(selected)
        } else if (type === FilterType.Filter2) {
            showType(selected)
        }
    }

    override val filter1Label: String get() {
        return this.getResources().getString(R.string.filter_by_group)
    }

    override val filter2Label: String get() {
        return this.getResources().getString(R.string.filter_by_type)
    }

    /**
     * Appends the first app id so each app gets its own task name, e.g. [42, 7] gives
     * FeedFiltersFragment42; a null or empty array gives the bare name.
     */
    override fun getName(): String {
        val appIds = this.appIds
        var name = "FeedFiltersFragment"
        if (appIds != null && appIds.size > 0) {
            name = name + appIds[0]
        }
        return name
    }

    override val isFilter1Visible: Boolean get() {
        return true
    }

    override val isFilter2Visible: Boolean get() {
        return true
    }

    override val isFilter3Visible: Boolean get() {
        return false
    }

    /**
     * Clears hasFilters before reloading, so the new request is launched without the
     * initial-filter flag.
     */
    fun onFiltersChanged() {
        hasFilters = false

        val l: BaseView? = getBaseView()
        l?.launchTask(FeedFilterDataAsyncCallable(getName(), appIds, hasFilters))
    }

    override val isSwitchEnabled: Boolean get() {
        return isDirty
    }

    /**
     * Index 0 of either list is sent as null rather than as its string, and the ListScreen always
     * gets group then type, e.g. appliedFilter1 0 and appliedFilter2 2 give [null, types[2]].
     */
    override fun commitSelections() {
        super.commitSelections()

        val fl = ArrayList<String?>()

        if (this.appliedFilter1 > 0) {
            fl.add(this.groups?.get(this.appliedFilter1))
        }else{
            fl.add(null)
        }

        if (this.appliedFilter2 > 0) {
            fl.add(this.types?.get(this.appliedFilter2))

        } else{
            fl.add(null)
        }

        val s: ListScreen? = getBaseView()
        if (s != null) {
            s.onRightMenuResult(this.appliedSwitchState, fl)
        }
    }

    /**
     * Opens a picker only when a ListScreen is attached, the base view is resumed and the clicked
     * list has loaded, passing the current selection along.
     */
    override fun onClick(v: View) {
        super.onClick(v)

        val s: ListScreen? = getBaseView()
        if (s == null) {
            return
        }

        val l: BaseView? = getBaseView()

        if (l != null && l.isResumed()) {
            if (v.id == R.id.filter_1) {
                if (this.groups != null) {
                    val s: ListScreen? = getBaseView()
                    s?.setItems(groups,FilterType.Filter1,this.selectedFilter1)
                }
            } else if (v.id == R.id.filter_2) {
                if (this.types != null) {
                    val s: ListScreen? = getBaseView()
                    s?.setItems(types,FilterType.Filter2,this.selectedFilter2)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate so appIds and the initial filters are set
        // before the base class runs.
        appIds  = this.requireArguments().getLongArray("appIds")
        hasFilters = this.requireArguments().getString("typeFilter") != null || this.requireArguments().getString("groupFilter") != null
        typeFilter = this.requireArguments().getString("typeFilter")
        groupFilter = this.requireArguments().getString("groupFilter")
        super.onCreate(savedInstanceState)
    }

    /**
     * Failed results are ignored, leaving any earlier lists in place.
     */
    override fun onTaskCompleted(result: TaskResult) {

        if (result.isSuccessful()) {
            val i: ListFlagRequest = result as ListFlagRequest
            this.groups = i.getItems() as List<String>?
            this.types = i.getKeys() as List<String>?
            if (this.groups != null) {
                // Keeps stored indices within a new list that is shorter than the one they were
                // chosen from.
                this.appliedFilter1 = min(this.appliedFilter1,this.groups!!.size - 1)
                this.selectedFilter1 = min(this.selectedFilter1,this.groups!!.size - 1)
            }
            if (this.types != null) {
                this.appliedFilter2 = min(this.appliedFilter2,this.types!!.size - 1)
                this.selectedFilter2 = min(this.selectedFilter2,this.types!!.size - 1)
            }
            this.hasFilters = i.isSorted()


            // An initial filter name sets both the selected and applied index only when it is
            // found; an unknown name keeps the clamped index.
            if (this.hasFilters) {

                if (this.groupFilter != null) {
                    val s = indexOfGroup(this.groupFilter!!)
                    if (s >= 0) {
                        this.selectedFilter1 = s
                        this.appliedFilter1 = s
                    }
                }
                if (this.typeFilter != null) {
                    val s = indexOfType(this.typeFilter!!)
                    if (s >= 0) {
                        this.selectedFilter2 = s
                        this.appliedFilter2 = s
                    }
                }
            }

            this.showGroup(this.selectedFilter1)
            this.showType(this.selectedFilter2)
        }
    }

    companion object Factory {
        /**
         * Stores the values under the keys that onCreate and restoreState read; null ids or
         * filters read back as null.
         */
        fun newInstance(appIds: LongArray?, groupFilter: String?, typeFilter: String?): FeedFiltersFragment {
            val fragment1 = FeedFiltersFragment()
            val args = Bundle()
            args.putLongArray("appIds", appIds)
            args.putString("typeFilter", typeFilter)
            args.putString("groupFilter", groupFilter)
            fragment1.setArguments(args)
            return fragment1
        }
    }

    override fun createState(): EventListResponse {
        return EventListResponse()
    }

    /**
     * If either saved list is missing, a fresh load is launched and nothing is restored.
     */
    override fun restoreState(savedState: EventListResponse?) {
        super.restoreState(savedState)

        appIds  = this.requireArguments().getLongArray("appIds")

        if (savedState?.events == null || savedState.guests == null) {
            val l: BaseView? = getBaseView()
            l?.launchTask(FeedFilterDataAsyncCallable(getName(), appIds, hasFilters))
            return
        }

        this.groups = savedState.events as List<String>?
        this.types = savedState.guests as List<String>?

        filter1View?.text = groups?.get(selectedFilter1)
        filter2View?.text = types?.get(selectedFilter2)
    }


    /**
     * Puts groups in events and types in guests, the fields restoreState reads them back from.
     */
    override fun packState() : EventListResponse
    {
        var pack = super.packState() as EventListResponse

        pack.events = groups
        pack.guests = types

        return pack
    }


}
