/*
 * Holds the state of a suspended PermissionBroker.requestPermission call, with fields for its
 * channel, request state, pending value, handle, key, deadline and flag; invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls requestPermission again with this object.
 */
package unnamed;

public final class SuspendStateMachine9 extends ContinuationImpl3 {
    public RequestChannel channel;
    public RequestState state;
    public Object pending;
    public RequestHandle handle;
    public char key;
    public long deadline;
    public boolean flag;
    public Object result;
    public int label;
    public final PermissionBroker broker;

    public SuspendStateMachine9(final PermissionBroker broker, final ContinuationImpl3 completion) {
        super(completion);
        this.broker = broker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.broker.requestPermission(null, null, 0L, null, false, this);
    }
}
