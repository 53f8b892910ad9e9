/*
 * Alert subtypes. nullValueOf returns null for null and throws on unknown names.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

enum class AlertSubtype {
    dis,

    nondis;

    companion object {
        fun nullValueOf(value: String?) = value?.let { valueOf(it) }

    }
}
