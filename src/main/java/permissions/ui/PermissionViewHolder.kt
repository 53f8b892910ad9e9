/*
 * Holds the views of one permission row in a RecyclerView, looked up once when the holder is
 * created so binding code can reach them directly.
 */
package permissions.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R

internal class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The !! makes construction throw if the inflated row lacks any of these ids, so each row
     * layout must contain all eight views.
     */
    val continueButton: Button = itemView.findViewById<Button>(R.id.bt_continue)!!
    val deniedButton: Button = itemView.findViewById<Button>(R.id.bt_denied)!!
    val description: TextView = itemView.findViewById<TextView>(R.id.tv_desc)!!
    val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
    val title: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
    val separator: View = itemView.findViewById<View>(R.id.top_separator)!!
    val grantedText: TextView = itemView.findViewById<TextView>(R.id.tv_granted)!!
    val deniedText: TextView = itemView.findViewById<TextView>(R.id.tv_denied)!!
}
