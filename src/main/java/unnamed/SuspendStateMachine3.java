/*
 * Continuation frame that resumes the holder's suspending state machine: each resume stores the
 * result, sets the top flag bit and re-enters runStateMachine with itself.
 */
package unnamed;

public final class SuspendStateMachine3 extends ContinuationImpl3 {
    public final DatabaseHolder delegate;
    public Object result;
    public int stateFlags;

    public SuspendStateMachine3(DatabaseHolder databaseHolder, ContinuationImpl3 continuation) {
        super(continuation);
        this.delegate = databaseHolder;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.delegate.runStateMachine(null, this);
    }
}
