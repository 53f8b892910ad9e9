/*
 * Syncs sub-item lists for each application of one section, and subclasses choose the section and
 * the applications. consumeTask builds an ItemLoader from the extras and calls syncEntry on each
 * filtered entry. It retries the failures once after a two-second pause, then merges the recruits
 * gathered in outputMap. syncEntry resolves the contact's external ids, fetches the list from the
 * entry's viewerXmlUrl, sorts it, attaches posters and data, and stores it through
 * serializeAppItems. The status flags are reset at the start of each consumeTask.
 */
package app.sync

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.OutsideListParserManager
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import app.contact.data.ContactHelper
import app.credentials.Credentials
import hashparams.HashParamsBuilder
import app.subitem.ApplicationEntry
import app.subitem.ItemLoader
import app.subitem.NameComparator
import app.util.AnalyticsTracker
import app.util.AppLog
import app.util.AppUtils
import app.util.ErrorReporter
import java.util.Collections

abstract class AppSubItemSyncer(
    private val context: Context,
    private val extras: Bundle
) {

    /**
     * Set once a downloaded, non-null list has been sorted and stored for an entry in the current
     * run.
     */
    private var synced: Boolean = false
    /**
     * Set when an entry's fetch completes, even with a null list, or when there is nothing to
     * sync; subclasses set it through setFinished.
     */
    private var finished: Boolean = false
    private var empty: Boolean = false
    /**
     * True when at least one entry still failed on the second pass.
     */
    private var retryNeeded: Boolean = false
    /**
     * Filled by assignPosters for every entry in a run, then merged once at the end of
     * consumeTask.
     */
    private val outputMap: MutableMap<Long, MutableMap<String, Recruit>> = HashMap()
    /**
     * A missing key yields -1L rather than null.
     */
    private var myContactId: Long? = extras.getLong("myContactId", -1L)
    private var token: String? = extras.getString("token", null)
    /**
     * Receives the viewerXmlUrl of each entry that went into the second pass, and is created on
     * first use.
     */
    private var failedEntries: ArrayList<String?>? = null
    private var comparator: Comparator<AppSubItem>? = null

    abstract val syncType: ItemLoader.Section

    /**
     * Receives null when the extras hold no appIds, otherwise the parsed ids to restrict loading
     * to.
     */
    protected abstract fun loadModels(appIds: LongArray?): List<RApplication>

    protected fun getMyContactId(): Long? = myContactId
    fun getExtras(): Bundle = extras

    /**
     * Optional map passed to ItemLoader.load; null unless a subclass overrides it.
     */
    protected open fun buildExtraMap(extras: Bundle): Map<Any?, Any?>? = null

    protected fun getToken(): String? = token

    /**
     * The appIds extra is a JSON array string, so "[3,7]" parses to [3, 7]. A missing extra makes
     * Gson return null, so loadModels loads without an id filter. The loader is then bound to the
     * contact id, and every entry is marked shown before consumeTask filters it.
     */
    private fun buildConsumer(extras: Bundle): ItemLoader {
        val appIdArg = extras.getString("appIds")
        val gson = Gson()
        val appIds: LongArray? = gson.fromJson(appIdArg, LongArray::class.java)

        val models = loadModels(appIds)
        val loader = ItemLoader()
        loader.load(models, syncType, buildExtraMap(extras))
        loader.setGroupId(getMyContactId())
        loader.markAllShown()

        return loader
    }

    /**
     * Returns true once the fetch succeeds, even if it yields a null list, and false on any early
     * exit or caught error. Entries without a viewer URL or a top-level group membership are
     * marked done. throwException only decides whether connection and parsing errors reach
     * analytics, while HashRequestException is always reported.
     */
    protected open fun syncEntry(entry: ApplicationEntry, throwException: Boolean): Boolean {

        val myId: Long? = getMyContactId()
        if (null == myId) {
            return false
        }
        val xml = entry.viewerXmlUrl
        if (xml == null) {
            entry.setDone(true)
            return false
        }
        // Maps this contact to its external user and group ids in the application's top-level
        // group.
        val groupInfo: GroupMemberDao.ExtUserGroup? = AppDatabase.shared().groupMemberModel()
            .getExtUserIdFromTopLevelGroupMember(myId, entry.application.groupId)
        if (groupInfo == null) {
            entry.setDone(true)
            return false
        }

        val credentials: Credentials =
            Credentials(groupInfo.extUserId, groupInfo.extGroupId, entry.recruitCache)
        credentials.fallbackUid = HashParamsBuilder(
            entry.application,
            groupInfo.extUserId,
            groupInfo.extGroupId,
            myId,
            token
        )
        val listManager = OutsideListParserManager(credentials, entry.application)
        try {
            Log.w(TAG, "Fetching items ..." + entry.application.modelName)

            var items: List<AppSubItem?>?
            try {
                // Connection failures are caught here, so the method returns before anything is
                // sorted or stored.
                items = listManager.fetchList(xml, AppSubItem::class.java) as List<AppSubItem?>?
            } catch (e: BaseOutsideParserManager.OutsideConnectionException) {
                logError(e, entry, throwException)
                return false
            }

            if (items != null) {
                Log.w(TAG, "Downloaded count: " + items.size + " items on first try with fetchList")
                // Sorting comes before assignPosters and attachData, so the stored order
                // follows the comparator. NameComparator is used when none is set.
                Collections.sort(items, (this.comparator ?: NameComparator()) as Comparator<in AppSubItem?>)

                // Posters go into the shared outputMap rather than straight to storage;
                // consumeTask merges them once every entry has been tried.
                ItemLoader.assignPosters(
                    myId,
                    token,
                    items,
                    entry.application,
                    outputMap
                )

                ItemLoader.attachData(
                    items as MutableList<AppSubItem>,
                    entry
                )

                entry.subItems = (items as MutableList<AppSubItem>?)

                synced = true
                serializeAppItems(entry.subItems as MutableList<AppSubItem>?, entry.applicationId, entry.viewerXmlUrl)

            } else {
                Log.w(TAG, "Downloaded NULL items on first try with fetchList")
            }

            // A null list also counts as finished; nothing is stored then, so the previously saved
            // items stay.
            finished = true
            return true

        } catch (e: BaseOutsideParserManager.OutsideParsingException) {
            logError(e, entry, throwException)
            return false
        } catch (e: HashRequestException) {
            logError(e, entry, true)
            return false
        }

    }

    /**
     * Does nothing when applicationId is null. Reminder work for the items already stored for the
     * application is cancelled before the new list is saved. Exceptions are logged and reported
     * but not rethrown, so syncEntry still returns true.
     */
    private fun serializeAppItems(
        appItems: MutableList<AppSubItem>?,
        applicationId: Long?,
        xmlUrl: String?
    ) {
        if (applicationId == null) {
            return
        }
        try {
            val list = AppDatabase.shared().appSubItemModel().loadAppSubItems(applicationId)
            ReminderScheduler.cancelAppSubItemWork(list)
            ContactHelper.saveList(appItems, applicationId, xmlUrl)
        } catch (e: Exception) {
            Logger.e(e, "in serializeAppitems ")
            ErrorReporter.logError("serializeAppitems ", e)
        }

    }

    /**
     * Always logs locally, and a null message becomes "Unknown exception [<class name>]". With
     * logToServer, the message gets a suffix such as " [uid:u1 : gid:5 : apid9]", built from the
     * entry's external group id, group id and application id, before it goes to AnalyticsTracker.
     */
    protected fun logError(
        exception: Exception,
        entry: ApplicationEntry,
        logToServer: Boolean
    ) {
        var msg: String? = exception.message
        Logger.e(exception, "logError")
        if (msg == null) {
            msg = "Unknown exception [" + exception.javaClass.name + "]"
        }
        Log.e(TAG, msg)
        if (logToServer) {
            val uid: String? = entry.extGroupId
            val gid: Long? = entry.application.groupID
            val appId = entry.applicationId
            val extra = " [uid:" + uid + " : gid:" + gid + " : apid" + appId + "]"
            AnalyticsTracker.logStackFrame(TAG, msg + extra, exception)
        }
    }

    /**
     * Resets the run flags, then syncs each entry that filterItems(false) returns. Errors in the
     * first pass are only logged locally; the second pass reports them.
     */
    protected fun consumeTask(extras: Bundle) {

        val consumer: ItemLoader = buildConsumer(extras)

        Log.v(TAG, "started consume task")
        finished = false
        retryNeeded = false
        synced = false
        val models = consumer.filterItems(false) as List<ApplicationEntry>

        var models2: ArrayList<ApplicationEntry>?
        empty = models.size == 0
        if (models.size == 0) {
            finished = true
            Logger.d("models.size() == 0 for AppSubItemSyncer")
            return
        }
        models2 = null
        // First pass: failures are collected into models2, which is allocated only at the first
        // failure.
        for (model in models) {
            if (!syncEntry(model, false)) {
                if (models2 == null) {
                    models2 = ArrayList(models.size)
                }
                models2.add(model)
            }
        }
        // retry the entries that failed once more after a short pause, reporting their errors this time
        if (models2 != null) {
            try {
                Thread.sleep(2000L)
            } catch (e: InterruptedException) {
            }

            for (model in models2) {
                if (!syncEntry(model, true)) {
                    retryNeeded = true
                }
                if (failedEntries == null) {
                    failedEntries = ArrayList(models2.size)
                }
                failedEntries!!.add(model.viewerXmlUrl)

            }
        }

        // Skipped when no entry produced posters.
        if (!outputMap.isEmpty()) {
            AppUtils.mergeRecruits(myContactId, token, outputMap)
        }
    }

    /**
     * Lets subclasses that override syncEntry report completion, since the flag is private.
     */
    protected fun setFinished(f: Boolean) {
        this.finished = f
    }

    companion object {
        private val TAG = AppLog.tagFor(AppSubItemSyncer::class.java)
    }
}
