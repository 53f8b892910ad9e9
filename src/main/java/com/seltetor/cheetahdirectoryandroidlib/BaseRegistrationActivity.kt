/*
 * Hosts the registration and activation fragments. Each fragment attaches itself as the
 * RegActionTaker through attachItem. flowType decides which fragment and tag the flow uses:
 * showActivation switches it to activation and sync switches it back. On pause the attached
 * fragment's packed state is stored in the view model under the fragment's name. On resume the
 * view model flushes pending results for the attached fragment's name, or for the activity's own
 * name. The view model's controller is set when state is restored and cleared in onDestroy.
 */
package com.seltetor.cheetahdirectoryandroidlib

import androidx.fragment.app.Fragment
import fragments.BaseFragment
import base.RegActionTaker
import com.seltetor.cheetahdirectoryandroidlib.fragment.ActivationCodeFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.RegistrationFragment
import app.directory.BaseModel
import app.directory.SignupMode
import app.network.request.TaskResult
import app.model.BaseModel as FragmentState
import app.groupsync.AsyncTaskBase
import app.ui.FragmentHelper
import app.ui2.DetailView

/**
 * Drives the registration and activation flow and forwards task results
 * to the currently attached fragment.
 */
abstract class BaseRegistrationActivity<AT: BaseModel, FT: FragmentState>: BaseLoginStateManagingActivity<AT, FT>(),
    DetailView {
    private var currentActionTaker: RegActionTaker? = null

    protected var isInProgress: Boolean = false

    protected var flowType: SignupMode = SignupMode.Registration

    protected val actionTaker: RegActionTaker?
        get() = currentActionTaker

    override fun attachItem(actionTaker: BaseFragment){
        try {
            // Only one taker is held, and a later attach replaces the earlier one. A fragment not
            // implementing RegActionTaker makes the cast fail, and the error is rethrown with the
            // fragment named in the message.
            currentActionTaker = actionTaker as RegActionTaker
        } catch (e: ClassCastException) {
            throw ClassCastException("$actionTaker must implement IRegActionTaker")
        }
    }

    override fun showActivation() {
        flowType = SignupMode.Activation
        addFragment(ActivationCodeFragment(), "activation")
    }

    override fun detachItem(actionTaker: BaseFragment){
        // Uses an identity check, so a fragment that detaches after a newer one has attached does
        // not clear the newer one.
        if (currentActionTaker === actionTaker){
            currentActionTaker = null
        }
    }

    protected fun createCurrentFragment(): Fragment {
        // Any mode other than Registration gives the activation fragment; getFlowTag maps the
        // modes the same way, so the two must change together.
        return if (flowType == SignupMode.Registration) RegistrationFragment() else ActivationCodeFragment()
    }

    protected fun getFlowTag(): String {
        return if (flowType == SignupMode.Registration) "registration" else "activation"
    }

    override fun onActivityStateRestored(activityState: AT?) {
        // Runs from the base onCreate after the retained state is read, so the layout is set and
        // the controller registered on every creation.
        setContentView(R.layout.activity_directory_entry_point)
        viewModel.setController(this)
    }

    override fun getCurrentActivityState(): AT? {
        // Always returns a fresh initial state, so onPause stores the initial state rather than
        // anything built up since.
        return getInitialActivityState()
    }

    override fun saveActivityState() {
        super.saveActivityState()
        if (currentActionTaker != null) {
            // Stored under the fragment's name, the same key that canHandle matches task names
            // against.
            val serializedState = currentActionTaker!!.packState()
            val fragmentName = currentActionTaker!!.name
            viewModel.putFragmentState(serializedState, fragmentName)
        }
    }

    abstract fun onTaskResult(result: TaskResult?)

    override fun navigateTo(param: String){
    }

    override fun getMyContactId(): Long? = contactId

    open fun replaceFragment(newFragment: Fragment, tag: String){
        currentActionTaker?.onReplace()
        // The attached fragment is told first; this call differs from addFragment only in its last
        // flag, false here.
        FragmentHelper.replaceFragmentWithAnimation(newFragment, supportFragmentManager, tag, false, false)
    }

    override fun sync(){
        session.clearActivationMethod()
        flowType = SignupMode.Registration
        // With, say, two back stack entries after showActivation, the activation screen is popped;
        // with one or none, a new registration fragment replaces the current one.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            replaceFragment(RegistrationFragment(), "registration")
        }
    }

    override fun addFragment(newFragment: Fragment, tag: String){
        currentActionTaker?.onReplace()
        FragmentHelper.replaceFragmentWithAnimation(newFragment, supportFragmentManager, tag, false, true)
    }

    override fun launchTask(task: AsyncTaskBase){
        viewModel.launchTask(task)
    }

    override fun launchTaskOnPool(task: AsyncTaskBase){
        viewModel.launchTaskOnPool(task)
    }

    override fun canHandle(handler: TaskResult): Boolean {
        // The fragment is checked first, so it wins when both names match. true is returned only
        // when the fragment takes the result; a result handled by onTaskResult still returns
        // false.
        if (currentActionTaker?.name == handler.taskName) {
            currentActionTaker?.onTaskCompleted(handler)
            return true
        } else if (handler.taskName == name) {
            onTaskResult(handler)
        }
        return false
    }

    override fun setEditable(shouldSlide: Boolean){
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Finish once at most one entry is left on the back stack
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        }
    }

    override fun onDestroy() {
        // The controller is cleared before super.onDestroy, so a task finishing during teardown is
        // not routed to this activity.
        viewModel.clearController()
        super.onDestroy()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Falls back to the activity's own name when no fragment is attached, matching the second
        // case in canHandle.
        val tag = currentActionTaker?.name ?: name
        viewModel.flushReceiverResults(tag)
    }

    companion object
}
