/*
 * Runs a sync for the stored contact id and reports under the HomePageRefresh query type. runTask
 * opens a Realm instance for the whole run and closes it in the finally block, whichever way the
 * run exits.
 */
package app.groupsync

import android.util.Log
import app.network.request.RequestType as QueryType
import app.network.request.TaskResult
import app.util.AppUtils
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo
import io.realm.Realm
import prefs.PreferencesManager

class HomePageRefreshTask(taskName: String) : GroupDataSync(taskName) {
    private var contactId: Long = 0
    override fun getQueryType(): QueryType? {
        return queryType2
    }

    private val queryType2 = QueryType.HomePageRefresh
    override fun deliverResult() {
        if (listener != null) {
            listener!!.onResult(TaskResult(taskName, getName(), getQueryType(), succeeded))
        }
    }

    private lateinit var realm: Realm

    override fun runTask() {
        realm = Realm.getDefaultInstance()
        try {

        val preferencesManager = PreferencesManager()
        val myContactId = preferencesManager.getContactId()
        // A missing stored contact id aborts the run with an exception, which execute catches and
        // logs.
        contactId = myContactId.takeIf { it != null } ?: throw Exception("myContactId is null")

        userToken = PreferencesManager.getDecryptedApiToken()
        // Being offline or in maintenance ends the run quietly, with no exception and no sync.
        if (!AppUtils.isConnectedToNetwork()) {
            return
        }
        val maintenanceInfo: MaintenanceInfo = AppUtils.fetchMaintenanceInfo()
        if (maintenanceInfo.maintenance) {
            return
        }
        try {

            /* Download the latest data from the server */sync(contactId)

        }catch (exception: Exception) {
            Log.e(getName(), exception.message?: "Exception during downloading Group And User Data" , exception)
            // Rethrown after logging so that execute also sees the failure.
            throw exception
        }
        } finally {
            realm.close()
        }
    }
}
