/*
 * Builds an informational dialog showing the app's name, version and icon, plus one layout section
 * shown only when the preferences flag isStgState is set. Everything is assembled in
 * onCreateDialog from the inflated about_this_app_dialog layout. The single OK button only cancels
 * the dialog, so nothing is reported back to the host.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import prefs.PreferencesManager

class AboutDialogFragment  : DialogFragment() {
    companion object {

        @JvmStatic
        val newInstance: AboutDialogFragment
            get() = AboutDialogFragment()
    }

    private fun cancelDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preferences = PreferencesManager()
        val inflater = requireActivity().layoutInflater
        val builder = AlertDialog.Builder(requireActivity())
        // The layout is inflated with a null parent because AlertDialog supplies its own container
        // through setView.
        val layout = inflater.inflate(R.layout.about_this_app_dialog, null)
        val stgLay = layout.findViewById<View>(R.id.ll_staged)!!
        if (preferences.isStgState)
            stgLay.visibility = View.VISIBLE
        else
            stgLay.visibility = View.GONE

        val appName = layout.findViewById<TextView>(R.id.app_name)!!
        appName.setText(DCApplication.getInstance().getAppName())
        val appVersion = layout.findViewById<TextView>(R.id.app_version)!!
        appVersion.setText(AppUtils.getAppVersionInfo())
        builder.setView(layout)
        builder.setTitle(resources.getString(R.string.menu_about))
        builder.setIcon(DCApplication.getInstance().getAppIcon())
        builder.setPositiveButton(R.string.dialog_get_ok_btn) { di, i -> cancelDialog(di, i) }
        return builder.create()
    }
}
