/*
 * Continuation object for UsbConnection.connect: it keeps the resume result, the state label and
 * the name and device values that must survive a suspension. On resumption it re-enters connect
 * with a null first argument and itself.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbContinuation extends ContinuationImpl3 {

    public Object result;
    public int label;
    public String name;
    public UsbDevice device;
    public final UsbConnection owner;

    public UsbContinuation(UsbConnection usbConnection, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = usbConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the flag the Kotlin coroutine convention uses to mark that
        // connect is being re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, this);
    }
}
