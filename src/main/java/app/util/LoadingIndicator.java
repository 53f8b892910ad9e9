/*
 * Two enum constants, ProgressBar and Text, naming a choice of loading indicator.
 */
package app.util;

public enum LoadingIndicator {
    ProgressBar,
    Text
}
