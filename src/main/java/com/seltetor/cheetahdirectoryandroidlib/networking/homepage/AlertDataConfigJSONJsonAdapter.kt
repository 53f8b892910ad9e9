/*
 * Reads and writes AlertDataConfigJSON as a JSON object with five keys, matched by index through
 * options, and skips unknown keys. Every field except type accepts null or absence. Type must be
 * present and non-null, or reading throws. Writing goes through the five keys in a fixed order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** @see AlertDataConfigJSON */
class AlertDataConfigJSONJsonAdapter(moshi: Moshi) : JsonAdapter<AlertDataConfigJSON>() {
   /**
    * Positions 0 to 4 here are the indices that the when branches in fromJson match on, so the two
    * must stay in step.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("ok_button",
       "dis_button", "type", "subtype", "interval")

   private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
       emptySet(), "agreeButtonTxt")

   private val alertTypeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
       emptySet(), "alertType")

   override fun fromJson(reader: JsonReader): AlertDataConfigJSON {
      var agreeButtonTxt: String? = null
      var snoozeButtonTxt: String? = null
      var alertType: String? = null
      var alertSubType: String? = null
      var alertInterval: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> agreeButtonTxt = stringAdapter.fromJson(reader)
            1 -> snoozeButtonTxt = stringAdapter.fromJson(reader)
            // An explicit null for type fails here at once; an absent type fails later, when the
            // object is built.
            2 -> alertType = alertTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertType",
                "type", reader)
            3 -> alertSubType = stringAdapter.fromJson(reader)
            4 -> alertInterval = stringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // A key given twice keeps its last value, since each branch overwrites its local.
      return AlertDataConfigJSON(
            agreeButtonTxt = agreeButtonTxt,
            snoozeButtonTxt = snoozeButtonTxt,
            alertType = alertType ?: throw Util.missingProperty("alertType", "type", reader),
            alertSubType = alertSubType,
            alertInterval = alertInterval
      )
   }

   override fun toJson(writer: JsonWriter, value_: AlertDataConfigJSON?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("ok_button")
      stringAdapter.toJson(writer, value_.agreeButtonTxt)
      writer.name("dis_button")
      stringAdapter.toJson(writer, value_.snoozeButtonTxt)
      writer.name("type")
      alertTypeAdapter.toJson(writer, value_.alertType)
      writer.name("subtype")
      stringAdapter.toJson(writer, value_.alertSubType)
      writer.name("interval")
      stringAdapter.toJson(writer, value_.alertInterval)
      writer.endObject()
   }

   /**
    * 41 is the exact length of the built string, with a 19-character class name.
    */
   override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlertDataConfigJSON").append(')')
   }
}
