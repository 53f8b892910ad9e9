/*
 * Returns the fully qualified runtime class name of the fragment.
 */
package alerts

import androidx.fragment.app.Fragment

fun Fragment.getFragmentName(): String {
    return javaClass.name
}
