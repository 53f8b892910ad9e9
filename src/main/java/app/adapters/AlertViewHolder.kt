/*
 * Holds the alert card's icon, title, content and card views. They are looked up by id once, when
 * the holder is created, so that AlertAdapter can rebind them cheaply.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.mikepenz.iconics.view.IconicsTextView

class AlertViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {
    val alertIcon : IconicsTextView = view.findViewById(R.id.alert_icon)
    val titleView : TextView = view.findViewById(R.id.title)
    val contentView : TextView = view.findViewById(R.id.content)
    val cardView : CardView = view.findViewById(R.id.card)
}
