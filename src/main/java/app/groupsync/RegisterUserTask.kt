/*
 * Verifies a user's activation code by email or phone, then stores the returned contact, syncs
 * group data and records the resulting identity, reporting through a PagedRequest of type
 * Activation. runTask stops early with an ErrorResult when offline or in maintenance; otherwise it
 * opens a Realm instance that the finally block closes. Verification outcomes are logged to
 * Firebase Analytics as ActivateUser events. Exceptions are turned into ErrorResult values stored
 * in result, and a JSONDataException also wipes stored identity, session, account data and the
 * local database.
 */
package app.groupsync

import android.os.Bundle
import android.util.Log
import contact.ContactData as QuickQuery
import app.contacts.xml.DirectoryRequests
import app.contacts.xml.ErrorResult
import app.network.request.PagedRequest
import app.network.request.RequestType as QueryType
import app.sync.model.DataRecord
import app.util.AppUtils
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM
import com.seltetor.cheetahdirectoryandroidlib.tasks.JSONDataException
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo
import com.google.firebase.analytics.FirebaseAnalytics
import io.realm.Realm
import io.realm.RealmQuery
import prefs.PreferencesManager

class RegisterUserTask : GroupDataSync {
    /**
     * Optional at construction; runTask may replace it with the contact id returned by the server,
     * and deliverResult sends the latest value.
     */
    private var contactId: Long? = null
    private val groupId: Long?
    private val method: String
    private val number: String
    private val code: String
    private var registered = false
    private var result: DataRecord<*>? = null

    private val taskKey = "register_user_task"
    private lateinit var realm: Realm

    /**
     * The first parameter becomes the task name. method selects email or phone verification; any
     * other method leaves result null, which runTask treats as failure.
     */
    constructor(
            receiver: String,
            code: String,
            number: String,
            method: String,
            contactId: Long?,
            groupId: Long?
    ) : super(receiver) {
        this.code = code
        this.number = number
        this.method = method
        this.contactId = contactId
        this.groupId = groupId

    }

