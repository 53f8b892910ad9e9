/*
 * Submenu holding an optional list of item ids from "idList".
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileDataActionSubmenuJSON (
    val idList: List<Int>?
)
