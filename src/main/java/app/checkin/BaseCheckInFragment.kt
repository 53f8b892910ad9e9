/*
 * Drives a check-in screen for one item. It observes the activity-scoped view model for the
 * current check-in item and its feature map, then fills in the open and close times, the coloured
 * status banner and the state of the two buttons. Confirmation dialogs keyed by
 * MessageKey.CHECKIN_SURE lead to the abstract submitCode, and server replies come back through
 * onTaskCompleted into onCheckInResult. Beacon ranging and Bluetooth broadcasts update the closest
 * beacon and the status text. While the fragment is resumed, a 3-second polling chain started in
 * onResume re-checks the status and buttons. onStateBound must run first, because it binds the
 * views before subscribing to the observers.
 */
package app.checkin

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.model.BaseModel
import app.model.MessageKey
import app.model.getContextColor
import app.network.request.CheckInRequest
import app.network.request.RequestType
import app.network.request.TaskResult
import app.util.BluetoothHelper
import app.util.CheckInAction
import app.util.CheckInMessages
import beacon.debug.ui.BeaconDebugSheet
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.BeaconCheckinViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.altbeacon.beacon.Beacon

/**
 * Subclasses must implement submitCode and can override the open hooks (showStatus, updateButtons,
 * setCheckInEnabled, onRefreshTick and others) to change how the screen renders.
 */
abstract class BaseCheckInFragment<T : BaseModel> : BeaconFragment<T>(), View.OnClickListener {

    /**
     * showStatus maps each colour to a fixed child of the status ViewFlipper: Red is child 0,
     * Yellow is child 1 and Green is child 2, so the layout must keep that child order.
     */
    enum class StatusColor {
        Green,
        Red,
        Yellow
    }

    /**
     * Set only by startBeaconScan, so stopBeaconScan switches Bluetooth off only when this
     * fragment had switched it on.
     */
    private var scanning = false

    /**
     * Holds the last non-null item accepted from the view model and stays null until the first one
     * arrives; the polling, click, menu and status code all read it.
     */
    protected var checkInItem: CheckInItem? = null

    protected var topText: TextView? = null
    protected var subText1: TextView? = null
    protected var subText2: TextView? = null
    private var snackbarSwitcher: ViewFlipper? = null
    private var greenText: TextView? = null
    private var yellowText: TextView? = null
    private var redText: TextView? = null
    protected var checkInButton: Button? = null
    protected var checkInButtonGray: Button? = null
    private var checkButtonFrame: ViewSwitcher? = null
    private var topBar: View? = null

    /**
     * pressCount is incremented on every ACTION_DOWN, and each delayed long-press check compares
     * it with the id it captured, so a check left over from an earlier press does nothing once a
     * newer press has started.
     */
    private var pressed = false
    private var pressCount = 0

    /**
     * Filled by loadNoGpsFeature and passed into isGPSRequired when updateStatusText decides
     * whether GPS quality should be shown.
     */
    var noGpsEnabled: Boolean = false

    /**
     * Passed through to CheckInAccountsFragment when the server returns a list of items; it stays
     * null unless a subclass overrides it.
     */
    protected open val sourceKey: String? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance,
     * including the registration and application ids written in readArguments.
     */
    private val checkInViewModel: BeaconCheckinViewModel by activityViewModels()

    /**
     * Cleared in onReplace and never set back in this class, so once the fragment is replaced
     * every later Bluetooth broadcast is ignored.
     */
    private var bluetoothListening = true

    fun getViewModel2(): BeaconCheckinViewModel {
        return checkInViewModel
    }

    /**
     * Has three outcomes. An item already checked out gets an info dialog. An item whose end time
     * is still ahead only updates the label. Otherwise a 'closed at' dialog is shown. An end time
     * that cannot be parsed (null) also falls into the closed case.
     */
    private fun showCheckInConfirm() {
        val item = checkInItem ?: return
        if (item.is_checked_out() == true) {
            mainView?.createEntry(getString(R.string.checkin_manual_title), getString(R.string.checkin_you_already_checked_out),
                    null, null, getString(R.string.dialog_get_ok_btn), MessageKey.CHECKIN_ALREADY_CHECKED_OUT)
            return
        }
        val end = item.getCheckInEndTimeUTC(timeUtils.yyyy_MM_dd__HHmmss__UTC)
        if (end != null && Date().before(end)) {
            mainView?.updateLabel(getString(R.string.checkin_manual_title), getString(R.string.checkin_msg))
        } else {
            // formatTime returns null for a missing time, so the message then shows '?' in its
            // place.
            val closeTime : String = getString(R.string.checkin_has_closed_at, formatTime(item.getCheck_in_end_time_utc()) ?: "?")
            mainView?.createEntry(getString(R.string.checkin_manual_title), closeTime,
                    null, null, getString(R.string.dialog_get_ok_btn), MessageKey.CHECKIN_SURE)
        }
    }

