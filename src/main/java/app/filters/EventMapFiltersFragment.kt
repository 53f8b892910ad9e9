/*
 * Shows the event-map filter panel and keeps it in sync with a CalendarViewModel shared across the
 * activity: a two-sided only-mine switch, a date-range toggle with a range picker, and two list
 * filters for type and county. User input is written into the view model, and LiveData observers
 * set up in onCreateView copy values back into the views, so views change only through the model.
 * List choices are opened on the nav controller with setItems, and the chosen index comes back
 * through onFilterSelected. The fragment must be built through create, because the view model
 * factory and onCreate both read its arguments.
 */
package app.filters

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.FragmentEventFiltersBinding
import app.fragments.BaseFragment
import app.groupsync.CalendarFiltersTask
import app.map.CalendarViewModel
import app.model.FilterType
import app.model.PlanetResponse
import app.network.request.TaskResult
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactViewModelFactory
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * onTouch consumes ACTION_DOWN on the switch halves without calling performClick, which is what
 * this lint suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
class EventMapFiltersFragment : BaseFragment<PlanetResponse>(), View.OnTouchListener {

    private val layoutId: Int = R.layout.fragment_event_filters
    /**
     * Scoped to the activity, so other fragments of the same activity see the same filter state;
     * the factory reads "groupId", so arguments must be set before first access.
     */
    private val viewModel by activityViewModels<CalendarViewModel>(
        factoryProducer = {
            ContactViewModelFactory(
                requireArguments().getLong("groupId"),
                DCApplication.getInstance()
            )
        }
    )
    private lateinit var binding: FragmentEventFiltersBinding

    /**
     * State 1 turns only-mine on and any other value turns it off; postValue delivers later on the
     * main thread, where the observer in onCreateView moves the switch.
     */
    fun updateSwitchState(state: Int, apply: Boolean) {
        if (state == 1)
            viewModel.showOnlyMine.postValue(true)
        else {
            viewModel.showOnlyMine.postValue(false)
        }
    }

    override fun layoutResId() = layoutId


    /**
     * The left half clears only-mine and the right half sets it.
     */
    override fun onFirstClicked(v: View?) {
        super.onFirstClicked(v)
        updateSwitchState(0, true)
    }

    override fun onSecondClicked(v: View?) {
        super.onSecondClicked(v)
        updateSwitchState(1, false)
    }

    /**
     * selected is an index into the list handed to setItems for the same type; that list must
     * already be loaded, or the !! throws, and other filter types are ignored.
     */
    override fun onFilterSelected(selected: Int, type: FilterType) {
        when (type) {
            FilterType.Filter1 -> {
                viewModel.shiftTool.postValue(viewModel.subTypes.value!![selected])
            }
            FilterType.Filter2 -> {
                viewModel.county.postValue(viewModel.counties.value!![selected])
            }
            else -> {
            }
        }
    }

    /**
     * Used as the task name when filters are published.
     */
    override fun getName() = "EventMapFilters " + viewModel.appIds

    private fun getListScreen() = navController

