/*
 * Holds one group's home-page data in Realm, built from a GroupDataJSON. The JSON constructor
 * converts each tile to a TileDataRM and writes it, links submenu tiles by id, writes the tiles
 * again, then collects alerts. Because it calls copyToRealmOrUpdate, it must run inside a Realm
 * write transaction on the given realm.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.GroupDataJSON
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class GroupDataRM : RealmObject {

    /**
     * Every parameter has a default, so this constructor also acts as the no-argument constructor
     * that the JSON constructor delegates to.
     */
    constructor(pk: String = "",extGroupId: String = "",groupId: Long = -1, name: String = "", greeting : String = "", bgHomeUrl : String = "",
         sliderStatus : String = "", isOn : Boolean = false,
         hpAlerts : RealmList<AlertRM> = RealmList(), topLevelTileIds: String? = null, tileItems: RealmList<TileDataRM> = RealmList()) : super() {
        this.pk = pk
        this.extGroupId = extGroupId
        this.groupId = groupId
        this.name = name
        this.greeting = greeting
        this.bgHomeUrl = bgHomeUrl
        this.sliderStatus = sliderStatus
        this.isOn = isOn
        this.hpAlerts = hpAlerts
        this.topLevelTileIds = topLevelTileIds
        this.tileItems = tileItems

    }

    constructor(json: GroupDataJSON, groupId : Long, realm : Realm) : this() {
        // Composite key of group id and external id: groupId 5 with extGroupId "abc" gives
        // "5_abc".
        this.pk = "${groupId.toString()}_${json.extGroupId}"
        this.extGroupId = json.extGroupId
        this.name = json.name
        this.groupId = groupId
        this.greeting = json.greeting ?: ""
        this.bgHomeUrl = json.bgHomeUrl ?: ""
        this.sliderStatus = "on"

        val homeIds = json.home.topLevelTileIds

        // Stored as comma-joined text, so [7, 3] becomes "7,3"; an empty list stores null.
        topLevelTileIds = if (homeIds.isNotEmpty()) {
            homeIds.joinToString (",")
        }
        else null

        // Maps each top-level tile id to its position in home.topLevelTileIds, e.g. [7, 3] gives {7: 0, 3:
        // 1}; with duplicate ids the last index wins.
        val tileIdSystemOrderMap = homeIds.mapIndexed() { index, id -> id to index }.toMap()

        // Convert tiles / create relationships
        val nextLevelTiles = json.home.tileItems.mapIndexed() { index, jsonTile ->
            val tile = TileDataRM(groupId, this.extGroupId, jsonTile,
                tileIdSystemOrderMap[jsonTile.id] ?: index, // tiles that are not top level keep their list position
                homeIds.contains(jsonTile.id))
            // Each tile is written before any submenu links exist, and the later copy below
            // updates it with those links.
            realm.copyToRealmOrUpdate(tile)
            tile
        }
        // Add submenu items
        nextLevelTiles.zip(json.home.tileItems).forEach() { tilePair ->
            if (tilePair.second.action?.submenu?.idList != null) {
                // Submenu entries are the converted tiles whose id appears in idList, kept in
                // tileItems order; listed ids with no matching tile are skipped.
                tilePair.first.submenuItems.addAll(nextLevelTiles.filter {
                    tilePair.second.action?.submenu?.idList?.contains(it.id) ?: false
                })

            }
        }
        this.tileItems.addAll(nextLevelTiles)
        // This second write stores the submenu relationships added above.
        tileItems.forEach() { realm.copyToRealmOrUpdate(it)}

        // Set Alerts
        val alertList = json.alerts.map() { AlertRM(it, groupId, this.extGroupId) }
        // Alerts equal to one already in hpAlerts are not added.
        this.hpAlerts.addAll(alertList.filter() { !this.hpAlerts.contains(it) })

    }


    var pk : String = ""

    var extGroupId : String = ""
    var groupId : Long = -1
    var name : String = ""
    var greeting : String = ""
    var bgHomeUrl : String = ""
    var sliderStatus : String = ""
    var isOn : Boolean = false
    var hpAlerts : RealmList<AlertRM> = RealmList()
    // TOP LEVEL TILES
    var topLevelTileIds : String? = null

    // ALL Tile Items
    var tileItems : RealmList<TileDataRM> = RealmList()

}
