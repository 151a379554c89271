/*
 * Wraps a throwable raised by a coroutine dispatcher. Its message names the dispatcher and the
 * coroutine context, and getCause returns the wrapped throwable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatcherException extends Exception {
    public final Throwable cause;

    public CoroutineDispatcherException(Throwable throwable, CoroutineDispatcherBase coroutineDispatcherBase, CoroutineContext coroutineContext2) {
        super("Coroutine dispatcher " + coroutineDispatcherBase + " threw an exception, context = " + coroutineContext2, throwable);
        // Kept in a field of its own, which getCause returns instead of the value held by
        // Throwable.
        this.cause = throwable;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
