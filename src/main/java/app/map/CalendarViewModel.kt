/*
 * Holds the filter state of one group's calendar and map screen, runs database queries for items
 * and per-date stats with those filters, and publishes grouped results. Filter LiveData feed
 * filterMediator, whose observer posts to refreshTrigger. Each refreshTrigger value makes
 * combinedMediator rebuild both queries with the current filters and swap in a new combined
 * source. Every combined emission reaches loadObserver, which groups the items on an IO coroutine
 * and posts them to resultMediator. Filters are read from Realm at construction and written back
 * in onCleared.
 */
package app.map

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.model.StatsViewModel
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate
import com.seltetor.cheetahdirectoryandroidlib.realmdata.CalendarFiltersRM
import com.haibin.calendarview.Calendar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.calendar.CalendarItem
import app.calendar.CalendarListRow
import app.calendar.CalendarResult
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.TreeMap
import kotlin.properties.Delegates

class CalendarViewModel(val groupId: Long, application: Application) : StatsViewModel<AppSubItem.WithCalPagingInfo, CalendarStats>(application) {
    private val realm by lazy { Realm.getDefaultInstance() }
    private val viewAllLabel = DCApplication.getInstance().getString(R.string.view_all)
    /**
     * Set by the dateFrom/dateTo delegates and cleared only by flushPendingRefresh, because the
     * dates are not LiveData and cannot reach filterMediator.
     */
    private var filtersChanged = false
    /**
     * Reading this initializer opens the lazy realm at construction, so saveFilters and onCleared
     * always have an instance.
     */
    private var filters: CalendarFiltersRM = realm.where(CalendarFiltersRM::class.java)
        .equalTo("groupId", groupId)
        .findFirst() ?: CalendarFiltersRM(groupId)

    val subTypes = MutableLiveData(listOf(DCApplication.getInstance().getString(R.string.view_all)))
    val counties = MutableLiveData(listOf(DCApplication.getInstance().getString(R.string.view_all)))
    val shiftTool = MutableLiveData(DCApplication.getInstance().getString(R.string.view_all))
    val county = MutableLiveData(DCApplication.getInstance().getString(R.string.view_all))
    val useDateRange = MutableLiveData(false)
    var dateFrom by Delegates.observable("") { _, old, new -> filtersChanged = filtersChanged || old != new }
    var dateTo by Delegates.observable("") { _, old, new -> filtersChanged = filtersChanged || old != new }
    val showOnlyMine = MutableLiveData(false)
    private val refreshTrigger = MutableLiveData(0L)
    private val filterMediator = MediatorLiveData<Long>()
    val refreshLiveData: LiveData<Long> = refreshTrigger

    val itemSubject = PublishSubject.create<AppSubItem.WithCalPagingInfo>()
    val disposables = CompositeDisposable()

    private var itemsLiveData: LiveData<List<AppSubItem.WithCalPagingInfo>>? = null
    /**
     * Returns the cached query and runs setItems only when no query has been built yet.
     */
    private fun getItemsLiveData() = itemsLiveData ?: setItems()

    private var statsLiveData: LiveData<List<CalendarStats>>? = null
    /**
     * Sorts stats by main_date in a TreeMap; if two stats share a main_date, the later one in the
     * list wins. Each call wraps the cached source in a new mapped LiveData.
     */
    private fun getStatsLiveData(): LiveData<Map<String, CalendarStats>> = statsLiveData?.map {
        prepareStats(it)

        val mapList = TreeMap<String, CalendarStats>()

        it.forEach {
            mapList[it.main_date] = it
        }

        mapList

    } ?: setStats()

    /**
     * Declared after the filter LiveData because building the queries reads their values, and
     * useDateRange and showOnlyMine are dereferenced with !!.
     */
    private var combinedLiveData = combineStatsAndItems(getStatsLiveData(), getItemsLiveData())
    private val combinedMediator = MediatorLiveData<Pair<Map<String, CalendarStats>, List<AppSubItem.WithCalPagingInfo>>>()

    var calendar: Calendar? = null
    val changeCount = MutableLiveData(0)

    val resultMediator = MediatorLiveData<Pair<Map<String, CalendarStats>, CalendarResult>>()

