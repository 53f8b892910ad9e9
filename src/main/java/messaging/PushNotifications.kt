/*
 * Routes Firebase push traffic and keeps notification channels in step with the server. A data map
 * with a "data" key updates the UserAccountData singleton and can start a full sync. A "deep_link"
 * key shows a deep-link notification. Any other message is shown as a plain notification. A token
 * refresh sends the token to the server on the RxJava IO scheduler, but only once the account has
 * an encrypted token and a contact id; otherwise a local TOKEN_REFRESHED broadcast goes out. The
 * channel functions create or update each channel locally, and validateChannels submits the list
 * to the directory server.
 */
package messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.push.FirebaseTokenUnregisterRequest
import app.contact.data.NotificationChannelHelper
import app.contacts.xml.DirectoryRequests
import app.notification.NotificationSender
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.DataNotification
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.DeepLinkNotification
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import prefs.PreferencesManager
import io.reactivex.rxjava3.schedulers.Schedulers

object PushNotifications {
    /**
     * Stores the raw payload and parses it into a DataNotification. Four of its fields are then
     * re-serialized to JSON strings, the form the UserAccountData update takes. Gson renders an
     * absent field as the string "null".
     */
    private fun handleDataPayload(data: String) {
        val gson = Gson()
        PreferencesManager().setLastNotificationData(data)
        Logger.d("Received data: %s", data);
        val dataNotification = gson.fromJson<DataNotification>(data, DataNotification::class.java)
        Logger.d("Parsed data as: %s", dataNotification.toString());
        val volunteerStatuses = gson.toJson(dataNotification.volunteer_status)
        Logger.d("Encoded back to JSON volunteerStatues: %s", volunteerStatuses);
        val homepages = gson.toJson(dataNotification.homepage)
        Logger.d("Encoded back to JSON homepages: %s", homepages);
        val menuItems = gson.toJson(dataNotification.menu_items)
        Logger.d("Encoded back to JSON menuItems: %s", menuItems);
        val priorities = gson.toJson(dataNotification.priority)
        Logger.d("Encoded back to JSON priorities: %s", priorities);

        // Read before the update so the prospective-state comparison below has the old state to
        // compare against.
        val previousUserData = UserAccountData.instance()
        Logger.d("Retrieved old UserAccountData: %s", previousUserData.toString());
        UserAccountData.updateUserDataWithStatusesHomepagesMenuItems(
            volunteerStatuses,
            homepages,
            menuItems,
            priorities
        )
        Logger.d("Updated UserAccountData");
        val updatedUserData = UserAccountData.instance()
        Logger.d("Retrieved new UserAccountData: %s", updatedUserData.toString());

        // Only these three parsed fields decide whether a sync runs; priorities play no part.
        if (dataNotification.volunteer_status == null && dataNotification.homepage == null && dataNotification.menu_items == null) {
            Logger.d("Not Launching Refresh");
        } else {
            // With null extras the full sync is a normal one. Only a change in the prospective
            // state marks the data dirty and adds "sync-reload".
            var syncExtras: Bundle? = null
            // A change of the prospective state requires a full reload
            if (previousUserData.isProspective() != updatedUserData.isProspective()) {
                UserAccountData.updateUserDataWithDirtyFlag(true);
                syncExtras = Bundle()
                syncExtras.putBoolean("sync-reload", true)
            }
            Logger.d("Launching Everything Refresh");
            SyncHelper.requestFullSync(DCApplication.getInstance(), syncExtras)
        }
    }

    /**
     * The raw JSON is stored and parsed for title, msg and tag. The unparsed string also travels
     * in the notification args under "deep_link", so whoever handles the notification gets the
     * whole payload.
     */
    private fun handleDeepLinkPayload(data: String) {
        val gson = Gson()
        PreferencesManager().setLastDeepLinkData(data)
        Logger.d("Received deep link data: %s", data);
        val deepLinkNotification =
            gson.fromJson<DeepLinkNotification>(data, DeepLinkNotification::class.java)
        val args = Bundle()
        args.putString("deep_link", data)
        NotificationSender
            .showDeepLink(deepLinkNotification.title, deepLinkNotification.msg, deepLinkNotification.tag, args)
    }

    @JvmStatic
    fun onTokenRefreshed(context: Context, refreshedToken: String) {
        Log.d("MyGcmListenerService", "Refreshed token received")
        sendRegistrationToServer(context, refreshedToken)
    }

