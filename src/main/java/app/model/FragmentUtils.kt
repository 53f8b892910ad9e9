/*
 * Resolves a color resource to an ARGB int; requireContext needs an attached fragment.
 */
package app.model

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Fragment.getContextColor(@ColorRes resId: Int) : Int = ContextCompat.getColor(requireContext(), resId)
