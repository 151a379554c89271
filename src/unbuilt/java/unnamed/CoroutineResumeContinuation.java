/*
 * Resumption continuation for AppUtils2.authenticate: invokeSuspend records the resumed value,
 * sets label's high bit, and re-enters authenticate with two nulls and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineResumeContinuation extends ContinuationImpl3 {
    public AuthProfile job;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils2.authenticate(null, null, this);
    }

    public CoroutineResumeContinuation(Continuation continuation) {
        super(continuation);
    }
}
