/*
 * Cancellation for a finished anchored drag; fillInStackTrace reuses a shared trace, so throwing
 * it skips capturing a stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DragFinishedException extends CancellationException {
    public DragFinishedException() {
        super("Anchored drag finished");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(Globals.STACK_TRACE);
        return this;
    }
}
