/*
 * Builds CalendarPagingViewModel with the app id and Application it needs as constructor
 * arguments.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CalendarPagingViewModel

class CalendarPagingViewModelFactory(private val appId: Long, private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException instead of being created.
        return if (modelClass.isAssignableFrom(CalendarPagingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            CalendarPagingViewModel(appId, application) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
