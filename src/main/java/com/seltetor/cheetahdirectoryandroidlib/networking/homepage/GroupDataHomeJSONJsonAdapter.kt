/*
 * Reads and writes GroupDataHomeJSON as a JSON object with the keys items and topLevelIds,
 * delegating each list to a parameterized List adapter from Moshi. Both fields are required, so
 * fromJson fails on a null value or an absent key, and toJson writes both keys in a fixed order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.MoshiTypes

class GroupDataHomeJSONJsonAdapter(
	moshi: Moshi
) : JsonAdapter<GroupDataHomeJSON>() {

	private val options: JsonReader.Options = JsonReader.Options.of("items", "topLevelIds")

	private val tileItemsAdapter: JsonAdapter<List<TileDataJSON>> = moshi.adapter(
		Types.newParameterizedType(List::class.java, TileDataJSON::class.java),
		MoshiTypes.defaultAnnotations(), "tileItems")

	/**
	 * javaObjectType makes the element type boxed Integer, as a generic List needs.
	 */
	private val topLevelTileIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(
		Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
		MoshiTypes.defaultAnnotations(), "topLevelTileIds")


	override fun fromJson(reader: JsonReader): GroupDataHomeJSON {
		var tileItems: List<TileDataJSON>? = null
		var topLevelTileIds: List<Int>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Errors name both the Kotlin property and the JSON key, so a failure can be
				// traced to the payload.
				0 -> tileItems = tileItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileItems",
						"items", reader)

				1 -> topLevelTileIds = topLevelTileIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"topLevelTileIds",
						"topLevelIds", reader)

				-1 -> {
					// Unknown keys are skipped, so extra fields in the payload do not fail
					// parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// An empty list is accepted; only an absent key throws here.
		return GroupDataHomeJSON(
				tileItems ?: throw Util.missingProperty("tileItems", "items", reader),
				topLevelTileIds ?: throw Util.missingProperty("topLevelTileIds", "topLevelIds",
						reader))
	}

	override fun toJson(writer: JsonWriter, value_: GroupDataHomeJSON?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("items")
		tileItemsAdapter.toJson(writer, value_.tileItems)
		writer.name("topLevelIds")
		topLevelTileIdsAdapter.toJson(writer, value_.topLevelTileIds)
		writer.endObject()
	}

	override fun toString(): String {
		return StringBuilder(39).append("GeneratedJsonAdapter(").append("GroupDataHomeJSON")
				.append(')').toString()
	}
}