    /** Registers the device's push token, by default the current one of Firebase. */
    @JvmStatic
    @JvmOverloads
    fun sendRegistrationToServer(context: Context?, pushToken: String? = FirebaseInstanceId.getInstance().token) {
        val userData = UserAccountData.instance()
        val encryptedToken = userData.getEncryptedToken()
        val dcId = userData.getMyContactId()

        if (dcId != null && encryptedToken != null) {
            // The callable runs on an IO thread. Errors that escape the stream go to the shared
            // ThrowableReporter, and success calls onTokenSent.
            Completable.fromCallable { registerToken(encryptedToken, dcId, pushToken) }
                .subscribeOn(Schedulers.io())
                .subscribe({ onTokenSent() }, ThrowableReporter.instance)

        } else {
            if (context != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("TOKEN_REFRESHED"))
            }
        }
    }

    /**
     * Always returns true, even when decryption gives null or the request throws. Exceptions are
     * recorded here, so they never reach ThrowableReporter, and the Completable ignores the value
     * anyway.
     */
    private fun registerToken(encrypted: String, dcId: Long, pushToken: String?): Boolean {
        try {
            val decrypted =
                DCApplication.getInstance().getCrypto().decrypt(encrypted)
            // A null decryption result sends nothing; the request is signed with the session.
            if (decrypted != null) {
                val request = FirebaseTokenUnregisterRequest(dcId, pushToken)
                request.send()
            }
        } catch (e: Exception) {
            ErrorReporter.recordExceptionWithInfo(e, "sendRegistrationToServer")
        }

        return true
    }

    private fun onTokenSent() {
    }

    @JvmStatic
    fun syncNotificationChannels() {
        // The server check runs after every channel has been applied locally, and a
        // CheetahException from it is caught here.
        val channels = NotificationChannelHelper.getNotificationChannels() as List<NotificationChannel>
        for (channel in channels) {
            if (channel.isRemoved()) {
                DCApplication.getInstance().createChannel(channel.getName())
            } else {
                DCApplication.getInstance().updateChannel(channel.getName())
            }
        }
        try {
            validateChannels(channels)
        } catch (e: CheetahException) {
        }
    }

    /**
     * Unlike syncNotificationChannels, this creates only channels not marked removed and makes no
     * server call.
     */
    @JvmStatic
    fun refreshNotificationChannels() {
        val channels = NotificationChannelHelper.getNotificationChannels() as List<NotificationChannel>
        for (channel in channels) {
            if (!channel.isRemoved()) {
                DCApplication.getInstance().createChannel(channel.getName())
            }
        }
    }


    /**
     * Serves as the RxJava error consumer. It accepts Any and casts it to Throwable, so anything
     * else causes a ClassCastException. The single companion instance is shared by every
     * subscription.
     */
    class ThrowableReporter internal constructor() : Consumer<Any> {
        override fun accept(throwable: Any) {
            onError(throwable as Throwable)
        }

        fun onError(e: Throwable) {
            Log.e("", e.message.toString())
            Logger.e(e, "")
            ErrorReporter.recordExceptionWithInfo(e, "throwable, sendRegistrationToServer")
        }

        companion object {
            val instance = ThrowableReporter()
        }
    }

    /**
     * Any data map with neither key falls back to a plain notification, and so does a null map.
     * When both keys are present, "data" is handled first inside the same try, so an exception
     * there skips the deep link. Every failure is logged and reported with the "data" value, which
     * shows as null for a deep-link-only message.
     */
    fun handleMessageData(
        from: String?,
        title: String?,
        message: String?,
        data: Map<String, String>?
    ) {

        if (data == null || (!data.containsKey("data")) && !data.containsKey("deep_link") ) {
            handleNotification(from, title, message)
            return
        }
        try {
            if (data.containsKey("data")) {
                handleDataPayload(data.get("data")!!)
            }
            if (data.containsKey("deep_link")) {
                handleDeepLinkPayload(data.get("deep_link")!!)
            }
        }catch (e: Exception) {
            val message = e.message
            Logger.e(e, "$e $message")
            ErrorReporter.recordExceptionWithInfo(
                e,
                "During data push notification processing. Data: " + data.get("data")
            )
        }
    }

    /**
     * A message with neither a title nor a body is dropped. Otherwise the notification is shown
     * whatever the sender, topic senders included.
     */
    fun handleNotification(from: String?, title: String?, message: String?) {
        Log.v("MyGcmListenerService", "From: " + from)
        Log.v("MyGcmListenerService", "title: " + title)
        Log.v("MyGcmListenerService", "Message: " + message)
        if(title==null && message == null ) return
        if (from != null && from.startsWith("/topics/")) {
        }
        NotificationSender.showNotification(title, message)
    }

    /**
     * Sends the channel list with the stored contact id and decrypted API token. A non-empty
     * result record counts as a rejection and its title goes into the exception. Otherwise the
     * record's data is returned, cast to a list.
     */
    @Throws(CheetahException::class)
    fun validateChannels(channels: List<* >): List<*> {
        val dataRecord = DirectoryRequests.subscribeChannels(
            PreferencesManager().getContactId(),
            PreferencesManager.getDecryptedApiToken(),
            channels as MutableList<NotificationChannel>?
        )
        if (!dataRecord.isEmpty) {
            throw CheetahException("Invalid notification channel request: " + dataRecord.title)
        }
        return dataRecord.data as MutableList<*>
    }
}
