/*
 * Binds a nullable list of altbeacon Beacon readings to RecyclerView rows, one row per beacon in
 * list order, with BeaconViewHolder holding each row's text views. The owner supplies data through
 * setBeacons and setHighlighted and must call a notify method itself, since the setters only swap
 * references. Each row is tinted by comparing its beacon with the view model's closest beacon and
 * with the highlighted list.
 */
package beacon.debug.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.BeaconCheckinViewModel
import org.altbeacon.beacon.Beacon

internal class BeaconAdapter(
    private val inflater: LayoutInflater,
    private val vm: BeaconCheckinViewModel
) : RecyclerView.Adapter<BeaconViewHolder>() {
    /**
     * Null means nothing has been set yet; getItemCount then reports 0 rows.
     */
    private var beacons: List<Beacon>? = null
    private var highlightedBeacons: List<Beacon>? = null

    fun getBeacons(): List<Beacon>? = beacons
    fun setBeacons(beacons: List<Beacon>?) { this.beacons = beacons }
    fun setHighlighted(highlightedBeacons: List<Beacon>?) {
        this.highlightedBeacons = highlightedBeacons
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeaconViewHolder {
        val view = inflater.inflate(R.layout.list_item_beacon, parent, false)
        return BeaconViewHolder(view)
    }

    override fun onBindViewHolder(holder: BeaconViewHolder, position: Int) {
        // Tints are chosen in priority order: the closest beacon, matched by Bluetooth address, is
        // blue even when it is also highlighted; otherwise highlighted beacons, matched by
        // equality, are black and the rest are gray.
        beacons?.get(position)?.let { beacon ->
            if (beacon.bluetoothAddress == vm.closestBeacon.value?.bluetoothAddress) {
                tintViews(Color.BLUE, holder)
            } else if (highlightedBeacons?.contains(beacon) == true) {
                tintViews(Color.BLACK, holder)
            } else {
                tintViews(Color.GRAY, holder)
            }

            val manufacturerStr = ContactHandler.manufacturerCodeToName[beacon.manufacturer]
            holder.manufacturerView.text = manufacturerStr
            holder.uuidView.text = beacon.id1.toString()
            holder.majorView.text = beacon.id2.toString()
            holder.minorView.text = beacon.id3.toString()
            holder.bluetoothNameView.text = beacon.bluetoothName
            holder.bluetoothAddrView.text = beacon.bluetoothAddress
            // Uses two decimals in the default locale, so a distance of 1.2345 shows as 1.23
            // meters.
            holder.distanceView.text =
                "${String.format("%.2f", beacon.distance)} meters"
        }
    }

    override fun getItemCount(): Int =
        beacons?.size ?: 0

    /**
     * Every text view is recolored on each bind because a recycled holder still carries the
     * previous row's color.
     */
    fun tintViews(@ColorInt color: Int, holder: BeaconViewHolder) {
        holder.manufacturerView.setTextColor(color)
        holder.uuidView.setTextColor(color)
        holder.minorView.setTextColor(color)
        holder.majorView.setTextColor(color)
        holder.bluetoothNameView.setTextColor(color)
        holder.bluetoothAddrView.setTextColor(color)
        holder.distanceView.setTextColor(color)
    }
}
