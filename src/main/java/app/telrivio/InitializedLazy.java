/*
 * Wraps a value supplied up front as a Lazy that always reports itself initialized, so getValue
 * never computes anything. toString shows the value, or "null" for a null value.
 */
package app.telrivio;

import java.io.Serializable;

import kotlin.Lazy;

public final class InitializedLazy implements Lazy, Serializable {
    private final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
