// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
// Name, schema version and migration of the default Realm. The store lives in memory only, so a
// migration never has anything to do.
package io.realm;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder b) {
        this.name = b.name;
        this.schemaVersion = b.schemaVersion;
        this.migration = b.migration;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            this.schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
