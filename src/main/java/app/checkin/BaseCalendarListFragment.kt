/*
 * Keeps a month/week calendar and a paged, date-ordered list in step in both directions, as an
 * abstract fragment that subclasses supply with data and an adapter. restoreState must run first,
 * because it binds the views the other methods use. It also sets the header to the current month
 * and starts a 60 ms debounced pipeline that turns list scrolling into syncScrollPosition, which
 * moves the header and calendar to the date of the top visible row. In the other direction,
 * calendar clicks and touch-started month or week changes build a year-month-day key, look up the
 * latest stats entry on or before that day in statsByDate, and scroll the list to its position.
 * bindCalendarData builds that map and hands stats and paging data to the adapter, then posts a
 * reload that runs createTask off the main thread and scrolls to the index it returns.
 */
package app.checkin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.BaseSettings
import app.model2.WithDatePagingInfo
import app.util.CalendarUtils
import app.util.ErrorReporter
import adapters.StatsPagingAdapter
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.view.TouchDisablingRelativeLayout
import com.seltetor.cheetahdirectoryandroidlib.view.calendar.ICalendarInfoSupplier
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * T is the settings type passed to BaseListFragment. AT is the paged row type, which
 * submitCalendarData casts to WithDatePagingInfo before handing it to the stats adapter.
 */
