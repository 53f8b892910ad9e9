/*
 * Two signup flows, Registration and Activation, held by SignupState.flow.
 */
package app.directory;

public enum SignupMode {
    Registration,
    Activation
}