    /**
     * Custom monitoring needs all three selfCheck* features; if the map is null or any one key is
     * missing, default monitoring is used instead. Both paths end by calling updateRanging so
     * ranging follows the new region.
     */
    private fun applyFeatures(features: Map<String, Feature>?) {
        if (features == null || features["selfCheckInUUID"] == null ||
                features["selfCheckInMajor"] == null || features["selfCheckInMinor"] == null) {
            startMonitoringDefault()
            updateRanging()
            return
        }
        val uuid = features["selfCheckInUUID"] ?: return
        val major = features["selfCheckInMajor"] ?: return
        val minor = features["selfCheckInMinor"] ?: return
        startMonitoring(uuid.value, major.integerValue, minor.integerValue)
        updateRanging()
    }

    /**
     * The application id is a Long, so it is turned into a String before the lookup. The flag is
     * true only when a row exists and that row is enabled.
     */
    private fun loadNoGpsFeature() {
        val feature = AppDatabase.shared().featureModel().getNoGPSFeatureByApplicationId("" + getViewModel2().applicationId)
        noGpsEnabled = (feature != null) && feature.isEnabled
    }

    private fun stopBeaconScan() {
        if (scanning) {
            BluetoothHelper.setBluetoothEnabled(false)
            scanning = false
        }
    }

    /**
     * Does nothing unless mainView is resumed. The title and wording depend on is_checked_in, but
     * both dialogs use CHECKIN_SURE, so a positive answer goes to onPositiveButtonClicked and then
     * to submitCode(null).
     */
    protected open fun confirmCheckInOut() {
        val v = mainView ?: return
        if (!v.isResumed) {
            return
        }
        if (checkInItem?.is_checked_in() == true) {
            mainView?.createEntry(getString(R.string.checkout_title), getString(R.string.checkout_are_you_sure),
                    getString(R.string.dialog_get_ok_btn), null, getString(R.string.dialog_get_cancel_btn), MessageKey.CHECKIN_SURE)
        } else {
            mainView?.createEntry(getString(R.string.checkin_title), getString(R.string.checkin_are_you_sure),
                    getString(R.string.dialog_get_ok_btn), null, getString(R.string.dialog_get_cancel_btn), MessageKey.CHECKIN_SURE)
        }
    }

    /**
     * A null item only refreshes mainView and keeps the old checkInItem. The top text and the
     * buttons are updated on every emission. The scan start and the opens/closes labels run only
     * when the item differs (by equals) from the stored one, and updateButtons may then overwrite
     * those same labels.
     */
    open fun onCheckInItemChanged(item: CheckInItem?) {
        activity ?: return
        if (mainView == null) {
            return
        }
        if (item == null) {
            mainView?.refresh()
            return
        }
        topText?.text = item.name
        if (this.checkInItem == null || this.checkInItem != item) {
            this.checkInItem = item
            startBeaconScan()
            subText1?.text = getString(R.string.checkin_opens_at, formatTime(item.getCheck_in_time_utc()) ?: "?")
            subText2?.text = getString(R.string.checkin_closes_at, formatTime(item.getCheck_in_end_time_utc()) ?: "?")
            updateStatusText()
        }
        updateButtons(item)
    }

