package unnamed;

/**
 * An opened USB device as the mass-storage reader holds it: the broker (UsbConnection) that runs
 * its transfers and the device's name there.
 */
public final class UsbHandle {
    public final Object connection;
    public final Object deviceName;

    public UsbHandle(Object connection, Object deviceName) {
        this.connection = connection;
        this.deviceName = deviceName;
    }
}