    private fun logSuccessEvent(method: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance())
        val params = Bundle()
        // String concatenation turns a null contactId into the text "null".
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + contactId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "verify")
        params.putBoolean(FirebaseAnalytics.Param.SUCCESS, true)
        params.putString("method", method)
        firebaseAnalytics.logEvent("ActivateUser", params)
    }

    private fun logFailureEvent(method: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance())
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + contactId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "verify")
        params.putBoolean(FirebaseAnalytics.Param.SUCCESS, false)
        params.putString("method", method)
        firebaseAnalytics.logEvent("ActivateUser", params)
    }

    override fun deliverResult() {
        if (listener != null) {
            listener!!.onResult(
                    PagedRequest(
                            taskName,
                            getName(),
                            QueryType.Activation,
                            succeeded,
                            result,
                            code, registered, contactId, userToken
                    )
            )
        }
    }

    /**
     * A fixed key is used instead of the class name, so the delivered result and the log tags
     * carry this name.
     */
    override fun getName(): String {
        return taskKey
    }

    override fun runTask() {
        val helper =  PreferencesManager()
        if (!AppUtils.isConnectedToNetwork()) {
            result = ErrorResult(-116)
            return
        }
        val maintenanceInfo: MaintenanceInfo = AppUtils.fetchMaintenanceInfo()
        if (maintenanceInfo.maintenance) {
            result = ErrorResult(-117, maintenanceInfo.message)
            return
        }
        // Account data is reset before verification. With a known group, all other groups are
        // deleted and the user data is tied to that group and, if one was given, to the contact.
        UserAccountData.reset()
        if (groupId != null) {
            AppDatabase.shared().groupModel().deleteGroupsBesides(groupId)
            contactId?.let { _contactId->
                UserAccountData.updateUserData(_contactId, groupId)
            }
        }
        // Opened only after the early returns, so the finally block that closes it never sees an
        // uninitialized lateinit field.
        realm = Realm.getDefaultInstance()
        try {
            if (method == PreferencesManager.ActivationMethod.EMAIL.value) {
                result = DirectoryRequests.verifyEmail(number, code, contactId, groupId)
            } else if (method == PreferencesManager.ActivationMethod.PHONE.value) {
                result = DirectoryRequests.verifyPhone(number, code, contactId, groupId)
            }
            val record = result
            // Continues only when verification returned a record whose isEmpty() is true;
            // otherwise it logs a failure and leaves registered false.
            if (record == null || !record.isEmpty()) {
                logFailureEvent(method)
                registered = false
                return
            }
            val pair = helper.processContactQuery(record, groupId)
            // The first value of the pair must be true to go on; the second carries the identity
            // that is read at the end of runTask.
            if (pair == null || pair.first != true) {
                registered = false
                return
            }
            logSuccessEvent(method)

            helper.setLastDatabaseVersion(44)
            val quickQuery: QuickQuery? = record.getData() as QuickQuery?

            quickQuery?.let {_quickQuery->
                if( _quickQuery.getContactAndProps()!=null ){

                    val contactData: ContactAndProps? = _quickQuery.getContactAndProps()

                    // The contact row is inserted outside the inner try, so a failure here aborts
                    // the whole run through the outer handlers.
                    AppDatabase.shared().contactModel().insert(contactData!!.contact)

                    // Groups, photos and positions are inserted only when present, and errors in
                    // those inserts are reported without stopping the registration.
                    try {
                        if (contactData.getGroups() != null) {
                            AppDatabase.shared().groupModel().insert(contactData.getGroups()!!)
                        }
                        if (contactData.getPhotos() != null) {
                            AppDatabase.shared().photoModel().insert(contactData.getPhotos()!!)
                        }
                        if (contactData.getPositions() != null) {
                            AppDatabase.shared().positionModel().insert(contactData.getPositions()!!)
                        }
                    } catch (e:Exception){
                        ErrorReporter.recordException(e)
                    }
                    // Any exception in this block wipes all local database data and is rethrown,
                    // so the outer handlers set the error result and log a failure.
                    try {

                        // Fall back to the enabled top-level group and the stored contact when none were given
                        val groupId: Long = this.groupId
                                ?: AppDatabase.shared().groupModel().getEnabledTopLevelGroupId()
                                ?: throw Exception("Group Exception is null")
                        val contactId: Long = this.contactId
                                ?: helper.getContactId()
                                ?: throw Exception("My Contact Exception is null")

                        realm.commitAndClose()

                        sync(contactId)

                        // Prefer the group found in realm, else use the resolved group id
                        val groupDataByIdQuery: RealmQuery<GroupDataRM> =
                                realm.where(GroupDataRM::class.java)

                        // Sorting by groupId and taking the first result picks the lowest stored
                        // group id.
                        val groupDataRM: GroupDataRM? = groupDataByIdQuery.sort("groupId").findFirst()
                        if (groupDataRM != null) {
                            UserAccountData.updateUserDataWithUIChosenGroup(
                                    groupDataRM.groupId
                            )
                        } else {
                            UserAccountData.updateUserDataWithUIChosenGroup(groupId)
                        }
                    }  catch (exception: Exception) {
                        Log.e(getName(), exception.message?:"", exception)
                        AppDatabase.shared().removeAllData()
                        throw exception
                    }
                }
            }
            // Also reached when the record held no contact data, so registration counts as done
            // once the query pair has been accepted.
            registered = true
            val identity = pair.second as androidx.core.util.Pair<Long?, androidx.core.util.Pair<String?, String?>?>?
            if(identity!=null) {
               // The server's identity overrides the constructor contact id; a null id here throws
               // and ends in the generic error result.
               contactId = identity.first ?: throw Exception("No myContactID")
               userToken = identity.second?.first
               val nickName: String? = identity.second?.second
               UserAccountData.updateUserData(contactId, nickName, groupId)
               if (userToken != null ) {
                  helper.setLoginType(PreferencesManager.LoginType.ANONYMOUS)
               }
            }
        } catch (e: CheetahException) {
            // A CheetahException keeps its code in the error result.
            logFailureEvent(method)
            result = ErrorResult(e.getCode())
        } catch (e: JSONDataException) {
            e.printStackTrace()
            logFailureEvent(method)
            result = ErrorResult(e.getErrorCode(), e.getErrorMessage())

            // Besides setting the error result, this case clears the stored identity, session and
            // account records and empties the local database.
            helper.clearUserIdentity()
            helper.clearSessionData()
            helper.clearLoginType()
            PreferencesManager.deleteAccountData()
            AppDatabase.shared().removeAllData()
            realm.commitAndClose()
        }catch (e: Exception) {
            e.printStackTrace()
            logFailureEvent(method)
            // Any other failure, including ones rethrown from the sync block, yields the default
            // ErrorResult.
            result = ErrorResult()
        } finally {
            // The check avoids closing an instance that earlier steps may already have closed.
            if (!realm.isClosed) realm.close()
        }
    }
}
