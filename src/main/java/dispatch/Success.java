/*
 * Marker subtype of Quadruple; Dispatches builds one to pass to dispatch.
 */
package dispatch;

public interface Success extends Quadruple {

}
