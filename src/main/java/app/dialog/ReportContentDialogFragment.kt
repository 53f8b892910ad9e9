/*
 * Asks the user to confirm either reporting content or, when blockUser is true, blocking a user;
 * the flag picks the message, the title and the confirm button text. The caller supplies the
 * listener through setListener. Confirming calls onConfirm before dismissing, while cancelling
 * only cancels.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which
 * produces report mode.
 */
class ReportContentDialogFragment(private val blockUser: Boolean = false) : DialogFragment() {
    interface ReportListener {
        fun onConfirm()
    }

    private var listener: ReportListener? = null

    /**
     * This uses dismiss rather than cancel, so a confirmation does not reach any cancel handling.
     */
    private fun onConfirmClick(di: DialogInterface, i: Int) {
        listener?.onConfirm()
        di.dismiss()
    }

    private fun onCancelClick(di: DialogInterface, i: Int) {
        di.cancel()
    }

    fun setListener(l: ReportListener?) {
        listener = l
    }

    /**
     * Recreated by the fragment manager (after a rotation or process death), the dialog has no
     * listener to confirm to, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val builder = AlertDialog.Builder(requireActivity())

        val layout = inflater.inflate(R.layout.report_content_dialog, null)
        val contentTextView = layout.findViewById<TextView>(R.id.report_content_confirm_text)!!
        // The label starts as the report text and is swapped only in block mode. For example,
        // blockUser true puts block_user_button_name on the positive button.
        var buttonText: Int = R.string.report_content_button_name
        if (blockUser) {
            contentTextView.setText(R.string.block_user_confirm_message)
            builder.setTitle(resources.getString(R.string.block_user_dialog_title))
            buttonText = R.string.block_user_button_name
        } else {
            contentTextView.setText(R.string.report_content_confirm_message)
            builder.setTitle(resources.getString(R.string.report_content_dialog_title))
        }
        builder.setView(layout)
        builder.setIcon(DCApplication.getInstance().getAppIcon())
        builder.setPositiveButton(buttonText) { di, i -> onConfirmClick(di, i) }
        builder.setNegativeButton(R.string.cancel) { di, i -> onCancelClick(di, i) }
        return builder.create()
    }
}
