package com.seltetor.cheetahdirectoryandroidlib

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.contact.data.ContactHelper
import app.dialog.SimpleInfoDialogFragment.SimpleInfoDialogListener
import app.fragments.FragmentStateListener
import app.model.MessageKey
import app.directory.UserProfile
import app.groupsync.LogoutTask
import app.model.BaseModel
import app.model.FilterType
import app.network.request.RequestType
import app.network.request.TaskResult
import alerts.AlertPopupManager
import alerts.PopupAlertDialog
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.google.firebase.iid.FirebaseInstanceId
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM

/**
 * The main screen after sign-in. It hosts every screen through the navigation menu and its bases;
 * here are only the parts the bases leave to it: new intents, the comments screen, log-out and the
 * counters other components read.
 */
class NavigationActivity : PushNotificationsAwareActivity<UserProfile, BaseModel>(), PopupAlertDialog.PopupAlertListener,
    SimpleInfoDialogListener {

    override fun createDefaultPresenter(): app.directory.BaseModel = UserProfile()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inMemoryCount++
    }

    /** Popup alerts show over this screen while it is in front; the home page refreshes when due. */
    override fun onResume() {
        super.onResume()
        DCApplication.getInstance().registerActivity(this)
        actionTaker?.onActivityResumed()
    }

    /** OK on a popup alert: it is not shown again; the next due one is scheduled. */
    override fun onAlertAgreed(alert: AlertRM) {
        AlertPopupManager.markAgreed(alert)
        AlertPopupManager.setCurrentAlert(null)
        AlertPopupManager.showNextAlert()
    }

    /** Snooze: the alert shows again after its interval. */
    override fun onAlertSnoozed(alert: AlertRM) {
        AlertPopupManager.markSnoozed(alert)
        AlertPopupManager.setCurrentAlert(null)
        AlertPopupManager.showNextAlert()
    }

    override fun onDestroy() {
        inMemoryCount--
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /** A deep link or a reminder that arrives while this screen already runs. */
    fun handleIntent(intent: Intent) {
        val extras = intent.extras ?: return
        if (extras.containsKey("deep_link")) {
            handleDeepLink(extras, true)
        } else if (extras.containsKey("reminder_type")) {
            handleReminderIntent(extras, true)
        }
    }

    /** Opens the comments of a feed item; the result comes back in onActivityResult. */
    override fun showSubItem(item: AppSubItem, tag: String?) {
        val (firstName, lastName) = myNames()
        val intent = Intent(this, CommentsHostActivity::class.java)
            .putExtra("appId", item.applicationId.toString())
            .putExtra("uid", tag)
            .putExtra("extContactId", tag)
            .putExtra("groupName", item.postedToGroupName)
            .putExtra("filebucket_item_id", item.filebucket_item_id)
            .putExtra("appModel", AppDatabase.shared().applicationModel().getApplicationByApplicationId(item.applicationId))
            .putExtra("myContactId", contactId ?: -1L)
            .putExtra("token", sessionToken)
            .putExtra("firstName", firstName)
            .putExtra("lastName", lastName)
        startActivityForResult(intent, COMMENTS_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COMMENTS_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            actionTaker?.onLastComment(
                data.getIntExtra("howMany", 0),
                data.getStringExtra("lastComment"),
                data.getStringExtra("old_filebucket_item_id"),
                data.getStringExtra("filebucket_item_id")
            )
            // after a report or a block in the comments, the feed reloads (without the blocked user)
            if (data.getBooleanExtra("refresh_feed", false) || data.hasExtra("block_user_id")) {
                actionTaker?.onRefreshFeed(data.getStringExtra("block_user_id"))
            }
        }
    }

    /** A finished sync also goes to the current screen (FragmentStateListener), e.g. to end the feed's refresh. */
    override fun onSyncResult(intent: Intent?) {
        super.onSyncResult(intent)
        actionTaker?.onSyncCompletedUIThread(intent)
    }

    /** Log-out (confirmed in LogoutDialogFragment): unregister the push token and clear the session. */
    override fun onRefreshed() {
        // the device's push token, the one PushNotifications registered
        val pushToken = FirebaseInstanceId.getInstance().token
        launchTask(LogoutTask(getName(), contactId, pushToken))
    }

    override fun handleTaskResult(result: TaskResult) {
        if (result.requestType == RequestType.LogoutUser) {
            // the entry point forwards to a live host while this token is set
            sessionToken = null
            startActivity(
                Intent(this, DirectoryEntryPoint::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    /** The contact id serves as the sequence number. */
    override fun getSequenceNumber(): Long? = contactId

    /** The session token the screens sign their requests with (loaded with the contact id). */
    override fun getToken(): String? = sessionToken

    override fun getExtras(): Bundle? = savedState

    /** A screen's side form (the contacts filter) goes into the right drawer, not over the screen. */
    override fun showFragment(fragment: Fragment) {
        showRightMenuFragment(fragment)
    }

    override fun setItemAt(index: Int, filter: FilterType?) {
        selectFilter(index, filter)
    }

    /** The shown groups changed (a group switched on or off, or another group chosen). */
    override fun showEmpty() {
        notifyGroupsSynced()
    }

    /** Groups synced or another group chosen: the launcher reloads its group items, the current screen is told. */
    override fun onGroupsSynced() {
        (navMenu as? FragmentStateListener)?.onGroupsSyncCompletedUIThread()
        actionTaker?.onGroupsSyncCompletedUIThread()
    }

    /** The typed input goes to the current screen (e.g. a check-in code), which says whether the dialog closes. */
    override fun onDialogOkClick(dialog: DialogFragment?, input: String?): Boolean =
        actionTaker?.onDialogOkClick(dialog, input) ?: true

    // The buttons of the host's info dialogs (createEntry) go to the current screen.
    override fun onPositiveButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        actionTaker?.onPositiveButtonClicked(dialog, type)
    }

    override fun onNegativeButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        actionTaker?.onNegativeButtonClicked(dialog, type)
    }

    override fun onNeutralButtonClicked(dialog: DialogInterface, type: MessageKey?) {
        actionTaker?.onNeutralButtonClicked(dialog, type)
    }

    override fun getMyFirstName(): String? = myNames().first

    override fun getMyLastName(): String? = myNames().second

    private fun myNames(): Pair<String?, String?> {
        val names = contactId?.let { ContactHelper.getPairById(it) }
        return Pair(names?.first as String?, names?.second as String?)
    }

    companion object {
        private const val COMMENTS_REQUEST = 7
        private const val JOB_ID = 1001
        private var inMemoryCount = 0

        /** How many instances are alive; the entry point skips sign-in while one is. */
        @JvmStatic
        fun getInMemoryCount(): Int = inMemoryCount

        @JvmStatic
        fun getJobId(): Int = JOB_ID

        /** The name service results are routed back to (the activity's getName()). */
        @JvmStatic
        fun foregroundServiceOption(): String = NavigationActivity::class.java.name
    }
}
