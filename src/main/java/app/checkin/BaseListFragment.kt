/*
 * Base for list screens that keeps paging, search, sort and refresh state across configuration
 * changes by copying it into and out of BaseSettings fields. restoreState wires the
 * SwipeRefreshLayout to this fragment as its refresh listener. openItemDialog launches a hash task
 * through the host, and a completed WebGetHash result is handed to onResultReceived for
 * subclasses. onStop reports the current page to the host and then drops the request and the
 * cache.
 */
package app.checkin

import android.os.Bundle
import android.view.Menu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragments.BaseStatefulFragment
import app.groupsync.AppHashRoomAsyncCallable
import app.model.BaseModel
import app.model.BaseSettings
import app.model.getContextColor
import app.network.request.AppSubItemRequest
import app.network.request.RequestType
import app.network.request.TaskResult
import app.ui2.MainView
import app.model.AppType
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

abstract class BaseListFragment<FT : BaseSettings> : BaseStatefulFragment<FT>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read through getContextColor on every access, not cached.
     */
    val socialBarIconColor: Int
        get() = getContextColor(R.color.social_bar_icon_color)

    val commentsColor: Int
        get() = getContextColor(R.color.comments_section_color)
    var subscription: Disposable? = null
    protected var loading: Boolean = false
    private var hasMore: Boolean = false
    protected var lastUpdateId: Long? = null
    protected var emptyShown: Boolean = false
    protected var loadedIds: LongArray? = null
    private var loadedTimes: LongArray? = null
    protected var searchQuery: String?=null
    protected var sortOrder: String?=null
    /**
     * -1 until a page is restored. It is carried in settings.sortOrder and reported to the host in
     * onStop.
     */
    protected var currentPage: Int = -1
    /**
     * Set from the launched task's query type and cleared when any result arrives or requests are
     * cancelled.
     */
    private var activeRequest: RequestType?=null
    private var selectedIndex : Int = -1
    private var pendingIndex : Int = -1
    private var createdTime: Long = 0
    private var autoRefresh: Boolean = true
    protected var cachedItems: Array<AppType>?=null
    protected var swipeRefreshLayout: SwipeRefreshLayout?=null
    protected var registered : Boolean = false

    /** The host activity; null while the fragment is not attached to it. */
    protected val mainView: MainView?
        get() = fragmentController

    // Returns the item id passed in the "params" bundle and removes it from the arguments.
    open val itemId : String?
        get() {
            // The id is removed from params after it is read, so only the first read returns it
            // and later reads give null.
            val params = arguments?.getBundle("params") ?: return null
            val itemId = params.getString("item_id")
            params.remove("item_id")
            arguments?.remove("item_id")
            return itemId
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createdTime = java.lang.System.currentTimeMillis()
    }

    abstract fun createTask(): Callable<*>

    /**
     * Does nothing when detached, when the item is null or when its url is null or empty.
     * Otherwise the progress dialog is shown before the task is launched.
     */
    fun openItemDialog(item: AppSubItem?) {
        if (mainView == null) {
            return
        }
        if (item != null && !item.url.isNullOrEmpty()) {
            initDialog()
            val task = AppHashRoomAsyncCallable(name, item, contactId, token)
            activeRequest = task.getQueryType()
            mainView?.launchTask(task)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadNonConfigurationData(stateWrapper: BaseModel?) = loadNonConfigurationData(stateWrapper as FT?)

    /**
     * On a first start data is null and every field keeps its default.
     */
    open fun loadNonConfigurationData(data: FT?) {
        super.loadNonConfigurationData(data)
        data?.let {
            // This mapping must mirror packNonConfigurationData. ids, extraIds, title, subtitle,
            // hidden, muted, sortOrder and expanded carry loadedIds, loadedTimes, searchQuery,
            // sortOrder, emptyShown, autoRefresh, currentPage and hasMore.
            loadedIds = data.ids
            loadedTimes = data.extraIds
            searchQuery = data.title
            sortOrder = data.subtitle
            emptyShown = data.hidden
            autoRefresh = data.muted
            if ((data.pinned) == true) {
                // requireView throws if the view has not been created yet. The spinner and the
                // host's loading indicator are shown only when pinned is true and autoRefresh is
                // on.
                val view = requireView()
                swipeRefreshLayout = view.findViewById(R.id.swipe_container)
                if (autoRefresh) {
                    swipeRefreshLayout?.isRefreshing = true
                    mainView?.setLoading(true)
                }
            }
            currentPage = data.sortOrder
            hasMore = data.expanded

        }
    }

    override fun packNonConfigurationData(): BaseSettings {
        // The base's object is reused, and these fields are written over whatever it already
        // holds.
        val settings = super.packNonConfigurationData() as BaseSettings
        settings.let {
            settings.muted = autoRefresh
            settings.ids = loadedIds
            settings.extraIds = loadedTimes
            settings.sortOrder = currentPage
            settings.hidden = emptyShown
            settings.expanded = hasMore
            settings.title = searchQuery
            settings.subtitle = sortOrder
        }

        return settings
    }

    /** The base hands over the retained state here (null on a first start). */
    @Suppress("UNCHECKED_CAST")
    override fun restoreState(myState: BaseModel?) = restoreState(myState as FT?)

    open fun restoreState(myState: FT?) {
        super.restoreState(myState)
        // A missing host counts as registered (0 >= 0). With a host, an indexOfItem result of -1
        // gives false.
        registered = (mainView?.indexOfItem(name) ?: 0) >= 0
        // requireView throws if this runs before the view exists.
        swipeRefreshLayout = requireView().findViewById(R.id.swipe_container)
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(R.color.circle_pb_color1, R.color.circle_pb_color2)
    }

    override fun onTaskCompleted(result: TaskResult) {
        // Cleared before the type check, so a result of any type ends the active request. Only
        // WebGetHash results are cast and forwarded.
        activeRequest = null
        val type = result.requestType
        if (type == RequestType.WebGetHash) {
            onResultReceived(result as AppSubItemRequest)
        }
    }

    /**
     * No-op by default; subclasses override it to use the hash result.
     */
    protected open fun onResultReceived(result : AppSubItemRequest) {

    }

    protected fun finishRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = false
        }
        dismissPDialog()
        // The host's loading indicator stays on while SyncHelper reports a sync running, so that a
        // sync finishing later can still show progress.
        if (!SyncHelper.isSyncing(activity)) {
            mainView?.setLoading(false)
        }
    }

    protected fun setActiveRequest(id: RequestType?) {
        activeRequest = id
    }

    override fun onStop() {
        // The page is reported before requests are cancelled and the cache is cleared, and
        // super.onStop runs last.
        mainView?.setStatusMessage(name, currentPage)
        cancelRequests()
        clearCache()
        super.onStop()
    }

    /**
     * No-op here, although restoreState registers this fragment as the swipe listener.
     */
    override fun onRefresh() {
    }

    /** Forgets the request in flight; its result is still routed here by name. */
    protected open fun cancelRequests() {
        activeRequest = null
    }

    /** Drops the cached item types. */
    protected open fun clearCache() {
        cachedItems = null
    }

    companion object {
    }
}
