/*
 * Notifies a listener only when network connectivity actually flips. The last known state sits in
 * the companion object, so every instance shares it, and each new receiver resets it to the
 * current state.
 */
package com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.lang.ref.WeakReference

import app.util.AppUtils

class ConnectionChangeBroadCastReceiver(listener: ConnectionListener?) : BroadcastReceiver() {

    companion object {
        private var connected: Boolean = false
    }

    /**
     * Held weakly; once the listener is collected, the state still updates but nothing is
     * reported.
     */
    private val listenerRef = listener?.let {
        WeakReference<ConnectionListener>(it)
    }

    init {
        connected = AppUtils.isConnectedToNetwork()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val currentlyConnected = AppUtils.isConnectedToNetwork()

        if (currentlyConnected != connected) {
            connected = currentlyConnected

            listenerRef?.get()?.onConnectionChanged(connected)
        }
    }

    public interface ConnectionListener {
        abstract fun onConnectionChanged(connected: Boolean)
    }
}
