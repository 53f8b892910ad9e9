package app.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

/**
 * Static helper that switches the default Bluetooth adapter on and off for callers. All state is
 * guarded by lock and enable requests are counted.
 */
public abstract class BluetoothHelper {

    private static BluetoothAdapter adapter;

    private static boolean stateInitialized;
    /**
     * Whether we should not disable bluetooth after released request
     */
    private static boolean ignoreDisable;
    /**
     * Never below zero because setBluetoothEnabled clamps it after every decrement.
     */
    private static int enableRequestCount;
    /**
     * Last value passed to setBluetoothEnabled, or false when enable() was refused. It lets
     * isAdapterReady report true while an enable is still in progress.
     */
    private static boolean lastRequested = false;
    /**
     * Set right after enable() returns true or disable() is called. The next requestEnable or
     * releaseRequest only clears it and leaves ignoreDisable alone.
     */
    private static boolean pendingChange;
    private static final Object lock = new Object();

    private static boolean isBluetoothEnabled() {
        return (getAdapter() != null && getAdapter().isEnabled());
    }


    private static BluetoothAdapter getAdapter() {
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return adapter;
    }


    /**
     * Reports the new state (possibly still transitioning to the final state) from intent data
     *
     * @param intent the state change intent, may be null
     * @return
     *  The state of the adapter.
     *  One of android.bluetooth.BluetoothAdapter.STATE_OFF,
     *  STATE_TURNING_ON, STATE_ON, STATE_TURNING_OFF,
     *  or android.bluetooth.BluetoothAdapter.ERROR
     */
    public static int getBluetoothState(Intent intent) {
        synchronized (lock) {
            if (intent != null) {
                return intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        Integer.MIN_VALUE);
            }
        }
        // Same value as the missing-extra default above, so a null intent and an intent without a
        // state report alike.
        return Integer.MIN_VALUE;
    }

    public static boolean isAdapterReady() {
        synchronized (lock) {
            if (getAdapter() != null && (lastRequested || getAdapter().isEnabled())) {
                return true;
            }

            return false;
        }
    }

    /**
     * If a change was just started, this only consumes the pending flag. Otherwise it lets later
     * disables go through.
     */
    public static void releaseRequest() {
        synchronized (lock) {
            if (pendingChange) pendingChange = false;
            else ignoreDisable = false;
        }
    }

    /**
     * Same rule as releaseRequest, but it makes later disables be skipped.
     */
    public static void requestEnable() {
        synchronized (lock) {
            if (pendingChange) pendingChange = false;
            else ignoreDisable = true;
        }
    }


    /**
     * Sets bluetooth enabled. Enable and disable requests are counted, so bluetooth is only
     * disabled once no enable request is left.
     *
     * @param desired whether bluetooth should be enabled
     */
    public static void setBluetoothEnabled(boolean desired) {
        // safety first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (ContextCompat.checkSelfPermission(DCApplication.getInstance(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(DCApplication.getInstance(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(DCApplication.getInstance(), "android.permission.BLUETOOTH_ADVERTISE") != PackageManager.PERMISSION_GRANTED)) {
            // On Android 12 and later, without all three permissions the call is ignored and no
            // counters change.
            return;
        }

        synchronized (lock) {
            final boolean wasEnabled;
            // The comparison is always true; it only captures the state before any change into
            // wasEnabled.
            if (getAdapter() != null && (wasEnabled = isBluetoothEnabled()) == wasEnabled) {
                // If the adapter was already on at the first call, ignoreDisable is set, so later
                // disable requests leave it on.
                if (!stateInitialized) {
                    if (wasEnabled) ignoreDisable = true;
                    else ignoreDisable = false;
                    stateInitialized = true;
                }
                if (desired) enableRequestCount++;
                else enableRequestCount--;

                lastRequested = desired;
                // Unbalanced disables cannot go negative. For example, two disables then one
                // enable gives 1, not -1.
                enableRequestCount = Math.max(enableRequestCount, 0);

                if (desired && !wasEnabled) {
                    if (getAdapter().enable()) pendingChange = true;
                    else lastRequested = false;
                } else if (!desired && wasEnabled && enableRequestCount ==  0) {
                    // The adapter is turned off only when no enable request remains and disabling
                    // is not being ignored.
                    if (!ignoreDisable) {
                        getAdapter().disable();
                        pendingChange = true;
                    }
                }
            }
        }
    }

}
