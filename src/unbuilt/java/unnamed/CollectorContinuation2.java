/*
 * Suspension frame for RemoteSourceAdapter.collect. Each resume stores the incoming result, sets
 * the top bit of label and calls collect again with this frame and a null first argument, so
 * collect can carry on from the state kept here.
 */
package unnamed;

public final class CollectorContinuation2 extends ContinuationImpl3 {
    public RemoteSourceAdapter savedAdapter;
    public Object result;
    public int label;
    public final RemoteSourceAdapter collector;

    public CollectorContinuation2(RemoteSourceAdapter remoteSourceAdapter, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.collector = remoteSourceAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
