/*
 * Receives each location update, turns it into a value with the static
 * ReplaceWithLocationBridge.fromLocation, and passes that value straight to the callback.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

/**
 * Bridge between LocationListener and a callback.
 */
public final class LocationForwarder implements LocationListener {
    public final ActionDispatcher11 callback;
    public final ReplaceWithLocationBridge mapper;

    public LocationForwarder(ActionDispatcher11 callback,
            ReplaceWithLocationBridge mapper) {
        this.callback = callback;
        this.mapper = mapper;
    }

    @Override
    public final void onLocationChanged(Location location) {
        var result = ReplaceWithLocationBridge.fromLocation(location);
        callback.invoke(result);
    }
}
