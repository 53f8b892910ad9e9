/*
 * Builds the flat home menu for the user's chosen UI group as a background task and reports it
 * through a ListToggleRequest. runTask keeps only top-level groups whose id equals chosenUIGroup
 * and that are switched on. It builds each group's menu in a fixed order: a GroupName header;
 * feed, contacts and calendar for non-prospective users; the group's remaining applications; and,
 * for users with Full status, self check-in, attendance manager and membership card entries.
 * filterMenuItems then trims the list by prospective status and per-group menu names. The result
 * goes into groupLists, is compared with previousLists to set changed, and deliverResult sends it
 * to the listener, or sends null and false flags on failure.
 */
package app.groupsync

import app.model.AppType
import app.contact.data.ContactHelper
import app.contact.data.GroupHelper
import app.db.ContactGroupDao
import app.model.ApplicationGroup
import app.model.NmiEntry
import app.model.TabType
import app.network.request.ListToggleRequest
import app.network.request.RequestType
import app.sync.model.GroupInfo
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import java.util.Locale

class HomeMenuLoader(
    taskName: String,
    private val applicationTypes: Array<AppType>,
    previousLists: List<*>?
) : AsyncTaskBase(taskName) {

    private val userAccount = UserAccountData.instance()
    /**
     * Flattened menu of all processed groups; stays null until runTask gets through menu building.
     */
    private var groupLists: List<*>? = null
    private var previousLists: List<*>? = previousLists
    /**
     * True only when previousLists was supplied and differs from the new list by List equality; a
     * null previousLists never marks a change.
     */
    private var changed = false

    /**
     * A group with no CALENDAR application still gets a calendar entry, backed by a single
     * placeholder application of type calendar with applicationId -1 and the group's id, so the
     * tab is present whenever this is called.
     */
    private fun addCalendarItem(groupList: MutableList<Any>, applications: List<RApplication>, group: Group) {
        val calendarApps = findApplicationsOfType(applications, AppType.CALENDAR)
            ?: run {
                val backupCalendar = ArrayList<RApplication>()
                val backupApp = RApplication()
                backupApp.type = "calendar"
                backupApp.groupId = group.groupId.toLong()
                backupApp.applicationId = -1
                backupCalendar.add(backupApp)
                backupCalendar
            }

        val calendarGroup = ApplicationGroup(
            TabType.Calendar,
            com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance().resources.getString(R.string.calendar_listing_title),
            calendarApps,
            group.groupId,
            group.name
        )
        groupList.add(calendarGroup)
    }

    /**
     * Adds an attendance manager entry only when there is at least one admin application and the
     * database holds admin items for the first admin application's group. When the user's menu
     * names for this group are present, one of the three admin names must also be among them. With
     * no menu items at all, or no list for this group, the name check is skipped.
     */
    private fun addCheckInAdminItem(
        groupList: MutableList<Any>,
        checkInAdmins: List<RApplication>?,
        checkIns: List<RApplication>?,
        group: Group
    ) {
        if (checkInAdmins == null || checkInAdmins.size <= 0)
            return

        val firstAdminApp = checkInAdmins[0]
        val checkInItemDao = AppDatabase.getDatabase(com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance())
            .checkInItemModel()
        // Items are looked up by the first admin application's group only; the other admin
        // applications go into the entry without their own lookup.
        val checkInAdminItems = checkInItemDao.getCheckInAdminItems(firstAdminApp.groupID)

        if (userAccount.getMenuItems() != null) {
            val menuForGroup = userAccount.getMenuItemNamesForGroupIdLowercased(group.groupId)
            if (menuForGroup != null &&
                !menuForGroup.contains("selfcheckin admin") &&
                !menuForGroup.contains("selfcheckinadmin") &&
                !menuForGroup.contains("registration admin")
            ) {
                return
            }
        }

        if (checkInAdminItems != null && checkInAdminItems.size > 0) {
            val adminGroup = ApplicationGroup(
                TabType.CheckinAdmin,
                getResourceString(R.string.attendance_manager),
                checkIns,
                checkInAdmins,
                group.groupId,
                group.name
            )
            groupList.add(adminGroup)
        }
    }

    /**
     * checkIns is null when the group has no self-check-in application, so no entry is added; the
     * title is a fixed English string.
     */
    private fun addSelfCheckInItem(groupList: MutableList<Any>, checkIns: List<RApplication?>?, group: Group) {
        if (checkIns != null) {
            val checkInGroup = ApplicationGroup(
                TabType.Checkin,
                "Self Check-In",
                checkIns,
                group.groupId,
                group.name
            )
            groupList.add(checkInGroup)
        }
    }

    /**
     * Like addCalendarItem, falls back to one placeholder application of type activity that
     * carries only the group id, so a feed entry is always added.
     */
    private fun addFeedItem(groupList: MutableList<Any>, applications: List<RApplication>, group: Group) {
        val feedApps = findApplicationsOfType(applications, AppType.FEED)
            ?: run {
                val backupFeed = ArrayList<RApplication>()
                val backupApp = RApplication()
                backupApp.groupId = group.groupId.toLong()
                backupApp.type = "activity"
                backupFeed.add(backupApp)
                backupFeed
            }

        val feedGroup = ApplicationGroup(
            TabType.Feed,
            com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance().resources.getString(R.string.feed_title),
            feedApps,
            group.groupId,
            group.name
        )
        groupList.add(feedGroup)
    }

    /**
     * The card is shown unless a hide-membership-card feature row exists for the group and is
     * enabled; the entry's title is then set to the external user id.
     */
    private fun addMembershipQrItem(groupList: MutableList<Any>, group: Group, extUserId: String) {
        val feature = AppDatabase.shared().featureModel().getHideMembershipCardFeature(group.groupId)
        if (feature == null || !feature.isEnabled) {
            val applicationGroup = ApplicationGroup(
                TabType.QRCode,
                com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance().getString(R.string.membership_card_qr),
                null,
                group.groupId,
                group.name
            )
            applicationGroup.title = extUserId
            groupList.add(applicationGroup)
        }
    }

    /**
     * Prospective users with no menu list for the group keep only applications named home or
     * access website, ignoring case. Everyone else keeps all applications except the feed,
     * calendar and both self-check-in types, which get dedicated entries elsewhere. Here an empty
     * menu list counts as present, unlike in filterMenuItems.
     */
    private fun filterOtherApplications(
        applications: List<RApplication>,
        group: Group
    ): List<RApplication> {
        val menuForGroup = userAccount.getMenuItemNamesForGroupIdLowercased(group.groupId)
        val filtered = ArrayList<RApplication>()

        for (app in applications) {
            if (menuForGroup == null && userAccount.isProspective) {
                if (app.name.equals("home", ignoreCase = true) ||
                    app.name.equals("access website", ignoreCase = true)
                ) {
                    filtered.add(app)
                }
            } else if (app.applicationType != AppType.FEED &&
                app.applicationType != AppType.SELF_CHECK_IN &&
                app.applicationType != AppType.SELF_CHECK_IN_ADMIN &&
                app.applicationType != AppType.CALENDAR
            ) {
                filtered.add(app)
            }
        }
        return filtered
    }

    /**
     * Every entry must be a GroupInfo. Any other object throws ClassCastException, which runTask
     * catches, and the whole load fails.
     */
    private fun filterMenuItems(groupList: List<Any>, group: Group): List<Any> {
        // An empty menu list is treated as no list, so it does not hide every entry below.
        var menuForGroup = userAccount.getMenuItemNamesForGroupIdLowercased(group.groupId)
        if (menuForGroup != null && menuForGroup.size == 0) {
            menuForGroup = null
        }

        val filtered = ArrayList<Any>()
        for (obj in groupList) {
            val namedGroup = obj as GroupInfo

            // This branch drops every other entry, including the GroupName header unless its
            // upper-cased group name equals home.
            if (menuForGroup == null && userAccount.isProspective) {
                if (namedGroup.name.equals("home", ignoreCase = true) ||
                    namedGroup.name.equals("access website", ignoreCase = true)
                ) {
                    filtered.add(namedGroup)
                }
                continue
            }

            // Full members never see the "home" entry
            if (!userAccount.isProspective &&
                (userAccount.isProspective || namedGroup.name.equals("home", ignoreCase = true))
            ) {
                continue
            }

            // With a menu list, every entry except the GroupName header must have its lowercased
            // name in that list, and an entry with a null name is dropped. For example, an entry
            // named Calendar survives only if the list contains calendar.
            if (menuForGroup != null && namedGroup.nmiType != TabType.GroupName) {
                val lowerName = namedGroup.name?.lowercase(Locale.ROOT) ?: continue
                if (!menuForGroup.contains(lowerName)) {
                    continue
                }
            }
            filtered.add(namedGroup)
        }
        return filtered
    }

    /**
     * Returns null instead of an empty list, so callers can substitute placeholders with ?: or
     * skip entries with a null check.
     */
    private fun findApplicationsOfType(
        applications: List<RApplication>,
        type: AppType
    ): List<RApplication>? {
        val filtered = ArrayList<RApplication>()
        for (app in applications) {
            if (app.applicationType == type) {
                filtered.add(app)
            }
        }
        return if (filtered.size > 0) filtered else null
    }

    /**
     * Loads only applications whose type is among the applicationTypes given to the constructor.
     */
    private fun getGroupApplications(group: Group): List<RApplication> {
        return AppDatabase.shared().applicationModel()
            .getApplicationByGroupIdAndType(group.groupId, applicationTypes.map { it.typeName })
    }

    /**
     * Changes the passed application objects in place.
     */
    private fun setGroupNames(applications: List<RApplication>, group: Group) {
        for (app in applications) {
            app.groupName = group.name
        }
    }

    /**
     * On failure the request carries a null list and false for both succeeded and changed,
     * whatever changed held.
     */
    override fun deliverResult() {
        val result = if (succeeded) {
            ListToggleRequest(
                taskName,
                getName(),
                RequestType.GetGroupApplications,
                groupLists,
                succeeded,
                changed
            )
        } else {
            ListToggleRequest(
                taskName,
                getName(),
                RequestType.GetGroupApplications,
                null,
                false,
                false
            )
        }
        listener?.onResult(result)
    }

    override fun runTask() {
        var groups: MutableList<Group>
        try {
            // Any exception while loading groups, including a failed cast, returns at once without
            // setting succeeded, so deliverResult uses whatever value succeeded already holds.
            val allGroups = GroupHelper.getTopLevelGroups2(true) as List<Group>
            val matchingGroups = ArrayList<Group>()
            for (g in allGroups) {
                // Only groups whose id equals the user's chosen UI group are kept, so the menu
                // covers only that group id.
                if (userAccount.chosenUIGroup == g.groupId) {
                    matchingGroups.add(g)
                }
            }
            groups = matchingGroups.toMutableList()
        } catch (e: Exception) {
            return
        }

        try {
            val iterator = groups.iterator()
            while (iterator.hasNext()) {
                // Groups that are switched off are removed before any menu is built.
                if (!iterator.next().isGroupOn) {
                    iterator.remove()
                }
            }

            val groupMenuList = ArrayList<List<Any>>()
            for (group in groups) {
                val groupMenu = ArrayList<Any>()
                val selfCheckInFeature = AppDatabase.shared()
                    .featureModel()
                    .getHideSelfCheckInFeature(group.groupId)

                val contactGroupDao = ContactGroupDao()
                // Looked up with the user's own contact id for this group.
                val extUserId = contactGroupDao.findExtUserId(userAccount.myContactId, group.groupId)

                val applications = getGroupApplications(group)

                // The header label is the group name upper-cased under the default locale, with
                // the original name kept alongside.
                groupMenu.add(NmiEntry(TabType.GroupName, group.name.uppercase(Locale.getDefault()), group.groupId, group.name))

                // Prospective users get no feed, contacts or calendar entries.
                if (!userAccount.isProspective) {
                    addFeedItem(groupMenu, applications, group)
                    val contactsGroup = ApplicationGroup(
                        TabType.Contacts,
                        com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance().resources.getString(R.string.contact_listing_title),
                        null,
                        group.groupId,
                        group.name
                    )
                    groupMenu.add(contactsGroup)
                    addCalendarItem(groupMenu, applications, group)
                }

                val checkIns = findApplicationsOfType(applications, AppType.SELF_CHECK_IN)
                val checkInAdmins = findApplicationsOfType(applications, AppType.SELF_CHECK_IN_ADMIN)
                val otherApps = filterOtherApplications(applications, group)
                setGroupNames(otherApps, group)
                groupMenu.addAll(otherApps)

                // Only users whose overall status is Full get check-in, attendance manager and
                // membership card entries; self check-in is left out when its hide feature exists
                // and is enabled.
                if (userAccount.overallStatus == UserAccountData.ProspectiveStatus.Full) {
                    if (selfCheckInFeature == null || !selfCheckInFeature.isEnabled) {
                        addSelfCheckInItem(groupMenu, checkIns, group)
                    }
                    addCheckInAdminItem(groupMenu, checkInAdmins, checkIns, group)
                    // Without an external user id, no membership card entry is added.
                    if (extUserId != null) {
                        addMembershipQrItem(groupMenu, group, extUserId)
                    }
                }

                groupMenuList.add(filterMenuItems(groupMenu, group))
            }

            // Menus of all groups are joined into one flat list in group order.
            groupLists = groupMenuList.flatten()
            if (previousLists != null && previousLists != groupLists) {
                changed = true
            }
            succeeded = true
        } catch (e: Exception) {
            // Any exception while building menus, including the GroupInfo cast in filterMenuItems,
            // marks the task failed, and groupLists keeps its earlier value.
            e.printStackTrace()
            succeeded = false
        }
    }
}
