/*
 * Reads and writes GroupsDataContainerJSON through Moshi, using an Int adapter and a
 * list-of-GroupDataJSON adapter fetched once at construction. fromJson holds each field in a local
 * and builds the object only after the JSON object closes. toJson writes both keys back under the
 * same names.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupsDataContainerJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupsDataContainerJSON>() {
    /**
     * Key order fixes the indexes selectName returns: 0 is "api_ver" and 1 is "groupData", and the
     * when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "api_ver",
        "groupData"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "apiVer")

    private val listOfGroupDataJSONAdapter:
            JsonAdapter<List<GroupDataJSON>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GroupDataJSON::class.java), emptySet(), "groups")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GroupsDataContainerJSON").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupsDataContainerJSON {
        var apiVer: Int? = null
        var groups: List<GroupDataJSON>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here with unexpectedNull, and a
                // repeated key overwrites the earlier value.
                0 -> apiVer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVer",
                    "api_ver", reader)

                1 -> groups = listOfGroupDataJSONAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                    "groupData", reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and its whole
                    // value are skipped and extra keys do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the object ends: a missing key throws missingProperty, so
        // {"api_ver":1} fails on groups.
        return GroupsDataContainerJSON(
            apiVer = apiVer ?: throw Util.missingProperty("apiVer", "api_ver", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groupData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupsDataContainerJSON?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_ver")
        intAdapter.toJson(writer, value_.apiVer)
        writer.name("groupData")
        listOfGroupDataJSONAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
