/*
 * Continuation that waits on a deferred value and reports why that wait was cancelled.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation3 extends SuspendableContinuation {

    public final Connectable deferred;

    public AwaitContinuation3(Continuation continuation, Connectable deferred) {
        super(1, continuation);
        this.deferred = deferred;
    }

    @Override
    public final Throwable cancellationCause(Connectable connectable) {
        Object state = deferred.currentState();
        if (state instanceof ExceptionHolder) {
            Throwable rootCause = ((ExceptionHolder) state).rootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof ResultBox) {
            return ((ResultBox) state).value;
        }
        return connectable.cancellationException();
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }
}
