/*
 * route starts openScreen, which first tries to read the target as an http url and opens it in an
 * in-app web view or an external custom tab, after appendSessionParams adds session values for
 * allowed hosts. Otherwise the text is treated as a view name and matched against a fixed set of
 * screens, most built with the group id and a Bundle made by toBundle from the query map. An
 * unknown name is looked up among the home page tiles; if one matches, openScreen runs again with
 * that tile, and if none does, the home page is shown.
 */
package app.util

import android.net.Uri
import android.os.Bundle
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListingFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileEditFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.realmdata.BrowserType
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.HomePageViewModel
import app.ui2.MainView
import prefs.PreferencesManager
import app.checkin.ActivityFeedFragment
import app.checkin.CalendarFragment
import app.checkin.CheckInListFragment
import app.checkin.QRCodeMembershipFragment
import app.checkin.SelfCheckInFragment
import alerts.HomePageFragment
import alerts.getFragmentName
import java.util.Locale

/**
 * Resolves a deep-link url or view name to a fragment and pushes it onto the MainView backstack.
 */
abstract class DeepLinkRouter {
    /**
     * The companion holds no fields, so nothing is kept between routing calls.
     */
    companion object {

        /**
         * Resolve `groupId`, a deep-link url or view name, and optional URL query parameters
         * to a fragment and push it onto `mController`.
         */
        fun route(
            groupId: Long,
            currentUrl: String?,
            mController: MainView,
            urlParameters: Map<*, *>?
        ) {
            // No tile is passed on the first call; openScreen only receives a tile when it calls
            // itself after matching a view name to a home page tile.
            openScreen(groupId, currentUrl, mController, urlParameters, null)
        }

        private fun openScreen(groupId: Long, currentUrl: String?, mController: MainView, urlParameters: Map<*, *>?, overrideTile: TileDataRM?) {
            val preferencesManager = PreferencesManager()
            val context = mController.hostActivity
            val groupRM = AppDatabase.shared().groupModel().getGroup(groupId)

            // With no url the expression falls to the tile's url; when both are null the text
            // "null" is produced, which contains no "http", so the view-name branch is taken.
            val uri = parseHttpUri(currentUrl ?: overrideTile?.url.toString())
            if (uri != null) {
                // groupId is always given here, and appendSessionParams returns null only when no
                // group id can be found, so this return is not reached on this path.
                val viaHTTP = withSessionParams(uri, null, groupId, null) ?: return

                //If the view is found in TopTileDataRM it will force the action.
                if (overrideTile?.browserType == BrowserType.INTERNAL) {
                    val fragment = WebFragment.newInstance(overrideTile.title, viaHTTP)
                    mController.addFragment(fragment, viaHTTP)
                } else if (overrideTile?.browserType == BrowserType.EXTERNAL) {
                    // An external tile opens in a custom tab; if launching throws, the same url
                    // opens in the in-app WebFragment instead.
                    try {
                        val webIntent = WebDownloadHelper.createCustomTabsBuilder().build()
                        webIntent.launchUrl(context, Uri.parse(viaHTTP))
                    } catch (e: java.lang.Exception) {
                        val fragment = WebFragment.newInstance(overrideTile.title, viaHTTP)
                        mController.addFragment(fragment, viaHTTP)
                    }
                } else {
                    // Without a tile the title falls back to the raw url, then to an empty string.
                    val fragment = WebFragment.newInstance(overrideTile?.title ?: currentUrl ?: "", viaHTTP)
                    mController.addFragment(fragment, viaHTTP)
                }
            } else {
                // A null url falls back to the tile's view name; both are lowercased, so
                // "Favorites" and "favorites" reach the same branch.
                val currentView: String? = currentUrl?.lowercase(Locale.getDefault())
                    ?: overrideTile?.view?.lowercase(Locale.ROOT)
                // A null or empty name opens nothing.
                if (currentView != null && currentView.isNotEmpty()) {
                    // The query map becomes string extras handed to most of the screens below.
                    val params = toBundle(urlParameters)
                    when (currentView) {
                        "profile", "user", "edit_profile", "profile_edit" -> {
                            val fragment = ProfileEditFragment.create(
                                context.getString(R.string.contact_myprofile_title)
                            )
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "favorites" -> {
                            val fragment = FavoritesFragment.newGroupInstance(
                                context.getString(R.string.contact_listing_activity_fav),
                                groupId,
                                context.getString(R.string.contact_listing_title),
                                params
                            )
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "groups" -> {
                            val fragment = GroupListingFragment.newInstance(
                                context.getString(R.string.group_listing_title)
                            )!!
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "contacts" -> {
                            val fragment = ContactListingFragment.newInstance(
                                groupId,
                                groupRM?.name ?: context.getString(R.string.contact_listing_title),
                                groupRM?.name ?: context.getString(R.string.contact_listing_title),
                                params
                            )
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "activity" -> {
                            val fragment = ActivityFeedFragment.newWithParams(context.getString(R.string.feed_title), null, groupId, params)
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "calendar" -> {
                            val fragment = CalendarFragment.newInstanceWithParams(context.getString(R.string.calendar_listing_title), null, groupId, params)
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "checkin" -> {
                            val fragment = CheckInListFragment.createForGroup(context.getString(R.string.checkin_title), groupId, params)
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "checkin_admin", "admin_checkin" -> {
                            val fragment = SelfCheckInFragment.newInstance(
                                context.getString(R.string.checkin_in_admin_title), groupId, params
                            )
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "badge" -> {
                            // The badge takes the external user id stored for this group and the
                            // controller's first and last name instead of the query bundle.
                            val fragment = QRCodeMembershipFragment.newInstance(
                                groupId,
                                preferencesManager.getExtUserIdInGroup(groupId.toString()),
                                mController.myFirstName,
                                mController.myLastName
                            )
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "self-checkin" -> {
                            // Opens the same check-in list as "checkin".
                            val fragment = CheckInListFragment.createForGroup(context.getString(R.string.checkin_title), groupId, params)
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                        "access_website" -> {
                            // Looks up this group's applications of type "shtml" under any of
                            // several website names; only the first result is opened, and an empty
                            // or null result opens nothing.
                            val applications: List<RApplication>? = AppDatabase.shared()
                                .applicationModel()
                                .getApplicationsByGroupIdAndTypesAndNames(
                                    groupId,
                                    listOf("shtml"),
                                    listOf("Access Website", "Website", "Access", "website", "site")
                                )
                            applications?.takeIf { it.isNotEmpty() }?.let { it ->
                                val fragment = WebFragment.newInstance("Access Website", it.get(0))
                                mController.addFragment(fragment, fragment.getFragmentName())
                            }
                        }
                        else -> {
                            //If no fragment was found, e.g. the view does not exist, try to find a top tile.
                            if (overrideTile != null) return
                            // The return above stops here when this call already came from a tile,
                            // so a tile whose view is unknown cannot start another search; in that
                            // case nothing opens, not even the home page.
                            val homeViewModel = HomePageViewModel(DCApplication.getInstance())
                            val topTileDataRMS = homeViewModel.tdList
                            if (topTileDataRMS != null) {
                                // The first tile whose title or view equals the original text,
                                // ignoring case, wins; for example "Events" matches a tile titled
                                // "events".
                                val matchingTile: TileDataRM? = topTileDataRMS.firstOrNull { (it.title.lowercase(Locale.ROOT) == currentUrl?.lowercase(Locale.ROOT)) || (it.view?.lowercase(
                                    Locale.ROOT
                                ) == currentUrl?.lowercase(Locale.ROOT))

                                }
                                if (matchingTile != null) {
                                    // The second pass has no url, so the tile's url or view
                                    // decides the screen.
                                    openScreen(groupId, null, mController, urlParameters, matchingTile)
                                    return
                                }
                            }
                            //Fallback to the home page
                            val fragment = HomePageFragment.newInstance()
                            mController.addFragment(fragment, fragment.getFragmentName())
                        }
                    }
                }
            }
        }

        /**
         * Any text containing "http" anywhere, "https" included, counts as a url; anything else
         * returns null, as does a parse that throws.
         */
        fun parseHttpUri(currentUrl: String?): Uri? {
            if (currentUrl == null) return null
            if (!currentUrl.contains("http")) return null
            var uri: Uri? = null
            try {
                uri = Uri.parse(currentUrl)
            } catch (e: Exception) {
            }
            return uri
        }

        /**
         * Converts the Uri back to text and delegates to appendSessionParams.
         */
        fun withSessionParams(url: Uri, model: HomePageViewModel?, groupId: Long?, preferencesManager: PreferencesManager?): String? {
            return appendSessionParams(url.toString(), model, groupId, preferencesManager)
        }

        fun appendSessionParams(url: String, model: HomePageViewModel?, groupId: Long?, preferencesManager: PreferencesManager?): String? {
            // The url comes back unchanged when it lacks "nd=" or already has "hash=" or "token=";
            // since an appended "stoken=" contains "token=", calling this again on its own result
            // changes nothing.
            if (!url.contains("nd=") || url.contains("hash=") || url.contains("token=")) return url
            // The session goes only to the app's own hosts and their subdomains.
            val host = Uri.parse(url).host ?: return url
            // The host must equal an allowed domain or end with a dot plus one, ignoring case:
            // with example.org allowed, a.example.org passes while myexample.org does not.
            if (DCApplication.getInstance().allowedDomains().none { host.equals(it, true) || host.endsWith(".$it", true) }) return url

            // Missing view model or preferences arguments are replaced by fresh instances.
            val homeModel = model ?: HomePageViewModel(DCApplication.getInstance())
            val pm = preferencesManager ?: PreferencesManager()
            val stoken = PreferencesManager.getWebToken()
            val device = PreferencesManager.getDecryptedDeviceUuid()
            // The given group id wins; otherwise the view model's chosen group is used, and with
            // neither the method returns null.
            val gid = groupId ?: (homeModel.chosenGroupId.value ?: return null)
            val uid = pm.getExtUserIdInGroup("$gid")

            var parameterizedUrl = url + (if (url.contains("?")) "&" else "?") + "stoken=$stoken&device=$device"
            if (!parameterizedUrl.contains("uid=")) parameterizedUrl += "&uid=$uid"

            return parameterizedUrl
        }

        /**
         * Builds string extras from the map; every key and value must be a String or null, because
         * other types make the casts throw ClassCastException, and a null map gives an empty
         * Bundle.
         */
        fun toBundle(map: Map<*, *>?): Bundle {
            val output = Bundle()
            if (map != null) {
                for (key in map.keys) {
                    output.putString(key as String?, map[key] as String?)
                }
            }
            return output
        }
    }
}
