/*
 * Builds a paged list of calendar sub-items for one group, together with per-date statistics,
 * filtered by sub-type, date range and a mine-only flag. Callers set the filters through
 * setUpParams or by reading pairs. Changing any filter raises needsReset, and setUpParams then
 * bumps a counter LiveData. On each bump the mediator reruns both queries and swaps in a freshly
 * combined source, so pairMediator keeps emitting stats and items for the current filters.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import app.model.StatsViewModel

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats

import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers

class CalendarPagingViewModel(
        val groupId: Long,
        application: Application
) : StatsViewModel<AppSubItem.WithCalPagingInfo, CalendarStats>(application) {
    /**
     * Each filter latches needsReset to true when a write changes its value. Writing the same
     * value leaves the flag as it was, and only setUpParams clears it.
     */
    var subType: String by Delegates.observable("") { _, oldValue, newValue ->
                needsReset = needsReset || oldValue != newValue
    }
    var dateFrom: String by Delegates.observable("") { _, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
    }

    var dateTo: String by Delegates.observable("") { _, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
    }

    var mineOnly: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
    }
    var needsReset = false
    var appIds : LongArray? = null
    /**
     * Counter that tells pairMediator to rebuild. It starts at 0 and grows by one per reset, so
     * every reset posts a new value.
     */
    private var needsResetLD: MutableLiveData<Long> = MutableLiveData(0)
    private var _itemsLiveData: LiveData<PagingData<AppSubItem.WithCalPagingInfo>>? = null
    private var _statsLiveData: LiveData<List<CalendarStats>>? = null
    private val itemsLiveData: LiveData<PagingData<AppSubItem.WithCalPagingInfo>>
        get() = _itemsLiveData ?: setItems()

    /**
     * Runs the filtered query with the current filter values and pages it 50 rows at a time. The
     * stream is cached in this view model's scope and replaces any earlier stream.
     */
    private fun setItems(): LiveData<PagingData<AppSubItem.WithCalPagingInfo>> {

        _itemsLiveData = Pager(
                config = PagingConfig(
                        pageSize = 50
                ),
                pagingSourceFactory = db.appSubItemModel().getAllItemsByDate(
                        groupId, subType, dateFrom, dateTo, mineOnly
                ).asPagingSourceFactory(Dispatchers.IO)
        ).liveData.cachedIn(this)

        return _itemsLiveData!!
    }

    private fun setItemsLiveData(itemsLiveData: LiveData<PagingData<AppSubItem.WithCalPagingInfo>>) {
        this._itemsLiveData = itemsLiveData
    }

    private val statsLiveData: LiveData<List<CalendarStats>>
        get() = _statsLiveData ?: setStats()

    private fun setStats(): LiveData<List<CalendarStats>> {
        _statsLiveData = db.appSubItemModel().getCalendarStats(
                groupId, subType, dateFrom, dateTo, mineOnly
        )
        return _statsLiveData!!
    }

    private fun setStatsLiveData(statsLiveData: LiveData<List<CalendarStats>>) {
        this._statsLiveData = statsLiveData
    }

    private var zipped: LiveData<Pair<List<CalendarStats>, PagingData<AppSubItem.WithCalPagingInfo>>> = combinePagingStatsAndItems(
            statsLiveData,
            itemsLiveData
    )

    val pairs: LiveData<Pair<List<CalendarStats>, PagingData<AppSubItem.WithCalPagingInfo>>>
        get() {
            // Reapplies the filters, which are already lowercased, so a read triggers no reset
            // unless a filter was assigned directly since the last setUpParams.
            setUpParams(subType, dateFrom, dateTo, mineOnly)
            return pairMediator
        }

    val pairMediator: MediatorLiveData<Pair<List<CalendarStats>, PagingData<AppSubItem.WithCalPagingInfo>>> = MediatorLiveData()

    init {
        pairMediator.addSource(zipped) {
            pairMediator.value = it
        }

        // needsResetLD starts out holding 0, so this also runs once when the mediator first
        // becomes active. The old combined source is detached first, so results for stale filters
        // cannot overwrite the new ones.
        pairMediator.addSource(needsResetLD) {
            pairMediator.removeSource(zipped)
            setStats()
            setItems()
            zipped = combinePagingStatsAndItems(
                    statsLiveData,
                    itemsLiveData
            )
            pairMediator.addSource(zipped) {
                pairMediator.value = it
            }
        }
    }

    override fun prepareStats(stats: List<CalendarStats>) {
        super.prepareStats(stats)
        // Numbers each stat by its position, so the third entry gets header_index 2.
        for ((i, stat) in stats.withIndex()) {
            stat.header_index = i
        }
    }

    fun setUpParams(
            subType : String?,
            dateFrom: String?,
            dateTo: String?,
            mineOnly: Boolean

    ): Boolean {
        // Null becomes an empty string and text is lowercased with the root locale, so "Meeting"
        // and "meeting" count as the same filter and do not force a reset.
        this.subType = subType?.lowercase(Locale.ROOT) ?: ""
        this.dateFrom = dateFrom?.lowercase(Locale.ROOT) ?: ""
        this.dateTo = dateTo?.lowercase(Locale.ROOT) ?: ""
        this.mineOnly = mineOnly

        // Example: from the defaults, setUpParams("Meeting", null, null, false) sets subType to
        // "meeting", so the flag is true, the counter goes from 0 to 1 and true is returned.
        // Repeating the same call returns false.
        val needsReset = this.needsReset
        if (needsReset) {
            this.needsResetLD.value = this.needsResetLD.value!! + 1
            this.needsReset = false
        }
        return needsReset
    }

    var isWVOpen = false
    var isRightMenuSet = false
    var isLocked = false
}
