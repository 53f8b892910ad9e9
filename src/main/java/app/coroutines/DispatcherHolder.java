/*
 * Holds dispatchers that are created once, when the class loads, and shared by every caller
 * through the singleton INSTANCE. getDispatcher hands out the first of them.
 */
package app.coroutines;

import app.dispatch.DispatcherPool;

public final class DispatcherHolder {

    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    private DispatcherHolder() {}

    /**
     * Static, so every call to getDispatcher returns this same object.
     */
    private static final DispatcherPool.Dispatcher dispatcher = DispatcherPool.Companion.create();

    private static final DispatcherPool.Dispatcher ioDispatcher = DispatcherPool.Companion.create();

    // Derived from ioDispatcher
    private static final DispatcherPool.Dispatcher defaultDispatcher = DispatcherPool.Companion.derive(ioDispatcher);

    public final DispatcherPool.Dispatcher getDispatcher() {
        return dispatcher;
    }

}
