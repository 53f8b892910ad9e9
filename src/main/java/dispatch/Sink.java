/*
 * Receives emitted values, compares pairs of values, handles Handle signals and exposes its
 * ExecutionContext.
 */
package dispatch;

import contexts.ExecutionContext;

import handles.Handle;

public interface Sink {

    public void emit(Object value);

    public boolean isSame(Object first, Object second);

    public void handleSignal(Handle signal);

    ExecutionContext getContext();
}
