/*
 * Stores per-tag fragment state models and saved bundles for fragments, plus one retained state
 * object that is handed out once, and a nullable controller view. The two tag maps each have their
 * own lock, so callers on different threads can store, read and remove entries by tag without
 * blocking the other map. The retained state and controller fields are not synchronized.
 */
package app.taskstate

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.model.BaseModel
import app.directory.BaseModel as RetainedState
import app.ui2.BaseView
import java.util.HashMap

open class FragmentStateViewModel : ViewModel() {

    private val fragmentStates = HashMap<String, BaseModel>()
    private var retainedState: RetainedState? = null

    private val fragmentLock = Any()
    private val bundleLock = Any()

    private val savedBundles = HashMap<String, Bundle>()

    @JvmField
    protected var controller: BaseView? = null

    fun setController(controller: BaseView) {
        this.controller = controller
    }

    fun clearController() {
        this.controller = null
    }

    fun setRetainedState(b: RetainedState?) {
        this.retainedState = b
    }

    fun putFragmentState(fragmentState: BaseModel, tag: String) {
        synchronized(fragmentLock) {
            fragmentStates.put(tag, fragmentState)
        }
    }

    fun removeSavedBundle(tag: String): Bundle? {
        synchronized(bundleLock) {
            return savedBundles.remove(tag)
        }
    }

    fun getFragmentState(tag: String): BaseModel? {
        synchronized(fragmentLock) {
            return fragmentStates.get(tag)
        }
    }

    /**
     * Returns the current retained state and clears it, so a second call returns null until
     * setRetainedState stores a new value.
     */
    fun consumeRetainedState(): RetainedState? {
        val b = retainedState
        retainedState = null
        return b
    }

    /**
     * Removes the stored fragment state for the tag and returns it
     */
    fun removeFragmentState(tag: String): BaseModel? {
        synchronized(fragmentLock) {
            return fragmentStates.remove(tag)
        }
    }
}
