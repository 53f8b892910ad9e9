/*
 * Three Action accessors and one Object value; the getter names fix no ordering.
 */
package dispatch;

import functions.Action;

public interface Quadruple {

    Action getFirst();

    Action getThird();

    Action getSecond();

    Object getValue();
}
