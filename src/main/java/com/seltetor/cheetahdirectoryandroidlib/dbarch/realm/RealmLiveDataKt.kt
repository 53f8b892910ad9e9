/*
 * Extension that wraps a Realm result set in RealmLiveData for observing.
 */
@file:JvmName("RealmLiveDataKt")

package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import io.realm.RealmModel
import io.realm.RealmResults

fun <T : RealmModel> RealmResults<T>.asMutableLiveData() = RealmLiveData<T>(this)
