/*
 * Maps TileDataJSON to and from JSON with the keys id, title, icon and action. fromJson reads the
 * object once and hands nested icon and action objects to their own Moshi adapters. It requires
 * only id, and the other three stay null when absent. toJson writes all four keys in a fixed
 * order. Each delegate adapter is looked up once, when this adapter is built.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileDataJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileDataJSON>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "icon", "action")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val iconAdapter: JsonAdapter<TileDataIconJSON> =
        moshi.adapter(TileDataIconJSON::class.java, emptySet(), "icon")

    private val actionAdapter: JsonAdapter<TileDataActionJSON> =
        moshi.adapter(TileDataActionJSON::class.java, emptySet(), "action")

    override fun toString(): String = "GeneratedJsonAdapter(TileDataJSON)"

    override fun fromJson(reader: JsonReader): TileDataJSON {
        var id: Int? = null
        var title: String? = null
        var icon: TileDataIconJSON? = null
        var action: TileDataActionJSON? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id must be present and non-null; a null here throws at once, naming both the
                // property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> icon = iconAdapter.fromJson(reader)
                3 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue because a -1 from selectName leaves the
                    // unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id": 3, "title": null} yields TileDataJSON(3, null, null, null); without
        // "id", missingProperty throws after the whole object is consumed.
        return TileDataJSON(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            icon = icon,
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: TileDataJSON?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
