package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import sh.haven.rdp.RdpCameraDevice;
import sh.haven.rdp.RdpCameraMode;

/** The RDP camera lists the device's cameras with their modes and streams one only with CAMERA. */
@RunWith(RobolectricTestRunner.class)
public class RdpCameraManagerTest {
    private static CameraCharacteristics camera(int facing, Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(ImageFormat.YUV_420_888, size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        return characteristics;
    }

    @Test
    public void listsCamerasAndStreamsOnlyWithPermissionUntilClosed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowCameraManager cameras = Shadow.extract(app.getSystemService(CameraManager.class));
        cameras.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, new Size(1000, 750), new Size(1600, 1200), new Size(161, 120)));
        cameras.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, new Size(640, 480), new Size(800, 600)));
        cameras.addCamera("2", camera(CameraCharacteristics.LENS_FACING_FRONT, new Size(640, 480)));
        List<Object> log = new ArrayList<>();
        Function2 logger = (level, message) -> log.add(message) ? Unit.INSTANCE : Unit.INSTANCE;
        RdpCameraManager manager = new RdpCameraManager(new ReplaceWithLocationBridge(app, logger), id -> true, (id, data) -> true, logger);

        List<RdpCameraDevice> devices = manager.listCameras();
        assertEquals("front first, one front only", 2, devices.size());
        assertEquals("1", devices.get(0).getId());
        assertEquals("Front Camera", devices.get(0).getName());
        assertEquals("preset 640x480: MJPG and NV12 at 30 and 15 fps", 4, devices.get(0).getModes().size());
        assertEquals("no preset: the even size within 1920x1080, MJPG only", 2, devices.get(1).getModes().size());
        assertEquals(1000, devices.get(1).getModes().get(0).getWidth_pVg5ArA());

        RdpCameraMode mode = devices.get(0).getModes().get(0);
        assertFalse("no CAMERA permission", manager.startStream("1", mode));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertTrue(manager.startStream("1", mode));
        assertTrue(manager.activeStreams.containsKey("1"));
        manager.stopStream("1");
        assertFalse(manager.activeStreams.containsKey("1"));
        assertTrue(log.contains("RDP camera stream stopped"));

        manager.close();
        assertFalse("closed for good", manager.startStream("1", mode));
        assertTrue(manager.listCameras().isEmpty());
    }
}
