/*
 * Holds a home layout: the tile list from items and the top-level tile ids from topLevelIds.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupDataHomeJSON(
	@param:Json(name = "items") val tileItems: List<TileDataJSON>,
	@param:Json(name = "topLevelIds") val topLevelTileIds: List<Int>
)
