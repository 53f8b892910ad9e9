/*
 * Downloads two kinds of JSON feeds, hierarchy feeds and user config feeds, for each stored
 * application of the matching type, and writes the entries whose external group id matches that
 * application into Realm. sync drives the flow: it records the download time, runs the hierarchy
 * pass and then the user config pass, and a throw from the first pass stops the second. In each
 * pass the application URL is signed with userToken and buildUrl appends format and device
 * parameters. The URL is fetched through a freshly built Retrofit service, and the response goes
 * to a save method that writes each matching item in its own transaction and then notifies
 * AlertPopupManager.
 */
package app.groupsync

import alerts.AlertPopupManager
import android.util.Log
import app.model.AppType
import app.db.ContactGroupDao
import app.network.api.ApiService
import app.util.UrlSigner
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.GroupsDataContainerJSON
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.UserDataContainerJSON
import com.seltetor.cheetahdirectoryandroidlib.networking.moshi.MyMoshi
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.UserDataRM
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException
import io.realm.Realm
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import prefs.PreferencesManager
import retrofit2.Response
import retrofit2.Retrofit
import java.util.Date

/**
 * Downloads the hierarchy and user config feeds of every stored application
 * of those types and stores the data in respective Realm objects.
 */
abstract class GroupDataSync(taskName: String) : AsyncTaskBase(taskName) {

    companion object {
        /**
         * Logging tag, the fully qualified class name.
         */
        val tag: String = GroupDataSync::class.java.name
    }

    /**
     * Passed unchanged to UrlSigner for every application in both passes, so it must be set before
     * sync; when left null, null is passed.
     */
    var userToken: String? = null

    /**
     * Joins the parameters with an ampersand, so baseUrl must already carry a query string; for
     * example a signed URL ending in ?a=1 becomes ...?a=1&uwectype=json&device=<id>. The device id
     * is read from preferences on every call.
     */
    private fun buildUrl(baseUrl: String, userId: Long): String {
        var deviceId = PreferencesManager.getDecryptedDeviceUuid()
        // With no stored device id, one is generated from the user id and stored (encrypted) for the web pages.
        if (deviceId.isNullOrEmpty()) {
            deviceId = DCApplication.getInstance().deviceIdGenerator().generate(userId.toString())
            PreferencesManager.saveDeviceUuid(DCApplication.getInstance().getCrypto().encrypt(deviceId, false))
        }
        return "$baseUrl&uwectype=json&device=$deviceId"
    }

    @Throws(GroupDataException::class, GroupDataParsingException::class)
    private fun syncHierarchyFeeds(userId: Long) {
        // Any failure ends the loop, so applications after the failing one are not synced in this
        // run.
        try {
            val apps = AppDatabase.shared().applicationModel()
                .getApplicationsByAppType(AppType.HIERARCHY_FEED.typeName)

            if (apps.isEmpty()) {
                Log.d(tag, "No hierarchy_feed application")
                return
            }

            val contactDao = ContactGroupDao()
            for (app in apps) {
                // An id stored on the application is used first; otherwise the external user id is
                // looked up for this user and the application's group.
                val extUserId = app.uid ?: contactDao.findExtUserId(userId, app.groupID)
                // A null signed URL makes !! throw NullPointerException, which the generic catch
                // below wraps in GroupDataException.
                val url = UrlSigner.signApplicationUrl(app, extUserId, app.extGroupID, userId, userToken)!!
                val response = fetchGroupData(url, userId)
                // The application's group id is passed as saveGroupData's first argument, and only
                // groups whose extGroupId equals the application's are kept.
                saveGroupData(app.groupID, response, app.extGroupID)
            }
        } catch (e: GroupDataParsingException) {
            Log.e(tag, e.message + "\n" + e, e)
            throw e
        } catch (e: Exception) {
            Log.e(tag, e.message + "\n" + e, e)
            throw GroupDataException(e)
        }
    }

    @Throws(UserDataException::class, UserDataParsingException::class)
    private fun syncUserConfigFeeds(userId: Long) {
        // Follows the same steps as syncHierarchyFeeds for user_config_feed applications, with
        // UserDataParsingException passed through and other exceptions wrapped in
        // UserDataException.
        try {
            val apps = AppDatabase.shared().applicationModel()
                .getApplicationsByAppType(AppType.USER_CONFIG_FEED.typeName)

            if (apps.isEmpty()) {
                Log.d(tag, "No user_config_feed application")
                return
            }

            val contactDao = ContactGroupDao()
            for (app in apps) {
                val extUserId = app.uid ?: contactDao.findExtUserId(userId, app.groupID)
                val url = UrlSigner.signApplicationUrl(app, extUserId, app.extGroupID, userId, userToken)!!
                val response = fetchUserData(url, userId)
                saveUserData(app.groupID, app.extGroupID, response)
            }
        } catch (e: UserDataParsingException) {
            Log.e(tag, e.message + "\n" + e, e)
            throw e
        } catch (e: Exception) {
            Log.e(tag, e.message + "\n" + e, e)
            throw UserDataException(e)
        }
    }

