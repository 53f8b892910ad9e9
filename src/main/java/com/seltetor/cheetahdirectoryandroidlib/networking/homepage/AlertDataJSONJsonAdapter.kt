/*
 * Converts AlertDataJSON to and from a JSON object, using child adapters taken from the Moshi
 * instance at construction. fromJson reads keys in any order into locals and records in a bit mask
 * whether each defaulted parameter (config, action) appeared. When both appeared it calls the
 * plain constructor. Otherwise it calls Kotlin's default-argument constructor, found once by
 * reflection and cached. toJson writes all eight keys in a fixed order under their JSON names.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MoshiTypes

class AlertDataJSONJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AlertDataJSON>() {
	/**
	 * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
	 * looks it up and the last write wins, which is harmless.
	 */
	@Volatile
	private var constructorRef: Constructor<AlertDataJSON>? = null

	/**
	 * Positions here are the indices selectName returns, so the when branches in fromJson must
	 * follow this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body", "start_date",
			"end_date", "config", "action", "icon")

	private val stringAdapter: JsonAdapter<String> =moshi.adapter(String::class.java, MoshiTypes.defaultAnnotations(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, MoshiTypes.defaultAnnotations(), "description")

	private val configAdapter: JsonAdapter<AlertDataConfigJSON?> = moshi.adapter(AlertDataConfigJSON::class.java, MoshiTypes.defaultAnnotations(), "config")

	private val actionAdapter: JsonAdapter<AlertDataActionJSON?> = moshi.adapter(AlertDataActionJSON::class.java, MoshiTypes.defaultAnnotations(), "action")

	private val iconAdapter: JsonAdapter<AlertDataIconJSON?> = moshi.adapter(AlertDataIconJSON::class.java, MoshiTypes.defaultAnnotations(), "icon")

	override fun fromJson(reader: JsonReader): AlertDataJSON {
		var id: String? = null
		var title: String? = null
		var description: String? = null
		var startDateStr: String? = null
		var endDateStr: String? = null
		var config: AlertDataConfigJSON? = null
		var action: AlertDataActionJSON? = null
		var icon: AlertDataIconJSON? = null
		// A cleared bit marks a defaulted constructor parameter that was present in the JSON
		var mask = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for a required field fails here, while a missing key fails after the
				// loop with missingProperty; a repeated key overwrites the earlier value.
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
						reader)
				2 -> description = nullableStringAdapter.fromJson(reader)
				3 -> startDateStr = nullableStringAdapter.fromJson(reader)
				4 -> endDateStr = nullableStringAdapter.fromJson(reader)
				5 -> {
					config = configAdapter.fromJson(reader)
					// Clears bit 5 (0x20), config's position among the constructor parameters, so
					// its default is not applied; an explicit JSON null also clears it.
					mask = mask and 0x20.inv()
				}
				6 -> {
					action = actionAdapter.fromJson(reader)
					mask = mask and 0x40.inv()
				}
				7 -> icon = iconAdapter.fromJson(reader)
				-1 -> {
					// selectName does not consume an unknown name, so it is skipped explicitly
					// before its value.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// -1 with bits 0x20 and 0x40 cleared is -1 - 32 - 64 = -97, so this path runs only when
		// both config and action were in the JSON.
		if (mask == -97) {
			return AlertDataJSON(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				title = title ?: throw Util.missingProperty("title", "title", reader),
				description = description, startDateStr = startDateStr, endDateStr = endDateStr,
				config = config, action = action, icon = icon)
		}

		// Missing defaulted values: go through the synthetic constructor that applies the defaults
		val localConstructor: Constructor<AlertDataJSON> = this.constructorRef
			?: AlertDataJSON::class.java.getDeclaredConstructor(String::class.java, String::class.java,
					String::class.java, String::class.java, String::class.java, AlertDataConfigJSON::class.java,
					AlertDataActionJSON::class.java, AlertDataIconJSON::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// Set bits in mask tell the constructor which parameters to replace with their declared
		// defaults; the trailing null fills the marker parameter.
		return localConstructor.newInstance(
			id ?: throw Util.missingProperty("id", "id", reader),
			title ?: throw Util.missingProperty("title", "title", reader),
			description, startDateStr, endDateStr,
			config, action, icon, mask, null)
	}


	/**
	 * Only a null value_ is rejected; null fields still go through their nullable adapters.
	 */
	override fun toJson(writer: JsonWriter, value_: AlertDataJSON?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("body")
		nullableStringAdapter.toJson(writer, value_.description)
		writer.name("start_date")
		nullableStringAdapter.toJson(writer, value_.startDateStr)
		writer.name("end_date")
		nullableStringAdapter.toJson(writer, value_.endDateStr)
		writer.name("config")
		configAdapter.toJson(writer, value_.config)
		writer.name("action")
		actionAdapter.toJson(writer, value_.action)
		writer.name("icon")
		iconAdapter.toJson(writer, value_.icon)
		writer.endObject()
	}

	override fun toString(): String {
		return StringBuilder(35).append("GeneratedJsonAdapter(").append("AlertDataJSON").append(')')
				.toString()
	}
}
