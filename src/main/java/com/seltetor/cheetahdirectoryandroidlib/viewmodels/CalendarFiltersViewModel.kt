/*
 * Keeps calendar filter choices, app ids and date and type lists, in a ViewModel; each starts null
 * until set.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CalendarFiltersViewModel(app: Application) : AndroidViewModel(app) {

    var appIds: LongArray? = null
    var digitDateItems: List<String>? = null
    var dateItems: List<String>? = null
    var typeItems: List<String>? = null
}
