/*
 * Continuation for JsonRemoteApi.process with one text slot. Resuming stores the result, sets the
 * sign bit of label and re-invokes process with this continuation.
 */
package unnamed;

public final class CollectContinuation12 extends ContinuationImpl3 {
    public String text;
    public Object result;
    public int label;
    public final JsonRemoteApi owner;

    public CollectContinuation12(JsonRemoteApi jsonRemoteApi, ContinuationImpl3 completion) {
        super(completion);
        owner = jsonRemoteApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
