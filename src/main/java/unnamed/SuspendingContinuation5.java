/*
 * Holds the state of a suspended ProfileResolver.resolve call. On resumption, invokeSuspend stores
 * the result, flags label and calls resolve again with this object.
 */
package unnamed;

import java.util.List;

public final class SuspendingContinuation5 extends ContinuationImpl3 {
    public final ProfileResolver owner;
    public List list;
    public Object result;
    public int label;

    public SuspendingContinuation5(ProfileResolver profileResolver, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = profileResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.resolve(null, this);
    }
}
