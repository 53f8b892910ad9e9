// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
// The live result of a query: re-run after each committed write while listeners are attached,
// which then hear of any change. Loading is immediate, so isLoaded() is always true.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> data;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.data = query.run();
    }

    @Override
    public E get(int index) {
        return data.get(index);
    }

    @Override
    public int size() {
        return data.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(() -> new ArrayList<>(data));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        if (!registered) {
            registered = true;
            Realm.register(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    void refresh() {
        if (listeners.isEmpty()) return;
        List<E> fresh = query.run();
        boolean changed = fresh.size() != data.size();
        for (int i = 0; !changed && i < fresh.size(); i++) changed = fresh.get(i) != data.get(i);
        data = fresh;
        if (!changed) return;
        for (RealmChangeListener<RealmResults<E>> l : listeners) l.onChange(this);
    }
}
