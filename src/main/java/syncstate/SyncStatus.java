package syncstate;

/**
 * Process-wide sync flags shared by the sync service, the sync helpers and the host activities.
 * LOCK guards reads that must agree with one another (see BaseDirectoryHostActivity).
 */
public final class SyncStatus {

    public static final Object LOCK = new Object();

    private static boolean active;
    private static boolean partial;
    private static boolean syncing;
    private static boolean periodicPending;
    private static boolean reloading;
    private static boolean newGroupsFound;
    private static boolean lastSyncSucceeded;
    private static boolean syncRunning;
    private static boolean errorNotified;

    private SyncStatus() {
    }

    /**
     * Data can be shown once no reload and no sync run is in progress.
     */
    public static boolean isReady() {
        synchronized (LOCK) {
            return !reloading && !syncRunning;
        }
    }

    public static void setActive(boolean value) {
        synchronized (LOCK) {
            active = value;
        }
    }

    public static void setPartial(boolean value) {
        synchronized (LOCK) {
            partial = value;
        }
    }

    public static void setSyncing(boolean value) {
        synchronized (LOCK) {
            syncing = value;
        }
    }

    public static void setPeriodicPending(boolean value) {
        synchronized (LOCK) {
            periodicPending = value;
        }
    }

    public static void setReloading(boolean value) {
        synchronized (LOCK) {
            reloading = value;
        }
    }

    public static void setNewGroupsFound(boolean value) {
        synchronized (LOCK) {
            newGroupsFound = value;
        }
    }

    public static void setLastSyncSucceeded(boolean value) {
        synchronized (LOCK) {
            lastSyncSucceeded = value;
        }
    }

    public static void setSyncRunning(boolean value) {
        synchronized (LOCK) {
            syncRunning = value;
        }
    }

    public static void setErrorNotified(boolean value) {
        synchronized (LOCK) {
            errorNotified = value;
        }
    }

    /**
     * A reload ends only with a full sync; other sync types leave it pending.
     */
    public static void finishReload(boolean fullSync) {
        synchronized (LOCK) {
            if (fullSync) {
                reloading = false;
            }
        }
    }

    /**
     * Marks the sync run as over and wakes any thread waiting on LOCK.
     */
    public static void notifyFinished() {
        synchronized (LOCK) {
            syncRunning = false;
            syncing = false;
            LOCK.notifyAll();
        }
    }
}
