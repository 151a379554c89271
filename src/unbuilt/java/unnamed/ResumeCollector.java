/*
 * Continuation for AuthGate.emit. On resume it stores the result, marks the label and calls emit
 * again with itself, so emit continues where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeCollector extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final AuthGate owner;

    public ResumeCollector(AuthGate owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that it is being resumed, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
