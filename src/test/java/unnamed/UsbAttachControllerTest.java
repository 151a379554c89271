package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import sh.haven.app.HavenApp;

/** A drive's attach is recorded, so the volume Android mounts after it is paired with it (attach-diff). */
@RunWith(RobolectricTestRunner.class)
public class UsbAttachControllerTest {
    private static void mount(StorageManager storage, String uuid) throws Exception {
        File dir = Files.createTempDirectory("usb-volume").toFile();
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder(uuid, dir, uuid, Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(false).setIsRemovable(true).setFsUuid(uuid).build());
    }

    @Test
    public void theVolumeMountedAfterADriveAttachesIsThatDrives() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("primary");
        StorageManager storage = app.getSystemService(StorageManager.class);
        mount(storage, "AAAA-0001");
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 100);
        config.setInterfaces(new UsbInterface[] {new UsbInterface(0, 0, "i", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80)});
        UsbDevice drive = new UsbDevice.Builder("/dev/bus/usb/001/004", 0x1234, 0x5678, 0, 0, 0, "maker", "stick", "1.0",
                new UsbConfiguration[] {config}, "SN", false, false, false, false, false).build(new IUsbSerialReader.Default());
        HavenAppComponent component = (HavenAppComponent) app.generatedComponent();

        ((UsbAttachController) component.usbAttachControllerProvider.get()).onDeviceAttached(drive);
        mount(storage, "BBBB-0002");

        MountedVolume volume = ((UsbMountCorrelator) component.usbMountCorrelatorProvider.get()).findVolume(2, "/dev/bus/usb/001/004");
        assertEquals("BBBB-0002", volume.entry.uuid);
        assertEquals(MatchReason.ATTACH_DIFF, volume.reason);
    }
}
