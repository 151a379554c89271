/*
 * Resumes a suspended SuspendHandler.execute: it stores the resumed value, sets the sign bit of
 * label to mark the resumption, and re-enters execute with null and this continuation, which may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;

public final class OwnerContinuation5 extends ContinuationImpl3 {
    public final SuspendHandler owner;
    public int label;
    public Object result;

    public OwnerContinuation5(final SuspendHandler owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) throws IOException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
