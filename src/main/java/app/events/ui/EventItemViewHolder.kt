/*
 * Holds the binding of one event row so the adapter can set its event item.
 */
package app.events.ui

import com.seltetor.cheetahdirectoryandroidlib.R
import app.databinding.ListItemEventBinding

class EventItemViewHolder(val binding: ListItemEventBinding) : EventViewHolder(binding.root) {
    companion object {

        private val layoutRes = R.layout.list_item_event
    }
}
