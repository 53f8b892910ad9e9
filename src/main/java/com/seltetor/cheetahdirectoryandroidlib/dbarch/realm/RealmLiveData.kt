/*
 * Exposes Realm query results as LiveData that republishes them on each Realm change. The change
 * listener is held only while observers are active: onActive attaches it and onInactive detaches
 * it.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import androidx.lifecycle.MutableLiveData

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmLiveData <T: RealmModel> (private var results: RealmResults<T>):
    MutableLiveData<RealmResults<T>>(){

    private val listener = RealmChangeListener<RealmResults<T>> { results ->
        value = results
    }

    override fun setValue(value: RealmResults<T>?) {
        // Different results move the listener over to the new set. A null value detaches the
        // listener but keeps the old results, and null is still published.
        if (value != results) {
            results.removeChangeListener(listener)
            if (value != null) {
                results = value
                if (hasActiveObservers()) results.addChangeListener(listener)
            }
        }
        super.setValue(value)
    }
    override fun onActive() {
        results.addChangeListener(listener)
    }

    override fun onInactive() {
        results.removeChangeListener(listener)
    }
}
