/*
 * Reads and writes TileDataActionJSON through Moshi. The three string fields share one nullable
 * String adapter. The submenu object goes to the adapter Moshi supplies for
 * TileDataActionSubmenuJSON, which decodes the submenu's own keys. No field is required, so
 * fromJson never throws missingProperty for absent keys.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TileDataActionJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileDataActionJSON>() {
    /**
     * Indexes 0 to 3 follow this order and must match the when branches in fromJson. Reordering
     * one without the other would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "browserType", "view", "submenu"
    )
    /**
     * The "url" argument only labels this lookup. The same adapter also serves browserType and
     * view because all three have the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val tileDataActionSubmenuJSONAdapter: JsonAdapter<TileDataActionSubmenuJSON?> =
        moshi.adapter(TileDataActionSubmenuJSON::class.java, emptySet(), "submenu")

    /**
     * 40 is the exact length: 21 for the prefix, 18 for the name and 1 for ")".
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("TileDataActionJSON").append(')')
        }

    override fun fromJson(reader: JsonReader): TileDataActionJSON {
        var url: String? = null
        var browserType: String? = null
        var view: String? = null
        var submenu: TileDataActionSubmenuJSON? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> browserType = nullableStringAdapter.fromJson(reader)
                2 -> view = nullableStringAdapter.fromJson(reader)
                3 -> submenu = tileDataActionSubmenuJSONAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TileDataActionJSON(
            url = url,
            browserType = browserType,
            view = view,
            submenu = submenu
        )
    }

    override fun toJson(writer: JsonWriter, value_: TileDataActionJSON?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("browserType")
        nullableStringAdapter.toJson(writer, value_.browserType)
        writer.name("view")
        nullableStringAdapter.toJson(writer, value_.view)
        writer.name("submenu")
        tileDataActionSubmenuJSONAdapter.toJson(writer, value_.submenu)
        writer.endObject()
    }
}
