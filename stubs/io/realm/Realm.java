// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
// One process-wide store keeps the objects in memory, per model class, by reference. Writes need an
// open transaction, as in Realm; storing an object also stores the model objects it links to (in
// fields and RealmLists), and an object with a @PrimaryKey replaces the stored one with that key.
// Committing re-runs the live RealmResults and tells their listeners of any change.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements java.io.Closeable {
    /**
     * All data lives in this map for the life of the process, unlike Realm, which keeps it in the
     * file its configuration names.
     */
    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static final List<WeakReference<RealmResults<?>>> LIVE = new ArrayList<>();
    private static RealmConfiguration defaultConfiguration;

    private boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    /**
     * Does nothing here, unlike Realm, where init loads the native library and must run before any
     * other call.
     */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Gives a new instance on each call and ignores the default configuration, unlike Realm, which
     * caches one counted instance per thread.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(() -> all(clazz));
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("Not in a write transaction");
        inTransaction = false;
        notifyLiveResults();
    }

    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void deleteAll() {
        checkWrite();
        synchronized (STORE) {
            for (List<Object> objects : STORE.values()) {
                for (Object o : objects) setManaged(o, false);
            }
            STORE.clear();
        }
    }

    /**
     * Stores and returns the caller's own object, unlike Realm, which copies it into the database
     * and returns a separate managed object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        synchronized (STORE) {
            store(object, new IdentityHashMap<>());
        }
        return object;
    }

    /**
     * A stored object with the same primary key is replaced here, whereas Realm's copyToRealm
     * throws on such a duplicate.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copyToRealmOrUpdate(object);
    }

    public void insert(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    private void checkWrite() {
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> all(Class<E> clazz) {
        synchronized (STORE) {
            List<Object> objects = STORE.get(clazz);
            return objects == null ? new ArrayList<>() : new ArrayList<>((List<E>) objects);
        }
    }

    private static void store(Object object, Map<Object, Boolean> seen) {
        if (object == null || seen.put(object, Boolean.TRUE) != null) return;
        List<Object> objects = STORE.get(object.getClass());
        if (objects == null) {
            objects = new ArrayList<>();
            STORE.put(object.getClass(), objects);
        }
        Field key = primaryKey(object.getClass());
        int index = -1;
        for (int i = 0; i < objects.size(); i++) {
            Object stored = objects.get(i);
            if (stored == object || (key != null && sameValue(read(key, stored), read(key, object)))) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            if (objects.get(index) != object) setManaged(objects.get(index), false);
            objects.set(index, object);
        } else {
            objects.add(object);
        }
        setManaged(object, true);
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Object value = read(f, object);
                if (value instanceof RealmModel) {
                    store(value, seen);
                } else if (value instanceof RealmList) {
                    RealmList<?> list = (RealmList<?>) value;
                    list.managed = true;
                    for (Object item : list) if (item instanceof RealmModel) store(item, seen);
                }
            }
        }
    }

    private static void setManaged(Object o, boolean managed) {
        if (o instanceof RealmObject) ((RealmObject) o).managed = managed;
    }

    private static boolean sameValue(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Object read(Field f, Object o) {
        try {
            f.setAccessible(true);
            return f.get(o);
        } catch (IllegalAccessException | RuntimeException e) {
            return null;
        }
    }

    static void register(RealmResults<?> results) {
        synchronized (LIVE) {
            LIVE.add(new WeakReference<>(results));
        }
    }

    private static void notifyLiveResults() {
        List<RealmResults<?>> live = new ArrayList<>();
        synchronized (LIVE) {
            for (Iterator<WeakReference<RealmResults<?>>> it = LIVE.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null) it.remove(); else live.add(r);
            }
        }
        if (live.isEmpty()) return;
        Runnable refresh = () -> {
            for (RealmResults<?> r : live) r.refresh();
        };
        Looper main = Looper.getMainLooper();
        if (main == null || main.getThread() == Thread.currentThread()) refresh.run();
        else new Handler(main).post(refresh);
    }
}
