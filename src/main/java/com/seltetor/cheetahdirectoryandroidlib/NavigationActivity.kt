package com.seltetor.cheetahdirectoryandroidlib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.contact.data.ContactHelper
import app.directory.UserProfile
import app.groupsync.LogoutTask
import app.model.BaseModel
import app.model.FilterType
import app.network.request.RequestType
import app.network.request.TaskResult
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData

/**
 * The main screen after sign-in. It hosts every screen through the navigation menu and its bases;
 * here are only the parts the bases leave to it: new intents, the comments screen, log-out and the
 * counters other components read.
 */
class NavigationActivity : PushNotificationsAwareActivity<UserProfile, BaseModel>() {

    override fun createDefaultPresenter(): app.directory.BaseModel = UserProfile()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inMemoryCount++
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

    /** Log-out (confirmed in LogoutDialogFragment): unregister the push token and clear the session. */
    override fun onRefreshed() {
        // the push token is unregistered in the form PushNotifications registered it (decrypted)
        val pushToken = UserAccountData.instance().getEncryptedToken()?.let { DCApplication.getInstance().getCrypto().decrypt(it) }
        registerListener(LogoutTask(getName(), contactId, pushToken))
    }

    override fun handleTaskResult(result: TaskResult) {
        if (result.requestType == RequestType.LogoutUser) {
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

    override fun showFragment(fragment: Fragment) {
        addFragment(fragment, fragment.javaClass.simpleName)
    }

    override fun setItemAt(index: Int, filter: FilterType?) {
        selectFilter(index, filter)
    }

    /** The shown groups changed (a group switched on or off, or another group chosen). */
    override fun showEmpty() {
        notifyGroupsSynced()
    }

    /** The address input is accepted as typed and the dialog closes. */
    override fun onDialogOkClick(dialog: DialogFragment?, input: String?): Boolean = true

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
