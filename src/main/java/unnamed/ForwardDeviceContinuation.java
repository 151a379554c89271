/*
 * Keeps the state of a suspended forwardDevice call on a UsbForwarder, with fields for its device,
 * host, serial, attempt count and port across suspension. invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls forwardDevice again with this object as its continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ForwardDeviceContinuation extends ContinuationImpl3 {
    public String deviceId;
    public Function2 onProgress;
    public ForwardTarget device;
    public String host;
    public String serial;
    public int attempt;
    public int port;
    public Object result;
    public int label;
    public final UsbForwarder forwarder;

    public ForwardDeviceContinuation(final UsbForwarder forwarder, final ContinuationImpl3 completion) {
        super(completion);
        this.forwarder = forwarder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.forwarder.forwardDevice(null, null, null, this);
    }
}
