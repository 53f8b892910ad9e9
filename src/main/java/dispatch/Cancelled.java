/*
 * Marker subtype of Quadruple; it adds no members.
 */
package dispatch;

public interface Cancelled extends Quadruple {
}
