/*
 * Resumption state for CoroutineOwner.fetch: the fields carry lists, byte arrays, text, keys, a
 * pending value and an index across suspensions. invokeSuspend stores the result, sets label's top
 * bit and re-enters fetch with four nulls and itself.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SuspendFetchContinuation extends ContinuationImpl3 {
    public List firstList;
    public byte[] firstBytes;
    public byte[] secondBytes;
    public String text;
    public Set keys;
    public List secondList;
    public SuspendedValue pending;
    public int index;
    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public SuspendFetchContinuation(CoroutineOwner coroutineOwner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, null, null, this);
    }
}
