/*
 * Error consumer that writes each Throwable to the Android log and to Logger, then records it with
 * ErrorReporter; each read of instance builds a new object.
 */
package app.checkin

import android.util.Log

import app.util.ErrorReporter

import com.orhanobut.logger.Logger

import io.reactivex.functions.Consumer

internal class ThrowableLogger private constructor() : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.e("", throwable.message.toString())
        Logger.e(throwable, "")
        ErrorReporter.recordException(throwable)
    }

    companion object {
        val instance: ThrowableLogger
            get() = ThrowableLogger()
    }
}
