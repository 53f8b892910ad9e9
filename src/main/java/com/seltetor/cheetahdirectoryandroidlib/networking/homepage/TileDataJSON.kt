/*
 * One home-page tile: a required numeric id plus optional title, icon and action.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileDataJSON(
    val id: Int, // id
    val title: String?, // title
    val icon: TileDataIconJSON?, // icon
    val action: TileDataActionJSON? // action
)
