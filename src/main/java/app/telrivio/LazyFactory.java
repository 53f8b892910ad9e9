package app.telrivio;

import kotlin.Lazy;

/**
 * Create an instance of Lazy that has already been initialized with the specified [value].
 */
abstract class LazyFactory extends DeleteHandler {

  /**
   * Each call wraps the value in a new InitializedLazy, null included.
   */
  public static Lazy lazyOf(Object value) {
    return new InitializedLazy(value);
  }
}
