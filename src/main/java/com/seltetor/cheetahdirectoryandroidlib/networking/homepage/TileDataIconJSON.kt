/*
 * Icon fields of a tile, all nullable; the comment beside each names the JSON key its adapter
 * uses.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileDataIconJSON(
    val iconFAName: String?, // fa_name
    val iconName: String?, // name
    val iconUrl: String?, // url
    val iconColorOnHover: String? // color_on_hover
)
