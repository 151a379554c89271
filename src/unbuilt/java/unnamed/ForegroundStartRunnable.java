/*
 * Promotes a work-manager foreground service to the foreground with the stored id, notification
 * and service type when run, choosing the platform call by SDK level.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartRunnable implements Runnable {
    public final int serviceId;
    public final SystemForegroundService service;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStartRunnable(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        service = systemForegroundService;
        serviceId = i;
        this.notification = notification;
        foregroundServiceType = i2;
    }

    @Override
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        int foregroundServiceType2 = foregroundServiceType;
        Service systemForegroundService = service;
        Notification notification2 = notification;
        int serviceId2 = serviceId;
        // API 31 and up goes through the compat helper, 29 and 30 through the type-taking
        // overload; older releases take no type argument, so the type is dropped there.
        if (sdkInt >= 31) {
            ForegroundServiceCompat.startForegroundCompat(systemForegroundService, serviceId2, notification2, foregroundServiceType2);
        } else if (sdkInt >= 29) {
            ForegroundServiceApi29.startForeground(systemForegroundService, serviceId2, notification2, foregroundServiceType2);
        } else {
            systemForegroundService.startForeground(serviceId2, notification2);
        }
    }
}
