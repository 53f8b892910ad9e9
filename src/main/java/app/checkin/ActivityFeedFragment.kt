/*
 * Shows a paged feed of AppSubItem rows from the local database, plus an upload bar whose post,
 * photo and file buttons depend on group feature permissions. restoreState sets up the list and
 * either computes permissions or takes them from saved ProfileSettings. It then builds the upload
 * bar and subscribes to the items; onStart subscribes again and onStop clears those subscriptions.
 * Each PagedList reaches onItemsChanged on the main thread, which creates the FeedAdapter once,
 * submits the list, switches the empty view and scrolls to a stored position looked up on an io
 * thread. Refreshes request a feed sync through SyncHelper, and right-menu filter choices reset
 * and reload the listing.
 */
package app.checkin

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.model.ProfileSettings
import app.fragments.BaseCheetahFragment
import app.ui2.BaseView
import app.ui2.SessionExtras
import app.feed.FeedActionType
import app.network.request.RequestType
import app.network.request.TaskResult
import app.util.GroupFeatureQueries
import navigation.NavHost
import app.dialog.TermsDialogFragment
import adapters.FeedAdapter
import report.ContentReporter

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.fragment.FeedFiltersFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FilePickFormFragment
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.google.gson.Gson

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

open class ActivityFeedFragment : FeedListingFragment(), FeedAdapter.FeedListener {
    private var pagedList: PagedList<AppSubItem>? = null
    private var itemsFlowable: Flowable<PagedList<AppSubItem>>? = null
    private var database: AppDatabase? = null
    private val disposables = CompositeDisposable()
    /**
     * Reads scrollPosition only when called, so each run of the Single built from createTask
     * queries the database afresh on the io scheduler.
     */
    private val scrollPositionLoader = Callable { scrollPosition }
    /**
     * Evaluated once while the fragment is constructed; later changes to uploadBar or its
     * visibility do not update it.
     */
    private val initialHeight: Int = if (uploadBar != null && uploadBar?.visibility == View.VISIBLE) uploadBar?.height ?: 0 else 0

    val title: String
        get() = "Activity Feed"

    override fun loadNonConfigurationData(data: ProfileSettings?) {
        super.loadNonConfigurationData(data)
        // Beyond the superclass data, only the per-group permission map is taken back here,
        // through an unchecked cast from attributes.
        permissionsByGroup = data?.attributes as Map<Long, Set<String>>?
    }

    override fun packNonConfigurationData(): ProfileSettings {
        // Permission state goes into fields with unrelated names: files in isFeatured, photos in
        // isPublic, posts in isHidden. restoreState reads them back with the same mapping, so both
        // places must change together.
        val ps = super.packNonConfigurationData()
        ps.tags = groupPermissions
        ps.attributes = permissionsByGroup
        ps.ids = loadedIds
        ps.isFeatured = filesAllowed
        ps.isPublic = photosAllowed
        ps.isHidden = postsAllowed
        ps.isEnabled = permissionsLoaded
        return ps
    }

    override fun reloadContent() {
        subscribeItems()
    }

