/*
 * dispatchAfter wraps the timeout in a Success built by TimeoutBuilder, then passes that and the
 * task to the dispatcher.
 */
package dispatch;

import functions.Consumer;

public abstract class Dispatches {

    public static final void dispatchAfter(Dispatcher dispatcher, long timeout, Consumer task) {

        TimeoutBuilder builder = new TimeoutBuilder(timeout);

        Success success = builder.build();
        dispatcher.dispatch(success, task);


    }
}
