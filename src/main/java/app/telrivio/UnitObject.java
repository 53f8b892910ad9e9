/*
 * A single shared marker for "no value", whose string form is kotlin.Unit.
 */
package app.telrivio;

public final class UnitObject {
  public static final UnitObject INSTANCE = new UnitObject();

  private UnitObject() {}

  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}
