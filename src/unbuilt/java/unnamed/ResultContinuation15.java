/*
 * Suspension frame for StateResolver.resolve. When resumed, it stores the result, sets the sign
 * bit of label and re-enters resolve with this frame.
 */
package unnamed;

public final class ResultContinuation15 extends ContinuationImpl3 {
    public final StateResolver resolver;
    public Object result;
    public int label;

    public ResultContinuation15(StateResolver stateResolver, ContinuationImpl3 continuation) {
        super(continuation);
        this.resolver = stateResolver;
    }

    @Override
    public final Object invokeSuspend(Object s_result) {
        this.result = s_result;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolve(null, this);
    }
}
