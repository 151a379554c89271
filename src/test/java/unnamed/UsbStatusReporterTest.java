package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;
import sh.haven.app.HavenApp;

/** The MCP USB reports: the drives with the volume Android mounted, and the USB/IP export's state. */
@RunWith(RobolectricTestRunner.class)
public class UsbStatusReporterTest {
    private static final String NAME = "/dev/bus/usb/001/002";
    private HavenApp app;
    private DataStore tools;

    @Before
    public void attachDrive() {
        app = (HavenApp) RuntimeEnvironment.getApplication();
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 100);
        config.setInterfaces(new UsbInterface[] {new UsbInterface(0, 0, "i", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80)});
        UsbDevice device = new UsbDevice.Builder(NAME, 0x1234, 0x5678, 0, 0, 0, "maker", "stick", "1.0",
                new UsbConfiguration[] {config}, "SN1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        tools = (DataStore) ((HavenAppComponent) app.generatedComponent()).dataStoreProvider.get();
    }

    private JSONObject call(String tool) throws Exception {
        JSONObject args = new JSONObject().put("deviceName", NAME);
        return (JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> tools.callTool(tool, args, (Continuation) continuation));
    }

    /**
     * The volumes as the storage manager lists them, telling when HavenApp's start-up USB mount scan (SweepTask) has
     * listed them. Each caller gets a copy: the scan goes through the volumes there were, never one the test adds
     * while it is still going through them.
     */
    @Implements(StorageManager.class)
    public static class ListedVolumes extends ShadowStorageManager {
        final CountDownLatch listed = new CountDownLatch(1);

        @Implementation
        @Override
        protected List<StorageVolume> getStorageVolumes() {
            List<StorageVolume> volumes = new ArrayList<>(super.getStorageVolumes());
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().equals(SweepTask.class.getName())) listed.countDown();
            }
            return volumes;
        }
    }

    @Test
    @Config(shadows = ListedVolumes.class)
    public void aDriveIsListedWithTheVolumeAndroidMounted() throws Exception {
        // The drive is mounted after the app's start-up scan (on a background thread) has listed the volumes there were.
        assertTrue(((ListedVolumes) Shadow.extract(app.getSystemService(StorageManager.class))).listed.await(10, TimeUnit.SECONDS));
        ShadowEnvironment.addExternalDir("primary");
        File dir = Files.createTempDirectory("usb-volume").toFile();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("usb-1", dir, "USB drive",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(false).setIsRemovable(true).setFsUuid("1234-ABCD").build());

        JSONObject drive = call("list_usb_drives").getJSONArray("drives").getJSONObject(0);
        assertEquals(NAME, drive.getString("deviceName"));
        JSONObject mount = drive.getJSONObject("androidMount");
        assertTrue(mount.getBoolean("androidMounted"));
        assertEquals(dir.getAbsolutePath(), mount.getString("volumePath"));
        assertEquals("unclaimed-volume", mount.getString("routeConfidence"));
    }

    @Test
    public void theUsbIpExportIsReportedWithItsDevice() throws Exception {
        call("open_usb_device");
        int port = ((UsbIpServer) tools.usbip).export(0, NAME, "127.0.0.1");
        try {
            JSONObject usbip = call("usb_export_status").getJSONObject("usbip");
            assertTrue(usbip.getBoolean("running"));
            assertEquals(port, usbip.getInt("boundPort"));
            assertEquals("1-2", usbip.getString("busid"));
            assertEquals("stick", usbip.getJSONObject("device").getString("productName"));
        } finally {
            ((UsbIpServer) tools.usbip).stop();
        }
    }
}
