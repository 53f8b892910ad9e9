/*
 * Three filter options, distinguished only by name and order.
 */
package app.model;

public enum FilterType {
    Filter1,
    Filter2,
    Filter3
}
