/*
 * Reports a fixed version triple, building a new Version object on each call.
 */
package app.telrivio;

final class CurrentVersion {
  public static final CurrentVersion INSTANCE = new CurrentVersion();

  private  CurrentVersion() {}

  public static final Version getVersion() {
    return new Version(1,9,25);
  }
}
