/*
 * Routes the app's connect, disconnect and refresh broadcasts to three overridable hooks, while
 * the activity is between onStart and onStop. It builds directly on AppCompatActivity and handles
 * no Bluetooth or state actions. Action strings come from the DCApplication singleton, and one
 * receiver dispatches by action string.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

open class BaseBroadcastReceivingLifeCycleActivity : AppCompatActivity() {
    /**
     * A null intent or action is ignored, and so is any action not among the three. Matching is by
     * string equality with the first branch winning, so equal connect and disconnect strings would
     * reach only onConnectAction.
     */
    private val globalReceiver: BroadcastReceiver = object : BroadcastReceiver() {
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
                }
            }
        }
    }

    /**
     * The hooks do nothing unless overridden and always receive a non-null intent.
     */
    protected open fun onDisconnectAction(intent: Intent){

    }

    protected open fun onConnectAction(intent: Intent){

    }

    protected open fun onRefreshAction(intent: Intent){

    }

    companion object {
        /**
         * Read once, on the first use of the companion object.
         */
        val connectAction =
            com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance().getConnectAction()
        val disconnectAction =
            com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance().getDisconnectAction()
        val refreshAction =
            com.seltetor.cheetahdirectoryandroidlib.DCApplication.getInstance().getRefreshAction()
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction(connectAction)
        filter.addAction(disconnectAction)
        filter.addAction(refreshAction)
        // The flag stops broadcasts from other apps from reaching globalReceiver.
        registerReceiver(
            globalReceiver,
            filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Balances the registration in onStart; a missing or doubled call here throws
        // IllegalArgumentException.
        unregisterReceiver(globalReceiver)
    }
}
