/*
 * Holds the icon text, title text and a ViewSwitcher for one grid tile, looked up once from
 * item_gridbutton so TileAdapter can bind without further lookups.
 */
package adapters

import android.view.View
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R

class CalendarHeaderHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: AppCompatTextView = itemView.findViewById(R.id.itv_icon)
    val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
    val switcher: ViewSwitcher = itemView.findViewById(R.id.view_switcher)
}
