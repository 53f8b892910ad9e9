/*
 * Scans barcodes with a CameraX preview and image analysis feeding an ML Kit scanner, then submits
 * an accepted code as a check-in or check-out for the current check-in item. Frames go through
 * processImageProxy on one background thread to processBarcodes, which takes the first valid, new
 * code, beeps, pulses the result field and calls submitCode. The reply arrives in onCheckInResult
 * and shows a green or red frame or opens an accounts screen. Result text, error code, progress
 * and scan time survive recreation, and ScanRefreshRunnable clears a successful result five
 * seconds after the scan. Button labels follow the item's check-in, check-in end and check-out
 * times, and both enable setters pass a disabled state on while no code is held.
 */
package app.checkin

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import app.model.BaseModel
import app.model.MessageKey
import app.model.ScreenType
import app.model.getContextColor
import app.util.CheckInAction
import app.util.ErrorMessages
import app.util.ErrorReporter
import app.network.request.CheckInRequest
import app.groupsync.CheckInTask
import app.validation.BarcodeValidator

import com.seltetor.cheetahdirectoryandroidlib.BasePermissionsAwareActivity
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CameraXViewModel
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Uses ScanState as its non-configuration state wrapper and listens for taps on the clear button
 * and the scan result field.
 */
class CheckInScanFragment : BaseCheckInFragment<CheckInScanFragment.ScanState>(), View.OnClickListener {

    /**
     * Created in onResume and released in onPause, so it is null while paused and playBeep then
     * does nothing.
     */
    private var beepPlayer: MediaPlayer? = null
    /**
     * Index into scanTapTimes that cycles 0, 1, 2 so the array always holds the three most recent
     * tap times.
     */
    private var scanIndex = 0
    /**
     * Title of the last check-in reply; null means no result frame should be shown after a
     * restore.
     */
    private var resultText: String? = null
    /**
     * Holds the reply's count field, which showError turns into an error message.
     */
    private var resultErrorCode = 0
    private var resultSuccess = false
    private var progressShowing = false
    /**
     * Milliseconds of the last accepted scan; ScanRefreshRunnable measures its five-second hold
     * from here and stops when it is null.
     */
    private var scannedTimestamp: Long? = null

    private var previewView: PreviewView? = null

    /**
     * The scanned code is the key that gates the check-in and check-out buttons and is sent to the
     * server as the task's source.
     */
    override val sourceKey: String? get() = scannedCode

    private var scannedCode : String? = null
    private var scanResultView: EditText? = null
    private var clearButton: Button? = null
    private var checkmarkView: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var greenText2: TextView? = null
    private var redText2: TextView? = null
    private var redFrame: View? = null
    private var greenFrame: View? = null

    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Stays null until bindPreview gets far enough to build a preview; maybeStartCamera treats
     * null as "camera not started yet".
     */
    private var cameraPreview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null

    private var usesOverlay = false

    private val cameraViewModel: CameraXViewModel by viewModels()

    private val permissionRequestCode = 10004

