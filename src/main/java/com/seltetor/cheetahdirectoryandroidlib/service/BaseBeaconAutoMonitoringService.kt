/*
 * Subclasses first build a region with createRegion or initRegionFromConfig, then call
 * startMonitoring and stopMonitoring; without a region, starting does nothing. Starting posts
 * setup to the main looper, where the region's ranged-beacon LiveData is observed with this
 * service as lifecycle owner and ranging begins. Each non-empty batch stores its first beacon and
 * enqueues an intent built from the extras. From onCreate to onDestroy, Bluetooth state broadcasts
 * are passed to the subclass.
 */
package com.seltetor.cheetahdirectoryandroidlib.service

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.directory.sync.IntentService2
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import java.util.UUID

/*
 * Ranges beacons in a monitored region and hands a ranged beacon, together with the
 * stored extras, to this service as a new intent.
 */
abstract class BaseBeaconAutoMonitoringService(name: String) : IntentService2(name) {

    /**
     * Set from each non-empty ranged batch; it stays on the service and is not put into the
     * enqueued intent.
     */
    protected var lastBeacon: Beacon? = null
    protected var extras : Bundle? = null

    private var region: Region? = null

    private var monitoring = false

    private val beaconManager : BeaconManager = DCApplication.getInstance().getBeaconManager()

    /**
     * Main-thread handler, because LiveData observers may only be added and removed on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept so stopMonitoring can remove exactly the observer that startRanging attached.
     */
    private var rangedBeacons: LiveData<Collection<Beacon>>? = null
    private var rangedObserver: Observer<Collection<Beacon>>? = null

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED != intent.action) {
                return
            }
            onBluetoothStateChanged(intent)
        }
    }

    /* Handlers */

    private fun sendBeaconIntent() {
        // The intent carries only a copy of the current extras, with no action and no beacon; null
        // extras give an empty intent.
        enqueueIntent(Intent().apply { this@BaseBeaconAutoMonitoringService.extras?.let { putExtras(it) }}, 0)
    }

    private fun onBeaconsRanged(beaconCollection: Collection<Beacon>?) {
        if(beaconCollection.isNullOrEmpty()) return

        // Only the first beacon in the collection's iteration order is kept; if three are ranged,
        // the other two are dropped.
        lastBeacon = beaconCollection.firstOrNull() as Beacon?

        sendBeaconIntent()
    }

    protected abstract fun onBluetoothStateChanged(intent: Intent)

    protected fun initRegionFromConfig() {
        val config = DCApplication.getInstance().getBeaconUuid()

        createRegion(config, null, null)
    }

    /**
     * A null or malformed config makes UUID.fromString throw; a null major or minor leaves that
     * identifier unset, so it matches any value.
     */
    protected fun createRegion(config: String?, major: Int?, minor: Int?) {
        region = Region(
                "monitored region",
                Identifier.fromUuid(UUID.fromString(config)),
                if(major != null) Identifier.fromInt(major) else null,
                if(minor != null) Identifier.fromInt(minor) else null)
    }

    protected fun startMonitoring() {
        if(monitoring) return

        monitoring = true

        val region = region ?: return

        handler.post { startRanging(this, region) }
    }

    protected fun stopMonitoring() {

        if(!monitoring) return

        val region = region ?: return

        monitoring = false

        // Ranging stops at once on the calling thread, while removing the observer is posted to
        // the main thread.
        beaconManager.stopRangingBeacons(region)

        handler.post {
            rangedObserver?.let { rangedBeacons?.removeObserver(it) }
            rangedObserver = null
            rangedBeacons = null
        }
    }

    // Lifecycle

    override fun onCreate() {
        super.onCreate()

        IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

            registerReceiver(bluetoothReceiver, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(bluetoothReceiver)
    }

    companion object {

        private fun startRanging(service: BaseBeaconAutoMonitoringService, region: Region) {
            val vmRanged: LiveData<Collection<Beacon>> =
                    service.beaconManager
                            .getRegionViewModel(region)
                            .rangedBeacons

            // handler that will be called, when the beacon(s) was/were detected
            val observer = Observer<Collection<Beacon>> { beacons ->
                if (!beacons!!.isEmpty()) {
                    service.onBeaconsRanged(beacons)
                }
            }

            vmRanged.observe(service, observer)
            service.rangedBeacons = vmRanged
            service.rangedObserver = observer

            service.beaconManager.startRangingBeacons(region)
        }
    }
}
