/*
 * Holds the suspended state of ChangedKeysFlow.collectChangedKeys: resuming stores the result,
 * sets label's sign bit to mark a resume, and re-enters collectChangedKeys with this object, whose
 * L$0 and L$1 keep its locals.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation4 extends ContinuationImpl3 {
    public ChangedKeysFlow L$0;
    public int[] L$1;
    public Object result;
    public int label;
    public final ChangedKeysFlow this$0;

    public DelegatingContinuation4(ChangedKeysFlow changedKeysFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = changedKeysFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectChangedKeys(null, this);
    }
}
