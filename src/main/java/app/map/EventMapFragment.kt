/*
 * Shows a group's events as map markers next to a calendar. The markers cover the selected day,
 * the selected date range or all events. The activity-scoped view model holds the loaded results,
 * filter state, the chosen day and a lock flag, and observers redraw the controls and markers when
 * these change. Results go from resultMediator through refreshMarkers, which picks a subset, to
 * showMarkers, which replaces the markers and fits the camera. The marker observer is attached
 * only once getMapAsync has called onMapReady. Item clicks start a hash task under tryLock, and
 * onResultReceived opens the sub-item screen and releases the lock.
 */
package app.map

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.fragment.AppSubItemFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactViewModelFactory
import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.view.calendar.ICalendarInfoSupplier
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import adapters.CalendarAdapter
import alerts.getFragmentName
import app.animation.ViewAnimator2
import app.calendar.CalendarItem
import app.checkin.BaseCalendarListFragment
import app.checkin.CalendarFragment
import app.contact.data.ContactHelper
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage
import app.databinding.FragmentEventMapBinding
import app.events.ui.EventSearchSheet
import app.filters.EventMapFiltersFragment
import app.groupsync.AppHashRoomAsyncCallable
import app.holders.TitleHolder
import app.model.ScreenType
import app.model.getContextColor
import app.ui2.ListScreen
import app.fragments.BaseCheetahFragment
import alerts.FunctionObserver
import navigation.NavHost
import app.network.request.AppSubItemRequest
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.Disposable
import app.util.AppUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Callable

