// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, needs FirebaseApp at
// runtime). Hands out one random token per process, standing in for the registration token.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
