/*
 * Bridges a coroutine Flow into RxJava types. asFlowable goes through the reactive Publisher
 * adapter. asObservable launches one collector coroutine per subscriber that pushes items to the
 * emitter, and disposal cancels that job.
 */
package app.belvaren

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.asPublisher

fun <T : Any> asFlowable(flow: Flow<T>, context: CoroutineContext = EmptyCoroutineContext): Flowable<T> {
	return Flowable.fromPublisher(flow.asPublisher(context))
}

fun <T> asObservable(flow: Flow<T>, context: CoroutineContext = EmptyCoroutineContext): Observable<T> {
	return Observable.create<T> { emitter ->
		launchCollect(context, flow, emitter)
	}
}

private fun <T> launchCollect(context: CoroutineContext, flow: Flow<T>, emitter: ObservableEmitter<T>) {
	// Unconfined with ATOMIC starts collecting at once on the subscribing thread, unless the
	// context supplies its own dispatcher, and the job cannot be cancelled before it starts.
	val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
		try {
			flow.collect(FlowItemEmitter(emitter))
			emitter.onComplete()
		} catch (e: Throwable) {
			// Cancellation ends the stream with onComplete rather than an error. tryOnError
			// returns false once the emitter is disposed.
			if (e !is CancellationException) {
				if (!emitter.tryOnError(e)) {
					handleUndeliverableException(e, coroutineContext)
				}
			} else {
				emitter.onComplete()
			}
		}
	}
	emitter.setCancellable { job.cancel() }
}
