/*
 * Shows a paged check-in list on top of StatsPagingAdapter, with the same view types and date
 * stats as the calendar list. Each event row is a swipe layout with scan and attendance buttons
 * behind it. Touch-up on the front surface opens or closes the layout, since swiping by gesture is
 * turned off. Button clicks come back through onClick, which routes them by view id to the scan or
 * attendance listener. Binding of row content is handed to CheckInBinder.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CheckInBinder
import app.holders.CheckInHolder
import com.daimajia.swipe.SwipeLayout
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem

class CheckInAdapter constructor(activity: Activity?, private val attendanceListener: OnAttendanceClickListener?,private val mScanListener:OnScanListener) : StatsPagingAdapter(), View.OnClickListener{

    interface OnAttendanceClickListener {
        fun onAttendanceClick(item: CheckInItem.WithCalPagingInfo?)
    }

    interface OnScanListener {
        fun onScanClick(item: CheckInItem.WithCalPagingInfo?)
    }

    private val checkInBinder = CheckInBinder(activity)

    /**
     * The tag is read with as?, so a missing tag or one of another type reaches the listener as
     * null. Scan clicks always go to mScanListener, while attendance clicks are dropped when no
     * listener was given.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.scan -> {
                mScanListener.onScanClick(view.tag as? CheckInItem.WithCalPagingInfo)
            }
            R.id.attendance -> {
                if (attendanceListener == null) {
                    return
                }

                attendanceListener.onAttendanceClick(view.tag as? CheckInItem.WithCalPagingInfo)
            }
        }
    }

    /**
     * Always returns false, so the surface still handles the touch itself; release also calls toggle()
     * on the swipe layout.
     */
    private fun onSwipeTouch(holder:CheckInHolder,view: View, event: MotionEvent):Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            holder.swipeLayout?.toggle()
            return false
        }
        else {
            return false
        }
    }

    /**
     * Moves the ripple's hotspot to the touch point so the ripple starts under the finger.
     * Returning false lets the view handle the touch as usual.
     */
    private fun onRippleTouch(view: View, event: MotionEvent):Boolean {
        view.background.setHotspot(event.x, event.y)
        return false
    }

    /**
     * Unlike CalendarAdapter, click listeners are attached once in onCreateViewHolder rather than
     * on each bind.
     */
    private fun bindItem(holder: CheckInHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                val current = getItem(position) as CheckInItem.WithCalPagingInfo? ?: return

                // Safe calls let this run before submitStats has set stats, in which case isFirst
                // is false. Otherwise it is true only when the date's stats row is at position -
                // 1.
                val isFirst = stats?.get(current.main_date) != null && stats!![current.main_date]!!.position==position-1 //date item takes 1 top position
                checkInBinder.bindItem(holder,current,DCApplication.getInstance().resources,isFirst)
            }
            TYPE_ITEM_LAST -> {
                val current = getItem(position) as CheckInItem.WithCalPagingInfo? ?: return

                holder.title.text=current.main_date

                // The header_index from the date's stats is used, or 0 when stats are missing.
                val top_index = if (stats?.get(current.main_date)!=null) stats!![current.main_date]!!.header_index else 0

                checkInBinder.bindDate(holder,current,top_index)
            }
            TYPE_NULL -> {
                holder.clearText()
            }
            TYPE_HEADER -> {
                // Header placeholders show their date, and a position with no header stats is
                // cleared instead.
                val stats = headerPositions?.get(position)

                if (stats!=null) {
                    holder.title.text = stats.main_date
                }
                else {
                    holder.clearText()
                    return
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInHolder {
        // vh is a var so the touch lambda can refer to the holder. That lambda only runs on later
        // touches, after vh has been assigned.
        var vh: CheckInHolder?=null
        var inf: LayoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            TYPE_ITEM -> {
                val item = inf.inflate(R.layout.check_in_admin_item, parent, false)

                vh = CheckInHolder(item)
                vh.attendButton?.setOnClickListener(this)
                vh.scanButton?.setOnClickListener(this)

                // Swiping by gesture is turned off, so the drawer opens only through toggle() in
                // onSwipeTouch. PullOut with the right edge slides behind_view out from the right.
                vh.swipeLayout?.setSwipeEnabled(false)
                vh.swipeLayout?.showMode = SwipeLayout.ShowMode.PullOut
                vh.swipeLayout?.addDrag(SwipeLayout.DragEdge.Right,vh.swipeLayout?.findViewById(R.id.behind_view))
                // The surface view keeps a reference to its swipe layout under the swipe_container
                // key.
                vh.swipeLayout?.surfaceView?.setTag(R.id.swipe_container,vh.swipeLayout)

                vh.swipeLayout?.surfaceView?.setOnTouchListener { view, event -> onSwipeTouch(vh!!,view, event)}
            }
            TYPE_NULL -> {
                val item = inf.inflate(R.layout.calendar_null_item, parent, false)
                vh = CheckInHolder(item)
            }
            else -> {
                // TYPE_ITEM_LAST and TYPE_HEADER both use the separator layout.
                val item = inf.inflate(R.layout.calendar_list_item_separator, parent, false)
                vh = CheckInHolder(item)
            }
        }

        // Every view type is checked for a ripple container, and layouts without one are skipped
        // by the safe call.
        vh!!.itemView.findViewById<View>(R.id.ripple_container)?.setOnTouchListener { view,event ->  onRippleTouch(view, event)}

        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CheckInHolder, position)
    }
}
