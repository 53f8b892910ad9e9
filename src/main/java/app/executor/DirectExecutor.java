package app.executor;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that doesn't create an intermediate queue or thread.
 * <p>
 * Runs each task directly on the calling thread.
 * <p>
 * Avoids additional queueing or synchronization.
 */
final class DirectExecutor implements Executor {
    /**
     * The singleton instance.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
        // prevent instantiation
    }

    @Override
    public void execute(final Runnable command) {
        // The task runs on the calling thread, so anything it throws reaches whoever called
        // execute.
        command.run();
    }
}