    override fun loadPermissions() {
        // The first value is the feature set used when no group id is set; the second maps each
        // group id to its feature names.
        val gpm = GroupFeatureQueries.getFeatureGroupMap()
        groupPermissions = gpm.first as Set<String>?
        permissionsByGroup = gpm.second as Map<Long, Set<String>>?
        val groupId = viewModel.groupId
        // The flags below are only ever switched on (files aside, at the end), so values left by
        // an earlier call are kept.
        var handled = false
        if (groupId != null) {
            val groupId2 = groupId.toLong()
            if (permissionsByGroup != null) {
                if (permissionsByGroup!!.containsKey(groupId2)) {
                    val perms = permissionsByGroup!![groupId2]
                    if (perms != null && perms.contains("activityfeedallowposts")) {
                        postsAllowed = true
                    }
                }
            }
            if (permissionsByGroup != null) {
                if (permissionsByGroup!!.containsKey(groupId2)) {
                    val perms = permissionsByGroup!![groupId2]
                    if (perms != null && perms.contains("activityfeedallowphotos")) {
                        photosAllowed = true
                    }
                }
            }
            if (permissionsByGroup != null) {
                if (permissionsByGroup!!.containsKey(groupId2)) {
                    val perms = permissionsByGroup!![groupId2]
                    if (perms != null && perms.contains("activityfeedallowfiles")) {
                        filesAllowed = true
                    }
                }
            }
            // The group features only allow asking; getUploadPermissions then narrows them, with
            // index 0 for photos and index 1 for files. Example: group 5 lists
            // activityfeedallowphotos but index 0 is false, so photosAllowed ends false. A null
            // array throws at the non-null assertion.
            if (photosAllowed || filesAllowed) {
                val perms = GroupFeatureQueries.getUploadPermissions(groupId2, contactId)
                photosAllowed = if (photosAllowed) perms!![0] as Boolean else false
                filesAllowed = if (filesAllowed) perms!![1] as Boolean else false
            }
            handled = true
        }
        // Without a group id the global feature set applies, and photo upload also needs
        // canUploadPhoto for this contact.
        if (!handled) {
            if (groupPermissions != null && groupPermissions!!.contains("activityfeedallowposts")) {
                postsAllowed = true
            }
            if (groupPermissions != null && groupPermissions!!.contains("activityfeedallowfiles")) {
                filesAllowed = true
            }
            if (groupPermissions != null && groupPermissions!!.contains("activityfeedallowphotos")) {
                photosAllowed = true
            }
            if (photosAllowed) {
                photosAllowed = photosAllowed && GroupFeatureQueries.canUploadPhoto(contactId)
            }
        }
        // Runs after both branches, so a fresh load always ends with the file option off; only
        // restored state can carry it as true.
        filesAllowed = false
        permissionsLoaded = true
    }

    override fun pushListingFragment() {
        (fragmentController as? NavHost)?.showRightMenuFragment(FeedFiltersFragment.newInstance(loadedIds, searchQuery, sortOrder))
    }

    override fun getFragmentArgs(): Bundle {
        val args = super.getFragmentArgs()
        // sortOrder travels under typeFilter and searchQuery under groupFilter, the two values
        // onRightMenuResult takes from filters[1] and filters[0].
        args.putString("typeFilter", sortOrder)
        args.putString("groupFilter", searchQuery)
        return args
    }

    override fun showFilePicker(type: FeedActionType) {
        fragmentController?.addFragment(FilePickFormFragment.newInstance(type, viewModel.groupId, contactId, token), "filepick")
    }

