/*
 * Keeps a suspended collect call's iterator, index, result and label so owner.collect can continue
 * it. invokeSuspend stores the resumed value, sets label's sign bit to mark a resume, and
 * re-enters collect with itself.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation2 extends Continuation2 {
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final ChildCancellation owner;

    public IteratorContinuation2(ChildCancellation childCancellation, Continuation2 continuation) {
        super(continuation);
        this.owner = childCancellation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
