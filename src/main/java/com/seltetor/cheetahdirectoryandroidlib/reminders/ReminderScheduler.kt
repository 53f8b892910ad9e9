/*
 * Turns AppSubItem and CheckInItem records into delayed one-time WorkManager requests that run
 * MyWorker, and cancels such requests again. Every entry point first checks Play Services
 * availability, which is cached after the first query, and does nothing without it. Each request
 * gets a tag from buildTag (a name or prefixed name plus reminder_time_utc), and that same string
 * is the unique work name used with REPLACE. As a result, rescheduling an item swaps its pending
 * request, and the cancel methods find it by rebuilding the identical tag. Items are scheduled
 * only when their reminder is under five days away, with delays in whole seconds parsed from UTC
 * strings. A check-in item gets a notification request and, when its application's
 * automatic-beacon self check-in feature is enabled, auto check-in and check-out requests as well.
 */
package com.seltetor.cheetahdirectoryandroidlib.reminders

import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.orhanobut.logger.Logger
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit
import validation.BarcodeValidator
import app.util.AppLog
import app.util.CheckInAction
import app.util.ErrorReporter

/**
 * This Singleton class schedules reminders for the user via WorkManager
 * if Google Play Services are available.
 */
object ReminderScheduler {
    private val TAG = AppLog.tagFor(ReminderScheduler::class.java)

    // cached result of the Google Play Services check
    private var cachedPlayServicesAvailable: Boolean? = null

    @JvmStatic
    fun cancelAppSubItemWork(appSubItems: List<AppSubItem>) {
        if (!isPlayServicesAvailable()) return
        val workManager = WorkManager.getInstance(DCApplication.getInstance())
        for (appSubItem in appSubItems) {
            workManager.cancelAllWorkByTag(getAppSubItemTag(appSubItem))
        }
    }

    @JvmStatic
    fun scheduleSpotApps(spotApps: List<AppSubItem>) {
        // Items without a reminder time are only logged. scheduleAppSubItemAlarm checks the same
        // condition again, and its Boolean result is ignored here.
        if (!isPlayServicesAvailable()) return // without Play Services dont schedule checkins
        val dateTimeUtils = CTU()
        for (appSubItem in spotApps) {
            if (appSubItem.reminder_time_utc == null) {
                val msg = "$appSubItem doesn't have reminder_time_utc"
                Logger.d(msg)
            } else {
                scheduleAppSubItemAlarm(appSubItem, dateTimeUtils)
            }
        }
    }

    @JvmStatic
    fun cancelAllWork() {
        if (!isPlayServicesAvailable()) return
        val workManager = WorkManager.getInstance(DCApplication.getInstance())
        workManager.cancelAllWork()
    }

    @JvmStatic
    fun cancelCheckInItemsWork(checkInItems: List<CheckInItem>) {
        if (!isPlayServicesAvailable()) return
        val workManager = WorkManager.getInstance(DCApplication.getInstance())
        for (checkInItem in checkInItems) {
            workManager.cancelAllWorkByTag(getCheckInReminderTag(checkInItem))
        }
    }

    @JvmStatic
    fun scheduleCheckIns(checkInItems: List<CheckInItem>, myContactId: Long, token: String) {
        if (!isPlayServicesAvailable()) return
        val dateTimeUtils = CTU()
        for (checkInItem in checkInItems) {
            if (checkInItem.reminder_time_utc != null && checkInItem.is_end_user) {
                scheduleCheckInItem(checkInItem, myContactId, token, dateTimeUtils)
            }
        }
    }

