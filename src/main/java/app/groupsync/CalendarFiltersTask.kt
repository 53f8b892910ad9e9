/*
 * Builds calendar filter lists for the given ids: month keys turned into readable labels, plus
 * group-based filters, with each list starting with a "View All" entry. deliverResult sends all
 * three lists in a MultiListRequest. succeeded becomes true only when runTask finishes without an
 * exception.
 */
package app.groupsync

import android.util.Log
import app.contact.data.ContactHelper
import app.network.request.MultiListRequest
import app.network.request.RequestType as QueryType

class CalendarFiltersTask(taskName: String, private val ids: kotlin.LongArray?) : AsyncTaskBase(taskName) {

    private var monthLabels: MutableList<String?>? = null
    private var monthKeys: MutableList<String?>? = null
    private var otherFilters: MutableList<String?>? = null

  override fun runTask() {
    succeeded = false
    try {
      monthKeys = ContactHelper.getApplicationsByIds( ids ) as MutableList<String?>?

      monthLabels = formatMonthLabels( monthKeys )
      // Added after formatting, because formatMonthLabels would throw on a null key; the null key
      // and the "View All" label share index 0, so positions in both lists stay aligned.
      monthKeys?.add( 0 , null )
      monthLabels?.add( 0 , "View All" )

      otherFilters = ContactHelper.getApplicationsByGroups( ids ) as MutableList<String?>?
      otherFilters?.add( 0 , "View All" )

    } catch ( e : Exception) {
        Log.w( "GetCalendarFilterData" , e.message!! )
        succeeded = false
        return
    }
    succeeded = true
  }

  private fun formatMonthLabels( foo: MutableList<String?>?) : MutableList<String?> {
    if( foo === null )
      return arrayListOf()

    val bar = ArrayList<String?>( foo.size )
    for( s in foo ) {
      // Keys need the year in characters 0 to 3 and the month in characters 5 and 6; a shorter or
      // null key throws, and runTask reports failure.
      val year = s!!.substring( 0 , 4 );
      val monthNum = s.substring( 5 , 7 );
      val monthName = monthName( monthNum )
      bar.add( monthName + " " +  year )
    }
    return bar
  }

  private fun monthName( monthNumber: String ): String? {
    var month = monthNumber
    // A leading zero is stripped, e.g. "03" becomes 3 and maps to "March"; numbers outside 1 to 12
    // give null.
    if( "0" == monthNumber.substring( 0, 1 ) ) {
      month = monthNumber.substring( 1, 2 )
    }

    return when( month.toInt() ) {
      1 -> "January"
      2 -> "February"
      3 -> "March"
      4 -> "April"
      5 -> "May"
      6 -> "June"
      7 -> "July"
      8 -> "August"
      9 -> "September"
      10 -> "October"
      11 -> "November"
      12 -> "December"
        else -> null
    }
  }

  override fun deliverResult() {
    if( listener != null ) {
      listener!!.onResult(
              MultiListRequest(
                      taskName,
                      getName(),
                      QueryType.CalendarFiltersQuery,
                      succeeded,
                      monthLabels,
                      monthKeys,
                      otherFilters
              )
      )
    }
  }

}