    /**
     * Copies the ids into the shared view model; a missing key yields -1.
     */
    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        args?.let {
            getViewModel2().registrationId = it.getLong("registrationId", -1)
            getViewModel2().applicationId = it.getLong("applicationId", -1)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_checkin_scan

    override fun isLocationAllowed() = usesOverlay

    override fun getFragmentType() = ScreenType.SelfAdminScan

    override fun getName() = "SelfCheckinAdminScanFragment"

    /**
     * The scan time is written only when present, so the -1 default on restore marks it as absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("check_in_task_result_str", resultText)
        outState.putInt("check_in_task_result_error_code", resultErrorCode)
        outState.putBoolean("check_in_task_success", resultSuccess)
        outState.putBoolean("pbar_showing", progressShowing)
        scannedTimestamp?.let {
            outState.putLong("scanned_timestamp", it)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Ring buffer of the last three tap times on the result field, read by handleRapidTaps.
     */
    private val scanTapTimes = longArrayOf(0, 0, 0)

    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Built once from the back lens; changing lensFacing later does not rebuild this selector.
     */
    private var cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

    private var checkType : CheckInAction = CheckInAction.CheckIn

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.clear -> {
                // Clears the held code, both result frames and the status field.
                resetScan()
            }
            R.id.scan_result -> {
                // The index advances before writing, so the first tap after creation lands in slot
                // 1, then 2, then 0.
                scanIndex = (scanIndex + 1) % 3
                scanTapTimes[scanIndex] = System.currentTimeMillis()
                handleRapidTaps()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.withoutsearch, menu)

        // Reads the theme's title image color so every menu icon is tinted to match the title bar.
        val attrs = intArrayOf(R.attr.title_img_color)
        val ta = requireActivity().getTheme().obtainStyledAttributes(attrs)
        val imgColorAttr = ta.getResourceId(0, -1)
        ta.recycle()

        val sz = menu.size()
        for (i in 0 until sz) {
            val item = menu.getItem(i)
            item.icon?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    this.getContextColor(imgColorAttr),
                    BlendModeCompat.SRC_ATOP
                )
        }
    }

    /**
     * Undoes the sensor-portrait lock set in bindTopBar.
     */
    override fun onDestroy() {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        // The executor and the ML Kit client live as long as the fragment rather than its view, so
        // they are released here and not in onPause.
        analysisExecutor.shutdown()
        barcodeClient?.close()
        barcodeClient = null
        super.onDestroy()
    }

    /**
     * Returning false leaves every key event to the host.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) = false

    override fun onNegativeButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        super.onNegativeButtonClicked(dialog, type)
        dialog.dismiss()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * When access is granted the camera starts at once; when it is refused, the system's rationale
     * flag picks between an explain-and-retry dialog and a go-to-settings dialog, whose keys
     * onPositiveButtonClicked handles.
     */
    override fun onPermissionResult(permission: String, isGranted: Boolean) {
        super.onPermissionResult(permission, isGranted)
        if (permission == Manifest.permission.CAMERA) {
            if (isGranted) {
                startCameraUseCases()
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    mainView?.createEntry(
                        getString(R.string.permission_title_rationale),
                        getString(R.string.perm_dialog_message_camera_permission),
                        getString(R.string.dialog_get_ok_btn), null,
                        getString(R.string.dialog_get_cancel_btn), MessageKey.CAMERA_RATIONALE
                    )
                } else {
                    mainView?.createEntry(
                        getString(R.string.permission_title_rationale),
                        getString(R.string.permission_camera_settings),
                        getString(R.string.action_settings), null,
                        getString(R.string.dialog_get_cancel_btn), MessageKey.CAMERA_GO_TO_SETTINGS
                    )
                }
            }
        }
    }

    override fun onPositiveButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        super.onPositiveButtonClicked(dialog, type)
        when (type) {
            MessageKey.CAMERA_RATIONALE -> {
                dialog.dismiss()
                // Asks again after the user has read the rationale.
                requestPermission(Manifest.permission.CAMERA)
            }
            MessageKey.CAMERA_GO_TO_SETTINGS -> {
                dialog.dismiss()

                // Leaves quietly when the fragment is no longer attached, since the package name
                // is needed for the settings URI.
                val context = activity ?: return
                val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI makes the settings screen open this app's detail page directly.
                myAppSettings.data = Uri.fromParts("package", context.packageName, null)
                Toast.makeText(activity, R.string.perm_settings_camera, Toast.LENGTH_LONG).show()
                startActivityForResult(myAppSettings, 3)
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // The player is recreated on every resume because onPause releases it.
        createBeepPlayer()
        // Binds the camera only if permission is held and no preview is bound yet.
        maybeStartCamera()
    }

    override fun onStart() {
        super.onStart()
        // Asks on each start while the camera permission is missing; the answer arrives in
        // onPermissionResult.
        if (!hasRequiredPermissions()) {
            requestPermission(Manifest.permission.CAMERA)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            resultText = savedInstanceState.getString("check_in_task_result_str")
            resultErrorCode = savedInstanceState.getInt("check_in_task_result_error_code", 0)
            resultSuccess = savedInstanceState.getBoolean("check_in_task_success")
            progressShowing = savedInstanceState.getBoolean("pbar_showing")
            // A missing key returns -1, which becomes null below so ScanRefreshRunnable will not
            // schedule a reset.
            scannedTimestamp = savedInstanceState.getLong("scanned_timestamp", -1)
            if (scannedTimestamp!! < 0) {
                scannedTimestamp = null
            }
            // Rebuilds the progress bar and the green or red frame from the restored flags, since
            // views are recreated empty.
            if (progressShowing) showProgress() else hideProgressBar()
            if (resultText != null) {
                if (resultSuccess) showSuccess(resultText) else showError(resultText, resultErrorCode)
            }
        }
    }

    override fun createStateWrapper() = ScanState()

    override fun loadNonConfigurationData(data: BaseModel?) {
        super.loadNonConfigurationData(data)
        // Restores the scanned code carried across configuration changes; bindViews then shows it
        // through showScanStatus.
        setScannedCode((data as? ScanState)?.savedResult)
    }

    override fun packNonConfigurationData(): ScanState {
        val state = super.packNonConfigurationData() as ScanState
        // Stores the current code so loadNonConfigurationData can put it back.
        state.savedResult = sourceKey
        return state
    }

    /**
     * Runs on analysisExecutor for each camera frame and hands the frame to ML Kit with its
     * rotation so codes are read upright.
     */
    private fun processImageProxy(
        barcodeScanner: BarcodeScanner,
        imageProxy: ImageProxy
    ) {
        val image = imageProxy.image!!
        val inputImage =
            InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
        // ML Kit works asynchronously; task listeners added without an executor run on the main
        // thread, so processBarcodes may touch views.
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                processBarcodes(barcodes)
            }
            .addOnFailureListener { e -> onBarcodeScanFailure(e) }
            .addOnCompleteListener {
                // Closing in the complete listener covers both success and failure; CameraX does
                // not deliver the next frame until this one is closed.
                closeImageOnComplete(imageProxy, it)
            }
    }

    private fun onBarcodeScanFailure(error: Exception) {
        // A failed frame is reported and logged only; scanning goes on with the next frame.
        ErrorReporter.recordException(error)
        Log.e(TAG, error.message ?: "$error")
    }

    private fun closeImageOnComplete(imageProxy: ImageProxy, task: Task<*>) {
        imageProxy.close()
    }

    private fun releasePlayer() {
        beepPlayer?.release()
        beepPlayer = null
    }

    private fun updateCheckInButtons(checkIn: Boolean) {
        // checkType later picks the wording of the confirmation dialog in confirmCheckInOut.
        checkType = if (checkIn) CheckInAction.CheckIn else CheckInAction.CheckOut
        checkInButton?.setText(if (checkIn) R.string.check_in_button else R.string.check_out_button)
        checkInButtonGray?.setText(if (checkIn) R.string.check_in_button else R.string.check_out_button)
    }

    private fun createBeepPlayer() {
        beepPlayer = MediaPlayer.create(activity, R.raw.beep_short)
    }

    /**
     * Decides whether a scanned code should enable check-in: false before check-in opens, true
     * until check-in ends, and after the check-out time true unless the item is IN_ONLY; a null
     * time skips its test. Example: open 9:00, end 9:30, check-out 17:00 gives true at 9:10, false
     * at 12:00, and true at 17:05 for a non-IN_ONLY item.
     */
    private fun isInCheckInWindow(item: CheckInItem?): Boolean {
        item ?: return false

        val yyyyMMddHHmmssUTC = timeUtils.yyyy_MM_dd__HHmmss__UTC

        val now = Date()
        val checkInTime = item.getCheckInTimeUTC(yyyyMMddHHmmssUTC)
        val checkInEndTime = item.getCheckInEndTimeUTC(yyyyMMddHHmmssUTC)
        val checkOutTime = item.getCheckOutTimeUTC(yyyyMMddHHmmssUTC)

        if (checkInTime != null && now.before(checkInTime)) {
            return false
        }

        if (checkInEndTime != null && now.before(checkInEndTime)) {
            return true
        }

        // Past the check-out time: switch to check-out mode
        if (checkOutTime != null && !now.before(checkOutTime)) {
            // Side effect: relabels the buttons to check-out before answering.
            updateCheckInButtons(false)
            return item.type != CheckInItem.ServerCheckInType.IN_ONLY
        }

        return false
    }

    /**
     * Does nothing until all three views are bound; the message is the reply title followed by the
     * text for the error code.
     */
    private fun showError(info: String?, errorCode: Int) {
        greenFrame ?: return
        redFrame ?: return
        redText2 ?: return

        resultSuccess = false
        greenFrame!!.visibility = View.GONE
        redFrame!!.visibility = View.VISIBLE
        redText2!!.text = info +
                ErrorMessages.getErrorMessageWrapped(errorCode)
    }

    private fun showProgress() {
        // The flag changes only when the bar exists, so calls before bindViews leave the saved
        // state untouched.
        progressBar?.let {
            it.visibility = View.VISIBLE
            progressShowing = true
        }
    }

    private fun hideProgressBar() {
        progressBar?.let {
            it.visibility = View.GONE
            progressShowing = false
        }
    }

    /**
     * Mirrors showError: hides the red frame, shows the green one with the reply title and marks
     * the result as a success for saving.
     */
    private fun showSuccess(info: String?) {
        redFrame ?: return
        greenFrame ?: return
        greenText2 ?: return

        resultSuccess = true
        redFrame!!.visibility = View.GONE
        greenFrame!!.visibility = View.VISIBLE
        greenText2!!.text = info
    }

    private fun requestPermission(type: String) {
        (mainView?.hostActivity as? BasePermissionsAwareActivity<*, *>)?.requestPermission(type)
    }

    /**
     * A null item triggers a refresh of the host view instead. A different item (by equals) is
     * stored, starts a beacon scan and shows its opening and closing times, with "?" when
     * formatting fails; the buttons are updated on every call.
     */
    override fun onCheckInItemChanged(item: CheckInItem?) {
        activity ?: return
        val view = mainView ?: return
        if (item == null) {
            view.refresh()
            return
        }
        topText?.text = item.name
        if (item != checkInItem) {
            checkInItem = item
            startBeaconScan()
            subText1?.text = getString(
                R.string.checkin_opens_at,
                formatTime(
                    item.check_in_time_utc
                ) ?: "?"
            )
            subText2?.text = getString(
                R.string.checkin_closes_at,
                formatTime(
                    item.check_in_end_time_utc
                ) ?: "?"
            )
        }
        updateButtons(item)
    }

    override fun onCheckInResult(checkInResult: CheckInRequest) {
        hideProgressBar()
        resultText = checkInResult.title
        // The reply's count is kept as the error code for showError and for saving.
        resultErrorCode = checkInResult.count
        if (checkInResult.isSuccess) {
            updateButtons(checkInItem)
            showSuccess(checkInResult.title)
            // The runnable measures from scannedTimestamp, so if less than five seconds have
            // passed since the scan it reposts itself for the remainder.
            handler().postDelayed(ScanRefreshRunnable(), 5000)
        } else if (checkInResult.items != null) {
            val item = checkInItem ?: return
            val view = mainView
            if (view == null || !view.isResumed) return
            val geofence = checkInResult.geofence
            mainView?.addFragment(
                CheckInAccountsFragment.newInstance(
                    checkInResult.itemsArray,
                    checkInResult.source,
                    item.applicationId,
                    item.registrationId,
                    checkInResult.beacon,
                    checkInResult.code,
                    checkType,
                    geofence.hasItems(),
                    geofence.hasCurrentItem(),
                    true
                ),
                ""
            )
        } else {
            showError(checkInResult.title, checkInResult.count)
        }
    }

    fun setScannedCode(code: String?) {
        scannedCode = code
    }

    /**
     * Needs a current item; the code argument is null when called from processBarcodes, so the
     * scanned value reaches the task only as sourceKey, with the Auto action and the item's own
     * type.
     */
    override fun submitCode(code: String?) {
        val item = checkInItem ?: return
        showProgress()
        val view = mainView ?: return
        view.launchTask(
            CheckInTask(
                getName(),
                item,
                null,
                null,
                code,
                view.sequenceNumber,
                view.getToken(),
                CheckInAction.Auto,
                item.type,
                null, sourceKey
            )
        )
    }

    /**
     * Four cases from the item's times: before check-in opens, during check-in, at or after
     * check-out, and otherwise (between check-in end and check-out, or missing times). Example:
     * open 9:00, end 9:30, check-out 17:00 at 12:00 falls to the last case, showing the check-out
     * label and a "closed at 9:30" line.
     */
    override fun updateButtons(item: CheckInItem?) {
        item ?: return

        val yyyyMMddHHmmssUTC = timeUtils.yyyy_MM_dd__HHmmss__UTC
        val now = Date()
        val checkInTime = item.getCheckInTimeUTC(yyyyMMddHHmmssUTC)
        val checkInEndTime =
            item.getCheckInEndTimeUTC(yyyyMMddHHmmssUTC)
        val checkOutTime = item.getCheckOutTimeUTC(yyyyMMddHHmmssUTC)

        if (checkInTime != null && now.before(checkInTime)) {
            updateCheckInButtons(true)
            setCheckOutEnabled(true)
        } else if (checkInEndTime != null && now.before(checkInEndTime)) {
            updateCheckInButtons(true)
            setCheckInEnabled(true)
        } else if (checkOutTime != null && !now.before(checkOutTime)) {
            // Equality with the check-out time passes the outer test but not this one, so at that
            // exact instant nothing changes.
            if (checkOutTime.before(now)) {
                updateCheckInButtons(false)
                // IN_ONLY items cannot check out, so the button is disabled and the closing time
                // is shown.
                if (item.type == CheckInItem.ServerCheckInType.IN_ONLY) {
                    subText1?.text = getString(
                        R.string.checkin_closed_at,
                        formatTime(item.check_in_end_time_utc)
                    )
                    setCheckOutEnabled(false)
                } else {
                    subText1?.text = getString(R.string.checkin_checkout_now)
                    setCheckInEnabled(true)
                }
                subText2?.text = null
            }
        } else {
            updateCheckInButtons(false)
            setCheckOutEnabled(true)
            subText1?.text = getString(
                R.string.checkin_closed_at,
                formatTime(item.check_in_end_time_utc) ?: "?"
            )
            subText2?.text = null
        }
    }

    override fun observeViewModel() {
        // Every change of the admin check-in item in the shared view model goes through
        // onCheckInItemChanged.
        getViewModel2().checkInAdminItem.observe(viewLifecycleOwner) { item: CheckInItem? ->
            onCheckInItemChanged(
                item
            )
        }
    }

    /**
     * Without a code, or when disabling, both buttons go through setCheckOutEnabled(false); the
     * base check-in setter only ever receives true from here.
     */
    override fun setCheckInEnabled(enabled: Boolean) {
        if (sourceKey.isNullOrEmpty() || !enabled) {
            setCheckOutEnabled(false)
        } else {
            super.setCheckInEnabled(true)
        }
    }

    override fun setCheckOutEnabled(enabled: Boolean) {
        // Example: with code "A1" and enabled true the base gets true; with no code it gets false
        // whatever was asked.
        super.setCheckOutEnabled(!sourceKey.isNullOrEmpty() && enabled)
    }

    override fun schedulePolling() {
        super.schedulePolling()
        // Adds a refresh check one second after polling starts, on top of the base polling.
        handler().postDelayed(ScanRefreshRunnable(), TimeUnit.SECONDS.toMillis(1))
    }

    override fun onRefreshTick() {
        super.onRefreshTick()
        // Each refresh tick retries camera start, which covers a preview view that had no display
        // on earlier attempts.
        maybeStartCamera()
    }

    override fun bindTopBar(myState: ScanState?) {
        super.bindTopBar(myState)
        // Locks to sensor portrait while this screen is shown; onDestroy releases it.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }

    override fun bindViews() {
        super.bindViews()

        clearButton = requireView().findViewById(R.id.clear)
        clearButton?.setOnClickListener(this)

        greenFrame = requireView().findViewById(R.id.green_frame)
        greenText2 = requireView().findViewById(R.id.green_text)

        redFrame = requireView().findViewById(R.id.red_frame)
        redText2 = requireView().findViewById(R.id.red_text)

        progressBar = requireView().findViewById(R.id.progress_bar)
        checkmarkView = requireView().findViewById(R.id.checkmark)

        scanResultView = requireView().findViewById(R.id.scan_result)
        scanResultView?.setOnClickListener(this)

        previewView = requireView().findViewById(R.id.firePreview)

        // The provider arrives asynchronously; only then can the use cases be bound, or permission
        // is asked for first.
        cameraViewModel.processCameraProvider.observe(viewLifecycleOwner) { provider: ProcessCameraProvider? ->
            cameraProvider = provider
            if (hasRequiredPermissions()) {
                startCameraUseCases()
            } else {
                requestPermission(Manifest.permission.CAMERA)
            }
        }

        // Shows any code restored before the views existed.
        showScanStatus(sourceKey)
    }

    private fun showPulseAnimation() {
        scanResultView?.let {
            // Fades the field in over 100 ms and reverses; five repeats give six passes, about 600
            // ms of blinking.
            val anim: Animation = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 100
            anim.startOffset = 20
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = 5
            it.startAnimation(anim)
        }
    }

    /**
     * Zeroed slots make the next spread large, so three fresh taps are needed before the toast
     * shows again.
     */
    private fun resetTapTimes() {
        scanTapTimes[0] = 0
        scanTapTimes[1] = 0
        scanTapTimes[2] = 0
    }

    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Checks the list against the attached activity; any missing permission gives false.
     */
    private fun hasRequiredPermissions(): Boolean {
        val context = activity
        for (permission in requiredPermissions) {
            if (!hasPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Null and empty codes are rejected before BarcodeValidator is asked.
     */
    private fun isValidCode(code: String?): Boolean {
        if (code.isNullOrEmpty()) return false
        return BarcodeValidator.isValid(code)
    }

    /**
     * Only the first detected barcode is considered. A code equal to the one already held is not
     * resubmitted, so a code staying in view is sent only once.
     */
    private fun processBarcodes(barcodes: List<Barcode>) {
        if (barcodes.isEmpty()) {
            return
        }

        val code = barcodes[0].rawValue
        val isValidCode = isValidCode(code)

        if (code != null && isValidCode && code != sourceKey) {
            // resetScan clears the held code and frames, so it must come before storing the new
            // code.
            resetScan()
            setScannedCode(code)
            playBeep()
            showPulseAnimation()
            scannedTimestamp = System.currentTimeMillis()
            submitCode(null)
        }
        // Runs for a repeat of the held code too, keeping the status and buttons current.
        if (isValidCode) {
            showScanStatus(code)
        }
    }

    /**
     * The code is cleared even before views exist; clearing resultText keeps a later restore from
     * showing the old frame.
     */
    private fun resetScan() {
        setScannedCode(null)

        scanResultView ?: return

        greenFrame?.visibility = View.GONE
        redFrame?.visibility = View.GONE
        resultText = null
        showScanStatus(null)
    }

    private fun playBeep() {
        beepPlayer?.start()
    }

    /**
     * Only runs while the host view is resumed; without a code it prompts the user to scan,
     * otherwise it asks for confirmation under CHECKIN_SURE with wording from checkType.
     */
    override fun confirmCheckInOut() {
        val view = mainView ?: return
        if (!view.isResumed) return
        if (sourceKey.isNullOrEmpty()) {
            view.showInfoMessage(getString(R.string.self_checkin_scan_info))
        } else {
            view.createEntry(
                getString(if (checkType == CheckInAction.CheckIn) R.string.checkin_title else R.string.checkout_title),
                getString(if (checkType == CheckInAction.CheckIn) R.string.checkin_are_you_sure else R.string.checkout_are_you_sure),
                getString(R.string.dialog_get_ok_btn),
                null,
                getString(R.string.dialog_get_cancel_btn),
                MessageKey.CHECKIN_SURE
            )
        }
    }


    /**
     * Also stores the given value as the scanned code, so a null clears it. With a code, the check
     * window picks which enable path runs.
     */
    private fun showScanStatus(result: String?) {
        setScannedCode(result)
        val greenCheck = getString(R.string.success)

        if (TextUtils.isEmpty(result)) {
            scanResultView?.setText(null as CharSequence?)
            checkmarkView?.visibility = View.INVISIBLE
            setCheckOutEnabled(false)
        }
        else {
            scanResultView?.setText(greenCheck)
            checkmarkView?.visibility = View.VISIBLE
            if (isInCheckInWindow(checkInItem)) {
                setCheckInEnabled(true)
            } else {
                setCheckOutEnabled(true)
            }
        }
    }

    // Three taps on the result field within half a second show the scanned code
    private fun handleRapidTaps() {
        // Example: taps at 1000, 1200 and 1400 ms give a 0.4 s spread, below 0.5, so the code is
        // toasted; a zeroed slot makes the spread huge.
        val min = kotlin.math.min(kotlin.math.min(scanTapTimes[0], scanTapTimes[1]), scanTapTimes[2])
        val max = kotlin.math.max(kotlin.math.max(scanTapTimes[0], scanTapTimes[1]), scanTapTimes[2])

        val diff = abs(max - min) / 1000.0
        if (diff < 0.5) {
            resetTapTimes()
            Toast.makeText(activity, "" + sourceKey, Toast.LENGTH_SHORT).show()
        }
    }

    private fun chooseAspectRatio(
        width: Int,
        height: Int
    ): Int {
        // Picks the ratio nearest the screen's. Example: 1080x2340 gives 2.17, 0.39 from 16:9 and
        // 0.83 from 4:3, so 16:9. When both sides are 0, 0.0/0 is NaN, the comparison is false and
        // 16:9 is chosen.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else AspectRatio.RATIO_16_9
    }

    /**
     * One thread, so frames are analysed strictly one at a time.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    private var barcodeClient: BarcodeScanner? = null

    private fun bindImageAnalysis() {
        // The ML Kit client is created once and reused across rebinds until onDestroy closes it.
        val barcodeScanner = barcodeClient ?: BarcodeScanning.getClient().also { barcodeClient = it }
        val localPreviewView = previewView ?: return
        val localCameraProvider = cameraProvider ?: return
        // Without an attached display the rotation is unknown, so binding waits for a later call.
        val display = localPreviewView.display ?: return

        imageAnalysis?.let {
            // Unbinds the previous analysis use case so a rebind does not attach a second
            // analyzer.
            localCameraProvider.unbind(it)
        }

        val builder = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(display.rotation)

        imageAnalysis = builder.build()

        imageAnalysis?.setAnalyzer(analysisExecutor, { imageProxy ->
            processImageProxy(barcodeScanner, imageProxy)
        })

        // Binding failures are logged only; the camera simply stays off until the next attempt.
        try {
            localCameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis)
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.message ?: "IllegalStateException")
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message ?: "IllegalArgumentException")
        }
    }

    private fun startCameraUseCases() {
        // Preview and analysis are bound separately to the same lifecycle and selector.
        bindPreview();
        bindImageAnalysis();
    }

    private fun maybeStartCamera() {
        // Skipped once a preview exists, so repeated resumes and refresh ticks do not rebind.
        if (hasRequiredPermissions() && cameraPreview == null &&
            lifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            startCameraUseCases()
        }
    }

    private fun bindPreview() {
        val localCameraProvider = cameraProvider ?: return
        val localPreviewView = previewView ?: return
        val display = localPreviewView.display ?: return

        cameraPreview?.let {
            localCameraProvider.unbind(it)
        }

        val builder = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(display.rotation)

        cameraPreview = builder.build()
        // Routes frames into the on-screen preview view.
        cameraPreview!!.setSurfaceProvider(localPreviewView.surfaceProvider)

        try {
            localCameraProvider.bindToLifecycle(this, cameraSelector, cameraPreview)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "" + e.message)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "" + e.message)
        }
    }

    /**
     * Measured from the preview view's display; with no display the metrics stay zero.
     */
    private val aspectRatio: Int
        get() {

            val outMetrics = DisplayMetrics()
            previewView?.let {
                val display = it.display
                display?.getRealMetrics(outMetrics)
            }

            return chooseAspectRatio(outMetrics.widthPixels, outMetrics.heightPixels)
        }

    /**
     * Clears a successful scan five seconds after it was taken. Any failed check (not resumed, no
     * scan time, no success, no result, no code) ends the chain. Example: a scan at t with the
     * reply at t+1200 ms is checked at t+6200 and reset; a check at t+1000 reposts for 4000 ms.
     */
    inner class ScanRefreshRunnable : Runnable {
        override fun run() {
            if (lifecycle.currentState !== Lifecycle.State.RESUMED) return
            val time = scannedTimestamp ?: return
            if (!resultSuccess) return
            if (resultText == null) return
            if (sourceKey.isNullOrEmpty()) return
            val now = System.currentTimeMillis()
            val diff = (now - time).coerceAtLeast(0)
            if (diff >= 5000) {
                resetScan()
            } else {
                handler().postDelayed(ScanRefreshRunnable(), 5000 - diff)
            }
        }
    }

    /**
     * Carries the scanned code across configuration changes.
     */
    class ScanState : BaseModel() {
        var savedResult: String? = null
    }

    companion object {
        private const val TAG = "SelfCheckinAdminScan"

        /**
         * Reference ratios used by chooseAspectRatio.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        private val shortTimeFormat = SimpleDateFormat("MMM dd h:mm a", Locale.US)

        private val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * FOREGROUND_SERVICE counts as granted without a check; other permissions are asked of the
         * context, and each result is logged.
         */
        private fun hasPermission(context: Context?, permission: String): Boolean {
            if (permission == Manifest.permission.FOREGROUND_SERVICE) {
                return true
            }

            return if (ContextCompat.checkSelfPermission(context!!, permission) == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "Permission granted: $permission")
                    true
                } else {
                    Log.w(TAG, "Permission NOT granted: $permission")
                    false
                }
        }

        /**
         * The id keys match those read in readArguments.
         */
        fun newInstance(registrationId: Long, applicationId: Long, title: String?): CheckInScanFragment {
            val b = Bundle()
            b.putString("title", title)
            b.putLong("registrationId", registrationId)
            b.putLong("applicationId", applicationId)

            val f = CheckInScanFragment()
            f.arguments = b
            return f
        }
    }
}
