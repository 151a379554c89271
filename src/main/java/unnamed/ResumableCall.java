/*
 * Resume holder for UsbMountCorrelator.waitForVolume.
 */
package unnamed;

public final class ResumableCall extends ContinuationImpl3 {
    public final UsbMountCorrelator owner;
    public int state;
    public Object result;
    public String volumeId;
    public int deadline;
    public long maxAttempts;
    public short intervalMs;

    public ResumableCall(UsbMountCorrelator usbMountCorrelator, ContinuationImpl3 cont) {
        super(cont);
        this.owner = usbMountCorrelator;
    }

    /**
     * Stores the resumed result, sets the top bit of state, and calls owner.waitForVolume again
     * with null and zero arguments and this object as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.waitForVolume(null, 0, 0L, this);
    }
}
