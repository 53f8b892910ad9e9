/*
 * Marker subtype of Quadruple; Snapshot implements it.
 */
package dispatch;

public interface Failure extends Quadruple {

}
