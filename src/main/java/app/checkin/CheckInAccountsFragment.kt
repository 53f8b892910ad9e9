/*
 * Shows the accounts passed in through arguments, lets the user tick some of them, and submits the
 * ticked ones as one check-in or check-out task. readArguments fills the fields from the bundle
 * that newInstance builds. onStateBound wires the views and observes one of two view-model items,
 * chosen by isFromScanning. Each emission goes to updateCheckInItem, which stores the item and
 * fills the list and button label. A button click builds a CheckInTask through the fragment
 * controller, and onTaskCompleted turns its result into a success or error dialog, so nothing can
 * be submitted before the first item arrives.
 */
package app.checkin

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CheckInAccountAdapter
import app.groupsync.CheckInTask
import app.model.BaseModel
import app.model.ScreenType
import app.model2.SelectableItem
import app.network.request.CheckInRequest
import app.network.request.TaskResult
import app.util.CheckInAction
import app.util.CheckInMessages
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.google.gson.Gson
import org.altbeacon.beacon.Beacon
import java.util.LinkedList

class CheckInAccountsFragment : BeaconFragment<BaseModel>(), View.OnClickListener {

    private var recyclerView: RecyclerView? = null
    private var hintView: TextView? = null
    private var checkInButton: Button? = null
    /**
     * Latest item from the observed source; null until the first emission, and while null a click
     * submits nothing.
     */
    private var checkInItem: CheckInItem? = null

    /**
     * Parsed in readArguments from the JSON written by newInstance; submitSelectedAccounts reads
     * each element's isChecked flag from this same array.
     */
    private var accounts: Array<SelectableItem>? = null
    private var code: String? = null
    private var extUserId: String? = null

    private var checkInType: CheckInAction? = null
    /**
     * Argument flag; the hint, button label and success action only use it when isFromScanning is
     * true.
     */
    private var isCheckedIn = false
    private var isCheckedOut = false
    private var isFromScanning = false

    override fun getLayoutResId(): Int = R.layout.fragment_checkin_account_listing

    override fun onStateBound(myState: BaseModel) {
        super.onStateBound(myState)

        checkInButton = requireView().findViewById(R.id.check_in_button)
        hintView = requireView().findViewById(R.id.hint)

        // Example: scanning with isCheckedIn true shows the check-out hint; not scanning with
        // checkInType CheckIn shows the check-in hint, and any other checkInType, null included,
        // shows the check-out hint.
        if (isFromScanning) {
            hintView?.setText(if (isCheckedIn) R.string.self_checkin_accounts_hint_out else R.string.self_checkin_accounts_hint_in)
        } else {
            hintView?.setText(if (checkInType === CheckInAction.CheckIn) R.string.self_checkin_accounts_hint_in else R.string.self_checkin_accounts_hint_out)
        }

        checkInButton?.setOnClickListener(this)

        recyclerView = requireView().findViewById(R.id.recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        // Both sources feed updateCheckInItem, so the rest of the screen does not care which one
        // was chosen.
        val data = if (isFromScanning) {
            viewModel.checkInAdminItem
        } else {
            viewModel.checkInItem
        }

        // Bound to the view lifecycle, so emissions stop reaching the views once they are
        // destroyed.
        data.observe(viewLifecycleOwner) { updateCheckInItem(it) }
    }

    private fun onCheckButtonClick() {
        submitSelectedAccounts()
    }

    override fun getFragmentType(): ScreenType? {
        return ScreenType.SelectCheckInAccounts
    }

    override fun getName() = "SelectCheckInAccounts"

    override fun getSubtitle() = getString(R.string.checkin_title)

    override fun onClick(view: View) {
        onCheckButtonClick()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    /**
     * A null emission clears the stored item but leaves the list and button as they were.
     */
    private fun updateCheckInItem(checkInItem: CheckInItem?) {
        this.checkInItem = checkInItem
        if (checkInItem == null) {
            return
        }

        // The adapter is rebuilt on every non-null emission, always from the same accounts array.
        recyclerView?.adapter = CheckInAccountAdapter(accounts)

        // Outside scanning, the label follows the server item's is_checked_in; when scanning, it
        // follows the argument flag instead.
        if (!isFromScanning) {
            checkInButton?.setText(
                if (checkInItem.is_checked_in) {
                    R.string.check_out_button
                } else {
                    R.string.check_in_button
                }
            )
        } else {
            checkInButton?.setText(if (isCheckedIn) R.string.check_out_button else R.string.check_in_button)
        }
    }

    /**
     * Precondition: every result delivered here is a CheckInRequest, since the cast throws
     * otherwise.
     */
    override fun onTaskCompleted(result: TaskResult) {
        dismissPDialog()
        handleCheckInResult(result as CheckInRequest)
    }

    private fun handleCheckInResult(result: CheckInRequest) {
        // On success, scanning mode reports the opposite of isCheckedIn (true gives CheckOut),
        // while other modes report result.place. A failure passes place, title and count to the
        // error dialog.
        if (result.isSuccess) {
            val type = checkInItem?.type
            if (isFromScanning) {
                CheckInMessages.showSuccessDialog(
                    fragmentController,
                    if (isCheckedIn) CheckInAction.CheckOut else CheckInAction.CheckIn,
                    type
                )
            } else {
                CheckInMessages.showSuccessDialog(fragmentController, result.place, type)
            }

            // Refreshes only after success, so a failed attempt leaves the current screen state in
            // place.
            fragmentController?.refresh()
        } else {
            CheckInMessages.showErrorDialog(
                fragmentController,
                result.place,
                result.title,
                result.count
            )
        }
    }

    private fun submitSelectedAccounts() {
        val item = checkInItem ?: return
        initDialog()
        val items = LinkedList<SelectableItem>()

        // Keeps the ticked accounts in their original order; a null array gives an empty list.
        for (a in accounts ?: emptyArray()) {
            if (a.isChecked) {
                items.add(a)
            }
        }

        val d = fragmentController ?: return

        // The beacon, location and ids come from the view model, and the sequence number and token
        // come from the controller at submit time.
        val task = CheckInTask(
            getName(),
            item,
            viewModel.lastLocation,
            viewModel.closestBeacon.value as Beacon?,
            code,
            d.sequenceNumber,
            d.token,
            checkInType,
            item.type,
            items,
            extUserId
        )

        d.launchTask(task)
    }

    override fun createStateWrapper(): BaseModel {
        return BaseModel()
    }

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)

        if (args == null) {
            return
        }

        // newInstance serializes a null array as JSON null, which parses back to null here.
        accounts =
            Gson().fromJson(
                args.getString(Constant.ACCOUNT),
                Array<SelectableItem>::class.java
            )
        code = args.getString(Constant.CODE)
        // The ids are stored on the view model rather than in fields of this fragment.
        viewModel.registrationId = args.getLong(Constant.REGISTRATION_ID)
        viewModel.applicationId = args.getLong(Constant.APPLICATION_ID)
        extUserId = args.getString(Constant.EXT_USER_ID)
        // An absent key yields null, which the hint logic treats like CheckOut.
        checkInType = args.getSerializable(Constant.CHECK_IN_TYPE) as CheckInAction?
        isCheckedIn = args.getBoolean(Constant.IS_CHECKED_IN)
        isCheckedOut = args.getBoolean(Constant.IS_CHECKED_OUT)
        isFromScanning = args.getBoolean(Constant.IS_FROM_SCANNING)

        // Sets the beacon only when one was passed, so an existing value is kept otherwise.
        if (args.containsKey(Constant.CLOSEST_BEACON)) {
            viewModel.closestBeacon.value = args.getParcelable(Constant.CLOSEST_BEACON)
        }
    }

