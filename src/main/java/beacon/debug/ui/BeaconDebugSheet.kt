/*
 * Shows a full-height bottom sheet listing the beacons seen while it is open. Each LiveData update
 * of the view model's current beacons is merged into an accumulated, distance-sorted list that is
 * stored back in the view model. That list is read as an RxJava Flowable, sampled once per second
 * and pushed into BeaconAdapter on the main thread, with the current scan highlighted. A switch
 * mirrors the view model's debugCheckOn flag, which decides whether the list keeps refreshing.
 * Views and the adapter are created in onCreateView, which must run before onViewCreated wires
 * them up.
 */
package beacon.debug.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.toPublisher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.BeaconCheckinViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class BeaconDebugSheet : BottomSheetDialogFragment() {
    private val disposables = CompositeDisposable()
    private val viewModel by activityViewModels<BeaconCheckinViewModel>()

    private lateinit var rvBeacons: RecyclerView
    private lateinit var adapter: BeaconAdapter
    private lateinit var switchOnOff: SwitchMaterial

    /**
     * With fit-to-contents off and the state set to expanded, the sheet opens at full height
     * instead of a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.run {
                isFitToContents = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater
        .inflate(
            R.layout.beacon_debug_modal_bottom_sheet,
            container,
            false
        )
        .apply {
            findViewById<ImageButton>(R.id.bt_close)?.setOnClickListener {
                dismissOnClick()
            }
            // These lateinit fields are read in onViewCreated; touching them before onCreateView
            // runs throws.
            switchOnOff = findViewById(R.id.sw_on_off)
            rvBeacons = findViewById(R.id.rv_beacons)
            adapter = BeaconAdapter(inflater, viewModel)
        }

    override fun onDestroy() {
        super<BottomSheetDialogFragment>.onDestroy()
        // Resets the list to empty rather than null, so a later sheet starts with no beacons and
        // goes through the observer's merge branch.
        viewModel.allBeaconsDetected.value = emptyList()
        // clear disposes the sampling subscription while leaving the composite usable.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        switchOnOff.run {
            isChecked = viewModel.debugCheckOn
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.debugCheckOn = isChecked
            }
        }

        rvBeacons.run {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@BeaconDebugSheet.adapter
            setNestedScrollingEnabled(true)
        }

        val currBeaconObs = viewModel.currBeaconsDetected
        currBeaconObs.observe(this) {
            val allBeaconDetectedSet = viewModel
                .allBeaconsDetected
                .value

            if (allBeaconDetectedSet == null) {
                // Initially no data has been collected
                viewModel.allBeaconsDetected.value =
                    it?.toList()?.sortedBy { beacon -> beacon.distance }
            } else {
                // The current readings come first in the union, so when beacons compare equal, the
                // fresh reading and its distance are kept. For example, accumulated [A at 2.0 m]
                // plus current {B at 0.5 m} gives [B, A]. A null current value leaves the
                // accumulated list unchanged.
                val allBeaconsSet = it?.toSet()
                val allBeaconsAcc = allBeaconsSet?.plus(allBeaconDetectedSet)
                if (allBeaconsAcc != null) {
                    viewModel.allBeaconsDetected.value =
                        allBeaconsAcc.toList().sortedBy { beacon -> beacon.distance }
                }
            }
        }
        // sample emits at most the latest list in each one-second window, which limits full
        // redraws. observeOn moves delivery to the main thread because the adapter and
        // RecyclerView are touched.
        val subscription = Flowable.fromPublisher(viewModel.allBeaconsDetected.toPublisher(this))
            .sample(1L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // With debug checking off, the list is only filled while it is still empty.
                if (!viewModel.debugCheckOn && (adapter.getBeacons()?.size ?: 0) != 0) {
                    return@subscribe
                }

                adapter.setBeacons(it)

                // The adapter draws rows that appear in the latest scan in black.
                adapter.setHighlighted(
                    viewModel.currBeaconsDetected.value?.toList()
                )

                // The setters only replace references, so every row must be rebound here.
                adapter.notifyDataSetChanged()
            }, ErrorLogger)
        subscription.addTo(disposables)
    }

    /**
     * Errors from the stream are logged under the BeaconDebug tag rather than thrown.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e("BeaconDebug", "${t.message}", t)
        }
    }

    /**
     * Dismisses even after state has been saved, without throwing.
     */
    private fun dismissOnClick() =
        dismissAllowingStateLoss()

    companion object
}
