/*
 * Adapts an ObservableEmitter into a FlowCollector, forwarding each value directly to onNext.
 */
package app.belvaren

import io.reactivex.ObservableEmitter
import kotlinx.coroutines.flow.FlowCollector

internal class FlowItemEmitter<T>(private val emitter: ObservableEmitter<T>) : FlowCollector<T> {

	override suspend fun emit(value: T) {
			emitter.onNext(value)
	}
}
