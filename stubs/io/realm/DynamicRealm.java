// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
// The in-memory store has no schema to migrate, so a migration is handed this empty view.
package io.realm;

public class DynamicRealm {
}
