/*
 * Passes the extras of each received broadcast, which may be null, to a listener held through a
 * weak reference, so the receiver does not keep that listener alive. When no listener was given or
 * it has been garbage-collected, broadcasts are dropped silently.
 */
package com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import java.lang.ref.WeakReference

import app.util.AppLog

class ServiceResultBroadcastReceiver(resultReceiver: ResultListener?) : BroadcastReceiver() {

    interface ResultListener {

        fun onResult(extras: Bundle?)
    }

    private val receiverRef = resultReceiver?.let {
        WeakReference(it)
    }

    override fun onReceive(context: Context, intent: Intent) {
        receiverRef?.get()?.onResult(intent.extras)
    }

    companion object {
        private val TAG = AppLog.tagFor(ServiceResultBroadcastReceiver::class.java)
    }
}
