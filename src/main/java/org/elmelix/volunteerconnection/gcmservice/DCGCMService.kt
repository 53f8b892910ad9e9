/*
 * Receives Firebase Cloud Messaging callbacks and forwards each incoming message and each
 * refreshed registration token unchanged to handleRemoteMessage and handleNewToken.
 */
package org.elmelix.volunteerconnection.gcmservice

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import messaging.handleNewToken
import messaging.handleRemoteMessage

class DCGCMService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        handleNewToken(token)
    }
}
