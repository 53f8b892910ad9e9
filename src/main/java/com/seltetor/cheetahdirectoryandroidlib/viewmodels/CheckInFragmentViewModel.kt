/*
 * Exposes one group's check-in data from the database as LiveData: a paged list of items, calendar
 * stats, and the ids and count of admin applications. The two lateinit fields keep the last
 * LiveData returned by their getters.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import viewmodel.DatabaseViewModel

class CheckInFragmentViewModel(app: Application): DatabaseViewModel(app) {

    /**
     * This is only set by getHasAdminApplication; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adminAppsCount: LiveData<AdminAppNumTuple>

    /**
     * This is only set by geAdminApplicationIds, which replaces it with a new LiveData on each
     * call.
     */
    lateinit var adminAppIds: LiveData<List<Long>>

    /**
     * Each call builds a new LiveData whose pages load 50 items at a time.
     */
    fun getCalendarItems(groupId: Long): LiveData<PagedList<CheckInItem.WithCalPagingInfo>> {
        return LivePagedListBuilder(
            db.checkInItemModel().allItemsByDate(groupId), 50
            ).build()

    }

    fun geAdminApplicationIds(groupId: Long): LiveData<List<Long>> {
        adminAppIds = db.applicationModel().loadCheckInAdminApplications(groupId)
        return adminAppIds
    }

    fun getHasAdminApplication(groupId: Long): LiveData<AdminAppNumTuple> {
        adminAppsCount =  db.applicationModel().countCheckInAdminApplications(groupId)
        return adminAppsCount
    }

    fun getCalendarStats(groupId: Long): LiveData<List<CalendarStats>> {
        return db.checkInItemModel().calendarStats(groupId)
    }
}
