/*
 * Base screen for a feed listing that opens tapped items according to their type and decides which
 * upload buttons to offer: post, photo or file. loadPermissions turns group feature permissions
 * into the three allowed flags, and updateUploadBar then shows or hides the matching buttons, so
 * refreshUi runs them in that order. A finished sync runs refreshUi again. The filter side menu
 * returns a search query and a sort order; these clear the listing and trigger the subclass's
 * reloadContent. An upload button may first show a terms dialog, and its OK answer opens the file
 * picker for the same upload type.
 */
package app.checkin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.FeedAdapter
import app.contact.data.ContactHelper
import app.dialog.TermsDialogFragment
import app.dialog.TermsDialogFragment.TermsButton
import app.feed.FeedActionType
import app.feed.FeedItemType
import app.model.ProfileSettings
import app.model.ScreenType
import app.network.request.AppSubItemRequest
import app.util.AppUtils
import app.util.GroupFeatureQueries
import navigation.NavHost
import com.facebook.binaryresource.FileBinaryResource
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.fragment.FeedFiltersFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FilePickFormFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.FeedListingViewModel
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import app.model.AppType
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage

/**
 * Listing feed updates
 */
abstract class FeedListingFragment : BaseListFragment<ProfileSettings>(), FeedAdapter.FeedListener {

    /** Feed listing view model */
    protected val viewModel by viewModels<FeedListingViewModel>()

    /** Upload bar container */
    protected var uploadBar: LinearLayout? = null

    /** Is uploading photos allowed */
    protected var photosAllowed = false

    /** Is uploading files allowed */
    protected var filesAllowed = false

    /** Is uploading posts allowed */
    protected var postsAllowed = false

    /** Is content reloading pending */
    protected var pendingRefresh = false
        /**
         * Only this class may change the flag; subclasses can only read it.
         */
        private set

    /** @suppress */
    protected var groupPermissions: Set<String>? = null

    /** @suppress */
    protected var permissionsByGroup: Map<Long, Set<String>>? = null

    /** Are group features permissions already loaded */
    protected var permissionsLoaded = false

    /** Used to pass last comments to the feed adapter */
    protected var commentListener: FeedAdapter? = null

    /** @suppress */
    override fun onItemClicked(item: AppSubItem) {
        // Without a fragment controller no item can be opened, so the tap is ignored.
        fragmentController ?: return
        // The item's type label picks the branch; types not listed fall into the empty else and
        // leave registered unchanged.
        when (FeedItemType.fromLabel(item.type)) {
            FeedItemType.DISCUSSION -> {
                registered = true
                // A discussion opens only when it carries a url; without one the tap is just
                // registered.
                if (item.url != null) openItemDialog(item)
            }
            FeedItemType.CALENDAR, FeedItemType.EVENT -> {
                registered = true
                // With a url the event opens like the other items, and the return skips the
                // calendar screen; without a url the general calendar listing is pushed instead.
                if (item.url != null) {
                    openItemDialog(item)
                    return
                }
                val calendarFeed =
                    CalendarFragment.newInstance("Calendar")
                fragmentController?.addFragment(calendarFeed, calendarFeed.name)
            }
            FeedItemType.REMINDER -> {
                registered = true
                if (item.url != null) {
                    openItemDialog(item)
                }
            }
            FeedItemType.NEWS -> {
                registered = true
                if (item.url != null) {
                    openItemDialog(item)
                }
            }
            FeedItemType.TEXT -> {
                registered = true
                if (item.url != null) {
                    openItemDialog(item)
                }
            }
            FeedItemType.FILE -> {
                registered = true
                // Files the helper can open directly go to an outside viewer; any other file falls
                // back to the item dialog.
                if (ContactHelper.isSupportedFile(item, false)) {
                    ContactHelper.openFile(activity, item)
                } else {
                    openItemDialog(item)
                }
            }
            FeedItemType.PHOTO -> {
                registered = true
                // The image field wins over url, so a photo that has both opens its image link.
                val imageUrl = if (item.image != null) item.image else item.url
                if (imageUrl != null) {
                    val request = ImageRequest.fromUri(imageUrl)
                    val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null)
                    // The photo opens only when the image already sits in the main disk cache; an
                    // uncached resource or one without a file ends the tap silently. The intent
                    // below carries the parsed url, not the cached file.
                    val cachedItem = ImagePipelineFactory.getInstance().mainFileCache.getResource(cacheKey) ?: return
                    val imageFile = (cachedItem as FileBinaryResource).file ?: return
                    val tt = imageFile.absolutePath
                    val intent = Intent(Intent.ACTION_VIEW)
                    val data = Uri.parse(imageUrl)
                    val fileName = data.lastPathSegment
                    val mimetype = if (fileName != null) fileName.substring(
                        fileName.indexOf(".") + 1
                    ) else ""
                    intent.setDataAndType(
                        data, MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(mimetype) ?: "image/*"
                    )
                    // If no app can view the media, the user gets a short toast instead of a
                    // crash.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            requireActivity(),
                            R.string.cannot_open_this_media,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
            }
        }
    }

