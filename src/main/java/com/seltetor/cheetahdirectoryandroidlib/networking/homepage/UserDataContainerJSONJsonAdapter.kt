/*
 * Maps UserDataContainerJSON to and from a JSON object keyed api_ver, groupData and securityData.
 * All three are required. fromJson throws as soon as one arrives as null, and after endObject it
 * throws if any was never seen, naming the first missing one in constructor order. The two list
 * adapters are built from parameterized List types so Moshi decodes each element with the element
 * type's adapter. toJson writes the three keys in a fixed order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDataContainerJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDataContainerJSON>() {
    private val options: JsonReader.Options = JsonReader.Options.of("api_ver", "groupData", "securityData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "apiVersion")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure.
     */
    private val groupDataAdapter: JsonAdapter<List<UserGroupDataJSON>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserGroupDataJSON::class.java),
        emptySet(), "groupData")

    private val securityDataAdapter: JsonAdapter<List<SecurityDataJSON>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SecurityDataJSON::class.java),
        emptySet(), "securityData")

    override fun toString(): String = "GeneratedJsonAdapter(UserDataContainerJSON)"

    override fun fromJson(reader: JsonReader): UserDataContainerJSON {
        var apiVersion: Int? = null
        var groupData: List<UserGroupDataJSON>? = null
        var securityData: List<SecurityDataJSON>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only "api_ver" differs from its property name, so errors cite apiVersion and
                // api_ver separately.
                0 -> apiVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersion", "api_ver", reader)
                1 -> groupData = groupDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupData", "groupData", reader)
                2 -> securityData = securityDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("securityData", "securityData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty list is accepted; for {"api_ver": 2, "groupData": []} the result is never
        // built, because securityData is missing and that check throws.
        return UserDataContainerJSON(
            apiVersion = apiVersion ?: throw Util.missingProperty("apiVersion", "api_ver", reader),
            groupData = groupData ?: throw Util.missingProperty("groupData", "groupData", reader),
            securityData = securityData ?: throw Util.missingProperty("securityData", "securityData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDataContainerJSON?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_ver")
        intAdapter.toJson(writer, value.apiVersion)
        writer.name("groupData")
        groupDataAdapter.toJson(writer, value.groupData)
        writer.name("securityData")
        securityDataAdapter.toJson(writer, value.securityData)
        writer.endObject()
    }
}
