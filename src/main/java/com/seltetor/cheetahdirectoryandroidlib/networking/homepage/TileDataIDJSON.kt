package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

/**
 * A bare tile reference: only the required id.
 */
@JsonClass(generateAdapter = true)
data class TileDataIDJSON(
    val id: Int
)
