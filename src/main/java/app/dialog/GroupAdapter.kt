/*
 * Lists Group rows in a RecyclerView for the group picker sheet. Binding a row sets its name and a
 * click handler that reports the row's groupId to the listener, then dismisses the owning bottom
 * sheet.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GroupAdapter(private val items: List<Group>,
                   private var listener: GroupPickerSheet.GroupSelectListener?,
                   private val dialog: BottomSheetDialogFragment) :
    RecyclerView.Adapter<GroupViewHolder>() {

    /**
     * The listener may be null, in which case the sheet still closes without reporting anything.
     */
    private fun onItemClick(groupAdapter: GroupAdapter, g: Group, view: View) {
        groupAdapter.listener?.onGroupSelected(g.groupId)
        groupAdapter.dialog.dismiss()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(i: Int): Group {
        return items[i]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GroupViewHolder {
        val ret = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_group, viewGroup, false)
        return GroupViewHolder(ret)
    }

    /**
     * A new click listener replaces the old one on every bind, so a recycled row always reports
     * the group currently bound to it.
     */
    override fun onBindViewHolder(viewHolder: GroupViewHolder, i: Int) {
        val item = getItem(i)
        viewHolder.nameView!!.text = item.name

        viewHolder.itemView.setOnClickListener {
            onItemClick(this, item, it)
        }
    }
}
