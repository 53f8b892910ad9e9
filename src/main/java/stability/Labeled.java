/*
 * A Source that also exposes a string label.
 */
package stability;

import descriptors.Source;

public interface Labeled extends Source {

    String getLabel();

}
