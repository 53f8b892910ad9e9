package config;

/**
 * Sync settings.
 */
public final class SyncConfig {
    /** Periodic sync interval of the sync account, in milliseconds (one hour). */
    public static final long SYNC_INTERVAL = 3600000L;

    private SyncConfig() {
    }
}
