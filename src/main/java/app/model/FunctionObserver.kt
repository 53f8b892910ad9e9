/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode follow the wrapped function. Two
 * wrappers of the same lambda therefore compare equal, for example when an observer is removed.
 */
package app.model

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter
{
	override fun getFunctionDelegate(): kotlin.Function<*> = function

	override fun onChanged(value:T)
	{
		function(value)
	}

	override fun equals(other: Any?): Boolean
	{
		return other is Observer<*> && other is FunctionAdapter &&
				functionDelegate == (other).functionDelegate
	}

	override fun hashCode(): Int
	{
		return functionDelegate.hashCode()
	}
}
