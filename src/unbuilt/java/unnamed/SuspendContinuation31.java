/*
 * Resumption state for a JsonHandler suspend call. invokeSuspend stores the resumed result, sets
 * the sign bit of label and re-enters handler.continueWith with this object.
 */
package unnamed;

public final class SuspendContinuation31 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final JsonHandler handler;

    public SuspendContinuation31(JsonHandler jsonHandler, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.handler = jsonHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.continueWith(this);
    }
}
