// Stand-in for Realm Java (io.realm:realm-android, not served; its native core cannot run on the JVM).
// A query over a class's stored objects or a RealmList's items: field conditions (a dotted name
// such as "alert.pk" follows a link), sorting and a limit. Sort and limit apply after the
// conditions, in that order, as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Supplier<List<E>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;
    private long limit = -1;

    RealmQuery(Supplier<List<E>> source) {
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        conditions.add(o -> {
            Object v = value(o, fieldName);
            if (v == null || value == null) return v == value;
            return casing == Case.INSENSITIVE ? v.toString().equalsIgnoreCase(value) : v.toString().equals(value);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        conditions.add(o -> compare(value(o, fieldName), value) > 0);
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        conditions.add(o -> compare(value(o, fieldName), value) > 0);
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        conditions.add(o -> compare(value(o, fieldName), value) < 0);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> c = (a, b) -> compareForSort(value(a, fieldName), value(b, fieldName));
        if (sortOrder == Sort.DESCENDING) c = c.reversed();
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    /**
     * Takes any value: a negative one means no limit and zero gives no rows. Realm instead throws
     * IllegalArgumentException for a limit below 1.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /**
     * Runs the query at once and returns results already loaded. Realm returns an unloaded result
     * at once and fills it in later on a looper thread.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> run() {
        List<E> result = new ArrayList<>();
        for (E e : source.get()) {
            boolean ok = true;
            for (Predicate<Object> c : conditions) {
                if (!c.test(e)) {
                    ok = false;
                    break;
                }
            }
            if (ok) result.add(e);
        }
        if (order != null) result.sort(order);
        if (limit >= 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        return result;
    }

    private RealmQuery<E> match(String fieldName, Object value) {
        conditions.add(o -> {
            Object v = value(o, fieldName);
            if (v == null || value == null) return v == value;
            if (v instanceof Number && value instanceof Number) return compare(v, value) == 0;
            return v.equals(value);
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : (a == null ? -1 : 1);
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : (a == null ? -1 : 1);
        return compare(a, b);
    }

    static Object value(Object o, String path) {
        Object current = o;
        for (String part : path.split("\\.")) {
            if (current == null) return null;
            Field f = field(current.getClass(), part);
            // A bad field name throws only here, when an object is tested, so a query over no
            // objects never fails. Realm throws as soon as the condition is added.
            if (f == null) throw new IllegalArgumentException("Invalid field name: '" + part + "' in " + current.getClass().getSimpleName());
            current = Realm.read(f, current);
        }
        return current;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
