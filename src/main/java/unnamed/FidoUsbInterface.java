package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

/**
 * The security-key receiver's check of an attached USB device.
 */
public final class FidoUsbInterface {
    private FidoUsbInterface() {
    }

    /**
     * The device's FIDO (CTAPHID) interface: the first HID interface with an interrupt IN and an
     * interrupt OUT endpoint of 64-byte reports; null when it has none.
     */
    public static UsbInterface find(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            if (candidate.getInterfaceClass() != UsbConstants.USB_CLASS_HID) {
                continue;
            }
            boolean in = false;
            boolean out = false;
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_INT || endpoint.getMaxPacketSize() != 64) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = true;
                } else {
                    out = true;
                }
            }
            if (in && out) {
                return candidate;
            }
        }
        return null;
    }
}
