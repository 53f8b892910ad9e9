/*
 * Records the display state of one AlertRM: whether it was agreed to or shown, and when it was
 * last snoozed. The secondary constructor wraps an alert in a fresh schedule with both flags false
 * and lastSnoozedTime zero.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
        embedded = false
)
open class AlertScheduleRM(
        var agreed: Boolean = false,
        var showed: Boolean = false,
        var lastSnoozedTime: Long = 0,
        var alert: AlertRM? = null
) : RealmObject() {

    constructor (alert: AlertRM):
            this(
                    agreed = false,
                    showed = false,
                    lastSnoozedTime = 0,
                    alert = alert)

    override fun toString(): String {
        return """
        AlertScheduleRM(
            agreed=$agreed, 
            showed=$showed, 
            lastSnoozedTime=$lastSnoozedTime, 
            alert=$alert
        )""".trimMargin()
    }

}
