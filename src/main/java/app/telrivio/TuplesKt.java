/*
 * Pairs two values into an ApiResponse, keeping the given order.
 */
package app.telrivio;

public abstract class TuplesKt {
  public static final ApiResponse to(Object first, Object second) {
    return new ApiResponse(first, second);
  }
}
