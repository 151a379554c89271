/*
 * Continuation that saves the resumed value, sets the sign bit of label and calls
 * ActionCollector.handleSignal again with null and itself.
 */
package unnamed;

public final class WiContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ActionCollector owner;

    public WiContinuation(ActionCollector collector, Continuation2 c) {
        super(c);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.handleSignal(null, this);
    }
}
