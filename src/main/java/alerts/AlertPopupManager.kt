/*
 * Decides when stored popup alerts should be displayed and records the user's answers to them.
 * syncPopupSchedules gives each popup AlertRM its own AlertScheduleRM row. findNextSchedule picks
 * the soonest due schedule that is not agreed and not expired, and showNextAlert posts a delayed
 * check on the main thread. When that check runs, isSuppressed either hands a due alert to
 * DCApplication or returns false, and a false result posts showNextAlert again 5 seconds later, so
 * checks keep repeating. currentAlert is set by PopupAlertDialog and keeps a second alert from
 * being shown while one is on screen, and markSnoozed and markAgreed write the user's choice back
 * to the schedule.
 */
package alerts

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertScheduleRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertSubtype
import io.realm.Realm
import io.realm.RealmResults
import java.util.Comparator
import java.util.Date
import kotlin.math.sign

abstract class AlertPopupManager {

    companion object {

        private const val TAG = "HPAlertsManager"

        /**
         * Bound to the main looper, so the delayed checks and the DCApplication alert handlers
         * they call run on the UI thread.
         */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * The alert on screen right now, or null. isSuppressed reads it through
         * findNextScheduleAlert and won't hand over a different alert while it is non-null.
         */
        private var currentAlert: AlertRM? = null

        fun setCurrentAlert(alert: AlertRM?) {
            currentAlert = alert
        }

        /**
         * Schedules the next due popup alert, if any.
         */
        fun showNextAlert() {

            val (schedule, delta) = findNextSchedule()
            if (schedule != null && delta != null) {

                // Near-due schedules get a fixed 1000 ms wait: a delta of 3000 ms waits 1000 ms,
                // while a delta of 30000 ms waits the full 30000 ms.
                if (delta < 5000L) {
                    scheduleDelayedShow(schedule, 1000L)
                } else {
                    scheduleDelayedShow(schedule, delta)
                }

            } else {
                // Both values are null when no schedule matched the query.
                Log.d(TAG, "Not showing POPUP Alert: alertSchedule = $schedule delta = $delta")
            }
        }

        /**
         * The popup alert currently shown.
         */
        fun findNextScheduleAlert(): AlertRM? {
            return currentAlert
        }

        fun markSnoozed(alert: AlertRM) {

            val realm = Realm.getDefaultInstance()
            // Only the first schedule linked to this alert's pk is updated. If none exists nothing
            // is written, and the Realm is closed either way.
            val latestSchedule = realm.where(AlertScheduleRM::class.java)
                .equalTo("alert.pk", alert.pk)
                .findFirst()

            latestSchedule?.let {
                realm.beginTransaction()
                // Setting lastSnoozedTime to now restarts the wait, so the schedule is next due
                // interval ms from now.
                it.lastSnoozedTime = Date().time
                it.showed = true
                realm.commitTransaction()
            }
            realm.close()
        }

        /**
         * ok clicked
         * Puts the POPUP alert schedule in agreed state
         */
        fun markAgreed(alert: AlertRM) {

            val realm = Realm.getDefaultInstance()
            val latestSchedule = realm.where(AlertScheduleRM::class.java)
                    .equalTo("alert.pk", alert.pk)
                    .findFirst()

            latestSchedule?.let {
                realm.beginTransaction()
                // An agreed schedule no longer matches the query in findNextSchedule, so this
                // alert is not offered again.
                it.agreed = true
                it.showed = true
                realm.commitTransaction()
            }
            realm.close()
        }

        /**
         * Earliest due popup schedule and the delay until it is due
         */
        private fun findNextSchedule(): Pair<AlertScheduleRM?, Long?> {

            val realm = Realm.getDefaultInstance()
            // Schedules that are already agreed, not popup, or past their alert's endDate are left
            // out here.
            val latestSchedules = realm.where(AlertScheduleRM::class.java)
                    .equalTo("agreed", false)
                    .equalTo("alert.alertTypeStr", "popup")
                    .greaterThan("alert.endDate", Date())
                    .findAll()

            // With nothing to schedule this returns (null, null), and showNextAlert only logs.
            if (latestSchedules.size == 0) {
                realm.close()
                return Pair(null, null)
            }

            val now = Date().time
            // Schedules never snoozed (lastSnoozedTime 0) sort first. The rest sort by time left
            // until due: one due in 10 s sorts after one that is 5 s overdue (-5 s). A null
            // interval on either side counts as equal, and sortedWith keeps the query order for
            // ties.
            val sortedSchedules = latestSchedules.sortedWith(
                    Comparator { schedule: AlertScheduleRM, otherSchedule: AlertScheduleRM ->

                        val lhsInterval = schedule.alert?.interval
                        val rhsInterval = otherSchedule.alert?.interval
                        if (lhsInterval != null && rhsInterval != null) {

                            if (schedule.lastSnoozedTime == 0L) {
                                return@Comparator if (otherSchedule.lastSnoozedTime == 0L) 0 else -1
                            }

                            if (otherSchedule.lastSnoozedTime == 0L) {
                                return@Comparator 1
                            }

                            val lhsDelta: Long = schedule.lastSnoozedTime + lhsInterval - now
                            val rhsDelta: Long = otherSchedule.lastSnoozedTime + rhsInterval - now
                            // sign turns the Long difference into -1, 0 or 1 for the comparator.
                            return@Comparator (lhsDelta - rhsDelta).sign

                        } else {
                            return@Comparator 0
                        }
                    }
            )

            val firstSchedule = sortedSchedules.firstOrNull()
            firstSchedule?.let {

                val ls: Long = it.lastSnoozedTime
                val interval: Long = it.alert?.interval ?: 0L
                // Overdue schedules clamp to 0. With ls 1000000, interval 60000 and now 1030000,
                // delta is 30000 ms.
                val delta = Math.max(ls + interval - now, 0L)
                return Pair(firstSchedule, delta)
            }

            realm.close()
            return Pair(null, null)
        }

        /**
         * Called after new alert data is stored: schedules the new popup alerts and shows the next
         * due one.
         */
        fun notifyDataChanged() {
            // Syncing runs first so that newly stored alerts already have schedules when the next
            // one is searched for.
            syncPopupSchedules()
            showNextAlert()
        }

        /**
         * Sync the schedular table with the alerts table
         */
        fun syncPopupSchedules() {

            val realm = Realm.getDefaultInstance()

            val schedules = realm.where(AlertScheduleRM::class.java)
                    .findAll()

            val alerts: RealmResults<AlertRM> = realm.where(AlertRM::class.java)
                    .equalTo("alertTypeStr", "popup")
                    .findAll()

            // all the schedules which added yet
            val scheduledPKs = schedules.map { it.alert?.pk ?: "" }

            // find out all the alerts not scheduled yet
            // we need to create a schedular table for these ones
            val notScheduled = alerts.filter { it.pk !in scheduledPKs }

            // Update realm data for non scheduled ones
            realm.beginTransaction()
            notScheduled.forEach {
                realm.insert(AlertScheduleRM(it))
            }
            realm.commitTransaction()
            realm.close()
        }

        private fun scheduleDelayedShow(schedule: AlertScheduleRM, delta: Long) {
            // take delta as a minimum of 1 second
            val finalDelta: Long = delta.coerceAtLeast(1000L)
            mainHandler.postDelayed(
                    Runnable {
                        // The captured schedule is checked again when the delay ends, not when it
                        // was posted.
                        showSchedule(schedule)
                    },
                    finalDelta
            )
        }

        private fun showSchedule(schedule: AlertScheduleRM) {

            // the schedule is checked again here since it may have changed during the delay
            if (!isSuppressed(schedule)) {
                Log.d(TAG, "Scheduling POPUP Alert: schedule = $schedule")
                // Any outcome other than suppression re-runs the whole search after 5000 ms, so
                // checks continue until an alert is handed off or the schedule becomes invalid.
                mainHandler.postDelayed({ showNextAlert() }, 5000L)
            }
        }

        // shows the alert when it is due; true when no further check should be scheduled
        private fun isSuppressed(schedule: AlertScheduleRM): Boolean {

            // A Realm object reports invalid once it is deleted or its Realm is closed. That stops
            // the checks.
            if (!schedule.isValid) {
                Log.d(TAG, "Not showing POPUP Alert schedule is not valid")
                return true
            }

            // Returning false here makes showSchedule post another showNextAlert, which then picks
            // among the remaining unagreed schedules.
            if (schedule.agreed) {
                Log.d(TAG, "Not showing POPUP Alert: schedule = $schedule")
                return false
            }

            schedule.alert?.let {

                val now = Date()

                // Due once lastSnoozedTime + interval ≤ now. A schedule never snoozed (0) is due
                // as soon as its interval is at most the current epoch milliseconds.
                if ((schedule.lastSnoozedTime + it.interval - now.time) <= 0L) {

                    if (findNextScheduleAlert() == null) {

                        // show alert as no other alert is shown
                        if (it.alertSubtype == AlertSubtype.nondis) {
                            DCApplication.getInstance().handleNondisAlert(it)
                        } else {
                            DCApplication.getInstance().handlePopupAlert(it)
                        }
                        return true
                    } else if (findNextScheduleAlert() == it) {
                        return true
                    }
                } else {
                    Log.d(TAG,
                        """Not showing POPUP Alert 
                    schedule.lastSnoozedTime + alert.getInterval() - now.time = ${schedule.lastSnoozedTime + it.interval - now.time}
                    """.trimMargin()
                    )
                    // Not yet due: the check is retried every 5 seconds rather than at the exact
                    // due time.
                    return false
                }
            }

            // Reached when the alert is due but a different alert is on screen, or when the
            // schedule has no alert. Both cases retry in 5 seconds.
            Log.d(TAG, "Not showing POPUP Alert: schedule = $schedule")
            return false
        }
    }

}