    /** @suppress */
    override fun createStateWrapper(): ProfileSettings {
        return ProfileSettings()
    }

    /** @suppress */
    override fun loadNonConfigurationData(data: ProfileSettings?) {
        super.loadNonConfigurationData(data)
        // Apart from what the base class restores, only the per-group map is read back from
        // attributes; the boolean flags packed below are not read here.
        permissionsByGroup = data?.attributes as Map<Long, Set<String>>?
    }

    /** @suppress */
    override fun packNonConfigurationData(): ProfileSettings {
        // ProfileSettings is used as a holder, so its field names do not match the values. tags
        // and attributes keep the permission set and map, hidden keeps emptyShown, and isFeatured,
        // isPublic, isHidden and isEnabled keep the files, photos and posts flags and
        // permissionsLoaded.
        val wrapper = super.packNonConfigurationData() as ProfileSettings
        wrapper.tags = groupPermissions
        wrapper.attributes = permissionsByGroup
        wrapper.hidden = emptyShown
        wrapper.isFeatured = filesAllowed
        wrapper.isPublic = photosAllowed
        wrapper.isHidden = postsAllowed
        wrapper.isEnabled = permissionsLoaded
        return wrapper
    }

    /** Empties the listing, so no item of the previous filter stays shown while reloading */
    protected fun resetListing() {
        // Submitting null empties the adapter's list; nothing happens when no adapter is set.
        commentListener?.submitList(null)
    }

    /** Update content views */
    fun refreshUi() {
        // Permissions must be loaded before the bar is updated, because updateUploadBar reads only
        // the flags set there.
        loadPermissions()
        updateUploadBar()
    }

    /** Reload feed items list */
    protected abstract fun reloadContent()

