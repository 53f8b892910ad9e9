/*
 * Runs a suspend lambda with a receiver by calling it directly as a two-argument function on the
 * current thread, either to start a coroutine undispatched or as the body of a scope coroutine.
 * startCoroutineUndispatched hands a returned value or a thrown exception to the completion and
 * leaves suspended runs to resume it later. runWithScope instead returns COROUTINE_SUSPENDED or
 * the unboxed final state to its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine.bridge

import coroutinecore.CompletedExceptionally
import coroutinecore.CoroutineUtils
import coroutineinternal.ScopeCoroutine
import coroutineinternal.ThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

object CoroutineStarter {
    @JvmStatic
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The completion context's thread-local elements are installed for the call and
            // restored in finally, even when the block throws.
            val oldValue = ThreadContext.update(context, null)
            try {
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
            } finally {
                ThreadContext.restore(context, oldValue)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    @JvmStatic
    fun <T, R> runWithScope(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result: Any? = try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // Errors were boxed as CompletedExceptionally above, so they also pass through
        // makeCompletingOnce and are rethrown only once the scope has settled.
        val boxedState: Any? = scope.makeCompletingOnce(result)
        // While children are still running the result is not delivered here, so the caller suspends.
        if (boxedState === CoroutineUtils.COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (boxedState is CompletedExceptionally) {
            throw boxedState.cause
        }
        return CoroutineUtils.unboxState(boxedState)
    }
}
