/*
 * Continuation state for BackgroundDropNotifier.emit: invokeSuspend records the resumed result,
 * sets the sign bit of label with Integer.MIN_VALUE and calls emit again with null and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation16 extends ContinuationImpl3 {
    public final BackgroundDropNotifier owner;
    public int label;
    public Object result;
    public Object value;

    public EmitContinuation16(BackgroundDropNotifier backgroundDropNotifier, Continuation continuation) {
        super(continuation);
        this.owner = backgroundDropNotifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