    /**
     * Steps run in this order: admins are skipped, and unregistered end users have their pending
     * notification cancelled. A reminder five or more days away schedules nothing. Otherwise the
     * notification is enqueued before the feature lookup. The result is true only when an auto
     * check-in or check-out request was enqueued; the notification's own result is not part of it.
     */
    private fun scheduleCheckInItem(
        checkInItem: CheckInItem,
        myContactId: Long,
        token: String,
        dateTimeUtils: CTU
    ): Boolean {
        if (!isPlayServicesAvailable()) return false
        if (checkInItem.is_admin) return false
        if (checkInItem.is_end_user && !checkInItem.is_registered) {
            cancelCheckInReminder(checkInItem)
            return false
        }

        if (!isCheckInReminderSoon(checkInItem, dateTimeUtils)) return false

        scheduleCheckInNotification(
            checkInItem,
            myContactId,
            token,
            dateTimeUtils
        )

        val selfCheckInFeature =
            AppDatabase.shared()
                .featureModel()
                .getSelfCheckinAutomaticBeaconFeatureByApplicationId(checkInItem.applicationId)
        // With no feature row, or a disabled one, only the notification request is kept.
        if (selfCheckInFeature != null && selfCheckInFeature.isEnabled) {
            return scheduleCheckInAndOut(
                checkInItem,
                myContactId,
                token,
                dateTimeUtils
            )
        }

        return false
    }

    private fun scheduleCheckInAndOut(
        checkInItem: CheckInItem,
        myContactId: Long,
        token: String,
        dateTimeUtils: CTU
    ): Boolean {
        // Kotlin's infix or evaluates both sides, so check-out is scheduled even when check-in
        // was. The result is true if either one was enqueued.
        return scheduleCheckIn(
            checkInItem,
            dateTimeUtils,
            myContactId,
            token
        ) or scheduleCheckOut(
            checkInItem,
            dateTimeUtils,
            myContactId,
            token
        )
    }

    /**
     * Returns false without enqueuing anything if the reminder time is missing or unparsable, lies
     * in the past, or is Int.MAX_VALUE seconds (about 24,855 days) or more away. For example, a
     * reminder 90 minutes ahead gives delayLong 5,400,000 ms and an initial delay of 5,400 s.
     */
    private fun scheduleCheckInNotification(
        checkInItem: CheckInItem,
        myContactId: Long,
        token: String,
        dateTimeUtils: CTU
    ): Boolean {
        var msg: String
        val reminderTimeUTC = checkInItem.reminder_time_utc ?: return false

        var scheduledTime: Date
        try {
            scheduledTime = dateTimeUtils.yyyy_MM_dd__HHmmss__UTC.parse(reminderTimeUTC)
                ?: return false
            // The formatted strings only feed the verbose log; they are not sent to the worker.
            val formattedReminderTime = dateTimeUtils.fullMonthFormatter.format(scheduledTime)
            val formattedReminderTimeLowerCaseAMPM =
                formattedReminderTime.replace("AM", "am").replace("PM", "pm")
            msg = "reminderTimeUTC $reminderTimeUTC"
            Log.v(TAG, msg)
            msg = "formattedReminderTime $formattedReminderTimeLowerCaseAMPM"
            Log.v(TAG, msg)
        } catch (e: ParseException) {
            return false
        }

        // Prepare NOTIFICATION
        @Suppress("DEPRECATION")
        val beaconTime =
            try {
                // The item's own date, formatted, becomes the notification subtitle. Any failure
                // yields an empty subtitle instead of dropping the reminder.
                dateTimeUtils.fullMonthFormatter.format(
                    checkInItem.getDateInstUTC(
                        dateTimeUtils.yyyy_MM_dd__HHmmss__UTC
                    )
                )
            } catch (e: Exception) {
                ""
            }
        val currentTimeUTCMillis = System.currentTimeMillis()
        val delayLong = scheduledTime.time - currentTimeUTCMillis
        if (delayLong < 0L)
            return false // we are trying to schedule for time in the past

        // Integer division truncates, so 1,999 ms left becomes a 1 s delay and anything under a
        // second becomes 0.
        val timeUntilReminderSeconds = delayLong / 1000
        if (timeUntilReminderSeconds >= Integer.MAX_VALUE) {
            val msg = "Difference bigger than 24*1000 days.  Until then reminders are going to be set again anyway so we ignore it for now"
            Log.d(TAG, msg)
            return false
        }

        val timeUntilReminderSecondsInt = timeUntilReminderSeconds.toInt()

        val title = checkInItem.name
        val tag1 = getCheckInReminderTag(checkInItem)

        // There is no launch_auto_checkin key, so MyWorker always shows a notification for this
        // request.
        val data = Data.Builder()
            .putLong("myContactId", myContactId)
            .putString("token", token)
            .putString("title", title)
            .putString("subtitle", beaconTime)
            .putString("tag", tag1) // only one reminder per tag
            .putInt("reminder_type", ReminderType.CheckIn.value)
            .putLong("registrationId", checkInItem.registrationId)
            .putLong("applicationId", checkInItem.applicationId)
            .build()

        val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .setInputData(data)
            .addTag(tag1) // the cancels find work by tag
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10, // retry after 10 seconds
                TimeUnit.SECONDS
            )
            .setInitialDelay(
                timeUntilReminderSecondsInt.toLong(),
                TimeUnit.SECONDS
            )
            .build()

