/*
 * Read access to a titled record's items, count, emptiness and typed data value.
 */
package app.sync.model;

import java.util.List;

public interface DataRecord<T> {
    public String getTitle();
    public int getCount();
    public boolean isEmpty();
    public List getItems();
    public T getData();
}
