/*
 * Browser choice, which Moshi reads and writes as "internal" or "external".
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import com.squareup.moshi.Json

enum class BrowserType {
    @Json(name = "internal")
    INTERNAL,
    @Json(name = "external")
    EXTERNAL;
}
