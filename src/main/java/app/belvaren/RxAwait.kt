/*
 * Turns RxJava subscriptions into suspending calls. Each function subscribes inside
 * suspendCancellableCoroutine and resumes the continuation with the value, with Unit or with the
 * error. disposeOnCancel disposes the subscription if the coroutine is cancelled while waiting.
 */
package app.belvaren

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.g
import io.reactivex.h_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the current [SingleSource] produces a value or completes with an error.
 */
suspend fun <T : Any> SingleSource<T>.awaitSingle(): T = suspendCancellableCoroutine { cont ->
	subscribe(object : SingleObserver<T> {
		override fun onSubscribe(d: Disposable) {
			// Without this, a cancelled await would leave the upstream subscription running.
			cont.disposeOnCancel(d)
		}
		override fun onSuccess(t: T) {
			cont.resume(t)
		}
		override fun onError(error: Throwable) {
			cont.resumeWithException(error)
		}
	})
}

/**
 * Suspends until the current [h_2] completes or fails.
 */
suspend fun h_2.awaitCompletable() = suspendCancellableCoroutine<Unit> { cont ->
	a(object : g {
		override fun onSubscribe(d: Disposable) {
			cont.disposeOnCancel(d)
		}

		override fun onComplete() {
			cont.resume(Unit)
		}

		override fun onError(error: Throwable) {
			cont.resumeWithException(error)
		}
	})
}

/**
 * invokeOnCancellation accepts one handler per continuation, so this is registered once per
 * subscription.
 */
internal fun CancellableContinuation<*>.disposeOnCancel(d: Disposable) {
	invokeOnCancellation { d.dispose() }
}