    /**
     * Has three branches. Success refreshes the buttons and shows a success dialog; after a
     * check-out it first asks SyncHelper to sync, passing the contact id and token. A failure that
     * carries items opens the accounts picker. Any other failure shows an error dialog.
     */
    open fun onCheckInResult(result: CheckInRequest) {
        val v = mainView ?: return
        if (result.isSuccess) {
            val item = checkInItem
            updateButtons(item)
            if (result.place == CheckInAction.CheckOut) {
                Bundle().let {
                    it.putLong("myContactId", v.myContactId.toLong())
                    it.putString("token", v.getToken())
                    SyncHelper.requestCheckInSync(activity, it)
                }
            }
            CheckInMessages.showSuccessDialog(v, result.place, result.serverType)
        } else if (result.items != null) {
            val item = checkInItem ?: return
            if (!v.isResumed) {
                return
            }
            val geofenceDetails = result.geofence
            // The action handed to the picker is the opposite of the current state: an item that
            // is checked in gets CheckOut, and any other item gets CheckIn.
            v.addFragment(CheckInAccountsFragment.newInstance(
                    result.itemsArray, result.source, item.applicationId, item.registrationId,
                    result.beacon, sourceKey, (if (item.is_checked_in() == true) CheckInAction.CheckOut else CheckInAction.CheckIn), geofenceDetails.hasItems(), geofenceDetails.hasCurrentItem(), false), "")
        } else {
            CheckInMessages.showErrorDialog(v, result.place, result.title, result.count)
        }
    }

    /**
     * Called with null after a confirmed dialog, and with the user's non-empty text from
     * onDialogOkClick.
     */
    abstract fun submitCode(code: String?)

    /**
     * Returns early when the views are not bound. A null colour is shown the same way as Green.
     */
    protected open fun showStatus(type: StatusColor?, text: String?) {
        val switcher = snackbarSwitcher ?: return
        snackbarSwitcher?.visibility = View.VISIBLE
        when (type) {
            StatusColor.Green, null -> {
                snackbarSwitcher?.displayedChild = 2
                greenText?.text = text
            }
            StatusColor.Yellow -> {
                switcher.displayedChild = 1
                yellowText?.text = text
            }
            StatusColor.Red -> {
                switcher.displayedChild = 0
                redText?.text = text
            }
        }
    }

