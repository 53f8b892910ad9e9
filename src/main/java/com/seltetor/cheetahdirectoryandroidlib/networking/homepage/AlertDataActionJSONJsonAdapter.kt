/*
 * Converts AlertDataActionJSON to and from a JSON object with a single url key, skipping unknown
 * keys. When url is present the primary constructor is called. Otherwise a reflectively found
 * default-argument constructor is used, so url takes its declared default.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** @see AlertDataActionJSON */
class AlertDataActionJSONJsonAdapter(moshi: Moshi) : JsonAdapter<AlertDataActionJSON>() {
   private val options: JsonReader.Options = JsonReader.Options.of("url")

   private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
       emptySet(), "url")

   @Volatile
   private var constructorRef: Constructor<AlertDataActionJSON>? = null

   override fun fromJson(reader: JsonReader): AlertDataActionJSON {
      var url: String? = null
      // Starts with every bit set, so url counts as absent until its key is read, which turns the
      // mask into -2.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               url = urlAdapter.fromJson(reader)
               // A cleared bit marks the parameter as present in the JSON
               mask0 = -2
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      if (mask0 == -2) {
         return AlertDataActionJSON(
               url = url
         )
      }
      // Missing properties fall back to the constructor's default values
      val localConstructor: Constructor<AlertDataActionJSON> = this.constructorRef
          ?: AlertDataActionJSON::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
             this.constructorRef = it
          }
      // The constructor takes url, the mask that says which arguments to default, and a null
      // marker; the volatile field caches the lookup so later calls skip reflection.
      return localConstructor.newInstance(url, mask0, null)
   }

   override fun toJson(writer: JsonWriter, value_: AlertDataActionJSON?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      urlAdapter.toJson(writer, value_.url)
      writer.endObject()
   }

   /**
    * 41 is the exact length of the built string: a 21-character prefix, the 19-character class
    * name and the closing parenthesis.
    */
   override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlertDataActionJSON").append(')')
   }
}
