/*
 * Holds what concrete sync helpers share: the context, a fresh PreferencesManager, and an optional
 * last-sync time and account name. The companion returns the SyncConfig constant as the interval,
 * whatever context is passed, and reads the account name from the application instance.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync

import android.content.Context
import android.content.SyncResult
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import config.SyncConfig
import prefs.PreferencesManager
import app.util.AppLog

abstract class BaseSyncHelper(mContext: Context) {

    companion object {

        @JvmField
        protected val TAG: String = AppLog.tagFor(SyncHelper::class.java)

        @JvmStatic
        fun getSyncInterval(context: Context?): Long {
            return SyncConfig.SYNC_INTERVAL
        }

        @JvmStatic
        fun getAccountName(): String {
            return DCApplication.getInstance().getAccountName()
        }

    }

    @JvmField
    protected var context: Context

    @JvmField
    protected var state: PreferencesManager = PreferencesManager()

    @JvmField
    protected var lastSync: Long? = null

    @JvmField
    protected var accountName: String? = null

    init {
        this.context = mContext
    }

    // counts an I/O error in the stats of the given sync result
    protected fun recordIoException(syncResult: SyncResult?) {
        // A null result is ignored.
        syncResult?.stats?.run { numIoExceptions++ }
    }
}
