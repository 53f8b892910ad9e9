package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.CalendarViewModel

/**
 * ViewModel provider factory to instantiate ViewModels.
 * Required given ViewModel is initialized with parameter(s).
 * Here, we used groupId to initialize CalendarViewModel
 *
 * @param groupId used to initialize CalendarViewModel
 * @param application used to initialize CalendarViewModel
 */
@Suppress("UNCHECKED_CAST")
class ContactViewModelFactory(private val groupId: Long, private val application: Application) :
    ViewModelProvider.Factory {
    /**
     * Only CalendarViewModel or one of its supertypes can be created, always with this groupId and
     * application. Any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CalendarViewModel::class.java)) {
            return CalendarViewModel(groupId, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
