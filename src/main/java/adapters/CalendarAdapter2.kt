/*
 * Shows paged check-in data as rows of four view types: check-in rows, date headers, placeholders
 * and headers found by adapter position. The view type comes from getItemViewType, and per-date
 * data comes from stats and headerPositions. Both are supplied by StatsPagingAdapter.
 * onCreateViewHolder picks a layout by type, and onBindViewHolder hands every row to bindItem. A
 * click on a row reaches onClick, which reads the row's item from the view tag and passes it to
 * the listener. getCheckedInItems filters the adapter's current snapshot on demand.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CheckInItemBinder
import app.holders.DescriptionHolder
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem

internal class CalendarAdapter2(
    activity: Activity,
    private val listener: OnItemClickListener?,
) : StatsPagingAdapter(), View.OnClickListener {
    private val checkInBinder = CheckInItemBinder(activity)

    /**
     * Reused by every getCheckedInItems call, so the list a caller got earlier is cleared and
     * refilled by the next call.
     */
    private val checkedInRows: ArrayList<Any> = ArrayList()

    /**
     * Moves the background's ripple hotspot to the touch point and fires the click. It returns
     * false so the view still gets the touch.
     */
    private fun onRippleTouch(v: View, event: MotionEvent): Boolean {
        v.background.setHotspot(event.x, event.y)
        v.performClick()
        return false
    }

    fun getCheckedInItems() : List<Any> {
        // the loaded rows the user is checked in to and not yet out of (date headers hold no item)
        checkedInRows.clear()
        // Null entries and items that are not WithCalPagingInfo fail the safe cast and are
        // dropped.
        snapshot().items.filterTo(checkedInRows) {
            (it as? CheckInItem.WithCalPagingInfo)?.checkInItem?.let { c -> c.is_checked_in() && !c.is_checked_out() } == true
        }
        return checkedInRows
    }

    fun bindItem(holder: DescriptionHolder, index: Int) {
        when (getItemViewType(index)) {
            // check-in row
            0 -> {
                val calendarItem = getItem(index) as CheckInItem.WithCalPagingInfo? ?: return
                val checkInCurrent = ((stats ?: emptyMap())[calendarItem.main_date])
                // True only when this date's stats entry sits right before this row. For example,
                // with the entry at position 5, row 6 gets true. With no stats or no entry, the
                // comparison is with null and gives false.
                val hasNext = checkInCurrent?.position == index - 1
                checkInBinder.bindItem(
                    holder,
                    calendarItem,
                    DCApplication.getInstance().resources,
                    hasNext)
                // onClick reads the item back from this tag. Only type 0 rows set it.
                holder.itemView.tag = calendarItem
                holder.itemView.setOnClickListener(this@CalendarAdapter2)
            }
            // date header row
            1 -> {
                val calendarItem = getItem(index) as CheckInItem.WithCalPagingInfo? ?: return
                holder.title.text = calendarItem.main_date
                // The header index falls back to 0 when stats is null or has no entry for the
                // date.
                checkInBinder.bindDate(holder, calendarItem, stats?.get(calendarItem.main_date)?.header_index ?: 0)
            }
            // placeholder row
            2 -> {
                holder.clearText()
            }
            // header looked up by adapter position
            3 -> {
                // With no header map the holder keeps whatever text it was last bound with. A
                // missing entry clears the text.
                val positions = headerPositions ?: return
                val item = positions[index] ?: run {
                    holder.clearText()
                    return
                }
                holder.title.text = item.main_date
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionHolder {
        // Types 1, 3 and any other value share the separator layout.
        val holder = when(viewType) {
            0 -> {
                DescriptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.check_in_item, parent, false))
            }
            2 -> {
                DescriptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.calendar_null_item, parent, false))
            }
            else -> {
                DescriptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.calendar_list_item_separator, parent, false))
            }
        }
        holder.itemView.setOnClickListener(this)
        // Only layouts that contain ripple_container get the hotspot handling.
        holder.itemView.findViewById<View>(R.id.ripple_container)?.setOnTouchListener { v, event ->
            onRippleTouch(v, event)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        bindItem(holder as DescriptionHolder, index)
    }

    override fun onClick(v: View) {
        // Rows whose tag was never set pass null to the listener.
        this.listener?.onItemClick(v.tag as? CheckInItem.WithCalPagingInfo)
    }

    interface OnItemClickListener {
        fun onItemClick(item: CheckInItem.WithCalPagingInfo?)
    }

    companion object {
    }
}
