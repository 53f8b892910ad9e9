/*
 * Holds the seven text views of one beacon row. They are found once per holder, so BeaconAdapter
 * can set text and color on each bind without searching the view tree again.
 */
package beacon.debug.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R

class BeaconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val manufacturerView: TextView =
        view.findViewById(R.id.tv_bt_manufacturer)
    val uuidView: TextView =
        view.findViewById(R.id.tv_uuid)
    val minorView: TextView =
        view.findViewById(R.id.tv_minor)
    val majorView: TextView =
        view.findViewById(R.id.tv_major)
    val bluetoothAddrView: TextView =
        view.findViewById(R.id.tv_bt_addr)
    val bluetoothNameView: TextView =
        view.findViewById(R.id.tv_bt_name)
    val distanceView: TextView =
        view.findViewById(R.id.tv_distance)
}
