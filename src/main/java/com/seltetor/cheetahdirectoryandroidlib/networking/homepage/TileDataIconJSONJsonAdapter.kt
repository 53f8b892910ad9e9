/*
 * Maps TileDataIconJSON to and from a JSON object with the keys fa_name, name, url and
 * color_on_hover. fromJson fills four locals from whichever keys appear, in any order, and skips
 * unknown names. Since every property is nullable, a missing or null key just leaves null and
 * nothing throws. toJson always writes all four keys in a fixed order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TileDataIconJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileDataIconJSON>() {
    /**
     * The index of each key here is the branch number in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fa_name", "name", "url",
        "color_on_hover")

    /**
     * One String adapter serves all four properties; "iconFAName" is just the field name passed
     * with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "iconFAName")

    override fun toString(): String = "GeneratedJsonAdapter(TileDataIconJSON)"

    override fun fromJson(reader: JsonReader): TileDataIconJSON {
        var iconFAName: String? = null
        var iconName: String? = null
        var iconUrl: String? = null
        var iconColorOnHover: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iconFAName = stringAdapter.fromJson(reader)
                1 -> iconName = stringAdapter.fromJson(reader)
                2 -> iconUrl = stringAdapter.fromJson(reader)
                3 -> iconColorOnHover = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TileDataIconJSON(
            iconFAName = iconFAName,
            iconName = iconName,
            iconUrl = iconUrl,
            iconColorOnHover = iconColorOnHover
        )
    }

    override fun toJson(writer: JsonWriter, value: TileDataIconJSON?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fa_name")
        stringAdapter.toJson(writer, value.iconFAName)
        writer.name("name")
        stringAdapter.toJson(writer, value.iconName)
        writer.name("url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("color_on_hover")
        stringAdapter.toJson(writer, value.iconColorOnHover)
        writer.endObject()
    }
}
