/*
 * Top-level user payload: an API version from "api_ver" plus required group and security lists.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataContainerJSON(
    val apiVersion: Int, // api_ver
    val groupData: List<UserGroupDataJSON>,
    val securityData: List<SecurityDataJSON>
)
