package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

enum class IntervalUnitType(private val text: String) {
    SECOND("s"), MINUTE("m"), HOUR("h"), DAY("d");

    companion object {
        /**
         * Null yields null; any other text must match a constant name, or valueOf throws
         * IllegalArgumentException.
         */
        fun parse(text: String?): IntervalUnitType? {
            return when {
                text != null -> valueOf(text)
                else -> null
            }

        }

        /** Matches the unit letter ("s", "m", "h", "d"); other text gives null. */
        fun fromText(text: String?): IntervalUnitType? = values().firstOrNull { it.text == text }
    }
}
