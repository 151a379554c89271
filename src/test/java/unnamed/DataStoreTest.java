package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sh.haven.app.HavenApp;
import sh.haven.core.local.LocalSessionManager;

/** The MCP USB tools (binding 74's provider) open a shadowed device, transfer on it and stop its USB/IP export. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private static final String NAME = "/dev/bus/usb/001/002";
    private DataStore tools;
    private UsbConnection broker;

    @Before
    public void attach() {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        UsbInterface iface = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        iface.setEndpoints(new UsbEndpoint[] {new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 100);
        config.setInterfaces(new UsbInterface[] {iface});
        UsbDevice device = new UsbDevice.Builder(NAME, 0x1234, 0x5678, 2, 0, 0, "maker", "board", "1.0",
                new UsbConfiguration[] {config}, "SN1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);

        HavenAppComponent c = (HavenAppComponent) app.generatedComponent();
        broker = (UsbConnection) c.usbConnectionProvider.get();
        tools = (DataStore) c.dataStoreProvider.get();
    }

    private JSONObject call(String tool, JSONObject args) throws Exception {
        return (JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> tools.callTool(tool, args, (Continuation) continuation));
    }

    @Test
    public void bulkTransferReachesTheOpenedDevice() throws Exception {
        call("open_usb_device", new JSONObject().put("deviceName", NAME));
        JSONObject sent = call("usb_bulk_transfer", new JSONObject().put("deviceName", NAME).put("endpoint", 2).put("dataBase64", "QVQN"));
        assertEquals(3, sent.getInt("bytesTransferred"));
        byte[] got = new byte[3];
        shadowOf(broker.openDevices.get(NAME)).readOutgoingData(got);
        assertArrayEquals("AT\r".getBytes(StandardCharsets.US_ASCII), got);
    }

    @Test
    public void stoppingTheUsbIpExportReleasesTheDevice() throws Exception {
        call("open_usb_device", new JSONObject().put("deviceName", NAME));
        assertTrue(call("export_usbip", new JSONObject().put("deviceName", NAME).put("bindAddress", "127.0.0.1")).getInt("boundPort") > 0);
        JSONObject stopped = call("stop_usbip", new JSONObject());
        assertTrue(stopped.getBoolean("deviceReleased"));
        assertFalse(broker.openDevices.containsKey(NAME));
    }

    @Test
    public void transferWithoutADeviceNameIsInvalidParams() throws Exception {
        try {
            call("usb_bulk_transfer", new JSONObject().put("endpoint", 2));
            fail("transferred without a device");
        } catch (RpcException expected) {
            assertEquals(-32602, expected.code);
        }
    }
}