    /** @suppress */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_feed_listing_room
    }

    /** Load group features permissions, needed to display upload bar */
    protected open fun loadPermissions() {
        // The helper returns an untyped pair. The first value is the set of features enabled
        // app-wide, and the second maps each group id to that group's enabled features.
        @Suppress("UNCHECKED_CAST")
        val permissionMap: Pair<Set<String>, Map<Long, Set<String>>> = GroupFeatureQueries
            .getFeatureGroupMap() as Pair<Set<String>, Map<Long, Set<String>>>
        groupPermissions = permissionMap.first
        permissionsByGroup = permissionMap.second
        val groupId = viewModel.groupId
        // Used only as a marker: it becomes non-null when the group branch runs, so the app-wide
        // set below is consulted only for feeds without a group id.
        var uploadPermissions: Unit? = null
        if (groupId != null) {
            val longGroupId = groupId.toLong()
            if (permissionsByGroup != null) {
                // These three checks only raise flags; none of them sets a flag back to false.
                if (permissionsByGroup!!.containsKey(longGroupId) && permissionsByGroup!![longGroupId]?.contains(
                        "activityfeedallowposts"
                    ) == true
                ) {
                    postsAllowed = true
                }
                if (permissionsByGroup!!.containsKey(longGroupId) && permissionsByGroup!![longGroupId]?.contains(
                        "activityfeedallowphotos"
                    ) == true
                ) {
                    photosAllowed = true
                }
                if (permissionsByGroup!!.containsKey(longGroupId) && permissionsByGroup!![longGroupId]?.contains(
                        "activityfeedallowfiles"
                    ) == true
                ) {
                    filesAllowed = true
                }
            }
            // Group-level photo and file permission is then narrowed by the contact's own upload
            // rights: index 0 gates photos and index 1 gates files. For example, if the group
            // allows photos but index 0 is false, photosAllowed ends up false.
            if (photosAllowed || filesAllowed) {
                val mediaPermissions = GroupFeatureQueries.getUploadPermissions(
                    longGroupId, contactId
                )
                photosAllowed =
                    photosAllowed && (mediaPermissions[0] as Boolean)
                filesAllowed =
                    filesAllowed && (mediaPermissions[1] as Boolean)
            }
            uploadPermissions = Unit
        }
        if (uploadPermissions == null) {
            // Without a group id the app-wide feature set decides, and photo uploads also need the
            // contact's own photo right.
            if (groupPermissions?.contains("activityfeedallowposts") == true) {
                postsAllowed = true
            }
            if (groupPermissions?.contains("activityfeedallowfiles") == true) {
                filesAllowed = true
            }
            if (groupPermissions?.contains("activityfeedallowphotos") == true) {
                photosAllowed = true
            }
            if (photosAllowed) {
                photosAllowed =
                    photosAllowed && GroupFeatureQueries.canUploadPhoto(
                        contactId
                    )
            }
        }
        filesAllowed = false
        // Marks the permissions as loaded; packNonConfigurationData saves this value as isEnabled.
        permissionsLoaded = true
    }

    /** @suppress */
    open fun pushListingFragment() {
        // The side menu opens with the current ids, query and sort order, so it can show the
        // active filters. It opens only when the controller is a NavHost.
        val filterForm = FeedFiltersFragment.newInstance(
            loadedIds, searchQuery, sortOrder
        )
        (fragmentController as? NavHost)?.showRightMenuFragment(filterForm)
    }

    /** @suppress */
    override fun readTitleArgument(args: Bundle?) {
        super.readTitleArgument(args)
        if (args != null) {
            loadedIds = args.getLongArray("appIds")
            // When "groupId" is absent, the group id stays null, so the feed is not treated as a
            // group feed.
            viewModel.groupId = if (args.containsKey("groupId")) args.getLong("groupId") else null
            // The sort order is read from typeFilter and the search query from groupFilter, the
            // same keys getFragmentArgs writes, so a recreated fragment keeps its filter.
            sortOrder = args.getString("typeFilter")
            searchQuery = args.getString("groupFilter")
        }
    }

    /** Initializes swipe to refresh UI */
    protected fun initSwipeRefresh() {
        // The fragment itself becomes the refresh listener. A layout without swipe_container gets
        // no pull-to-refresh and no colours.
        swipeRefreshLayout = requireView().findViewById(R.id.swipe_container)
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setOnRefreshListener(this)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setColorSchemeResources(
                R.color.circle_pb_color1,
                R.color.circle_pb_color2
            )
        }
    }

    /** Set listeners for upload buttons */
    protected fun bindPostButtons() {
        // The layout must contain all three buttons. Listeners are set whether or not a button is
        // currently shown.
        requireView().findViewById<View>(R.id.post)!!.setOnClickListener { view: View? ->
            onPostClick(view)
        }
        requireView().findViewById<View>(R.id.post_photo)!!
            .setOnClickListener { view: View? ->
                onPhotoClick(view)
            }
        requireView().findViewById<View>(R.id.post_file)!!
            .setOnClickListener { view: View? ->
                onFileClick(view)
            }
    }

    /** @suppress */
    override fun getFragmentArgs(): Bundle {
        val param = super.getFragmentArgs()
        // Only the two filter strings are added to the base arguments, under the keys
        // readTitleArgument reads back.
        param.putString("typeFilter", sortOrder)
        param.putString("groupFilter", searchQuery)
        return param
    }

    /** @suppress */
    override fun getFragmentType(): ScreenType {
        return ScreenType.Feed
    }

    /** @suppress */
    override fun getName(): String {
        // A missing group id counts as -1. A plain feed is therefore named FeedListingFragment,
        // and a feed for group 42 is named FeedListingFragment_groupId=42, which keeps group feeds
        // apart by name.
        return if ((viewModel.groupId ?: -1) < 0) "FeedListingFragment" else ("FeedListingFragment_groupId="
                + viewModel.groupId)
    }

    /**
     * Go to file picker
     *
     * @param type post, photo or file upload
     */
    open fun showFilePicker(type: FeedActionType) {
        // The picker is added under the tag filepick. It receives the group id (null for a plain
        // feed), the contact and the token.
        fragmentController?.addFragment(
            FilePickFormFragment.newInstance(
                type, viewModel.groupId, contactId, token
            ), "filepick"
        )
    }

    /** @suppress */
    protected open fun updateUploadBar() {
        uploadBar = requireView().findViewById(R.id.upload_bar)
        var buttons = 0
        if (postsAllowed) {
            buttons++
        }
        // When nothing is allowed, the method returns before touching the bar, so the bar keeps
        // whatever visibility it already had.
        if (!postsAllowed && !photosAllowed && !filesAllowed) {
            return
        }
        if (photosAllowed) {
            buttons++
        }
        if (filesAllowed) {
            buttons++
        }
        if (uploadBar != null) {
            uploadBar!!.visibility = View.VISIBLE
        }
        // All three icons are tinted with the comment colour, including those whose buttons are
        // hidden below.
        val uploadPhotoImg = requireView().findViewById<ImageView>(R.id.post_photo_img)!!
        uploadPhotoImg.setColorFilter(commentsColor)
        val uploadPostImg = requireView().findViewById<ImageView>(R.id.post_img)!!
        uploadPostImg.setColorFilter(commentsColor)
        val uploadFileImg = requireView().findViewById<ImageView>(R.id.post_file_img)!!
        uploadFileImg.setColorFilter(commentsColor)
        // On a screen that is not large, exactly two shown buttons get a weight sum of 2, so each
        // takes half the width. For example, posts and photos allowed with files denied gives
        // buttons = 2.
        if (!BitmapStorage.isLargeScreen(activity) && buttons == 2) {
            (uploadBar?.findViewById<View?>(R.id.upload_bar_con) as LinearLayout).weightSum = 2.0f
        }
        requireView().findViewById<View>(R.id.upload_bar_separator)!!.visibility = View.VISIBLE
        // Each button follows its own flag. GONE is used rather than INVISIBLE, so a hidden button
        // takes no room.
        if (postsAllowed) {
            requireView().findViewById<View>(R.id.post)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.post)!!.visibility = View.GONE
        }
        if (photosAllowed) {
            requireView().findViewById<View>(R.id.post_photo)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.post_photo)!!.visibility = View.GONE
        }
        if (filesAllowed) {
            requireView().findViewById<View>(R.id.post_file)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.post_file)!!.visibility = View.GONE
        }
    }

    /** @suppress */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment starts in the loading state, and FEED is the only app type listed as cached
        // for it.
        loading = true
        cachedItems = arrayOf(AppType.FEED)
    }

    /** @suppress */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first, so items from other screens do not stay next to the filter
        // button.
        menu.clear()
        inflater.inflate(R.menu.with_filter, menu)
        colorizeMenu(menu)
    }

    /** @suppress */
    override fun onLastComment(
        howMany: Int,
        lastComment: String?,
        old_filebucket_item_id: String?,
        filebucket_item_id: String?
    ) {
        // The comment count and newest comment text go straight to the adapter together with the
        // old and new item ids; nothing is updated without an adapter.
        commentListener?.updateItemComment(howMany, lastComment, old_filebucket_item_id, filebucket_item_id)
    }

    /** @suppress */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter_btn) {
            // The filter button consumes the click only when the controller exists and is resumed,
            // and in that case it dismisses the controller; otherwise false lets other handlers
            // take it.
            if (null != fragmentController && fragmentController!!.isResumed) {
                fragmentController?.dismiss()
                return true
            }
        }
        return false
    }

    /** @suppress */
    override fun onReplace() {
        super.onReplace()
        // After the base replacement work, everything the controller holds is cleared.
        fragmentController?.clearAll()
    }

    /** @suppress */
    override fun onRightMenuResult(switchState: Int, filters: List<String>?) {
        // The side menu's list carries the search query first and the sort order second; a null or
        // empty list clears both filters.
        if (null != filters && filters.isNotEmpty()) {
            searchQuery = filters[0]
            sortOrder = filters[1]
        } else {
            searchQuery = null
            sortOrder = null
        }
        // The listing is emptied before reloading, so rows from the previous filter do not show
        // while the new ones load.
        resetListing()
        reloadContent()
    }

    /** @suppress */
    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)
        // Permissions may change with a sync, so the upload bar is recalculated before both the
        // view model's and the layout's refresh state are switched off.
        refreshUi()
        viewModel.isRefreshing = false
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /** @suppress */
    override fun onTermsButtonClicked(
        button: TermsButton,
        uploadType: FeedActionType
    ) {
        when (button) {
            // Only OK continues, to the picker for the upload type the dialog was opened with; any
            // other button just closes the dialog.
            TermsButton.OK -> showFilePicker(uploadType)
            else -> {
            }
        }
    }

    /** @suppress */
    override fun usesRightMenu(): Boolean {
        return true
    }

    /** @suppress */
    override fun onResultReceived(result: AppSubItemRequest) {
        // The progress dialog closes whatever the outcome.
        dismissPDialog()
        // A result counts as a success only when it has a hash; flagged results are also tracked
        // by application id.
        if (result.isSuccess && result.hash != null) {
            if (result.isFlag) ContactHelper.trackEvent(result.application.applicationId.toString() + "")
            // The web screen is pushed only while the activity exists and is neither finishing nor
            // being recreated, so no fragment is added to an activity that is going away.
            if (activity != null && !requireActivity().isFinishing && !requireActivity().isChangingConfigurations) {
                val webFragment = WebFragment.newInstance(
                    result.subItem.name, result.hash, true, false
                )
                fragmentController?.addFragment(
                    webFragment,
                    result.application.name
                )
            }
        } else if (!AppUtils.isConnectedToNetwork()) {
            // Failures tell lost connectivity apart from a failed hash and show a different long
            // toast for each.
            Toast.makeText(
                activity,
                requireActivity().resources.getString(R.string.error_check_connection),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                activity,
                requireActivity().resources.getString(R.string.hash_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /** @suppress */
    override fun onRefreshNeeded() {
        // Runs the same refresh as a swipe.
        onRefresh()
    }

    /** Go to upload post */
    private fun onPostClick(view: View?) {
        // The tap is ignored without a view or a controller, and also while the controller is not
        // resumed.
        if (null == view) {
            return
        }
        if (null == fragmentController) {
            return
        }
        if (fragmentController!!.isResumed) {
            // The terms dialog comes first only when terms are enabled app-wide and the view state
            // asks for them; the answer returns through onTermsButtonClicked with POST.
            if (DCApplication.getInstance().isTermsEnabled && viewState.isShowTermsAndConditions) {
                TermsDialogFragment.newInstance(FeedActionType.POST)
                    .show(childFragmentManager, "terms")
            } else {
                showFilePicker(FeedActionType.POST)
            }
        }
    }

    /** Go to upload photo */
    private fun onPhotoClick(view: View?) {
        if (null == view) {
            return
        }
        if (null == fragmentController) {
            return
        }
        if (fragmentController!!.isResumed) {
            // Same flow as posts, with PHOTO as the type carried through the terms dialog.
            if (DCApplication.getInstance().isTermsEnabled && viewState.isShowTermsAndConditions) {
                TermsDialogFragment.newInstance(FeedActionType.PHOTO)
                    .show(childFragmentManager, "terms")
            } else {
                showFilePicker(FeedActionType.PHOTO)
            }
        }
    }

    /** Go to upload file */
    private fun onFileClick(view: View?) {
        if (null == view) {
            return
        }
        if (null == fragmentController) {
            return
        }
        if (fragmentController!!.isResumed) {
            // Same flow as posts, with FILE as the type carried through the terms dialog.
            if (DCApplication.getInstance().isTermsEnabled && viewState.isShowTermsAndConditions) {
                TermsDialogFragment.newInstance(FeedActionType.FILE)
                    .show(childFragmentManager, "terms")
            } else {
                showFilePicker(FeedActionType.FILE)
            }
        }
    }

    companion object
}
