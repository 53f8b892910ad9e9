/*
 * Shows a paged calendar list built on StatsPagingAdapter, which supplies the view type for each
 * position and the date stats from submitStats. onCreateViewHolder picks a layout per view type.
 * bindItem then fills the holder: event rows go to CalendarListBinder, date rows and header
 * placeholders show the date, and empty placeholders are cleared. Event rows carry their item in
 * the view tag, and onClick sends that item to the listener.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarListBinder
import app.decoration.ItemDecorationSource
import app.fastscroll.FastScrollAdapter
import app.holders.EventHolder
import app.holders.TitleHolder
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem

/**
 * The enabled flag is passed unchanged to CalendarListBinder.bindItem for every event row. A null
 * listener turns clicks into no-ops.
 */
class CalendarAdapter constructor(private var enabled:Boolean, private val listener: OnCalendarItemClickListener?, activity: Activity?) : StatsPagingAdapter(), View.OnClickListener,
    FastScrollAdapter, ItemDecorationSource {

    interface OnCalendarItemClickListener {
        fun onItemClick(item: AppSubItem.WithCalPagingInfo)
    }

    private val calendarBinder = CalendarListBinder(activity)

    /**
     * The view's tag is set in bindItem just before this adapter becomes its click listener, so
     * the tag holds the row's current item.
     */
    override fun onClick(view: View) {
        if (listener == null) {
            return
        }

        val item = view.tag as AppSubItem.WithCalPagingInfo
        listener.onItemClick(item)
    }

    private fun bindItem(holder: TitleHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                // A position whose page has not loaded yet gives null, and the row is left as it
                // is.
                val current = getItem(position) as AppSubItem.WithCalPagingInfo? ?: return

                // isFirst is true when this date's stats row sits directly above this item. For
                // example, a date stat at position 4 marks the item at position 5 as first. This
                // relies on submitStats having set stats.
                val isFirst = stats!![current.main_date] != null && stats!![current.main_date]!!.position==position-1 //date item takes 1 top position
                calendarBinder.bindItem(holder,current,DCApplication.getInstance().resources,enabled,isFirst)

                holder.itemView.tag=current
                holder.itemView.setOnClickListener(this)
            }
            TYPE_ITEM_LAST -> {
                val current = getItem(position) as AppSubItem.WithCalPagingInfo? ?: return

                holder.title.text=current.main_date

                // The header_index from the date's stats is used, or 0 when there are no stats for
                // that date.
                val top_index = if (stats!![current.main_date]!=null) stats!![current.main_date]!!.header_index else 0

                calendarBinder.bindDate(holder,current,top_index)
            }
            TYPE_NULL -> {
                holder.clearText()
            }
            TYPE_HEADER -> {
                // A null item at a position listed in headerPositions is typed TYPE_HEADER, so
                // this lookup normally finds the stats. A miss clears the row instead.
                val stats = headerPositions!![position]

                if (stats!=null) {
                    holder.title.text = stats.main_date
                }
                else {
                    holder.clearText()
                    return
                }
            }
        }
    }

    /**
     * TYPE_ITEM and TYPE_NULL get an EventHolder. TYPE_ITEM_LAST and TYPE_HEADER share the
     * separator layout. Because EventHolder is returned as a TitleHolder, bindItem can cast every
     * holder the same way.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder {
        var inf: LayoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            TYPE_ITEM -> {
                val item = inf.inflate(R.layout.calendar_item, parent, false)

                val vh = EventHolder(item)

                return vh
            }
            TYPE_ITEM_LAST -> {
                val item = inf.inflate(R.layout.calendar_list_item_separator, parent, false)
                val vh = TitleHolder(item)

                return vh
            }
            TYPE_NULL -> {
                val item = inf.inflate(R.layout.calendar_null_item, parent, false)
                val vh = EventHolder(item)

                return vh
            }
            else -> {
                val item = inf.inflate(R.layout.calendar_list_item_separator, parent, false)
                val vh = TitleHolder(item)

                return vh
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as TitleHolder,position)
    }
}
