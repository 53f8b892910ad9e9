/*
 * Fills rows of a calendar list: bindDate writes a day header into a TitleHolder, and bindItem
 * fills an EventHolder with time, duration, plain-text description, title and a registration
 * marker. The constructor reads three theme colors and records the current time once, and both
 * methods rely on that state. Dates come from parsing a stored UTC timestamp with CTU's
 * yyyy_MM_dd__HHmmss__UTC pattern and formatting it again through formatters held in the companion
 * object. The marker reflects either attendance or the item's RegistrationStatus, and any event
 * dated before the stored time is shown as past.
 */
package app.calendar

import android.app.Activity
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.credentials.RegistrationStatus
import app.holders.EventHolder
import app.holders.TitleHolder
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage
import app.util.AppUtils
import app.util.ErrorReporter
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import com.google.common.base.CharMatcher
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * If activity is null or has no theme, the three colors stay 0, so headers get a transparent
 * background and transparent text.
 */
class CalendarListBinder(activity: Activity?) {
    private var bgColorEven = 0
    private var bgColorOdd = 0
    private var textColor = 0
    private var calendar: Calendar? = null
    /**
     * Set once in initTime, so bindItem judges past events against the time this binder was built,
     * not the time a row is bound.
     */
    private var now: Date? = null

    init {
        loadColors(activity)
        initTime()
    }

    private fun initTime() {
        calendar = Calendar.getInstance()
        now = Date()
    }

    fun bindDate(holder: TitleHolder, withCalPagingInfo: AppSubItem.WithCalPagingInfo, position: Int) {
        val mlp = holder.title.layoutParams as ViewGroup.MarginLayoutParams
        // The first header sits flush at the top, and every later header gets a 10 dp gap above
        // it. This runs before the null check so the margin is always refreshed.
        if (position == 0) {
            mlp.topMargin = 0
        } else {
            mlp.topMargin = BitmapStorage.dpToPx(10)
        }
        // With no main_date the method returns before touching text or colors, so a reused holder
        // keeps whatever it showed before.
        if (withCalPagingInfo.main_date == null) {
            return
        }
        // When non_null_date equals utc_date the local-zone formatter is used; otherwise the UTC
        // one is used.
        val dateFormat = if (withCalPagingInfo.non_null_date == withCalPagingInfo.utc_date) dateFormatLocal else dateFormatUtc
        // Even positions take the first theme color and odd positions the second, so headers
        // alternate.
        if (position % 2 == 0) holder.title.setBackgroundColor(bgColorEven) else holder.title.setBackgroundColor(bgColorOdd)
        holder.title.setTextColor(textColor)
        try {
            // A parse failure clears the title. A null result leaves the old text in place.
            val inst = util.yyyy_MM_dd__HHmmss__UTC.parse(withCalPagingInfo.non_null_date)
            if (inst != null) {
                holder.title.text = dateFormat.format(inst)
            }
        } catch (ex: ParseException) {
            holder.title.text = null
        }
    }

