// Stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging). The served 22.0.0
// AAR needs FirebaseApp and Play Services at runtime, so this plain Service is used instead; a
// message or token reaches it only through the two callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
