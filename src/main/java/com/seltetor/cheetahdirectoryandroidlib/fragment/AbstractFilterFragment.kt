/*
 * Drives a side-menu filter panel made of a two-way switch and up to three filter fields, leaving
 * the labels, visibility flags and state type to subclasses. It keeps two copies of every choice:
 * the selected values the user is editing and the applied values committed by Apply. Cancel
 * commits nothing. restoreState wires the layout views and then copies both sets from the saved
 * state. packState writes both sets into a fresh object from createState, so the panel can be
 * rebuilt later through restoreFromState.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.seltetor.cheetahdirectoryandroidlib.R
import app.fragments.BaseFragment
import app.model.ApiResponse
import app.model.BaseModel
import app.ui2.BaseView
import app.ui2.ListScreen

abstract class AbstractFilterFragment<FT : ApiResponse> : BaseFragment<FT>(), View.OnClickListener, View.OnTouchListener {

    protected var filter1View: TextView? = null
    protected var filter2View: TextView? = null
    protected var filter3View: TextView? = null
    /**
     * Switch position being edited: 0 is the left button and 1 the right one.
     */
    private var switchState = 0
    protected var selectedFilter1: Int = 0
    protected var selectedFilter2: Int = 0
    protected var selectedFilter3: Int = 0
    /**
     * Applied values change only through commitSelections or setSwitchState with apply true, or
     * when copied back in restoreState.
     */
    protected var appliedSwitchState: Int = 0
    protected var appliedFilter1: Int = 0
    protected var appliedFilter2: Int = 0
    protected var appliedFilter3: Int = 0
    private var cancelButton: Button? = null
    private var applyButton: Button? = null

    abstract val isSwitchEnabled: Boolean

    abstract val isFilter1Visible: Boolean

    abstract val isFilter2Visible: Boolean

    abstract val isFilter3Visible: Boolean

    open val allEventsLabel: String? = null
    open val myEventsLabel: String? = null

    open val switchLabel: String? = null

    open val filter1Label: String? = null

    open val filter2Label: String? = null

    open val filter3Label: String? = null

    /**
     * For 0 or 1 it highlights the matching button through the base selectFirst or selectSecond;
     * any other value is stored but highlights nothing. With apply true only the switch is
     * committed, and the filter indexes stay uncommitted.
     */
    open fun setSwitchState(state: Int, apply: Boolean) {
        this.switchState = state
        when (this.switchState) {
            0 -> {
                selectFirst()
            }
            1 -> {
                selectSecond()
            }
        }
        if (apply)
            this.appliedSwitchState = switchState
    }

    abstract fun createState(): FT

    override fun layoutResId(): Int {
        return R.layout.fragment_right_menu
    }

    /**
     * The tap only moves the edited position; appliedSwitchState keeps its value until Apply.
     */
    override fun onFirstClicked(v: View?) {
        super.onFirstClicked(v)
        switchState = 0
    }

    override fun onSecondClicked(v: View?) {
        super.onSecondClicked(v)
        switchState = 1
    }

    /** The base hands over the retained state here; the typed restoreState does the work. */
    @Suppress("UNCHECKED_CAST")
    override fun restoreFromState(savedState: BaseModel?) = restoreState(savedState as FT?)

    /**
     * Views are wired and the filter fields set up first. Saved values are copied next, and the
     * switch is shown from them last. With a null savedState the fields keep their current values,
     * which are 0 on a new instance.
     */
    open fun restoreState(savedState: FT?) {
        super.restoreFromState(savedState)

        cancelButton = requireView().findViewById<View>(R.id.cancelBtn) as Button
        applyButton = requireView().findViewById<View>(R.id.applyBtn) as Button
        cancelButton?.setOnClickListener(this)
        applyButton?.setOnClickListener(this)
        // When the switch is off, its label and container are hidden and the two switch buttons
        // are not assigned here, so the null-safe calls in onDestroyView do nothing for them.
        if (isSwitchEnabled) {
            val switchLabel = requireView().findViewById<View>(R.id.switch_label) as TextView
            switchLabel.text = this.switchLabel
            selectedButton = requireView().findViewById<View>(R.id.leftSwitch) as Button
            selectedButton?.text = this.allEventsLabel
            deselectedButton = requireView().findViewById<View>(R.id.rightSwitch) as Button
            deselectedButton?.text = this.myEventsLabel
            selectedButton?.setOnTouchListener(this)
            deselectedButton?.setOnTouchListener(this)
        } else {
            requireView().findViewById<View>(R.id.switch_label)!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.right_menu_switch)!!.visibility = View.GONE
        }
        this.setupFilter1()
        this.setupFilter2()
        this.setupFilter3()
        if (savedState != null) {
            appliedSwitchState = savedState.appliedSwitchState
            appliedFilter1 = savedState.appliedFilter1
            appliedFilter2 = savedState.appliedFilter2
            appliedFilter3 = savedState.appliedFilter3
            selectedFilter1 = savedState.selectedFilter1
            selectedFilter2 = savedState.selectedFilter2
            selectedFilter3 = savedState.selectedFilter3
            switchState = savedState.switchState
        }
        // apply is false, so showing the restored edited position leaves the appliedSwitchState
        // copied above unchanged.
        this.setSwitchState(switchState, false)
    }

    /**
     * Copies the edited set into the applied set. onClick calls it for Apply, and subclasses
     * extend it to send the result on.
     */
    open fun commitSelections() {
        appliedSwitchState = switchState
        appliedFilter1 = selectedFilter1
        appliedFilter2 = selectedFilter2
        appliedFilter3 = selectedFilter3
    }

    /**
     * Clicks are dropped while the host is missing or not resumed. Both buttons notify the list
     * screen, but only Apply commits before doing so.
     */
    override fun onClick(v: View) {
        if (getBaseView<BaseView>() == null)
            return

        if (getBaseView<BaseView>()?.isResumed != true)
            return

        if (v.id == R.id.cancelBtn) {
            getBaseView<ListScreen>()?.notifyDataChanged()
        } else if (v.id == R.id.applyBtn) {
            commitSelections()
            getBaseView<ListScreen>()?.notifyDataChanged()
        }
    }

    /**
     * Listeners are cleared before the base tears the view down, so the released views no longer
     * point back to this fragment.
     */
    override fun onDestroyView() {
        applyButton?.setOnClickListener(null)
        cancelButton?.setOnClickListener(null)
        selectedButton?.setOnTouchListener(null)
        deselectedButton?.setOnTouchListener(null)
        super.onDestroyView()
    }

    /**
     * The switch reacts on ACTION_DOWN and consumes that event for its two buttons. Every other
     * event or view returns false, so normal touch handling goes on.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (v.id == R.id.leftSwitch) {
                onFirstClicked(v)
                return true
            } else if (v.id == R.id.rightSwitch) {
                onSecondClicked(v)
                return true
            }
        }
        return false
    }

    /**
     * The snapshot holds both the applied and the edited values, so a restore brings back
     * uncommitted edits as well.
     */
    override fun packState(): FT {
        val r: FT = createState()
        r.appliedSwitchState = appliedSwitchState
        r.appliedFilter1 = appliedFilter1
        r.appliedFilter2 = appliedFilter2
        r.appliedFilter3 = appliedFilter3
        r.switchState = switchState
        r.selectedFilter1 = selectedFilter1
        r.selectedFilter2 = selectedFilter2
        r.selectedFilter3 = selectedFilter3
        return r
    }

    /**
     * The filter view is looked up once and cached, while the label is looked up on every call. A
     * hidden filter gets no click listener. setupFilter2 and setupFilter3 follow the same pattern.
     */
    fun setupFilter1() {
        if (this.filter1View == null) {
            this.filter1View = requireView().findViewById<View>(R.id.filter_1) as TextView
        }
        if (this.isFilter1Visible) {
            val filterLabel1 = requireView().findViewById<View>(R.id.filter_1_label) as TextView
            filterLabel1.text = this.filter1Label
            filterLabel1.visibility = View.VISIBLE
            this.filter1View?.setOnClickListener(this)
            this.filter1View?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.filter_1_label)!!.visibility = View.GONE
            this.filter1View?.visibility = View.GONE
        }
    }

    protected fun setupFilter2() {
        if (this.filter2View == null) {
            this.filter2View = requireView().findViewById<View>(R.id.filter_2) as TextView
        }
        if (this.isFilter2Visible) {
            val filterLabel2 = requireView().findViewById<View>(R.id.filter_2_label) as TextView
            filterLabel2.text = this.filter2Label
            filterLabel2.visibility = View.VISIBLE
            this.filter2View?.setOnClickListener(this)
            this.filter2View?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.filter_2_label)!!.visibility = View.GONE
            this.filter2View?.visibility = View.GONE
        }
    }

    protected fun setupFilter3() {
        if (this.filter3View == null) {
            this.filter3View = requireView().findViewById<View>(R.id.filter_3) as TextView
        }
        if (this.isFilter3Visible) {
            val filterLabel3 = requireView().findViewById<View>(R.id.filter_3_label) as TextView
            filterLabel3.text = this.filter3Label
            filterLabel3.visibility = View.VISIBLE
            this.filter3View?.setOnClickListener(this)
            this.filter3View?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.filter_3_label)!!.visibility = View.GONE
            this.filter3View?.visibility = View.GONE
        }
    }

    /** The host activity as the view type asked for (BaseView, ListScreen); null before it is attached. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getBaseView(): T? = navController as T?

    companion object
}
