/*
 * Reads and writes HomeItemJSON through Moshi. id goes through an Int adapter and must be present
 * and non-null. submenuItemIds goes through a list adapter whose elements are boxed Integers, and
 * it may be missing or null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeItemJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeItemJSON>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "submenuItemIds"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    /**
     * javaObjectType gives Integer, the boxed type a List element needs, rather than primitive
     * int.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                Int::class.javaObjectType), emptySet(), "submenuItemIds")

    /**
     * 34 is exactly the result length: 21 for "GeneratedJsonAdapter(", 12 for the name and 1 for
     * ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HomeItemJSON").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeItemJSON {
        var id: Int? = null
        var submenuItemIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                // There is no null check here: an explicit null and an absent key both leave
                // submenuItemIds null.
                1 -> submenuItemIds = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Any key other than id or submenuItemIds is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeItemJSON(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            submenuItemIds = submenuItemIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeItemJSON?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("submenuItemIds")
        nullableListOfIntAdapter.toJson(writer, value_.submenuItemIds)
        writer.endObject()
    }
}