    override fun updateUploadBar() {
        uploadBar = requireView().findViewById(R.id.upload_bar)
        // When no option is allowed, the bar is left as the layout defines it; only the allowed
        // case changes visibility.
        if (postsAllowed || photosAllowed || filesAllowed) {
            var options = 0
            if (postsAllowed) options++
            if (photosAllowed) options++
            if (filesAllowed) options++
            uploadBar?.setVisibility(View.VISIBLE)
            (requireView().findViewById<View>(R.id.post_photo_img) as ImageView).setColorFilter(commentsColor)
            (requireView().findViewById<View>(R.id.post_img) as ImageView).setColorFilter(commentsColor)
            (requireView().findViewById<View>(R.id.post_file_img) as ImageView).setColorFilter(commentsColor)
            // With exactly two options, the row weight sum is set to 2 so the two visible buttons
            // share the width; one or three keep the layout's value. Example: posts and photos
            // allowed gives options 2.
            if (options == 2) {
                (uploadBar?.findViewById<View>(R.id.upload_bar_con) as LinearLayout).setWeightSum(2f)
            }
            requireView().findViewById<View>(R.id.upload_bar_separator)!!.setVisibility(View.VISIBLE)
            if (postsAllowed) {
                requireView().findViewById<View>(R.id.post)!!.setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<View>(R.id.post)!!.setVisibility(View.GONE)
            }
            if (photosAllowed) {
                requireView().findViewById<View>(R.id.post_photo)!!.setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<View>(R.id.post_photo)!!.setVisibility(View.GONE)
            }
            if (filesAllowed) {
                requireView().findViewById<View>(R.id.post_file)!!.setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<View>(R.id.post_file)!!.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so items added by other menus do not stay next to the filter menu.
        menu.clear()
        inflater.inflate(R.menu.with_filter, menu)
        colorizeMenu(menu)
    }

    override fun usesRightMenu(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the scroll-position Single is held here; the item feed subscription sits in
        // disposables, which onStop clears.
        subscription?.dispose()
    }

    override fun onLastComment(howMany: Int, lastComment: String?, old_filebucket_item_id: String?, filebucket_item_id: String?) {
        commentListener?.updateItemComment(howMany, lastComment, old_filebucket_item_id, filebucket_item_id)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Returns true only when the filter button dismissed a resumed BaseView controller;
        // otherwise the event stays unhandled.
        if (item.itemId == R.id.filter_btn) {
            if ((fragmentController as? BaseView)?.isResumed == true) {
                fragmentController?.dismiss()
                return true
            }
        }
        return false
    }

    override fun onRefresh() {
        onRefreshFeed(null)
    }

    override fun onRefreshFeed(param: String?) {
        val fragmentController = fragmentController
        // The isRefreshing guard stops a second sync from starting while one is marked running;
        // this method sets the flag but never clears it.
        if (fragmentController is SessionExtras && !viewModel.isRefreshing) {
            refreshUi()
            swipeRefreshLayout?.setRefreshing(true)
            viewModel.isRefreshing = true
            val args = Bundle()
            // The sync request carries the app ids as JSON, an optional user id to block, the
            // contact id and the session token.
            if (loadedIds != null) args.putString("appIds", Gson().toJson(loadedIds))
            if (param != null) args.putString("blockUserId", param)
            args.putLong("myContactId", contactId)
            args.putString("token", fragmentController.token)
            pagedList = null
            SyncHelper.requestFeedSync(activity, args)
        }
    }

    override fun onReplace() {
        super.onReplace()
        fragmentController?.clearAll()
    }

    override fun onRightMenuResult(switchState: Int, filters: List<String>?) {
        // A non-empty list must hold at least two entries: index 0 becomes searchQuery and index 1
        // becomes sortOrder. A null or empty list clears both.
        if (filters != null && !filters.isEmpty()) {
            searchQuery = filters[0]
            sortOrder = filters[1]
        } else {
            searchQuery = null
            sortOrder = null
        }
        // resetListing runs before the resubscribe, so the stream with the new filters replaces
        // the old one.
        resetListing()
        reloadContent()
    }

    override fun onStart() {
        super.onStart()
        // subscribeItems clears earlier subscriptions first, so calling it here and in
        // restoreState does not stack two streams.
        subscribeItems()
    }

    override fun onStop() {
        super.onStop()
        // Stops database updates while the fragment is stopped; onStart subscribes again.
        disposables.clear()
    }

    override fun onTaskCompleted(result: TaskResult) {
        super.onTaskCompleted(result)
        val rt = result.requestType
        // Only like and report results get feedback here; other request types are left to the
        // superclass.
        when (rt) {
            RequestType.LikeItem -> showLikeResult(result)
            RequestType.ReportContent -> ContentReporter().showResultToast(activity, result)
            else -> {}
        }
    }

    override fun onTermsButtonClicked(button: TermsDialogFragment.TermsButton, uploadType: FeedActionType) {
        when (button) {
            // Only OK opens the picker; any other button drops the upload.
            TermsDialogFragment.TermsButton.OK -> showFilePicker(uploadType)
            else -> {}
        }
    }

    override fun createTask(): Callable<Int> {
        return scrollPositionLoader
    }

    override fun onRefreshNeeded() {
        onRefresh()
    }

    override fun restoreState(myState: ProfileSettings?) {
        super.restoreState(myState)
        // Adds a divider each time this runs, using the custom drawable only when the resource
        // resolves.
        val decoration = DividerItemDecoration(recyclerView?.getContext(), layoutManager.getOrientation())
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.recyclerview_divider)
        if (drawable != null) decoration.setDrawable(drawable)
        recyclerView?.addItemDecoration(decoration)
        database = AppDatabase.shared()

        // No saved state means permissions are computed; otherwise they come from the fields
        // packNonConfigurationData wrote, and permissionsLoaded is left untouched.
        if (myState == null) {
            loadPermissions()
        } else {
            photosAllowed = myState.isPublic
            filesAllowed = myState.isFeatured
            postsAllowed = myState.isHidden
            groupPermissions = myState.tags as Set<String>?
            permissionsByGroup = myState.attributes as Map<Long, Set<String>>?
        }
        initSwipeRefresh()
        bindPostButtons()
        updateUploadBar()
        // The filter menu is pushed only when no refresh is pending.
        if (!pendingRefresh) pushListingFragment()
        subscribeItems()
    }

    private val scrollPosition: Int
        get() {
            val itemId = itemId
            // A result of -1 means there is no item id, and the scroll step in onItemsChanged
            // ignores it.
            return if (itemId != null) AppDatabase.shared().appSubItemModel().getScrollPositionOf(itemId) else -1
        }

    private fun subscribeItems() {
        disposables.clear()
        @Suppress("UNCHECKED_CAST")
        val result = viewModel.getAppSubItems(loadedIds, viewModel.groupId, searchQuery, sortOrder) as Flowable<PagedList<AppSubItem>>?
        itemsFlowable = result
        if (result != null) {
            Log.d("Thread_Debug", "Flowable subscribing " + Thread.currentThread().name)
            // The query runs on an io thread and results arrive on the main thread for the
            // adapter; an error goes to ThrowableLogger and ends the stream.
            val subscription = result
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ paged: PagedList<AppSubItem> ->
                        Log.d("Thread_Debug", "Feed onDBItemsInvalidated " + Thread.currentThread().name)
                        onItemsChanged(paged)
                    }, ThrowableLogger.instance)
            disposables.add(subscription)
        }
    }

    private fun onItemsChanged(items: PagedList<AppSubItem>) {
        pagedList = items
        // The adapter is built once, on the first emission; later lists only go through
        // submitList.
        if (commentListener == null) {
            var externalUserId: String? = null
            val groups = viewModel.groupId
            // The external user id is looked up only for a non-zero group id; otherwise the
            // adapter gets null.
            if (groups != null && groups != 0L) {
                val external = AppDatabase.shared().groupMemberModel().getExtUserIdFromTopLevelGroupMember(contactId, groups)
                if (external != null) externalUserId = external.extUserId
            }
            commentListener = (FeedAdapter(socialBarIconColor, commentsColor, fragmentController, permissionsByGroup, externalUserId, this))
            recyclerView?.setAdapter(commentListener)
            // Runs after setAdapter so that saved list state applies to the new adapter.
            restoreRecyclerState()
        }
        commentListener?.submitList(items)
        // An empty list hides the list and the loading bar and shows the empty view and info. A
        // non-empty list only makes emptyView INVISIBLE, which keeps its space.
        if (items.size == 0) {
            recyclerView?.setVisibility(View.GONE)
            emptyView?.setVisibility(View.VISIBLE)
            loadingBar?.setVisibility(View.GONE)
            emptyInfo?.setVisibility(View.VISIBLE)
        } else {
            emptyView?.visibility = View.INVISIBLE
            recyclerView?.setVisibility(View.VISIBLE)
        }
        // Each emission looks up the stored position off the main thread, then scrolls there with
        // zero offset when the position is 0 or more.
        val subscription = Single.fromCallable(createTask())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { position: Int ->
                    if (position >= 0) {
                        val manager = recyclerView?.getLayoutManager()
                        if (manager is LinearLayoutManager) manager.scrollToPositionWithOffset(position, 0)
                    }
                }
                .subscribe(IgnoringIntegerConsumer.instance, ThrowableLogger2.instance)
        // Disposing the previous lookup leaves only the newest one able to scroll.
        this.subscription?.dispose()
        this.subscription = subscription
    }

    private fun showLikeResult(result: TaskResult) {
        val adapter = commentListener
        // Before the first emission there is no adapter, so the result is dropped without a toast.
        if (adapter != null) {
            adapter.handleLikeEvent(result)
            if (!result.isSuccess) Toast.makeText(activity, R.string.like_error, Toast.LENGTH_LONG).show()
        }
    }

    companion object Factory {
        /**
         * Every factory starts from a bundle that carries the title.
         */
        private fun createArgs(title: String?): Bundle {
            return BaseCheetahFragment.bundleWithTitle(title)
        }

        fun newDefault(): ActivityFeedFragment {
            val fragment = ActivityFeedFragment()
            fragment.setArguments(createArgs(DCApplication.getInstance().getString(R.string.feed_title)))
            return fragment
        }

        fun newForGroup(title: String?, appIds: LongArray?, groupId: Long?): ActivityFeedFragment {
            val fragment = ActivityFeedFragment()
            val args = createArgs(title)
            args.putLongArray("appIds", appIds)
            // A null groupId leaves the key out rather than storing a value.
            if (groupId != null) args.putLong("groupId", groupId)
            fragment.setArguments(args)
            return fragment
        }

        fun newWithParams(title: String?, appIds: LongArray?, groupId: Long?, params: Bundle?): ActivityFeedFragment {
            val fragment = ActivityFeedFragment()
            val args = createArgs(title)
            // Same as newForGroup, plus the params bundle nested under the params key.
            args.putBundle("params", params)
            args.putLongArray("appIds", appIds)
            if (groupId != null) args.putLong("groupId", groupId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