    /**
     * Returns at once unless the holder is an EventHolder and the row carries an appSubItem.
     */
    fun bindItem(holder: TitleHolder?, withCalPagingInfo: AppSubItem.WithCalPagingInfo, res: Resources, isAttending: Boolean, showTopLine: Boolean) {
        val item = withCalPagingInfo.appSubItem
        if (holder !is EventHolder) return
        if (item == null) return
        // Stores the item on the row view so code holding only the view can get it back.
        holder.itemView.tag = item
        // isDateInUTC true selects timeFormatLocal and false selects timeFormatUtc.
        val dateFormat = if (item.isDateInUTC) timeFormatLocal else timeFormatUtc
        if (showTopLine) {
            holder.topLine.setVisibility(View.VISIBLE)
        } else {
            holder.topLine.setVisibility(View.GONE)
        }
        holder.topTextInclude.setVisibility(View.GONE)
        holder.bottomSpacer.setVisibility(View.VISIBLE)
        val datePrefix = res.getString(R.string.event_date_prefix)
        val dateStr = item.getDateInstUTC(util.yyyy_MM_dd__HHmmss__UTC)
        var date: String? = null
        // Formatting errors are reported and leave date null, so the row then shows only the
        // prefix.
        if (dateStr != null) try {
            date = dateFormat.format(dateStr)
        } catch (ex: Exception) {
            ErrorReporter.recordException(ex)
        }
        if (holder.eventDate != null) {
            if (date == null) {
                holder.eventDate.text = datePrefix
            } else {
                // The time is lowercased, so "10:30 AM" from the US-locale formatter appears as
                // "prefix 10:30 am".
                holder.eventDate.text = datePrefix + " " + date.lowercase(Locale.getDefault())
            }
        }
        if (item.isHas_options) {
            holder.eventDuration.text = res.getString(R.string.event_has_options)
        } else if (holder.eventDuration != null) {
            // A null or zero length clears the duration text rather than showing an empty
            // duration.
            if (item.length_minutes == null) {
                holder.eventDuration.text = null
            } else if (item.length_minutes != null && item.length_minutes == 0L) {
                holder.eventDuration.text = null
            } else {
                try {
                    // For example, 90 minutes gives "1h 30m" and 1565 minutes gives "1d 2h 5m".
                    holder.eventDuration.text = res.getString(R.string.event_duration, formatDuration(item.length_minutes ?: 0L))
                } catch (ex: NumberFormatException) {
                    holder.eventDuration.text = res.getString(R.string.event_duration, "" + item.length_minutes)
                }
            }
        }
        if (holder.eventDescription != null) {
            var s = item.description
            if (s != null) {
                // The first pass always runs. The loop below adds at most 10 more passes, and only
                // while the text still holds both a '<' and a '>'.
                s = AppUtils.fromHtml(s).toString()
                // Nested escaping may need several passes to turn into plain text
                var cnt = 0
                while (cnt < 10) {
                    if (s!!.contains("<") && s.contains(">")) {
                        s = AppUtils.fromHtml(s).toString()
                    } else {
                        break
                    }
                    ++cnt
                }
                s = CharMatcher.inRange('\uffff'.minus(15), '\uffff').removeFrom(s)
                // Newlines become spaces so the description reads as one run of text.
                s = s.replace("\n", " ")
                // Trim characters up to and including the space from both ends
                var start = 0
                var end = s.length - 1
                var once = false
                // The loop first advances start past leading chars at or below ' ', then sets once
                // and walks end back past trailing ones. For "  ab \t", start stops at 2 and end
                // at 3, giving "ab". An all-blank or empty string ends with start past end, giving
                // "".
                while (start <= end) {
                    val ch = s[if (once) end else start]
                    val wm = ch <= ' '
                    if (!once) {
                        if (wm) {
                            start++
                        } else {
                            once = true
                        }
                    } else {
                        if (wm) {
                            end--
                        } else {
                            break
                        }
                    }
                }
                s = s.subSequence(start, end + 1).toString()
            }
            holder.eventDescription.text = s
        }
        if (item.name != null) {
            val text = AppUtils.fromHtml(item.name)
            holder.title.text = text
        } else {
            holder.title.text = null
        }
        holder.eventDescription.setTextColor(ContextCompat.getColor(DCApplication.getInstance(), R.color.calendarTextColor))
        holder.eventDate.setTextColor(ContextCompat.getColor(DCApplication.getInstance(), R.color.dateTextColor))
        holder.eventDuration.setTextColor(ContextCompat.getColor(DCApplication.getInstance(), R.color.durationTextColor))
        holder.calendarMarker.setTextColor(ContextCompat.getColor(DCApplication.getInstance(), R.color.calendarMarkerTextColor))
        if (holder.calendarMarker != null) {
            // For an attended event, only WAITING_LIST gets the yellow wait marker. Every other
            // status is shown as attending in green.
            if (isAttending) {
                if (item.status === RegistrationStatus.WAITING_LIST) {
                    holder.calendarMarker.visibility = View.VISIBLE
                    holder.calendarMarker.setText(R.string.calendar_listing_marker_wait_list)
                    holder.calendarImage.visibility = View.VISIBLE
                    holder.calendarImage.setImageResource(R.drawable.cal_wait)
                    holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_yellow))
                } else {
                    holder.calendarMarker.visibility = View.VISIBLE
                    holder.calendarMarker.setText(R.string.calendar_listing_marker_attending)
                    holder.calendarImage.visibility = View.VISIBLE
                    holder.calendarImage.setImageResource(R.drawable.cal_attending)
                    holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_green))
                }
            } else {
                var typeToProcess = item.status
                // The event time is parsed with the no-time-zone pattern, and if it falls before
                // now the real status is replaced by PAST whatever it was.
                val eventDate = item.getDateInstNoTZ(util.yyyy_MM_dd__HHmmss__NoTZ)
                if (eventDate != null) {
                    if (eventDate.before(now)) {
                        typeToProcess = RegistrationStatus.PAST
                    }
                }
                // Each branch sets marker text, icon and tint. Visibility is set once after the
                // when, so every branch ends up visible.
                when (typeToProcess) {
                    RegistrationStatus.PAST -> {
                        holder.calendarMarker.setText(R.string.past)
                        holder.calendarImage.setImageResource(R.drawable.cal_past)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.calendarPast))
                    }
                    RegistrationStatus.REGISTERED -> {
                        holder.calendarMarker.setText(R.string.calendar_listing_marker_attending)
                        holder.calendarImage.setImageResource(R.drawable.cal_attending)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_green))
                    }
                    RegistrationStatus.WAITING_LIST -> {
                        holder.calendarMarker.setText(R.string.calendar_listing_marker_wait_list)
                        holder.calendarImage.setImageResource(R.drawable.cal_wait)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_yellow))
                    }
                    RegistrationStatus.JOIN_WAIT_LIST -> {
                        holder.calendarMarker.setText(R.string.calendar_listing_marker_join_wait_list)
                        holder.calendarImage.setImageResource(R.drawable.cal_wait)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_yellow))
                    }
                    RegistrationStatus.REGISTER -> {
                        holder.calendarMarker.setText(R.string.calendar_listing_marker_register)
                        holder.calendarImage.setImageResource(R.drawable.cal_open)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_yellow))
                    }
                    // For OPENS_ON, the part of the status value after its first colon is shown
                    // after the localized "opens on" label. So "Opens:Mon" shows as "label:Mon". A
                    // null value gives the label plus ":" alone, and a value with no colon is
                    // shown unchanged.
                    RegistrationStatus.OPENS_ON -> {
                        val date = item.status.value
                        var isDate = false
                        var datePart = ""
                        if (date != null) {
                            if (date.contains(":")) {
                                datePart = date.substring(date.indexOf(":") + 1)
                                isDate = true
                            }
                        } else {
                            isDate = true
                        }
                        if (!isDate) {
                            holder.calendarMarker.setText(date)
                        } else {
                            holder.calendarMarker.setText(res.getString(R.string.calendar_listing_marker_opens_on) + ":" + datePart)
                        }
                        holder.calendarImage.setImageResource(R.drawable.cal_open)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_yellow))
                    }
                    RegistrationStatus.FULL -> {
                        holder.calendarMarker.setText(R.string.calendar_listing_marker_full)
                        holder.calendarImage.setImageResource(R.drawable.cal_full)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_red))
                    }
                    RegistrationStatus.CLOSED -> {
                        holder.calendarMarker.setText(R.string.calendar_listing_marker_closed)
                        holder.calendarImage.setImageResource(R.drawable.cal_closed)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.darker_gray))
                    }
                    else -> {
                        val statusDesc = item.status.value
                        if (!TextUtils.isEmpty(statusDesc)) {
                            holder.calendarMarker.setText(statusDesc)
                        } else {
                            holder.calendarMarker.setText(R.string.calendar_listing_marker_open)
                        }
                        holder.calendarImage.setImageResource(R.drawable.cal_open)
                        holder.calendarImage.setColorFilter(DCApplication.getColorCompat(R.color.cal_blue))
                    }
                }
                holder.calendarMarker.visibility = View.VISIBLE
                holder.calendarImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Days are minutes/1440, hours are what is left of whole hours modulo 24, and minutes are the
     * remainder modulo 60. Each unit is written only if positive, so 60 gives "1h " with a
     * trailing space and 0 gives "".
     */
    private fun formatDuration(minutes: Long): String {
        var minutes = minutes
        var hours = minutes / 60
        val days = minutes / 60 / 24
        val sb = StringBuilder()
        if (days > 0) sb.append(days).append("d ")
        hours %= 24
        if (hours > 0) sb.append(hours).append("h ")
        minutes %= 60
        if (minutes > 0) sb.append(minutes).append("m")
        return sb.toString()
    }

    private fun loadColors(activity: Activity?) {
        // The order of these attributes fixes the indices read below: 0 for even backgrounds, 1
        // for odd, 2 for text.
        val colors = intArrayOf(R.attr.topTextsBackgroundColor1, R.attr.topTextsBackgroundColor2, R.attr.topTextColor)
        if (activity == null) return
        if (activity.theme == null) return
        val a = activity.theme.obtainStyledAttributes(colors)
        bgColorEven = ContextCompat.getColor(activity, a.getResourceId(0, -1))
        bgColorOdd = ContextCompat.getColor(activity, a.getResourceId(1, -1))
        textColor = ContextCompat.getColor(activity, a.getResourceId(2, -1))
        // Returns the TypedArray to the theme once all three ids have been read.
        a.recycle()
    }

    /**
     * These formatters are shared by every instance of the binder. The local ones take the device
     * time zone once, at class initialization, so later zone changes do not affect them.
     */
    companion object {
        private val util = CTU()
        private val dateFormatUtc: SimpleDateFormat
        private val dateFormatLocal: SimpleDateFormat
        private val timeFormatUtc: SimpleDateFormat
        private val timeFormatLocal: SimpleDateFormat

        init {
            dateFormatUtc = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
            dateFormatLocal = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
            timeFormatUtc = SimpleDateFormat("hh:mm a", Locale.US)
            timeFormatLocal = SimpleDateFormat("hh:mm a", Locale.US)
            dateFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"))
            timeFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"))
            dateFormatLocal.setTimeZone(Calendar.getInstance().timeZone)
            timeFormatLocal.setTimeZone(Calendar.getInstance().timeZone)
        }
    }
}
