/*
 * Holds suspension state for BackgroundDropNotifier.emit. invokeSuspend stores the outcome, flags
 * label and calls emit again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation33 extends ContinuationImpl3 {
    public final BackgroundDropNotifier owner;
    public int label;
    public Object pending;
    public Object result;

    public EmitContinuation33(BackgroundDropNotifier backgroundDropNotifier, Continuation continuation) {
        super(continuation);
        this.owner = backgroundDropNotifier;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Mark the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit returns, unchanged.
        return this.owner.emit(null, this);
    }
}
