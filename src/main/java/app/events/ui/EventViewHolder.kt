/*
 * Common base type that lets the adapter treat header and event holders alike.
 */
package app.events.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class EventViewHolder(root: View) : RecyclerView.ViewHolder(root) {
}
