/*
 * Marks an observer type that adds no members of its own to the j0_2 interface it extends.
 */
package app.rx.observers;

import o7.j0_2;

public interface ChainedObserver extends j0_2 {
}
