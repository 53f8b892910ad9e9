/*
 * Logs the user out as a background task. It tries to unregister the Firebase push token for the
 * contact, refreshes notification channels, then clears session data, login type and stored
 * account data. It finally reports a TaskResult of type LogoutUser. Token unregistration is best
 * effort: a CheetahException there is reported and logged without stopping the logout.
 */
package app.groupsync

import android.util.Log
import messaging.PushNotifications
import app.network.request.RequestType
import app.network.request.TaskResult
import app.push.FirebaseTokenUnregisterRequest
import app.push.TokenUnregistration
import app.util.AppLog
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import prefs.PreferencesManager

class LogoutTask(
    taskName: String,
    private val contactId: Long?,
    private val pushToken: String?
) : AsyncTaskBase(taskName) {

    companion object {
        private val TAG = AppLog.tagFor(LogoutTask::class.java)
    }

    private val callType = RequestType.LogoutUser

    override fun getQueryType(): RequestType? =
        callType

    /**
     * Skipped with a warning when either contactId or pushToken is null; exception types other
     * than CheetahException are not caught here.
     */
    private fun unregisterFirebaseTokens() {
        if (contactId != null && pushToken != null) {
            val task: TokenUnregistration = FirebaseTokenUnregisterRequest(contactId, pushToken)
            try {
                task.execute()
            } catch (exception: CheetahException) {
                ErrorReporter.recordException(exception)
                Log.d(TAG, exception.toString())
            }
        } else {
            Log.w(
                TAG,
                "Could not unregister Firebase tokens as either the contactId or the token is NULL"
            )
        }
    }

    override fun deliverResult() {
        listener?.onResult(
            TaskResult(
                taskName,
                getName(),
                getQueryType(),
                succeeded
            )
        )
    }

    override fun runTask() {
        unregisterFirebaseTokens()
        PushNotifications.refreshNotificationChannels()
        val preferences = PreferencesManager()
        preferences.clearSessionData()
        preferences.clearLoginType()
        PreferencesManager.deleteAccountData()
        // Set only after every clearing step returns; an exception from an earlier step leaves it
        // unchanged.
        succeeded = true
    }
}
