package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import com.sun.jna.NativeLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sh.haven.rdp.RdpAudioMode;
import sh.haven.rdp.RdpClientTest;

/**
 * The RDP screen asks for the location permissions while the tab's location provider is not
 * available; once one is held and a provider is on, it asks nothing and the device's fixes reach
 * the engine. A camera tab without its camera source asks for CAMERA.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    @BeforeClass
    public static void buildStandIn() throws Exception {
        RdpClientTest.buildStandIn();
    }

    /** Records what the screen launches instead of showing the system's permission dialog. */
    static final class RecordingLauncher extends ActivityResultLauncher<Object> {
        final List<Object> launched = new ArrayList<>();

        @Override
        public void launch(Object input, ActivityOptionsCompat options) {
            launched.add(input);
        }

        @Override
        public void unregister() {
        }

        @Override
        public ActivityResultContract<Object, ?> getContract() {
            return null;
        }
    }

    private static long inputCount() {
        return NativeLibrary.getInstance(new File("target/native/librdp_transport.so").getAbsolutePath())
                .getFunction("rdp_stub_input_count").invokeLong(new Object[0]);
    }

    private static void runRequester(RdpConnectionState tab, RecordingLauncher launcher, byte variant) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new PermissionRequester(tab, new ActionCallbacks(launcher), null, variant).invoke(scope, continuation));
    }

    @Test
    public void locationIsAskedUntilAvailableThenFixesReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RdpSession session = new RdpSession("rdp-2", "127.0.0.1", 3389, "user", "secret", "", 800, 600, true, 32, null, null, null,
                false, RdpAudioMode.DISABLED, null, true, null, false, null, false, null);
        CountDownLatch connected = new CountDownLatch(1);
        session.onConnectedListener = (width, height) -> {
            connected.countDown();
            return UnitHolder.INSTANCE;
        };
        session.start();
        assertTrue("connected", connected.await(5, TimeUnit.SECONDS));
        session.locationProvider = new LocationProvider(app, session);
        RdpConnectionState tab = new RdpConnectionState("rdp-2", "desk", 0, session, new ValueStateFlow(null), "profile-2");
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        RecordingLauncher launcher = new RecordingLauncher();
        runRequester(tab, launcher, (byte) 0);
        assertEquals(1, launcher.launched.size());
        assertArrayEquals(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                (String[]) launcher.launched.get(0));

        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        runRequester(tab, launcher, (byte) 0);
        assertEquals("nothing more asked", 1, launcher.launched.size());

        assertTrue(session.locationProvider.start());
        long before = inputCount();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // The source listens on every enabled provider, so one fix may arrive more than once.
        long after = inputCount();
        assertTrue("the fix reached the server", after > before);

        session.close();
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals("no fix after close", after, inputCount());
    }

    @Test
    public void cameraTabWithoutItsSourceAsksForTheCamera() throws Exception {
        RdpSession session = new RdpSession("rdp-3", "127.0.0.1", 3389, "user", "secret", "", 800, 600, true, 32, null, null, null,
                false, RdpAudioMode.DISABLED, null, false, null, true, null, false, null);
        RdpConnectionState tab = new RdpConnectionState("rdp-3", "desk", 0, session, new ValueStateFlow(null), "profile-3");
        RecordingLauncher launcher = new RecordingLauncher();

        runRequester(tab, launcher, (byte) 1);

        assertEquals(List.of("android.permission.CAMERA"), launcher.launched);
    }
}
