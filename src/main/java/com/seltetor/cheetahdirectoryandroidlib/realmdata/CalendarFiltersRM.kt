/*
 * Realm-stored calendar filter settings for one group: the group id, a show-only-mine flag, shift
 * tool and county selections, and an optional start/end date range used when useDateRange is set.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import io.realm.RealmObject

open class CalendarFiltersRM : RealmObject {
    var groupId : Long
    var showOnlyMine : Boolean
    var shiftTool : String
    var county : String
    var useDateRange : Boolean = false
    var startDate : String? = null
    var endDate : String? = null

    constructor(
        groupId: Long = -1,
        showOnlyMine : Boolean = false,
        shiftTool : String? = null,
        county : String? = null,
        useDateRange : Boolean = false,
        startDate : String? = null,
        endDate : String? = null ) : super() {
        this.groupId = groupId
        this.showOnlyMine = showOnlyMine
        // A null shift tool or county falls back to the app's localized "view all" string, so
        // neither field is null once constructed.
        this.shiftTool = shiftTool ?: DCApplication.getInstance().getString(R.string.view_all)
        this.county= county ?: DCApplication.getInstance().getString(R.string.view_all)
        this.useDateRange = useDateRange
        this.startDate = startDate
        this.endDate = endDate
    }
}
