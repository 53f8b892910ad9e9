/*
 * Base for the paged date lists. It turns each loaded item or placeholder into one of four view
 * types and keeps per-date CalendarStats for headers and fast scroll. submitStats rebuilds every
 * lookup from one stats map: by date string, by adapter position, and by upper-cased date.
 * Subclasses read stats and headerPositions while binding, so submitStats must run before headers
 * and first-row flags appear.
 */
package adapters

import android.view.View
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemDecorationSource
import app.fastscroll.FastScrollAdapter
import app.model2.WithDatePagingInfo
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import java.util.Locale

abstract class StatsPagingAdapter : PagingDataAdapter<WithDatePagingInfo, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<WithDatePagingInfo>() {
        /**
         * Items count as the same entry by simpleEquals, and as unchanged by full equality, which
         * decides whether a row is rebound.
         */
        override fun areItemsTheSame(oldItem: WithDatePagingInfo, newItem: WithDatePagingInfo): Boolean {
            return oldItem.simpleEquals(newItem)
        }

        override fun areContentsTheSame(oldItem: WithDatePagingInfo, newItem: WithDatePagingInfo): Boolean {
            return oldItem == newItem
        }
    }), View.OnClickListener, FastScrollAdapter, ItemDecorationSource {

    protected var stats: Map<String,CalendarStats>?=null
    // Maps an adapter position to the stats whose header sits there. It is looked up for
    // placeholder positions when choosing TYPE_HEADER.
    protected var headerPositions: HashMap<Int,CalendarStats>?=null
    private var items: List<CalendarStats?>? = null
    override var positionMap = HashMap<String,Int>()

    override fun getSectionId(position: Int, offset: Int): Int = 0

    // Placeholders with no loaded item give no section name.
    override fun getSectionName(position: Int, offset: Int): String {
        val item = getItem(position)
        return item?.main_date ?: ""
    }

    companion object {
        val TYPE_ITEM = 0
        val TYPE_ITEM_LAST = 1
        val TYPE_NULL = 2
        val TYPE_HEADER = 3
    }

    fun getItemOrNull(position: Int): WithDatePagingInfo? {
        // Positions at or past itemCount give null instead of reaching getItem.
        return if (position >= itemCount)  null
        else getItem(position)
    }

    fun getStatsFor(date:String): CalendarStats? {
        return stats?.get(date)
    }

    fun submitStats(statsMap: Map<String,CalendarStats>,items:List<CalendarStats?>?) {
        stats = statsMap
        this.items = items
        headerPositions = HashMap()
        // If two stats share a position, the one put last wins.
        statsMap.values.forEach {
            headerPositions!!.put(it.position, it)
        }

        // Keys are upper-cased with Locale.ROOT so the result does not depend on the device
        // language. For example, "abc" maps to "ABC" with that date's position.
        positionMap = HashMap()
        statsMap.keys.forEach {
            val value = statsMap[it]
            if (value != null) {
                positionMap.put(it.uppercase(Locale.ROOT), value.position)
            }
        }
    }

    // getItem on a PagingDataAdapter also counts as access and may trigger page loads. A null item
    // is a placeholder: it becomes a header if stats sit at that position, otherwise a blank row.
    // Loaded items with ord_type "A" are date rows, and every other item is an event row.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item == null) {
            if (headerPositions?.containsKey(position) == true) TYPE_HEADER
            else TYPE_NULL
        } else when (item.ord_type) {
            "A" -> TYPE_ITEM_LAST
            else -> TYPE_ITEM
        }
    }
}
