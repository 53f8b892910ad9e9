package app.network.request;

public class NestedMapAccess extends NestedMapStore {
   public void putValue(String k1, String k2, Object value) {
      super.put(k1, k2, value);
   }

   public int size() {
      return super.store.size();
   }

   public Object getValue(String k1, String k2) {
      return super.get(k1, k2);
   }

   /**
    * Removes the inner key, as NestedMapStore.remove does, and the outer entry once it is empty.
    */
   public Object removeValue(String k1, String k2) {
      return super.remove(k1, k2);
   }
}
