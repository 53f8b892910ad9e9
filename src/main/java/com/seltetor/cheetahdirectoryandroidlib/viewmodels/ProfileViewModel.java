/*
 * Lazily loads, and then reuses, the LiveData list of applications whose type name is the
 * profile-edit type.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import app.model.AppType;

import java.util.List;

import viewmodel.DatabaseViewModel;

public class ProfileViewModel extends DatabaseViewModel {
    private LiveData<List<RApplication>> profileEditApplications;

    public ProfileViewModel(Application application) {
        super(application);
    }

    public LiveData<List<RApplication>> getProfileEditApplications() {
        final AppDatabase db = getDb();
        // The query runs only on the first call; later calls return the same LiveData, so all
        // observers share one source.
        if (profileEditApplications == null) profileEditApplications = db.applicationModel().getLiveDataApplicationsByAppType(AppType.PROFILE_EDIT.getTypeName());
        return  profileEditApplications;
    }
}
