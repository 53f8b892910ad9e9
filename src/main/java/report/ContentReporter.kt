/*
 * Attaches a report or block popup menu to a content view and carries the chosen action through a
 * confirmation dialog. bindReportClick builds a ReportMenuListener, and picking a menu item calls
 * openConfirmDialog, which installs a ReportConfirmListener on ReportContentDialogFragment. Each
 * hop passes the same content details along unchanged; only the names change: messageId becomes
 * contentId, hideToken becomes reportHash, and hideLabel becomes reportLabel. On confirm, a report
 * is sent as a ReportRequest through host.launchTask, while a block refreshes or navigates the
 * host locally.
 */
package report

import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import com.seltetor.cheetahdirectoryandroidlib.R
import app.dialog.ReportContentDialogFragment
import app.groupsync.ReportRequest
import app.network.request.TaskResult
import app.ui2.MainView
import app.util.AppUtils
import app.util.DeviceInfo

class ContentReporter {

    companion object {

        @JvmStatic
        fun newInstance(): ContentReporter {
            return ContentReporter()
        }
    }

    fun showResultToast(activity: FragmentActivity?, result: TaskResult) {
        if (!result.isSuccess) {
            // The message depends only on result.isSuccess.
            Toast.makeText(activity, R.string.report_content_error, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, R.string.report_content_success, Toast.LENGTH_LONG).show()
        }
    }

    class ReportConfirmListener(
            private val host: MainView,
            private val isReport: Boolean,
            private val contentId: Long,
            private val reportHash: String,
            private val reportLabel: String,
            private val contentType: String?,
            private val viewType: Long,
            private val threadParentId: Long?,
            private val subject: String?,
            private val previewText: String?,
            private val authorId: String?,
            private val authorName: String?

    ) : ReportContentDialogFragment.ReportListener {

        /**
         * Runs after the user confirms. With no network it only shows a toast, and when the
         * activity is not allowed it returns with no feedback.
         */
        override fun onConfirm() {

            // check network connection
            // ignore if no network
            if (!AppUtils.isNetworkAvailable(host.hostActivity)) {
                Toast.makeText(
                        host.hostActivity,
                        host.hostActivity.resources.getString(R.string.spotitemslist_check_connection),
                        Toast.LENGTH_LONG
                ).show()
                return
            }

            // check if parent activity allowed
            if (!DeviceInfo.getInstance().isActivityAllowed(host.hostActivity)) {
                return
            }

            if (isReport) {

                // The first argument is the name of the host's current item, not a value passed
                // into this listener.
                val reportRequest = ReportRequest(
                        host.currentItem.name,
                        contentId,
                        reportHash,
                        reportLabel,
                        contentType,
                        viewType,
                        threadParentId,
                        subject,
                        previewText,
                        authorId,
                        authorName
                )

                // The request is handed to host.launchTask; this class does not send it
                // itself.
                host.launchTask(reportRequest)

            } else {

                // A block needs an author id; if authorId is null nothing happens and no toast is
                // shown.
                authorId?.let {
                    // "P" refreshes the current item's feed with the author id, and "C" navigates
                    // to the author id and then refreshes. Any other label skips straight to the
                    // success toast.
                    when (reportLabel) {
                        "P" -> {
                            host.currentItem.onRefreshFeed(it)
                        }
                        "C" -> {
                            host.navigateTo(it)
                            host.refresh()
                        }
                    }
                    Toast.makeText(
                            host.hostActivity,
                            R.string.block_user_success,
                            Toast.LENGTH_LONG
                    ).show()
                }

            }
        }
    }

    public class ReportMenuListener(

            private val contentReporter: ContentReporter,
            private val host: MainView,
            private val contentId: Long,
            private val reportHash: String,
            private val reportLabel: String,
            private val contentType: String?,
            private val viewType: Long,
            private val threadParentId: Long?,
            private val subject: String?,
            private val previewText: String?,
            private val authorId: String?,
            private val authorName: String?

    ) : PopupMenu.OnMenuItemClickListener {

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            var doReport: Boolean? = null
            // Report sets the flag to true, block sets it to false, and any other item leaves it
            // null.
            when (item?.itemId) {
                R.id.menu_report_content -> {
                    doReport = true
                }
                R.id.menu_block_user -> {
                    doReport = false
                }
            }
            doReport?.also {
                contentReporter.openConfirmDialog(
                        it,
                        host,
                        contentId,
                        reportHash,
                        reportLabel,
                        contentType,
                        viewType,
                        threadParentId,
                        subject,
                        previewText,
                        authorId,
                        authorName
                )
                // Because also is inline, this returns from onMenuItemClick and marks the click as
                // handled.
                return true
            }
            // Items other than report and block are not consumed.
            return false
        }
    }

    fun bindReportClick(
            host: MainView?,
            mainView: View,
            messageId: Long,
            hideToken: String,
            currentUserId: String?,
            hideLabel: String,
            contentType: String?,
            viewType: Long,
            threadParentId: Long?,
            subject: String?,
            previewText: String?,
            authorId: String?,
            authorName: String?) {

        mainView.setOnClickListener { view ->
            if (view == null) { return@setOnClickListener }
            // Clicks are ignored when there is no host or the host is not resumed.
            host?.takeIf { it.isResumed }?.let {

                val reportMenu = PopupMenu(it.hostActivity, view)
                reportMenu.setOnMenuItemClickListener(
                        ReportMenuListener(
                                this,
                                it,
                                messageId,
                                hideToken,
                                hideLabel,
                                contentType,
                                viewType,
                                threadParentId,
                                subject,
                                previewText,
                                authorId,
                                authorName
                        )
                )
                reportMenu.inflate(R.menu.report_content_menu)

                // users cannot block themselves
                currentUserId?.takeIf { it == authorId }?.let {
                    // The menu must already be inflated for findItem to find the block item. A
                    // null currentUserId never disables it.
                    val menuItem = reportMenu.menu.findItem(R.id.menu_block_user)
                    menuItem?.isEnabled = false
                }
                reportMenu.show()
            }
        }
    }

    private fun openConfirmDialog(

            isReport: Boolean,
            host: MainView,
            messageId: Long,
            hideToken: String,
            hideLabel: String,
            contentType: String?,
            viewType: Long,
            threadParentId: Long?,
            subject: String?,
            previewText: String?,
            authorId: String?,
            authorName: String?
    ) {
        // The dialog receives the inverse of isReport, so the argument is true for a block.
        val reportDialog = ReportContentDialogFragment(!isReport)
        reportDialog.setListener(
                ReportConfirmListener(
                        host,
                        isReport,
                        messageId,
                        hideToken,
                        hideLabel,
                        contentType,
                        viewType,
                        threadParentId,
                        subject,
                        previewText,
                        authorId,
                        authorName
                )
        )
        // The dialog is shown on the host activity's support fragment manager with the tag
        // "Confirm".
        reportDialog.show(host.hostActivity.supportFragmentManager, "Confirm")
    }
}
