/*
 * Resumes ConnectionRegistry.fetch: stores the resumed result, sets the top bit of label and calls
 * fetch again with this object, which carries both values.
 */
package unnamed;

public final class FetchContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ConnectionRegistry owner;

    public FetchContinuation4(ConnectionRegistry connectionRegistry, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = connectionRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
