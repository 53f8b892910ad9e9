/*
 * Fixes application settings: the optional feature is turned off, the theme is MainTheme, and the
 * primary and secondary colours are constant hex strings.
 */
package com.seltetor.cheetahdirectoryandroidlib

abstract class DCHPApplication: DCApplication() {
    override fun isOptionalFeatureEnabled(): Boolean {
        return false
    }

    override fun getThemeResId(): Int {
        return R.style.MainTheme
    }

    override fun getPrimaryColorHex(): String {
        return "#EFffffff"
    }

    override fun getSecondaryColorHex(): String {
        return "#DDffffff"
    }
}
