/*
 * Dialog fragment that shows one popup alert with an OK button and, optionally, a snooze button.
 * newInstance packs the alert's texts, pk and dismissible flag into the arguments. onCreate
 * registers the alert as AlertPopupManager's current alert, and the buttons dismiss the dialog and
 * pass the alert, looked up again by pk, to the hosting activity's listener. The Realm used for
 * those lookups opens with the instance and closes in onDestroy.
 */
package alerts

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import io.realm.Case
import io.realm.Realm

/**
 * Should only be shown for in a calling [android.app.Activity] which is an [PopupAlertListener].
 */
class PopupAlertDialog : DialogFragment() {

    /**
     * Opened when the fragment object is constructed and closed in onDestroy, so findAlert may
     * only run between the two.
     */
    private var realm: Realm = Realm.getDefaultInstance()

    private var listener: PopupAlertListener? = null

    private fun findAlert(): AlertRM? {

        // The pk is matched case-insensitively against AlertRM.pk.
        val alertPk = arguments?.getString(KEY_ALERT_PK)
        return realm.where(AlertRM::class.java)
            .equalTo("pk", alertPk, Case.INSENSITIVE)
            .findFirst()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // If the activity does not implement PopupAlertListener, the listener stays null and
            // the buttons only dismiss and clear the current alert.
            listener = if (it is PopupAlertListener) it else {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marking the alert as current makes AlertPopupManager hold back other alerts while this
        // dialog exists.
        AlertPopupManager.setCurrentAlert(findAlert())
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout's own background define the
        // dialog's look.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_popup_alert, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Extract the strings from the arguments bundle
        val titleText = requireArguments().getString(KEY_TITLE_TEXT).orEmpty()
        val messageText = requireArguments().getString(KEY_MESSAGE_TEXT).orEmpty()
        // Bundle.getString with a default returns the default for a missing or null value, so a
        // null agreeButtonTxt falls back to label_ok.
        val okText = requireArguments().getString(KEY_OK_TEXT, getString(R.string.label_ok))
        val snoozeText = requireArguments().getString(KEY_SNOOZE_TEXT, getString(R.string.label_snooze))
        val isDismissible = requireArguments().getBoolean(KEY_IS_DISMISSIBLE, false)

        // Set the texts in the views
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)!!
        tvTitle.text = titleText

        val tvMessage = view.findViewById<AppCompatTextView>(R.id.tv_message)!!
        tvMessage.text = messageText

        val btnOk = view.findViewById<AppCompatButton>(R.id.btn_ok)!!
        btnOk.text = okText

        btnOk.setOnClickListener { onOkClicked(it) }

        val btnSnooze = view.findViewById<AppCompatButton>(R.id.btn_snooze)!!
        // Without the dismissible flag the snooze button is removed, and because newInstance sets
        // isCancelable to false, OK is the only way out.
        if (isDismissible) {
            btnSnooze.text = snoozeText
            btnSnooze.setOnClickListener { onSnoozeClicked(it) }
        } else {
            btnSnooze.visibility = View.GONE
        }
    }

    private fun onOkClicked(view: View) {

        // OK always dismisses, even when the alert can no longer be found.
        dismiss()
        // The elvis branch runs when the alert is gone or the listener is null, since let then
        // yields null. Either way the current alert is cleared.
        findAlert()?.let {
            listener?.onAlertAgreed(it)
        } ?: AlertPopupManager.setCurrentAlert(null)
    }

    private fun onSnoozeClicked(view: View) {

        dismiss()
        findAlert()?.let {
            listener?.onAlertSnoozed(it)
        } ?: AlertPopupManager.setCurrentAlert(null)
    }

    interface PopupAlertListener {

        fun onAlertAgreed(alert: AlertRM)

        fun onAlertSnoozed(alert: AlertRM)
    }

    companion object {

        private const val KEY_TITLE_TEXT = "key_title_text"
        private const val KEY_MESSAGE_TEXT = "key_msg_text"
        private const val KEY_OK_TEXT = "key_ok_text"
        private const val KEY_SNOOZE_TEXT = "key_snooze_text"
        private const val KEY_ALERT_PK = "key_alert_pk"
        private const val KEY_IS_DISMISSIBLE = "key_is_dismissible"

        fun newInstance(alert: AlertRM, isDismissible: Boolean): PopupAlertDialog {

            // Set the strings into the arguments bundle
            val args: Bundle = Bundle()
            args.putString(KEY_TITLE_TEXT, alert.title)
            // A null description is stored as an empty string.
            args.putString(KEY_MESSAGE_TEXT, alert.desc ?: "")
            args.putString(KEY_OK_TEXT, alert.agreeButtonTxt)
            args.putString(KEY_SNOOZE_TEXT, alert.snoozeButtonTxt)
            args.putString(KEY_ALERT_PK, alert.pk)
            args.putBoolean(KEY_IS_DISMISSIBLE, isDismissible)

            val dialog = PopupAlertDialog()
            // Back presses and outside touches will not close the dialog; only the buttons call
            // dismiss.
            dialog.isCancelable = false
            dialog.arguments = args

            return dialog
        }
    }
}
