/*
 * Single shared instance that yields no elements and returns itself from at for every index, so
 * indexing it never fails.
 */
package app.iteration;

import java.util.Iterator;

import java.util.Collections;

final class EmptyIterable implements ElementIterable, IndexedIterable {
   public static final EmptyIterable INSTANCE = new EmptyIterable();

   private EmptyIterable() {
   }

   public EmptyIterable at(int index) {
      return this;
   }

   public Iterator iterator() {
      return Collections.emptyIterator();
   }
}
