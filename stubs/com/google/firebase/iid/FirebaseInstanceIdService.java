// Stand-in for the old com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid); the served
// AAR needs FirebaseApp at runtime. A plain Service with the token-refresh callback.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
