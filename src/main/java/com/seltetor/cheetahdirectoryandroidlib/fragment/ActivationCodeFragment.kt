/*
 * Login-code screen of the registration flow. The typed code is trimmed and sent with the stored
 * activation credentials as a RegisterUserTask, and the reply comes back through onTaskCompleted.
 * A reply that carries a contact list opens a picker, and picking a contact resends the saved code
 * with that contact and its first group. A reply with a contact id and token records the login,
 * starts a full sync and asks the controller for the main screen; other replies show retry, expiry
 * or error dialogs. The code and contacts survive configuration changes through the
 * SettingsResponse pack/load pair.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import app.dialog.SimpleInfoDialogFragment
import dialog.ContactPickerDialog
import app.groupsync.RegisterUserTask
import app.model.MessageKey
import app.model.ScreenType
import app.model.SettingsResponse
import app.model.getContextColor
import app.network.request.PagedRequest
import app.network.request.RequestType
import app.network.request.TaskResult
import app.util.AnalyticsTracker
import app.util.AnalyticsTracker.EventType
import app.util.DialogHelper

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException

import contact.ContactData
import prefs.ConfigLoader
import prefs.PreferencesManager

class ActivationCodeFragment : BaseRegistrationFragment(), View.OnKeyListener {
    /**
     * Candidates from the last activation reply; onUserSelected indexes into this list by picker
     * position.
     */
    private var contacts: MutableList<ContactAndProps>? = null
    private var contactPickerDialog: ContactPickerDialog? = null

    private var codeInput: EditText? = null
    private var attachedInput: EditText? = null
    /**
     * Last code passed to activate. It is resent when a contact is picked, so the user does not
     * retype it.
     */
    private var code: String? = null
    private var contactId: Long? = null
    private var token: String? = null
    private val userPrefs = PreferencesManager()
    /**
     * Only recolors the next button by whether the field holds any text; it does not change
     * whether the button is clickable.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val clickHandle = nextButton ?: return
            if (editable.isNotEmpty()) {
                clickHandle.setTextColor(this@ActivationCodeFragment.getContextColor(
                    R.color.enabled_button))
            } else {
                clickHandle.setTextColor(this@ActivationCodeFragment.getContextColor(
                    R.color.disabled_button))
            }
        }
    }

    /**
     * Drops characters at or below a space from both ends, first scanning the start forward and
     * then the end backward, and activates only if something remains. Example: "  ab1 " stops with
     * i=2 and length=4, so "ab1" is sent. An empty or all-space field leaves an empty range and
     * returns without a request.
     */
    private fun submitTrimmedCode() {
        val input = codeInput
        val text = input?.text.toString()
        var i = 0
        var startFound = false
        var length = text.length - 1
        // Skip the code if nothing is left once surrounding whitespace is trimmed
        while (i <= length) {
            val isWhitespace = text[if (!startFound) i else length] <= ' '
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true
                } else {
                    i++
                }
            } else if (!isWhitespace) {
                break
            } else {
                length--
            }
        }
        if (text.subSequence(i, length + 1).toString().isEmpty()) {
            return
        }
        activate(text.subSequence(i, length + 1).toString(), null, null)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_authorization
    }

    override fun getFragmentType(): ScreenType {
        return ScreenType.Activation
    }

    override fun getName(): String {
        return "ActivationFragment"
    }

    override fun getScreenName(): String {
        return "Login Code"
    }

    override fun createStateWrapper(): SettingsResponse {
        return SettingsResponse()
    }

    override fun getProgressMessageRes(): Int {
        return R.string.register_waiting
    }

    /**
     * Restores what packNonConfigurationData stored: the code travels in the url field and the
     * contacts in entries.
     */
    override fun loadNonConfigurationData(myState: SettingsResponse?) {
        super.loadNonConfigurationData(myState)
        if (myState != null) {
            contacts = myState.entries as MutableList<ContactAndProps>?
            code = myState.url
        }
    }

    override fun setupViews(myState: SettingsResponse?) {
        super.setupViews(myState)
        // Without a stored activation a closing dialog is shown and none of the listeners below
        // are wired.
        if (!ensureRegistered()) {
            return
        }
        val input = codeInput
        input?.setOnKeyListener(this)
        val textView = codeInput
        // The IME next action is reported as handled whether or not a submission happens; any
        // other action falls through as unhandled.
        textView?.setOnEditorActionListener(TextView.OnEditorActionListener { textView1: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val nextButton = nextButton
                if (nextButton!!.isClickable) {
                    val activity = activity
                    if (activity != null) {
                        val fragment = isAdded
                        if (fragment) {
                            val inputMethodManager = requireActivity().getSystemService("input_method") as InputMethodManager
                            val editText = codeInput
                            inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
                            onNextClicked()
                        }
                    }
                }
                return@OnEditorActionListener true
            }
            false
        })
        val backButton = requireView().findViewById<Button>(R.id.bt_prev)!!
        // Back asks the controller to sync only while the controller is resumed; with no
        // controller the click does nothing.
        backButton.setOnClickListener { v ->
            controller?.let {
                if (!it.isResumed) {
                    return@setOnClickListener
                } else {
                    controller!!.sync()
                }
            }
        }
    }

    /**
     * The keyboard is hidden only while the button is clickable, but the code is submitted either
     * way.
     */
    override fun onNextClicked() {
        if (nextButton!!.isClickable) {
            val inputMethodManager = requireActivity().getSystemService("input_method") as InputMethodManager
            val editText = codeInput
            inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
        }
        submitTrimmedCode()
    }

    /**
     * Counterpart of loadNonConfigurationData; the two field mappings must stay in step.
     */
    override fun packNonConfigurationData(): SettingsResponse {
        val mySavedState = super.packNonConfigurationData()
        mySavedState.url = code
        mySavedState.entries = contacts
        return mySavedState
    }

    /**
     * Captures the code field and removes any click listener from the root view.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle)
        codeInput = onCreateView.findViewById<View>(R.id.edit_auth) as EditText?
        onCreateView.setOnClickListener(null)
        return onCreateView
    }

    override fun onInfoDialogGetHelpClick() {}
    override fun onInfoDialogOkClick(changeFragment: Boolean) {}
    /**
     * Submits only on the key-down event of the two accepted key codes; every other event is left
     * to other handlers.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != 0 || (keyCode != 23 && keyCode != 66)) {
            return false
        }
        onNextClicked()
        return true
    }

    /**
     * Every key is reported as handled; back additionally asks the controller to sync.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            controller?.sync()
        }
        return true
    }

    /**
     * The watcher is added here and removed in onStop, so each start/stop cycle registers it
     * exactly once.
     */
    override fun onStart() {
        super.onStart()
        attachedInput = requireView().findViewById<View>(R.id.edit_auth) as EditText
        if (attachedInput != null) {
            codeInput?.addTextChangedListener(textWatcher)
        }
    }

    override fun onStop() {
        if (attachedInput != null) {
            codeInput?.removeTextChangedListener(textWatcher)
        }
        super.onStop()
    }

    override fun onTaskCompleted(result: TaskResult) {
        // Only activation results are processed; other request types are ignored.
        if (result.getRequestType() === RequestType.Activation) {
            handleActivationResult(result as PagedRequest)
        }
    }

    /**
     * Called by the contact picker with the chosen position. It needs both the saved contacts and
     * the saved code, and it passes the first group's id when the contact has groups, else null.
     */
    override fun onUserSelected(which: Int) {
        if (contacts == null) {
            return
        }
        val contact = contacts!![which]
        var group: Group? = null
        if (contact.getGroups() != null && contact.getGroups().size > 0) {
            group = contacts!![which].getGroups().get(0) as Group
        }
        if (code != null) {
            activate(code!!,
                contact.contactId,
                if (contact.getGroups() != null && contact.getGroups().size > 0) group!!.groupId else null)
        }
    }

    /**
     * Saves the code for a later picker round and loads config; load failures are printed and
     * ignored. The request is built from the stored activation code and method, both asserted
     * non-null. The progress dialog stays up until handleActivationResult dismisses it.
     */
    private fun activate(code: String, contactId: Long?, groupId: Long?) {
        this.code = code
        try {
            ConfigLoader.load(activity)
        } catch (e: CheetahException) {
            e.printStackTrace()
        }
        val authCode = userPrefs.activationCode
        val activationMethod = userPrefs.activationMethod
        showProgressDialog()
        val request = RegisterUserTask(
            name,
            code,
            authCode!!,
            activationMethod!!,
            contactId, groupId
        )
        fragmentController?.launchTask(request)
        AnalyticsTracker.track(EventType.ACTIVATE)
    }

    /**
     * Decides the outcome from the reply's filter, and every path returns false. A null filter is
     * treated as a generic activation error.
     */
    private fun handleActivationResult(result: PagedRequest): Boolean {
        if (result.getFilter() == null) {
            val text = resources.getText(R.string.activation_err)
            DialogHelper.showRetryDialog(activity, text, "ActivationActivity")
            dismissProgress(false)
            AnalyticsTracker.track(EventType.ACTIVATION_FAILED)
            return false
        }
        // An empty filter with non-empty ContactData is a success. No contact list means the user
        // was identified; a list means the user must pick one.
        if (result.getFilter().isEmpty && !(result.getFilter()
                .getData() as ContactData).isEmpty)
        {
            if ((result.getFilter().getData() as ContactData).contacts == null) {
                // Without a contact list only a refresh reply is accepted; any other reply is
                // reported as a preferences error.
                if (!result.isRefresh) {
                    val text = resources.getText(R.string.activation_prefs_err)
                    DialogHelper.showRetryDialog(activity, text, "ActivationActivity")
                    dismissProgress(false)
                    AnalyticsTracker.track(EventType.ACTIVATION_FAILED)
                    return false
                }

                contactId = result.pageId
                token = result.cursor
                // A contact id that differs from the controller's sequence number clears the
                // stored sync state before the id is handed over.
                if (contactId != null && contactId != controller?.sequenceNumber) {
                    userPrefs.clearSyncState()
                }
                controller?.onContactIdReceived(contactId)
                controller?.onTokenReceived(token)

                AnalyticsTracker.track(EventType.ACTIVATION_COMPLETED)
                // Login is recorded and a full sync requested only when both id and token arrived.
                // The sync-reload flag is copied from the controller's extras and defaults to
                // false.
                if (contactId != null && token != null) {
                    userPrefs.recordUserDataLogin()
                    DCApplication.getInstance().onUserActivated()
                    val extras = controller!!.extras
                    val reqExtras = Bundle()
                    reqExtras.putString("token", token)
                    reqExtras.putLong("myContactId", contactId!!)
                    reqExtras.putBoolean(
                        "sync-reload",
                        extras.getBoolean("sync-reload", false)
                    )
                    SyncHelper.requestFullSync(
                        requireActivity().applicationContext,
                        reqExtras
                    )
                    controller?.onMainRequested()
                }
            } else {
                // Progress is dismissed before the picker appears; the user's choice arrives in
                // onUserSelected.
                contacts = (result.getFilter().getData() as ContactData).contacts as MutableList<ContactAndProps>?
                val activationMethod = userPrefs.activationMethod
                contactPickerDialog = ContactPickerDialog.newInstance(contacts, activationMethod)
                dismissProgress(false)
                contactPickerDialog?.show(parentFragmentManager, null)
            }
        } else {
            // Failure path: the filter's title becomes the message. A zero count with empty
            // ContactData is treated as an expired code, which shows only an info dialog.
            var errMsgText: CharSequence? = result.getFilter().getTitle()
            if (result.getFilter().getCount() != 0) {
                errMsgText = result.getFilter().getTitle()
            } else if (result.getFilter().getData() != null) {
                if ((result.getFilter().getData() as ContactData).isEmpty) {
                    val codeExpiredText = resources.getText(R.string.login_code_expired)
                    dismissProgress(false)
                    SimpleInfoDialogFragment.newInstance(null, codeExpiredText.toString(), "OK", null, null, MessageKey.CODE_EXPIRED).show(
                        parentFragmentManager, "simple"
                    )
                    return false
                }
            }

            // Falls back to a generic parser error when the reply gave no title.
            if (errMsgText == null) {
                errMsgText = resources.getText(R.string.feed_parser_unknown_err)
            }
            dismissProgress(false)
            AnalyticsTracker.track(EventType.ACTIVATION_FAILED)
            // Count -117 routes the message through the fragment controller. Any other failure
            // dismisses an open picker, resyncs the controller if the filter is empty, and offers
            // a retry.
            if (result.getFilter().getCount() == -117) {
                fragmentController?.showErrorMessage(errMsgText.toString())
            }
            else {
                contactPickerDialog?.dismiss()
                if (result.getFilter().isEmpty()) {
                    controller?.sync()
                }
                DialogHelper.showRetryDialog(activity, errMsgText, "ActivationActivity")
            }
        }
        return false
    }

    /**
     * True when preferences hold an activation; otherwise shows a dialog that also finishes the
     * activity.
     */
    private fun ensureRegistered(): Boolean {
        if (!userPrefs.hasActivation()) {
            DialogHelper.showDialogAndFinish(
                activity,
                resources.getText(R.string.activation_need_reg), "ActivationActivity"
            )
            return false
        }
        return true
    }
    companion object ActivationCodeFragmentFactory
}
