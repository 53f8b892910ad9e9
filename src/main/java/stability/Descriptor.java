/*
 * Joins Callable and Metadata and adds no members.
 */
package stability;

import descriptors.Callable;

public interface Descriptor extends Callable, Metadata {
}
