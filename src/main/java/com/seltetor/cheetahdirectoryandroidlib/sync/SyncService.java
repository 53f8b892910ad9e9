package com.seltetor.cheetahdirectoryandroidlib.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.network.SyncAdapter;

/**
 * SyncService
 * <p>
 * A simple service that the sync adapter is bound to.
 */
public class SyncService extends Service
{
    /*
    * An instance of the sync adapter
    */
    private static SyncAdapter syncAdapter;

    /**
     * An object to use as a thread-safe lock
     */
    private final static Object lock = new Object();

    /**
     * Returns the binder of the {@code SyncAdapter} instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // onCreate always runs before onBind, so the shared adapter exists here.
        return syncAdapter.getSyncAdapterBinder();
    }

    /**
     * Creates the single shared instance of {@link SyncAdapter}, guarded by the lock.
     */
    @Override
    public void onCreate() {
        // The adapter is static, so it is created once and reused by later service instances.
        synchronized (lock) {
            if (null == syncAdapter) {
                syncAdapter = new SyncAdapter(getApplicationContext(), false);
            }
        }
    }
}
