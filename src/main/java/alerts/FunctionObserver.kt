/*
 * Wraps a plain lambda as a LiveData Observer. Equality and hashCode follow the wrapped function,
 * so two wrappers around the same function instance compare equal.
 */
package alerts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
