/*
 * Two-level map from an outer string key to an inner map of string keys to values, shared with
 * subclasses through the protected store field. Inner maps are created by put on demand and
 * dropped by remove once they are emptied.
 */
package app.network.request;

import java.util.HashMap;
import java.util.Map;

public abstract class NestedMapStore {
    protected Map store = new HashMap();

    protected void put(String outerKey, String innerKey, Object value) {
        Map innerMap = (Map) store.get(outerKey);
        if (innerMap == null) {
            innerMap = new HashMap();
            store.put(outerKey, innerMap);
        }
        innerMap.put(innerKey, value);
    }

    protected Object get(String outerKey, String innerKey) {
        Map innerMap = (Map) store.get(outerKey);
        // Returns null alike for a missing outer key, a missing inner key or a stored null value.
        if (innerMap != null) {
            return innerMap.get(innerKey);
        }
        return null;
    }

    protected Map getMap(String outerKey){
        return (Map) store.get(outerKey);
    }

    // Takes the inner value out, and drops the outer entry once it holds nothing
    protected Object remove(String outerKey, String innerKey){
        Object removed = null;
        Map innerMap = (Map) store.get(outerKey);
        if (innerMap != null) {
            removed = innerMap.remove(innerKey);
            if (innerMap.isEmpty()) {
                store.remove(outerKey);
            }
        }
        return removed;
    }
}