    /**
     * Decides which button is shown and enabled, and the two sub-labels, from the times compared
     * with now. The branches are tested in order: before start, before end, at or after checkout
     * time, otherwise. For example, with a window from 09:00 to 10:00 and now at 09:30, the second
     * branch enables the main button. At 10:30, with a checkout time of 10:15 and the item not
     * checked in, the third branch disables it and shows 'closed at'.
     */
    protected open fun updateButtons(item: CheckInItem?) {
        if (item == null) {
            return
        }
        val now = Date()
        val start = item.getCheckInTimeUTC(timeUtils.yyyy_MM_dd__HHmmss__UTC)
        val end = item.getCheckInEndTimeUTC(timeUtils.yyyy_MM_dd__HHmmss__UTC)
        val checkoutTime = item.getCheckOutTimeUTC(timeUtils.yyyy_MM_dd__HHmmss__UTC)

        // A checked-out item skips all the time checks and goes to the final else, which hides
        // both buttons.
        if (item.is_checked_out() != true) {
            when {
                (start != null && now.before(start)) -> {
                    // Before the window opens, the gray button (frame child 1) is shown enabled
                    // rather than the main button.
                    setCheckOutEnabled(true)
                }
                (end != null && now.before(end)) -> {
                    setCheckInEnabled(true)
                    if (item.is_checked_in() == true) {
                        if (item.type == CheckInItem.ServerCheckInType.IN_ONLY) {
                            subText1?.text = getString(R.string.checkin_attendance_recorded)
                        } else {
                            subText1?.text = getString(R.string.checkin_checkout_at_the_end)
                        }
                        subText2?.text = null
                    }
                }
                (checkoutTime != null && !now.before(checkoutTime)) -> {
                    // When now equals checkoutTime exactly, this inner test is false, so neither
                    // the button nor the labels change on that tick.
                    if (checkoutTime.before(now)) {
                        if (item.is_checked_in() == true) {
                            setCheckInEnabled(true)
                            if (item.type == CheckInItem.ServerCheckInType.IN_ONLY) {
                                subText1?.text = getString(R.string.checkin_attendance_recorded)
                            } else {
                                subText1?.text = getString(R.string.checkin_checkout_at_the_end)
                            }
                        } else {
                            setCheckInEnabled(false)
                            subText1?.text = getString(R.string.checkin_closed_at, formatTime(item.getCheck_in_end_time_utc()) ?: "?")
                        }
                        subText2?.text = null
                    }
                }
                else -> {
                    if (item.is_checked_in() == true) {
                        setCheckInEnabled(true)
                        if (item.type == CheckInItem.ServerCheckInType.IN_ONLY) {
                            subText1?.text = getString(R.string.checkin_attendance_recorded)
                        } else {
                            subText1?.text = getString(R.string.checkin_checkout_at_the_end)
                        }
                    } else {
                        setCheckInEnabled(false)
                        subText1?.text = getString(R.string.checkin_closed_at, formatTime(item.getCheck_in_end_time_utc()) ?: "?")
                    }
                    subText2?.text = null
                }
            }

            // The label is set after the time branches. For items that are not IN_ONLY, the text
            // toggles between check-in and check-out. An IN_ONLY item that is already checked in
            // has both buttons hidden, and the sub-label written above is replaced.
            if (item.type != CheckInItem.ServerCheckInType.IN_ONLY) {
                checkInButton?.setText(if (item.is_checked_in() == true) R.string.check_out_button else R.string.check_in_button)
                checkInButtonGray?.setText(if (item.is_checked_in() == true) R.string.check_out_button else R.string.check_in_button)
            } else {
                if (item.is_checked_in() == true) {
                    subText1?.text = getString(R.string.checkin_you_already_checked_in)
                    subText2?.text = null
                    checkInButton?.visibility = View.GONE
                    checkInButtonGray?.visibility = View.GONE
                } else {
                    checkInButton?.setText(R.string.check_in_button)
                    checkInButtonGray?.setText(R.string.check_in_button)
                }
            }
        } else {
            checkInButton?.visibility = View.GONE
            checkInButtonGray?.visibility = View.GONE
            subText1?.text = getString(R.string.checkin_you_already_checked_out)
            subText2?.text = null
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * start again when observeViewModel is next called.
     */
    protected open fun observeViewModel() {
        getViewModel2().checkInItem.observe(viewLifecycleOwner, { item ->
            onCheckInItemChanged(item)
        })
        getViewModel2().featuresByFeatureName.observe(viewLifecycleOwner, { features ->
            applyFeatures(features)
        })
    }

    /**
     * Every lookup uses requireView, so this must run after the view exists. Both buttons send
     * their clicks to onClick.
     */
    protected open fun bindViews() {
        topText = requireView().findViewById(R.id.top_text)
        subText1 = requireView().findViewById(R.id.sub_text1)
        subText2 = requireView().findViewById(R.id.sub_text2)
        checkInButton = requireView().findViewById(R.id.check_in_button)
        checkInButton?.setOnClickListener(this)
        checkInButtonGray = requireView().findViewById(R.id.check_in_button_gray)
        checkInButtonGray?.setOnClickListener(this)
        checkButtonFrame = requireView().findViewById(R.id.check_button_frame)
        redText = requireView().findViewById(R.id.red_text)
        greenText = requireView().findViewById(R.id.green_text)
        yellowText = requireView().findViewById(R.id.yellow_text)
        snackbarSwitcher = requireView().findViewById(R.id.snackbar_switcher)
    }

    fun showDebugSheet() {
        val sheet = BeaconDebugSheet()
        sheet.show(parentFragmentManager, "BeaconDebugBottomSheet")
    }

    /**
     * Shows frame child 0 (the main button). When enabled, the text is first set to white and then
     * replaced by the theme's primaryBtnTextColor. The styled attributes are recycled before the
     * colour is resolved, which works because only the resource id is kept.
     */
    protected open fun setCheckInEnabled(enabled: Boolean) {
        checkButtonFrame?.displayedChild = 0
        checkInButton?.isEnabled = enabled
        if (enabled) {
            checkInButton?.setTextColor(Color.parseColor("#FFFFFF"))
            context?.theme?.let { theme ->
                val attr = intArrayOf(R.attr.primaryBtnTextColor)
                val attributeIndex = 0
                theme.obtainStyledAttributes(attr).run {
                    val typedValue = getResourceId(attributeIndex, -1)
                    recycle()
                    context?.let {
                        val primaryTextColor = ContextCompat.getColor(it, typedValue)
                        checkInButton?.setTextColor(primaryTextColor)
                    }
                }
            }
        } else {
            checkInButton?.setTextColor(Color.parseColor("#AAFFFFFF"))
        }
    }

    /**
     * Shows frame child 1 (the gray button). updateButtons calls this only in the branch where the
     * window has not opened yet.
     */
    protected open fun setCheckOutEnabled(enabled: Boolean) {
        checkButtonFrame?.displayedChild = 1
        checkInButtonGray?.isEnabled = enabled
        if (enabled) {
            checkInButtonGray?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            checkInButtonGray?.setTextColor(Color.parseColor("#AAFFFFFF"))
        }
    }

    /**
     * Posts the first refresh after 3 s and a single timeout check after 10 s on the shared
     * companion handler. Because onResume calls this each time, every resume starts a new pair.
     */
    protected open fun schedulePolling() {
        val handler = handler()
        handler.postDelayed(RefreshRunnable(), 3000)
        handler.postDelayed(TimeoutRunnable(), 10000)
    }

    /**
     * An empty hook that subclasses can fill; RefreshRunnable calls it before the status and
     * buttons are refreshed.
     */
    protected open fun onRefreshTick() {}

    /**
     * Runs once. If the fragment is still resumed and no beacon has been found 10 s after resume,
     * it calls updateRanging again.
     */
    protected inner class TimeoutRunnable : Runnable {
        override fun run() {
            if (lifecycle.currentState == Lifecycle.State.RESUMED && viewModel.closestBeacon.value == null) {
                updateRanging()
            }
        }
    }

    /**
     * Reposts itself every 3 s, but only while the fragment is resumed. The first run that finds
     * it not resumed ends that chain, and the next onResume starts a new one.
     */
    protected inner class RefreshRunnable : Runnable {
        override fun run() {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }
            onRefreshTick()
            updateStatusText()
            updateButtons(checkInItem)
            handler().postDelayed(this, 3000)
        }
    }

    /**
     * Turns Bluetooth on only for items that need a beacon for check-in or check-out. It records
     * this in scanning so that onStop can undo it.
     */
    protected fun startBeaconScan() {
        val checkInAction = checkInItem ?: return
        if (!checkInAction.isRequire_check_out_beacon() && !checkInAction.isRequire_check_in_beacon()) {
            return
        }
        BluetoothHelper.setBluetoothEnabled(true)
        scanning = true
    }

    /**
     * Checks in priority order. A found beacon gives green 'connected'. A required beacon gives
     * red, saying 'searching' or 'Bluetooth off'. Required GPS is graded by accuracy. Anything
     * else shows green OK. For example, an accuracy of 100 is above 48 but not above 163, so it
     * shows yellow 'average'; 200 shows red 'poor' and 30 shows green 'strong'.
     */
    fun updateStatusText() {
        val item = checkInItem ?: return
        snackbarSwitcher ?: return
        val action = CheckInAction.fromItem(item)
        var status = getString(R.string.label_ok)
        var type: StatusColor = StatusColor.Green
        if (viewModel.closestBeacon.value != null) {
            status = getString(R.string.checkin_beacon_connected)
            type = StatusColor.Green
        } else if (item.isBeaconRequired(action)) {
            if (BluetoothHelper.isAdapterReady()) {
                status = getString(R.string.checkin_beacon_searching)
            } else {
                status = getString(R.string.checkin_beacon_required_bluetooth_off)
            }
            type = StatusColor.Red
        } else if (item.isGPSRequired(action, viewModel.closestBeacon.value != null, noGpsEnabled)) {
            if (viewModel.lastLocation == null) {
                status = getString(R.string.checkin_no_gps_location)
                type = StatusColor.Red
            } else if ((viewModel.lastLocation?.accuracy ?: 0.0f) > 163) {
                status = getString(R.string.checkin_poor_gps)
                type = StatusColor.Red
            } else if ((viewModel.lastLocation?.accuracy ?: 0.0f) > 48) {
                status = getString(R.string.checkin_average_gps)
                type = StatusColor.Yellow
            } else {
                status = getString(R.string.checkin_strong_gps)
                type = StatusColor.Green
            }
        }
        showStatus(type, status)
    }

    /**
     * The order matters: the no-GPS flag is loaded first, then views are bound before the
     * observers fire into them, then the top-bar touch handler is attached.
     */
    override fun onStateBound(myState: BaseModel?) {
        super.onStateBound(myState)
        loadNoGpsFeature()
        bindViews()
        observeViewModel()

        // Holding the top bar down opens the beacon debug sheet
        topBar = requireView().findViewById(R.id.top_bar)
        topBar?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                pressed = true
                // Each new press takes a fresh id, so only the most recent press can open the
                // sheet.
                val pressId = ++pressCount
                val mainHandler = Handler(Looper.getMainLooper())
                // After longPressDelayMs, the sheet opens only if the finger is still down and no
                // newer press has started. It vibrates for 300 ms and then shows the sheet;
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // that is caught here.
                mainHandler.postDelayed({
                    if (pressed && pressId == pressCount) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                val vibratorManager = requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                                val vibrator = vibratorManager.defaultVibrator
                                // -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's default
                                // strength is used.
                                vibrator.vibrate(VibrationEffect.createOneShot(300, -1))
                            } else {
                                val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                vibrator.vibrate(300)
                            }
                            showDebugSheet()
                        } catch (e : IllegalStateException) {
                            // fragment is no longer attached
                        }
                    }
                }, longPressDelayMs)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // ACTION_UP or ACTION_CANCEL clears the flag, so the pending check sees a release
                // or a cancelled gesture that happened before the delay ran out.
                pressed = false
            }
            // Consuming every event keeps the later ACTION_UP and ACTION_CANCEL events coming to
            // this listener, so the pressed flag can be cleared.
            true
        }
    }

    /**
     * getLong returns 0 for a missing key, so a bundle without these ids still overwrites the view
     * model ids with 0.
     */
    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        if (args != null) {
            getViewModel2().registrationId = args.getLong("registrationId")
            getViewModel2().applicationId = args.getLong("applicationId")
        }
    }

    /**
     * The same fixed name is returned for every subclass unless a subclass overrides this method.
     */
    override fun getName(): String {
        return "CheckInMapFragment"
    }

    override fun getSubtitle(): String = getString(R.string.checkin_title)

    /**
     * The closest beacon is the one with the smallest distance. An empty collection gives null,
     * which sends updateStatusText back to the required-beacon or GPS branches. The status is
     * refreshed only once the lifecycle is at least CREATED.
     */
    override fun onBeaconsDetected(beacons: Collection<Beacon>) {
        super.onBeaconsDetected(beacons)
        viewModel.currBeaconsDetected.value = beacons
        viewModel.closestBeacon.value = beacons.minByOrNull { it.distance }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            updateStatusText()
        }
    }

    /**
     * Ignored when the fragment has no activity or mainView, or after onReplace. The
     * askedSystemForBluetooth flag is set at most once, and only for items that need a beacon. The
     * status text is refreshed only on OFF, TURNING_OFF and ON; TURNING_ON is ignored.
     */
    override fun onBluetoothStateChanged(intent: Intent) {
        activity ?: return
        mainView ?: return
        if (!bluetoothListening) {
            return
        }
        when (BluetoothHelper.getBluetoothState(intent)) {
            BluetoothAdapter.STATE_DISCONNECTED,
            BluetoothAdapter.STATE_CONNECTING,
            BluetoothAdapter.STATE_CONNECTED,
            BluetoothAdapter.STATE_DISCONNECTING -> {
                if (checkInItem?.isBeaconRequired(CheckInAction.fromItem(checkInItem)) == true && !getViewModel2().askedSystemForBluetooth) {
                    getViewModel2().askedSystemForBluetooth = true
                }
            }
            BluetoothAdapter.STATE_OFF,
            BluetoothAdapter.STATE_TURNING_OFF -> {
                if (checkInItem?.isBeaconRequired(CheckInAction.fromItem(checkInItem)) == true && !getViewModel2().askedSystemForBluetooth) {
                    getViewModel2().askedSystemForBluetooth = true
                }
                updateStatusText()
            }
            BluetoothAdapter.STATE_TURNING_ON -> {
            }
            BluetoothAdapter.STATE_ON -> {
                updateStatusText()
            }
            else -> {
                if (checkInItem?.isBeaconRequired(CheckInAction.fromItem(checkInItem)) == true && !getViewModel2().askedSystemForBluetooth) {
                    getViewModel2().askedSystemForBluetooth = true
                }
            }
        }
    }

    /**
     * The buttons are refreshed before the prompt, and both the main and the gray button lead to
     * the same confirmation dialog.
     */
    override fun onClick(v: View) {
        updateButtons(checkInItem)
        when (v.id) {
            R.id.check_in_button, R.id.check_in_button_gray -> {
                confirmCheckInOut()
            }
        }
    }

    /**
     * The menu is cleared unless it already has checkin_code, and then the check-in menu is
     * inflated. Every icon is tinted with the theme's title_img_color using SRC_ATOP, so the icon
     * shape stays but its colour is replaced.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menu.findItem(R.id.checkin_code) == null) {
            menu.clear()
        }
        inflater.inflate(R.menu.checkin_code_menu, menu)
        val typedValue = intArrayOf(R.attr.title_img_color)
        val attributeIndex = 0
        requireActivity().theme.obtainStyledAttributes(typedValue).run {
            val themeColorResId = getResourceId(attributeIndex, -1)
            recycle()

            menu.findItem(R.id.checkin_code)

            for (i in 0 until menu.size()) {
                val icon = menu.getItem(i).icon
                if (icon != null) {
                    icon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            this@BaseCheckInFragment.getContextColor(themeColorResId), BlendModeCompat.SRC_ATOP)
                }
            }
        }
    }

    /**
     * Empty input shows a toast and returns false. Any other text is passed to submitCode and
     * returns true.
     */
    override fun onDialogOkClick(dialog: DialogFragment, userInput: String): Boolean {
        return if (TextUtils.isEmpty(userInput)) {
            Toast.makeText(activity, R.string.manual_code_empty, Toast.LENGTH_SHORT).show()
            false
        } else {
            submitCode(userInput)
            true
        }
    }

    /**
     * Uses the same resumed guard as confirmCheckInOut. It returns false when the guard fails or
     * the item is not checkin_code, and true only after showCheckInConfirm.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.checkin_code -> {
                val v = mainView ?: return false
                if (!v.isResumed) {
                    return false
                }
                updateButtons(checkInItem)
                showCheckInConfirm()
                return true
            }
        }
        return false
    }

    /**
     * Only CHECKIN_SURE dialogs are dismissed here; dialogs with other keys are left as they are.
     */
    override fun onNegativeButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        when (type) {
            MessageKey.CHECKIN_SURE -> {
                dialog.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Any dialog built with CHECKIN_SURE leads to submitCode(null) when its positive button is
     * pressed.
     */
    override fun onPositiveButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        when (type) {
            MessageKey.CHECKIN_SURE -> {
                dialog.dismiss()
                submitCode(null)
            }
            else -> {}
        }
    }

    /**
     * From this point on, onBluetoothStateChanged returns straight away for this instance.
     */
    override fun onReplace() {
        super.onReplace()
        bluetoothListening = false
    }

    override fun onResume() {
        super.onResume()
        // Starts a new polling chain each time the fragment resumes; the older chains stop on
        // their own once they find the fragment not resumed.
        schedulePolling()
    }

    override fun onStop() {
        super.onStop()
        // Switches Bluetooth off only if startBeaconScan had switched it on.
        stopBeaconScan()
    }

    /**
     * The progress dialog is dismissed for every result, but only CheckUserInOut results are cast
     * to CheckInRequest and handled.
     */
    override fun onTaskCompleted(result: TaskResult) {
        dismissPDialog()
        if (result.requestType != RequestType.CheckUserInOut) {
            return
        }
        onCheckInResult(result as CheckInRequest)
    }

    /**
     * Supplies the UTC date format that updateButtons and showCheckInConfirm use to parse the
     * item's times.
     */
    val timeUtils = CTU()

    /**
     * How long, in milliseconds, the top bar must be held before the debug sheet opens.
     */
    private val longPressDelayMs = 5000L

    companion object {

        /**
         * displayFormat uses the device time zone, while parseFormat reads in UTC. So formatTime
         * converts a UTC time such as 13:05:00 into local time, showing 3:05 PM on a device set to
         * UTC+2.
         */
        private val displayFormat = SimpleDateFormat("MMM dd h:mm a", Locale.US)
        private val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        /**
         * Created from Looper.myLooper() when the companion is first used, so that first use must
         * happen on a thread that has a Looper. Every instance of every subclass shares this one
         * handler.
         */
        private val mainHandler: Handler = Handler(Looper.myLooper()!!)

        fun handler(): Handler {
            return mainHandler
        }
    }

    /**
     * Returns null for a null input or a null parse result. An input that cannot be parsed is
     * returned unchanged rather than formatted.
     */
    protected fun formatTime(time: String?): String? {
        time ?: return null
        return try {
            val date = parseFormat.parse(time) ?: return null
            displayFormat.format(date)
        } catch (e: ParseException) {
            time
        }
    }
}
