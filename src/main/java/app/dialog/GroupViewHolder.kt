/*
 * Caches the tv_name view of an item_group row, looked up once, for GroupAdapter to fill on each
 * bind.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R

class GroupViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val nameView = view.findViewById<AppCompatTextView>(R.id.tv_name)
}
