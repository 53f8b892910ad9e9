package app.calendar

/** One row of an event list: a day header (header set) or an event (item set). */
data class CalendarListRow(val header: String? = null, val item: CalendarItem? = null) {
    val event: CalendarItem?
        get() = item

    val headerText: String?
        get() = header
}