    fun publishFilters() {
        // Does nothing when navController is null.
        getListScreen()?.launchTask(CalendarFiltersTask(getName(), viewModel.appIds))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Copied into the shared view model on every creation, including recreation after a
        // configuration change.
        viewModel.appIds = requireArguments().getLongArray("appIds")
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The companion handlers read binding, so they work only after this assignment.
        binding = FragmentEventFiltersBinding.inflate(inflater, container, false)

        selectedButton = binding.leftSwitchButton
        deselectedButton = binding.rightSwitch

        binding.dateRangeSwitch.setOnCheckedChangeListener { switch, isChecked -> onSwitchToggled(switch, isChecked) }
        // Assigned after the listener is attached, so a stored true runs onSwitchToggled and shows
        // the range label; a null value counts as off.
        binding.dateRangeSwitch.isChecked = viewModel.useDateRange.value ?: false
        binding.dateRangeFilter.setOnClickListener { onDateRangeClick(it) }
        binding.closeButton.setOnClickListener { onBackClick(it) }


        // The switch shows the right side while only-mine is on, the left side otherwise.
        viewModel.showOnlyMine.observe(viewLifecycleOwner, Observer { show ->
            if (show) selectSecond() else selectFirst()
        })

        binding.leftSwitchButton.setOnTouchListener(this)
        binding.rightSwitch.setOnTouchListener(this)

        binding.typeFilter.setOnClickListener { onFilter1Click(it) }
        binding.countyFilter.setOnClickListener { onFilter2Click(it) }

        viewModel.refreshLiveData.observe(viewLifecycleOwner, Observer {
            // take(10) keeps the "yyyy-MM-dd" part of each "yyyy-MM-dd HH:mm:ss" bound; empty
            // bounds give " - ".
            val str = "${viewModel.dateFrom.take(10)} - ${viewModel.dateTo.take(10)}"
            binding.dateRangeFilter.text = str
        })

        viewModel.shiftTool.observe(viewLifecycleOwner, Observer<String?> {
            // A null value leaves the previous label in place.
            if (it != null) binding.typeFilter.text = it
        })

        viewModel.county.observe(viewLifecycleOwner, Observer<String?> {
            if (it != null) binding.countyFilter.text = it
        })

        return binding.root
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN on the two halves is consumed; every other event or view returns false
        // so normal handling continues.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            when {
                v?.id == R.id.leftSwitch -> {
                    onFirstClicked(v)
                    return true
                }
                v?.id == R.id.rightSwitch -> {
                    onSecondClicked(v)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Task results are not handled here.
     */
    override fun onTaskCompleted(result: TaskResult) {
    }

    companion object {

        /**
         * appIds may be null and is stored as given.
         */
        fun create(groupId: Long, appIds: LongArray?): EventMapFiltersFragment {
            return EventMapFiltersFragment().apply {
                arguments = Bundle().apply {
                    putLongArray("appIds", appIds)
                    putLong("groupId", groupId)
                }
            }
        }

        /**
         * These extensions on the fragment live in the companion yet can still reach its private
         * members such as viewModel and binding.
         */
        private fun EventMapFiltersFragment.onSwitchToggled(switch: CompoundButton, isChecked: Boolean) {
            viewModel.useDateRange.value = isChecked
            binding.dateRangeFilter.visibility = if (isChecked) View.VISIBLE else View.GONE
            viewModel.flushPendingRefresh()
        }

        private fun EventMapFiltersFragment.onDateRangeClick(it: View) {
            val builder = MaterialDatePicker.Builder.dateRangePicker().setTitleText(R.string.select_dates)
            // Preselects the range only when both bounds exist, parsing them in UTC with the same
            // pattern they are written in below.
            if (viewModel.dateFrom.isNotEmpty() && viewModel.dateTo.isNotEmpty()) {
                val formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC()
                val calendarFrom = org.joda.time.DateTime.parse(viewModel.dateFrom, formatter)
                val calendarTo = org.joda.time.DateTime.parse(viewModel.dateTo, formatter)
                builder.setSelection(Pair(calendarFrom.millis, calendarTo.millis))
            }
            val picker = builder.build()
            // The picker returns UTC-midnight millis, so the start is pinned to 00:00:00 and the
            // end to 23:59:59 in UTC; picking a single day gives a range covering that whole day.
            picker.addOnPositiveButtonClickListener { selection ->
                val calendarFrom = org.joda.time.DateTime(selection.first, org.joda.time.DateTimeZone.UTC)
                    .withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                val calendarTo = org.joda.time.DateTime(selection.second, org.joda.time.DateTimeZone.UTC)
                    .withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
                // The DateTime carries UTC, so the text is in UTC and matches the parse above.
                viewModel.dateFrom = calendarFrom.toString("yyyy-MM-dd HH:mm:ss")
                viewModel.dateTo = calendarTo.toString("yyyy-MM-dd HH:mm:ss")
                // Setting the same value re-notifies useDateRange observers so they pick up the
                // new dates.
                viewModel.useDateRange.value = viewModel.useDateRange.value
                viewModel.flushPendingRefresh()
            }
            picker.show(parentFragmentManager, "date_range")
        }

        private fun EventMapFiltersFragment.onBackClick(it: View) {
            // Closing only notifies the nav controller; no state is reset.
            getListScreen()?.notifyDataChanged()
        }

        private fun EventMapFiltersFragment.onFilter1Click(it: View?) {
            // indexOf yields -1 when nothing is chosen or the current value is not in the list;
            // subTypes must be non-null.
            getListScreen()?.setItems(viewModel.subTypes.value, FilterType.Filter1,
                (viewModel.subTypes.value!!).indexOf(viewModel.shiftTool.value))
        }

        private fun EventMapFiltersFragment.onFilter2Click(it: View?) {
            // Same as the type filter, using counties and the current county.
            getListScreen()?.setItems(viewModel.counties.value, FilterType.Filter2,
                (viewModel.counties.value!!).indexOf(viewModel.county.value))
        }
    }

}
