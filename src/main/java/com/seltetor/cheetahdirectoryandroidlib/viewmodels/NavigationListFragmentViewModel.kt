/*
 * Gives the navigation list the user account record as LiveData from AppDatabase. Both getters
 * work anew on every read, so each access of userAccountData returns a fresh LiveData, and callers
 * should keep one reference.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData

class NavigationListFragmentViewModel(application: Application) : AndroidViewModel(application) {

    val db: AppDatabase
        get() = AppDatabase.getDatabase(getApplication<Application>())

    val userAccountData: LiveData<UserAccountData>
        get() {
            return db.userAccountData().loadUserAccountLiveData()
        }

}
