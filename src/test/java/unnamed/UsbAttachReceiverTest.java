package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;

/**
 * While a security-key operation waits, the first newly attached FIDO key completes it; a drive
 * and a key that was already attached do not.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbAttachReceiverTest {
    private static UsbDevice device(String name, int id, int interfaceClass, UsbEndpoint... endpoints) {
        UsbInterface iface = new UsbInterface(id, 0, "i", interfaceClass, 0, 0);
        iface.setEndpoints(endpoints);
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 100);
        config.setInterfaces(new UsbInterface[] {iface});
        return new UsbDevice.Builder(name, 0x1050, 0x0407, 0, 0, 0, "maker", "key", "1.0",
                new UsbConfiguration[] {config}, "SN" + id, false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    private static UsbDevice securityKey(String name, int id) {
        return device(name, id, UsbConstants.USB_CLASS_HID,
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 5),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 5));
    }

    private static Intent attached(UsbDevice device) {
        return new Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED").putExtra("device", device);
    }

    @Test
    public void theFirstNewlyAttachedSecurityKeyCompletesTheWait() {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HttpClient2 keys = (HttpClient2) ((HavenAppComponent) app.generatedComponent()).httpClient2Provider.get();
        UsbDevice drive = device("/dev/bus/usb/001/003", 3, UsbConstants.USB_CLASS_MASS_STORAGE,
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0));
        UsbDevice key = securityKey("/dev/bus/usb/001/004", 4);

        FailableDeferred alreadyAttached = new FailableDeferred();
        new UsbAttachReceiver(keys, Set.of(key.getDeviceId()), alreadyAttached).onReceive(app, attached(key));
        assertFalse(alreadyAttached.isCompleted());

        FailableDeferred listener = new FailableDeferred();
        UsbAttachReceiver receiver = new UsbAttachReceiver(keys, Set.of(), listener);
        receiver.onReceive(app, attached(drive));
        assertFalse(listener.isCompleted());
        receiver.onReceive(app, attached(key));
        assertTrue(listener.isCompleted());
        assertEquals(new UsbSource(key), listener.getCompleted());
    }
}
