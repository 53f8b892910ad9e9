package app.calendar

import app.feed.FeedItem
import org.ocpsoft.prettytime.PrettyTime
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date line of a comment: its UTC date (summary) told relative to now, like the feed rows; the
 * server's own date text (headline) when the UTC date is missing or unreadable.
 */
object FeedDateFormatter {

    @JvmStatic
    fun format(item: FeedItem): String? {
        val utc = item.summary ?: return item.headline
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            PrettyTime(Locale.US).format(parser.parse(utc))
        } catch (e: ParseException) {
            item.headline
        }
    }
}
