package sh.haven.app.agent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.GnssBridge;

/** The GPS log service's 10-second tick (DispatchRunnable kind 7) stops it once logging has ended. */
@RunWith(RobolectricTestRunner.class)
public class GpsLogRefreshTest {

    @Test
    public void serviceStopsItselfOnTheTickAfterLoggingEnds() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<GpsLogService> controller = Robolectric.buildService(GpsLogService.class).create().startCommand(0, 1);
        GpsLogService service = controller.get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(shadowOf(service).isStoppedBySelf());

        GnssBridge.stop();
        GnssBridge.subscriber = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }
}
