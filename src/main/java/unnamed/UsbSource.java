/*
 * ConnectionInput wrapping one UsbDevice, with equality, hash code and text all taken from that
 * device, so two sources for equal devices compare equal.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbSource extends ConnectionInput {
    public final UsbDevice device;

    public UsbSource(UsbDevice usbDevice) {
        this.device = usbDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UsbSource) && this.device.equals(((UsbSource) obj).device);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.device.hashCode();
    }

    @Override
    public final String toString() {
        return "Usb(device=" + this.device + ")";
    }
}
