/*
 * Caches the dot image button found by id, which DotAdapter rebinds with a click listener and a
 * drawable.
 */
package app.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R

class DotViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {
    val dotButton: AppCompatImageButton = view.findViewById(R.id.dot)
}
