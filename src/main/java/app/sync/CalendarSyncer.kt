/*
 * Calendar variant of AppSubItemSyncer: it loads calendar applications, either all of them or the
 * ones named by id, and runCalendarSync drives the base consumeTask.
 */
package app.sync

import android.content.Context
import android.os.Bundle
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.orhanobut.logger.Logger
import prefs.PreferencesManager
import app.subitem.ItemLoader
import java.util.Date

class CalendarSyncer internal constructor(context: Context, extras: Bundle) :
    AppSubItemSyncer(context, extras) {
    private val syncTimes = PreferencesManager()
    override val syncType: ItemLoader.Section
        get() = ItemLoader.Section.Calendar

    /**
     * Records the last check-in and calendar sync time only when at least one application was
     * found.
     */
    override fun loadModels(appIds: LongArray?): List<RApplication> {
        val models: List<RApplication> = if (appIds == null)
            AppDatabase.shared().applicationModel().loadCalendarApplications()
        else
            AppDatabase.shared().applicationModel().loadCalendarApplicationsByIds(appIds)
        val size = models.size
        if (size > 0) {
            syncTimes.setLastCheckinAndCalendarSyncTime(Date())
        }
        Logger.d("Found %d Calendar applications", size)
        return models
    }

    /**
     * Any exception from consumeTask is logged and swallowed, so this always returns true.
     */
    fun runCalendarSync(): Boolean {
        try {
            Logger.d("doCalendarSync()")
            consumeTask(getExtras())
        } catch (e: Exception) {
            Logger.e(e, "in doCalendarSync()")
        }
        return true
    }
}
