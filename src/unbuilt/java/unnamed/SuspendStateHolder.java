/*
 * Resumption state with no owner object. invokeSuspend stores the result, sets the top bit of
 * stateBits and calls the static MutableStates.collectState with this object, returning its value.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendStateHolder extends ContinuationImpl3 {
    public Function2 firstSource;
    public Function2 secondSource;
    public String tag;
    public Iterator iterator;
    public Exception error;
    public boolean flag;
    public Object result;
    public int stateBits;

    public SuspendStateHolder(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.stateBits | Integer.MIN_VALUE;
        this.stateBits = i;

        return MutableStates.collectState(null, null, null, this);
    }
}
