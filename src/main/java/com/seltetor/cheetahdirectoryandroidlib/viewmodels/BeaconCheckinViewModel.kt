/*
 * Exposes beacon scan results and database-backed check-in and feature data for one registration
 * and application id pair. The three queries are cached LiveData built on first access, and
 * changing either id through its observable delegate only marks a reset as pending. Each public
 * getter first calls setUpParams, which bumps needsResetLD; its forever observer then rebuilds all
 * three queries with the current ids before the getter returns. Because setUpParams uses setValue,
 * these getters must be read on the main thread.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature
import com.google.android.gms.location.LocationRequest
import kotlin.properties.Delegates
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

open class BeaconCheckinViewModel(application: Application) : AndroidViewModel(application) {
    var debugCheckOn = true

    var currBeaconsDetected = MutableLiveData<Collection<Beacon>?>(null)
    var closestBeacon = MutableLiveData<Beacon?>(null)
    var allBeaconsDetected = MutableLiveData<List<Beacon>>(listOf())

    var askedSystemForBluetooth = false

    var lastLocation: Location? = null

    // Do we need to reset params (registrationId/appId)?
    private var needsReset = false

    /**
     * Setting 5 and then 7 marks a reset, while setting 7 again afterwards leaves any pending
     * reset in place rather than clearing it.
     */
    var registrationId: Long by Delegates.observable(-1L) { _, oldValue, newValue -> needsReset = needsReset || oldValue != newValue }
    var applicationId: Long by Delegates.observable(-1L) { _, oldValue, newValue -> needsReset = needsReset || oldValue != newValue }

    var region: Region? = null

    private val db = AppDatabase.shared()

    private val needsResetLD = MutableLiveData<Long>(0)

    private var _checkInAdminItemLiveData: LiveData<CheckInItem>? = null
    private val checkInAdminItemLiveData: LiveData<CheckInItem>
        get() = _checkInAdminItemLiveData ?: setCheckInAdminItem()

    private fun setCheckInAdminItem(): LiveData<CheckInItem> {
        val lvData = AppDatabase.shared().checkInItemModel().getCheckInAdminItem(registrationId)
        _checkInAdminItemLiveData = lvData
        return lvData
    }

    private var _checkInItemLiveData: LiveData<CheckInItem>? = null
    private val checkInItemLiveData: LiveData<CheckInItem>
        get() = _checkInItemLiveData ?: setCheckInItem()

    private fun setCheckInItem(): LiveData<CheckInItem> {
        val lvData = AppDatabase.shared().checkInItemModel().getCheckInItemLiveData(registrationId)
        _checkInItemLiveData = lvData
        return lvData
    }

    private var _features: LiveData<Map<String, Feature>>? = null
    private val features: LiveData<Map<String, Feature>>
        get() = _features ?: setFeatures()

    private fun setFeatures(): LiveData<Map<String, Feature>> {
        // Duplicate feature names collapse to a single entry, and the last one in list order wins.
        val lvData: LiveData<Map<String, Feature>> = db.featureModel().getFeaturesByRegistrationIdLiveData(registrationId, applicationId)!!.map {
            val map = HashMap<String, Feature>()
            it.forEach { feature ->
                map[feature.name] = feature
            }
            map
        }
        _features = lvData
        return lvData
    }

    var locationRequest: LocationRequest = createLocationRequest()

    // Reloads the cached LiveData whenever needsResetLD changes
    private var resetObserver = Observer<Long> {
        setFeatures()
        setCheckInItem()
        setCheckInAdminItem()
    }

    init {
        // observeForever has no lifecycle owner, and because needsResetLD already holds 0 it
        // delivers that value at once, so the queries are first built while both ids are still -1.
        needsResetLD.observeForever(resetObserver)
    }

    /**
     * Returns the admin check-in entry for the current registrationId only, since the application
     * id is not part of this query.
     */
    val checkInAdminItem: LiveData<CheckInItem>
        get() {
            setUpParams()
            return checkInAdminItemLiveData
        }

    val checkInItem: LiveData<CheckInItem>
        get() {
            setUpParams()
            return checkInItemLiveData
        }

    val featuresByFeatureName: LiveData<Map<String, Feature>>
        get() {
            setUpParams()
            return features
        }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            interval = 5000 // 5 seconds
            fastestInterval = 3000 // 3 seconds
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    fun setUpParams(): Boolean {
        // Do we need to reset params (registrationId/appId)?
        return if (needsReset) {
            // setValue dispatches synchronously to resetObserver, so the rebuilt queries are
            // cached before the caller reads them, while LiveData objects handed out earlier keep
            // their old ids.
            needsResetLD.value = needsResetLD.value!! + 1
            needsReset = false
            true
        } else false
    }

    override fun onCleared() {
        super.onCleared()
        // This is needed because a forever observer is never detached automatically.
        needsResetLD.removeObserver(resetObserver)
    }
}
