package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Worker;

import sh.haven.app.agent.GpsLogService;

/**
 * One Runnable for many posted actions. kind picks the branch and fixes the type target must have,
 * so a mismatched pair fails with ClassCastException when run. The kinds whose bodies build are
 * here (7, the GPS log service's notification refresh, and 14, the expedited-work failure that the
 * second constructor sets); the first commit's whole class, with its other kinds, waits in
 * src/unbuilt.
 */
public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                throw new IllegalStateException("DispatchRunnable kind " + this.kind + " is not in the build");
            case 7:
                GpsLogService gpsLogService = (GpsLogService) this.target;
                Context context2 = GpsLogState.appContext;
                // The service stops itself once logging has ended and no subscriber remains;
                // otherwise it refreshes every 10 seconds.
                if (!GpsLogState.isLogging() && GpsLogState.subscriber == null) {
                    gpsLogService.stopSelf();
                    return;
                }
                // Refresh the notification and check again in 10 seconds
                Object systemService = gpsLogService.getSystemService("notification");
                // Throws NullPointerException here if the notification service is null, before
                // notify is reached.
                systemService.getClass();
                ((NotificationManager) systemService).notify(18256, gpsLogService.buildNotification());
                gpsLogService.handler.postDelayed(this, 10000L);
                return;
            default:
                try {
                    // Any kind above 13, including the 14 set by the second constructor, fails the
                    // future with this message.
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                }
                catch (Throwable throwable) {
                    ((SettableFuture) this.target).setException(throwable);
                    return;
                }
        }
    }

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable(Worker worker, SettableFuture settableFuture) {
        this.kind = 14;
        this.target = settableFuture;
    }
}
