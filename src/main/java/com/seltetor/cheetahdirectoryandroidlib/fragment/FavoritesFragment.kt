package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.fragments.BaseCheetahFragment
import app.model.ScreenType
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.FavoritesContactsViewModel

/**
 * Favorites contacts list screen.
 * Here, we displayed favorite contacts data.
 */
class FavoritesFragment : ContactListingFragment() {

    /**
     * Favorites fragment view model.
     */
    private val favoritesViewModel: FavoritesContactsViewModel by activityViewModels()

    /**
     * Used to get Favorites contacts.
     */
    override val viewModel: FavoritesContactsViewModel
        get() = favoritesViewModel

    /**
     * Used to get favorites screen name
     */
    override fun getScreenName(): String {
        return "Favorites"
    }

    /**
     * Used to get fragment type
     */
    override fun getFragmentType(): ScreenType {
        return ScreenType.Favorites
    }

    /**
     * Used to get title max width
     */
    override fun getTitleMaxWidth(): Int {
        // Narrows the base title width by 55, so a base of 300 gives 245.
        return super.getTitleMaxWidth() - 55
    }

    /**
     * Used to get a new searched favorites instance
     */
    override fun getNewSearchedInstance(oldBundle: Bundle, appBundle: Bundle): Fragment? {
        // The search keeps the previous title, group id and group name, so it stays within the
        // same group.
        val string = oldBundle.getString("title")
        return newSearchInstance(
            string,
            oldBundle,
            appBundle
        )
    }

    /**
     * Favorites fragment subtitle data
     */
    override fun getSubtitle(): String? {
        return getString(R.string.contact_listing_activity_fav)
    }

    /**
     * Restricts this listing to favorite contacts.
     */
    override val isFavOnly: Boolean
        get() = true

    /**
     * Refer ContactListingFragment base class.
     */
    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)
        // This runs after the base sync handling, so the favorites empty text replaces whatever
        // the base set.
        val emptyText = requireView().findViewById<TextView>(R.id.empty_info)
        emptyText.setText(R.string.contact_listing_activity_no_fav)
    }

    /**
     * Refer ContactListingFragment base class.
     */
    override fun usesRightMenu(): Boolean {
        return false
    }

    companion object {

        fun newArgs(title: String?): Bundle {
            val args = BaseCheetahFragment.bundleWithTitle(title)
            return args
        }

        /**
         * Shows groups without binding to any particular group.
         */
        fun newGroupsInstance(title: String?): FavoritesFragment {
            val favoritesFragment = FavoritesFragment()
            val bundle = newArgs(title)
            bundle.putBoolean("show_groups", true)
            favoritesFragment.arguments = bundle
            return favoritesFragment
        }

        /**
         * groupId is copied from oldBundle as a Long or a String, whichever it holds, and
         * group_name as a String; a missing key stores null.
         */
        fun newSearchInstance(
            title: String?, oldBundle: Bundle,
            appBundle: Bundle?
        ): FavoritesFragment {
            val favoritesFragment = FavoritesFragment()
            val bundle = newArgs(title)
            bundle.putBoolean("show_groups", true)
            bundle.putBundle("app_data", appBundle)
            val oldGroupId = oldBundle.get("groupId")
            if (oldGroupId is Long) bundle.putLong("groupId", oldGroupId)
            else bundle.putString("groupId", oldGroupId as? String)
            bundle.putString("group_name", oldBundle.getString("group_name"))
            favoritesFragment.arguments = bundle
            return favoritesFragment
        }
        /**
         * Helper method to create new fragment instance.
         */

        fun newGroupInstance(
            title: String?, groupId: Long?, groupName: String?,
            params: Bundle? = null,
        ): FavoritesFragment {
            val fragment = FavoritesFragment()
            val newArgs =
                newArgs(title)
            // groupId must not be null, or this throws NullPointerException. It is stored as a
            // Long here, and newSearchInstance keeps whichever type it finds under the same key.
            newArgs.putLong("groupId", groupId!!)
            newArgs.putString("group_name", groupName)
            newArgs.putBundle("params", params)
            fragment.arguments = newArgs
            return fragment
        }
    }
}