    var appIds: LongArray? = null
    var isLocked = false
    var rightMenuSet = false
    var isWVOpen = false

    fun emitPagingInfo(event: CalendarItem) {
        (event as? AppSubItem.WithCalPagingInfo)?.let { itemSubject.onNext(it) }
    }

    private val changeObserver = Observer<Long> {
        // Any filter emission triggers a full query rebuild through combinedMediator's
        // refreshTrigger source.
        refreshTrigger.postValue(0)
        // Number of filters that differ from their defaults
        changeCount.value = (if (shiftTool.value != viewAllLabel) 1 else 0) + (if (county.value != viewAllLabel) 1 else 0) +
                (if (useDateRange.value == true) 1 else 0)
    }

    /**
     * Runs on every new stats or items pair and rebuilds every grouping from scratch rather than
     * updating the previous result.
     */
    private val loadObserver = Observer<Pair<Map<String, CalendarStats>, List<AppSubItem.WithCalPagingInfo>>> { (statsMap, items) ->
        viewModelScope.launch(Dispatchers.IO) {
            val calendarSubTypes = db.appSubItemModel().loadCalendarSubTypes(groupId).toMutableList()
            // The view-all label is placed first in the options, and setItems and setStats turn it
            // into an empty filter argument.
            calendarSubTypes.add(0, viewAllLabel)
            subTypes.postValue(calendarSubTypes)

            val calendarCounties = db.appSubItemModel().loadCalendarCounties(groupId).toMutableList()
            calendarCounties.add(0, viewAllLabel)
            counties.postValue(calendarCounties)

            val entities = items.filter { it.appSubItem != null }
            val byDate = entities.groupBy { it.main_date }

            // The date properties are written on the main thread. A change sets filtersChanged but
            // does not re-query until flushPendingRefresh is called.
            withContext(Dispatchers.Main) {
                if (dateFrom.isEmpty())
                    dateFrom = entities.firstOrNull()?.non_null_date ?: dateFrom

                if (dateTo.isEmpty())
                    dateTo = entities.lastOrNull()?.non_null_date ?: dateTo
            }

            // groupBy keeps keys in order of first appearance, so markers and their lists follow
            // the order of the query results.
            val byCoordinates = entities
                .map {
                    Pair(Coordinate(it.appSubItem.latitude, it.appSubItem.longitude), it)
                }
                .groupBy { it.first }
                .mapValues { entry ->
                    entry.value.map { it.second }
                }

            val byDateStr = byCoordinates.map { (key, value) ->
                key to value.groupBy { it.dateStr }
            }.toMap()

            // For each coordinate, each date string gives a header row followed by one row per
            // item. For example, two items on date A and one on B give A, item, item, B, item.
            val displayBy = mutableMapOf<Coordinate, List<CalendarListRow>>()

            for (key in byDateStr.keys) {
                val dateStr = byDateStr[key]

                val list = arrayListOf<CalendarListRow>()

                if (dateStr != null) {
                    for (filterKey in dateStr.keys.toList()) {
                        list.add(CalendarListRow(filterKey))
                        dateStr[filterKey]?.let { rows -> list.addAll(rows.map { CalendarListRow(item = it) }) }
                        displayBy[key] = list
                    }
                }
            }

            // postValue is used because this runs on an IO thread.
            resultMediator.postValue(statsMap to CalendarResult(entities, byDate, byCoordinates, byDateStr as Map<Coordinate, Map<String, List<AppSubItem.WithCalPagingInfo>>>, displayBy))
        }
    }

