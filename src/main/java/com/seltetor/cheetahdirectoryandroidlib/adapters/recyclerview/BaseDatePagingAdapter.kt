/*
 * Base for paged RecyclerView adapters whose items carry date paging info. DiffUtil matches rows
 * with simpleEquals and compares their contents with equals. updateStats indexes per-date calendar
 * stats by date and by adapter position. getItemViewType uses the position index to give rows that
 * have no loaded item but do have stats their own view type.
 */
package com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview

import android.view.View
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import app.model2.WithDatePagingInfo
import listeners.DateGroupListener
import sections.DateSectionAdapter
import java.util.Locale

abstract class BaseDatePagingAdapter<AT: WithDatePagingInfo,VH: RecyclerView.ViewHolder> : PagedListAdapter<AT,VH> (object:
    DiffUtil.ItemCallback<AT>() {

    /**
     * Rows count as the same item when simpleEquals says so, even if fields differ;
     * areContentsTheSame then decides whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: AT, newItem: AT): Boolean {
        return oldItem.simpleEquals(newItem)
    }

    override fun areContentsTheSame(oldItem: AT, newItem: AT): Boolean {
        return oldItem == newItem
    }

}), View.OnClickListener, DateSectionAdapter, DateGroupListener {
    protected var statsByDate: Map<String, CalendarStats>? = null
    protected var statsByPosition: HashMap<Int, CalendarStats>? = null
    private var statsList: List<CalendarStats>? = null
    // Upper-cased date key to adapter position
    private var dateToPosition = HashMap<String, Int>()
    // There are four types: 3 for a missing item at a position that has stats, 2 for any other
    // missing item, 1 when ord_type is "A", and 0 otherwise. For example, a null item at position
    // 5 with stats mapped to 5 gives 3.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item == null) {
            if (statsByPosition != null && statsByPosition!!.containsKey(position)) {
                3
            } else 2
        } else if (item.ord_type == "A") 1 else 0
    }

    override fun getSectionType(childPosition: Int, groupPosition: Int): Int {
        return 0
    }

    // Returns an empty string when no item is loaded at childPosition.
    override fun getDateAt(childPosition: Int, groupPosition: Int): String {
        return getItem(childPosition)?.main_date ?: ""
    }

    override fun getDateToPosition(): HashMap<String, Int> {
        return dateToPosition
    }

    override fun setDateToPosition(dateToPosition: HashMap<String, Int>) {
        this.dateToPosition = dateToPosition
    }

    // Positions at or past itemCount return null instead of being passed to the paged list.
    open override fun getItem(position: Int): AT? {
        return if (position >= itemCount) null else super.getItem(position)
    }

    // Rebuilds both indexes from scratch on every call; if two stats share a position, the one
    // iterated last wins.
    fun updateStats(statsMap: Map<String, CalendarStats>, stats: List<CalendarStats>?) {
        statsByDate = statsMap
        statsList = stats
        statsByPosition = HashMap()
        for (calStats in statsMap.values) {
            statsByPosition!![calStats.position] = calStats
        }
        // Date keys are upper-cased with Locale.ROOT, so the result does not depend on the device
        // locale.
        setDateToPosition(HashMap())
        for (date in statsMap.keys) {
            val calStats = statsMap[date]
            if (calStats != null) {
                getDateToPosition()
                    .put(date.uppercase(Locale.ROOT), calStats.position)
            }
        }
    }

    // Looks up the exact string given and returns null before updateStats has run.
    fun getStatsForDate(date: String): CalendarStats? {
        return if (statsByDate == null) {
            null
        } else statsByDate!![date]
    }

    companion object
}
