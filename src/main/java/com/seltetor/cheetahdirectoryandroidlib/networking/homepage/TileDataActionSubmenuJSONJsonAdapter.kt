/*
 * Reads and writes TileDataActionSubmenuJSON through Moshi. The id list is handed to a
 * List-of-Integer adapter created once at construction, and idList is optional.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TileDataActionSubmenuJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileDataActionSubmenuJSON>() {

    private val options: JsonReader.Options = JsonReader.Options.of("idList")

    /**
     * Int::class.javaObjectType yields Integer, since list elements must be boxed.
     */
    private val idListAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(
                List::class.java, Int::class.javaObjectType),
                emptySet(), "idList"
        )

    /**
     * 47 equals the result length: 21 for the prefix, 25 for the name and 1 for ")".
     */
    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("TileDataActionSubmenuJSON").append(')')
        }
    }
    override fun fromJson(reader: JsonReader): TileDataActionSubmenuJSON {
        var idList: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing idList and an explicit null both leave idList null, while
                // {"idList":[]} gives an empty list.
                0 -> idList = idListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Keys other than idList are skipped together with their whole values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TileDataActionSubmenuJSON(
            idList = idList
        )
    }

    override fun toJson(writer: JsonWriter, value_: TileDataActionSubmenuJSON?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idList")
        idListAdapter.toJson(writer, value_.idList)
        writer.endObject()
    }
}
