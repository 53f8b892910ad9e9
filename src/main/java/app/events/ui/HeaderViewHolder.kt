/*
 * Holds the binding of one header row so the adapter can set its row item.
 */
package app.events.ui

import com.seltetor.cheetahdirectoryandroidlib.R
import app.databinding.ListItemEventHeaderBinding

class HeaderViewHolder(val binding: ListItemEventHeaderBinding) : EventViewHolder(binding.root) {
    companion object {

        private val layoutRes = R.layout.list_item_event_header
    }
}
