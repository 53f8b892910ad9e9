/*
 * Extension functions let any FirebaseMessagingService hand incoming messages and refreshed tokens
 * to PushNotifications. For each RemoteMessage they pass on the sender, the notification title and
 * body, and the data map.
 */
package messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

fun FirebaseMessagingService.handleRemoteMessage(remoteMessage: RemoteMessage){
    val from = remoteMessage.from
    val notification = remoteMessage.notification
    val s = notification?.title
    val bodyNotification = remoteMessage.notification
    PushNotifications.handleMessageData(from, s, bodyNotification?.body, remoteMessage.getData())
}
fun FirebaseMessagingService.handleNewToken(refreshedToken: String){
    PushNotifications.onTokenRefreshed(this, refreshedToken)
}
