/*
 * Continuation that resumes StateMachine's decoding. invokeSuspend stores the incoming result,
 * sets the top bit of flags, then calls decodeAt again with index 0 and itself.
 */
package unnamed;

public final class StateMachineContinuation3 extends Continuation2 {
    public int index;
    public int state;
    public byte[] buffer;
    public Object result;
    public int flags;
    public final StateMachine machine;

    public StateMachineContinuation3(StateMachine stateMachine, Continuation2 continuation) {
        super(continuation);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws TransportException {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.machine.decodeAt(0, this);
    }
}
