package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/** A session tag is paired with the single mounted removable volume nobody has claimed. */
@RunWith(RobolectricTestRunner.class)
public class UsbMountCorrelatorTest {
    @Test
    public void singleUnclaimedVolumeMatchesTheSessionTag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Environment.isExternalStorageManager reads the first external storage directory.
        ShadowEnvironment.addExternalDir("primary");
        File dir = Files.createTempDirectory("usb-volume").toFile();
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("usb-1", dir, "USB drive", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsPrimary(false).setIsRemovable(true).setFsUuid("1234-ABCD").build());
        UsbMountCorrelator correlator = new UsbMountCorrelator(context);

        MountedVolume volume = correlator.findVolume(1, "1-1");
        assertEquals("1234-ABCD", volume.entry.uuid);
        assertEquals(dir.getAbsolutePath(), volume.entry.path);
        assertEquals(MatchReason.UNCLAIMED_VOLUME, volume.reason);

        correlator.claimedUuids = Collections.singleton("1234-ABCD");
        assertNull(correlator.findVolume(1, "1-1"));
    }
}
