/*
 * Subclasses get each app-wide connect, disconnect, refresh and state broadcast, and each
 * Bluetooth adapter state change, by overriding the matching empty hook. The four app action
 * strings come from the DCApplication singleton. One receiver is registered with a filter for all
 * five actions and dispatches each intent by its action string.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Routes app-wide connect, disconnect, refresh and state broadcasts and Bluetooth adapter state
 * changes to overridable hooks, only between onStart and onStop.
 */
abstract class BaseBroadcastReceivingActivity : BaseCheetahHostActivity() {

    /**
     * Intents with a null action are dropped, as are actions matching no branch. The match uses
     * string equality and takes the first branch that fits, so if two configured app actions were
     * equal, only the earlier hook (connect before disconnect before refresh before state) would
     * fire.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (intent != null && action != null) {
                when (action) {
                    connectAction -> {
                        onConnectAction(intent)
                    }
                    disconnectAction -> {
                        onDisconnectAction(intent)
                    }
                    refreshAction -> {
                        onRefreshAction(intent)
                    }
                    BluetoothAdapter.ACTION_STATE_CHANGED -> onBluetoothStateChanged(intent)
                    stateAction -> onStateAction(intent)
                }
            }
        }
    }

    /**
     * Each hook is empty by default, so a subclass overrides only the ones it needs; the intent
     * passed in is never null.
     */
    protected open fun onBluetoothStateChanged(intent: Intent) {

    }

    protected open fun onStateAction(intent: Intent) {

    }

    protected open fun onDisconnectAction(intent: Intent) {

    }

    protected open fun onConnectAction(intent: Intent) {

    }

    protected open fun onRefreshAction(intent: Intent) {

    }

    companion object {
        /**
         * These four values are read once, when the companion object is first initialized, and
         * stay fixed afterwards.
         */
        val connectAction = DCApplication.getInstance().getConnectAction()
        val disconnectAction = DCApplication.getInstance().getDisconnectAction()
        val refreshAction = DCApplication.getInstance().getRefreshAction()
        val stateAction = DCApplication.getInstance().getStateAction()
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction(connectAction)
        filter.addAction(disconnectAction)
        filter.addAction(refreshAction)
        filter.addAction(stateAction)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps away from this receiver.
        registerReceiver(
            receiver, filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Must stay paired with the registration in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver)
    }
}
