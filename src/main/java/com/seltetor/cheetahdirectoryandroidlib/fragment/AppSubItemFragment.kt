/*
 * Web screen for a single app sub-item. When an item id argument is present, it exposes a
 * JavaScript bridge named MobileInterface to the page. Page scripts can show toasts through the
 * bridge or report a registration event, which marks the matching stored sub-item as registered.
 * The factory packs title, URL, item id and two refresh flags into the fragment arguments.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.content.Context
import android.util.Log

import app.util.AppUtils

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase

import app.credentials.RegistrationStatus

class AppSubItemFragment : WebFragment() {

    /**
     * Without an item_id argument no bridge is added to the web view.
     */
    override fun addJavascriptInterface() {
        val arguments = arguments
        if (arguments != null) {
            val itemId = arguments.getString("item_id")
            if (itemId != null) {
                getWebView()?.addJavascriptInterface(WebBridge(activity, itemId),
                   "MobileInterface")
            }
        }

    }

    /**
     * Reloads the state saved under this fragment's name and flags the fragment as replaced.
     */
    override fun onReplace() {
        fragmentController?.loadState(getName())
        replaced = true
    }

    class WebBridge(private val context: Context?, private val itemId: String) {
        @android.webkit.JavascriptInterface
        fun showMessage(message: String?) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }

        @android.webkit.JavascriptInterface
        fun notifyEvent(event: String) {
            Log.d("JavascriptInterface", "Received $event")
            // Event names match case-insensitively; three spellings count as registration and
            // anything else is only logged. An item id with no stored row leaves the database
            // untouched.
            when (event.lowercase()) {
                "event_registered", "register", "registered" -> {
                    val itemModel = AppDatabase.shared().appSubItemModel()
                    val item = itemModel.loadItem(itemId)
                    if (item != null) {
                        item.is_registered = true
                        item.status = RegistrationStatus.REGISTERED
                        itemModel.updateSubItem(item)
                    }
                }
            }
        }
    }

    companion object AppSubItemFragmentFactory {
        fun create(itemId: String, title: String?, url: String?, refreshAppItemsOnReplace: Boolean, refreshCheckInItemsOnReplace: Boolean): AppSubItemFragment {
            // The title is converted from HTML to plain text before it is stored; a null title
            // stays null.
            val args = bundleWithTitle(
                if (title != null) AppUtils.fromHtml(
                    title).toString() else null)
            args.putString("item_id", itemId)
            args.putString("url", url)
            args.putBoolean("refresh_appsubitems_on_replace", refreshAppItemsOnReplace)
            args.putBoolean("refresh_checkin_items_on_replace", refreshCheckInItemsOnReplace)
            val fragment = AppSubItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
