/*
 * Supplies a raw Iterator; AsyncConsumer.collectAll consumes one through consumeIterator.
 */
package app.iteration;

import java.util.Iterator;

public interface ElementIterable {
   Iterator iterator();
}
