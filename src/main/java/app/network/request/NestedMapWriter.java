/*
 * Public wrapper over NestedMapStore; getInnerMap returns the live inner map, not a copy.
 */
package app.network.request;

import java.util.Map;

public class NestedMapWriter extends NestedMapStore {
   public void putValue(String k1, String k2, Object value) {
      super.put(k1, k2, value);
   }

   public Map getInnerMap(String k1) {
      return super.getMap(k1);
   }
}
