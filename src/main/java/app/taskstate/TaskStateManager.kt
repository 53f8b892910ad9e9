/*
 * Runs background tasks on RxJava schedulers, tracks which are running, and routes their
 * TaskResults to the current controller or keeps them per receiver until the controller is
 * resumed. Results arrive either directly through the ResultCallback or as broadcast bundles that
 * are unpacked into a TaskResult. The launch methods add an entry to the active-task map and add
 * the subscription to taskRunner, and onResult removes an entry. Results are held back while no
 * resumed controller can take them, and flushReceiverResults hands them over later. Both broadcast
 * receivers are registered in init and unregistered in onCleared. One lock guards the task and
 * result maps.
 */
package app.taskstate

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callback.ResultCallback
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver.ConnectionChangeBroadCastReceiver
import com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver.ServiceResultBroadcastReceiver
import com.orhanobut.logger.Logger
import app.groupsync.AsyncTaskBase
import io.reactivex.Single
import app.network.request.NestedMapAccess
import app.network.request.NestedMapWriter
import app.network.request.RequestType
import app.network.request.TaskResult
import app.util.ErrorReporter

class TaskStateManager : FragmentStateViewModel(),
    ConnectionChangeBroadCastReceiver.ConnectionListener,
    ResultCallback<TaskResult>,
    ServiceResultBroadcastReceiver.ResultListener {

    private val connectivityReceiver = ConnectionChangeBroadCastReceiver(this)
    private val filter: IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    /**
     * Registered through LocalBroadcastManager, so it only receives broadcasts sent inside this
     * app.
     */
    private val resultReceiver = ServiceResultBroadcastReceiver(this)
    private val filter1: IntentFilter = IntentFilter(DCApplication.getInstance().serviceResultAction)

    /**
     * Keyed by task name, then callable name; holds true while that callable has been launched and
     * not yet removed by onResult.
     */
    private val activeCallables: NestedMapAccess = NestedMapAccess()
    /**
     * Undelivered results keyed by receiver, then service name; read and emptied by
     * flushReceiverResults.
     */
    private val pendingResults: NestedMapWriter = NestedMapWriter()

    private val stateLock = Any()
    /**
     * Holds the subscriptions of launched tasks; clear() disposes them all.
     */
    private val taskRunner: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        val app = DCApplication.getInstance()
        app.registerReceiver(connectivityReceiver, filter)
        LocalBroadcastManager.getInstance(app).registerReceiver(resultReceiver, filter1)
    }

    /**
     * task (dis-)completed
     *
     * @param result result of running Callable
     */
    override fun onResult(result: TaskResult) {

        synchronized(stateLock) {
            // The entry is looked up by the result's receiver and service name.
            activeCallables.removeValue(result.receiver, result.serviceName)

            // Disposing is only done once the active map is empty, so subscriptions of tasks that
            // are still running are kept.
            if (activeCallables.size() == 0) {
                taskRunner.clear()
            }

            // The controller must exist and be resumed; otherwise the result waits in
            // pendingResults.
            val canAccept = controller != null && controller!!.isResumed

            // enqueue result for delivery later
            if (!canAccept) {
                // still send results to handler when that comes
                Log.v("StateAndTaskMgr", "Task finished but controller is not ready to receive results. Adding to base")
                pendingResults.putValue(result.receiver, result.serviceName, result)
                return
            }

            Log.v("StateAndTaskMgr", "Task ${result.serviceName} finished supplying result to ${result.receiver}")

            // If canHandle returns true, the controller has taken the result and nothing is
            // stored; if it returns false, the code falls through and keeps the result.
            if (controller != null && controller!!.canHandle(result))
                return

            Log.v("StateAndTaskMgr", "Task finished but ContentFragment is not its receiver. Adding result to base")
            pendingResults.putValue(result.receiver, result.serviceName, result)
        }
    }

    /**
     * callback for async result
     */
    override fun onResult(resultData: Bundle?) {
        // A null bundle is ignored. A missing is_success flag counts as failure, and missing
        // strings stay null.
        resultData?.let { data ->
            val name = data.getString("service_name", null)
            val msg = data.getString("error_msg", null)
            val receiver = data.getString("receiver", null)
            val type = data.getSerializable("task_type") as RequestType?
            val success = data.getBoolean("is_success", false)

            // Results without a receiver are only logged, because pendingResults needs the
            // receiver as its outer key.
            if (receiver != null) {
                onResult(TaskResult(receiver, name, type, success))
            } else {
                Log.d("StateAndTaskMgr", "Received result without receiver from" + name + " errorMessage:" + msg)
            }
        }
    }

    override fun onConnectionChanged(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            // A refresh runs on each change that reports the network as available. Any Throwable
            // from it is swallowed, so a failed refresh cannot crash the receiver callback.
            try {
                DCApplication.getInstance().refresh()
            } catch (ignored: Throwable) {}
        }
    }

    /**
     * Launches the callable in the background unless it is already running
     */
    fun launchTask(callable: AsyncTaskBase) {

        synchronized(stateLock) {
            // The cast yields null when this pair has never been marked, which counts as not
            // running.
            val receiver = activeCallables.getValue(callable.taskName, callable.getName()) as Boolean?

            if (receiver != null && receiver) {
                // Already running
                Log.v("StateAndTaskMgr", "Did not launch task ${callable.getName()} as it is already running")
                return
            }

            // The pair is marked as running while the lock is still held, so a second launch of
            // the same pair returns early at the check above.
            activeCallables.putValue(callable.taskName, callable.getName(), true)
            Log.v("StateAndTaskMgr", "Launching task ${callable.getName()} thread: ${Thread.currentThread()?.name}")

            /** Add callback to callable */
            callable.setListener(this@TaskStateManager)

            // Same flow as launchTaskOnPool except for the scheduler passed to subscribeOn().
            val doOnBackground = Single.fromCallable {
                Log.d("Thread_Debug", "doInBackground Callable: ${callable.getName()} thread: ${Thread.currentThread()?.name}")
                // Runs on an io() thread; its return value is only logged.
                callable.execute()
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

            taskRunner.add(
                doOnBackground.subscribe(
                    { result ->
                        Log.d("Thread_Debug", "completeTask Callable: ${callable.getName()} thread: ${Thread.currentThread()?.name}")
                        Log.d("StateAndTaskMgr", "Callable result: $result")
                        // Both the success and the error path call deliverResult on the main
                        // thread, so a task that fails still passes through it.
                        callable.deliverResult()
                    },
                    { throwable ->
                        Log.d("StateAndTaskMgr", "Callable error: $throwable")
                        Logger.d("$throwable", *arrayOf<Any>())
                        // After logging, the error is reported and then the callable is completed
                        // as usual.
                        ErrorReporter.recordException2(throwable)
                        callable.deliverResult()
                    })
            )
        }
    }

    /**
     * Launches the callable unless it is already running, subscribing on another scheduler than [launchTask]
     */
    fun launchTaskOnPool(callable: AsyncTaskBase) {
        synchronized(stateLock) {
            val receiver = activeCallables.getValue(callable.taskName, callable.getName()) as Boolean?

            if (receiver != null && receiver) {
                // Already running
                Log.v("StateAndTaskMgr", "Did not launch task ${callable.getName()} as it is already running")
                return
            }

            activeCallables.putValue(callable.taskName, callable.getName(), true)
            Log.v("StateAndTaskMgr", "Launching task ${callable.getName()} thread: ${Thread.currentThread()?.name}")

            /** Add callback to callable */
            callable.setListener(this@TaskStateManager)

            // This is the same sequence as launchTask, but it runs on the computation() scheduler,
            // which has a bounded pool, instead of io().
            val doOnBackground = Single.fromCallable {
                Log.d("Thread_Debug", "doInBackground Callable ${callable.getName()} thread : ${Thread.currentThread()?.name}")
                callable.execute()
            }.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

            taskRunner.add(
                doOnBackground.subscribe(
                    { result ->
                        Log.d("Thread_Debug", "completeTask Callable: ${callable.getName()} thread: ${Thread.currentThread()?.name}")
                        Log.d("StateAndTaskMgr", "Callable $callable result: $result")
                        callable.deliverResult()
                    },
                    { throwable ->
                        Log.d("StateAndTaskMgr", "Callable error: $throwable")
                        Logger.d("$throwable", *arrayOf<Any>())
                        ErrorReporter.recordException2(throwable)
                        callable.deliverResult()
                    })
            )
        }
    }

    /**
     * Unregisters both receivers registered in init before the ViewModel is gone.
     */
    override fun onCleared() {
        val app = DCApplication.getInstance()
        app.unregisterReceiver(connectivityReceiver)
        LocalBroadcastManager.getInstance(app).unregisterReceiver(resultReceiver)
        // Subscriptions are disposed here only when no task is marked active.
        if (activeCallables.size() == 0) {
            taskRunner.clear()
        }
        super.onCleared()
    }

    /**
     * Hands the results stored for the receiver to the controller and forgets them
     */
    fun flushReceiverResults(receiver: String) {
        synchronized(stateLock) {
            // This local shadows the field and holds only the inner map for this receiver, keyed
            // by service name.
            val pendingResults = this.pendingResults.getInnerMap(receiver)

            if (pendingResults != null && !pendingResults.isEmpty()) {

                val serviceNames = pendingResults.keys
                for (serviceName in serviceNames) {
                    // Each stored result is offered to the controller whatever canHandle returns,
                    // and the map is emptied afterwards, so results not taken are dropped. Nothing
                    // is offered when the controller is null.
                    controller?.canHandle(pendingResults.get(serviceName) as TaskResult?)
                    Log.v("StateAndTaskMgr", "Receiver is docked to Controller and ready to receive task result")
                }
                pendingResults.clear()
            }
        }
    }

}
