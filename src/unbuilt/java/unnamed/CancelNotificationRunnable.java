/*
 * Runnable that, when run, passes its stored notification id to cancel on the e member of a
 * WorkManager SystemForegroundService.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        service.e.cancel(notificationId);
    }
}
