/*
 * Shared base for section statistics: a Room-ignored position and a row count.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils

import androidx.room.Ignore

open class BaseStats constructor() {
   @Ignore
   var position: Int = 0
   @JvmField
   var rowcount: Int = 0
}
