package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

/** An opened USB device: the device and its open connection. */
public final class DeviceConnection {
    public final UsbDevice device;
    public final UsbDeviceConnection connection;

    public DeviceConnection(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }
}
