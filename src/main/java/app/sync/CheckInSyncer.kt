/*
 * Check-in variant of AppSubItemSyncer that replaces the base syncEntry. loadModels first scans
 * the home page tiles of the Realm users. It returns no applications unless a tile or submenu item
 * opens a check-in view. For each entry, syncEntry fetches CheckInItem rows and cancels the
 * reminder work of the rows already stored. It then replaces those rows in CheckInItemDao and
 * schedules reminders for the new ones.
 */
package app.sync

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.CheckInItemDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.UserDataRM
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.OutsideListParserManager
import com.orhanobut.logger.Logger
import app.credentials.Credentials
import hashparams.HashParamsBuilder
import io.realm.Realm
import io.realm.RealmResults
import prefs.PreferencesManager
import app.subitem.ApplicationEntry
import app.subitem.ItemLoader
import java.util.Date

class CheckInSyncer internal constructor(
    context: Context,
    extras: Bundle
) : AppSubItemSyncer(context, extras) {

    private val syncTimes = PreferencesManager()
    override val syncType: ItemLoader.Section
        get() = ItemLoader.Section.CheckIn

    /**
     * With no check-in tile for any user, this returns an empty list, which makes consumeTask end
     * at once as empty and finished.
     */
    override fun loadModels(appIds: LongArray?): List<RApplication> {
        var hasCheckIns = false
        // use closes the Realm instance even if the scan throws.
        Realm.getDefaultInstance().use { localRealm ->
            val users: Iterator<*> =
                localRealm.where(UserDataRM::class.java).findAll().iterator()
            while (users.hasNext()) {
                val next: UserDataRM? = users.next() as UserDataRM?

                // all home page tiles of this user
                val tiles: RealmResults<TileDataRM> = next!!.homeItems.where().findAll()

                // Overwritten for each user, but the loop stops at the first user with a check-in
                // tile, so a later user without one cannot reset it.
                hasCheckIns = hasCheckInTile(tiles)
                if (hasCheckIns) {
                    break
                }
            }
        }
        if (!hasCheckIns) {
            Logger.d("No checkin in HomePage tiles.")
            return emptyList()
        }
        val models: List<RApplication> = if (appIds == null)
            AppDatabase.shared().applicationModel().loadCheckInApplications()
        else
            AppDatabase.shared().applicationModel().loadCheckInApplicationsByIds(appIds)
        val size = models.size
        Logger.d("Found %d Check-In applications", size)
        // The sync time is recorded only when an application was found.
        if (size > 0) {
            syncTimes.setLastCheckinAndCalendarSyncTime(Date())
        }
        return models
    }

    // true if a tile or one of its submenu items opens a check-in view
    private fun hasCheckInTile(homeItems: RealmResults<TileDataRM>): Boolean {
        var hasCheckIns = false
        for (tile in homeItems) {
            val view: String? = tile.view
            // Plain, case-sensitive substring match, so any view containing "checkin" or
            // "check-in" counts, such as "checkin-history".
            if (view != null && (view.contains("checkin") || view.contains("check-in"))) {
                return true
            }
            // A top-level match returns at once; a submenu match sets the flag and breaks out of
            // both loops.
            if (tile.submenuItems != null && tile.submenuItems.size > 0) {
                for (subTile in tile.submenuItems) {
                    val subView: String? = subTile.view
                    if (subView != null && (subView.contains("checkin") || subView.contains("check-in"))) {
                        hasCheckIns = true
                        break
                    }
                }
            }
            if (hasCheckIns) {
                break
            }
        }
        return hasCheckIns
    }

    /**
     * Only cancels the reminder work of the check-in items currently stored for the application;
     * new reminders are scheduled in syncEntry.
     */
    private fun scheduleCheckInReminders(dao: CheckInItemDao, applicationId: Long) {
        val checkInItems = dao.loadCheckInItems(applicationId)
        ReminderScheduler.cancelCheckInItemsWork(checkInItems)
    }

    /**
     * Unlike the base version, it also needs a token, builds credentials without a recruit cache,
     * and writes CheckInItem rows straight to the DAO instead of sub-items. Connection and parsing
     * errors are reported only when throwException is set; HashRequestException always is.
     */
    override fun syncEntry(entry: ApplicationEntry, throwException: Boolean): Boolean {
        val myId: Long? = getMyContactId()
        if (null == myId) {
            return false
        }
        val token: String? = getToken()
        if (null == token) {
            return false
        }
        val xml: String? = entry.viewerXmlUrl
        if (xml == null) {
            entry.setDone(true)
            return false
        }
        val groupInfo: GroupMemberDao.ExtUserGroup? = AppDatabase.shared().groupMemberModel()
            .getExtUserIdFromTopLevelGroupMember(myId, entry.application.groupId)
        if (groupInfo == null) {
            entry.setDone(true)
            return false
        }
        val credentials = Credentials(groupInfo.extUserId, groupInfo.extGroupId)
        credentials.fallbackUid = HashParamsBuilder(
            entry.application,
            groupInfo.extUserId,
            groupInfo.extGroupId,
            myId,
            token
        )
        val listManager =
            OutsideListParserManager(credentials, entry.application)
        try {
            // The fetch comes first, so a connection or parsing failure leaves the stored items
            // and their reminders untouched.
            val list = listManager.fetchList(xml, CheckInItem::class.java) as MutableList<CheckInItem>?
            val dao = AppDatabase.shared().checkInItemModel()
            // Existing reminders are cancelled before the rows they belong to are deleted, on both
            // the empty and non-empty paths.
            scheduleCheckInReminders(
                dao,
                entry.application.applicationId
            )

            // A null or empty download clears all stored check-ins for the application.
            if (list == null || list.isEmpty()) {
                dao.deleteByApplicationId(entry.application.applicationId)
            } else {
                Log.i("appsync", "checkin items count " + list.size)
                // Items need the application id and type name set before insertion.
                assignApplication(list, entry.application)
                // Delete then insert replaces the full set, so items dropped upstream also
                // disappear locally.
                dao.deleteByApplicationId(entry.application.applicationId)
                dao.insert(list)
                ReminderScheduler.scheduleCheckIns(
                    list,
                    myId,
                    token
                )
            }
            // Only the finished flag is set; synced stays false for check-in runs.
            setFinished(true)
            return true
        } catch (e: BaseOutsideParserManager.OutsideConnectionException) {
            logError(e, entry, throwException)
            return false
        } catch (e: BaseOutsideParserManager.OutsideParsingException) {
            logError(e, entry, throwException)
            return false
        } catch (e: HashRequestException) {
            logError(e, entry, true)
            return false
        }
    }

    private fun assignApplication(list: MutableList<CheckInItem>?, application: RApplication) {
        if (list == null) return
        for (item in list) {
            item.applicationId = application.applicationId
            item.application_type = application.applicationType.typeName
        }
    }

    /**
     * Exceptions from consumeTask are logged and swallowed, and the result is always true.
     */
    fun runCheckInSync(): Boolean {
        try {
            Logger.d("doCheckInSync()")
            consumeTask(getExtras())
        } catch (e: Exception) {
            Logger.e(e, "doCheckInSync()")
        }
        return true
    }
}
