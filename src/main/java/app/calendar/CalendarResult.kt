package app.calendar

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate

/**
 * The events of the map screen as CalendarViewModel groups them: all of them, by date, by map
 * coordinate, by coordinate and date string, and the rows a coordinate's bottom sheet lists (a
 * header per date followed by that date's events).
 */
data class CalendarResult(
    val allEvents: List<AppSubItem.WithCalPagingInfo>,
    val eventsByDate: Map<String, List<AppSubItem.WithCalPagingInfo>>,
    val eventsByCoordinateItems: Map<Coordinate, List<AppSubItem.WithCalPagingInfo>>,
    val eventsByCoordinateAndDate: Map<Coordinate, Map<String, List<AppSubItem.WithCalPagingInfo>>>,
    val eventsByCoordinate: Map<Coordinate, List<CalendarListRow>>
)
