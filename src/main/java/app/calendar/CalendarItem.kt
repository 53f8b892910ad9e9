package app.calendar

import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate

/** An event that the map and the event lists show: where it is, its name and its day. */
interface CalendarItem {
    val coordinate: Coordinate
    val dateStr: String?
    val eventName: String?
    val latitude: Double
    val longitude: Double
    val locationName: String?
}
