/*
 * Holds one group as read from JSON, with the key id stored as extGroupId; only greeting and
 * bgHomeUrl may be null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupDataJSON(
	@param:Json(name = "id") val extGroupId: String,
	val name: String,
	val greeting: String?,
	val bgHomeUrl: String?,
	val alerts: List<AlertDataJSON>,
	val home: GroupDataHomeJSON
)
