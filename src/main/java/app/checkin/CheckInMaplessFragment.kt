/*
 * Runs a check-in screen without a map that relies on beacons: when its views are bound it starts
 * a pulsing animation, and submissions are checked only against beacon presence. submitCode stops
 * with a message when no code was given, no beacon is nearby and the item requires a beacon.
 * Otherwise it launches a CheckInTask built the same way as on the map screen, with CheckOut for
 * an item that is checked in and CheckIn for any other.
 */
package app.checkin

import android.os.Bundle
import android.view.KeyEvent
import app.groupsync.CheckInTask
import app.model.BaseModel
import app.model.MessageKey
import app.model.ScreenType
import app.util.CheckInAction
import com.seltetor.cheetahdirectoryandroidlib.R
import pl.bclogic.pulsator4droid.library.PulsatorLayout

class CheckInMaplessFragment : BaseCheckInFragment<BaseModel>() {

    override fun isLocationAllowed(): Boolean {
        // enabled is only initialised to false in this class, so this screen reports location as
        // not allowed.
        return enabled;
    }

    override fun getTitle(): String {
        return "Check In Details"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_checkin_mapless
    }

    override fun createStateWrapper(): BaseModel {
        return BaseModel()
    }

    override fun getFragmentType(): ScreenType {
        return ScreenType.CheckInMapless
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    private var enabled: Boolean = false;

    override fun bindViews() {
        super.bindViews()
        // requireView needs the view to exist, so the pulsator is found and started only after the
        // base class has bound the views.
        val pulsator = requireView().findViewById<PulsatorLayout>(R.id.pulsator);
        pulsator.start();
    }

    override fun submitCode(code: String?) {
        val checkInItem = checkInItem ?: return
        val root = mainView ?: return
        val action = CheckInAction.fromItem(checkInItem)
        // A beacon requirement is checked only when no code was given and no beacon is nearby; a
        // code or a nearby beacon skips the check.
        if (code == null && viewModel.closestBeacon.value == null) {
            val isBeaconRequiredResult = checkInItem.isBeaconRequired(action)
            if (isBeaconRequiredResult) {
                root.createEntry(
                    getString(R.string.beacon_required_title), getString(R.string.beacon_required_msg),
                    getString(R.string.dialog_get_ok_btn),
                    null, null,
                    MessageKey.CHECKIN_INFO)
                return
            }
        }
        initDialog()
        root.launchTask(
            CheckInTask(
                name,
                checkInItem,
                viewModel.lastLocation,
                viewModel.closestBeacon.value,
                code,
                root.sequenceNumber,
                root.token,
                if (checkInItem.is_checked_in())
                    CheckInAction.CheckOut
                else CheckInAction.CheckIn,
                checkInItem.type,
                null,
                sourceKey
            )
        )
    }

    companion object Factory {
        /**
         * Puts both ids into the arguments under the same keys that the map screen's factory uses.
         */
        fun newInstance(
            applicationId: Long,
            registrationId: Long
        ): CheckInMaplessFragment {
            val args = Bundle()
            args.putLong("registrationId", registrationId)
            args.putLong("applicationId", applicationId)
            val instance = CheckInMaplessFragment()
            instance.arguments = args
            return instance
        }
    }

}
