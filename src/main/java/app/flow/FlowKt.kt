/*
 * Three Flow operators, each wrapping its upstream in an anonymous Flow whose collect forwards
 * upstream values: dropping nulls, running a suspending action before passing each value on
 * unchanged, or pairing each value with a zero-based index.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterNotNull.collect { value ->
            if (value != null) collector.emit(value)
        }
    }
}

/**
 * The action finishes before the value is emitted; an exception from it ends collection.
 */
public fun <T> Flow<T>.transform(action: suspend (T) -> Unit): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@transform.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}

public fun <T> Flow<T>.withIndex(): Flow<IndexedValue<T>> = object : Flow<IndexedValue<T>> {
    override suspend fun collect(collector: FlowCollector<IndexedValue<T>>) {
        // Held per collect call, so each collector counts from 0.
        var index = 0
        this@withIndex.collect { value ->
            var indexValue = 0
            run {
                // index++ yields the old value; past Int.MAX_VALUE it wraps negative and throws.
                val result = index++
                if (result < 0) throw ArithmeticException("Index overflow has happened")
                indexValue = result
            }
            collector.emit(IndexedValue(indexValue, value))
        }
    }
}
