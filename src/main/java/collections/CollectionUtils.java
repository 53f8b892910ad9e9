package collections;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtils {

    /** A new mutable list holding just the one item. */
    public static <T> List<T> singletonList(T item) {
        final List<T> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }
}
