/*
 * Resume object for ConnectAttempt.execute, keeping an items list and a HashMap between
 * suspensions alongside the result and label.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Continuation state for {@link ConnectAttempt#execute}.
 */
public final class GsContinuation2
extends ContinuationImpl3 {
    public final ConnectAttempt owner;
    public Object result;
    public int label;
    public List items;
    public HashMap cache;

    public GsContinuation2(ConnectAttempt connectAttempt, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = connectAttempt;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label before re-entering execute with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
