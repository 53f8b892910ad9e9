/*
 * Binds check-in rows and their date headers in a calendar list, drawing theme colours, date
 * formatting and attendance status onto a CheckInHolder. The constructor reads theme and resource
 * colours once and stores them in fields. After that, bindDate fills a header label and bindItem
 * fills a full row for each adapter position. Dates are parsed with the UTC pattern from CTU and
 * then printed through four shared formatters. The row's status-bar colour depends on the
 * check-out time and the attendee counts.
 */
package app.calendar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import app.holders.CheckInHolder
import app.util.AppUtils
import app.util.ErrorReporter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CheckInBinder(activity: Activity?) {
	
	/**
	 * The four formatters are shared by every instance. The local pair takes the default zone
	 * once, when the class loads, so a later change to the device zone does not reach them.
	 */
	companion object {
		private val utcDateFormat : SimpleDateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
		private val utcTimeFormat : SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
		private val localDateFormat : SimpleDateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
		private val localTimeFormat : SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
		
		init {
			
			utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
			utcTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
			
			localDateFormat.timeZone = Calendar.getInstance().timeZone
			localTimeFormat.timeZone = Calendar.getInstance().timeZone
		}
	}
	
	
	private val utils = CTU()
	
	private var calendar : Calendar? = null
	private var now : Date? = null
	
	private var topTextsBackgroundColor1 : Int = 0
	private var topTextsBackgroundColor2 : Int = 0
	private var topTextColor             : Int = 0
	
	
	private var accentColor         : Int = 0
	private var attendanceBtnColor  : Int = 0
	private var eventPastBtnColor   : Int = 0
	private var eventFullBtnColor   : Int = 0
	private var eventOpenBtnColor   : Int = 0
	private var eventEmptyBtnColor  : Int = 0
	private var scanBtnColor        : Int = 0
	private var orangeColor  : Int = 0
	private var redColor  : Int = 0
	private var greenColor  : Int = 0
	private var yellowColor  : Int = 0
	private var iosGrayColor    : Int = 0
	
	
	init {
		
		loadColors(activity)
		initTimes()
	}
	
	private fun loadColors(activity: Activity?) {

		// These three theme attributes must resolve to colour resources. A missing one gives the
		// resource id -1, which is then handed to ContextCompat.getColor.
		val attrs = intArrayOf(R.attr.topTextsBackgroundColor1,R.attr.topTextsBackgroundColor2, R.attr.topTextColor)
		
		// With no activity or no theme, every colour field stays 0, which is fully transparent.
		if (activity == null) return

		if (activity.theme == null) return
		
		val array = activity.theme.obtainStyledAttributes(attrs)

		topTextsBackgroundColor1 = ContextCompat.getColor(activity,array.getResourceId(0, -1))
		topTextsBackgroundColor2 = ContextCompat.getColor(activity,array.getResourceId(1, -1))
		topTextColor = ContextCompat.getColor(activity,array.getResourceId(2, -1))
		accentColor = ContextCompat.getColor(activity, R.color.accent)
		redColor = Color.parseColor("#BB2E0D")
		attendanceBtnColor = ContextCompat.getColor(activity, R.color.attendanceBtnColor)
		scanBtnColor = ContextCompat.getColor(activity, R.color.scanBtnColor)
		eventFullBtnColor = ContextCompat.getColor(activity, R.color.eventFullBtnColor)
		eventPastBtnColor = ContextCompat.getColor(activity, R.color.eventPastBtnColor)
		eventOpenBtnColor = ContextCompat.getColor(activity, R.color.eventOpenBtnColor)
		eventEmptyBtnColor = ContextCompat.getColor(activity, R.color.eventEmptyBtnColor)
		greenColor = Color.parseColor("#3F681C")
		yellowColor = Color.parseColor("#FFBB00")
		orangeColor = Color.parseColor("#E7891B")
		iosGrayColor = ContextCompat.getColor(activity, R.color.ios_gray)
		
		// This recycle comes after the last read from the array, and no further reads may follow
		// it.
		array.recycle()
	}
	
	private fun initTimes() {
		
		calendar = Calendar.getInstance()
		now = Date()

	}

	fun bindDate(holder: CheckInHolder, item: CheckInItem.WithCalPagingInfo, index: Int) {

		if (item.main_date == null) return

		// Both branches print a value that was parsed as UTC. If the value matches utc_date, it is
		// shown in the device zone, so a stored 18:30 prints 01:30 PM on a UTC-5 device. Otherwise
		// it is shown in UTC, so the stored digits come through unchanged as 06:30 PM.
		val dateFormat = if (item.non_null_date == item.utc_date) localDateFormat else utcDateFormat
		
		// Even indexes take the first background and odd indexes the second, so neighbouring
		// headers alternate.
		if (index % 2 == 0) {

			holder.label.setBackgroundColor(topTextsBackgroundColor1)

		} else {

			holder.label.setBackgroundColor(topTextsBackgroundColor2)
		}

		holder.label.setTextColor(topTextColor)

		try {

			// The text is set only when parsing gives a date. A ParseException clears the text
			// instead.
			val dateMain : Date? = utils.yyyy_MM_dd__HHmmss__UTC.parse(item.non_null_date)

			if (dateMain != null) {
				holder.label.text = dateFormat.format(dateMain)
			}

		} catch (e : ParseException) {

			holder.label.text = null
		}

	}

	@SuppressLint("SetTextI18n")
	fun bindItem(holder: CheckInHolder, item: CheckInItem.WithCalPagingInfo, resources: Resources, showCheckBox: Boolean) {

		val checkInItem = item.checkInItem
		// The tags let listeners recover the item or the holder from the view they receive.
		holder.itemView.tag = checkInItem

		val dateFormat = localDateFormat
		val timeFormat = localTimeFormat

		// Show the check box only when requested and the holder has one

		if (showCheckBox && holder.checkBox != null) {
			holder.checkBox?.visibility = View.VISIBLE
		} else {
			holder.checkBox?.visibility = View.GONE
		}

		holder.rowContent?.tag = holder

		holder.scanButton?.tag = item
		holder.attendButton?.tag = item

		holder.swipeLayout?.close(false)


		// MULTIPLY tints the existing background drawable instead of replacing it, so its shape is
		// kept.
		holder.scanButton?.background?.colorFilter = PorterDuffColorFilter(scanBtnColor, PorterDuff.Mode.MULTIPLY)
		holder.scanButton?.setTextColor(android.graphics.Color.WHITE)

		holder.attendButton?.background?.colorFilter = PorterDuffColorFilter(attendanceBtnColor, PorterDuff.Mode.MULTIPLY)
		holder.attendButton?.setTextColor(android.graphics.Color.WHITE)

		var isBeforeNow  = false

		
		// Only the first item of a day shows the header. The isEven flag picks the same two
		// alternating colours that bindDate uses.
		if (checkInItem.isFirstInDay) {

			holder.dayHeader?.visibility = View.VISIBLE
			holder.dayStripe?.visibility = View.VISIBLE

			if (checkInItem.isEven) holder.dayStripe?.setBackgroundColor(topTextsBackgroundColor1) else holder.dayStripe?.setBackgroundColor(topTextsBackgroundColor2)

			holder.dayLabel?.setTextColor(topTextColor)

			val dateInstUTC : Date? = checkInItem.getDateInstUTC(utils.yyyy_MM_dd__HHmmss__UTC)

			if (dateInstUTC != null)

				holder.dayLabel?.text = dateFormat.format(dateInstUTC)
			else
				holder.dayLabel?.text = null

		} else {


			holder.dayStripe?.visibility = View.GONE
			holder.dayHeader?.visibility = View.GONE
		}

		// The footer is hidden on the last item of a day, so it shows only between rows of the
		// same day.
		if (checkInItem.isLastInDay) {

			holder.dayFooter?.visibility  = View.GONE
		} else {

			holder.dayFooter?.visibility  = View.VISIBLE
		}


		val dateInstUTC = checkInItem.getDateInstUTC(utils.yyyy_MM_dd__HHmmss__UTC)

		// The start time uses the local formatter. If formatting fails, the error is reported and
		// the row shows the starts label with no time.
		val time = if (dateInstUTC != null) {

			try {

				timeFormat.format(dateInstUTC)
				
			} catch (e : Exception) {

				ErrorReporter.recordException2(e)

				null
			}

		} else null

		val checkOutTimeUTC = checkInItem.getCheckOutTimeUTC(utils.yyyy_MM_dd__HHmmss__UTC)

		if (checkOutTimeUTC != null) {

			// The current time is refreshed on each bind, so a row turns past as soon as its
			// check-out time has gone by.
			now = Date()

			if (checkOutTimeUTC.before(now)) {

				isBeforeNow = true
			}
		}

		// Starts at startTime
		val startsText = resources.getString(R.string.starts) + " " + (time ?: "")

		// The branches are checked in order, and past always wins. With min 5 and max 10, a count
		// of 10 gives full, a count of 7 gives open through the minimum branch, a count of 3 gives
		// open through the count branch, and a count of 0 gives empty. When min is 0, the second
		// branch is skipped, so a row at max shows open.
		when {

			isBeforeNow -> {

				holder.statusBar?.setBackgroundColor(eventPastBtnColor)
			}

			checkInItem.attendee_min > 0 && checkInItem.attendee_count >= checkInItem.attendee_min -> {

				if (checkInItem.attendee_count == checkInItem.attendee_max) {
// Minimum and maximum was reached
					holder.statusBar?.setBackgroundColor(eventFullBtnColor)

				} else {
					// case: minimum was reached and more registrations are allowed
					holder.statusBar?.setBackgroundColor(eventOpenBtnColor)
				}

			}

			checkInItem.attendee_count > 0 -> {

				// minimum not reached yet
				holder.statusBar?.setBackgroundColor(eventOpenBtnColor)

			}

			else -> {

				// There were no registrations

				holder.statusBar?.setBackgroundColor(eventEmptyBtnColor)
			}
		}


		// Shows the attendee count out of the maximum attendees
		holder.attendeeCount?.text 	= checkInItem.attendee_count.toString() + "/" + checkInItem.attendee_max.toString()
		// The starts label is always filled in, even when no time could be produced.
		holder.startsText?.text = startsText

		if (checkInItem.name          != null)
			// The name is run through the HTML conversion, so markup in it is rendered rather than
			// shown as raw tags.
			holder.label?.text = AppUtils.fromHtml(checkInItem.name)
		else
			holder.label?.text = null

		holder.startsText?.setTextColor(DCApplication.getColorCompat(R.color.calendarTextColor))

	}
}
