/*
 * Discards emitted Int values, so a subscription can leave the work to earlier operators; instance
 * returns a new object on each read.
 */
package app.checkin

import io.reactivex.functions.Consumer

internal class IgnoringIntegerConsumer private constructor() : Consumer<Int> {
    override fun accept(integer: Int) {
        // the position is handled in doOnSuccess
    }

    companion object {
        val instance: IgnoringIntegerConsumer
            get() = IgnoringIntegerConsumer()
    }
}
