/*
 * Exposes check-in admin data from the database as LiveData: per-calendar statistics for a group,
 * a paged list of that group's admin check-in items by date, and a count of check-in admin
 * applications for a program. Each getter issues a fresh query; only the application count is also
 * kept in a field.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;

import java.util.List;

import viewmodel.DatabaseViewModel;

public class CheckInAdminFragmentViewModel extends DatabaseViewModel {

    LiveData<AdminAppNumTuple> adminAppsCount;

    public CheckInAdminFragmentViewModel(Application application) {
        super(application);
    }

    public LiveData<List<CalendarStats>> getCalendarAdminStats(long groupId) {
        return getDb().checkInItemModel().calendarAdminStats(groupId);
    }

    public LiveData<PagedList<CheckInItem.WithCalPagingInfo>> getCalendarItems(long groupId) {
        // Pages are loaded 50 items at a time from the data source factory that the query returns.
        return new LivePagedListBuilder(getDb().checkInItemModel().allAdminItemsByDate(groupId), 50).build();
    }

    public LiveData<AdminAppNumTuple> getHasAdminApplication(Long programId) {
        adminAppsCount = getDb().applicationModel().countCheckInAdminApplications(programId);
        return adminAppsCount;
    }

}