    /**
     * A new client is built for every request, so no connection pool or settings are shared
     * between fetches.
     */
    private fun createHttpClient(): OkHttpClient =
        OkHttpClient.Builder().build()

    /**
     * The base is the scheme, host and port of the full URL with path /, so a feed under /a/b?x=1
     * gets that host's root. toHttpUrl throws IllegalArgumentException on a malformed URL, and it
     * runs outside the try in the fetch methods.
     */
    private fun createApiService(baseUrl: String, userId: Long) =
        Retrofit.Builder()
            // Retrofit wants a base ending in "/"; each call passes the full feed URL (@Url).
            .baseUrl(baseUrl.toHttpUrl().resolve("/")!!)
            .client(createHttpClient())
            .addConverterFactory(MyMoshi.createConverterFactory())
            .build()
            .create(ApiService::class.java)

    @Throws(GroupDataParsingException::class)
    private fun fetchGroupData(url: String, userId: Long): Response<GroupsDataContainerJSON> {
        val fullUrl = buildUrl(url, userId)
        val api = createApiService(fullUrl, userId)
        // execute runs the call synchronously on the current thread, and any exception from it,
        // network errors included, becomes GroupDataParsingException. A non-2xx reply does not
        // throw; it is returned and then skipped by saveGroupData.
        try {
            return api.getGroupsData(fullUrl).execute()
        } catch (e: Exception) {
            Log.e(tag, e.message + "\n" + e, e)
            throw GroupDataParsingException(e)
        }
    }

    @Throws(UserDataParsingException::class)
    private fun fetchUserData(url: String, userId: Long): Response<UserDataContainerJSON> {
        val fullUrl = buildUrl(url, userId)
        val api = createApiService(fullUrl, userId)
        try {
            return api.getUserData(fullUrl).execute()
        } catch (e: Exception) {
            Log.e(tag, e.message + "\n" + e, e)
            throw UserDataParsingException(e)
        }
    }

    /**
     * Does nothing when the response is unsuccessful or has no body. Each matching group is
     * written in its own transaction, so a failing item is rolled back and logged while the rest
     * are still stored. copyToRealmOrUpdate replaces an existing object with the same primary key,
     * and use closes the Realm instance when the block ends.
     */
    private fun saveGroupData(userId: Long, response: Response<GroupsDataContainerJSON>, extGroupId: String) {
        Realm.getDefaultInstance().use { realm ->
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val items = body.groups.filter { extGroupId == it.extGroupId }
                    for (item in items) {
                        try {
                            realm.beginTransaction()
                            realm.copyToRealmOrUpdate(GroupDataRM(item, userId, realm))
                            realm.commitTransaction()
                        } catch (e: Exception) {
                            Log.e(tag, e.message + "\n" + e, e)
                            e.printStackTrace()
                            if (realm.isInTransaction) realm.cancelTransaction()
                        }
                    }
                    // Sent once per non-null body, even when no item matched or every write
                    // failed.
                    AlertPopupManager.notifyDataChanged()
                }
            }
        }
    }

    private fun saveUserData(userId: Long, extGroupId: String, response: Response<UserDataContainerJSON>) {
        Realm.getDefaultInstance().use { realm ->
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val items = body.groupData.filter { extGroupId == it.extGroupId }
                    for (item in items) {
                        try {
                            realm.beginTransaction()
                            realm.copyToRealmOrUpdate(UserDataRM(userId, item, realm))
                            realm.commitTransaction()
                        } catch (e: Exception) {
                            Log.e(tag, e.message ?: "", e)
                            if (realm.isInTransaction) realm.cancelTransaction()
                        }
                    }

                    // Only the first security entry is read, and a stored web token is replaced
                    // only by a non-empty value, whether or not the group data writes succeeded.
                    val securityData = body.securityData
                    if (securityData.isNotEmpty()) {
                        val webToken = securityData[0].webToken
                        if (webToken != null && webToken.isNotEmpty()) {
                            PreferencesManager.setWebToken(webToken)
                        }
                    }

                    AlertPopupManager.notifyDataChanged()
                }
            }
        }
    }

    @Throws(
        GroupDataException::class,
        GroupDataParsingException::class,
        UserDataException::class,
        UserDataParsingException::class
    )
    /**
     * The download time is recorded before any fetch, so it is updated even when a pass throws.
     * The hierarchy pass runs first, and if it throws, the user config pass does not run.
     */
    fun sync(userId: Long) {
        helper.setLastJsonsDownload(Date())
        syncHierarchyFeeds(userId)
        syncUserConfigFeeds(userId)
    }
}
