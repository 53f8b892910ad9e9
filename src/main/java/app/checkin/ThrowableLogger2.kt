/*
 * Does the same three-step error logging as ThrowableLogger but is public rather than internal;
 * each read of instance constructs a fresh consumer.
 */
package app.checkin

import android.util.Log

import app.util.ErrorReporter

import com.orhanobut.logger.Logger

import io.reactivex.functions.Consumer

class ThrowableLogger2 private constructor() : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.e("", throwable.message.toString())
        Logger.e(throwable, "")
        ErrorReporter.recordException(throwable)
    }

    companion object {
        val instance: ThrowableLogger2
            get() = ThrowableLogger2()
    }
}
