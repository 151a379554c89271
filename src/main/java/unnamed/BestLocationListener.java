/*
 * Keeps the newest location fix in a shared holder and counts down a latch on each fix, so a
 * thread waiting on the latch can go on once a fix arrives. Status and provider events are
 * ignored.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public final class BestLocationListener implements LocationListener {
    public final ValueHolder7 holder;
    public final CountDownLatch latch;

    public BestLocationListener(ValueHolder7 holder, CountDownLatch latch) {
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public final void onLocationChanged(@NonNull Location location) {
        if (holder.value != null) {
            // Only a strictly later timestamp replaces the stored fix. With an equal timestamp,
            // the earlier fix stays.
            if (location.getTime() > ((Location) holder.value).getTime()) {
                holder.value = location;
            }
        } else {
            holder.value = location;
        }
        // Counts down for every fix, including an older one that was discarded.
        latch.countDown();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public final void onProviderDisabled(@NonNull String provider) {
    }
}
