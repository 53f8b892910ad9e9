// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
package io.realm;

public interface RealmModel {
}
