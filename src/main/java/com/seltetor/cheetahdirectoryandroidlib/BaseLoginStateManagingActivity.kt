/*
 * Keeps an activity state object in the TaskStateManager view model across activity recreation.
 * The state is stored on every onPause and is read back in onCreate, which hands it to the
 * subclass. isStateResumed is true only from onPostResume until the next onPause.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.os.Bundle
import androidx.activity.viewModels
import com.seltetor.cheetahdirectoryandroidlib.activity.BaseCheetahLoginActivity
import app.directory.BaseModel
import app.model.BaseModel as FragmentState
import app.taskstate.TaskStateManager

abstract class BaseLoginStateManagingActivity<AT: BaseModel, FT: FragmentState>: BaseCheetahLoginActivity() {

    protected val viewModel: TaskStateManager by viewModels()

    protected abstract fun getInitialActivityState(): AT

    protected abstract fun onActivityStateRestored(activityState: AT?)

    var isStateResumed = false
        private set

    protected abstract fun getCurrentActivityState(): AT?

    protected open fun saveActivityState(){
        viewModel.setRetainedState(getCurrentActivityState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val activityState = viewModel.consumeRetainedState() as AT?
        onActivityStateRestored(activityState)
    }

    override fun onPause() {
        // Cleared before saving, so code run by saveActivityState already sees the activity as not
        // resumed.
        isStateResumed = false
        saveActivityState()
        super.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
        isStateResumed = true
    }
}
