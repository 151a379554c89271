/*
 * Resumption object for SftpChannel.handleResult: each resume stores the result, sets the top bit
 * of stateFlags, and re-enters handleResult with itself.
 */
package unnamed;

public final class GatewayContinuation extends Continuation2 {
    public Object result;
    public int stateFlags;
    public FlowState flowState;
    public final SftpChannel owner;

    public GatewayContinuation(SftpChannel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.handleResult(this);
    }
}
