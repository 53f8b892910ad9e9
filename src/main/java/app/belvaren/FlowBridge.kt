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
import s9.x0_2
import z9.e

fun <T> asFlowable(flow: Flow<T>, context: CoroutineContext = EmptyCoroutineContext): Flowable<T> {
	return Flowable.p(e.b(flow, context))
}

fun <T> asObservable(flow: Flow<T>, context: CoroutineContext = EmptyCoroutineContext): Observable<T> {
	return Observable.create<T> { emitter ->
		launchCollect(context, flow, emitter)
	}
}

private fun <T> launchCollect(context: CoroutineContext, flow: Flow<T>, emitter: ObservableEmitter<T>) {
	// ATOMIC start means the body runs even if cancelled before starting, so the emitter still
	// gets a terminal event.
	val job = GlobalScope.launch(x0_2.d() + context, CoroutineStart.ATOMIC) {
		try {
			flow.collect(FlowItemEmitter(emitter))
			emitter.onComplete()
		} catch (e: Throwable) {
			// Cancellation ends the stream normally; other errors go downstream, or to the
			// undeliverable handler when tryOnError is rejected.
			if (e !is CancellationException) {
				if (!emitter.tryOnError(e)) {
					handleUndeliverableException(e, coroutineContext)
				}
			} else {
				emitter.onComplete()
			}
		}
	}
	emitter.d(AddressHandler(job))
}