abstract class BaseCalendarListFragment<T : BaseSettings, AT : WithDatePagingInfo, VH : RecyclerView.ViewHolder?> :
    BaseListFragment<T>(), View.OnClickListener, View.OnTouchListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener, RecyclerView.OnItemTouchListener, TouchDisablingRelativeLayout.TouchEventListener,
    ICalendarInfoSupplier {
    /**
     * Every read of the adapter in this class goes through getStatsAdapter, which subclasses may
     * override, so this field is only the default that getter returns.
     */
    private var statsAdapter: StatsPagingAdapter? = null
    /**
     * Set by any down or move on the calendar. Cleared by every list down or up, so only
     * calendar-started page changes reach onCalendarSelect.
     */
    private var calendarTouched: Boolean = false
    /**
     * True from a list ACTION_DOWN to the next ACTION_UP. While it is set, month and week changes
     * update nothing but the labels and never scroll the list.
     */
    private var touchActive: Boolean = false
    /**
     * While set, every onScrolled callback, including zero-delta ones, runs syncScrollPosition at
     * once instead of waiting for the debounce. It is cleared only when syncScrollPosition gets
     * past its early return.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Set when syncScrollPosition forces the list to position 0. While it stays set, later syncs
     * re-apply the computed position to the list.
     */
    private var scrolledToTop: Boolean = false

    /**
     * Keyed by each entry's main_date. findStatsForDate compares these keys as strings against a
     * zero-padded year-month-day key, so string order must match date order.
     */
    protected var statsByDate: TreeMap<String, CalendarStats>? = null

    /**
     * Receives each non-zero vertical scroll delta from the list, and the debounced subscription
     * in restoreState consumes it.
     */
    protected val scrollSubject: io.reactivex.subjects.PublishSubject<Any> = io.reactivex.subjects.PublishSubject.create()
    private var calendarFab: FloatingActionButton? = null
    private var calendarContainer: TouchDisablingRelativeLayout? = null
    /**
     * When set, the next syncScrollPosition sends the list to position 0 and marks it as scrolled
     * to top, whatever row was visible.
     */
    private var scrollPending = false
    private lateinit var centerTextSwitcher: TextSwitcher
    private lateinit var leftTextSwitcher: TextSwitcher
    private lateinit var rightTextSwitcher: TextSwitcher

    private lateinit var centerText: TextView
    private lateinit var leftText: TextView
    private lateinit var rightText: TextView
    private lateinit var calendarView: CalendarView
    private lateinit var calendarLayout: CalendarLayout

    /**
     * ToPB shows the empty view with its progress bar, and ToText shows it with the info text
     * instead. Gone hides the empty view; see showEmptyState.
     */
    enum class EmptyStateType { ToPB, ToText,  Gone }

    /**
     * Holds the debounced scroll subscription. It is disposed in onDestroy, not in onDestroyView.
     */
    private var calendarDisposable: Disposable? = null

    /**
     * calendarView is lateinit, so this throws until restoreState has bound it.
     */
    override fun getCalendarView(): CalendarView {
        return calendarView
    }

    /**
     * Asks the adapter's own lookup, not statsByDate, and yields null when there is no adapter.
     */
    override fun getStatsByDate(date: String): CalendarStats? {
        val adapter = getStatsAdapter() ?: return null
        return adapter.getStatsFor(date)
    }

    /**
     * When false, onCreateView hides the attending filter and removes the swipe container's
     * margins.
     */
    abstract fun hasAttendingFilter(): Boolean

    /** The screen's title; by default the "title" argument. */
    open fun getTitle(): String? = subtitle

    /** Reads the screen's arguments; called from onCreate. */
    protected open fun readArguments(args: Bundle?) {}

    /**
     * Arguments are read after the superclass has created its state, so readArguments can rely on
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(arguments)
    }

    /**
     * Override to supply the fragment-specific app IDs list.  Called during binding.
     */
    protected open fun onAppIdsBound(appIds: LongArray?) {}

    /**
     * Override to perform work after a reload of the list has been started.
     */
    protected open fun onDataPostLoad() {}

    /**
     * Binds every lateinit view and listener, so it must run before any calendar or label method
     * is used. The order matters: onCalendarReady sees a calendar whose listeners are already
     * attached, and the header starts on the current month.
     */
    override fun restoreState(myState: T?) {
        super.restoreState(myState)

        val cc = requireView().findViewById<View?>(R.id.calendar_container)
        // A layout without this container leaves it null, and the right-menu touch toggling below
        // then does nothing.
        calendarContainer = cc as TouchDisablingRelativeLayout?
        calendarContainer?.setListener(this)

        centerTextSwitcher = requireView().findViewById(R.id.textswitcher_center)
        leftTextSwitcher = requireView().findViewById(R.id.textswitcher_left)
        rightTextSwitcher = requireView().findViewById(R.id.textswitcher_right)

        centerText = requireView().findViewById(R.id.text_center)
        leftText = requireView().findViewById(R.id.text_left)
        rightText = requireView().findViewById(R.id.text_right)

        val v = requireView().findViewById<View?>(R.id.fab_calendar)
        calendarFab = v as FloatingActionButton?
        calendarFab?.setOnClickListener(this)

        calendarLayout = requireView().findViewById(R.id.calendarLayout)
        calendarLayout.showCalendarView()
        calendarLayout.setOnTouchListener(this)

        calendarView = requireView().findViewById(R.id.calendarView)
        calendarView.setOnTouchListener(this)
        calendarView.setOnWeekChangeListener(this)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarSelectListener(this)

        onCalendarReady()

        // updateHeaderLabels takes a 1-based month, hence the +1.
        updateHeaderLabels(CalendarUtils.getCurrentYear(), CalendarUtils.getCurrentMonth() + 1)

        recyclerView?.addOnItemTouchListener(this)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A pending refresh is synced on every callback, even with dy 0. RecyclerView
                // reports dy 0 after a layout changes the visible range, which is how a freshly
                // loaded list gets synced.
                if (isPendingRefresh) {
                    syncScrollPosition()
                }

                // Only real movement is fed to the debounced pipeline.
                if (dy == 0) return

                scrollSubject.onNext(dy)
            }
        })

        // Scroll events are delivered in bursts; sync the calendar once they have settled for 60 ms.
        val pipeline = scrollSubject
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .debounce(60L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        // An error ends this subscription, so later scrolls no longer reach onScrollSettled.
        // Errors are logged and reported.
        calendarDisposable = pipeline.subscribe(
            { v ->
                Log.i("Rx", "Accept: $v")
                onScrollSettled()
            },
            { throwable -> Logger.e(throwable, "") ; ErrorReporter.recordException2(throwable) })
    }

    protected val isScrollPending: Boolean
        get() = scrollPending

    protected val isScrolledToTop: Boolean
        get() = scrolledToTop

    open fun getStatsAdapter() : StatsPagingAdapter? {
        return statsAdapter
    }

    /** Rebinds the rows, so header rows follow the stats just submitted. */
    protected fun refreshAdapter() {
        getStatsAdapter()?.notifyDataSetChanged()
    }

    /**
     * Besides real clicks, onMonthChange and onWeekChange call this with isClick true to move the
     * list. The key pads month and day to two digits, so month 3 and day 7 end the key in
     * "-03-07".
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        if (!isClick) return

        val dateKey = String.format(Locale.US, "%d-%02d-%02d", calendar.year, calendar.month, calendar.day)
        if (statsByDate == null) return
        if (recyclerView == null) return

        // No stats on or before that day within the same month means the list stays where it is.
        val stats: BaseStats? = findStatsForDate(dateKey)
        if (stats == null) return

        // Offset 0 puts the matching row at the top of the list.
        layoutManager.scrollToPositionWithOffset(stats.position, 0)
    }

    /**
     * Called on every data submit, so markers from the previous data set never stay on the week
     * pager.
     */
    open fun clearSchemeDates() {
        calendarView.setSchemeDate(null)
        calendarView.getWeekViewPager().invalidate()
    }

    /**
     * Picks the row whose date the calendar should show and applies any forced scroll to the top.
     * Example: if the first fully visible row is 4, pos becomes 5 and that row's date drives the
     * header. If scrollPending is set, pos becomes 0 instead and scrolledToTop is set.
     */
    fun syncScrollPosition() {
        var pos = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Only positions above 0 move down one row, so at the very top row 0 itself is used.
        if (pos > 0) {
            calendarLayout.isExpand()
            pos += 1
        }

        // -1 means no row is fully visible. Unless a top scroll is pending or already applied, the
        // method returns here and leaves both flags untouched.
        if (pos < 0) {
            if (scrollPending || scrolledToTop) {
                recyclerView?.getLayoutManager()?.scrollToPosition(0)
                scrolledToTop = true
                pos = 0
            } else {
                return
            }
        }

        if (scrollPending && pos > 0) {
            recyclerView?.getLayoutManager()?.scrollToPosition(0)
            pos = 0
        }

        if (scrollPending) {
            scrolledToTop = true
        } else {
            if (scrolledToTop) {
                recyclerView?.getLayoutManager()?.scrollToPosition(pos)
            }
        }
        // Both flags are cleared only on this path, so an early return keeps a pending refresh
        // syncing on each scroll callback.
        scrollPending = false
        pendingRefresh = false

        val adapter = getStatsAdapter() ; if(adapter==null){return}

        // pos can point past the loaded rows or at a row without a date, and then the header and
        // calendar are left as they were.
        val item = adapter.getItemOrNull(pos); if (item==null) return
        val date = item.dateInstNoTZ; if (date==null) return
        val d = CalendarUtils.getDayOfMonth(date)
        val m = CalendarUtils.getMonth(date)
        val y = CalendarUtils.getYear(date)
        // The month from CalendarUtils is shifted by one, the same way as in restoreState, before
        // it reaches the header and the calendar.
        updateHeaderLabels(y, m+1)
        calendarView.scrollToCalendar(y, m+1, d)
    }

    /**
     * The labels always follow the page. The list moves only when a calendar touch started the
     * change and no list touch is active. The same day-of-month is kept, so day 31 paged into a
     * 30-day month gives a key ending "-31", and findStatsForDate still returns the latest entry
     * up to the 30th.
     */
    override fun onMonthChange(year: Int, month: Int) {
        updateHeaderLabels(year, month)

        val selected = calendarView.selectedCalendar
        val selectedCalendar = Calendar()
        selectedCalendar.month = month
        selectedCalendar.year = year
        selectedCalendar.day = selected.day
        if (!calendarTouched) return
        if (touchActive) return

        onCalendarSelect(selectedCalendar, true)
    }

    /**
     * Out-of-range picks are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    /**
     * month is 1-based, and the side labels wrap around the year. For month 12 the right label
     * uses index 0 and the left uses 10; for month 1 the left uses 11. Only the center label shows
     * the year.
     */
    private fun updateHeaderLabels(year: Int, month: Int) {
        val monthIdx = month - 1 // helper expects 0-based
        val centerLabel = CalendarUtils.getMonthName(monthIdx)

        val nextMonth = month + 1
        val nextMonth12 = if (nextMonth > 12) 1 else nextMonth
        val prevMonthIdx = if (monthIdx == 0) 11 else monthIdx - 1
        val rightLabel = CalendarUtils.getMonthName(nextMonth12 - 1)
        val leftLabel = CalendarUtils.getMonthName(prevMonthIdx)

        centerTextSwitcher.setText("$centerLabel $year")
        leftTextSwitcher.setText(leftLabel)
        rightTextSwitcher.setText(rightLabel)
    }

    /**
     * weekCalendars is not read. The list is moved to the currently selected day under the same
     * touch conditions as onMonthChange.
     */
    override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {
        val selected = calendarView.selectedCalendar
        val selectedCalendar = Calendar()
        selectedCalendar.month = selected.month
        selectedCalendar.year = selected.year
        selectedCalendar.day = selected.day
        if (!calendarTouched) return
        if (touchActive) return

        onCalendarSelect(selectedCalendar, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (!hasAttendingFilter()) {
            val attendingView = view!!.findViewById<View?>(R.id.attending_filter_container)
            attendingView?.visibility = View.GONE

            // The found container is stored in the base class's swipeRefreshLayout field. Its
            // layout params must be FrameLayout params, or the cast below throws.
            val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout?>(R.id.swipe_container)
            this.swipeRefreshLayout = swipeRefreshLayout
            if (swipeRefreshLayout != null) {
                val p: FrameLayout.LayoutParams =
                    swipeRefreshLayout.getLayoutParams() as FrameLayout.LayoutParams
                p.setMargins(0, 0, 0, 0)
                swipeRefreshLayout.setLayoutParams(p)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        calendarDisposable?.dispose()
    }

    /**
     * Disposing the load subscription here means a load still running cannot scroll the list after
     * its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    /**
     * Always returns false, so the list keeps every gesture; this only records list touches.
     * Clearing calendarTouched here stops list-driven calendar paging from scrolling the list
     * back.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchActive = true
                calendarTouched = false
            }

            MotionEvent.ACTION_UP -> {
                touchActive = false
                calendarTouched = false
            }
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    /**
     * While the right menu is open, calendar touches are disabled, and closing it turns them back
     * on.
     */
    override fun onRightMenuClose() {
        calendarContainer?.setTouchEnabled(true)
        mainView?.setEditable(false)
    }

    override fun onRightMenuOpen() {
        calendarContainer?.setTouchEnabled(false)
        mainView?.setEditable(usesRightMenu())
    }

    /**
     * Override to handle the calendar view becoming available.
     */
    protected open fun onCalendarReady() {}

    /**
     * The floating button toggles the calendar between expanded and shrunk.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.fab_calendar) {
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink()
            } else {
                calendarLayout.expand()
            }
        }
    }

    /**
     * Registered on both the calendar view and its layout. It returns false, so the views still
     * handle the gesture themselves.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.calendarView || v.id == R.id.calendarLayout) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    calendarTouched = true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchActive = true
            }

            MotionEvent.ACTION_UP -> {
                touchActive = false
            }
        }
    }

    /**
     * A touch inside the calendar makes the main view non-editable. Outside it, editability
     * follows usesRightMenu, as when the touch is released.
     */
    override fun onCalendarTouchChanged(insideCalendar: Boolean) {
        if (insideCalendar) {
            mainView?.setEditable(false)
        } else {
            mainView?.setEditable(usesRightMenu())
        }
    }

    override fun onTouchReleased() {
        mainView?.setEditable(usesRightMenu())
    }

    /**
     * The first seven characters of the key are its year-month part, so dateKey needs at least
     * seven characters or substring throws. Keys are visited in ascending order, so the last
     * same-month key at or below dateKey is kept. For keys on days 02, 10 and 20 and a dateKey on
     * day 15, the entry for day 10 is returned.
     */
    private fun findStatsForDate(dateKey: String?): CalendarStats? {
        if (dateKey == null) return null
        val monthKey = dateKey.substring(0, 7)
        val map = statsByDate ?: return null
        var foundKey: String? = null
        var isExactMatch = false
        var nextExists = false
        for (entry in map.entries) {
            if (entry.key.startsWith(monthKey)) {
                val cmp = entry.key.compareTo(dateKey, ignoreCase = true)
                if (cmp <= 0) {
                    foundKey = entry.key
                    if (cmp == 0) isExactMatch = true
                }
            }
            if (foundKey != null && !isExactMatch && nextExists == false && foundKey != entry.key) nextExists =
                true
        }

        return if (foundKey == null) null else map.get(foundKey)
    }

    protected fun setScrolledToTop(b: Boolean) {
        this.scrolledToTop = b
    }

    protected fun setScrollPending(b: Boolean) {
        this.scrollPending = b
    }

    protected val isPendingRefresh: Boolean
        get() = pendingRefresh

    protected fun setPendingRefresh(b: Boolean) {
        this.pendingRefresh = b
    }

    /**
     * onDataPostLoad runs as soon as the asynchronous load has been started, not when it
     * completes.
     */
    private fun resetAndReload() {
        pendingRefresh = true
        loadAndScrollToDate()
        onDataPostLoad()
    }

    /**
     * Each view is looked up once and cached in the base class's fields. Gone hides the whole
     * empty view, and the inner branch below only chooses between text and progress bar.
     */
    protected fun showEmptyState(type: EmptyStateType) {
        if (emptyView == null) emptyView = requireView().findViewById<View?>(android.R.id.empty)
        if(type== EmptyStateType.Gone){emptyView?.visibility = View.GONE}else{emptyView?.visibility = View.VISIBLE}
        if (emptyInfo == null) emptyInfo = (
            requireView().findViewById<TextView?>(R.id.empty_info)
        )
        if (loadingBar == null) loadingBar = (
            requireView().findViewById<ProgressBar?>(R.id.loading_pbar)
        )

        if (type === EmptyStateType.ToText) {
            emptyInfo?.visibility = View.VISIBLE
            loadingBar?.visibility = View.GONE
        } else {
            emptyInfo?.visibility = View.GONE
            loadingBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the stats-by-date map, updates the adapter, and handles empty state.
     */
    protected fun bindCalendarData(dates: List<CalendarStats?>, pagingData: PagingData<AT>, appIds: LongArray? = null) {
        // While a sync is running, empty data does not switch the empty state to text here.
        if (dates.isEmpty() && !SyncHelper.isSyncing(requireActivity())) {
            showEmptyState(EmptyStateType.ToText)
        }

        // Null entries are skipped. Of two entries with the same main_date, the later one in the
        // list replaces the earlier.
        val map: TreeMap<String, CalendarStats> = TreeMap()
        for (stats in dates) {
            if (stats == null) continue
            map.put(stats.main_date, stats)
        }
        statsByDate = map

        // Subclasses see the app IDs before the adapter receives the new data.
        onAppIdsBound(appIds)
        submitCalendarData(pagingData, map, dates)
    }

    /**
     * Sends stats and paging data to the adapter and rebinds its rows, then either shows the empty
     * text or reveals the list.
     */
    protected fun submitCalendarData(
        pagingData: PagingData<AT>,
        map: Map<String, CalendarStats>,
        dates: List<CalendarStats?>
    ) {
        getStatsAdapter()?.submitStats(map, dates)
        @Suppress("UNCHECKED_CAST")
        getStatsAdapter()?.submitData(lifecycle, pagingData as PagingData<WithDatePagingInfo>)
        refreshAdapter()

        clearSchemeDates()
        if (dates.isEmpty()) {
            recyclerView?.setVisibility(View.GONE)
            emptyView?.setVisibility(View.VISIBLE)
            loadingBar?.visibility = View.GONE
            emptyInfo?.visibility = View.VISIBLE
        } else {
            emptyView?.setVisibility(View.INVISIBLE)
            recyclerView?.setVisibility(View.VISIBLE)

            // Posted, so the reload and its scroll run after the current main-thread message
            // rather than inside this call.
            recyclerView?.post(Runnable { this.resetAndReload() })
        }

    }

    // ---- Scroll-stability utilities and helpers ----

    private fun onScrollSettled() {
        syncScrollPosition()
    }

    /**
     * createTask is cast to a Callable that yields the row index to show. A negative index means
     * no scroll.
     */
    open fun loadAndScrollToDate() {
        @Suppress("UNCHECKED_CAST")
        val source: Single<Int> = Single.fromCallable<Int>(createTask() as java.util.concurrent.Callable<Int>)
        // subscribeOn applies to the source wherever it sits, so the callable runs on the io
        // scheduler and its result arrives on the main thread.
        val observed: Single<Int> = source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()); val scheduled: Single<Int> = observed.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val withScroll: Single<Int> = scheduled.doOnSuccess { scrollIndex ->
            if (scrollIndex < 0) return@doOnSuccess

            (recyclerView?.getLayoutManager() as? LinearLayoutManager)?.scrollToPositionWithOffset(scrollIndex, 0)

            // Posted, so the calendar follows the new top row after the list has laid it out.
            recyclerView?.post(Runnable { this.syncScrollPosition() })
        }

        // The success value is used only by doOnSuccess above. Errors are logged and reported.
        val disposable: Disposable = withScroll.subscribe({ v: Int? -> }) { throwable ->
            Log.e("", throwable.message.toString())
            Logger.e(throwable, "")
            ErrorReporter.recordException2(throwable)
        }
        // Only the latest load stays subscribed, so an earlier one cannot scroll the list after
        // it.
        subscription?.dispose()
        subscription = disposable
    }
}
