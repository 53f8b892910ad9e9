/*
 * Base activity for the navigation screen, holding the main content fragment (actionTaker), a
 * right-side drawer menu, an optional bottom filter box and a headless nav-menu fragment, and
 * routing back presses, menu clicks, dialogs and task results among them. Setup happens in
 * onStateRestored: it inflates the layout, restores or creates the fragment stack, titles and
 * flags from a UserProfile state object, then handles intent extras and wires the toolbar and
 * drawer listener. Fragments register through attachItem, addItem, setCallback and setLoadingMode,
 * and unregister through methods that clear a field only when the same instance asks.
 * replaceFragment does nothing unless the activity is resumed, so the deep-link and reminder
 * handlers force the resumed flag on around their navigation. A deep link that arrives before the
 * nav menu is ready is stored as pendingAction and run from resume().
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.model.BaseModel
import app.model.FilterType
import app.model.MessageKey
import app.directory.FragmentStack
import app.directory.UserProfile
import app.checkin.ActivityFeedFragment
import app.checkin.CheckInMapFragment
import app.dialog.AddressInputDialogFragment
import app.dialog.HelpDialogFragment
import app.dialog.MessageDialogFragment
import app.dialog.SimpleInfoDialogFragment
import app.groupsync.AsyncTaskBase
import app.network.request.TaskResult
import app.ui.FragmentHelper
import app.ui2.ListScreen
import app.util.AppUtils
import app.util.DeepLinkRouter
import alerts.HomePageFragment
import titles.TitleProvider
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.DeepLinkNotification
import com.seltetor.cheetahdirectoryandroidlib.fragment.BarrelFilterBottomBoxFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.NavigationListFragment
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler
import com.google.gson.Gson
import fragments.BaseFragment
import app.fragments.FragmentFactory
import app.fragments.FragmentStateListener
import navigation.NavHost
import app.fragments.LoadingMode as RightMenu

abstract class BaseNavActivity<AT : UserProfile, FT : BaseModel> : BasePermissionsAwareActivity<AT, FT>(), ListScreen,
    Animator.AnimatorListener, NavHost {

    /**
     * Restored from the state's canCall and cleared by attachItem and handlePendingIntent; while
     * true with no actionTaker, a back press pops the stack instead of finishing, and at onStart
     * it makes handlePendingIntent run.
     */
    private var intentPending: Boolean = false
    /**
     * Set true only on a fresh start with no saved state, and consumed once in onStart by
     * handlePendingIntent to load the home fragment.
     */
    private var reloadPending: Boolean = false
    /**
     * Deferred deep-link navigation, run by resume(); navAction clears it first, so it runs at
     * most once.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set by setLoadingMode and cleared by setMode only for the same instance; it receives filter
     * selections and named task results.
     */
    @JvmField
    var rightMenu: RightMenu? = null
    /**
     * Assigned in onCreate from the headless fragment tagged "inner_applauncher" and by
     * setCallback; setListener clears it only for the same instance.
     */
    @JvmField
    var navMenu: FragmentFactory? = null
    /**
     * Current main content fragment, set by attachItem; it gets key, menu, drawer, permission and
     * right-menu events.
     */
    @JvmField
    var actionTaker: BaseFragment? = null
    /**
     * Bottom filter box registered through addItem; while set, it gets the first chance at the
     * back key.
     */
    private var bottomBox: FragmentStateListener? = null
    /**
     * Becomes true once setItems commits the bottom box transaction, and pause() resets it; it is
     * saved as canEmail so that a restore rebuilds the bottom frame.
     */
    private var bottomShown: Boolean = false
    /**
     * Back stack of fragments: deep links, reminders and the "view" extra push onto it, and the
     * back key pops from it.
     */
    private var navCallbacks: FragmentStack? = null
    /**
     * Created by addBottomFrame or found by id in setItems; bottomFrameParams is kept so that
     * setItems can reapply the original bottom-aligned layout.
     */
    private var bottomFrame: View? = null
    private var bottomFrameParams: RelativeLayout.LayoutParams? = null
    /**
     * May be null if the layout has no drawer_layout; every use is null-checked.
     */
    @JvmField
    var drawerLayout: DrawerLayout? = null
    /**
     * Lazily filled by loadTitles from the getters below; saved as displayName and avatarUrl.
     */
    @JvmField
    var titleText: String? = null
    @JvmField
    var subtitle: String? = null
    /**
     * Name-to-position map written by setStatusMessage and read by indexOfItem; it stays null
     * until onStateRestored assigns it.
     */
    private var positions: MutableMap<String, Int>? = null
    /**
     * Restored from the state's active field, which held isChangingConfigurations when the state
     * was built.
     */
    @JvmField
    var configChanging: Boolean = false

    /**
     * Called by canHandle when a result's name equals this activity's getName().
     */
    abstract fun handleTaskResult(result: TaskResult)

    /**
     * Forwards drawer open and close events to the current content fragment.
     */
    inner class DrawerStateListener : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(panel: View) {
            super.onDrawerClosed(panel)

            // Close events that arrive while the activity is not resumed are dropped, so the
            // fragment is not notified then.
            if (!isResumed()) {
                return
            }

            val a: BaseFragment? = actionTaker
            a?.onPanelClosed()
        }

        override fun onDrawerOpened(panel: View) {
            super.onDrawerOpened(panel)
            // Hides the keyboard and rebuilds the options menu once the drawer is open.
            AppUtils.hideKeyboard(this@BaseNavActivity)
            val a: BaseFragment? = actionTaker
            a?.onPanelOpened()
            invalidateOptionsMenu()
        }
    }

    /**
     * Unlocks the drawer only when the new fragment uses the right menu, and locks it closed
     * otherwise. Clearing intentPending stops the next onStart from reloading the home fragment
     * over this one.
     */
    override fun attachItem(actionTaker: BaseFragment?) {
        this.actionTaker = actionTaker
        this.intentPending = false
        drawerLayout?.setDrawerLockMode(if (actionTaker != null && actionTaker.usesRightMenu()) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * The base class handles the permission result first, then the current fragment gets it.
     */
    override fun onPermissionResult(permission: String, granted: Boolean) {
        super.onPermissionResult(permission, granted)
        val a: BaseFragment? = actionTaker
        a?.onPermissionResult(permission, granted)
    }

    /**
     * Loads titles on first use; if the provider still yields null, an empty string is returned
     * and the next read tries again.
     */
    override val displayTitle: String
        get() {
            if (titleText == null) {
                loadTitles()
            }
            return titleText ?: ""
        }

    override fun getDescription(): String {
            if (subtitle == null) {
                loadTitles()
            }
            return subtitle ?: ""
        }

    /**
     * Back handling order: ignore when not resumed, close an open unlocked right drawer, let the
     * bottom box consume the key, else close an open drawer, else offer the key to the fragment;
     * then finish, or pop the stack. When a bottom box is registered but does not consume the key,
     * the fragment is not offered it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is swallowed while paused, so no navigation happens then.
            if (!isResumed()) {
                return true
            }

            if (drawerLayout != null && drawerLayout!!.isEndDrawerUnlocked()) {
                if (drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                    drawerLayout?.closeDrawer(Gravity.RIGHT)
                    return true
                }
            }

            // The bottom box and the drawer/fragment branches are exclusive: only one of them is
            // checked.
            if (bottomBox != null) {
                // If mBottomBox responds to onKeyDown, return immediately
                if (bottomBox?.onKeyDown(keyCode, event) == true) {
                    Log.v("TEST", "mBottomBox return true")
                    return true
                }
            } else if (drawerLayout != null && drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                //check to see whether the menu is open, if so, toggle, if not, pass the key onwards
                drawerLayout?.closeDrawer(Gravity.RIGHT)
                Log.v("TEST", "toggle() return true")
                return true
            } else if (actionTaker?.onKeyDown(keyCode, event) == true) {
                return true
            }

            // && binds tighter than ||, giving two finish cases. First, no fragment and no pending
            // intent, for example right after startup with nothing attached. Second, a fragment is
            // shown but the stack exists and is empty.
            if (actionTaker == null && !intentPending || actionTaker != null && navCallbacks != null && navCallbacks!!.size() == 0) {
                finish()
                return true
            }

            // The outgoing fragment is told before the popped one replaces it.
            actionTaker?.onReplace()
            // If the stack is null or empty, nothing is shown, yet the key still counts as
            // handled.
            val prev: BaseFragment? = navCallbacks?.pop()
            if (prev != null) {
                FragmentHelper.replaceFragmentWithAnimation(
                    prev.getSelfFragment(), supportFragmentManager, null, false, false
                )
            }
            return true
        }
        // Keys other than back go to the fragment before the default handling.
        if (actionTaker?.onKeyDown(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getCurrentItem(): BaseFragment? {
        return actionTaker
    }

    /**
     * Opens the help address from resources in an external viewer; if no app can handle it, a
     * toast is shown instead.
     */
    override fun onHelpClicked(dialog: DialogFragment, changeFragment: Boolean) {
        try {
            val helpIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    resources.getString(R.string.registration_get_help_address)
                )
            )

            if (hostActivity != null) {
                startActivity(helpIntent)
            }

        } catch (e: ActivityNotFoundException) {
            Toast.makeText(hostActivity, R.string.no_activity, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Handles deep-link extras from a notification. A cancel action only removes notification id 3
     * with the given tag. Otherwise the JSON payload is parsed and navigated to at once or once
     * the nav menu is ready.
     */
    fun handleDeepLink(extrasBundle: Bundle, isNewIntent: Boolean) {
        if (extrasBundle.getBoolean("deep_link_cancel_action", false)) {
            val tag = extrasBundle.getString("deep_link_notification_tag")
            NotificationManagerCompat.from(this).cancel(tag, 3)
            return
        }

        // Without a deep_link string there is nothing more to do.
        val json= extrasBundle.getString("deep_link") ?: return
        // When the extras come from the launch intent rather than a new one, home is pushed first
        // so that back returns there.
        if (!isNewIntent) {
            navCallbacks?.push(HomePageFragment.newInstance())
        }

        // A null parse result ends handling.
        val deepLink = Gson().fromJson(json, DeepLinkNotification::class.java) ?: return
        // Reuses a fragment the nav menu already holds for the feature, passing the params under
        // "params" and cancelling its notification; otherwise DeepLinkRouter builds the target
        // from the group id, feature and params.
        fun navAction() {
            setPendingAction(null)
            val wasResumed = isActivityResumed()
            // replaceFragment does nothing unless resumed, so resumed is forced on here to let the
            // deep-link fragment be added before onResume. The earlier value is put back once
            // navigation is done.
            setResumed(true)
            val existingFragment = navMenu?.getFragmentByName(deepLink.feature)
            if (existingFragment == null) {
                DeepLinkRouter.route(deepLink.groupId.toLong(), deepLink.feature, this, deepLink.params)
            } else {
                val args: Bundle = existingFragment.arguments ?: Bundle()
                args.putBundle("params", DeepLinkRouter.toBundle(deepLink.params))
                existingFragment.arguments = args
                NotificationManagerCompat.from(this).cancel(deepLink.tag, 3)
                addFragment(existingFragment, deepLink.title)
            }
            setResumed(wasResumed)
        }

        // If the nav menu is not ready yet, navigation waits for resume() to invoke pendingAction.
        if (navMenu != null && navMenu!!.isReady()) {
            navAction()
        } else {
            pendingAction = ::navAction
        }
    }

    /**
     * Only CheckIn reminders are handled; any other type is ignored.
     */
    fun handleReminderIntent(extrasBundle: Bundle, isNewIntent: Boolean) {
        val reminderType = ReminderScheduler.ReminderType.fromValue(extrasBundle.getInt("reminder_type"))
        when (reminderType) {
            ReminderScheduler.ReminderType.CheckIn -> {
                // A missing id reads as -1, which stops handling before any navigation.
                val applicationId = extrasBundle.getLong("applicationId", -1L)
                val registrationId = extrasBundle.getLong("registrationId", -1L)
                if (applicationId < 0L) {
                    return
                }
                if (registrationId < 0L) {
                    return
                }
                // Forces resumed so that addFragment is not a no-op, then restores the previous
                // state. The tag carries the registration id, for example 42 gives "checkIn42".
                val wasResumed = isActivityResumed()
                setResumed(true)
                if (!isNewIntent) {
                    navCallbacks?.push(ActivityFeedFragment.newDefault())
                }
                addFragment(CheckInMapFragment.newInstance(applicationId, registrationId), "checkIn$registrationId")
                setResumed(wasResumed)
            }
            else -> {}
        }
    }

    fun setPendingAction( action: (() -> Unit)?) {
        this.pendingAction = action
    }

    /**
     * Throws if the layout has no my_toolbar or ab_title. It hides the default title and home
     * button, and the custom label shows the app name instead.
     */
    fun setupToolbar() {
        val appName = DCApplication.getInstance().getAppName()

        val toolbar = findViewById<Toolbar>(R.id.my_toolbar)!!
        toolbar.setContentInsetsAbsolute(0, 0)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayShowTitleEnabled(false)

        val titleLabel = toolbar.findViewById<TextView>(R.id.ab_title)!!
        titleLabel.setText(appName)
        // Sets the selected state, which a TextView needs for marquee scrolling.
        titleLabel.setSelected(true)
        progressBar = toolbar.findViewById(R.id.progress_bar)
    }

    fun loadTitles() {
        // The first value of the pair becomes the title and the second the subtitle.
        val pair = TitleProvider.getTitles(contactId)
        titleText = pair.first
        subtitle = pair.second
    }

    override fun showErrorMessage(msg: String) {
        val dataEntry = HelpDialogFragment.newInstance(msg)
        showInfoDialog(dataEntry)
    }

    /**
     * Pops the top back-stack entry immediately and clears bottomShown so that setItems can show
     * the box again.
     */
    override fun pause() {
        supportFragmentManager.popBackStackImmediate()
        bottomShown = false
    }

    /**
     * Runs a deep-link action that was deferred while the nav menu was not ready.
     */
    override fun resume() {
        if (pendingAction != null) {
            pendingAction?.invoke()
        }
    }

    /**
     * Identity check, so a late detach from an old fragment does not clear a newer one.
     */
    override fun detachItem(actionTaker: BaseFragment?) {
        if (this.actionTaker === actionTaker) {
            this.actionTaker = null
        }
    }

    /**
     * Synthesises a back key press, so it closes the drawer, pops the stack or finishes exactly as
     * onKeyDown would.
     */
    override fun refresh() {
        val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent)
    }

    override fun setStatusMessage(name: String?, position: Int) {
        // Null names are ignored, and before onStateRestored the map is null, so the call is a
        // no-op.
        name ?: return
        positions?.put(name, position)
    }

    /**
     * Without animation on first replace; like replaceFragment, it does nothing while not resumed.
     */
    override fun addFragment(newFragment: Fragment, tag: String?) {
        replaceFragment(newFragment, tag, false)
    }

    /**
     * Replaces the drawer container under back-stack name "rightMenu", so a later back-stack pop
     * removes it.
     */
    override fun showRightMenuFragment(frag: Fragment?) {
        frag ?: return

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.drawer, frag)
        ft.addToBackStack("rightMenu")
        ft.commit()
    }

    override fun createEntry(title: String?, msg: String?, positive: String?, neutral: String?, negative: String?, dialogType: MessageKey?) {
        val dataEntry = SimpleInfoDialogFragment.newInstance(title, msg, positive, neutral, negative, dialogType)
        showInfoDialog(dataEntry)
    }

    override fun selectFilter(selected: Int, type: FilterType?) {
        // Forwards the choice, then pops the top back-stack entry through pause().
        rightMenu?.onFilterSelected(selected, type)
        pause()
    }

    override fun launchTask(task: AsyncTaskBase?) {
        // A null task is ignored; otherwise the view model runs it.
        if (task == null) {
            return
        }

        stateViewModel.launchTask(task)
    }

    override fun showInfoMessage(msg: String) {
        val dataEntry = MessageDialogFragment.newInstance(msg)
        showInfoDialog(dataEntry)
    }

    /**
     * Toggles the right drawer: it closes it when open and opens it otherwise.
     */
    override fun notifyDataChanged() {
        if (drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            drawerLayout?.closeDrawer(Gravity.RIGHT)
        } else {
            drawerLayout?.openDrawer(Gravity.RIGHT)
        }
    }

    override fun setLoading(on: Boolean) {
        setProgressVisible(on)
    }

    /**
     * Shows the bottom filter box only if none is registered and none is already being shown;
     * bottomShown blocks a second transaction before the new box registers through addItem. items
     * must not be null, because the fragment gets a copy of it.
     */
    override fun setItems(items: MutableList<Any?>?, type: FilterType?, currItem: Int) {
        if (bottomBox == null && !bottomShown) {
            bottomShown = true

            // Creates the frame when it is neither cached nor in the layout; otherwise it reuses
            // it and reapplies the saved params.
            if (bottomFrame == null && findViewById<View?>(R.id.bottom_frame) == null) {
                addBottomFrame()
            } else {
                if (bottomFrame == null) {
                    bottomFrame = findViewById(R.id.bottom_frame)
                }
                bottomFrame?.setLayoutParams(bottomFrameParams)
            }

            val fm = supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            val f: Fragment = BarrelFilterBottomBoxFragment.newInstance(ArrayList(items!!), type, currItem)
            // Enters with slide_from_bottom_enter; exit and both pop transitions use
            // slide_from_top_exit.
            ft.setCustomAnimations(
                com.seltetor.cheetahdirectoryandroidlib.R.animator.slide_from_bottom_enter, R.animator.slide_from_top_exit,
                R.animator.slide_from_top_exit, R.animator.slide_from_top_exit
            )
            // Tagged and stacked as "bottom" so that the back key or pause() can pop it.
            ft.replace(R.id.bottom_frame, f, "bottom")
            ft.addToBackStack("bottom")
            ft.commit()
        }
    }

    override fun addItem(bottomBox: FragmentStateListener?) {
        this.bottomBox = bottomBox
    }

    override fun removeItem(bottomBox: FragmentStateListener?) {
        // Clears the box only when the same instance unregisters.
        if (this.bottomBox === bottomBox) {
            this.bottomBox = null
        }
    }

    /**
     * Each registered component's packed state is stored under its own name for restoration.
     */
    override fun persistState() {
        super.persistState()
        actionTaker?.also { stateViewModel.putFragmentState(it.packState(), it.getName()) }
        rightMenu?.also { stateViewModel.putFragmentState(it.packState(), it.getName()) }
        bottomBox?.also { stateViewModel.putFragmentState(it.packState(), it.getName()) }
        navMenu?.also { stateViewModel.putFragmentState(it.packState(), it.getName()) }
    }

    /**
     * Flags are carried in UserProfile fields with other names: canCall holds intentPending,
     * canEmail holds bottomShown and active holds isChangingConfigurations. onStateRestored must read
     * them from the same fields.
     */
    override fun createPresenterForState(): UserProfile {
        // Titles travel in displayName and avatarUrl and positions in attributes; the stack is
        // handed over as the same object.
        val state = createDefaultPresenter() as UserProfile
        state.displayName = titleText
        state.avatarUrl = subtitle
        state.canCall = intentPending
        state.canEmail = bottomShown
        state.fragmentStack = navCallbacks
        state.attributes = positions
        state.active = isChangingConfigurations
        return state
    }

    /**
     * Sets up the screen. The theme is applied before setContentView so that inflation uses it.
     */
    override fun onStateRestored(activityState: UserProfile?) {
        super.onStateRestored(activityState)

        if (authHelper.isDarkThemeEnabled()) {
            setTheme(DCApplication.getInstance().getThemeResId())
        }

        setContentView(com.seltetor.cheetahdirectoryandroidlib.R.layout.activity_navigation)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Reset here, then set true only on a fresh start.
        reloadPending = false

        // With saved state, all fields come from it; without it, a new stack and map are made,
        // titles are loaded and the home fragment is scheduled for onStart.
        if (activityState != null) {
            navCallbacks = activityState.fragmentStack
            bottomShown = activityState.canEmail
            intentPending = activityState.canCall
            skipSyncOnStart = false
            titleText = activityState.displayName
            subtitle = activityState.avatarUrl
            // Unchecked cast: attributes must hold String-to-Int entries.
            positions = activityState.attributes as MutableMap<String, Int>?
            configChanging = activityState.active
        } else {
            positions = HashMap()
            loadTitles()
            navCallbacks = FragmentStack()
            skipSyncOnStart = true
            reloadPending = true
        }

        onSyncStateChanged(skipSyncOnStart)
        if (skipSyncOnStart) {
            // On a fresh start with a "sync-reload" flag, the stored sync flags for this contact
            // are cleared.
            if (savedState != null && savedState!!.getBoolean("sync-reload")) {
                authHelper.setContactFlag(contactId, false)
                authHelper.setGroupsLimitedSyncCompleted(contactId, false)
                authHelper.setStgDbClear(false)
            }
        }

        // Runs after navCallbacks is set, because the extras handlers push onto it.
        handleIntentExtras()

        // A restored bottom box needs its container frame to exist.
        if (bottomShown) {
            ensureBottomFrame()
        }

        setupToolbar()

        if (drawerLayout != null) {
            drawerLayout?.addDrawerListener(DrawerStateListener())
        }
        // Paired with clearController in onDestroy.
        stateViewModel.setController(this)
    }

    private fun ensureBottomFrame() {
        if (findViewById<View?>(R.id.bottom_frame) == null) {
            addBottomFrame()
        }
    }

    /**
     * Inflates without a parent, then adds the frame to the content frame at full width and
     * wrapped height, aligned to the bottom.
     */
    private fun addBottomFrame() {
        bottomFrame = layoutInflater.inflate(com.seltetor.cheetahdirectoryandroidlib.R.layout.bottom_frame, null, false)
        bottomFrameParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomFrameParams?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        val parent = findViewById<RelativeLayout>(R.id.actvity_content_frame)
        parent.addView(bottomFrame, bottomFrameParams)
    }

    /**
     * Handles at most one of "view", "reminder_type" or "deep_link", in that order of priority.
     */
    fun handleIntentExtras() {
        // Get extra data included in the Intent
        intent.getExtras()?.apply {
            if (containsKey("view")) {
                val screenName = getString("view")
                // A missing gid reads as 0.
                val groupId = getLong("gid")

                // Pushes the feed as a back target unless the view is the feed itself with no
                // group: "Feed" with gid 0 pushes nothing, while "feed" with gid 5 pushes.
                if (!screenName.equals("feed", true) || groupId != 0L) {
                    navCallbacks?.push(ActivityFeedFragment.newDefault())
                }
                // The navigation list fragment reads these static fields later.
                NavigationListFragment.pendingScreenName = screenName
                if (groupId != 0L) {
                    NavigationListFragment.pendingGroupId = groupId
                }

                // Removed from both the intent and the extras bundle so that it is not handled
                // again.
                intent.removeExtra("view")
                remove("view")
            } else if (containsKey("reminder_type")) {
                handleReminderIntent(this, false)
            } else if (containsKey("deep_link")) {
                handleDeepLink(this, false)
            }
        }
    }

    /**
     * Gives the bottom frame the given height, aligned to the bottom; onAnimationEnd passes 0 to
     * collapse it.
     */
    override fun setTabIndex(height: Int) {
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        bottomFrame?.layoutParams = params
    }

    override fun setListener(navMenu: FragmentFactory?) {
        // Clears the nav menu only when the same instance unregisters.
        if (this.navMenu === navMenu) {
            this.navMenu = null
        }
    }

    fun replaceFragment(
        newFragment: Fragment, tag: String?, animateOnFirstReplace: Boolean
    ) {
        // No-op unless resumed; the outgoing fragment is notified, and the helper gets the stack
        // and the current fragment.
        if (isActivityResumed()) {
            actionTaker?.onReplace()
            FragmentHelper.replaceFragmentWithCallback(
                newFragment,
                supportFragmentManager,
                tag,
                animateOnFirstReplace,
                true,
                navCallbacks,
                actionTaker
            )
        }
    }

    override fun setMode(rightMenu: RightMenu?) {
        // Clears the right menu only when the same instance unregisters.
        if (this.rightMenu === rightMenu) {
            this.rightMenu = null
        }
    }

    override fun setEditable(shouldSlide: Boolean) {
        drawerLayout?.setDrawerLockMode(if (shouldSlide) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun launchTaskOnPool(task: AsyncTaskBase?) {
        if (task == null) {
            return
        }

        stateViewModel.launchTaskOnPool(task)
    }

    override fun updateLabel(title: String?, msg: String?)  {
        val dataEntry = AddressInputDialogFragment.newInstance(title, msg)
        showInfoDialog(dataEntry)
    }

    override fun setCallback(navMenu: FragmentFactory?) {
        this.navMenu = navMenu
    }

    /**
     * A null result counts as handled. Otherwise, the first name match among nav menu, current
     * fragment, right menu and then this activity receives it. If both the nav menu and the
     * fragment share a name, only the nav menu gets the result. With no match, the method returns
     * false.
     */
    override fun canHandle(result: TaskResult?): Boolean {
        if (result == null) {
            return true
        }
        val name = result.getName()

        if (navMenu?.getName() == name) {
           navMenu?.onTaskCompleted(result)
            return true
        }
        if (actionTaker?.getName() == name) {
            actionTaker?.onTaskCompleted(result)
            return true
        }
        if (rightMenu?.getName() == name) {
            rightMenu?.onTaskCompleted(result)
            return true
        }
        if (getName() == name) {
            handleTaskResult(result)
            return true
        }
        return false
    }

    override fun getAdapter(): FragmentStack? {
        return navCallbacks
    }

    override fun indexOfItem(name: String): Int {
        // Returns -1 when the name is absent or the map is still null.
        return if (positions != null && positions!!.containsKey(name)) positions!!.get(name)!! else -1
    }

    override fun clearAll()  {
        // Pops asynchronously and only when resumed, unlike the immediate pop in pause().
        if (resumed) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun setLoadingMode(rightMenu: RightMenu?) {
        this.rightMenu = rightMenu
    }

    override fun getLoadingMode(): RightMenu?  {
        return rightMenu
    }

    override fun dismiss() {
        // Same toggle as notifyDataChanged.
        if (drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            drawerLayout?.closeDrawer(Gravity.RIGHT)
        } else {
            drawerLayout?.openDrawer(Gravity.RIGHT)
        }
    }

    override fun isVisible(): Boolean  {
        // True only when the right drawer is open and not locked.
        return drawerLayout != null && drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true && drawerLayout!!.isEndDrawerUnlocked()
    }

    override fun onExtraMenuItem(item: MenuItem): Boolean  {
        when (item.itemId) {
            // The home item toggles the right drawer when it is unlocked, and the click is
            // consumed even when the drawer is locked.
            android.R.id.home -> {
                // Show right menu
                if (drawerLayout != null && drawerLayout!!.isEndDrawerUnlocked()) {
                    if (drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                        drawerLayout?.closeDrawer(Gravity.RIGHT)
                    } else {
                        drawerLayout?.openDrawer(Gravity.RIGHT)
                    }
                }
                return true
            }
        }
        // Other items go to the fragment first, then to the base class.
        val a: BaseFragment? = actionTaker
        if (a?.onMenuItemSelected(item) == true) {
            return true
        }
        return super.onExtraMenuItem(item)
    }

    override fun onRightMenuResult(switchState: Int, filters: MutableList<out QueryFilter>?) {
        val a = actionTaker
        a?.onRightMenuResult(switchState, filters)
    }

    public override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        // The nav menu must exist before state restoration and intent handling use it; the
        // returned flag is ignored.
        ensureNavMenuFragment()
    }

    // Returns whether the nav menu fragment was already attached
    private fun ensureNavMenuFragment(): Boolean {
        val man = supportFragmentManager
        // Reuses a fragment the FragmentManager recreated, so no duplicate is added; the new one
        // is headless, with no container.
        var menu = man.findFragmentByTag("inner_applauncher")
        val existing = menu != null
        if (menu == null) {
            menu = NavigationListFragment()
            man.beginTransaction().add(menu, "inner_applauncher").commit()
        }

        // A fragment under this tag that does not implement FragmentFactory fails here with a
        // descriptive exception.
        try {
           navMenu = menu as FragmentFactory
        } catch (e: ClassCastException) {
            throw ClassCastException(menu.toString() + " should implement INavMenu intefrace")
        }
        return existing
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Don't fall through if right menu is visible
            if (drawerLayout != null && drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                return false
            }
        }
        return super.onKeyUp(keyCode, event)
    }


    override fun onStart() {
        super.onStart()
       // Loads the initial fragment scheduled by onStateRestored or by a restored intentPending.
       handlePendingIntent()
    }

    private fun handlePendingIntent() {
        // Both flags are cleared, so this runs once per scheduling. A deep_link extra only gets
        // removed, since handleDeepLink navigates; otherwise home is shown under tag "0".
        if (reloadPending || intentPending) {
            reloadPending = false
            intentPending = false
            if (intent.hasExtra("deep_link")) {
                intent.removeExtra("deep_link")
            } else {
                replaceFragment(HomePageFragment.newInstance(), "0", true)
            }
        }
    }

    override fun onOkClicked(dialog: DialogFragment, changeFragment: Boolean) {
    }

    override fun onDestroy() {
        // The view model drops its reference to this activity before destruction.
        stateViewModel.clearController()
        super.onDestroy()
    }

    // Animator.AnimatorListener
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Collapses the bottom frame to height 0 once the animation finishes.
        setTabIndex(0)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onPostResume()  {
        super.onPostResume()
        // Delivers task results buffered for the current fragment and the nav menu; the right menu
        // and bottom box are not flushed here.
        actionTaker?.also { stateViewModel.flushReceiverResults(it.getName()) }
        navMenu?.also { stateViewModel.flushReceiverResults(it.getName()) }
    }
}
