package sh.haven.app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.GnssBridge;

/** The GPS log service writes each fix the location manager reports into its log file. */
@RunWith(RobolectricTestRunner.class)
public class GpsLogServiceTest {

    @Test
    public void reportedLocationsAreWrittenToTheLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ServiceController<GpsLogService> controller = Robolectric.buildService(GpsLogService.class).create().startCommand(0, 1);

        shadowOf(manager).simulateLocation(fix(51.5, -0.12, 1000L));
        shadowOf(manager).simulateLocation(fix(48.85, 2.35, 2000L));
        ShadowLooper.idleMainLooper();
        java.io.File file = GnssBridge.outputFile;
        controller.destroy();

        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        JSONObject second = new JSONObject(lines.get(1));
        assertEquals("fix", second.getString("kind"));
        assertEquals(48.85, second.getDouble("lat"), 1e-9);
        assertEquals(2000L, second.getLong("t"));
        assertTrue(!GnssBridge.isActive());
    }

    @Test
    public void reportedNmeaSentencesAreWrittenToTheLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ServiceController<GpsLogService> controller = Robolectric.buildService(GpsLogService.class).create().startCommand(0, 1);

        shadowOf(manager).simulateNmeaMessage("$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47", 1000L);
        ShadowLooper.idleMainLooper();
        java.io.File file = GnssBridge.outputFile;
        controller.destroy();

        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        JSONObject record = new JSONObject(lines.get(0));
        assertEquals("nmea", record.getString("kind"));
        assertTrue(record.getString("sentence").startsWith("$GPGGA,123519"));
        assertEquals(545.4, GnssBridge.altitude, 1e-9);
    }

    private static Location fix(double lat, double lon, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        return location;
    }
}
