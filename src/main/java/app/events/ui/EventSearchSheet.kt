/*
 * Shows, in a bottom sheet, the calendar rows that the activity-scoped view model holds for one
 * coordinate, and narrows them as the user types. newInstance packs the group id and coordinate
 * into arguments, which onCreate and the view model factory read back, so the sheet must be built
 * through it. Each view model result replaces the adapter's full list, while each query change
 * sets or clears a filter over the latest result. Picking an event forwards it to the view model
 * and closes the sheet.
 */
package app.events.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.CalendarListRow
import app.calendar.CalendarResult
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactViewModelFactory
import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.DialogFragmentEventBottomSheetBinding
import app.map.CalendarViewModel
import java.util.Locale

/**
 * A fragment that shows a list of events.
 */
class EventSearchSheet : BottomSheetDialogFragment() {
    lateinit var binding: DialogFragmentEventBottomSheetBinding
    private var adapter: EventAdapter? = null
    /**
     * The view model is shared with the activity, so the factory runs only if the activity has
     * none yet; otherwise this group id is not used.
     */
    private val viewModel by activityViewModels<CalendarViewModel>(
        factoryProducer = {
            ContactViewModelFactory(requireArguments().getLong("groupId"), DCApplication.getInstance())
        }
    )

    private var groupId: Long = -1L
    private lateinit var coordinate: Coordinate

    companion object {
        fun newInstance(groupId: Long, coordinate: Coordinate) : EventSearchSheet {
            val args = Bundle()
            args.putParcelable("coordinate", coordinate)
            args.putLong("groupId", groupId)

            val fragment = EventSearchSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the sheet was created without a coordinate argument.
        coordinate = requireArguments().getParcelable("coordinate")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogFragmentEventBottomSheetBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        adapter = EventAdapter(EventSelectionListener {
            viewModel.emitPagingInfo(it)
            dismissAllowingStateLoss()
        })
        val res = binding.recyclerView
        res.layoutManager = LinearLayoutManager(requireContext())
        res.adapter = adapter
        val decoration = DividerItemDecoration(res.context, DividerItemDecoration.VERTICAL)

        val divider = ResourcesCompat.getDrawable(res.resources, R.drawable.divider, null)

        if (divider != null) {
            decoration.setDrawable(divider)
        }

        res.addItemDecoration(decoration)

        binding.setLifecycleOwner(this)
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    adapter?.setFilter(null)
                    return true
                }
                val data = viewModel.resultMediator

                val filteredData = data.value?.second?.eventsByCoordinate
                // With no result yet or no rows for this coordinate, the query is left unhandled
                // and the current list stays as it is.
                val group = filteredData?.get(coordinate) ?: return false
                val filtered = druh(group, newText)
                adapter?.setFilter(filtered)
                return true
            }
        })

        return binding.root

    }

    // Keeps header rows and events whose name contains the query, then drops headers without a following event.
    private fun druh(
        group: List<CalendarListRow>,
        newText: String?
    ): List<CalendarListRow> {
        // Matching ignores case using the root locale, and a row with neither a header nor an
        // event name is dropped; newText is non-empty here because empty text returned earlier.
        val items =
            group.filter { it.header != null || it.event?.eventName?.lowercase(Locale.ROOT)?.contains(newText!!.lowercase(
                Locale.ROOT)) ?: false }
        // Example: for [H1, e1, H2, H3, e3] after name filtering, H2 is dropped because H3 follows
        // it, while H1 and H3 stay, and a header in last place would also be dropped.
        return items.filterIndexed { i, item ->
            if (i + 1 >= items.size) item.header == null else item.header == null || items[i + 1].header == null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = viewModel.resultMediator

        data.observe(this, {
            // The cast fails if the pair's second value is not a CalendarResult, and a coordinate
            // with no rows leaves the current list in place.
            val list = (it.second as CalendarResult).eventsByCoordinate[coordinate]
            if (list != null) {
                adapter?.setEvents(list)
            }
        })

    }
}
