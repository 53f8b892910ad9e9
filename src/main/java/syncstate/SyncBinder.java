/*
 * Turns the sync service's start, finish and error events into broadcasts that go only to the
 * app's own package.
 */
package syncstate;

import android.content.Intent;
import android.os.Binder;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import synctime.SyncTimer;

/**
 * Binder of DCSyncService. Each sync event is sent as the application's sync broadcast, the same
 * actions SyncHelper uses.
 */
public class SyncBinder extends Binder {

    /**
     * Setting the package on the intent means only this app's receivers get the event.
     */
    private void send(Intent intent) {
        DCApplication app = DCApplication.getInstance();
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
    }

    public void notifySyncStarted() {
        send(new Intent(DCApplication.getInstance().getSyncStartedAction()));
    }

    /**
     * The finish event always reports changed data and all syncs done. If the timer was never
     * stopped, elapsed_millis is measured up to the current time.
     */
    public void notifySyncFinished(SyncTimer timer) {
        send(new Intent(DCApplication.getInstance().getSyncFinishedAction())
                .putExtra("data_changed", true)
                .putExtra("all_syncs_finished", true)
                .putExtra("elapsed_millis", timer.getElapsedMillis()));
    }

    public void notifySyncError(int errorCode) {
        send(new Intent(DCApplication.getInstance().getSyncErrorAction()).putExtra("error_code", errorCode));
    }
}
