/*
 * Holds the fields of a suspended ShizukuPtyChannel.collectResult call. On resume, invokeSuspend
 * stores the value in result, sets the sign bit of resumeState and calls collectResult again with
 * this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ModifierContinuation extends ContinuationImpl3 {
    public boolean flag;
    public Object inputValue;
    public Object result;
    public ChannelRunner pointerHandler;
    public int resumeState;
    public CoroutineContext viewState;

    public ModifierContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return ShizukuPtyChannel.collectResult(null, null, null, null, false, this);
    }
}
