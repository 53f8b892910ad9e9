/*
 * Security payload holding an optional web token read from "webToken".
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityDataJSON (
    @Json(name = "webToken") val webToken: String?
)
