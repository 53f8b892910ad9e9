/*
 * One user group: id, name and alerts are required, while homeItemIds and homeItemIdsStr may be
 * null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGroupDataJSON(
    val extGroupId: String,
    val name: String,
    val homeItemIds: List<HomeItemJSON>?,
    val homeItemIdsStr: String?,
    val alerts: List<AlertDataJSON>
)
