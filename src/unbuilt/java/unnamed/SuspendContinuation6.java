/*
 * Holds the saved locals, result and resume label of a suspended TunnelResolver.resolve call, and
 * re-enters resolve with itself when resumed.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationImpl3 {
    public ResolverSession savedSession;
    public String savedString;
    public int savedInt;
    public short savedShort;
    public Object result;
    public int label;
    public final TunnelResolver resolver;

    public SuspendContinuation6(TunnelResolver resolver, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label;
        // Setting the sign bit turns label 1 into -2147483647; resolve receives that value through
        // this object.
        this.label = i | Integer.MIN_VALUE;
        return this.resolver.resolve(null, null, 0, 0, this);
    }
}
