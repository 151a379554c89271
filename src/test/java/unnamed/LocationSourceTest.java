package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location source gives the newest cached fix of the enabled providers, and none without permission. */
@RunWith(RobolectricTestRunner.class)
public class LocationSourceTest {
    private static Location fix(String provider, double latitude, long time, double altitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(13.4);
        location.setTime(time);
        location.setAltitude(altitude);
        return location;
    }

    @Test
    public void newestFixOfEnabledProvidersOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix("gps", 52.5, 1000L, 34.6));
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix("network", 48.1, 2000L, 519.4));
        ReplaceWithLocationBridge source = new ReplaceWithLocationBridge(app);

        assertNull("no location permission", source.lastKnownLocation());

        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        GeoFix newest = source.lastKnownLocation();
        assertEquals(48.1, newest.latitude, 0.0);
        assertEquals(519, newest.altitude);
        assertEquals(2000L, newest.time);

        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals("a disabled provider's fix is not read", 52.5, source.lastKnownLocation().latitude, 0.0);
    }
}
