package unnamed;

import android.location.Location;

/**
 * The location member of the merged holder class that LocationForwarder uses; the first commit's
 * whole class, with its other kinds, waits in src/unbuilt.
 */
public final class ReplaceWithLocationBridge {
    private ReplaceWithLocationBridge() {
    }

    /**
     * Altitude is used only when present and finite (rounded to whole metres), else 0; the time
     * is the fix's epoch milliseconds.
     */
    public static GeoFix fromLocation(Location location) {
        double altitude = location.getAltitude();
        return new GeoFix(location.getLatitude(), location.getLongitude(),
                location.hasAltitude() && Math.abs(altitude) <= Double.MAX_VALUE ? (int) Math.round(altitude) : 0,
                location.getTime());
    }
}
