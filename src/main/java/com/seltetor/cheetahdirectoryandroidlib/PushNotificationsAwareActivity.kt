/*
 * Base activity that connects push-notification events to the navigation screen. A local broadcast
 * with action TOKEN_REFRESHED makes the activity call createDefaultPresenter. The receiver is
 * created and registered in onCreate, registered again in onResume and unregistered in onPause.
 * isReceiverRegistered stops the first onCreate and onResume pair from registering it twice.
 * Between onStart and onStop the activity is on the default EventBus, so DeepLinkNotification
 * events arrive on the main thread and open the fragment named by the event's feature.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.directory.UserProfile
import app.model.BaseModel

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.DeepLinkNotification
import com.orhanobut.logger.Logger

import app.util.DeviceInfo
import app.util.ErrorReporter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.groupsync.SubscribeNotificationChannelsAsyncCallable

abstract class PushNotificationsAwareActivity<AT : UserProfile, FT : BaseModel> : BaseNavActivity<AT, FT>() {

    /**
     * Built in onCreate before the first register call; using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRegistrationBroadcastReceiver: BroadcastReceiver

    /**
     * Set after each successful registration and cleared after each successful unregistration, so
     * onResume after onCreate does not register twice.
     */
    private var isReceiverRegistered: Boolean = false

    private fun registerTokenReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(mRegistrationBroadcastReceiver, IntentFilter("TOKEN_REFRESHED"))

            isReceiverRegistered = true
        }
    }

    /**
     * The flag is cleared only when unregistering succeeds; any exception is reported, not thrown,
     * so onPause still reaches super.onPause.
     */
    private fun unregisterTokenReceiver() {
        try {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mRegistrationBroadcastReceiver)

            isReceiverRegistered = false
        } catch (e: Exception) {
            ErrorReporter.recordException(e)
        }
    }

    override fun onSyncResult(intent: Intent?) {
        // The channel-subscription task runs only when DeviceInfo allows this activity; otherwise
        // the sync result is ignored.
        if (DeviceInfo.getInstance().isActivityAllowed(this)) {
            launchTask(SubscribeNotificationChannelsAsyncCallable())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                createDefaultPresenter()
            }
        }

        registerTokenReceiver()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeepLinkNotification) {
        Logger.d("" + event)

        // Does nothing when navMenu is null or has no fragment for the feature; the feature's
        // string form becomes the fragment tag.
        navMenu?.getFragmentByName(event.feature)?.let {
            addFragment(
                it,
                "" + event.feature
            )
        }
    }

    override fun onPause() {
        unregisterTokenReceiver()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        try {
            registerTokenReceiver()
        } catch (e: Exception) {
            ErrorReporter.recordException(e)
        }
    }

    public override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object
}
