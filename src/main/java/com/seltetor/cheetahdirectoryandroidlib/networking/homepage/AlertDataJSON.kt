/*
 * Holds one alert as read from JSON, with body, start_date and end_date renamed; only config and
 * action have defaults, which the adapter's mask tracks.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertDataJSON(
	val id: String,
	val title: String,
	@param:Json(name = "body") val description: String?,
	@param:Json(name = "start_date") val startDateStr: String?,
	@param:Json(name = "end_date") val endDateStr: String?,
	val config: AlertDataConfigJSON? = null,
	val action: AlertDataActionJSON? = null,
	val icon: AlertDataIconJSON?
)
