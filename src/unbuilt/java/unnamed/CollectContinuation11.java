/*
 * Suspension state for processEvent2: on resume it stores the result, sets label's sign bit to
 * mark a resumed call, and re-enters processEvent2 with itself.
 */
package unnamed;

public final class CollectContinuation11 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final PendingEventHandler handler;

    public CollectContinuation11(PendingEventHandler pendingEventHandler, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.handler = pendingEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.processEvent2(null, this);
    }
}
