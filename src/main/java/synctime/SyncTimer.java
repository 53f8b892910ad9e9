package synctime;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;

/**
 * Times one sync run and gives its stats row. getLastSyncTime is the start of the latest run, 0
 * before the first start.
 */
public class SyncTimer {
    private long startStamp = 0L;
    private long endStamp = 0L;
    private boolean succeeded = true;

    public void start() {
        startStamp = System.currentTimeMillis();
        endStamp = 0L;
    }

    public void stop() {
        endStamp = System.currentTimeMillis();
    }

    /**
     * Clears the outcome of the previous run; the start time stays until the next start.
     */
    public void reset() {
        endStamp = 0L;
        succeeded = true;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public long getLastSyncTime() {
        return startStamp;
    }

    public long getElapsedMillis() {
        return (endStamp == 0L ? System.currentTimeMillis() : endStamp) - startStamp;
    }

    public SyncStats getStats() {
        SyncStats stats = new SyncStats();
        stats.setStartStamp(startStamp);
        stats.setEndStamp(endStamp);
        stats.setSuccess(succeeded);
        return stats;
    }
}
