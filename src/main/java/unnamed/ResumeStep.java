/*
 * Continuation object for UsbConnection.requestPermission. On resumption it stores the result,
 * sets the top bit of state, and calls requestPermission again, passing itself and a null first
 * argument.
 */
package unnamed;

public final class ResumeStep extends ContinuationImpl3 {
    public Object value;

    public int state;

    public final UsbConnection owner;

    public UsbPermissionReceiver step;

    public ResumeStep(UsbConnection owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.requestPermission(null, this);
    }
}
