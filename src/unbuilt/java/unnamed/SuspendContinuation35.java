/*
 * Continuation object for SftpFileSystem.runOperation. On resumption it records the result, sets
 * the sign bit of state, and calls runOperation again with two null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation35 extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final SftpFileSystem owner;

    public SuspendContinuation35(SftpFileSystem owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runOperation(null, null, this);
    }
}
