/*
 * Suspension state for UsbForwarder.attachHost, keeping two strings, a callback and a count across
 * suspension. On resume it sets the top bit of state, the same bit as Integer.MIN_VALUE, and calls
 * attachHost with null and zero arguments plus this object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendingCallContinuation extends ContinuationImpl3 {
    public String text;
    public String label;
    public Function2 callback;
    public int count;
    public Object result;
    public int state;
    public final UsbForwarder owner;

    public SuspendingCallContinuation(UsbForwarder forwarder, ContinuationImpl3 continuation) {
        super(continuation);
        owner = forwarder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return owner.attachHost(null, null, null, 0, null, null, this);
    }
}
