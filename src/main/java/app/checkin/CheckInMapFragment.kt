/*
 * Runs a map-based check-in screen: it shows the check-in item's location as a marker with a
 * circle of its radius, and it decides whether a location-only check-in may go ahead. The map
 * shows up asynchronously: onCreateView hands the fragment to getMapAsync, and googleMap is only
 * set later in onMapReady. For that reason both onMapReady and onCheckInItemChanged call
 * drawCheckInArea, and the markerDrawn flag keeps the shapes from being added twice. Each
 * lifecycle callback is forwarded to the MapView. submitCode compares the last known location with
 * the item's radius before it launches a CheckInTask, and holding the top bar for three seconds
 * vibrates the device and opens a debug sheet.
 */
package app.checkin

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.groupsync.CheckInTask
import app.model.BaseModel
import app.model.MessageKey
import app.model.ScreenType
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage
import app.util.AppUtils
import app.util.CheckInAction
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class CheckInMapFragment : BaseCheckInFragment<CheckInMapFragment.MapStateWrapper>(), OnMapReadyCallback, View.OnClickListener {

    class MapStateWrapper : BaseModel()

    /**
     * Returns true only when the item and the last location both exist, both item coordinates are
     * set, and the straight-line distance in metres is no more than the item's radius. For
     * example, radius 100 with a distance of 80.5 gives true, and a distance of 120 gives false.
     * Any exception is reported and counts as out of range.
     */
    private fun isWithinRadius(): Boolean {
        val checkInItem = checkInItem ?: return false
        val lastLocation = viewModel.lastLocation ?: return false
        when {
            checkInItem.latitude == null -> return false
            checkInItem.longitude == null -> return false
        }

        try {
            // distanceBetween writes the distance into index 0 of the array it is given, so one
            // slot is enough when only the distance is wanted.
            val distance = FloatArray(1)
            Location.distanceBetween(
                checkInItem.latitude!!.toDouble(),
                checkInItem.longitude!!.toDouble(),
                lastLocation.latitude,
                lastLocation.longitude,
                distance
            )

            // The boundary is inclusive, so a distance exactly equal to the radius passes.
            if (distance[0] <= checkInItem.radius) {
                return true;
            }
        } catch (e: Exception) {
            ErrorReporter.recordExceptionWithInfo(e, "Probably one coordinate is null")
        }

        return false
    }

    /**
     * Shown while fine-location permission is missing and hidden once it is granted; onCreateView
     * looks it up and onResume and onPermissionResult update it.
     */
    private var permsBanner: TextView? = null

    public override fun getTitle(): String {
        return "Check In Details"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_checkin_map
    }

    override fun createStateWrapper(): MapStateWrapper {
        return MapStateWrapper()
    }

    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    /**
     * Reset in onMapReady because a new GoogleMap starts with no marker or circle on it.
     */
    private var markerDrawn = false
    private var topBar2: View? = null
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; vibrateDevice checks it when the
     * delayed task fires.
     */
    private var touchHeld = false
    /**
     * Bound to the main looper so the delayed task runs on the UI thread, where the fragment and
     * its views may be touched.
     */
    private val longPressHandler = Handler(Looper.getMainLooper())
    private val longPressRunnable = Runnable { vibrateDevice() }

    override fun bindTopBar(myState: MapStateWrapper) {
        super.bindTopBar(myState)
        // requireView throws if the view is not created yet, so this binding must happen after
        // view creation.
        topBar2 = requireView().findViewById<View>(R.id.top_bar)
        topBar2?.setOnTouchListener { v, event -> onTopBarTouch(v, event) }
    }

    /**
     * Each ACTION_DOWN replaces any pending 3-second task. Whether that task does anything is decided by
     * touchHeld at the moment it runs.
     */
    private fun onTopBarTouch(v: View?, event: MotionEvent): Boolean {
        // Other actions, such as ACTION_MOVE, leave the pending task in place, so a finger that
        // drifts while held still triggers it.
        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                touchHeld = true

                // Schedule a task to run after 3 seconds
                longPressHandler.removeCallbacks(longPressRunnable)
                longPressHandler.postDelayed(longPressRunnable, 3000) // 3000 milliseconds = 3 seconds
            }

            event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                touchHeld = false
                longPressHandler.removeCallbacks(longPressRunnable)
            }
        }
        // Returning true for ACTION_DOWN is what lets the bar receive the UP or CANCEL events that
        // clear touchHeld.
        return true // Consume the touch event
    }

    /**
     * Vibrates for 300 ms and then opens the debug sheet, but only if the touch is still held and
     * the fragment is still attached. An IllegalStateException from showDebugSheet is caught and
     * ignored, so the vibration still happens.
     */
    private fun vibrateDevice() {
        if (touchHeld) {
            if (isAdded && activity != null) {

                // Check if the device version is API 31 or (S) and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager = requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    val vibrator = vibratorManager.defaultVibrator
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    // Use the legacy Vibrator service for API versions below 31
                    val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(300)
                }

                try {
                    showDebugSheet()
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    override fun getFragmentType(): ScreenType {
        return ScreenType.CheckInMap
    }

    override fun readArguments(arguments: Bundle?) {
        super.readArguments(arguments)
        // Bundle.getLong returns 0 for a missing key, so -1 appears only when arguments itself is
        // null.
        viewModel.registrationId = arguments?.getLong("registrationId") ?: -1L
        viewModel.applicationId = arguments?.getLong("applicationId") ?: -1L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The MapView gets its own saved sub-bundle before getMapAsync. googleMap is set only in
        // onMapReady, which arrives later.
        val ret: View = super.onCreateView(inflater, container, savedInstanceState)
        var mapViewBundle: Bundle? = null;
        if (savedInstanceState != null) {
            // Reads the same key that onSaveInstanceState writes, so the MapView gets back its own
            // saved state.
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        permsBanner = ret.findViewById(R.id.tv_perms_banner) as TextView?
        mapView?.onDestroy()
        mapView = ret.findViewById(R.id.map)
        mapView?.onCreate(mapViewBundle)
        mapView?.getMapAsync(this)
        return ret
    }

    override fun onDestroy() {
        // The MapView is destroyed before the base class is torn down.
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Always returns false, so no key is handled by this screen.
        return false;
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // Refreshes the status text after every location update, once the base class has handled
        // the update.
        updateStatusText()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }


    /**
     * Resets markerDrawn for the new map, turns on the my-location layer only if fine-location
     * permission is held, enables the map's controls, and then draws the check-in area if the item
     * is already known.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        markerDrawn = false
        googleMap?.isMyLocationEnabled = AppUtils.hasPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val uiSettings = googleMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = true
        uiSettings?.isZoomGesturesEnabled = true
        uiSettings?.isCompassEnabled = true
        uiSettings?.isMyLocationButtonEnabled = true
        uiSettings?.setAllGesturesEnabled(true)
        uiSettings?.isMapToolbarEnabled = true

        updateStatusText()
        drawCheckInArea()

    }

    override fun onPanelClosed() {
        val fragmentActivity = activity ?: return
        // Does nothing if the fragment is no longer attached to an activity.
        mainView?.setEditable(false)
        return
    }

    override fun onPanelOpened() {
        val fragmentActivity = activity ?: return
        mainView?.setEditable(true)
        return
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onPermissionResult(permission: String, isGranted: Boolean) {
        super.onPermissionResult(permission, isGranted)
        when (permission) {
            // Only the fine-location result matters here. When it is granted, the banner is hidden
            // and the my-location layer is enabled if the map is ready; when it is denied, the
            // banner is shown.
            Manifest.permission.ACCESS_FINE_LOCATION -> when (isGranted) {
                true -> {
                    permsBanner?.setVisibility(View.GONE)
                    googleMap?.setMyLocationEnabled(true)
                }
                else -> permsBanner?.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            // Permission is checked again on every resume because it can change while the screen
            // is paused.
            AppUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) -> {
                permsBanner?.setVisibility(View.GONE)
                googleMap?.setMyLocationEnabled(true)
            }
            else -> permsBanner?.setVisibility(View.VISIBLE)
        }
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a sub-bundle under the key if one is already there, or creates one, so the
        // MapView always has somewhere to write its state.
        var mapViewBundle: Bundle? = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    protected override fun showStatus(type: StatusColor?, text: String?) {
        // setPadding replaces the previous padding, so repeated status updates keep the bottom
        // padding at 50 dp instead of adding to it.
        googleMap?.setPadding(0,0,0,BitmapStorage.dpToPx(50))
        super.showStatus(type, text)
    }

    private fun drawCheckInArea() {
        // Nothing is drawn unless both coordinates are present.
        val lat = checkInItem?.latitude ?: return
        val lng = checkInItem?.longitude ?: return
        val checkInItem1 = checkInItem ?: return

        if (!markerDrawn) {
            val latLng = LatLng(lat, lng)
            val cameraPosition = CameraPosition.Builder()
                .target(latLng) // Sets the center of the map to the specified latitude and longitude
                .zoom(16f)             // Sets the zoom level (higher values mean more zoom)
                .build()
            val marker = MarkerOptions().position(latLng).title(checkInItem1.name)
            googleMap?.addMarker(marker)
            googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // CircleOptions takes its radius in metres, the same unit that isWithinRadius compares
            // against.
            googleMap?.addCircle(
                CircleOptions()
                    .center(latLng)
                    .radius(checkInItem1.radius.toDouble())
                    .strokeWidth(3f)
                    .strokeColor(Color.parseColor("#715EA9"))
                    .fillColor(Color.parseColor("#88BEB4CF"))
            )
            markerDrawn = true
        }
    }

    override fun onCheckInItemChanged(newCheckInItem: CheckInItem?) {
        val fragmentActivity = activity ?: return
        val root = mainView ?: return

        // A null item only refreshes the root view and leaves the current item, the text and the
        // buttons as they are.
        if (newCheckInItem == null) {
            root.refresh()
            return
        }

        topText?.text = newCheckInItem.name
        // An item equal to the current one skips the beacon scan, the text updates and the redraw,
        // but the buttons are still updated below.
        if (checkInItem == null || checkInItem!! != newCheckInItem!!) {
            checkInItem = newCheckInItem
            // LIVE RANGING!
            startBeaconScan()
            subText1?.text =
                getString(R.string.checkin_opens_at, formatTime(checkInItem!!.check_in_time_utc) ?: "?")
            subText2?.text = getString(
                R.string.checkin_closes_at,
                formatTime(checkInItem!!.check_in_end_time_utc) ?: "?"
            )
            updateStatusText()
            // If the map is not ready yet, onMapReady draws the area later.
            if (googleMap != null) {
                drawCheckInArea();
            }
        }
        updateButtons(checkInItem)
    }

    override fun submitCode(code: String?) {
        val checkInItem = checkInItem ?: return
        val action = CheckInAction.fromItem(checkInItem)

        // Without a code, a check-in that requires GPS is blocked only if the device is outside
        // the radius and no beacon is nearby. A nearby beacon lets the check-in go ahead even
        // outside the radius, and a non-null code skips the check entirely.
        if (code == null) {
            val isGPSRequiredResult = checkInItem.isGPSRequired(action, viewModel.closestBeacon.value != null, noGpsEnabled)
            if (isGPSRequiredResult && !isWithinRadius()) {
                if (viewModel.closestBeacon.value == null) {
                    mainView?.createEntry(
                        getString(R.string.not_in_range_title),
                        getString(R.string.not_in_range_msg),
                        getString(R.string.dialog_get_ok_btn),
                        null, null,
                        MessageKey.CHECKIN_INFO
                    )
                    return
                }
            }
        }

        // The dialog is set up before mainView is checked, so it is prepared even if the task is
        // never launched.
        initDialog()
        val mainView = this.mainView ?: return
        mainView.launchTask(
            CheckInTask(
                name,
                checkInItem,
                viewModel.lastLocation,
                viewModel.closestBeacon.value,
                code,
                mainView.sequenceNumber,
                mainView.token,
                if (checkInItem.is_checked_in())
                    CheckInAction.CheckOut
                else CheckInAction.CheckIn,
                checkInItem.type,
                null,
                sourceKey
            )
        )
    }

    companion object Factory {
        /**
         * Stores both ids as Long arguments under the keys that readArguments reads back.
         */
        fun newInstance(
            applicationId: Long,
            registrationId: Long
        ): CheckInMapFragment {
            val args = Bundle()
            args.putLong("registrationId", registrationId)
            args.putLong("applicationId", applicationId)
            val instance = CheckInMapFragment()
            instance.arguments = args
            return instance
        }
    }

}
