// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
// A model object; it counts as managed once stored in the in-memory Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient boolean managed;

    public boolean isManaged() {
        return managed;
    }

    public boolean isValid() {
        return true;
    }
}
