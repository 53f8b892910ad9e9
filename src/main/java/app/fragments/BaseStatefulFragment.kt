/*
 * Extends BaseCheetahFragment for list screens. onCreateView finds the RecyclerView, empty view,
 * empty-info text and progress bar in the inflated root. restoreState gives the list a
 * LinearLayoutManager, shows the loading state, and copies the contact id and token from
 * fragmentController. The list's scroll state can be saved into the fragment arguments under
 * "recyclerview_state" and restored from there, so it lasts as long as that arguments bundle does.
 */
package app.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseModel
import app.util.AppLog
import com.seltetor.cheetahdirectoryandroidlib.R

abstract class BaseStatefulFragment<FT : BaseModel?> : BaseCheetahFragment<FT>() {
    var contactId: Long = 0
        private set
    lateinit var token: String
    /**
     * @return the recyclerView
     */
    var recyclerView: RecyclerView? = null
        private set
    var emptyView: View? = null
    var emptyInfo: TextView? = null
    var loadingBar: ProgressBar? = null
    protected lateinit var layoutManager: LinearLayoutManager
    /**
     * fragmentController must be non-null here, or the !! throws. Each call installs a new layout
     * manager, which drops the current scroll position unless restoreRecyclerState runs
     * afterwards.
     */
    override fun restoreState(myState: BaseModel?) {
        super.restoreState(myState)
        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        showLoadingState()
        contactId = fragmentController!!.myContactId.toLong()
        token = fragmentController!!.token
    }

    /**
     * Saved state is applied only once: the key is cleared after use, so a later call does not
     * jump back to an old position.
     */
    fun restoreRecyclerState() {
        arguments?.getParcelable<Parcelable?>("recyclerview_state")?.let { recyclerViewState ->
            recyclerView?.layoutManager?.onRestoreInstanceState(recyclerViewState)
            arguments?.putParcelable("recyclerview_state", null)
        }
    }

    /**
     * Saves the recyclerview layout manager state into the fragment arguments.
     */
    fun saveRecyclerState() {
        // Returns early when there is no list or it has no layout manager. Nothing is stored when
        // arguments is null.
        recyclerView?.takeIf { it.layoutManager != null } ?: return
        arguments?.putParcelable("recyclerview_state", recyclerView?.layoutManager?.onSaveInstanceState())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super must be non-null, or the !! throws.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        recyclerView = rootView.findViewById(R.id.recyclerview)
        emptyView = rootView.findViewById(android.R.id.empty)
        emptyInfo = rootView.findViewById(R.id.empty_info)
        loadingBar = rootView.findViewById(R.id.loading_pbar)
        return rootView
    }

    /**
     * Always returns false, so this class never consumes key events.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    /**
     * Does nothing until the view exists, or if either view is missing from the layout. The views
     * are looked up again rather than taken from the cached fields.
     */
    protected fun showLoadingState() {
        view ?: return
        val emptyInfo = requireView().findViewById<View>(R.id.empty_info) ?: return
        val progressBar = requireView().findViewById<View>(R.id.loading_pbar) ?: return
        emptyInfo.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    companion object {
        private val TAG = AppLog.tagFor(BaseStatefulFragment::class.java)
    }
}
