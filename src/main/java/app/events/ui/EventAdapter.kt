/*
 * Feeds a RecyclerView from a list of calendar rows, showing the filter list instead of the full
 * list whenever a filter is set. Rows with a header inflate the header layout, and all other rows
 * inflate the event layout, which is wired to the selection callback. Each setter replaces its
 * list and redraws every row.
 */
package app.events.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarListRow
import app.databinding.ListItemEventBinding
import app.databinding.ListItemEventHeaderBinding

class EventAdapter(private val callback: EventSelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var events: List<CalendarListRow> = emptyList()
    private var filtered: List<CalendarListRow>? = null
    fun getVisibleItems(): List<CalendarListRow> {
        // A null filter means no filter, but an empty filter list shows no rows rather than
        // falling back to all events.
        return filtered ?: events
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return if (viewType == 0) {

            val binding = ListItemEventHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ListItemEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Only the event layout receives the callback, through its listener variable; header
            // rows get none.
            binding.listener = callback
            EventItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindEvent(holder as EventViewHolder, position)
    }

    fun bindEvent(holder: EventViewHolder, position: Int) {
        // A holder of the wrong class for the row's view type is skipped silently by the safe
        // casts below.
        if (getItemViewType(position) == 0) {
            (holder as? HeaderViewHolder)?.let {
                (it.binding as ListItemEventHeaderBinding).item = (getVisibleItems()[position])
            }
        } else {
            (holder as? EventItemViewHolder)?.let {
                it.binding.eventItem = getVisibleItems()[position].event
            }
        }
    }

    override fun getItemCount(): Int {
        return getVisibleItems().size
    }

    // Rows with a header use view type 0, event rows use 1.
    override fun getItemViewType(position: Int): Int {
        return if (getVisibleItems()[position].header != null) {
            0
        } else {
            1
        }
    }

    fun setFilter(filter: List<CalendarListRow>?) {
        filtered = filter
        // A full redraw is needed because both the item count and the view types depend on which
        // list is visible.
        notifyDataSetChanged()
    }

    fun setEvents(events: List<CalendarListRow>) {
        this.events = events
        notifyDataSetChanged()
    }

    companion object {
    }
}
