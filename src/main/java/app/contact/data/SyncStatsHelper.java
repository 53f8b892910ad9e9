/*
 * Records directory synchronization runs as SyncStats rows, where the latest row having an end
 * stamp of 0 marks a sync that started but did not finish. startSync inserts a row holding only
 * the start stamp, and isSyncIncomplete inspects the latest row.
 */
package app.contact.data;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;

public abstract class SyncStatsHelper {

    private static final String TAG = "SyncStatsProviderHelper";

    public static final SyncStats getLastSyncStats2() {
        SyncStats stats = AppDatabase.shared().syncStatsModel().getLastSyncStats();
        return stats;
    }

    /**
     * An empty table counts as incomplete, so this returns true until a row with a nonzero end
     * stamp is the latest.
     */
    public static final boolean isSyncIncomplete() {
        SyncStats stats = getLastSyncStats2();
        if (stats == null) {
            return true;
        }
        return (stats.getEndStamp() == 0L);
    }

    /**
     * Every branch inserts syncStats as a new row; the checks on the latest row only decide which
     * log line, if any, is written.
     */
    public static final void saveSyncStats(SyncStats syncStats) {
        SyncStats current = getLastSyncStats2();
        if (current != null) {
            if (current.getEndStamp() == 0L) {
                AppDatabase.shared().syncStatsModel().insert(syncStats);
            } else {
                Log.v(TAG, "Directory synchronization already completed");
                AppDatabase.shared().syncStatsModel().insert(syncStats);
            }
        } else {
            Log.v(TAG, "Current synchronization entry deleted from table");
            AppDatabase.shared().syncStatsModel().insert(syncStats);
        }
    }

    /**
     * An unfinished previous run only triggers a warning; it is left as it is and the new row is
     * inserted anyway.
     */
    public static final void startSync(final long stamp) {
        SyncStats current = getLastSyncStats2();
        if (current != null && current.getEndStamp() == 0L) {
            Log.w(TAG, "Warning: previous synchronization did not complete successfully");
        }
        SyncStats stats = new SyncStats();
        stats.setStartStamp(stamp);
        AppDatabase.shared().syncStatsModel().insert(stats);
    }

}
