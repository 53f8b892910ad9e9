/*
 * Row statistics keyed by a letter; toString prints letter, position and count.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils

class ContactsStats constructor(var letter: String) : BaseStats() {
    override fun toString(): String {
        return "${letter} pos:${position} count:${rowcount}"
    }
}
