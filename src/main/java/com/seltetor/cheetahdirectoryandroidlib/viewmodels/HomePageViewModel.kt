/*
 * Keeps the home screen's state for the chosen group: the tile list, greeting, background image
 * URL, subtitle and up to ten slider alerts, read from Realm and AppDatabase. init() rebuilds this
 * state from Realm. It runs at construction, each time the chosen group id changes (through a
 * forever observer), and after refreshGroupAndUserData has run HomePageRefreshTask on an io thread
 * and returned to the main thread. One Realm instance, opened on first use, serves every query,
 * and onCleared closes it along with the observer and subscriptions.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.groupsync.HomePageRefreshTask
import app.util.ErrorReporter
import app.model.AppType
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.UserDataRM
import com.orhanobut.logger.Logger
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import prefs.PreferencesManager

class HomePageViewModel(application: Application) : AndroidViewModel(application) {

    var imageURL: String? = null
    var tdList: RealmList<TileDataRM>? = null
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.US)
    private val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }
    private val pman: PreferencesManager by lazy {
        PreferencesManager()
    }
    var dcApplication: DCApplication = application as DCApplication
    private val disposables = CompositeDisposable()
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var title: String = dcApplication.appName
    var greeting: String = ""
    val tilesClicked: MutableSet<Int> = HashSet()
    var alertTextColor: Int = Color.WHITE
    var topBarbackgroundColor: Int = dcApplication.topBarBackgroundColor

    /**
     * Starts from the group stored in UserAccountData; setChosenGroupId is the only writer here.
     */
    private val _chosenGroupId = MutableLiveData<Long?>(UserAccountData.instance().chosenUIGroup)
    val chosenGroupId: LiveData<Long?> get() = _chosenGroupId

    private var userGroups: List<GroupDataRM> = emptyList()
    private var userData: List<UserDataRM> = emptyList()

    private fun getChosenUserData(): UserDataRM? {
        return userData.firstOrNull { it.groupId == _chosenGroupId.value }
    }
    /**
     * Although lazy, this is forced during construction by the initializer of sliderAlerts below,
     * so _chosenGroupId must be declared above it.
     */
    private val _sliderAlerts: MutableLiveData<RealmResults<AlertRM>> by lazy { MutableLiveData(retrieveSliderAlerts()) }
    val sliderAlerts: LiveData<RealmResults<AlertRM>> = _sliderAlerts

    /**
     * Stores the new choice in UserAccountData, swaps the alert query, then rebuilds tiles and
     * greeting for that group.
     */
    private val chosenGroupIdObserver = Observer<Long?> { groupId ->
        if (groupId != null) UserAccountData.updateUserDataWithUIChosenGroup(groupId)
        refreshSliderAlerts()
        init()
    }

    init {
        init()
        // observeForever delivers the value already set, so the observer runs at once and init()
        // runs a second time during construction.
        _chosenGroupId.observeForever(chosenGroupIdObserver)
    }

    /**
     * Only slider alerts whose endDate is after the moment of the query, limited to the chosen
     * group when one is set. The async query returns results that fill in later, so observers must
     * listen for Realm changes rather than read them at once.
     */
    private fun retrieveSliderAlerts(): RealmResults<AlertRM> {
        val now = Date()
        val chosenGroupId = chosenGroupId.value
        return if (chosenGroupId != null) {
            realm.where(AlertRM::class.java)
                .equalTo("alertTypeStr", "slider")
                .equalTo("groupId", chosenGroupId)
                .greaterThan("endDate", now)
                .limit(10)
                .sort("startDate")
                .findAllAsync()
        } else realm.where(AlertRM::class.java)
            .equalTo("alertTypeStr", "slider")
            .greaterThan("endDate", now)
            .limit(10)
            .sort("startDate")
            .findAllAsync()
    }

    private fun refreshSliderAlerts() {
        // Detaches listeners from the old results so the replaced query stops sending change
        // notifications.
        _sliderAlerts.value?.removeAllChangeListeners()
        _sliderAlerts.value = retrieveSliderAlerts()
    }

    fun getChosenGroup(): GroupDataRM? {
        return userGroups.firstOrNull { it.groupId == _chosenGroupId.value }
    }

    /**
     * Prefers the group name from Realm and falls back to an AppDatabase lookup by id; it is null
     * when no group is chosen or neither source knows the id.
     */
    val subtitle: String?
        get() {
            val group = getChosenGroup()
            if (group != null) return group.name
            val chosenGroupId = chosenGroupId.value ?: return null
            val groupDao = AppDatabase.shared().groupModel()
            return groupDao.getGroup(chosenGroupId)?.name
        }

    /**
     * For example, an empty greeting and a profile first name of Ann give "Welcome Ann"; with no
     * profile or no first name the result is "Welcome".
     */
    val welcomeText: String
        get() {
            return if (greeting.isNotEmpty())
                greeting
            else {
                val profile = pman.getProfile()
                if (profile?.contact?.firstName != null) {
                    "Welcome " + profile.contact?.firstName
                } else "Welcome"
            }
        }

    fun init() {
        userGroups = realm.where(GroupDataRM::class.java).sort("groupId").findAll()
        userData = realm.where(UserDataRM::class.java).sort("groupId").findAll()
        val userAccountData = UserAccountData.instance()
        // This fallback to the enabled top-level group only picks the application behind the
        // default tiles; getChosenGroup still matches on the LiveData value.
        val chosenGroupId: Long? = userAccountData.chosenUIGroup ?: AppDatabase.shared().groupModel().getEnabledTopLevelGroupId()
        val isProspective = userAccountData.isProspective

        // Find application
        val application: RApplication? = chosenGroupId?.let { id ->
            if (isProspective) {
                // Prospective users get the first SHTML application named "Home".
                AppDatabase.shared().applicationModel().getApplicationsByGroupIdAndTypesAndNames(
                    id,
                    listOf(AppType.SHTML.typeName),
                    listOf("Home")
                ).firstOrNull()
            } else {
                AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(
                    id,
                    AppType.PROFILE_EDIT.typeName
                )
            }
        }

        // Build default tiles for application
        val defaultTiles: RealmList<TileDataRM> = if (application == null) RealmList()
        else if (isProspective) RealmList(
            TileDataRM(
                groupId = application.groupId,
                title = "Intake",
                view = "home_intake",
                position = 0,
                iconFAName = "door-open"
            )
        ) else RealmList(
            TileDataRM(
                title = "Profile",
                view = "Profile",
                position = 1,
                iconFAName = "info"
            )
        )

        val group = getChosenGroup()
        if (group != null) {
            greeting = group.greeting
            imageURL = group.bgHomeUrl
            val userData = getChosenUserData()

            if (userData == null) {
                // With no user data for the group, the group's top-level tiles are shown, ordered
                // by position.
                if (group.tileItems.size > 0) {
                    val middle = RealmList<TileDataRM>()
                    middle.addAll(group.tileItems.where().equalTo("isTopLevel", true).sort("position").findAll())
                    tdList = middle
                } else tdList = defaultTiles
            } else {
                val middle = RealmList<TileDataRM>()
                // The user's own home items replace the group's tiles; if they are empty, the
                // defaults are used and the group's tiles are not consulted.
                if (userData.homeItems.size > 0) {
                    middle.addAll(userData.homeItems.where().equalTo("isTopLevel", true).sort("position").findAll())
                    tdList = middle
                } else tdList = defaultTiles
            }
        } else {
            greeting = ""
            imageURL = null
            // The defaults are a single Intake tile for prospective users and a single Profile
            // tile otherwise, or an empty list when no application was found.
            tdList = defaultTiles
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the observer must be removed by hand.
        chosenGroupId.removeObserver(chosenGroupIdObserver)
        disposables.dispose()
        disposables.clear()
        // Closed last; after this the alert results and tile objects taken from this instance can
        // no longer be read.
        realm.close()
    }

    fun refreshGroupAndUserData() {
        // Any value other than false, including null, counts as a refresh already running and
        // skips the call.
        if (isRefreshing.value != false) return
        isRefreshing.value = true
        disposables.add(
            Maybe.fromCallable {
                Log.d("Thread_Debug", "Refreshing Group And User data in viewModelthread: " +Thread.currentThread().name)
                val task = HomePageRefreshTask("")
                task.execute()
                true
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                Log.d("Thread_Debug", "Finished refreshing Group And User data in viewModelthread: " +Thread.currentThread().name)
                init()
                isRefreshing.value = false
            },{e -> Log.d("Thread_Debug", "Callable error: "+ e)
                Logger.d("$e")
                ErrorReporter.recordException2(e)
                // On failure the flag is cleared but init() is not re-run, so the previous tiles
                // remain.
                isRefreshing.value = false
            },{init()
                isRefreshing.value = false})
        )
    }

    fun setChosenGroupId(id: Long) {
        // Each call notifies the observer, even with the current id, and so re-saves the choice
        // and rebuilds the state.
        _chosenGroupId.value = id
    }
}
