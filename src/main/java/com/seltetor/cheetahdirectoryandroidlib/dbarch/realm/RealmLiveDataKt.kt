@file:JvmName("RealmLiveDataKt")

package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import io.realm.d1_2
import io.realm.x0_2

fun <T : x0_2> d1_2.asMutableLiveData() = RealmLiveData<T>(this)
