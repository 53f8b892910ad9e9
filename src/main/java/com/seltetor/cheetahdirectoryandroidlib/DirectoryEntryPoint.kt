/*
 * Runs app startup: it first tries an immediate Play Core in-app update, then either logs the user
 * in with a stored session or shows a registration or activation fragment. onActivityStateRestored
 * creates the update manager, restores flags and reads the session; it may jump straight to
 * NavigationActivity before any update check. Each update outcome that installs nothing emits true
 * on resultSubject. The subscription made in onStart turns that into checkSessionAndProceed. That
 * call either launches the login task, whose result comes back through onTaskResult and
 * handleLoginResult, or adds the registration fragment. The companion flags outlive any single
 * instance, so update state carries across recreations within one process.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import android.view.KeyEvent
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.directory.SignupMode
import app.directory.SignupState
import dialog.DialogCallbacks
import app.dialog.SimpleInfoDialogFragment.SimpleInfoDialogListener
import app.groupsync.LogUserInAsyncCallable
import app.model.BaseModel
import app.model.MessageKey
import app.network.request.LabelRequest
import app.network.request.RequestType
import app.network.request.TaskResult
import app.util.AppUtils
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.orhanobut.logger.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import prefs.ConfigLoader
import prefs.PreferencesManager
import fragments.BaseFragment
import fragment.FragmentView
import app.fragments.LoadingMode

@Suppress("DEPRECATION")
open class DirectoryEntryPoint: BaseRegistrationActivity<SignupState, BaseModel>(), FragmentView,
    DialogCallbacks.Listener, SimpleInfoDialogListener {
    /**
     * Emits true when the update path ends without installing anything. Only the subscription made
     * in onStart reacts to it, by continuing startup.
     */
    val resultSubject = PublishSubject.create<Boolean>()
    private val waitingMessageRes = R.string.logon_waiting
    /**
     * progressVisible records that the dialog should be up, even when it could not be shown, so a
     * recreated instance can show it again. registrationFlowStarted makes checkSessionAndProceed
     * act only once.
     */
    private var progressDialog: Dialog? = null
    private var progressVisible: Boolean = false
    private var registrationFlowStarted: Boolean = false
    private var hasSession: Boolean = false
    private var subscription: Disposable? = null
    /**
     * True from startLogonRequest until a successful login result; while set,
     * checkSessionAndProceed does nothing.
     */
    private var loggingIn: Boolean = false
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Companion fields are shared by all instances, including subclasses, for the life of the
     * process.
     */
    companion object {
        private var updateInProgress: Boolean = false
        private var updateFailed: Boolean = false
        private var appPackageName: String? = null
    }

    /**
     * Sets updateInProgress before asking Play Core for update info. If an update is available and
     * IMMEDIATE is allowed, it starts the update flow with request code 103. Every other outcome
     * sets updateFailed and emits true so startup continues: no update, an exception while
     * starting the flow, a failed task, or a RuntimeException while adding listeners.
     */
    private fun checkForAppUpdate() {
        updateInProgress = true
        val appUpdateInfoTask: Task<AppUpdateInfo>? = appUpdateManager?.appUpdateInfo
        try {
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    try {
                        // On success the update screen takes over, and its result comes back to
                        // onActivityResult under the same code, 103.
                        appUpdateManager?.startUpdateFlowForResult(appUpdateInfo,
                            AppUpdateType.IMMEDIATE, this, 103)
                    } catch (ex: Exception) {
                        Log.e("IN_APP_UPDATE", "Exception: $ex")
                        updateFailed = true
                        resultSubject.onNext(true)
                    }
                } else {
                    updateFailed = true
                    resultSubject.onNext(true)
                }
            }?.addOnFailureListener { ex: Exception ->
                Log.e("IN_APP_UPDATE", "Exception: $ex")
                updateFailed = true
                resultSubject.onNext(true)
            }
        } catch (e: RuntimeException) {
            Log.e("IN_APP_UPDATE", "RuntimeException: $e")
            updateFailed = true
            resultSubject.onNext(true)
        }
    }

    /**
     * Called on every resume. If an immediate update started by the app is still in progress, its
     * screen is shown again with the same request code. Nothing is emitted here, so startup waits
     * for onActivityResult.
     */
    private fun resumeInterruptedUpdate() {
        if (appUpdateManager == null || appUpdateManager?.appUpdateInfo == null) {
            return
        }
        appUpdateManager?.appUpdateInfo.let {app->
            app?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    try {
                        updateInProgress = true
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE, this,
                            103
                        )
                    } catch (ex: IntentSender.SendIntentException) {
                        Log.e("IN_APP_UPDATE", "Exception: $ex", ex)
                    }
                }
            }
        }
    }

    /**
     * Clearing progressVisible keeps the saved state from reshowing the dialog. Nulling the
     * reference lets showProgressDialog build a fresh one next time.
     */
    private fun dismissProgressDialog() {
        progressVisible = false
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result for the update request lets startup continue. Resetting
        // registrationFlowStarted lets checkSessionAndProceed run again, and updateFailed makes
        // later onStart calls skip the subject.
        if (requestCode == 103 && resultCode != RESULT_OK) {
            registrationFlowStarted = false
            updateFailed = true
            resultSubject.onNext(true)
        }
    }

    override fun onDialogOkClick(dialog: DialogFragment, userInput: String): Boolean = true

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Keys go to actionTaker first; super handles them only when actionTaker is null or
        // returns false.
        val keyHandled: Boolean = actionTaker?.onKeyDown(keyCode, event) ?: false
        return if (keyHandled) true else super.onKeyDown(keyCode, event)
    }

    override fun onNegativeButtonClicked(dialog: DialogInterface, type: MessageKey) {
        when (type) {
            MessageKey.CODE_EXPIRED -> type.ordinal
            else -> type.ordinal
        }
    }

    override fun onNeutralButtonClicked(dialog: DialogInterface, type: MessageKey) {
        when (type) {
            MessageKey.CODE_EXPIRED -> type.ordinal
            else -> type.ordinal
        }
    }

    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        dismissProgressDialog()
    }

    override fun onPositiveButtonClicked(dialog: DialogInterface, type: MessageKey) {
        when (type) {
            MessageKey.CODE_EXPIRED -> sync()
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        resumeInterruptedUpdate()
    }

    /**
     * A PublishSubject does not replay, so a true emitted while no subscription exists reaches
     * nobody. Because of this, once updateFailed is set, onStart calls checkSessionAndProceed
     * directly instead of waiting for an emission.
     */
    override fun onStart() {
        super.onStart()
        if (!updateFailed) {
            val mapped = resultSubject.map { it: Boolean ->
                if (it) {
                    checkSessionAndProceed()
                }
                // All work happens inside map and the onNext handler is empty. An exception thrown
                // by checkSessionAndProceed reaches the error handler, which logs and reports it.
                // After that the subscription is terminated.
                it
            }
            subscription = mapped.subscribe({
            }, { e: Throwable ->
                Log.e("", e.message.toString())
                Logger.e(e, "")
                ErrorReporter.recordException2(e)
            })
        } else {
            checkSessionAndProceed()
        }
    }

    protected override fun onStop() {
        // Pairs with the subscribe in onStart, so each started period holds at most one
        // subscription.
        if (subscription != null) {
            subscription?.dispose()
            subscription = null
        }
        // During a configuration change the ep_bg image is cleared, so the outgoing instance's
        // view no longer holds the drawable.
        if (isChangingConfigurations) {
            val view : ImageView? = this.findViewById(R.id.ep_bg)
            if (view != null) view.setImageDrawable(null)
        }
        super.onStop()
        dismissProgressDialog()
    }

    override fun getInitialActivityState(): SignupState = SignupState()

    /**
     * Packs the local flags into SignupState fields: progressVisible into termsAccepted, loggingIn
     * into emailVerified, and registrationFlowStarted into phoneVerified. onActivityStateRestored
     * reads them back with the same mapping, so both sides must change together.
     */
    override fun getCurrentActivityState(): SignupState? {
        val state : SignupState? = super.getCurrentActivityState()
        if (state != null) {
            state.flow = flowType
            state.termsAccepted = progressVisible
            state.emailVerified = loggingIn
            state.phoneVerified = registrationFlowStarted
        }
        return state
    }

    override fun getHostActivity(): AppCompatActivity = this

    override fun indexOfItem(name: String): Int = -1

    override fun getState(name: String): BaseModel? = viewModel.getFragmentState(name)

    /**
     * Unlike getState, this removes the entry, so a stored fragment state is handed back once.
     */
    override fun loadState(name: String): BaseModel? = viewModel.removeFragmentState(name)

    override fun saveState(nameTag: String, state: BaseModel) {
        viewModel.putFragmentState(state, nameTag)
    }

    override fun getSubtitle(): String? = null

    override fun setStatusMessage(categoryName: String, count: Int) {}

    override fun setTabIndex(index: Int) {}

    override fun isShowingDialog(): Boolean = false
    
   override fun dismiss() {}

    override fun showFragment(fragment: Fragment) {}

    override fun isVisible(): Boolean = false

   override fun getDescription(): String? = null

    override fun clearSelection() {}

    override fun getLoadingMode(): LoadingMode? = null

   override fun setLoading(show: Boolean) {
   }

    override fun setRefreshing(start: Boolean) {}

    override fun clearAll() {}

    override fun getCurrentItem(): BaseFragment? = null

    override fun getName(): String = "DirectoryEntryPoint"

    override fun updateLabel(header: String, subtitle: String) {
    }

    override fun createEntry(title: String?, message: String?, positiveBtnText: String?,
                             neutralBtnText: String?, negativeBtnText: String?, type: MessageKey?) {

    }

    override fun showSubItem(subItem: AppSubItem?, extContactId: String?) {}

    override fun onFragmentChanged(frag: Fragment?) {}

    override fun onContactIdReceived(myContactId: Long?) {
        contactId = myContactId
    }

    /**
     * A null token leaves firstEntrance unchanged; only a non-null token sets it.
     */
    override fun onTokenReceived(token: String?) {
        this.token = token
        if (token != null) {
            firstEntrance = true
        }
    }

    override fun refresh() {}

    /**
     * With no token, the user gets the registration screen instead. Otherwise NavigationActivity
     * starts with the login extras; REORDER_TO_FRONT brings an existing instance forward. finish
     * removes this activity from the back stack.
     */
    private fun navigateToMain() {
        val bundle = buildLoginExtras()
        if (token == null) {
            dismissProgressDialog()
            openRegistrationScreen()
            return
        }
        val intent = Intent(applicationContext, NavigationActivity::class.java)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        finish()
    }

    override fun onMainRequested() {
        navigateToMain()
    }

    /**
     * Always switches to Registration, even if the flow was Activation. No fragment is added while
     * the activity is finishing or being recreated.
     */
    private fun openRegistrationScreen() {
        flowType = SignupMode.Registration
        if (!isFinishing && !isChangingConfigurations) {
            addFragment(createCurrentFragment(), getFlowTag())
        }
    }

    /**
     * Runs its body once until registrationFlowStarted is reset. A contact id plus an API token
     * starts the login. Without them, the fragment for the current flowType is added only if
     * isInProgress is set, and the flag is then cleared. Example: a fresh launch with no stored
     * session sets isInProgress in onActivityStateRestored, so the first call adds the fragment.
     */
    private fun checkSessionAndProceed() {
        if (!loggingIn && !registrationFlowStarted) {
            registrationFlowStarted = true
            contactId = session.getContactId()
            val isTokenSet = session.hasApiToken()
            firstEntrance = isTokenSet
            hasSession = contactId != null && isTokenSet
            if (hasSession
            ) {
                startLogonRequest()
            } else if (isInProgress) {
                addFragment(createCurrentFragment(), getFlowTag())
                isInProgress = false
            }
        }
    }

    /**
     * Does nothing for a null, finishing or destroyed activity, and does not stack a second
     * dialog. Exceptions from building or showing the dialog are reported rather than thrown.
     */
    private fun showProgressDialog(dialogContext: Activity?) {
        progressVisible = true
        if (dialogContext != null && !dialogContext.isFinishing()) {
            if (dialogContext.isDestroyed()) {
                return
            }

            if (progressDialog == null) {
                try {
                    val b = AlertDialog.Builder(dialogContext)
                    b.setView(R.layout.progress_dialog)
                    progressDialog = b.create()
                    progressDialog?.show()
                } catch (e: Throwable) {
                    ErrorReporter.recordException2(e)
                }
            }
        }
    }

    /**
     * loggingIn is set first so that checkSessionAndProceed cannot start a second login. A
     * CheetahException from ConfigLoader is only printed, and the login still proceeds.
     */
    private fun startLogonRequest() {
        loggingIn = true
        try {
            ConfigLoader.load(this)
        } catch (e: CheetahException) {
            e.printStackTrace()
        }
        val callable = LogUserInAsyncCallable(name)
        showProgressDialog(this)
        launchTask(callable)
    }

    /**
     * Three outcomes. "ok" records an anonymous login, clears loggingIn and navigates to main.
     * When online and the status is not "not_online", a status-specific message is shown, followed
     * by registration; for example, "server_error" with errCode 500 shows apache_down_msg plus
     * errorReport(500). Otherwise the offline path applies. Outside the "ok" branch loggingIn
     * stays true, so checkSessionAndProceed will not start another login on this instance.
     */
    private fun handleLoginResult(status: String?, contactId: Long, token: String?, errCode: Int) {
        this.contactId = contactId
        this.token = token

        if ("ok" == status) {
            session.setLoginType(PreferencesManager.LoginType.ANONYMOUS)
            loggingIn = false
            DCApplication.getInstance().onLoginSuccess()
            navigateToMain()
        } else if (AppUtils.isConnectedToNetwork() && !("not_online" == (status) ) ) {
            // errCode -8 is checked before status, so its message wins whatever the status string
            // says.
            if (errCode == -8) {
                showErrorMessage(getString(R.string.need_to_relogin2))
            } else if ("need_to_relogin" == status) {
                showErrorMessage(getString(R.string.need_to_relogin))
            } else if ("server_error" == status) {
                showErrorMessage(getString(R.string.apache_down_msg) + AppUtils.errorReport(errCode))
            } else if ("exception" == status) {
                showErrorMessage(getString(R.string.apache_down_msg) + AppUtils.errorReport(errCode))
            } else if ("token_error" == status) {
                showErrorMessage(getString(R.string.verify_token_err))
            } else if ("maintenance" == status) {
                showErrorMessage(session.maintenanceMsg)
            }
            dismissProgressDialog()
            openRegistrationScreen()
        } else { // not connected to network
            // When offline, the stored user data is used unless it is stale. Without a token,
            // navigateToMain opens registration itself.
            if (session.isUserDataLoginStale()) {
                showInfoMessage(getString(R.string.error_check_connection))
            } else {
                navigateToMain()
            }
            dismissProgressDialog()
            if (session.isUserDataLoginStale()) {
                openRegistrationScreen()
            }
        }
    }

    /**
     * Only Logging results are handled. A LabelRequest carries status in label, contact id in id,
     * token in text and error code in level. id and level must be present, because the !!
     * operators throw on null.
     */
    override fun onTaskResult(result: TaskResult?) {
        val requestType : RequestType? = result?.requestType
        when (requestType ) {
            RequestType.Logging -> {
                 run {
                val request = result as LabelRequest?
                val status = request?.label
                 val contactId = request?.id?.toLong()
                val token = request?.text
                val errCode = request?.level
                handleLoginResult(status, contactId!!, token, errCode!!)
            } }
            else -> Unit
        }
    }

   override fun onItemSelected(dialog: DialogFragment, position: Int) {
        actionTaker?.onUserSelected(position)
    }

    override fun onHelpClicked(dialog: DialogFragment, isUnknown: Boolean) {
        actionTaker?.onInfoDialogGetHelpClick()
    }

    override fun onOkClicked(dialog: DialogFragment, isUnknown: Boolean) {
        actionTaker?.onInfoDialogOkClick(isUnknown)
    }

    /**
     * The update manager is created first because resumeInterruptedUpdate and checkForAppUpdate
     * both use it. When a NavigationActivity is already in memory, a contact id is held and a
     * static session token exists, the activity goes straight to main. That return skips the flag
     * restore and the update check.
     */
    override fun onActivityStateRestored(activityState: SignupState?) {
        super.onActivityStateRestored(activityState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        DCApplication.getInstance().prepareSession()
        if (NavigationActivity.getInMemoryCount() > 0 && contactId != null) {
            val token = BaseCheetahHostActivity.sessionToken
            if (token != null) {
                this.token = token
                val i = NavigationActivity.getInMemoryCount()
                Log.e("NavigationActivity", "Section A - ContactId: $contactId GetInMemory: $i")
                navigateToMain()
                return
            }
        }
        // Restores the flags with the same field mapping used by getCurrentActivityState.
        if (activityState != null) {
            registrationFlowStarted = activityState.phoneVerified
            flowType = activityState.flow
            progressVisible = activityState.termsAccepted
            loggingIn = activityState.emailVerified
            Log.e("NavigationActivity", "Section B $registrationFlowStarted")
        }

        contactId = session.getContactId()
        val isTokenSet = session.hasApiToken()
        firstEntrance = isTokenSet
        if (contactId != null && isTokenSet) {
            Log.e("NavigationActivity", "Section C - ContactId: $contactId IsTokenSet: $isTokenSet")
            hasSession = true
        } else {
            isInProgress = !registrationFlowStarted
            if (activityState == null) {
                isInProgress = true
                flowType = if (session.hasActivation())
                    SignupMode.Activation
                else SignupMode.Registration
            }
        }
        if (progressVisible) {
            showProgressDialog(this)
        }
        appPackageName = applicationContext.packageName
        DCApplication.getInstance().registerActivity(getHostActivity())
        // The update check runs once per process, because updateInProgress stays set across
        // recreations.
        if (!updateInProgress) {
            checkForAppUpdate()
        }
    }
}
