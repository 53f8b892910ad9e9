/*
 * Builds a lenient Retrofit converter factory from a Moshi instance that reads and writes URL
 * values as strings and handles other Kotlin classes by reflection.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URL
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class MyMoshi {
  companion object {
    /**
     * Moshi consults adapters in the order they were added, so URLAdapter handles URL before the
     * reflective factory.
     */
    fun createConverterFactory() = Moshi.Builder()
        .add(URLAdapter)
        .add(KotlinJsonAdapterFactory())
        .build()
        .let {
          MoshiConverterFactory
              .create(it)
              .asLenient()
        }

    object URLAdapter {
      /**
       * A malformed string makes the URL constructor throw MalformedURLException.
       */
      @FromJson fun fromJson(string: String) = URL(string)

      @ToJson fun toJson(value: URL) = value.toString()
    }
  }
}
