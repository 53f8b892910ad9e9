/*
 * Shows a paged, searchable contact list with a letter fast-scroll index, filtered by the group,
 * position type, position group and favourites settings held in a ContactsViewModel shared with
 * the activity. Arguments are copied into the view model by readTitleArgument; restoreState then
 * binds the views, configures the search bar and starts observing the view model. Each emission
 * pairs per-letter stats with paging data; it updates the adapter's index and list and switches
 * between the list and an empty or progress view. Search edits push new parameters back through
 * setUpParams. The scroll position is saved into the arguments on stop and restored once, after
 * the next refresh finishes loading.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragments.BaseCheetahFragment
import app.model.BaseModel
import app.model.ScreenType
import app.model.getContextColor
import app.network.request.TaskResult
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage
import adapters.ContactsAdapter
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.view.fastscroll.FastScrollRecyclerView
import com.seltetor.cheetahdirectoryandroidlib.view.fastscroll.FastScrollRecyclerViewItemDecoration
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.ContactsViewModel

/**
 * Listens to its own SearchView and to contact taps from ContactsAdapter, so the fragment is both
 * the search handler and the click target.
 */
open class ContactListingFragment
: BaseCheetahFragment<BaseModel>(),

    SearchView.OnSuggestionListener,
    SearchView.OnQueryTextListener,
    ContactsAdapter.OnContactClickListener
{
    private lateinit var adapter: ContactsAdapter
    // Kept so the listener added on the previous emission can be removed before a new one is
    // added.
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    // Scoped to the activity, so other fragments in the same activity see the same filter values;
    // open so subclasses can supply another instance.
    protected open val viewModel: ContactsViewModel by activityViewModels()

    private lateinit var fastScrollRecyclerView: FastScrollRecyclerView

    private lateinit var searchView: SearchView
    private lateinit var empty: View
    private lateinit var emptyInfo: TextView
    private lateinit var emptyPb: ProgressBar

    // Read once from the arguments and passed to the adapter when it is built, so later changes
    // have no effect on an existing adapter.
    private var showGroups = false
    private var favOnly = false
    private var groupName: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_contacts_listing;

    // Opens the filter screen pre-filled with the current view model filters, but only for users
    // with full access.
    override fun onNoSavedState() {
        if (DCApplication.getInstance().hasFullAccess()) {
            fragmentController?.showFragment(
                ContactsFilterFragment.newInstance(
                    viewModel.groupId,
                    groupName,
                    viewModel.posTypeId,
                    viewModel.posGroupId,
                    viewModel.favOnly,
                )
            )
        }
    }

    override fun restoreState(myState: BaseModel?) {
        super.restoreState(myState)

        emptyInfo = requireView().findViewById(R.id.empty_info)
        emptyPb = requireView().findViewById(R.id.loading_pbar)

        // Sets the empty-state text before any data arrives, so the message reflects sync state
        // and group at bind time.
        updateEmptyMessage()

        searchView = requireView().findViewById(R.id.searchbox)
        fastScrollRecyclerView = requireView().findViewById(R.id.fast_scroll_rv)
        setUpFastScroll()

        // These views must be bound before setupAdapter, because applyPagingData changes their
        // visibility on every emission.
        empty = requireView().findViewById(android.R.id.empty)
        emptyInfo = requireView().findViewById(R.id.empty_info)
        emptyPb = requireView().findViewById(R.id.loading_pbar)

        setUpSearchBar()
        // Runs last, since observing the view model can deliver data that needs the recycler view
        // and the empty views set above.
        setupAdapter()
    }

    // Starts with the progress bar shown, which stays until the first emission switches it.
    private fun setupAdapter() {
        showEmptyState(DisplayMode.ToPB)
        adapter = ContactsAdapter(showGroups, this)
        fastScrollRecyclerView.setAdapter(adapter)
        adapter.setSelectedId(viewModel.groupId)

        // Uses the fragment itself as lifecycle owner, so updates stop when the fragment is not
        // active.
        viewModel.getPairs().observe(this) {
            @Suppress("UNCHECKED_CAST")
            onPairsChanged(it as Pair<List<ContactsStats>, PagingData<ComplexContact>>)
        }
    }

    private fun onPairsChanged(pair: Pair<List<ContactsStats>, androidx.paging.PagingData<ComplexContact>>){
        val (stats, items) = pair
        // Emissions that arrive while no controller is attached are dropped entirely, leaving the
        // adapter unchanged.
        if (fragmentController == null){
            return
        }
        if (stats.isEmpty()){
            showEmptyState(DisplayMode.ToText)
        }

        // Keys are lowercased letters; if two stats map to the same key, such as "A" and "a", the
        // later one in the list replaces the earlier.
        val count = HashMap<String, ContactsStats>()
        for (stat in stats) {
            count[stat.letter.lowercase()] = stat
        }
        applyPagingData(items, count, stats)
    }

    private fun showEmptyState(type: DisplayMode) {
        if (type == DisplayMode.ToText) {
            emptyInfo.visibility = View.VISIBLE
            emptyPb.visibility = View.GONE
        } else {
            emptyInfo.visibility = View.GONE
            emptyPb.visibility = View.VISIBLE
        }
    }

    private fun applyPagingData(items: androidx.paging.PagingData<ComplexContact>, count: HashMap<String, ContactsStats>, stats: List<ContactsStats>){
        // The letter index is set before the paging data, so the fast-scroll lookups match the
        // list that is about to load.
        adapter.setData(count, stats)
        adapter.submitData(lifecycle, items)

        // Without removal, each emission would stack another listener and restore the scroll
        // position several times.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        // Captured per listener; the scroll state is restored only on a change from Loading to
        // NotLoading. Example: Loading then NotLoading restores; NotLoading then NotLoading does
        // not.
        var loadingFlag = false
        val listener: (CombinedLoadStates) -> Unit = { states ->
            val refreshFinished = states.refresh is LoadState.NotLoading
            val mediatorFinished = states.source.refresh is LoadState.NotLoading
            if (loadingFlag && (refreshFinished || mediatorFinished)){
                restoreRecyclerViewState()
            }

            loadingFlag = states.refresh is LoadState.Loading || states.source.refresh is LoadState.Loading
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)

        // No stats means no letters, so the list is hidden and the empty message replaces the
        // progress bar.
        if (stats.isEmpty()) {
            fastScrollRecyclerView.visibility = View.GONE
            empty.visibility = View.VISIBLE
            emptyPb.visibility = View.GONE
            emptyInfo.visibility = View.VISIBLE
        }
        else {
            empty.visibility = View.INVISIBLE
            fastScrollRecyclerView.visibility = View.VISIBLE
        }
        fastScrollRecyclerView.refreshFastScroll()
    }

    fun updateEmptyMessage() {
        requireView().findViewById<TextView>(R.id.empty_info).setText(getEmptyMessageResId())
    }

    // Syncing takes priority; otherwise a groupId above -1 means a group is selected, and -1 means
    // all contacts.
    private fun getEmptyMessageResId(): Int {
        if (SyncHelper.isSyncing(activity)) {
            return R.string.sync_please_wait
        }
        return if (viewModel.groupId > -1) R.string.contact_listing_no_items else R.string.contact_listing_activity_no_contact
    }

    // Writes the filters under the same keys that readTitleArgument reads, so a fragment rebuilt
    // from these arguments gets the same filters.
    override fun saveState() {
        super.saveState()
        val args = arguments
        if (args != null) {
            args.putString("search_query", viewModel.searchTerm)
            args.putLong("filter_position_type_id", viewModel.posTypeId)
            args.putLong("filter_position_group_id", viewModel.posGroupId)
            args.putBoolean("filter_fav_only", viewModel.favOnly)
        }
    }

    // Missing position keys fall back to -1, and a missing favourites flag keeps the view model's
    // current value rather than resetting it.
    override fun readTitleArgument(args: Bundle?) {
        super.readTitleArgument(args)
        if (args != null) {
            viewModel.groupId = args.getLong("groupId", -1L)
            groupName = args.getString("group_name")
            showGroups = args.getBoolean("show_groups", false)
            viewModel.searchTerm = args.getString("search_query") ?: ""
            viewModel.posTypeId = args.getLong("filter_position_type_id", -1)
            viewModel.posGroupId = args.getLong("filter_position_group_id", -1)
            viewModel.favOnly = args.getBoolean("filter_fav_only", viewModel.favOnly)
        }
    }

    private fun setUpFastScroll() {
        fastScrollRecyclerView.addItemDecoration(FastScrollRecyclerViewItemDecoration(requireContext()))
        fastScrollRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun createStateWrapper(): BaseModel {
        return BaseModel()
    }

    override fun getFragmentType(): ScreenType {
        return ScreenType.ContactListing
    }
    
    override fun getName(): String {
        return "ContactsPagingFragment"
    }

    override fun getScreenName(): String {
        return "Contacts"
    }

    // Only users with full access get their menu cleared and replaced with the filter menu;
    // colouring applies in both cases.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (DCApplication.getInstance().hasFullAccess()) {
            menu.clear()
            inflater.inflate(R.menu.with_filter, menu)
        }
        colorizeMenu(menu)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun usesRightMenu(): Boolean {
        return DCApplication.getInstance().hasFullAccess()
    }

    // A tap on the filter button dismisses the controller and consumes the event only while the
    // controller is resumed; otherwise the tap is left unhandled.
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter_btn) {
            val controller = fragmentController ?: return false
            if (controller.isResumed()) {
                fragmentController?.dismiss()
                return true
            }
        }
        return false
    }

    private fun setUpSearchBar() {
        (DCApplication.getInstance().getSystemService(Context.SEARCH_SERVICE) as SearchManager).run {
            // Links the SearchView to the searchable configuration registered for the hosting
            // activity.
            searchView.setSearchableInfo(getSearchableInfo(requireActivity().componentName))
        }

        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false)
        searchView.setOnSuggestionListener(this)
        searchView.setOnQueryTextListener(this)
        if (viewModel.searchTerm.isNotEmpty()) {
            searchView.setQuery(viewModel.searchTerm, false)
        }
        // The inner text field and icons are looked up by framework resource name at runtime.
        val edittextId =
            searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val searchText = searchView.findViewById<AutoCompleteTextView>(edittextId)
        // Moves the suggestions dropdown down by 20dp, converted to pixels.
        searchText.dropDownVerticalOffset = BitmapStorage.dpToPx(20)
        searchText.setTextColor(getContextColor(R.color.search_view_txt))
        try {
            val magImageId = resources.getIdentifier("android:id/search_mag_icon", null, null)
            val magImage = searchView.findViewById<ImageView>(magImageId)
            // Zero-size layout params hide the magnifier icon while keeping it in the layout.
            magImage.layoutParams = LinearLayout.LayoutParams(0, 0)
            // The close button is not exposed by SearchView, so it is reached via reflection
            val mCloseButton =
                SearchView::class.java.getDeclaredField("mCloseButton").apply { isAccessible = true }
                .get(searchView) as ImageView
            mCloseButton.setImageResource(R.drawable.search_clear)
            mCloseButton.setOnClickListener { onClearClicked(it) }
        } catch (e: IllegalAccessException) {
            Log.e("SearchView", e.message, e)
        } catch (e: IllegalArgumentException) {
            Log.e("SearchView", e.message, e)
        } catch (e: NoSuchFieldException) {
            Log.e("SearchView", e.message, e)
        }
    }

    // Clearing only takes effect while the controller is resumed; it resets the term, empties the
    // field and requeries.
    private fun onClearClicked(view: View?)
    {
        if (view == null){
            return
        }
        if (fragmentController?.isResumed() == true) {
            viewModel.searchTerm = ""
            searchView.setQuery(null, false)
            updateSearchParams()
        }
    }

    override fun onSuggestionSelect(position: Int): Boolean = false

    // Passing true submits the chosen suggestion text as the query.
    override fun onSuggestionClick(position: Int): Boolean {
        searchView.setQuery(getSuggestionText(position), true)
        return true
    }

    // The suggestions adapter item is read as a Cursor; a column index above zero is read, and any
    // other index gives an empty string.
    private fun getSuggestionText(position: Int): String {
        (searchView.suggestionsAdapter.getItem(position) as Cursor).also {
            val columnIndex: Int = it.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)
            return if (columnIndex > 0) it.getString(columnIndex) else ""
        }
    }

    // Both branches store the text and requery, so every edit, including deleting the last
    // character, starts a new load.
    override fun onQueryTextChange(newText: String): Boolean {
        if (TextUtils.isEmpty(newText) && !TextUtils.isEmpty(viewModel.searchTerm)) {
            viewModel.searchTerm = ""
            updateSearchParams()
        } else {
            viewModel.searchTerm = newText
            updateSearchParams()
        }
        return true
    }

    // Returning false leaves submit handling to the SearchView's default behaviour.
    override fun onQueryTextSubmit(query: String): Boolean = false

    // Shows progress until the next emission; favourites are filtered if either the view model
    // flag or isFavOnly is true.
    private fun updateSearchParams() {
        showEmptyState(DisplayMode.ToPB)
        viewModel.setUpParams(
            viewModel.groupId,
            viewModel.posTypeId,
            viewModel.posGroupId,
            viewModel.favOnly || isFavOnly,
            viewModel.searchTerm,
        )
    }

    override fun onTaskCompleted(result: TaskResult) {}
    override fun onContactClick(cc: ComplexContact) {
        if (fragmentController == null) {
            return
        }
        if (cc == null) {
            return
        }
        // The title joins first and last name with no separator, e.g. "Ann" and "Lee" give
        // "AnnLee".
        val contactFragment = ContactFragment.newInstance(cc.firstName + cc.lastName, cc.contactId)
        fragmentController?.addFragment(
            contactFragment, contactFragment.subtitle
        )
    }
    override fun onReplace() {
        super.onReplace()
        // Resets every filter and the search term in the shared view model when this screen is
        // replaced.
        viewModel.setUpParams(null, null, null, false, null)
    }

    override fun onStop() {
        // The scroll state is written into the arguments first, alongside the filters that
        // saveState writes.
        saveRecyclerViewState()
        saveState()
        super.onStop()
    }

    // The saved state is cleared after use, so later refreshes such as new searches do not jump
    // back to the old position.
    private fun restoreRecyclerViewState() {
        val args = arguments
        if (args != null) {

            //restore recycler view at same position
            val savedRecyclerLayoutState = args.getParcelable<Parcelable>("recyclerview_state")
            if (savedRecyclerLayoutState != null) {
                fastScrollRecyclerView.layoutManager?.onRestoreInstanceState(savedRecyclerLayoutState)
                arguments?.putParcelable("recyclerview_state", null)
            }
        }
    }

    // Skipped when no layout manager is set, since there is no position to save.
    private fun saveRecyclerViewState() {
        val arguments = arguments
        if (fastScrollRecyclerView.layoutManager == null) {
            return
        }
        if (arguments != null) {
            arguments.putParcelable("recyclerview_state", fastScrollRecyclerView.layoutManager?.onSaveInstanceState())
        }
    }

    // Open so subclasses can force favourites-only results in updateSearchParams.
    protected open val isFavOnly: Boolean get() = favOnly

    // ToPB shows the progress bar and hides the message; ToText does the reverse.
    protected enum class DisplayMode {
        ToPB,
        ToText,
    }
    companion object {

        /**
         * The title falls back to an empty string when no query is given; groupId and group_name
         * are read back by readTitleArgument.
         */
        fun newInstance(groupId: Long, groupName: String?, query: String? = null, params: Bundle? = null): ContactListingFragment {
            val fragment = ContactListingFragment()
            val args = BaseCheetahFragment.bundleWithTitle(query ?: "")
            args.putLong("groupId", groupId)
            args.putBundle("params", params)
            args.putString("group_name", groupName)

            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceFromArgs(args: Bundle?): ContactListingFragment {
            val fr = ContactListingFragment()
            fr.arguments = args
            return fr
        }

        fun newInstanceWithQuery(query: String?): ContactListingFragment {
            val fragment = ContactListingFragment()
            val args = BaseCheetahFragment.bundleWithTitle(query)
            fragment.arguments = args
            return fragment
        }

        /**
         * A null groupId throws a NullPointerException at the !! check.
         */
        fun newInstanceForGroup(title: String?, groupId: Long?, groupName: String?): ContactListingFragment {
            val fragment = ContactListingFragment()
            val args = BaseCheetahFragment.bundleWithTitle(title)
            args.putLong("groupId", groupId!!)
            args.putString("group_name", groupName)
            fragment.arguments = args
            return fragment
        }
    }
}
