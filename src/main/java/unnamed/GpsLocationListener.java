/*
 * Receives location callbacks and keeps a bounded history of recent fixes in GpsLog's shared
 * buffer. While logging is active, it also appends each fix to the log output and reports when the
 * output file grows past its size cap.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

import java.io.File;

public final class GpsLocationListener implements LocationListener {
    @Override
    public final void onLocationChanged(Location location) {
        location.getClass();
        // Buffer and log updates all happen under GpsLog.lock, so other holders of the lock see
        // the append, the trim and the count change together.
        synchronized (GpsLog.lock) {
            GpsLog.recent.addLast(location);
            // keep only the 64 most recent fixes
            while (GpsLog.recent.size > 64) {
                GpsLog.recent.removeFirst();
            }
            if (GpsLog.isActive()) {
                GpsLog.write(GpsLog.format(location, true));
                GpsLog.recordCount++;
                File file = GpsLog.outputFile;
                if (file != null) {
                    // The length is read after the write, so the fix that pushes the file past
                    // sizeCapBytes is the one reported; a length exactly equal to the cap does not
                    // trigger the message.
                    long length = file.length();
                    long sizeCap = GpsLog.sizeCapBytes;
                    if (length > sizeCap) {
                        GpsLog.log("size cap " + sizeCap + " reached");
                    }
                }
            }
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
        str.getClass();
        // isActive is checked before the lock is taken; only the log call itself runs under it.
        if (GpsLog.isActive()) {
            synchronized (GpsLog.lock) {
                GpsLog.log("gps provider disabled");
            }
        }
    }
}
