/*
 * Top-level groups payload: an API version from "api_ver" and a group list from "groupData", both
 * required.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupsDataContainerJSON(
    @param:Json(name = "api_ver") val apiVer: Int,
    @param:Json(name = "groupData") val groups: List<GroupDataJSON>
)
