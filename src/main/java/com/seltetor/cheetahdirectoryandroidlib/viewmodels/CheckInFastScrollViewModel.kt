/*
 * Builds a paged list of check-in items plus calendar stats for one group and publishes them
 * together through pairs. Both sources are created on first read by getters that fall back to
 * setItems or setStats, which also store the result in the backing fields. Assigning a new groupId
 * posts to needsResetLD, and the mediator then rebuilds both sources and swaps the combined
 * source. Because zipped is built during construction, the first sources query groupId -1 until a
 * real id is set. Stats entries are also numbered by position, and two lookups load the admin
 * application ids and count for a group.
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers

class CheckInFastScrollViewModel(application: Application)
    : StatsViewModel<CheckInItem.WithCalPagingInfo, CalendarStats>(application = application) {

    lateinit var adminAppsCount: LiveData<AdminAppNumTuple>

    lateinit var adminAppIds: LiveData<List<Long>>

    @Suppress("MemberVisibilityCanBePrivate")
    private var needsReset = false

    var groupId: Long by Delegates.observable(-1L) { _, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
        // Only a real change posts, and postValue delivers later on the main thread, so several
        // quick assignments may collapse into one reset that reads the latest groupId.
        if (oldValue != newValue) needsResetLD.postValue(newValue)
    }

    /**
     * Because it starts with a value, the mediator's reset handler also runs once when pairs is
     * first observed, even if groupId never changed.
     */
    private var needsResetLD = MutableLiveData<Long>(0)

    @Suppress("MemberVisibilityCanBePrivate")
    private var _itemsLiveData: LiveData<PagingData<CheckInItem.WithCalPagingInfo>>? = null
    private var calendarItems: LiveData<PagingData<CheckInItem.WithCalPagingInfo>>
        get() = _itemsLiveData ?: setItems()
        set(value) { _itemsLiveData = value }

    @Suppress("MemberVisibilityCanBePrivate")
    private var _statsLiveData: LiveData<List<CalendarStats>>? = null
    private var calendarStats: LiveData<List<CalendarStats>>
        get() = _statsLiveData ?: setStats()
        set(value) { _statsLiveData = value }

    private var zipped = combinePagingStatsAndItems(calendarStats, calendarItems)

    private val pairMediator = MediatorLiveData<Pair<List<CalendarStats>, PagingData<CheckInItem.WithCalPagingInfo>>>()

    val pairs: LiveData<Pair<List<CalendarStats>, PagingData<CheckInItem.WithCalPagingInfo>>> get() = pairMediator

    init {
        pairMediator.addSource(zipped) { pairMediator.value = it }

        // a reset signal rebuilds the stats and items sources and swaps the combined source
        pairMediator.addSource(needsResetLD) {
            // Removing the old combined source first stops emissions for the previous group from
            // reaching pairs.
            pairMediator.removeSource(zipped)

            setStats()
            setItems()

            zipped = combinePagingStatsAndItems(calendarStats, calendarItems)
            pairMediator.addSource(zipped) { pairMediator.value = it }
        }
    }

    /**
     * Pages hold 50 rows and are queried on Dispatchers.IO; cachedIn(this) keeps the paging cache
     * for as long as this ViewModel lives.
     */
    private fun setItems(): LiveData<PagingData<CheckInItem.WithCalPagingInfo>> =
        Pager(
            PagingConfig(50),
            null,
            db.checkInItemModel().allItemsByDate(groupId).asPagingSourceFactory(Dispatchers.IO),
        ).liveData
            .cachedIn(this)
            .also { _itemsLiveData = it }

    private fun setStats(): LiveData<List<CalendarStats>> =
        db.checkInItemModel().calendarStats(groupId)
            .also { _statsLiveData = it }

    /**
     * After the base processing, each entry's header_index is set to its position, so a list of
     * three stats becomes 0, 1 and 2; the entries are changed in place.
     */
    override fun prepareStats(stats: List<CalendarStats>) {
        super.prepareStats(stats)
        stats.apply {
            indices.forEach { this[it].header_index = it }
        }
    }

    /**
     * Because adminAppIds is lateinit, reading it before this runs throws
     * UninitializedPropertyAccessException; each call replaces it with a new query result.
     */
    fun geAdminApplicationIds(groupId: Long): LiveData<List<Long>> {
        adminAppIds = db.applicationModel().loadCheckInAdminApplications(groupId)
        return adminAppIds
    }

    fun getHasAdminApplication(groupId: Long): LiveData<AdminAppNumTuple> {
        // As with adminAppIds, reading adminAppsCount before this call throws, and each call swaps
        // in a new LiveData.
        adminAppsCount = db.applicationModel().countCheckInAdminApplications(groupId)
        return adminAppsCount
    }
}
