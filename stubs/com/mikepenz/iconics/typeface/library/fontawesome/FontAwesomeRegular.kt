// Stand-in for com.mikepenz:fontawesome-typeface's FontAwesomeRegular (the "far" set of the 5.13 line),
// which the served 5.9.0.0-kotlin AAR lacks. No regular font ships here, so the set has no icons and
// callers fall back to the real FontAwesome ("faw") set.
package com.mikepenz.iconics.typeface.library.fontawesome

object FontAwesomeRegular {
    val mappingPrefix: String
        get() = "far"

    val icons: List<String> = emptyList()
}
