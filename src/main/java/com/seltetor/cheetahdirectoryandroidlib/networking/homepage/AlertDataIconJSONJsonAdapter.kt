/*
 * Reads and writes AlertDataIconJSON as a JSON object with the keys fa_name and iconUrl, skipping
 * any other key. Both fields share one nullable String adapter, so a missing or null key leaves
 * that field null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** @see AlertDataIconJSON */
class AlertDataIconJSONJsonAdapter(moshi: Moshi) : JsonAdapter<AlertDataIconJSON>() {
   /**
    * Index 0 is fa_name and index 1 is iconUrl, matching the when branches in fromJson; the second
    * key is camelCase while the first is not.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("fa_name", "iconUrl")

   private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
       emptySet(), "iconFAName")

   override fun fromJson(reader: JsonReader): AlertDataIconJSON {
      var iconFAName: String? = null
      var iconUrl: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> iconFAName = stringAdapter.fromJson(reader)
            1 -> iconUrl = stringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return AlertDataIconJSON(
            iconFAName = iconFAName,
            iconUrl = iconUrl
      )
   }

   /**
    * Writes the two keys in the same order as options.
    */
   override fun toJson(writer: JsonWriter, value_: AlertDataIconJSON?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("fa_name")
      stringAdapter.toJson(writer, value_.iconFAName)
      writer.name("iconUrl")
      stringAdapter.toJson(writer, value_.iconUrl)
      writer.endObject()
   }

   /**
    * 39 is the exact length of the built string, with a 17-character class name.
    */
   override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AlertDataIconJSON").append(')')
   }
}
