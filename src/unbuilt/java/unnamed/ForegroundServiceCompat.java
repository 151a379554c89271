/*
 * Starts a service in the foreground with the given type. If the platform throws
 * ForegroundServiceStartNotAllowedException, it logs a warning under the foreground-service tag
 * instead of propagating.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceCompat {

    public static void startForegroundCompat(final Service service, final int id, final Notification notification, int type) {
        try {
            service.startForeground(id, notification, type);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger3 logger = Logger3.getInstance();
            String tag = SystemForegroundService.f;
            // 5 is Log.WARN, so the warning prints only when the logger level is warning or more
            // verbose.
            if (logger.level <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
