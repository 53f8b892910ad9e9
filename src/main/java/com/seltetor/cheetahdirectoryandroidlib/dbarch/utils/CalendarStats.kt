/*
 * Row statistics keyed by a date string, plus a Room-ignored header index; toString prints date,
 * position and count.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils

import androidx.room.Ignore

class CalendarStats constructor(var main_date: String) : BaseStats() {
    @Ignore
    var header_index: Int = 0

    override fun toString(): String {
        return "${main_date} pos:${position} count:${rowcount}"
    }
}
