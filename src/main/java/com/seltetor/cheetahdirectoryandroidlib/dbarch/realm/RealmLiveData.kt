package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import androidx.lifecycle.MutableLiveData

import io.realm.d1_2
import io.realm.r0_2
import io.realm.x0_2

class RealmLiveData <T: x0_2> (private var results: d1_2):
    MutableLiveData<d1_2>(){

    private val listener = r0_2<d1_2> { results ->
        value = results
    }

    override fun setValue(value: d1_2?) {
        if (value != results) {
            results.j(listener)
        }
        super.setValue(value)
    }
    override fun onActive() {
        results.e(listener)
    }

    override fun onInactive() {
        results.j(listener)
    }
}
