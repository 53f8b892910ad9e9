/*
 * Asks the user to confirm logging out, naming the app in the message. The host activity must
 * implement LogoutListener; otherwise onAttach rethrows the ClassCastException with a readable
 * message. The Logout button calls onLogout, while Cancel just cancels.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class LogoutDialogFragment : DialogFragment() {
    interface LogoutListener {
        fun onLogout()
    }

    private var listener: LogoutListener? = null

    private fun cancelDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // This runs on every attach, including after recreation, so the listener is taken from
            // the new host without any saved state.
            listener = context as LogoutListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ILogoutDialogListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.logout_dialog_msg, DCApplication.getInstance().getAppName()))
            .setPositiveButton(R.string.logout_dialog_logout) { dialog, which ->
                listener?.onLogout()
            }
            .setNegativeButton(R.string.logout_dialog_cancel) { di, i -> cancelDialog(di, i) }
        val ret = builder.create()
        ret.setCancelable(false)
        return ret
    }
}