    /**
     * Bundle keys shared by newInstance and readArguments; both sides use these constants, so each
     * key has a single definition.
     */
    object Constant {
        const val ACCOUNT = "accounts"
        const val CODE = "code"
        const val APPLICATION_ID = "applicationId"
        const val REGISTRATION_ID = "registrationId"
        const val EXT_USER_ID = "ext_user_id"
        const val CLOSEST_BEACON = "closest_beacon"
        const val CHECK_IN_TYPE = "check_in_type"
        const val IS_CHECKED_IN = "is_checked_in"
        const val IS_CHECKED_OUT = "is_checked_out"
        const val IS_FROM_SCANNING = "is_from_scanning"
    }

    companion object Factory {
        fun newInstance(
            accounts: Array<SelectableItem>?,
            code: String?,
            applicationId: Long,
            registrationId: Long,
            beacon: Beacon?,
            extUserId: String?,
            checkInType: CheckInAction?,
            isCheckedIn: Boolean,
            isCheckedOut: Boolean,
            isFromScanning: Boolean
        ): CheckInAccountsFragment {
            val b = Bundle()

            // Accounts travel as a JSON string rather than as parcelables.
            b.putString(Constant.ACCOUNT, Gson().toJson(accounts))
            b.putString(Constant.CODE, code)
            b.putBoolean(Constant.IS_CHECKED_IN, isCheckedIn)
            b.putBoolean(Constant.IS_CHECKED_OUT, isCheckedOut)
            b.putBoolean(Constant.IS_FROM_SCANNING, isFromScanning)

            b.putLong(Constant.APPLICATION_ID, applicationId)
            b.putLong(Constant.REGISTRATION_ID, registrationId)
            b.putString(Constant.EXT_USER_ID, extUserId)
            b.putSerializable(Constant.CHECK_IN_TYPE, checkInType)

            // Stored only when non-null, which matches the containsKey check in readArguments.
            if (beacon != null) {
                b.putParcelable(Constant.CLOSEST_BEACON, beacon)
            }
            val fragment = CheckInAccountsFragment()
            fragment.arguments = b
            return fragment
        }
    }
}
