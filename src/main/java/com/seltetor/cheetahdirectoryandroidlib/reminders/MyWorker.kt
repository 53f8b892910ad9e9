/*
 * Runs when a WorkManager request enqueued by ReminderScheduler comes due, and reads everything it
 * needs from that request's input Data. If launch_auto_checkin is set and either fine or coarse
 * location is granted, the input is copied into a Bundle and AutoCheckInService is started as a
 * foreground service. In every other case the title, subtitle, type and ids are packed into a
 * Bundle for ReminderNotifier instead. Each path returns success with a short description under
 * the "result" output key.
 */
package com.seltetor.cheetahdirectoryandroidlib.reminders

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity
import com.seltetor.cheetahdirectoryandroidlib.service.AutoCheckInService
import com.orhanobut.logger.Logger
import notification.ReminderNotifier
import app.util.ForegroundServiceHelper

/**
 * Worker which either launches the auto check in service or shows a reminder notification.
 */
class MyWorker(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {
    companion object {
        private const val TAG = "MyWorker"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
    }

    /**
     * Output Data holds one string under "result"; it only reports which path doWork took.
     */
    private fun buildResultData(cli: String): Data =
        Data.Builder()
            .putString("result", cli) // worker out parameter
            .build()

    /**
     * Copies the keys that ReminderScheduler's auto check-in requests carry. Absent longs and the
     * type become -1 and an absent flag becomes false, while absent strings stay null. So -1 and
     * null mark values the request did not carry.
     */
    private fun buildInputBundle(i: Data): Bundle {
        val bundle = Bundle()
        bundle.putLong("myContactId", i.getLong("myContactId", -1L))
        bundle.putString("token", i.getString("token"))
        bundle.putLong("registrationId", i.getLong("registrationId", -1L))
        bundle.putString("tag", i.getString("tag"))
        bundle.putBoolean("launch_auto_checkin", i.getBoolean("launch_auto_checkin", false))
        bundle.putLong("applicationId", i.getLong("applicationId", -1L))
        bundle.putInt("reminder_type", i.getInt("reminder_type", -1))
        return bundle
    }

    /**
     * Without a reminder_type the notification is treated as an AppSubItem reminder (value 0).
     * AppSubItem requests carry no applicationId or registrationId, so those reach
     * ReminderNotifier as -1.
     */
    private fun showCheckInReminder(i: Data) {
        val title = i.getString(KEY_TITLE)
        val subtitle = i.getString(KEY_SUBTITLE)
        val reminderType = i.getInt(
            "reminder_type",
            ReminderScheduler.ReminderType.AppSubItem.value
        )
        val bundle = Bundle()
        bundle.putString(KEY_TITLE, title)
        bundle.putString(KEY_SUBTITLE, subtitle)
        bundle.putInt("reminder_type", reminderType)
        // the check-in the reminder opens (BaseNavActivity.handleReminderIntent)
        bundle.putLong("applicationId", i.getLong("applicationId", -1L))
        bundle.putLong("registrationId", i.getLong("registrationId", -1L))
        // fromValue gives null for an unknown type, and the log then prints it as null.
        val msg =
            "received job title: $title subtitle: $subtitle type: ${ReminderScheduler.ReminderType.fromValue(
                reminderType
            )}"
        Log.v(TAG, msg)
        Logger.d(msg)
        ReminderNotifier.show(bundle)
    }

    override fun doWork(): Result {
        if (inputData.getBoolean("launch_auto_checkin", false)) {
            Log.d(TAG, "received job auto checkin job")
            Logger.d("received job auto checkin job")

            val locationCoarse = Manifest.permission.ACCESS_COARSE_LOCATION
            val checkSelfPermissionCoarse =
                applicationContext.checkSelfPermission(locationCoarse) == PackageManager.PERMISSION_GRANTED
            val locationFine = Manifest.permission.ACCESS_FINE_LOCATION
            val checkSelfPermissionFine =
                applicationContext.checkSelfPermission(locationFine) == PackageManager.PERMISSION_GRANTED
            // Either location permission is enough. Only when both are denied does the request
            // fall back to the plain notification.
            if (checkSelfPermissionFine || checkSelfPermissionCoarse) {
                val bundle = buildInputBundle(inputData)
                ForegroundServiceHelper.startForegroundService(
                    applicationContext,
                    NavigationActivity.foregroundServiceOption(),
                    AutoCheckInService::class.java,
                    bundle
                )
                return Result.success(buildResultData("Launched Auto Check In Service"))
            } else {
                // at this point there is no location permissions
                // so we just show the checkin notification
                showCheckInReminder(inputData)
                // This is still success, so WorkManager neither retries nor reruns the request;
                // the notification is the only outcome of this run.
                return Result.success(buildResultData("Skipped Auto Check In Service - no location permissions"))
            }
        } else {
            showCheckInReminder(inputData)
        }
        return Result.success(buildResultData("Shown Check In Reminder Notification"))
    }
}
