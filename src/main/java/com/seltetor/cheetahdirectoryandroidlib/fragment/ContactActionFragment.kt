/*
 * Base fragment that turns a tapped contact attribute into an outgoing action. Phone entries open
 * a call-or-text picker, email entries start a send intent, and social entries open the matching
 * network through SocialIntentHelper. Every dialog goes through buildDialog, which keeps at most
 * one AlertDialog in the shared dialog field. launchIntent builds SMS, call or email intents, asks
 * for CALL_PHONE before calling, and shows an error dialog when no activity can handle the intent.
 * clickState is set on each click that hits a ComplexAttribute and cleared once an action starts
 * or a dialog is cancelled or dismissed.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import app.adapters.CompositeAdapter
import app.adapters.DialogListAdapter
import app.contact.data.DialogController
import app.contact.data.SocialAttributeIndex
import app.contact.data.SocialIntentHelper
import app.dialog.PermissionDialogFragment
import app.fragments.DirectoryFragment
import app.model.BaseModel
import app.util.AnalyticsTracker
import app.util.AppUtils
import app.util.ClickEventType
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage

abstract class ContactActionFragment<FT : BaseModel> : DirectoryFragment<FT>() {
    /**
     * Set to LIST_CLICK in onListItemClicked; nulled when an intent is started, a dialog is
     * cancelled, the error dialog's OK is pressed, or a phone choice is handled.
     */
    @JvmField protected var clickState: ClickEventType? = null
    /**
     * The dialog last created by buildDialog. Several paths null it so a later buildDialog does
     * not try to dismiss a stale instance.
     */
    @JvmField protected var dialog: AlertDialog? = null
    @JvmField protected var adapter: CompositeAdapter? = null
    @JvmField protected var contactHandler: DialogController? = null
    var emptyView: View? = null
        private set
    @JvmField protected var dialogMode: Int = 0
    @JvmField protected var pendingData: String = ""

    override fun restoreState(myState: BaseModel?) {
        // requireView throws IllegalStateException if this runs before the view exists, so
        // restoreState must only be called while the fragment has a view.
        emptyView = requireView().findViewById(android.R.id.empty)
        super.restoreState(myState)
    }

    /**
     * Returns true when the permission is already granted. Otherwise it shows a non-cancelable
     * PermissionDialogFragment and returns false, and callers such as launchIntent must stop
     * without acting.
     */
    open fun ensurePermission(permission: String, message: String?): Boolean {
        val granted = requireActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            val permissionDialog = PermissionDialogFragment.newInstance(message, arrayOf(permission))
            permissionDialog.setCancelable(false)
            permissionDialog.show(parentFragmentManager, "permissionDialog")
            return false
        }
        return true
    }

    /**
     * Goes through buildDialog, so it replaces any dialog still showing; its OK button clears both
     * dialog and clickState.
     */
    private fun showNoAppError() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(resources.getString(R.string.no_application_to_handle))
            .setCancelable(false)
            .setPositiveButton("Ok") { dialog, _ ->
                dialog.dismiss()
                this.dialog = null
                clickState = null
            }
        buildDialog(builder)
    }

    /**
     * Only sets the view on the builder, so the caller still has to pass it to buildDialog. Each
     * row is a pair of attribute name and value, built on the assumption that the values line up
     * index by index with atr. For example, a row ["Mobile", "555-0100"] launches d with
     * "555-0100" when tapped.
     */
    protected fun showActionPicker(builder: AlertDialog.Builder, atr: List<ComplexAttribute>, d: ContactAction?) {
        val array = AppUtils.getAttributeValues(atr)
        val data = arrayListOf<Array<String>>().apply {
            array.forEachIndexed { i, value ->
                add(arrayOf(AppUtils.getAttributeNameById(atr[i].category, atr[i].attributeTypeId), value.toString()))
            }
        }
        val pickerView = LayoutInflater.from(activity).inflate(
            R.layout.pick_action_dialog,
            requireView().findViewById(R.id.dialog_root),
            false
        )
        val actionList = pickerView.findViewById<ListView>(R.id.dialog_list)
        val dialogAdapter = CompositeAdapter()
        dialogAdapter.addAdapter(DialogListAdapter(activity, R.layout.pick_action_item, data))
        actionList.adapter = dialogAdapter
        actionList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    dialog = null
                }
            }
            // Element 1 of the picked row is the value; element 0 is only the display name.
            val pickedAdapter = parent.adapter as CompositeAdapter
            val pickedValue = pickedAdapter.getItem(position) as Array<String>
            launchIntent(d, pickedValue[1])
        }
        builder.setView(pickerView)
    }

    val listView: ListView
        get() = requireView().findViewById<View>(android.R.id.list) as ListView

    protected open fun onDialogCancelled() = Unit

    /**
     * Dismisses a showing dialog before replacing it. The cancel listener resets clickState and
     * then calls the onDialogCancelled hook for subclasses.
     */
    fun buildDialog(builder: AlertDialog.Builder) {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                dialog = null
            }
        }
        builder.setOnCancelListener {
            clickState = null
            onDialogCancelled()
        }
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Builds one intent per action, and a null type shows the error dialog instead. For SMS,
     * dashes are stripped: "555-01-00" becomes "smsto:5550100". For calls, a missing permission
     * returns before tracking or launching.
     */
    protected fun launchIntent(type: ContactAction?, data: String?) {
        var intent: Intent? = null
        if (activity == null) {
            return
        }
        when (type) {
            ContactAction.CALL_INTENTS_SMS -> {
                AnalyticsTracker.track(AnalyticsTracker.EventType.SMS)
                val str = Regex("-")
                intent = Intent(Intent.ACTION_SENDTO, ("smsto:" + data?.let { str.replace(it, "") }).toUri())
            }
            ContactAction.CALL_INTENTS_PHONE -> {
                val message = String.format(
                    resources.getString(R.string.perm_phone_message),
                    DCApplication.getInstance().getAppName()
                )
                if (!ensurePermission(Manifest.permission.CALL_PHONE, message)) {
                    return
                }
                AnalyticsTracker.track(AnalyticsTracker.EventType.CALL)
                intent = Intent(Intent.ACTION_CALL, ("tel:$data").toUri())
            }
            ContactAction.CALL_INTENTS_EMAIL -> {
                AnalyticsTracker.track(AnalyticsTracker.EventType.SEND_EMAIL)
                intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(data))
            }
            else -> showNoAppError()
        }
        // startActivity throws ActivityNotFoundException when no app matches; in that case
        // clickState is not cleared here but by the error dialog's OK button. When the intent is
        // null, clickState is still cleared without starting anything.
        try {
            if (activity != null) {
                if (intent != null) {
                    startActivity(intent)
                }
                clickState = null
            }
        } catch (e: ActivityNotFoundException) {
            showNoAppError()
        }
    }

    /**
     * A showing dialog is dismissed but the field is kept, a non-showing one is just dropped from
     * the field, and dialogMode is reset only when no dialog is held.
     */
    protected fun dismissDialog() {
        val current = dialog
        if (current != null) {
            if (current.isShowing) {
                current.dismiss()
            } else {
                dialog = null
            }
        } else {
            dialogMode = 0
        }
    }

    // True when the display height exceeds 2.2 times two 120 dp rows
    protected fun isSmallScreen(): Boolean {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // If dpToPx(120) returns 240, the threshold is 240 × 2.2 × 2 = 1056 px, so a display 1920
        // px tall returns true.
        return BitmapStorage.dpToPx(120).toDouble() * 2.2 * 2.0 < metrics.heightPixels.toDouble()
    }

    protected fun onListItemClicked(listPosition: Int) {
        // Rows that are not ComplexAttribute, such as other adapter content, return before
        // clickState is touched.
        if (adapter == null || adapter?.getItem(listPosition) !is ComplexAttribute) {
            return
        }
        val complexAttribute = adapter?.getItem(listPosition) as? ComplexAttribute
        // The category is lowercased with the app locale before it is compared with the category
        // labels.
        val lowerCase = complexAttribute?.category?.lowercase(DCApplication.locale)
        clickState = ClickEventType.LIST_CLICK
        when (lowerCase) {
            SocialAttributeIndex.AttributeCategory.PHONE.label -> {
                val builder = AlertDialog.Builder(requireActivity())
                // Item order matters: index 0 means call and index 1 means text, as
                // handlePickAction expects.
                builder.setTitle(resources.getString(R.string.contact_activity_pick_action))
                    .setItems(
                        arrayOf(
                            resources.getString(R.string.contact_activity_call),
                            resources.getString(R.string.contact_activity_text)
                        )
                    ) { dialog, which ->
                        handlePickAction(this, complexAttribute, dialog, which)
                    }
                buildDialog(builder)
            }
            SocialAttributeIndex.AttributeCategory.EMAIL.label -> {
                launchIntent(ContactAction.CALL_INTENTS_EMAIL, complexAttribute?.value)
            }
            SocialAttributeIndex.AttributeCategory.SOCIAL.label -> {
                // A null or unlisted network does nothing, and clickState stays LIST_CLICK.
                val socialNetwork = SocialAttributeIndex.getSocialNetwork(complexAttribute)
                socialNetwork?.let { network ->
                    complexAttribute?.let { attr ->
                        try {
                            when (network) {
                                SocialAttributeIndex.SocialNetwork.FACEBOOK -> SocialIntentHelper.openFacebookProfile(attr.value, activity)
                                SocialAttributeIndex.SocialNetwork.SKYPE -> SocialIntentHelper.openSkypeChat(attr.value, activity)
                                SocialAttributeIndex.SocialNetwork.X -> SocialIntentHelper.openTwitterProfile(attr.value, activity)
                                SocialAttributeIndex.SocialNetwork.LINKEDIN -> SocialIntentHelper.openLinkedInProfile(attr.value, activity)
                                else -> Unit
                            }
                        } catch (e: ActivityNotFoundException) {
                            showNoAppError()
                        }
                    }
                }
            }
        }
    }

    /**
     * The three actions launchIntent can build an intent for.
     */
    enum class ContactAction {
        CALL_INTENTS_SMS, CALL_INTENTS_PHONE, CALL_INTENTS_EMAIL
    }

    companion object {
        private const val REQUEST_CODE = 1

        /**
         * Clears clickState and the dialog field before launching, so launchIntent and any later
         * buildDialog start fresh. A which other than 0 or 1 only dismisses.
         */
        private fun handlePickAction(fragment: ContactActionFragment<*>, attribute: ComplexAttribute?, dialog: DialogInterface?, which: Int) {
            fragment.clickState = null
            fragment.dialog = null
            dialog?.dismiss()
            when (which) {
                0 -> fragment.launchIntent(ContactAction.CALL_INTENTS_PHONE, attribute?.value)
                1 -> fragment.launchIntent(ContactAction.CALL_INTENTS_SMS, attribute?.value)
            }
        }
    }
}
