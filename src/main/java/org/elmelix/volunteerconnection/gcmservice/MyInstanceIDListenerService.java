/*
 * Hands each refreshed Firebase instance ID token to PushNotifications, together with this
 * service.
 */
package org.elmelix.volunteerconnection.gcmservice;

import messaging.PushNotifications;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // The token is read from the singleton at callback time, not passed in.
        PushNotifications.onTokenRefreshed(this, FirebaseInstanceId.getInstance().getToken());
    }
}
