/*
 * Resume point for HostKeyPrompter.promptLoop: invokeSuspend stores the resumed result, sets
 * label's top bit, and calls promptLoop again with this continuation, returning its result.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationImpl3 {
    public final HostKeyPrompter owner;
    public int label;
    public Object result;

    public SuspendingContinuation3(HostKeyPrompter owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.promptLoop(this);
    }
}