        // REPLACE cancels any unfinished work under the same name before enqueuing, so each tag
        // has at most one pending notification request.
        WorkManager.getInstance(DCApplication.getInstance())
            .enqueueUniqueWork(tag1, ExistingWorkPolicy.REPLACE, work)

        Log.v(TAG, "Scheduled tag: $tag1")
        return true
    }

    @Suppress("LocalVariableName")
    private fun scheduleCheckIn(
        checkInItem: CheckInItem,
        dateTimeUtils: CTU,
        myContactId: Long,
        token: String
    ): Boolean {
        // An item that is already checked in needs no auto check-in. Every other reason not to
        // schedule comes back from getCheckInDelay as -1.
        if (checkInItem.is_checked_in) {
            return false
        }
        val delayInt: Int =
            getCheckInDelay(
                checkInItem,
                dateTimeUtils
            )
        if (delayInt < 0)
            return false // we are trying to schedule for time in the past
        // The AutoCheckIn prefix keeps this tag apart from the notification and check-out tags, so
        // the three requests for one item do not replace one another.
        val tag1 = getCheckInTag(checkInItem)

        val data =
            buildCheckInInputData(
                checkInItem,
                myContactId,
                token,
                tag1
            )

        val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .setInputData(data)
            .addTag(tag1)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10, // retry after 10 seconds
                TimeUnit.SECONDS
            )
            .setInitialDelay(
                delayInt.toLong(),
                TimeUnit.SECONDS
            )
            .build()

        WorkManager.getInstance(DCApplication.getInstance())
            .enqueueUniqueWork(tag1, ExistingWorkPolicy.REPLACE, work)

        Log.v(TAG, "Scheduled tag: $tag1")
        return true
    }

    /**
     * Null input and a ParseException both give null, which isAppSubItemReminderSoon treats as not
     * soon.
     */
    private fun parseUtcDate(reminderTimeUtc: String?, dateTimeUtils: CTU): Date? {
        if (reminderTimeUtc == null) return null
        var scheduledTime: Date?
        try {
            scheduledTime = dateTimeUtils.yyyy_MM_dd__HHmmss__UTC.parse(reminderTimeUtc)
        } catch (e: ParseException) {
            scheduledTime = null
        }
        return scheduledTime
    }

    /**
     * @return value between 0 and Integer.MAX_VALUE for a valid delay..
     */
    private fun getCheckInDelay(checkInItem: CheckInItem, dateTimeUtils: CTU): Int {
        if (!isPlayServicesAvailable()) {
            return -1
        }
        // An unregistered item also has any pending auto check-in cancelled, not just skipped.
        if (!checkInItem.is_registered) {
            cancelCheckWork(checkInItem, CheckInAction.CheckIn)
            return -1
        }

        if (!isCheckInReminderSoon(checkInItem, dateTimeUtils)) return -1

        val checkInStartUtc = checkInItem.check_in_time_utc
        if (checkInStartUtc == null) {
            return -1
        }
        // If the start is 10 minutes away the delay is 600 s. If the start has passed but the end
        // is 30 minutes away the result is 1, so the service starts almost at once. If the end is
        // under 60 s away, or has passed, the result is -1.
        val checkInStartInt = getDelaySeconds(checkInStartUtc, dateTimeUtils)
        if (checkInStartInt >= 0) {
            return checkInStartInt
        } else {
            // checkin start is in the past so let's see the end
            val checkInEndUtc = checkInItem.check_in_end_time_utc
            val checkInEndInt = getDelaySeconds(checkInEndUtc, dateTimeUtils)
            if (checkInEndInt >= 60) {
                return 1  // check in stays open for at least another minute
            }
        }
        return -1
    }

    /**
     * Returns -1 or a whole number of seconds from 0 up to Int.MAX_VALUE - 1. Unlike the other
     * parsers here, any exception is caught and reported to ErrorReporter.
     */
    private fun getDelaySeconds(timeUtc: String, dateTimeUtils: CTU): Int {
        var scheduledTime: Date?
        try {
            scheduledTime = dateTimeUtils.yyyy_MM_dd__HHmmss__UTC.parse(timeUtc)
        } catch (e: Exception) {
            ErrorReporter.recordException2(e)
            return -1
        }

        val currentTimeUTCMillis = System.currentTimeMillis()
        if (scheduledTime == null) return -1
        val delayLong = scheduledTime.time - currentTimeUTCMillis

        if (delayLong < 0) {
            return -1 // we are trying to schedule for time in the past
        }

        val timeUntilReminderSeconds = delayLong / 1000
        if (timeUntilReminderSeconds >= Integer.MAX_VALUE) {
            val msg = "Difference bigger than 24*1000 days.  Until then reminders are going to be set again anyway so we ignore it for now"
            Log.d(TAG, msg)
            return -1 // we try to schedule if days > infinity
        }

        val delayInt = timeUntilReminderSeconds.toInt()
        return delayInt
    }

    @Suppress("LocalVariableName")
    private fun scheduleCheckOut(
        checkInItem: CheckInItem,
        dateTimeUtils: CTU,
        myContactId: Long,
        token: String
    ): Boolean {
        // This mirrors scheduleCheckIn: an item that is already checked out gets no auto check-out
        // request.
        if (checkInItem.is_checked_out) {
            return false
        }

        val delayInt: Int =
            getCheckOutDelay(
                checkInItem,
                dateTimeUtils
            )
        if (delayInt < 0)
            return false // we are trying to schedule for time in the past

        val tag1 = getCheckOutTag(checkInItem)

        val data =
            buildCheckInInputData(
                checkInItem,
                myContactId,
                token,
                tag1
            )

        val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .setInputData(data)
            .addTag(tag1)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10, // retry after 10 seconds
                TimeUnit.SECONDS
            )
            .setInitialDelay(
                delayInt.toLong(),
                TimeUnit.SECONDS
            )
            .build()

        WorkManager.getInstance(DCApplication.getInstance())
            .enqueueUniqueWork(tag1, ExistingWorkPolicy.REPLACE, work)

        Log.v(TAG, "Scheduled tag: $tag1")
        return true
    }

    /**
     * Shared by auto check-in and check-out requests. launch_auto_checkin makes MyWorker start
     * AutoCheckInService. Title and subtitle are used only when MyWorker falls back to a
     * notification, and the subtitle here is the item's raw date string, not a formatted one.
     */
    private fun buildCheckInInputData(
        checkInItem: CheckInItem,
        myContactId: Long,
        token: String,
        tag1: String
    ) =
        Data.Builder()
            .putLong("myContactId", myContactId)
            .putString("token", token)
            .putString("title", checkInItem.name) // the reminder MyWorker shows without location
            .putString("subtitle", checkInItem.date)
            .putString("tag", tag1) // only one work per tag
            .putInt("reminder_type", ReminderType.CheckIn.value)
            .putLong("registrationId", checkInItem.registrationId)
            .putLong("applicationId", checkInItem.applicationId)
            .putBoolean("launch_auto_checkin", true)
            .build()

    /**
     * @return value between 0 and Integer.MAX_VALUE for a valid delay..
     */
    private fun getCheckOutDelay(checkInItem: CheckInItem, dateTimeUtils: CTU): Int {
        if (!isPlayServicesAvailable()) {
            return -1
        }
        // An unregistered item has any pending auto check-out cancelled as well.
        if (!checkInItem.is_registered) {
            cancelCheckWork(checkInItem, CheckInAction.CheckOut)
            return -1
        }

        if (!isCheckInReminderSoon(checkInItem, dateTimeUtils)) return -1

        // Unlike check-in, there is no fallback once the check-out start has passed; the result is
        // -1. A check-in-only shift has no check-out time, which also gives -1.
        val checkOutStartUTC = checkInItem.check_out_time_utc ?: return -1

        var scheduledTime: Date?
        try {
            scheduledTime = dateTimeUtils.yyyy_MM_dd__HHmmss__UTC.parse(checkOutStartUTC)
        } catch (e: ParseException) {
            return -1
        }

        if (scheduledTime == null) return -1

        // Formatting here only feeds the log; the delay is computed from scheduledTime itself.
        val formattedCheckOutStart = dateTimeUtils.fullMonthFormatter.format(scheduledTime)
        val formattedCheckOutStartLowerCaseAMPM =
            formattedCheckOutStart.replace("AM", "am").replace("PM", "pm")
        var msg = "checkOutStartUTC $checkOutStartUTC"
        Log.v(TAG, msg)
        msg = "formattedCheckOutStart $formattedCheckOutStartLowerCaseAMPM"
        Log.v(TAG, msg)

        val currentTimeUTCMillis = System.currentTimeMillis()
        val delayLong = scheduledTime.time - currentTimeUTCMillis
        val delayInt: Int

        if (delayLong < 0)
        // we are trying to schedule for time in the past
            return -1
        // This truncates to whole seconds and uses the same Int.MAX_VALUE ceiling as
        // getDelaySeconds.
        val timeUntilReminderSeconds = delayLong / 1000
        if (timeUntilReminderSeconds >= Integer.MAX_VALUE) {
            val tmsg = "Difference bigger than 24*1000 days.  Until then reminders are going to be set again anyway so we ignore it for now"
            Log.d(TAG, tmsg)
            return -1 // we try to schedule if days > infinity
        }

        delayInt = timeUntilReminderSeconds.toInt()
        return delayInt
    }

    /**
     * All three check-in tags use reminder_time_utc rather than the check-in or check-out time. A
     * changed check-out time therefore keeps the same tag, and REPLACE swaps the pending request.
     */
    private fun getCheckOutTag(checkInItem: CheckInItem): String {
        return buildTag(
            "AutoCheckOut " + checkInItem.name,
            checkInItem.reminder_time_utc
        )
    }

    private fun getCheckInTag(checkInItem: CheckInItem): String {
        return buildTag(
            "AutoCheckIn " + checkInItem.name,
            checkInItem.reminder_time_utc
        )
    }

    private fun getCheckInReminderTag(checkInItem: CheckInItem): String {
        return buildTag(
            "checkIn_reminder " + checkInItem.name,
            checkInItem.reminder_time_utc
        )
    }

    private fun getAppSubItemTag(appSubItem: AppSubItem): String {
        return buildTag(appSubItem.name, appSubItem.reminder_time_utc)
    }

    /**
     * A null name becomes empty, and a null time is concatenated as the text "null". For an item
     * named Lab, getCheckInTag yields "AutoCheckIn Lab", a space, then its reminder_time_utc. Two
     * items with the same name and reminder time produce the same tag and so replace each other's
     * work.
     */
    private fun buildTag(questionPart: String?, reminderTimeUtc: String?): String {
        return BarcodeValidator.truncate(
            questionPart ?: "",
            70
        ) + " " + reminderTimeUtc // we clamp all to the same length
    }

    private fun cancelCheckInReminder(checkInItem: CheckInItem) {
        if (!isPlayServicesAvailable()) return
        val tag: String = getCheckInReminderTag(checkInItem)
        WorkManager.getInstance(DCApplication.getInstance())
            .cancelAllWorkByTag(tag)
    }

    /**
     * The action decides which tag is rebuilt. Any value other than CheckIn cancels the check-out
     * work.
     */
    private fun cancelCheckWork(
        checkInItem: CheckInItem,
        action: CheckInAction
    ) {
        if (!isPlayServicesAvailable()) return
        val workManager = WorkManager.getInstance(DCApplication.getInstance())
        // we cancel work that needs to be done if we are not registered
        if (action == CheckInAction.CheckIn)
            workManager.cancelAllWorkByTag(getCheckInTag(checkInItem))
        else
            workManager.cancelAllWorkByTag(getCheckOutTag(checkInItem))
    }

    /**
     * If the reminder is less than 5 days in the future, then we return true.
     * @return true if checkIn can be done from a reminder (if notification should be shown or we should schedule work)
     */
    private fun isCheckInReminderSoon(
        checkInItem: CheckInItem?,
        dateTimeUtils: CTU
    ): Boolean {
        // The cutoff is 432,000,000 ms, which is 5 × 86,400,000. A reminder already in the past
        // gives a negative delta and counts as soon, so past times are rejected later by the delay
        // checks, not here. A missing reminder date gives false.
        if (checkInItem == null) return false
        val reminderDate = checkInItem.getReminderDateInstUTC(
            dateTimeUtils.yyyy_MM_dd__HHmmss__UTC
        ) ?: return false
        val timeDelta = reminderDate.time - System.currentTimeMillis()
        val older5days = 432000000L // 5 days in millis
        return timeDelta < older5days
    }

    private fun isAppSubItemReminderSoon(
        myItem: AppSubItem?,
        dateTimeUtils: CTU
    ): Boolean {
        if (myItem == null) return false
        // This is the same five-day rule, but the reminder string is parsed through parseUtcDate.
        val reminderDate = parseUtcDate(myItem.reminder_time_utc, dateTimeUtils) ?: return false
        val timeDelta = reminderDate.time - System.currentTimeMillis()
        val older5days = 432000000L // 5 days in millis
        return timeDelta < older5days
    }

    /**
     * Returns true only when a request was enqueued. A missing reminder time returns false at
     * once. An unregistered item has its pending reminder cancelled, and a reminder five or more
     * days away is only logged; both then fall through to the final false.
     */
    private fun scheduleAppSubItemAlarm(
        appSubItem: AppSubItem,
        dateTimeUtils: CTU
    ): Boolean {
        if (!isPlayServicesAvailable()) {
            Logger.d("[setAlarm] Google Play Services NOT Available while trying to setAlarm for: $appSubItem")
            return false // without Play Services dont schedule checkins
        }
        if (appSubItem.reminder_time_utc == null) {
            val msg = "[setAlarm] $appSubItem doesn't have reminder_time_utc"
            Logger.d(msg)
            return false
        } else if (!appSubItem.is_registered) {
            val msg = "[setAlarm] $appSubItem is not registered"
            Logger.d(msg)
            cancelAppSubItemReminder(appSubItem)
        } else if (!isAppSubItemReminderSoon(appSubItem, dateTimeUtils)) {
            val msg = "[setAlarm] reminder is not close enough for $appSubItem"
            Logger.d(msg)
        } else {
            val reminderTimeUTC = appSubItem.reminder_time_utc ?: return false

            var scheduledTime: Date?
            try {
                scheduledTime =
                    dateTimeUtils.yyyy_MM_dd__HHmmss__UTC.parse(reminderTimeUTC)
                if (scheduledTime == null) {
                    return false
                }
                val formattedReminderTime =
                    dateTimeUtils.fullMonthFormatter.format(scheduledTime)
                val formattedReminderTimeLowerCaseAMPM =
                    formattedReminderTime.replace("AM", "am").replace("PM", "pm")
                Log.v(TAG, "reminderTimeUTC $reminderTimeUTC")
                var msg = "[setAlarm] reminderTimeUTC $reminderTimeUTC"
                Logger.d(msg)
                Log.v(
                    TAG,
                    "formattedReminderTime $formattedReminderTimeLowerCaseAMPM"
                )
                msg = "formattedReminderTime $formattedReminderTimeLowerCaseAMPM"
                Logger.d(msg)
            } catch (e: ParseException) {
                val msg = "[setAlarm] parser exception for: $appSubItem ex: $e"
                Logger.d(msg)
                return false
            }

            // Prepare NOTIFICATION
            @Suppress("DEPRECATION")
            val beaconTime = try {
                // The formatted item date becomes the subtitle, and any failure leaves it empty.
                dateTimeUtils.fullMonthFormatter.format(appSubItem.getDateInstUTC())
            } catch (exInstUtc: Exception) {
                ""
            }
            val currentTimeUTCMillis = System.currentTimeMillis()
            val delayLong = scheduledTime.time - currentTimeUTCMillis

            if (delayLong < 0)
                return false // we are trying to schedule for time in the past

            val timeUntilReminderSeconds = delayLong / 1000
            // Int.MAX_VALUE seconds is about 24,855 days; anything at or beyond it is not
            // scheduled.
            if (timeUntilReminderSeconds >= Int.MAX_VALUE) {
                val msg = "[setAlarm] delayLong >= Integer.MAX_VALUE for: $appSubItem"
                Logger.d(msg)
                return false //we try to shcedule if days > infinity
            }

            val timeUntilReminderSecondsInt = timeUntilReminderSeconds.toInt()

            val title = appSubItem.name
            val tag1 = getAppSubItemTag(appSubItem)

            // The data holds no ids, token or launch flag, so MyWorker shows an AppSubItem
            // notification with applicationId and registrationId as -1.
            val data = Data.Builder()
                .putString("title", title)
                .putString("subtitle", beaconTime)
                .putString("tag", tag1) // only one reminder per tag
                .putInt("reminder_type", ReminderType.AppSubItem.value)
                .build()

            val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
                .setInputData(data)
                .addTag(tag1)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10, // retry after 10 seconds
                    TimeUnit.SECONDS
                )
                .setInitialDelay(
                    timeUntilReminderSecondsInt.toLong(),
                    TimeUnit.SECONDS
                )
                .build()

            Log.v(TAG, "Scheduled tag: $tag1")
            val msg = "[setAlarm] scheduling Job for: " +
                    "$appSubItem with tag: $tag1 delay $timeUntilReminderSecondsInt title: $title"
            Logger.d(msg)
            // REPLACE keeps at most one pending reminder per AppSubItem tag.
            WorkManager.getInstance(DCApplication.getInstance())
                .enqueueUniqueWork(tag1, ExistingWorkPolicy.REPLACE, work)
            return true
        }
        return false
    }

    private fun cancelAppSubItemReminder(appSubItem: AppSubItem) {
        if (!isPlayServicesAvailable()) return
        val tag = getAppSubItemTag(appSubItem)
        WorkManager.getInstance(DCApplication.getInstance())
            .cancelAllWorkByTag(tag)
    }

    /**
     * Cancels all work by a given tag
     */
    @JvmStatic
    fun cancelWorkByTag(name: String, time: String) {
        // The tag is built without any prefix, so it matches AppSubItem work directly. Check-in
        // work matches only if the caller passes the prefixed name, such as "AutoCheckIn "
        // followed by the item name.
        if (!isPlayServicesAvailable()) return
        val tag = buildTag(name, time)
        WorkManager.getInstance(DCApplication.getInstance())
            .cancelAllWorkByTag(tag)
    }

    /**
     * The first call asks GoogleApiAvailability. Any status other than SUCCESS counts as
     * unavailable, and that answer is cached for all later calls.
     */
    fun isPlayServicesAvailable(): Boolean {
        val cached = cachedPlayServicesAvailable
        if (cached == null) {
            val status =
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(DCApplication.getInstance())
            val isAvailable = (status == ConnectionResult.SUCCESS)
            cachedPlayServicesAvailable = isAvailable
            return isAvailable
        }
        return cached
    }

    /**
     * value is the integer carried under "reminder_type" in the work Data. When the key is
     * missing, MyWorker falls back to AppSubItem (0).
     */
    enum class ReminderType(val value: Int) {
        AppSubItem(0),
        CheckIn(1);

        companion object {
            /**
             * This scans entries in order and returns null for an unknown value, such as the -1
             * used as a missing default.
             */
            fun fromValue(value: Int): ReminderType? {
                for (e in entries) {
                    if (e.value == value) {
                        return e
                    }
                }
                return null
            }
        }
    }
}
