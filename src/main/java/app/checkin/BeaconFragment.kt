package app.checkin

import android.util.Log
import androidx.lifecycle.Observer
import app.fragments.BeaconLocationFragment
import app.model.BaseModel
import app.util.AppLog
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import java.util.UUID

abstract class BeaconFragment<T : BaseModel>(): BeaconLocationFragment<T>() {
    companion object {
        private val TAG = AppLog.tagFor(BeaconFragment::class.java)
    }

    private val beaconManager = DCApplication.getInstance().beaconManager
    private val rangeObserver = Observer<Collection<Beacon>> { onBeaconsRanged(it) }

    private fun onBeaconsRanged(beacons : Collection<Beacon>) {
        Log.d(TAG, "Ranged: ${beacons.size} beacons")
        for (beacon in beacons) {
            Log.d(TAG, "$beacon about ${beacon.distance} meters away")
        }
        // Empty ranging results are logged but never passed to onBeaconsDetected.
        if (!beacons.isEmpty()) {
            onBeaconsDetected(beacons)

        }
    }

    open fun onBeaconsDetected(beacons: Collection<Beacon>) {
        Log.d(TAG, "Beacons detected $beacons")
    }

    protected fun startMonitoringDefault() {
        startMonitoring(DCApplication.getInstance().beaconUuid, null, null)
    }

    override fun onStart() {
        super.onStart()
        // Called from onStart; the lifecycle-bound observer only receives updates
        // while started.
        updateRanging()
    }

    override fun onStop() {
        super.onStop()
        viewModel.region?.let { beaconManager.stopRangingBeacons(it) }
    }

    protected fun startMonitoring(uuid: String?, major: Int?, minor: Int?) {
        // UUID.fromString throws on a null or malformed uuid; a null major or minor matches any
        // value. Regions are equal by their id, so this screen's region has its own: stopping it
        // must not end the auto check-in service's ranging of "monitored region".
        val newRegion = Region("check-in screen region", Identifier.fromUuid(UUID.fromString(uuid))
                , major?.let {Identifier.fromInt(it)}, minor?.let { Identifier.fromInt(it) })
        viewModel.region = newRegion
    }

    fun updateRanging() {
        // Nothing is ranged until startMonitoring has set a region.
        val currentRegion = viewModel.region ?: return
        beaconManager.getRegionViewModel(currentRegion).rangedBeacons.observe(this, rangeObserver)
        beaconManager.startRangingBeacons(currentRegion)
    }
}
