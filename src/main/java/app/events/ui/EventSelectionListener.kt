/*
 * Wraps a lambda so data-bound layouts can call onEventSelected with the chosen calendar item.
 */
package app.events.ui

import app.calendar.CalendarItem

class EventSelectionListener {
    private val block: (CalendarItem) -> Unit

    constructor(block: (CalendarItem) -> Unit) {
        this.block = block
    }

    fun onEventSelected(event: CalendarItem) {
        block.invoke(event)
    }
}
