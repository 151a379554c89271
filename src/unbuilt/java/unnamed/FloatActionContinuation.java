/*
 * Resumes FloatActionHandler.run. invokeSuspend saves the resumed value in result, sets the top
 * bit of state, and calls run again with null, 0.0f and this continuation.
 */
package unnamed;

public final class FloatActionContinuation extends ContinuationImpl3 {
    public FloatActionContinuation(FloatActionHandler handler, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = handler;
    };

    public int state;
    public final FloatActionHandler owner;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, 0.0f, this);
    }
}
