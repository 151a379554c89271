/*
 * Receives GNSS measurement events from Android's location callback and passes each one straight
 * to GnssBridge.forward; status changes are accepted and ignored.
 */
package unnamed;

import android.content.Context;
import android.location.GnssMeasurementsEvent;

public final class GnssMeasurementsForwarder extends GnssMeasurementsEvent.Callback {
    @Override // android.location.GnssMeasurementsEvent.Callback
    public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
        Context context = GnssBridge.context;
        GnssBridge.forward(event);
    }

    @Override // android.location.GnssMeasurementsEvent.Callback
    public void onStatusChanged(int status) {
    }
}
