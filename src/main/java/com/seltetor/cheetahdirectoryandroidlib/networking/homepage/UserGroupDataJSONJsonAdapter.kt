/*
 * Converts UserGroupDataJSON to and from a JSON object through Moshi, with the property extGroupId
 * stored under the JSON key "id". fromJson matches each key against the options table and hands
 * the value to the adapter for its type. It builds the object only after the whole JSON object has
 * been read. toJson writes all five keys back in a fixed order using the same adapters.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserGroupDataJSONJsonAdapter(moshi: Moshi) : JsonAdapter<UserGroupDataJSON>() {
  /**
   * A key's position in this list is the branch number it selects in fromJson's when, so
   * reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "homeItemIds",
      "homeItemIdsStr", "alerts")

  /**
   * Shared by "id" and "name"; a JSON null decodes to null, which fromJson rejects for both keys.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "extGroupId")

  private val listOfHomeItemJSONAdapter: JsonAdapter<List<HomeItemJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeItemJSON::class.java),
      emptySet(), "homeItemIds")

  /**
   * Used only for homeItemIdsStr, where a null value is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "homeItemIdsStr")

  private val listOfAlertDataJSONAdapter: JsonAdapter<List<AlertDataJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlertDataJSON::class.java),
      emptySet(), "alerts")

  override fun toString(): String = "GeneratedJsonAdapter(" + "UserGroupDataJSON" + ")"

  /**
   * If a key appears twice, its later value overwrites the earlier one. A null "id", "name" or
   * "alerts" fails at once with unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): UserGroupDataJSON {
    var extGroupId: String? = null
    var name: String? = null
    var homeItemIds: List<HomeItemJSON>? = null
    var homeItemIdsStr: String? = null
    var alerts: List<AlertDataJSON>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> extGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extGroupId",
            "id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        // Unlike alerts, a null or absent homeItemIds is accepted and left as null.
        2 -> homeItemIds = listOfHomeItemJSONAdapter.fromJson(reader)
        3 -> homeItemIdsStr = nullableStringAdapter.fromJson(reader)
        4 -> alerts = listOfAlertDataJSONAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alerts",
            "alerts", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so unknown
          // keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are found only here. For example, {"name":"a","alerts":[]} is read to
    // its end and then fails with missingProperty for "id".
    return UserGroupDataJSON(
        extGroupId = extGroupId ?: throw Util.missingProperty("extGroupId", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        homeItemIds = homeItemIds,
        homeItemIdsStr = homeItemIdsStr,
        alerts = alerts ?: throw Util.missingProperty("alerts", "alerts", reader)
    )
  }

  /**
   * Every key is written, including homeItemIds and homeItemIdsStr when they are null.
   */
  override fun toJson(writer: JsonWriter, value_: UserGroupDataJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.extGroupId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("homeItemIds")
    listOfHomeItemJSONAdapter.toJson(writer, value_.homeItemIds)
    writer.name("homeItemIdsStr")
    nullableStringAdapter.toJson(writer, value_.homeItemIdsStr)
    writer.name("alerts")
    listOfAlertDataJSONAdapter.toJson(writer, value_.alerts)
    writer.endObject()
  }
}
