package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sh.haven.app.HavenApp;

/** The start graph's USB attach state machine lists the attached drives, not the other USB devices. */
@RunWith(RobolectricTestRunner.class)
public class StateMachineTest {
    private static void attach(UsbManager manager, String name, int interfaceClass) {
        UsbInterface iface = new UsbInterface(0, 0, "i", interfaceClass, 6, 80);
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 100);
        config.setInterfaces(new UsbInterface[] {iface});
        UsbDevice device = new UsbDevice.Builder(name, 0x1234, 0x5678, 0, 0, 0, "maker", "product", "1.0",
                new UsbConfiguration[] {config}, "SN", false, false, false, false, false).build(new IUsbSerialReader.Default());
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
    }

    @Test
    public void listsOnlyTheMassStorageDrives() {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        UsbManager manager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        attach(manager, "/dev/bus/usb/001/002", UsbConstants.USB_CLASS_HID);
        attach(manager, "/dev/bus/usb/001/003", UsbConstants.USB_CLASS_MASS_STORAGE);

        StateMachine machine = (StateMachine) ((HavenAppComponent) app.generatedComponent()).stateMachineProvider.get();
        List<UsbDevice2> drives = machine.listDevices();
        assertEquals(1, drives.size());
        assertEquals("/dev/bus/usb/001/003", drives.get(0).deviceName);
    }
}
