/*
 * Web screen for editing the user's profile, configured entirely through the arguments built by
 * its factory.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import app.util.AppUtils

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData

import app.model.AppType

class ProfileEditFragment : WebFragment() {

    override fun getScreenName(): String {
        return "Profile Edit"
    }

    companion object ProfileEditFragmentFactory {
        fun create(title: String?): ProfileEditFragment {
            val args = bundleWithTitle(
                AppUtils.fromHtml(title ?: "").toString())
            val userData = UserAccountData.instance()
            // Uses the chosen UI group, falls back to the enabled top-level group, and asserts
            // that one exists. The profile-edit application for that group becomes the appModel
            // argument with navigation hidden; a null title becomes an empty string.
            val groupId = (userData.chosenUIGroup
                ?: (AppDatabase.shared().groupModel()).getEnabledTopLevelGroupId())!!
            val appModel = AppDatabase.shared().applicationModel()
                .getApplicationByGroupIdAndType(groupId, AppType.PROFILE_EDIT.getTypeName())
            val fragment = ProfileEditFragment()
            args.putParcelable("appModel", appModel)
            args.putBoolean("webview_hide_navigation", true)
            fragment.arguments = args
            return fragment
        }
    }
}
