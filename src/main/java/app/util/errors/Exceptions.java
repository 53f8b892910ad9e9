package app.util.errors;

import io.reactivex.internal.util.ExceptionHelper;

/**
 * Helper methods related to exceptions.
 */
public abstract class Exceptions {
	/**
	 * Always throws the throwable converted by {@link ExceptionHelper#wrapOrThrow(Throwable)}.
	 * @param throwable the exception to signal
	 */
	public static RuntimeException toRuntime(Throwable throwable) {
		// The body always throws, so nothing is returned; the return type lets a caller write
		// throw toRuntime(t).
		throw ExceptionHelper.wrapOrThrow(throwable);
	}
	/**
	 * Rethrows the input {@code Throwable} if it is one of these fatal types:
	 * <ul>
	 * <li>{@code VirtualMachineError}</li>
	 * <li>{@code ThreadDeath}</li>
	 * <li>{@code LinkageError}</li>
	 * </ul>
	 * 
	 * @param t The {@code Throwable} to check.
	 */
	public static void rethrowFatal(Throwable t) {
        // Any other throwable, or null, returns without effect because instanceof is false for
        // null.
        if (t instanceof VirtualMachineError) {
        	throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
        	throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
        	throw (LinkageError) t;
        }
	}
}
