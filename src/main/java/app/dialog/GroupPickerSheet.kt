/*
 * Shows a bottom sheet listing the top-level groups from the database, minus the group currently
 * chosen in the UI. The host must call setListener before the view is created, because
 * onCreateView hands the listener to GroupAdapter at that moment. A row click then flows through
 * the adapter to onGroupSelected and closes the sheet, while the cancel button only dismisses it.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GroupPickerSheet : BottomSheetDialogFragment() {
    interface GroupSelectListener {
        fun onGroupSelected(groupId: Long)
    }
    companion object {
        fun create(): GroupPickerSheet {
            val fragment = GroupPickerSheet()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is a plain field, not kept in arguments, so a sheet rebuilt by the fragment manager
     * starts with no listener.
     */
    private var listener: GroupSelectListener? = null

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setListener(l: GroupSelectListener?) {
        listener = l
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_hp, container, false)
        val selectedGroupId= UserAccountData.instance().chosenUIGroup
        val top=AppDatabase.shared().groupModel().getTopLevelGroups()!!
        // Null entries are dropped and the chosen group is excluded. For example, with top-level
        // ids 1, 2 and 3 and chosenUIGroup 2, the list shows 1 and 3.
        val temp=top.filterNotNull().filterNot { it.groupId==selectedGroupId }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)!!
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = GroupAdapter(
            temp, listener, this
        )

        view.findViewById<AppCompatButton>(R.id.cancelBtn)!!.setOnClickListener {onCancelClick(it)}
        return view
    }
}
