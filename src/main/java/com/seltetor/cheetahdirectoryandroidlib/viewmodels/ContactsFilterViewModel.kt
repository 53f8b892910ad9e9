/*
 * Holds plain mutable state, namely a group name, a positions flag and three nullable pairs of
 * string lists, in an AndroidViewModel so it outlives configuration changes.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application

import androidx.core.util.Pair
import androidx.lifecycle.AndroidViewModel

class ContactsFilterViewModel(application: Application) : AndroidViewModel(application) {

    var groupName: String? = null

    var isContactsFilterPositionsOn: Boolean = false

    var groups: Pair<List<String>, List<String>>? = null
    var positions: Pair<List<String>, List<String>>? = null

    var positionGroups: Pair<List<String>, List<String>>? = null
}
