/*
 * Reads and writes TileDataIDJSON as a JSON object whose only kept key is "id"; fromJson skips any
 * other name along with its value, and toJson writes that one key.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileDataIDJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileDataIDJSON>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(TileDataIDJSON)"

    override fun fromJson(reader: JsonReader): TileDataIDJSON {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id throws here, while a duplicate "id" simply overwrites the
                // earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id": 7, "x": [1]} the loop keeps 7 and skips "x" with its array, giving
        // TileDataIDJSON(id = 7); for {} id is still null and missingProperty throws.
        return TileDataIDJSON(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TileDataIDJSON?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