class EventMapFragment : BaseCalendarListFragment<CalendarFragment.CalendarState, AppSubItem.WithCalPagingInfo, TitleHolder>(),
    CalendarAdapter.OnCalendarItemClickListener, OnMapReadyCallback, ICalendarInfoSupplier, GoogleMap.OnMarkerClickListener {

    /**
     * Null until onMapReady runs, so every map call uses a safe call and does nothing before then.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var binding: FragmentEventMapBinding
    /**
     * Shared with other fragments of the same activity. The factory runs on first access and reads
     * "groupId" with requireArguments, so it throws unless the arguments were set, as newInstance
     * does.
     */
    private val viewModel by activityViewModels<CalendarViewModel> {
        ContactViewModelFactory(requireArguments().getLong("groupId"), DCApplication.getInstance())
    }
    /**
     * Returned by createTask. It yields 0 and does no work.
     */
    private val emptyTask = Callable { 0 }
    private val allowsBack = true
    private var bottomSheetRef: WeakReference<DialogFragment> = WeakReference(null)
    private var itemDisposable: Disposable? = null
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Always true, because allowsBack is a constant.
     */
    override fun hasAttendingFilter(): Boolean = allowsBack

    override fun getLayoutResId(): Int = R.layout.fragment_event_map

    /**
     * Returns without setting rightMenuSet when there is no controller. If the controller is not a
     * NavHost, no menu is shown but the flag is still set. A missing lastUpdateId is passed as -1.
     */
    fun setupRightMenu() {
        val controller = fragmentController ?: return
        (controller as? NavHost)?.showRightMenuFragment(EventMapFiltersFragment.create(lastUpdateId ?: -1L, viewModel.appIds))
        viewModel.rightMenuSet = true
    }

    override fun getCalendarView(): CalendarView {
        return binding.calendarView
    }

    override fun getFragmentType(): ScreenType {
        return ScreenType.EventMap
    }

    /**
     * Null while no result has been loaded or when the first map of the result pair has no entry
     * for the key.
     */
    override fun getStatsByDate(date: String): CalendarStats? {
        return viewModel.resultMediator.value?.first?.get(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Bundle.getLong yields 0 when "groupId" is absent.
            lastUpdateId = getLong("groupId")
        }
        // Items emitted by itemSubject take the same path as list clicks. The subscription is
        // disposed when this fragment is destroyed.
        itemDisposable = viewModel.itemSubject.subscribe {
            onItemClick(it)
        }.addTo(viewModel.disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // binding is lateinit, so touching it before this line throws.
        binding = FragmentEventMapBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.fabEventMapContainer.visibility = View.VISIBLE
        binding.leftSwitch.setOnClickListener(::onLeftSwitchClicked)
        binding.rightSwitch.setOnClickListener(::onRightSwitchClicked)
        binding.fabEventList.setOnClickListener(::onListButtonClicked)
        // The filters button closes this screen: it dismisses any open bottom sheet and then the
        // controller.
        binding.filters.setOnClickListener(::onCloseClicked)

        // Only updates the switch appearance; the page itself is not changed here
        viewModel.showOnlyMine.observe(viewLifecycleOwner, FunctionObserver {
            if (it) {
                ViewAnimator2.deselectLeft(binding.leftSwitch, true)
                ViewAnimator2.selectRight(binding.rightSwitch)
            } else {
                ViewAnimator2.selectLeft(binding.leftSwitch, true)
                ViewAnimator2.deselectRight(binding.rightSwitch)
            }
        })

        // The from and to strings must match "yyyy-MM-dd HH:mm:ss", or parsing throws. Joda's
        // 1-based monthOfYear is copied into Calendar.month with no conversion.
        viewModel.useDateRange.observe(viewLifecycleOwner, FunctionObserver {
            if (it) {
                val sdf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                val from = DateTime.parse(viewModel.dateFrom, sdf)
                val to = DateTime.parse(viewModel.dateTo, sdf)
                val sdate = Calendar()
                sdate.day = from.dayOfMonth
                sdate.month = from.monthOfYear
                sdate.year = from.year
                val edate = Calendar()
                edate.day = to.dayOfMonth
                edate.month = to.monthOfYear
                edate.year = to.year
                binding.calendarView.setSelectRangeMode()
                binding.calendarView.setSelectCalendarRange(sdate, edate)
            } else {
                binding.calendarView.clearSelectRange()
                binding.calendarView.setSelectDefaultMode()
                val now = DateTime.now()
                var startDate = Calendar()
                startDate.year = now.year
                startDate.month = now.monthOfYear
                startDate.day = now.dayOfMonth
                val saved = viewModel.calendar
                if (saved != null) {
                    startDate = saved
                }
                binding.calendarView.scrollToCalendar(startDate.year, startDate.month, startDate.day)
            }
        })

        // A positive count adds it to the label, for example 3 gives the filters string followed
        // by " (3)", and switches to the blue style.
        viewModel.changeCount.observe(viewLifecycleOwner, FunctionObserver {
            if (it > 0) {
                binding.filters.text = getString(R.string.filters) + " (" + it + ")"
                binding.filters.setBackgroundResource(R.drawable.bg_btn_filters_blue)
                binding.filters.setTextColor(getContextColor(R.color.white))
            } else {
                binding.filters.setBackgroundResource(R.drawable.bg_btn_filters)
                binding.filters.setTextColor(getContextColor(R.color.black))
                binding.filters.text = getString(R.string.filters)
            }
        })

        // The cast throws if R.id.map does not hold a SupportMapFragment. onMapReady is called
        // back once the map is loaded.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        return binding.root

    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.setOnMarkerClickListener(this)
        // The Maps SDK keeps controls and camera fitting inside this padding: 55 dp on top, and
        // 125 dp at the bottom in portrait or 135 dp in landscape.
        val paddingTop = BitmapStorage.dpToPx(55)
        val paddingBtm = BitmapStorage.dpToPx(if (isPortrait()) 125 else 135)
        googleMap.setPadding(0, paddingTop, 0, paddingBtm)

        // Registered here, not in onCreateView, so markers are drawn only once a map exists. The
        // empty state appears only for an empty first map while no sync is running, and the
        // markers are refreshed either way.
        viewModel.resultMediator.observe(viewLifecycleOwner, FunctionObserver {
            if (fragmentController == null) return@FunctionObserver
            if (it.first.isEmpty() && !SyncHelper.isSyncing(requireActivity())) {
                showEmptyState(BaseCalendarListFragment.EmptyStateType.ToText)
            }
            refreshMarkers()
            clearSchemeDates()
        })

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Unless fine or coarse location is granted, nothing below runs. That includes the UI
            // settings.
            return
        }
        // With only coarse location granted, this sets the my-location layer to false.
        this.googleMap?.isMyLocationEnabled = AppUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val settings = this.googleMap?.uiSettings
        settings?.isZoomGesturesEnabled = true
        settings?.isZoomControlsEnabled = true
        settings?.isCompassEnabled = true
        // In landscape the location button is enabled only if the FAB container is at least 300 px
        // tall at the moment this runs.
        settings?.isMyLocationButtonEnabled = if(isLandscape) {
            binding.fabEventMapContainer.height >= 300
        } else {
            true
        }
        settings?.setAllGesturesEnabled(true)
        settings?.isMapToolbarEnabled = true

    }

    /**
     * Returns without touching the map until a result is loaded.
     */
    private fun refreshMarkers() {
        val result = viewModel.resultMediator.value?.second ?: return
        if (viewModel.useDateRange.value == true) {
            // take(10) keeps the "yyyy-MM-dd" part of the stored date strings. Zero-padded keys in
            // this format compare in date order as plain strings, and both ends of the range are
            // inclusive.
            val sdate = viewModel.dateFrom.take(10)
            val edate = viewModel.dateTo.take(10)
            val filtered = mutableMapOf<String, List<CalendarItem>>()
            result.eventsByDate.forEach {
                if (it.key >= sdate && it.key <= edate) {
                    filtered[it.key] = it.value
                }
            }
            val item = mutableListOf<CalendarItem>()
            filtered.forEach {
                item.addAll(it.value)
            }
            showMarkers(item)
        } else {
            // With no selected day, every event is shown.
            val calendar = binding.calendarView.selectedCalendar
            if (calendar == null) {
                showMarkers(result.allEvents)
            } else {
                // When the year is not positive, today's date is used in place of the selected one.
                val sdf = if (calendar.year > 0) {
                    // Takes year, month and day from the selection and the time of day from now.
                    // Formatting as "yyyy-MM-dd" gives the key used to look up eventsByDate, and a
                    // day with no entry clears the map.
                    DateTime().withYear(calendar.year).withMonthOfYear(calendar.month).withDayOfMonth(calendar.day)
                } else {
                    DateTime()
                }
                val datePart = sdf.toString("yyyy-MM-dd")
                showMarkers(result.eventsByDate[datePart] ?: emptyList())
            }
        }
    }

    /**
     * The selection is stored in the view model, where the useDateRange observer reads it back
     * when range mode is left.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        super.onCalendarSelect(calendar, isClick)
        // Selections whose year is zero are ignored and leave the markers unchanged.
        if (calendar.year == 0) return
        viewModel.calendar = calendar
        refreshMarkers()
    }

    /**
     * Replaces every marker on the map. HashSet.add returns false for a coordinate already seen,
     * so only the first event at each coordinate gets a marker. For example, three events with two
     * sharing a spot give two markers.
     */
    private fun showMarkers(events: List<CalendarItem>) {
        googleMap?.clear()
        val coords = hashSetOf<Coordinate>()
        val markers = mutableListOf<MarkerOptions>()
        events.filter { coords.add(it.coordinate) }
            .forEach { markers.add(createMarkerOptions(it)) }
        markers.forEach { googleMap?.addMarker(it) }
        // Portrait padding is the smaller of 75 dp and half the FAB container height less one
        // pixel. A 101 px container gives 50 px. Landscape uses 0.
        val padding = if (isPortrait()) {
            minOf(BitmapStorage.dpToPx(75), (binding.fabEventMapContainer.height - 1) / 2)
        } else 0
        googleMap?.moveCameraToBounds(markers, padding)
    }

    private fun createMarkerOptions(event: CalendarItem): MarkerOptions {
        val latLng = LatLng(event.latitude, event.longitude)
        return MarkerOptions().position(latLng).title(event.eventName).snippet(event.locationName)
    }

    /**
     * Returns false, leaving the Maps SDK's default click handling, when the result has no events
     * at the marker's coordinate. Otherwise the click is consumed after the info window is shown,
     * the camera is moved and the sheet is opened.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val latLng = marker.position
        val coordinate = latLng.toCoordinate()
        marker.showInfoWindow()
        val result = viewModel.resultMediator.value?.second
        val markers = result?.eventsByCoordinate?.get(coordinate) ?: return false
        moveCameraTo(marker)
        showBottomSheet(coordinate)
        return true
    }

    /**
     * The tag check keeps a single sheet. While one is showing, taps on other markers do not
     * replace it. The weak reference lets dismissBottomSheet reach the sheet without keeping it
     * alive.
     */
    private fun showBottomSheet(coordinate: Coordinate) {
        if (parentFragmentManager.findFragmentByTag("bottom_sheet") == null) {
            val bottomSheet = EventSearchSheet.newInstance((lastUpdateId ?: -1L), coordinate)
            bottomSheetRef = WeakReference(bottomSheet)
            bottomSheet.show(parentFragmentManager, "bottom_sheet")
        }
    }

    override fun onReplace() {
        super.onReplace()
        fragmentController?.clearAll()
    }

    /**
     * Filters are saved every time the fragment stops, so they survive leaving the screen.
     */
    override fun onStop() {
        super.onStop()
        viewModel.saveFilters()
    }

    override fun onDestroy() {
        // The view model's composite outlives this fragment. CompositeDisposable.remove disposes
        // the subscription as it removes it, so itemSubject stops calling onItemClick here.
        itemDisposable?.let { viewModel.disposables.remove(it) }
        itemDisposable = null
        super.onDestroy()
    }

    private fun moveCameraTo(marker: Marker) {
        // Center a bit south of the marker so it stays visible above the bottom sheet
        val center = SphericalUtil.computeOffset(marker.position, 300.0, 180.0)
        // Zoom 15, centred 300 metres south (heading 180°) of the marker.
        val update = CameraUpdateFactory.newLatLngZoom(center, 15f)
        googleMap?.animateCamera(update)
    }

    private fun onCloseClicked(view: View) {
        dismissBottomSheet()
        fragmentController?.dismiss()
    }

    private fun dismissBottomSheet() {
        // dismissAllowingStateLoss allows dismissal after state is saved. A sheet that is not
        // added is left alone.
        bottomSheetRef.get()?.run {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onListButtonClicked(view: View) {
        openListingOrCalendar()
    }

    private fun isPortrait(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    private fun onLeftSwitchClicked(view: View) {
        selectLeftSwitch()
    }

    /**
     * Index 0 marks the left switch and index 1 the right one. The filters fragment is told only
     * when the controller's loadingMode is an EventMapFiltersFragment.
     */
    private fun selectLeftSwitch() {
        ViewAnimator2.selectLeft(binding.leftSwitch, true)
        ViewAnimator2.deselectRight(binding.rightSwitch)
        (fragmentController?.loadingMode as? EventMapFiltersFragment)?.updateSwitchState(0, true)
    }

    private fun onRightSwitchClicked(view: View) {
        selectRightSwitch()
    }

    private fun selectRightSwitch() {
        ViewAnimator2.deselectLeft(binding.leftSwitch, true)
        ViewAnimator2.selectRight(binding.rightSwitch)
        (fragmentController?.loadingMode as? EventMapFiltersFragment)?.updateSwitchState(1, true)
    }

    /**
     * When the top screen is already the calendar it is refreshed, not pushed a second time.
     */
    private fun openListingOrCalendar() {

        val stackController = fragmentController as? ListScreen
        if (stackController?.adapter?.peekType() == ScreenType.Calendar) {
            fragmentController?.refresh()
        } else {
            val fragment = CalendarFragment.newInstanceWithAppIds(getString(R.string.calendar_listing_title), null, lastUpdateId ?: -1L)
            fragmentController?.addFragment(fragment, fragment.getFragmentName())
        }

    }

    override fun onItemClick(cc: AppSubItem.WithCalPagingInfo) {
        if (cc == null) return
        val appSubItem = cc.appSubItem ?: return
        val controller = fragmentController ?: return
        // Only items with a non-empty url start a task. tryLock blocks a second launch until
        // onResultReceived calls unlock.
        if (!appSubItem.url.isNullOrEmpty()) {
            if (tryLock()) {
                initDialog()
                val callbackListener = AppHashRoomAsyncCallable(
                    name, cc.appSubItem,
                    contactId, token
                )
                viewModel.isWVOpen = true
                controller.launchTask(callbackListener)
                registered = true
            }
        }

    }

    override fun createTask(): Callable<*> {
        return emptyTask
    }

    /**
     * The progress dialog is closed first. A failure, or a missing hash, shows a toast that tells
     * offline apart from a hash error. Both outcomes reach unlock at the end.
     */
    override fun onResultReceived(result: AppSubItemRequest) {

        dismissPDialog()
        if (!result.isSuccess || result.hash == null) {
            if (!AppUtils.isConnectedToNetwork()) {
                Toast.makeText(activity, requireActivity().resources.getString(R.string.error_check_connection), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, requireActivity().resources.getString(R.string.hash_error), Toast.LENGTH_LONG).show()
            }
        } else {
            // Tracking happens only when isFlag is set. The new screen is then pushed with the
            // application name as its tag.
            if (result.isFlag) {
                ContactHelper.trackEvent("" + result.application.applicationId)
            }
            fragmentController?.addFragment(
                AppSubItemFragment.create(
                    result.subItem.id,
                    result.subItem.name, result.hash, false, false
                ), result.application.name
            )
        }

        unlock()

    }

    override fun createStateWrapper(): CalendarFragment.CalendarState {
        return CalendarFragment.CalendarState()
    }

    override fun restoreState(myState: CalendarFragment.CalendarState?) {
        super.restoreState(myState)
        // The filters menu is installed once per view model, as on the calendar screen.
        if (!viewModel.rightMenuSet) {
            setupRightMenu()
        }
    }

    /**
     * Checks and sets the view model's flag in one synchronized step on this fragment. It returns
     * false while a task is still running.
     */
    @Synchronized
    fun tryLock(): Boolean {
        return if (viewModel.isLocked) false else {
            viewModel.isLocked = true
            true
        }
    }

    @Synchronized
    fun unlock() {
        viewModel.isLocked = false
    }

    companion object Factory {

        /**
         * The title comes from the event_map string. groupId becomes both the view model key and
         * lastUpdateId.
         */
        fun newInstance(groupId: Long): EventMapFragment {
            val fragment = EventMapFragment()
            val bundle = BaseCheetahFragment.bundleWithTitle(DCApplication.getInstance().getString(R.string.event_map))
            bundle.putLong("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }

    }

}
