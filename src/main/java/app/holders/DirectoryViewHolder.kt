/*
 * Holds the views of one directory list row. Each view is looked up once when the holder is built,
 * so binding code does not search the row again.
 */
package app.holders

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import com.seltetor.cheetahdirectoryandroidlib.R

class DirectoryViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Every lookup is nullable: a row layout without a given id yields null instead of failing.
     */
    val topTextLayout: LinearLayout? = view.findViewById(R.id.top_text_include)
    val topLeftText: TextView? = view.findViewById(R.id.top_left_text)
    val description: TextView? = view.findViewById(R.id.description)
    val rightPanel: FrameLayout? = view.findViewById(R.id.right_panel)
    val spacer: View? = view.findViewById(R.id.spacer)
    val bottomSpacer: View? = view.findViewById(R.id.bottom_spacer)
    val mainView: View? = view.findViewById(R.id.main_view)
    val peopleCount: TextView? = view.findViewById(R.id.people_count)
    val scanButton: Button? = view.findViewById(R.id.scan)
    val attendanceButton: Button? = view.findViewById(R.id.attendance)
    val topLine: View? = view.findViewById(R.id.top_line)
    /**
     * Non-null only when the row's root view is itself a SwipeLayout.
     */
    val swipeLayout: SwipeLayout? = view as? SwipeLayout
}
