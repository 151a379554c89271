package unnamed;

/** The usbredir session's device handle: the USB broker and the name of the exported device. */
public final class TypedWrapper {
    public final Object connection;
    public final Object deviceName;

    public TypedWrapper(UsbConnection connection, String deviceName) {
        this.connection = connection;
        this.deviceName = deviceName;
    }
}
