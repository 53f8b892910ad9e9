/*
 * Supplies LiveData for a single check-in registration and its features. checkInItemLiveData holds
 * whichever item LiveData was requested last, either the regular item or the admin item.
 * askedSystemForBluetooth is a plain flag kept in the ViewModel, so it outlives configuration
 * changes of the screen that uses it.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature
import viewmodel.DatabaseViewModel

class CheckInMapViewModel(app: Application): DatabaseViewModel(app) {

    var askedSystemForBluetooth: Boolean = false
    var checkInItemLiveData: LiveData<CheckInItem>? = null

    /**
     * Replaces checkInItemLiveData with the new LiveData before returning it.
     */
    fun getCheckInItem(registrationId: Long, applicationId: Long): LiveData<CheckInItem>? {
        val itemLiveData = db.checkInItemModel().getCheckInItemLiveData(
                registrationId)
        checkInItemLiveData = itemLiveData
        return checkInItemLiveData
    }

    /**
     * Like getCheckInItem, this overwrites checkInItemLiveData, so the later of the two calls
     * decides what that field holds.
     */
    fun getCheckInAdminItem(registrationId: Long, applicationId: Long): LiveData<CheckInItem> {
        return db.checkInItemModel().getCheckInAdminItem(registrationId).also {
            checkInItemLiveData = it
        }
    }

    /**
     * Each emitted feature list is turned into a fresh map keyed by feature name; if names repeat,
     * the later feature in the list replaces the earlier one.
     */
    fun getFeaturesByFeatureName(registrationId: Long,
                                 applicationId: Long): LiveData<Map<String, Feature>> {
        return Transformations.map(
                db.featureModel().getFeaturesByRegistrationIdLiveData(
                        registrationId, applicationId)) { featuresList ->
            val map = HashMap<String, Feature>()
            for (feature in featuresList) {
                map[feature.name] = feature
            }
            map
        }
    }


}
