/*
 * Base for background tasks. A caller runs execute, which resets succeeded, runs the subclass's
 * runTask while holding the shared read lock from LockManager, and returns the flag. The caller
 * then calls deliverResult to pass a TaskResult to the listener. execute catches and logs any
 * exception from runTask, so a failing task shows up only as succeeded being false. deliverResult
 * does nothing unless setListener was called first.
 */
package app.groupsync

import android.util.Log
import app.callback.ResultCallback
import app.network.request.RequestType as QueryType
import app.network.request.TaskResult
import app.util.AnalyticsTracker
import app.util.LockManager
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import prefs.PreferencesManager

abstract class AsyncTaskBase {

    fun getResourceString(id: Int): String {
        return DCApplication.getInstance().getString(id)
    }

    @JvmField var progress = 0
    /**
     * Subclasses set this to true from runTask; execute clears it before each run and again on any
     * exception.
     */
    @JvmField protected var succeeded = false
    @JvmField val taskName: String
    /**
     * Never assigned here, so getQueryType yields null unless a subclass overrides it.
     */
    private var queryType: QueryType? = null
    protected val helper: PreferencesManager = PreferencesManager()
    @JvmField protected var listener: ResultCallback<TaskResult>? = null
    private var running = true
    private val simpleName: String

    constructor(taskName: String) {
        this.taskName = taskName
        simpleName = javaClass.simpleName
    }

    @Throws(Exception::class)
    protected abstract fun runTask()

    open fun deliverResult() {
        if (listener != null) {
            listener!!.onResult(
                TaskResult(taskName, getName(), getQueryType(), succeeded)
            )
        }
    }

    open fun getName(): String {
        return simpleName
    }

    open fun getQueryType(): QueryType? {
        return queryType
    }

    fun setListener(listener: ResultCallback<TaskResult>) {
        this.listener = listener
    }

    /**
     * Runs the task while holding the read lock.
     * @return whether the task succeeded
     */
    fun execute(): Boolean {
        running = false
        succeeded = false
        try {
            LockManager.getInstance().lockRead()
            runTask()
        } catch (e: Exception) {
            succeeded = false
            // Logging has its own try so that a failure while reporting cannot escape execute.
            try {
                AnalyticsTracker.logStackFrame(javaClass.simpleName, e.message ?: "asynctask", e)
                Log.e(javaClass.simpleName, "Failed to execute async task", e)
            } catch (ex: Exception) {
                Log.e(javaClass.simpleName, "Exc while logging to Flurry", ex)
            }
        } finally{
            LockManager.getInstance().unlockRead()
        }
        synchronized(this) {
            running = true
        }
        return succeeded
    }
}