    init {
        // Each filter is mapped to a constant 0L so that filterMediator only signals that some
        // filter changed. Because every filter already holds a value, attaching changeObserver
        // delivers those values at once.
        filterMediator.addSource(useDateRange.map { 0L }) { filterMediator.value = it }
        filterMediator.addSource(showOnlyMine.map { 0L }) { filterMediator.value = it }
        filterMediator.addSource(county.map { 0L }) { filterMediator.value = it }
        filterMediator.addSource(shiftTool.map { 0L }) { filterMediator.value = it }
        filterMediator.observeForever(changeObserver)
        combinedMediator.addSource(combinedLiveData) { combinedMediator.value = it }
        // The old combined source must be removed before a new one is added, or results from the
        // stale queries would still reach loadObserver.
        combinedMediator.addSource(refreshTrigger) {
            combinedMediator.removeSource(combinedLiveData)
            // setStats and setItems replace the cached queries, so the getters that follow return
            // sources built with the current filters.
            setStats()
            setItems()
            combinedLiveData = combineStatsAndItems(getStatsLiveData(), getItemsLiveData())
            combinedMediator.addSource(combinedLiveData) { combinedMediator.value = it }
        }

        combinedMediator.observeForever(loadObserver)

        // Runs after the observers are attached, so the restored values flow through
        // changeObserver and trigger a rebuild.
        restoreFilters()
    }

    private fun restoreFilters() {
        shiftTool.value = filters.shiftTool
        county.value = filters.county
        dateFrom = filters.startDate ?: ""
        dateTo = filters.endDate ?: ""
        showOnlyMine.value = filters.showOnlyMine
        useDateRange.value = filters.useDateRange

        flushPendingRefresh()
    }

    /**
     * Turns pending date edits into a refresh by bumping refreshTrigger; calling it with no
     * pending change does nothing.
     */
    fun flushPendingRefresh() {
        if (filtersChanged) {
            refreshTrigger.value = refreshTrigger.value!! + 1
            filtersChanged = false
        }
    }

    fun saveFilters() {
        try {
            // The persisted filters object may be managed by Realm, and a managed object can only
            // be modified inside a write transaction.
            realm.beginTransaction()

            filters.showOnlyMine = showOnlyMine.value ?: false
            filters.shiftTool = shiftTool.value ?: DCApplication.getInstance().getString(R.string.view_all)
            filters.county = county.value ?: DCApplication.getInstance().getString(R.string.view_all)
            filters.useDateRange = useDateRange.value ?: false
            filters.startDate = dateFrom
            filters.endDate = dateTo

            realm.copyToRealmOrUpdate(filters)
            realm.commitTransaction()
        } catch (ex: Exception) {
            Log.e("Error", ex.message ?: "", ex)
            ErrorReporter.recordException2(ex)
            // Rolls back a transaction that is still open, so the Realm instance can still be used
            // and closed afterwards.
            if (realm.isInTransaction) realm.cancelTransaction()
        }
    }

    /**
     * The view-all label and a disabled date range are passed as empty strings. The returned
     * LiveData is cached for getItemsLiveData.
     */
    private fun setItems() = db.appSubItemModel().getAllLocalisableItemsByDate(
        groupId, if (shiftTool.value == viewAllLabel) "" else shiftTool.value ?: "",
        if (useDateRange.value!!) dateFrom else "", if (useDateRange.value!!) dateTo else "",
        if (county.value == viewAllLabel) "" else county.value ?: "", showOnlyMine.value!!
    ).also {
        itemsLiveData = it
    }

    /**
     * Caches the raw stats query, then returns it through getStatsLiveData so callers get the
     * sorted map.
     */
    private fun setStats(): LiveData<Map<String, CalendarStats>> = db.appSubItemModel().getCalendarStatsLocalisable(
        groupId, if (shiftTool.value == viewAllLabel) "" else shiftTool.value ?: "",
        if (useDateRange.value!!) dateFrom else "", if (useDateRange.value!!) dateTo else "",
        if (county.value == viewAllLabel) "" else county.value ?: "", showOnlyMine.value!!
    ).also {
        statsLiveData = it
    }.let { getStatsLiveData() }

    override fun prepareStats(stats: List<CalendarStats>) {
        super.prepareStats(stats)
        // header_index is the position in the query order, set before the TreeMap sorts by date.
        // For example, three stats get 0, 1 and 2.
        stats.forEachIndexed { index, calendarStats ->
            calendarStats.header_index = index
        }
    }

    override fun onCleared() {
        disposables.dispose()
        // Both mediators were observed with observeForever, so they stay active until these
        // observers are removed.
        combinedMediator.removeObserver(loadObserver)
        filterMediator.removeObserver(changeObserver)
        // Must come before realm.close because saveFilters writes through the same instance.
        saveFilters()
        realm.close()
        super.onCleared()
    }
}
