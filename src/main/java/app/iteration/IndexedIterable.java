/*
 * An ElementIterable whose at method returns another ElementIterable for an index.
 */
package app.iteration;

public interface IndexedIterable extends ElementIterable {
   ElementIterable at(int index);
}
