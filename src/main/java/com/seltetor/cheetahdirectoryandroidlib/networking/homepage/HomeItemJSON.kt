/*
 * Home item with a required id and an optional submenu id list.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeItemJSON (
    val id: Int,
    // TODO: make not nullable?
    val submenuItemIds: List<Int>?
)
