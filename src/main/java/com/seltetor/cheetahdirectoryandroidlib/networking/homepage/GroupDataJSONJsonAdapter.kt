/*
 * Reads and writes GroupDataJSON as a JSON object, resolving child adapters from Moshi once at
 * construction. fromJson collects fields from keys in any order, skipping unknown ones, and builds
 * the object directly. No parameter has a default, so no mask or reflective constructor is needed.
 * The alerts list and home object are decoded by whatever adapters Moshi returns for AlertDataJSON
 * and GroupDataHomeJSON, so their failures surface here as exceptions from those calls.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.MoshiTypes

class GroupDataJSONJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupDataJSON>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "greeting",
            "bgHomeUrl", "alerts", "home")

    /**
     * The single String adapter is shared by id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            MoshiTypes.defaultAnnotations(), "extGroupId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            MoshiTypes.defaultAnnotations(), "greeting")

    private val alertsAdapter: JsonAdapter<List<AlertDataJSON>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AlertDataJSON::class.java), MoshiTypes.defaultAnnotations(),
            "alerts")

    private val homeAdapter: JsonAdapter<GroupDataHomeJSON> = moshi.adapter(GroupDataHomeJSON::class.java,
            MoshiTypes.defaultAnnotations(), "home")

    override fun fromJson(reader: JsonReader): GroupDataJSON {
        var extGroupId: String? = null
        var name: String? = null
        var greeting: String? = null
        var bgHomeUrl: String? = null
        var alerts: List<AlertDataJSON>? = null
        var home: GroupDataHomeJSON? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required strings throw on an explicit JSON null; an absent key is caught after
                // the loop instead.
                0 -> extGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extGroupId", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Absent and null both leave greeting null, since nothing distinguishes them
                // afterwards.
                2 -> greeting = nullableStringAdapter.fromJson(reader)
                3 -> bgHomeUrl = nullableStringAdapter.fromJson(reader)
                4 -> alerts = alertsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alerts", "alerts", reader)
                5 -> home = homeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked in the order written, so with several missing the error
        // names extGroupId first, then name, alerts and home.
        return GroupDataJSON(
            extGroupId = extGroupId ?: throw Util.missingProperty("extGroupId", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            greeting = greeting,
            bgHomeUrl = bgHomeUrl,
            alerts = alerts ?: throw Util.missingProperty("alerts", "alerts", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader))
    }

    /**
     * Only a null value_ is rejected; nullable fields pass their nulls on to the string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: GroupDataJSON?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with extGroupId under id.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.extGroupId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("greeting")
        nullableStringAdapter.toJson(writer, value_.greeting)
        writer.name("bgHomeUrl")
        nullableStringAdapter.toJson(writer, value_.bgHomeUrl)
        writer.name("alerts")
        alertsAdapter.toJson(writer, value_.alerts)
        writer.name("home")
        homeAdapter.toJson(writer, value_.home)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("GroupDataJSON")
                .append(')').toString()
    }
}
