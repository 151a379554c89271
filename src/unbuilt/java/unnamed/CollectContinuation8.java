/*
 * Suspension frame for CollectOperations.collectAll that keeps its local state in fields across
 * suspension points.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class CollectContinuation8 extends ContinuationImpl3 {
    public ActionRegistry registry;
    public StateEntry state;
    public Collection collected;
    public StateResolver resolver;
    public Iterator iterator;
    public Collection items;
    public Holder holder;
    public Object result;
    public int label;

    public CollectContinuation8(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object s_result) {
        this.result = s_result;
        // Setting the sign bit of label is the marker that Kotlin state machines use to recognize
        // a resumed frame, so collectAll continues from these fields.
        this.label |= Integer.MIN_VALUE;
        return CollectOperations.collectAll(null, null, this);
    }
}
