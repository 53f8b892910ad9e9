/*
 * Keeps one tile as a Realm object, storing the browser type and URL as strings and exposing typed
 * accessors that convert on each read and write. The secondary constructor copies a TileDataJSON
 * into these fields, using empty strings where the title or icon name are missing. It derives pk
 * from groupId, extGroupId and id. It flattens submenu ids into a comma-joined string and leaves
 * submenuItems empty.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import android.net.Uri
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.TileDataJSON
import io.realm.RealmList
import io.realm.RealmObject

open class TileDataRM(
    open var pk: String = "",
    open var groupId: Long = -1,
    open var extGroupId: String = "",
    open var id: Int = -1,
    open var position: Int = 0,
    open var title: String = "",
    open var isTopLevel: Boolean = true,
    open var iconFAName: String = "",
    open var iconName: String? = null,
    open var iconUrl: String? = null,
    open var iconColorOnHover: String? = null,
    open var urlStr: String? = null,
    open var browserTypeStr: String? = null,
    open var view: String? = null,
    open var submenuItemsIdsStr: String? = null,
    open var submenuItems: RealmList<TileDataRM> = RealmList()
) : RealmObject() {

    var browserType: BrowserType?
        get() : BrowserType? {
            // The match is on the enum name, ignoring case, so a null or unknown string gives null.
            for (b in BrowserType.values()) if (b.name.equals(browserTypeStr, ignoreCase = true)) return b
            return null
        }
        set(value) {
            // The enum name is stored, so the getter's case-insensitive match gives the same value
            // back, and a null clears the string.
            this.browserTypeStr = value?.name
        }
    var url: Uri?
        get() = if (urlStr.isNullOrEmpty()) null else try {
            Uri.parse(urlStr)
        } catch (e: Exception) {
            null
        }
        set(value) {
            this.urlStr = value?.toString()
        }

    constructor(groupId: Long, extGroupId: String, json: TileDataJSON, position: Int, isTopLevel: Boolean) : this(){
        this.id = json.id
        this.title = json.title ?: ""
        this.groupId = groupId
        this.extGroupId = extGroupId
        // Uses the id set from the JSON just above; for example groupId 3, extGroupId "a" and id 7
        // give "3_a_7".
        this.pk = "${groupId}_${extGroupId}_$id"
        this.position = position
        this.iconFAName = json.icon?.iconFAName ?: ""
        this.iconName = json.icon?.iconName
        this.iconUrl = json.icon?.iconUrl
        this.iconColorOnHover = json.icon?.iconColorOnHover
        this.urlStr = json.action?.url
        this.browserTypeStr = json.action?.browserType
        this.view = json.action?.view
        // Joins each element's string form with commas; a missing submenu or id list leaves the
        // field null.
        this.submenuItemsIdsStr = json.action?.submenu?.idList?.joinToString(",")
        this.isTopLevel = isTopLevel
    }
}
