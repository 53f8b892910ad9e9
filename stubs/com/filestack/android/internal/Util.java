// Stand-in for com.filestack.android.internal.Util (filestack-android, not served): the shared
// upload Client, storing into a "filestack" folder under the temp directory unless set otherwise.
package com.filestack.android.internal;

import com.filestack.Client;

import java.io.File;

public class Util {
    private static Client client;

    public static synchronized Client getClient() {
        if (client == null) client = new Client(new File(System.getProperty("java.io.tmpdir"), "filestack"));
        return client;
    }

    public static synchronized void setClient(Client newClient) {
        client = newClient;
    }
}
