package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import sh.haven.rdp.RdpClient;

/**
 * The device's position for an RDP session with location on. It is available while a location
 * permission (fine or coarse) is held and the device has an enabled provider; start() then sends
 * the last known fix and each update (at most every 5 s or 5 m, on the main looper) to the server
 * while the session is open and its client is connected.
 */
public final class LocationProvider implements LocationListener {
    public final Context context;
    public final LocationManager manager;
    public final RdpSession session;
    public volatile boolean listening;

    public LocationProvider(Context context, RdpSession session) {
        this.context = context;
        this.session = session;
        Object service = context.getSystemService(Context.LOCATION_SERVICE);
        this.manager = service instanceof LocationManager ? (LocationManager) service : null;
    }

    public boolean hasPermission() {
        return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            for (String name : manager.getProviders(true)) {
                if (!"passive".equals(name)) {
                    providers.add(name);
                }
            }
        }
        return providers;
    }

    public boolean isAvailable() {
        return hasPermission() && !enabledProviders().isEmpty();
    }

    /** Returns whether updates were registered; without permission or provider nothing is. */
    public boolean start() {
        if (listening || !isAvailable()) {
            return listening;
        }
        Location newest = null;
        for (String provider : enabledProviders()) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                manager.requestLocationUpdates(provider, 5000L, 5.0f, this, Looper.getMainLooper());
                listening = true;
            } catch (RuntimeException e) {
                session.log("E", "location updates from " + provider + " failed: " + e.getMessage());
            }
        }
        if (newest != null) {
            onLocationChanged(newest);
        }
        return listening;
    }

    @Override
    public void onLocationChanged(Location location) {
        GeoFix fix = ReplaceWithLocationBridge.fromLocation(location);
        RdpClient client = session.rdpClient;
        if (!session.closed && client != null && client.isConnected()) {
            client.sendLocation(fix.latitude, fix.longitude, fix.altitude);
        }
    }

    public void stop() {
        if (listening && manager != null) {
            listening = false;
            manager.removeUpdates(this);
        }
    }
}
