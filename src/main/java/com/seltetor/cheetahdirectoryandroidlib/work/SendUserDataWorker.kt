/*
 * Runs as a background job that sends a pending user-data record to each contact-update
 * application, then reports the apps that accepted it in one batch call. doWork loads the user id,
 * token, pending data and earlier failures from preferences. For each app it retries that app's
 * group's failed upload, sends the current data, and collects the apps whose reply was an empty
 * JSON object. Failed sends are kept per group id in FailedUploads and written back to preferences
 * after the loop.
 */
package com.seltetor.cheetahdirectoryandroidlib.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import collections.CollectionUtils
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException
import app.contact.data.ContactHelper
import app.db.ContactGroupDao
import prefs.PreferencesManager
import app.contacts.xml.DirectoryRequests
import app.model.AppType
import app.userdata.FailedUploads
import app.userdata.UserData
import app.util.AppUtils
import app.util.ErrorReporter
import app.util.UrlSigner

class SendUserDataWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {


    private val dataStore: PreferencesManager = PreferencesManager()
    private val uploadLock = Any()
    /**
     * Set at the start of doWork; the signing and sending methods read these fields, so they must
     * be filled before any request is built.
     */
    private var authToken: String? = null
    private var userId: Long? = null
    private val logTag = "SendUserDataIS"

    override fun doWork(): Result {
        val isDcState = dataStore.isDcState

        userId = dataStore.contactId
        authToken = PreferencesManager.getApiToken()
        val pair = dataStore.getPendingUserData()
        var userDataToUpload: UserData? = null
        var failedUploads: FailedUploads? = null
        // In DC state both stay null, so nothing is retried or recorded as failed, and only a
        // store with contact info triggers a send, with a null last login.
        if (!isDcState) {
            userDataToUpload = pair.first
            failedUploads = pair.second
        }
        val appsByTypes =
            ContactHelper.getApplicationsByTypes(CollectionUtils.singletonList(AppType.CONTACT_UPDATE.getTypeName()))

        val appsToSendToOurAPI = mutableListOf<RApplication>()
        synchronized(uploadLock) {
            appsByTypes.forEach { app ->
                retryFailedUpload(failedUploads, app)

                // Posts even without new data when the store holds contact info. The last login
                // time sent is then null.
                if (userDataToUpload != null || AppUtils.hasAnyContactInfo(dataStore)) {
                    handleUploadResult(userDataToUpload, failedUploads, app, appsToSendToOurAPI)
                }
            }
            // Called once after the loop, so it covers only apps whose main send succeeded in this
            // run; apps whose retry succeeded are not added.
            sendBatch(appsToSendToOurAPI)
        }

        dataStore.saveUserDataFailedUploads(failedUploads)

        // Reports success even when sends fail; failures carry over to the next run through the
        // saved FailedUploads.
        return Result.success()
    }

    private fun handleUploadResult(
        userDataToUpload: UserData?,
        failedUploads: FailedUploads?,
        app: RApplication,
        appsToSendToOurAPI: MutableList<RApplication>
    ) {

        if (!sendUserData(userDataToUpload, app, false)) {
            addFailedUpload(failedUploads, userDataToUpload, app.groupID)
        } else {
            appsToSendToOurAPI.add(app)
        }
        // Cleared after each app whatever the outcome; the local userDataToUpload still holds the
        // data for the remaining apps.
        dataStore.userDataToUpload = null
    }

    private fun buildUploadRequest(app: RApplication): UrlSigner.SignedParams? {
        val contactGroupDao = ContactGroupDao()
        // Without a uid on the app, the ext user id is looked up by user and group id.
        val extUserId = if (app.uid == null) contactGroupDao.findExtUserId(
            userId, app.groupID
        )!! else app.uid!!
        return try {
            UrlSigner.createSignedParams(null, app, extUserId, app.extGroupID, userId, authToken)!!
        } catch (e: HashRequestException) {
            null
        }
    }

    private fun addFailedUpload(
        failedUploads: FailedUploads?,
        userDataToUpload: UserData?,
        groupId: Long
    ) {
        if (userDataToUpload == null) return
        if (failedUploads == null) return
        if (failedUploads.userDataByGroupIds == null) failedUploads.userDataByGroupIds =
            HashMap()
        val userDataByGroupIds = failedUploads.userDataByGroupIds
        // When the group already holds a failed entry, the new record's count goes from n to n+1
        // before it replaces the old entry.
        if (userDataByGroupIds!!.containsKey(groupId)) {
            userDataToUpload.count++
            userDataByGroupIds.put(groupId, userDataToUpload)
        } else {
            userDataByGroupIds.put(groupId, userDataToUpload)
        }
    }

    private fun sendUserData(userDataToUpload: UserData?, app: RApplication, isRetry: Boolean): Boolean {
        var rtn = false
        val signedParams = buildUploadRequest(app)
        if (signedParams == null) {
            return rtn
        }

        try {
            val json = DirectoryRequests.sendContactUpdate(
                signedParams.url,
                userId,
                app.extGroupID,
                userDataToUpload?.lastLoginDate,
                signedParams.toMap(),
                isRetry
            )

            // Only a non-null, empty JSON reply counts as success; any other reply, or an
            // exception, returns false.
            rtn = json != null && json.isEmpty
        } catch (e: Exception) {
            ErrorReporter.recordException2(e)
        }
        return rtn
    }

    private fun sendBatch(appsToSendToOurAPI: List<RApplication>?): Boolean {

        if (appsToSendToOurAPI == null || appsToSendToOurAPI.isEmpty()) {
            // Nothing to send counts as success
            return true
        }

        return try {
            val json =
                DirectoryRequests.profileWithSettings(userId, authToken, appsToSendToOurAPI)

            // An empty reply means the batch was accepted: temporary hide settings are applied and
            // the preference cache is reloaded.
            if (json != null && json.isEmpty)
            {
                dataStore.applyTmpHideSettings()
                dataStore.loadAllPrefsCache()
                true
            } else false

        } catch (e: Exception) {
            ErrorReporter.recordException2(e)
            false;
        }
    }

    private fun retryFailedUpload(failedUploads: FailedUploads?, app: RApplication) {
        if (failedUploads?.userDataByGroupIds == null) return
        val userData = failedUploads.userDataByGroupIds!![app.groupID]
        if (userData != null && sendUserData(userData, app, true)) {
            // The entry is removed only when the retry succeeds, so a failed retry stays stored
            // for the next run.
            failedUploads.userDataByGroupIds!!.remove(app.groupID)
        }
    }

}
