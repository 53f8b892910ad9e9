/*
 * Builds a group's record from UserGroupDataJSON, taking its home items from tiles already stored
 * in Realm under the same groupId and extGroupId. Those tiles must be saved before this
 * constructor runs. When the JSON lists home item ids, only matching tiles are kept, and each
 * one's position is set to its index in that list. The position writes change managed objects, so
 * this must run inside a Realm write transaction. Delivered alerts are converted to AlertRM and
 * appended.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.UserGroupDataJSON
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class UserDataRM(
    open var pk: String = "",
    open var groupId: Long = -1,
    open var extGroupId: String = "",
    open var name: String = "",
    open var homeItemsTypeStr: String? = null,
    open var startDate: String? = null,
    open var endDate: String? = null,
    open var homeItemsIdsStr: String? = null,
    open var homeItems: RealmList<TileDataRM> = RealmList(),
    open var alerts: RealmList<AlertRM> = RealmList()
) : RealmObject() {
    constructor(groupId: Long, json: UserGroupDataJSON, realm: Realm) : this() {
        this.groupId = groupId
        this.extGroupId = json.extGroupId
        // For example, groupId 3 and extGroupId "a" give "3_a".
        this.pk = "${groupId}_${extGroupId}"
        this.name = json.name
        this.homeItemsTypeStr = json.homeItemIdsStr
        // The id list is joined only when homeItemIdsStr is null and homeItemIds is present.
        if (homeItemsTypeStr == null) {
            json.homeItemIds?.let { this.homeItemsIdsStr = it.joinToString(",") }
        }

        val retrievedHomeItems = realm.where(TileDataRM::class.java)
            .equalTo("extGroupId", extGroupId)
            .equalTo("groupId", groupId).findAll()


        if (json.homeItemIds != null) {
            // ITEMS FILTERED BY THE DELIVERED IDS
            val orderedHomeItems = retrievedHomeItems.filter { tile ->
                json.homeItemIds!!.any { it.id == tile.id }
            }

            // POSITIONS SETTER
            val map = mutableMapOf<Int, Int>()
            // For example, ids [7, 4] give the map {7→0, 4→1}. A repeated id keeps its last index.
            json.homeItemIds!!.mapIndexed { index, t ->
                map[t.id] = index
            }
            orderedHomeItems.map {
                it.position = map[it.id] ?: it.position
            }
            this.homeItems.addAll(orderedHomeItems)
        } else {
            // With no id list, every stored tile for the group is added with its position
            // unchanged.
            this.homeItems.addAll(retrievedHomeItems)
        }


        /**
         * ADDS DELIVERED ALERTS THAT ARE NOT ALREADY IN THE LIST
         */
        this.alerts.addAll(json.alerts.map { AlertRM(it, groupId, json.extGroupId) }
            .filter { !this.alerts.contains(it) })

    }

}
