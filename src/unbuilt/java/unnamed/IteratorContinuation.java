/*
 * Keeps an iterator and an index for a suspended coroutine step; on resume it stores the result
 * and re-enters CharUtils.nextValue with itself.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ContinuationImpl3
{
    public Object result;
    public int label;

    public Iterator iterator;
    public int index;

    public IteratorContinuation(Continuation completion)
    {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // This sets the sign bit on top of label and keeps the lower bits.
        label |= Integer.MIN_VALUE;
        return CharUtils.nextValue(null, this);
    }
}
