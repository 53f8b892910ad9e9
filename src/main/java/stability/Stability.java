/*
 * Three constants: STABLE and two unstable variants.
 */
package stability;

public enum Stability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
