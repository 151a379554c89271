package unnamed;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import sh.haven.rdp.RdpClient;

/**
 * The device's position for an RDP session with location on, read through the first commit's
 * location source (ReplaceWithLocationBridge kind 3). It is available while a location permission
 * (fine or coarse) is held and the device has an enabled provider; start() then sends the last
 * known fix and each update (at most every 5 s or 5 m, on the main looper) to the server while the
 * session is open and its client is connected.
 */
public final class LocationProvider {
    public final ReplaceWithLocationBridge source;
    public final RdpSession session;
    public volatile boolean listening;

    public LocationProvider(Context context, RdpSession session) {
        this.source = new ReplaceWithLocationBridge(context);
        this.session = session;
    }

    public boolean isAvailable() {
        LocationManager manager = (LocationManager) source.secondary;
        return source.hasLocationPermission() && manager != null
                && !ReplaceWithLocationBridge.getEnabledProviders(manager).isEmpty();
    }

    /** Returns whether updates were registered; without permission or provider nothing is. */
    public boolean start() {
        if (listening || !isAvailable()) {
            return listening;
        }
        GeoFix last = source.lastKnownLocation();
        listening = source.startLocationUpdates(new ActionDispatcher11(1, this, LocationProvider.class, "send",
                "send(Lunnamed/GeoFix;)V", 0, (byte) 30));
        if (!listening) {
            session.log("E", "location updates could not be registered");
        }
        if (last != null) {
            send(last);
        }
        return listening;
    }

    /** One fix to the server, while the session is open and its client connected. */
    public void send(GeoFix fix) {
        RdpClient client = session.rdpClient;
        if (!session.closed && client != null && client.isConnected()) {
            client.sendLocation(fix.latitude, fix.longitude, fix.altitude);
        }
    }

    public void stop() {
        LocationManager manager = (LocationManager) source.secondary;
        Object listener = source.tertiary;
        if (listening && manager != null && listener instanceof LocationListener) {
            listening = false;
            source.tertiary = null;
            manager.removeUpdates((LocationListener) listener);
        }
    }
}
