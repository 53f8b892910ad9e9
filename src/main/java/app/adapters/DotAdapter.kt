/*
 * Shows one dot button per item of an untyped list, like a page indicator. The dot at
 * selectedPosition draws the filled selected drawable and every other dot draws the ripple
 * drawable. Changing selectedPosition rebinds only the old and new positions. Tapping a dot only
 * reports its position to the listener, which decides whether to move the selection.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R

class DotAdapter(private val context: Context,
                 private val primaryColor: Int? = null, private val secondaryColor: Int? = null)
    : RecyclerView.Adapter<DotViewHolder>() {
    interface OnDotClickListener {
        fun onDotClick(position: Int)
    }

    private var listener: OnDotClickListener? = null
    private var items: List<*> = emptyList<Any>()

    private val inflater: LayoutInflater;
    var selectedPosition: Int = 0
        set(value) {
            // Example: moving from 2 to 5 notifies positions 2 and 5, so dot 2 goes back to the
            // ripple drawable and dot 5 turns filled. Setting the same value notifies that
            // position twice.
            val oldPos = field
            field = value
            notifyItemChanged(oldPos)
            notifyItemChanged(field)
        }

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        val view = inflater.inflate(R.layout.alert_dot, parent, false)
        return DotViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        holder.bindDot(position)
    }

    private fun DotViewHolder.bindDot(position: Int) {
        dotButton!!.setOnClickListener(View.OnClickListener { this@DotAdapter.dispatchDotClick(position, it) })
        itemView.tag = position
        if (position == selectedPosition) {
            dotButton!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dot_filled_selected))
        } else {
            dotButton!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dot_ripple))
        }
    }

    fun setOnDotClickListener(listener: OnDotClickListener?) {
        this.listener = listener
    }

    /**
     * Replacing the items redraws every dot but leaves selectedPosition unchanged, even if it now
     * points past the end.
     */
    fun setItems(value: List<*>) {
        this.items = value
        notifyDataSetChanged()
    }

    private fun dispatchDotClick(position: Int, view: View) {
        listener?.onDotClick(position)
    }
}
