/*
 * Binds check-in rows the same way as the calendar list: bindDate writes alternating colored day
 * headers, and bindItem shows a check-in item's title and a status line with an icon. The status
 * comes from the item's checked-in and checked-out flags and from where the current time falls
 * between its UTC start and end. The constructor loads theme colors, and the companion object
 * holds the shared formatters.
 */
package app.calendar

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import app.holders.DescriptionHolder
import app.holders.TitleHolder
import app.util.AppUtils
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A null activity or theme leaves all three colors at 0.
 */
class CheckInItemBinder(activity: Activity?) {
    private var bgColorEven = 0
    private var bgColorOdd = 0
    private var textColor = 0
    private var calendar: Calendar? = null
    private val util = CTU()
    private var now: Date? = null

    init {
        loadColors(activity)
        initTime()
    }

    private fun loadColors(activity: Activity?) {
        val colors = intArrayOf(R.attr.topTextsBackgroundColor1, R.attr.topTextsBackgroundColor2, R.attr.topTextColor)
        if (activity == null) return
        if (activity.theme == null) return
        val a = activity.theme.obtainStyledAttributes(colors)
        bgColorEven = ContextCompat.getColor(activity, a.getResourceId(0, -1))
        bgColorOdd = ContextCompat.getColor(activity, a.getResourceId(1, -1))
        textColor = ContextCompat.getColor(activity, a.getResourceId(2, -1))
        a.recycle()
    }

    private fun initTime() {
        calendar = Calendar.getInstance()
        now = Date()
    }

    fun bindDate(holder: DescriptionHolder, item: CheckInItem.WithCalPagingInfo, position: Int) {
        if (item.main_date == null) return
        // Returns early without a main_date. Otherwise it follows the calendar header rule, using
        // the local formatter when non_null_date equals utc_date. A parse failure clears the title
        // text.
        val dateFormat = if (item.non_null_date == item.utc_date) dateFormatLocal else dateFormatUtc
        if (position % 2 == 0) {
            holder.title.setBackgroundColor(bgColorEven)
        } else {
            holder.title.setBackgroundColor(bgColorOdd)
        }
        holder.title.setTextColor(textColor)
        try {
            val inst = util.yyyy_MM_dd__HHmmss__UTC.parse(item.non_null_date)
            if (inst != null) {
                holder.title.text = dateFormat.format(inst)
            }
        } catch (ex: ParseException) {
            holder.title.text = null
        }
    }

    /**
     * Only a DescriptionHolder is filled, and times are always shown in the device's local zone.
     */
    fun bindItem(holder: TitleHolder?, item: CheckInItem.WithCalPagingInfo, res: Resources, showTopLine: Boolean) {
        val i = item.checkInItem
        if (holder !is DescriptionHolder) return
        holder.itemView.tag = i
        val dateFormat = dateTimeFormatLocal
        if (showTopLine) {
            holder.topLine.setVisibility(View.VISIBLE)
        } else {
            holder.topLine.setVisibility(View.GONE)
        }
        holder.bottomSpacer.setVisibility(View.VISIBLE)
        // A fresh time taken on each bind decides whether check-in is open.
        val nowDate = Date()
        val start = i.getCheckInTimeUTC(util.yyyy_MM_dd__HHmmss__UTC)
        val end = i.getCheckInEndTimeUTC(util.yyyy_MM_dd__HHmmss__UTC)
        var startStr: String? = null
        var endStr: String? = null
        // Both strings are formatted only when start and end both parsed. Otherwise they stay
        // null.
        if (start != null && end != null) try {
            startStr = dateFormat.format(start)
            endStr = dateFormat.format(end)
        } catch (ex: Exception) {
            ErrorReporter.recordException(ex)
        }
        var text: String? = null
        // Once checked in, an IN_ONLY item or one already checked out shows a locked icon with
        // "attendance recorded". Otherwise a stopwatch icon shows that the user is still checked
        // in.
        if (i.is_checked_in) {
            if (i.type === CheckInItem.ServerCheckInType.IN_ONLY || i.is_checked_out) {
                holder.image.setImageResource(R.drawable.locked)
                text = res.getString(R.string.checkin_attendance_recorded)
            } else {
                holder.image.setImageResource(R.drawable.stopwatch)
                text = res.getString(R.string.you_are_checked_in)
            }
        } else {
            if (end != null && nowDate.before(end)) {
                // The window is open when the current time is before end and either there is no
                // start or the current time is after it. Exactly at start it shows "opens on", and
                // exactly at end it counts as closed.
                if (start == null || nowDate.after(start)) {
                    holder.image.setImageResource(R.drawable.pin)
                    text = res.getString(R.string.check_in_is_open)
                } else {
                    holder.image.setImageResource(R.drawable.locked)
                    text = res.getString(R.string.check_in_opens_on) + " " + startStr
                }
            } else {
                holder.image.setImageResource(R.drawable.locked)
                // Without both times parsed, endStr is null and the line shows "?" in place of the
                // closing time.
                text = res.getString(R.string.checkin_closed_at_line, endStr ?: "?")
            }
        }
        holder.description.text = text
        if (i.name != null) {
            val titleHtml = AppUtils.fromHtml(i.name)
            holder.title.text = titleHtml
        } else {
            holder.title.text = null
        }
        holder.description.setTextColor(DCApplication.getColorCompat(R.color.calendarTextColor))
    }

    /**
     * Shared by all instances. The local formatters fix the device time zone at class
     * initialization.
     */
    companion object {
        private val dateFormatUtc: SimpleDateFormat
        private val dateTimeFormatUtc: SimpleDateFormat
        private val dateFormatLocal: SimpleDateFormat
        private val dateTimeFormatLocal: SimpleDateFormat

        init {
            dateFormatUtc = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
            dateTimeFormatUtc = SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.US)
            dateFormatLocal = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
            dateTimeFormatLocal = SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.US)
            dateFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"))
            dateTimeFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"))
            dateFormatLocal.setTimeZone(Calendar.getInstance().timeZone)
            dateTimeFormatLocal.setTimeZone(Calendar.getInstance().timeZone)
        }
    }
}
