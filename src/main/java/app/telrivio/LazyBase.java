/*
 * Adds no members and makes the package-private LazyFactory's lazyOf reachable through a public
 * class.
 */
package app.telrivio;

public abstract class LazyBase extends LazyFactory{

}
