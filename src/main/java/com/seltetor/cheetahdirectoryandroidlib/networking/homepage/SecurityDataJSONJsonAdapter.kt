/*
 * Reads and writes SecurityDataJSON through Moshi with one nullable String adapter. The token is
 * optional, so an object with no webToken key, such as {}, yields webToken = null rather than an
 * error.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SecurityDataJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecurityDataJSON>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "webToken"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webToken")

    /**
     * 38 matches the result length: 21 for the prefix, 16 for the name and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SecurityDataJSON").append(')')
    }

    override fun fromJson(reader: JsonReader): SecurityDataJSON {
        var webToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> webToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than webToken are skipped with their values, so extra fields
                    // never fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SecurityDataJSON(
            webToken = webToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: SecurityDataJSON?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webToken")
        // With a null token the adapter writes a JSON null under "webToken", and whether the key
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.webToken)
        writer.endObject()
    }
}
